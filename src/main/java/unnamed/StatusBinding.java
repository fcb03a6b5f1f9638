/*
 * Status listener that forwards each sync job state from a StatusTracker to the adapter's
 * onStateChanged, which shows or hides its item view.
 */
package unnamed;

final class StatusBinding implements StatusTracker.StatusListener {
    private final PagingRecyclerAdapter target;

    private StatusBinding(PagingRecyclerAdapter target) {
        this.target = target;
    }

    public static StatusTracker.StatusListener create(PagingRecyclerAdapter target) {
        return new StatusBinding(target);
    }

    @Override
    public void onStatusChanged(SyncJob.SyncJobState object) {
        target.onStateChanged(object);
    }
}
