/*
 * Runnable posted by RefreshSubscriber.onError to the adapter's handler; running it stops the
 * refresh indicator through finishRefreshWithError.
 */
package unnamed;

final class StopRefreshErrorRunnable implements Runnable {
    private final PagingRecyclerAdapter target;

    private StopRefreshErrorRunnable(PagingRecyclerAdapter target) {
        this.target = target;
    }

    public static Runnable create(PagingRecyclerAdapter target) {
        return new StopRefreshErrorRunnable(target);
    }

    @Override
    public void run() {
        RefreshSubscriber.finishRefreshWithError(target);
    }
}
