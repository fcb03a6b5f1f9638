/*
 * Runnable posted by RefreshSubscriber.onCompleted to the adapter's handler; when run, it calls
 * finishRefresh, which stops the refresh indicator.
 */
package unnamed;

final class StopRefreshRunnable implements Runnable {
    private final PagingRecyclerAdapter target;

    private StopRefreshRunnable(PagingRecyclerAdapter target) {
        this.target = target;
    }

    public static Runnable create(PagingRecyclerAdapter target) {
        return new StopRefreshRunnable(target);
    }

    @Override
    public void run() {
        RefreshSubscriber.finishRefresh(target);
    }
}
