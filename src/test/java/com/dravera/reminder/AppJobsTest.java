package com.dravera.reminder;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.dravera.reminder.ui.celebration.CelebrationPageFragment;
import com.dravera.reminder.ui.main.MainScreenActivity;
import com.dravera.reminder.ui.splash_screen.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.UnknownHostException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.ApiFactoryServer;
import testsupport.Backend;
import unnamed.CelebrationPagerAdapter;
import unnamed.RealmInstance;
import unnamed.SyncJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's jobs, from its own activities, with the Api Factory stand-in serving its data file. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private ApiFactoryServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * setup runs the whole create-to-resume sequence. The wait needs all three conditions at once,
     * within 10000 ms, so a page count reached while still refreshing does not pass.
     */
    private MainScreenActivity showMain(Intent intent, int pages) throws Exception {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class, intent).setup().get();
        assertTrue(Backend.idleUntil(() -> adapter(activity) != null && adapter(activity).getCount() == pages
                && !swipe(activity).isRefreshing(), 10000));
        return activity;
    }

    private static ViewPager pager(MainScreenActivity activity) {
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    /**
     * Returns null until the activity has set an adapter, which is why the waits check for null
     * first.
     */
    private static CelebrationPagerAdapter adapter(MainScreenActivity activity) {
        return (CelebrationPagerAdapter) pager(activity).getAdapter();
    }

    private static SwipeRefreshLayout swipe(MainScreenActivity activity) {
        return (SwipeRefreshLayout) activity.findViewById(R.id.main_swipe_refresh);
    }

    private static String title(CelebrationPageFragment page) {
        return ((TextView) page.getView().findViewById(R.id.celebration_title)).getText().toString();
    }

    private static View content(CelebrationPageFragment page) {
        return page.getView().findViewById(R.id.celebration_content);
    }

    /**
     * Builds the intent with the action and extra key the activity uses to pick the page to show.
     */
    private static Intent open(String celebrationId) {
        return new Intent("action_open_celebration").putExtra("extra_celebration_id", celebrationId);
    }

    /**
     * Opens and closes its own Realm on each call, so the polling lambda can call it repeatedly.
     */
    private static int syncJobs() {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        int count = realm.where(SyncJob.class).findAll().size();
        realm.close();
        return count;
    }

    @Test
    public void j1StartClearsSyncJobsAndTheSplashOpensTheMainScreenAfterThreeSeconds() throws Exception {
        Backend.clearRealm();
        RealmInstance realm = RealmInstance.getDefaultInstance();
        // A WAIT job with id 1 is stored in its own transaction, and the Realm is closed before
        // start-up runs.
        realm.beginTransaction();
        SyncJob job = new SyncJob();
        job.setId(1);
        job.setState(SyncJob.SyncJobState.WAIT);
        realm.copyToRealmOrUpdate(job);
        realm.commitTransaction();
        realm.close();
        // the Application's start-up again, now with a stored sync job
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(Backend.idleUntil(() -> syncJobs() == 0, 5000));

        // Only create has run at this point, so the logo animation is checked before start and
        // resume.
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).create();
        // The clock is read right after create and taken as the start of the delay.
        long created = SystemClock.uptimeMillis();
        SplashScreenActivity splash = controller.get();
        assertTrue(splash.findViewById(R.id.splash_logo).getAnimation() != null);
        controller.start().resume().visible();
        // Idling up to 2900 ms after creation starts nothing; the next 100 ms reach 3000 and
        // MainScreenActivity starts. If 40 ms have passed since creation, this first idle lasts
        // 2860 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainScreenActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void j2TheCelebrationsFromTheServerAreShownAsDatedPagesInDateOrder() throws Exception {
        Backend.clearRealm();
        server = Backend.startServer(60000);
        ActivityController<MainScreenActivity> controller = Robolectric.buildActivity(MainScreenActivity.class).create().start();
        MainScreenActivity activity = controller.get();
        // what the swipe indicator shows each time the view model's delayed loading flag changes
        Set<String> indicator = new HashSet<>();
        // The subscription is made before postCreate and resume, so the first loading change is
        // recorded too. Each entry pairs the flag with the indicator's state at that moment.
        activity.viewModel.getPendingLoading().subscribe(pending -> indicator.add(pending + " " + swipe(activity).isRefreshing()));
        controller.postCreate(null).resume().visible();
        assertTrue(Backend.idleUntil(() -> adapter(activity) != null && !swipe(activity).isRefreshing(), 10000));

        // Only matching pairs appear: the indicator was on while the flag was true and off once it
        // turned false.
        assertEquals(new HashSet<>(Arrays.asList("true true", "false false")), indicator);
        // six rows on the server, one without a date
        assertEquals(5, adapter(activity).getCount());
        View first = adapter(activity).getFragment(0).getView();
        // Page 0 holds the earliest date.
        assertEquals("New Year's Day", ((TextView) first.findViewById(R.id.celebration_title)).getText().toString());
        assertEquals("1 January", ((TextView) first.findViewById(R.id.celebration_date)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.celebration_description)).getText().toString()
                .startsWith("The first day of the year"));
    }

    @Test
    public void j3PullingReloadsAndIsEnabledOnlyWhileThePagerIsIdle() throws Exception {
        Backend.clearRealm();
        server = Backend.startServer(60000);
        MainScreenActivity activity = showMain(null, 5);
        // The fetch count before the pull is the baseline, and the pull must add exactly one
        // fetch.
        int fetches = server.requestCount("/api/db/Celebration");
        // A reload shows up as a new adapter instance, compared by identity.
        Object shown = adapter(activity);

        // what a pull calls: the listener the activity gave the layout
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe(activity), "mListener")).onRefresh();
        assertTrue(Backend.idleUntil(() -> adapter(activity) != shown, 10000));
        assertEquals(fetches + 1, server.requestCount("/api/db/Celebration"));

        // A drag disables the pull, and ending the drag enables it again.
        pager(activity).beginFakeDrag();
        assertFalse(swipe(activity).isEnabled());
        pager(activity).endFakeDrag();
        assertTrue(swipe(activity).isEnabled());
    }

    @Test
    public void j4AnOpenIntentShowsThatCelebration() throws Exception {
        Backend.clearRealm();
        server = Backend.startServer(60000);
        MainScreenActivity activity = showMain(open("celebration-6"), 5);

        // celebration-6 sits at index 3 among the five dated pages.
        assertEquals(3, pager(activity).getCurrentItem());
        // The fragment may not exist yet when the page is selected, so its creation is awaited
        // before the title is read.
        assertTrue(Backend.idleUntil(() -> adapter(activity).getFragment(3) != null, 5000));
        assertEquals("Lantern Night", title(adapter(activity).getFragment(3)));
    }

    @Test
    public void anUnknownIdOpensTheFirstPageAndASelectedPageOutlivesTheTargetOnReload() throws Exception {
        Backend.clearRealm();
        server = Backend.startServer(60000);
        // An id that matches no page leaves the pager on page 0.
        assertEquals(0, pager(showMain(open("no-such-celebration"), 5)).getCurrentItem());

        MainScreenActivity activity = showMain(open("celebration-6"), 5);
        assertTrue(Backend.idleUntil(() -> adapter(activity).getFragment(3) != null, 5000));
        // Moving to page 1 before the reload shows that, once the new adapter arrives, the user's
        // choice wins over the intent's target on page 3.
        pager(activity).setCurrentItem(1);
        Object shown = adapter(activity);
        MainScreenActivity.triggerLoad(activity);
        assertTrue(Backend.idleUntil(() -> adapter(activity) != shown, 10000));
        assertEquals(1, pager(activity).getCurrentItem());
    }

    @Test
    public void j5OfflineTheListComesFromRealmAndErrorsShowTheirToasts() throws Exception {
        Backend.clearRealm();
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.beginTransaction();
        // The rows are stored in reverse: the 2000L row first and the 1000L row second.
        realm.copyToRealmOrUpdate(Arrays.asList(AppRulesTest.celebration("later", "Stored later", 2000L),
                AppRulesTest.celebration("earlier", "Stored earlier", 1000L)));
        realm.commitTransaction();
        realm.close();

        // no server: the login and the fetch fail, the pages come from Realm
        MainScreenActivity activity = showMain(null, 2);
        // The 1000L row is page 0 even though it was stored second, so the pages are sorted rather
        // than kept in insert order.
        assertEquals("Stored earlier", title(adapter(activity).getFragment(0)));
        assertEquals(activity.getString(R.string.celebration_error), ShadowToast.getTextOfLatestToast());

        // Setting errors directly shows that the error type picks the text: UnknownHostException
        // gives unknown_host.
        activity.viewModel.errors.setValue(new UnknownHostException("localhost"));
        assertEquals(activity.getString(R.string.unknown_host), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j6ASwipeShiftsThePagesContentAndTellsTheSelectedPageItsSide() throws Exception {
        Backend.clearRealm();
        server = Backend.startServer(60000);
        MainScreenActivity activity = showMain(null, 5);
        // The expected translations are stated relative to the screen width in pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        CelebrationPageFragment first = adapter(activity).getFragment(0);
        CelebrationPageFragment second = adapter(activity).getFragment(1);

        pager(activity).beginFakeDrag();
        pager(activity).fakeDragBy(-80);
        // After a drag of -80, the first page's content sits at -80 and the second's at width -
        // 80; on a 480 px screen that is 400.
        assertEquals(-80f, content(first).getTranslationX(), 0f);
        assertEquals(width - 80f, content(second).getTranslationX(), 0f);
        // transformPage holds the pages in place
        assertEquals(80f, first.getView().getTranslationX(), 0f);
        // The page views move the other way, to 80 and 80 - width, against their content.
        assertEquals(80f - width, second.getView().getTranslationX(), 0f);

        // Another -120 makes -200 in all, and releasing the drag settles on page 1, whose content
        // ends at -width.
        pager(activity).fakeDragBy(-120);
        pager(activity).endFakeDrag();
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals(-width, content(second).getTranslationX(), 0f);

        // Going back to page 0 leaves the first page's content at +width.
        pager(activity).setCurrentItem(0);
        assertEquals(width, content(first).getTranslationX(), 0f);
    }
}
