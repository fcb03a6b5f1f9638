/*
 * Launches the app the way a launcher would: it resolves the package's launcher activity, runs it,
 * lets three seconds pass, then builds the activity it started. It walks every page of that
 * activity's ViewPager and prints each page's title and date. Screenshots of both screens go to
 * target/screenshots. A celebration.id system property turns the second intent into
 * action_open_celebration carrying that id. The server runs for the whole test and is stopped in
 * finally.
 */
package com.dravera.reminder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.ApiFactoryServer;
import testsupport.Backend;
import unnamed.CelebrationPagerAdapter;

/**
 * The start command (tools/start.sh): runs the app under Robolectric from its launcher activity
 * with the Api Factory stand-in serving its data file, prints what each page shows and saves
 * screenshots. With -Dcelebration.id=ID the main screen is opened by action_open_celebration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * NATIVE graphics mode on the class lets the Canvas drawing in save produce real pixels for
     * the screenshots.
     */
    @Test
    public void start() throws Exception {
        ApiFactoryServer server = Backend.startServer(3600000L);
        try {
            // Limiting the query to this package's MAIN/LAUNCHER entry picks the app's own start
            // activity rather than one from another package.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
            Class<? extends Activity> splashClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup runs create, start, resume and visible, so the splash is laid out and can be
            // drawn right away.
            Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
            System.out.println("Launcher: " + splashClass.getSimpleName() + " shows the logo");
            save(splash, "splash");

            // Idling the main looper for three seconds runs whatever the splash posted for that
            // span. The intent it started is then read back from its shadow.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            System.out.println("After 3 s: opens " + next.getComponent().getShortClassName()
                    + (splash.isFinishing() ? ", splash finished" : ""));
            // An empty default means the main screen opens with the intent exactly as the splash
            // built it.
            String id = System.getProperty("celebration.id", "");
            if (!id.isEmpty()) {
                next.setAction("action_open_celebration").putExtra("extra_celebration_id", id);
                System.out.println("Opening celebration " + id);
            }
            // The main activity is built from the captured intent, so any action and extra added
            // above reach it.
            final Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            final ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
            // The adapter and first page appear only after loading finishes. The extra second of
            // idling lets pending posts settle before the current item is read.
            Backend.idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0, 10000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            int shown = pager.getCurrentItem();
            System.out.println("Main screen: " + pager.getAdapter().getCount() + " celebrations, showing page " + shown);
            save(main, "main");
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // false jumps without smooth scrolling. The following second of idling lets the
                // pager create that page's fragment view before text reads it.
                pager.setCurrentItem(i, false);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                System.out.println("  page " + i + ": " + text(pager, i, R.id.celebration_title)
                        + " | " + text(pager, i, R.id.celebration_date));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Reads one TextView of the fragment at position, found through
     * CelebrationPagerAdapter.getFragment. The page's view must exist, so callers select and idle
     * the pager first.
     */
    private static String text(ViewPager pager, int position, int id) {
        View page = ((CelebrationPagerAdapter) pager.getAdapter()).getFragment(position).getView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sizes the bitmap from the laid-out decor view. Bitmap.createBitmap rejects a zero width
        // or height, so the activity must have been set up first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs creates target/screenshots on
        // first use and does nothing when it already exists.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
