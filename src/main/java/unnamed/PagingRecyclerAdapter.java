/*
 * Abstract RecyclerView adapter that loads items of getModelClass() page by page from a data
 * service into the default RealmInstance, then shows what the store holds. initialize() must run
 * after a subclass sets context, because the Handler is built from its main looper. It checks the
 * page sizes, opens the store, subscribes to the store's query results and starts status tracking.
 * A store update that adds items is announced as an insertion; an empty store or a retry click
 * calls requestData(), which fetches limit/offset and hands the result to RefreshSubscriber.
 * destroy() releases tracking, the subscription and the store.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import rx.Subscriber;
import rx.Subscription;

public abstract class PagingRecyclerAdapter<T extends IdentifiableEntity, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Used only in validate(), which requires it to stay below the page size.
     */
    final int preloadOffset = 25;
    /**
     * Page size, sent as the limit parameter.
     */
    final int loadCount = 50;
    /**
     * Number of items already announced to RecyclerView; it grows in onNext and is reset to zero
     * by reload().
     */
    int lastSize = 0;

    RealmInstance api;
    DataList<T> data;
    Subscription subscription;

    Context context;
    Handler handler;
    InjectedHolder requestHelper = new InjectedHolder();

    StatusTracker statusController = StatusTracker.createEmpty();
    ItemView listener;
    SwipeRefreshLayout refreshLayout;
    boolean hasMore = true;

    public abstract Class getModelClass();

    public void initialize() {
        validate();
        initRealm();
        subscribe();
        statusController.subscribe();
        handler = new Handler(context.getMainLooper());
    }

    private void validate() {
        // With the defaults 50 > 25, this check passes; a subclass whose getLoadCount() returns 25
        // or less fails here.
        if (getLoadCount() <= getPreloadOffset())
            throw new IllegalStateException("loadCount must be more then preloadOffset");
    }
    private void initRealm() {
        api = RealmInstance.getDefaultInstance();
    }

    // Notifies about newly stored items and requests the first page when the store is empty.
    private void subscribe() {
        // Each emission replaces data with the whole current result list.
        subscription = api.where(getModelClass()).findAll().asObservable().subscribe(new Subscriber<DataList<T>>() {

            @Override
            public void onNext(DataList<T> ts) {
                data = ts;
                int size = data.size();
                // Only growth is announced: with lastSize 50 and size 75, 25 items are inserted at
                // position 50. A shrink notifies nothing.
                if (size > lastSize) {
                    notifyItemRangeInserted(lastSize, size - lastSize);
                    lastSize = size;
                }
                // An empty store starts the first page load; requestData() itself skips the call
                // while a request is waiting.
                if (size == 0)
                    requestData();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
            }
        });
    }

    public void destroy() {
        statusController.release();
        unsubscribe();
        if (api != null && !api.isClosed())
            api.close();
    }

    private void unsubscribe() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected void requestData() {
        // Returns early while the previous request is still waiting, so repeated triggers don't
        // send overlapping requests.
        if (statusController.isWaiting())
            return;
        // Each request gets a new tracker, bound through StatusBinding, so its state changes reach
        // onStateChanged.
        statusController = StatusTracker.create(api, StatusBinding.create(this));
        QueryParams.QueryParamsBuilder builder = new QueryParams.QueryParamsBuilder();
        builder.put("limit", String.valueOf(getLoadCount()));
        // The offset is the current item count: with 100 stored items the request is limit 50,
        // offset 100.
        builder.put("offset", String.valueOf(getItemCount()));

        requestHelper.getDataService()
                .fetchList(getModelClass(), builder.build())
                .subscribe(new RefreshSubscriber(this));
    }

    public void onStateChanged(SyncJob.SyncJobState state) {
        if (listener == null)
            return;

        // WAIT calls create() on the listener view and ERROR shows it; CLOSE and NONE hide it.
        switch (state) {
            case WAIT:
                listener.create();
                break;
            case CLOSE:
                listener.hide();
                break;
            case NONE:
                listener.hide();
                break;
            case ERROR:
                listener.show();
                break;
        }
    }

    public void setListener(ItemView listener) {
        this.listener = listener;
        // A click on the listener view reaches onRetryClick, which calls requestData() again.
        this.listener.setOnClickListener(RetryClickListener.create(this));
    }

    void onRetryClick(View view) {
        requestData();
    }

    protected int getLoadCount() {
        return loadCount;
    }

    protected int getPreloadOffset() {
        return preloadOffset;
    }

    public void reload() {
        // Empties the stored results in a write transaction, requests a page, then resets lastSize
        // so later growth is announced from position zero.
        api.beginTransaction();
        data.deleteAll();
        api.commitTransaction();
        requestData();
        lastSize = 0;
        notifyDataSetChanged();
    }

    public void setRefreshLayout(SwipeRefreshLayout l) {
        refreshLayout = l;
    }

    final void stopRefreshing() {
        // Checks for null because a refresh layout is optional.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }
}
