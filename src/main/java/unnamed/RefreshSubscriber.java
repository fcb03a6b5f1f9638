/*
 * Receives a page from the data service for a PagingRecyclerAdapter. onNext writes the page into
 * the store. onCompleted and onError post a runnable to the adapter's handler that stops the
 * refresh indicator, and onError also marks the adapter's status tracker as failed.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import java.util.List;

class RefreshSubscriber extends Subscriber<List> {
    final PagingRecyclerAdapter adapter;

    RefreshSubscriber(PagingRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(List list) {
        onDataLoaded(list);
    }

    static void finishRefresh(PagingRecyclerAdapter adapter) {
        adapter.stopRefreshing();
    }

    @Override
    public void onCompleted() {
        // Posted to the adapter's main-looper handler, so the refresh layout is changed on the UI
        // thread.
        adapter.handler.post(StopRefreshRunnable.create(adapter));
    }

    @Override
    public void onError(Throwable e) {
        Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
        adapter.statusController.markError();
        adapter.handler.post(StopRefreshErrorRunnable.create(adapter));
    }

    static void finishRefreshWithError(PagingRecyclerAdapter adapter) {
        adapter.stopRefreshing();
    }

    // Stores the loaded page in a fresh realm instance.
    public void onDataLoaded(List list) {
        // This instance is separate from the adapter's own and is closed in finally, whether the
        // write succeeds or fails.
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.beginTransaction();
        try {
            realm.copyToRealm(list);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            // A failed write is undone and passed on to onError, which marks the error.
            realm.cancelTransaction();
            throw e;
        } finally {
            realm.close();
        }
        // Reached only after a successful commit.
        adapter.statusController.close();
    }
}
