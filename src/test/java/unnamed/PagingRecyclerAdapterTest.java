/*
 * Drives FileListActivity against the local server. Before each test the store is emptied, the
 * server is started, the activity is set up, and the first page is shown. The tests load the next
 * page, refresh, fail a refresh and retry it from the footer, and make a page fail to store. The
 * footer text shows the state, as "Loading", "All record load" or "Error load data". waitFor runs
 * the main looper for up to 30 s until a condition holds.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import server.ApiFactoryServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PagingRecyclerAdapterTest {

    private ApiFactoryServer server;
    private ActivityController<FileListActivity> controller;
    private FileListActivity activity;
    private FileListActivity.FileListAdapter adapter;

    /** The store is empty, so the screen fetches the first page (limit 50, offset 0) of the 60 files. */
    @Before
    public void showFirstPage() throws Exception {
        Backend.clearRealm();
        // The token lives for an hour, so no refresh happens during a test.
        server = Backend.startServer(3600000L);
        controller = Robolectric.buildActivity(FileListActivity.class).setup();
        activity = controller.get();
        adapter = activity.adapter;
        waitFor(() -> adapter.getItemCount() == 50 && activity.footerText().equals("All record load"));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is taken through pause, stop and destroy before the server is stopped.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void pagesFollowTheStoredItemsAndRefreshLoadsAgain() throws Exception {
        assertEquals("images/midsummer-1.jpg", firstRow());
        // The count is taken here, so later checks see only the requests made from now on.
        int requests = server.requestCount("/api/db/File");

        adapter.requestData();
        // The footer shows "Loading" right after the call, before any response arrives.
        assertEquals("Loading", activity.footerText());
        // a request in flight makes a second one a no-op
        adapter.requestData();
        // 60 items is the first page of 50 plus the remaining 10.
        waitFor(() -> adapter.getItemCount() == 60 && activity.footerText().equals("All record load"));
        // Exactly one more request went out, even though requestData was called twice.
        assertEquals(requests + 1, server.requestCount("/api/db/File"));
        // Index 50 is the first item of the second page.
        assertEquals("images/gallery-051.jpg", adapter.data.get(50).getPath());

        activity.refreshLayout.setRefreshing(true);
        // Acts like a swipe: the layout is set to refreshing, then the listener is called
        // directly.
        activity.refreshListener.onRefresh();
        // A refresh empties the list at once, before the reload lands.
        assertEquals(0, adapter.getItemCount());
        waitFor(() -> adapter.getItemCount() == 50 && !activity.refreshLayout.isRefreshing());
        assertEquals("images/midsummer-1.jpg", firstRow());
    }

    @Test
    public void failedRefreshShowsTheErrorFooterAndAClickRetries() throws Exception {
        // With the server stopped, the refresh fails.
        server.stop();
        activity.refreshLayout.setRefreshing(true);
        activity.refreshListener.onRefresh();
        waitFor(() -> activity.footerText().equals("Error load data") && !activity.refreshLayout.isRefreshing());
        assertEquals(0, adapter.getItemCount());

        server.start(Backend.PORT);
        ((View) activity.footer.titleView.getParent()).performClick();
        assertEquals("Loading", activity.footerText());
        waitFor(() -> adapter.getItemCount() == 50 && activity.footerText().equals("All record load"));
        assertEquals("images/midsummer-1.jpg", firstRow());
    }

    /** With the first stored file gone, the next page (offset 49) repeats a stored file and fails. */
    @Test
    public void pageThatFailsToStoreShowsTheErrorFooterAndLeavesTheStoreWritable() throws Exception {
        // copyFromRealm gives an unmanaged copy of the first row, which the Repository then
        // deletes.
        new Repository().delete(adapter.api.copyFromRealm(adapter.data).get(0));
        adapter.requestData();
        waitFor(() -> activity.footerText().equals("Error load data"));
        // The failed page added nothing, leaving the 49 remaining items.
        assertEquals(49, adapter.getItemCount());

        // The delete runs on another thread; a transaction left open would block it. The thread is
        // a daemon so that a blocked thread cannot keep the JVM alive, and join waits at most 5 s.
        Thread write = new Thread(() -> new Repository().deleteAll(StringModel.class));
        write.setDaemon(true);
        write.start();
        write.join(5000);
        assertFalse("the failed page left its write transaction open", write.isAlive());
    }

    private String firstRow() {
        // The list's first child is a TextView showing the file path.
        return ((TextView) activity.list.getChildAt(0)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(Backend.idleUntil(condition, 30000));
    }
}
