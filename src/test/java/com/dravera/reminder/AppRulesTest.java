/*
 * Checks three app rules with no server behind them. The view model sends each error to one relay
 * chosen by its kind. The loading flag turns pending only once a load has run past a delay on the
 * computation scheduler. The pager adapter gives a page with an empty id for any position outside
 * its list, or when it has no list.
 */
package com.dravera.reminder;

import android.support.v4.app.Fragment;

import com.dravera.android.androidframework.model.base.LCEModel;
import com.dravera.android.androidframework.view_model.base.LCEViewModel;
import com.dravera.reminder.view_model.CelebrationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import rx.subjects.PublishSubject;
import unnamed.Celebration;
import unnamed.CelebrationPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the app's jobs rest on, each apart from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * Builds an unmanaged Celebration through its realmSet setters, so the adapter gets a plain
     * list that no Realm holds.
     */
    static Celebration celebration(String id, String title, Long date) {
        Celebration celebration = new Celebration();
        celebration.realmSetId(id);
        celebration.realmSetTitle(title);
        celebration.realmSetDate(date);
        return celebration;
    }

    @Test
    public void errorsAreRoutedByKind() {
        CelebrationViewModel viewModel = new CelebrationViewModel();
        List<String> seen = new ArrayList<>();
        viewModel.getUnauthorizedRelay().subscribe(ignore -> seen.add("unauthorized"));
        viewModel.getNoInternetRelay().subscribe(ignore -> seen.add("no internet"));
        viewModel.getErrorRelay().subscribe(error -> seen.add("error " + error.getClass().getSimpleName()));

        // A 401 response is expected on the unauthorized relay and nowhere else.
        viewModel.errors.setValue(new HttpException(Response.error(401, ResponseBody.create(null, ""))));
        // A host that cannot be resolved counts as no internet, not as a general error.
        viewModel.errors.setValue(new UnknownHostException("localhost"));
        // A 500 response falls through to the general relay, which receives the exception itself,
        // so its class name shows up in the list.
        viewModel.errors.setValue(new HttpException(Response.error(500, ResponseBody.create(null, ""))));

        // Exactly three entries for three errors shows that each error reached a single relay, in
        // the order they were set.
        assertEquals(Arrays.asList("unauthorized", "no internet", "error HttpException"), seen);
    }

    /** A load that ends when the test says; public, as the view model makes its model by reflection. */
    public static class HeldModel implements LCEModel<String> {
        /**
         * A PublishSubject emits nothing until onNext is called, so a load on this model stays
         * open for as long as the test wants.
         */
        final PublishSubject<String> data = PublishSubject.create();

        @Override
        public Observable<String> getData() {
            return data;
        }
    }

    @Test
    public void loadingIsPendingOnlyWhenTheLoadOutlastsTheDelay() {
        TestScheduler clock = new TestScheduler();
        // The computation scheduler is swapped for a test clock, so the delay passes only when the
        // clock is advanced; the finally block resets the hooks so later tests get real
        // schedulers.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            // The empty body makes an anonymous subclass, which keeps HeldModel and String as
            // recorded type arguments that reflection can read.
            LCEViewModel<HeldModel, String> slow = new LCEViewModel<HeldModel, String>() {};
            LCEViewModel<HeldModel, String> quick = new LCEViewModel<HeldModel, String>() {};
            slow.loadModel();
            quick.loadModel();
            slow.loadData();
            quick.loadData();
            // The quick load delivers its data before any time has passed on the clock.
            quick.getModel().data.onNext("loaded");

            // At 799 ms the slow load is still below the delay, and idling the main looper
            // delivers anything posted to it.
            clock.advanceTimeBy(799, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
            assertFalse(slow.getPendingLoading().getValue());

            // One more millisecond brings the clock to 800 ms: the slow load becomes pending,
            // while the quick one, already finished, never does.
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
            assertTrue(slow.getPendingLoading().getValue());
            assertFalse(quick.getPendingLoading().getValue());
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void badPagerPositionsGiveAnEmptyId() {
        CelebrationPagerAdapter adapter = new CelebrationPagerAdapter(null,
                Collections.singletonList(celebration("only", "Only", 1000L)));
        assertEquals("only", idOf(adapter.getItem(0)));
        // Position -1 and position 1, which is one past the end of a one-item list, both give an
        // empty id, as does a null list.
        assertEquals("", idOf(adapter.getItem(-1)));
        assertEquals("", idOf(adapter.getItem(1)));
        assertEquals("", idOf(new CelebrationPagerAdapter(null, null).getItem(0)));
    }

    private static String idOf(Fragment page) {
        // The page carries the celebration id in its arguments under this key.
        return page.getArguments().getString("arg_celebration_id");
    }
}
