/*
 * Drives FileListActivity through a paging run against the server: a first load, a failed page
 * while the server is stopped, a retry from the footer, and a refresh. Each stage waits on the
 * item count and footer text. It then prints a line with the adapter's count, the footer text and
 * the refreshing flag.
 */
package unnamed;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import server.ApiFactoryServer;
import testsupport.Backend;

import static org.junit.Assert.assertTrue;

/**
 * A PagingRecyclerAdapter of the Api Factory's File table (60 rows) in FileListActivity. The
 * first page is fetched because the store is empty, a page fails while the server is down and is
 * retried by a click on the footer, then a pull-to-refresh loads the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingListExample {

    FileListActivity activity;

    @Test
    public void run() throws Exception {
        Backend.clearRealm();
        ApiFactoryServer server = Backend.startServer(3600000L);
        try {
            ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class).setup();
            activity = controller.get();
            PagingRecyclerAdapter adapter = activity.adapter;
            // Fifty items together with "All record load" means the first page filled the list and
            // the footer settled.
            waitFor(() -> adapter.getItemCount() == 50 && activity.footerText().equals("All record load"));
            show("store was empty: first page fetched (limit 50, offset 0)");

            server.stop();
            // The page is requested by hand while the server is down, so the fetch fails and the
            // footer should switch to its error text.
            adapter.requestData();
            show("server stopped, next page requested");
            waitFor(() -> activity.footerText().equals("Error load data"));
            show("the page failed");

            // Restarting on Backend.PORT lets the adapter reach the same address again. The click
            // on the footer title's parent then asks for the failed page once more.
            server.start(Backend.PORT);
            ((View) activity.footer.titleView.getParent()).performClick();
            show("server started again, footer clicked");
            // 60 is the first 50 plus the remaining 10 rows of the 60-row table, fetched at offset
            // 50.
            waitFor(() -> adapter.getItemCount() == 60 && activity.footerText().equals("All record load"));
            show("retry stored the page at offset 50");

            // No swipe gesture is simulated, so the spinner is switched on and the listener is
            // called directly, as a pull would do.
            activity.refreshLayout.setRefreshing(true);
            activity.refreshListener.onRefresh();
            show("pulled to refresh: stored files deleted, first page requested");
            // The wait also requires the spinner to be off, so it passes only after the reload has
            // ended the refresh.
            waitFor(() -> adapter.getItemCount() == 50 && !activity.refreshLayout.isRefreshing());
            show("reloaded");
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private void show(String step) {
        // %-62s pads each step to 62 characters so the counts line up in one column.
        System.out.println(String.format("%-62s items %2d, footer \"%s\", refreshing %s", step,
                activity.adapter.getItemCount(), activity.footerText(), activity.refreshLayout.isRefreshing()));
    }

    /**
     * Fails the test if the condition isn't met within the limit of 30000 passed to
     * Backend.idleUntil.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(Backend.idleUntil(condition, 30000));
    }
}
