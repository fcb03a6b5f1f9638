/*
 * Tracks one sync job through a stored SyncJob row. create inserts a row in the WAIT state under
 * the next id, and the constructor then subscribes to a live query on that row, so observed
 * changes update status and reach the listener. markError and close write through their own
 * short-lived instance. The query keeps one instance open until release unsubscribes and closes
 * it. A tracker with an id below 1, as createEmpty makes, starts in CLOSE and never subscribes.
 */
package unnamed;

import rx.Subscriber;
import rx.Subscription;

public class StatusTracker {

    int id;
    SyncJob.SyncJobState status = SyncJob.SyncJobState.WAIT;
    StatusListener callback;
    RealmInstance job;
    Subscription subscription;

    public static StatusTracker create(RealmInstance db, StatusListener callback) {
        int lastId = 0;
        db.beginTransaction();
        try {
            // the new id follows the highest stored one; an empty table starts at 1
            lastId = db.where(SyncJob.class).max("id").intValue() + 1;
        } catch (NullPointerException e) {
            lastId = 1;
        }
        SyncJob job = db.createObject(SyncJob.class);
        job.setState(SyncJob.SyncJobState.WAIT);
        job.setId(lastId);
        job.setStartTime(System.currentTimeMillis());
        db.commitTransaction();
        return new StatusTracker(lastId, callback);
    }

    public static StatusTracker createEmpty() {
        return new StatusTracker(0, null);
    }

    public boolean isWaiting() {
        return status == SyncJob.SyncJobState.WAIT;
    }

    private StatusTracker(int jobId, StatusListener listener) {
        this.id = jobId;
        this.callback = listener;
        // A tracker with an id below 1 is marked CLOSE here, so the subscribe call below returns
        // without opening a query.
        if (id < 1) {
            status = SyncJob.SyncJobState.CLOSE;
        }
        subscribe();
    }

    /**
     * synchronized so that two writes from this tracker never interleave. Each call opens, uses
     * and closes its own default instance and does not rely on the instance held in job.
     */
    private synchronized void setStatus(SyncJob.SyncJobState state) {
        RealmInstance db = RealmInstance.getDefaultInstance();
        db.beginTransaction();
        // findFirst returns null if no row has this id (an empty tracker's), and there is nothing to set.
        SyncJob job = db.where(SyncJob.class).equalTo("id", id).findFirst();
        if (job != null) {
            job.setState(state);
        }
        db.commitTransaction();
        db.close();
    }

    public void markError() {
        setStatus(SyncJob.SyncJobState.ERROR);
    }

    public void close() {
        setStatus(SyncJob.SyncJobState.CLOSE);
    }

    public void subscribe() {
        if (status == SyncJob.SyncJobState.CLOSE) return;

        job = RealmInstance.getDefaultInstance();
        subscription = job.where(SyncJob.class)
                .equalTo("id", id)
                .findAll()
                .asObservable()
                .map(StatusKeyFunction.getInstance())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        updateStatus((SyncJob.SyncJobState) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the listener hears ERROR, but the status field keeps its last
                        // value.
                        if (callback != null) {
                            callback.onStatusChanged(SyncJob.SyncJobState.ERROR);
                        }
                    }

                    public void updateStatus(SyncJob.SyncJobState state) {
                        status = state;
                        if (callback != null) {
                            callback.onStatusChanged(state);
                        }
                    }
                });
    }

    /**
     * Assumes the list is non-empty and that its first element is a SyncJob; on an empty result,
     * get(0) throws.
     */
    static SyncJob.SyncJobState getStatus(DataList list) {
        return ((SyncJob) list.get(0)).getState();
    }

    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (job != null) {
            job.close();
        }
    }

    public interface StatusListener {
        void onStatusChanged(SyncJob.SyncJobState state);
    }

}
