/*
 * Shared stateless map step used by StatusTracker.subscribe; it turns each query result list into
 * the state of its first SyncJob.
 */
package unnamed;

import rx.functions.Func1;

final class StatusKeyFunction implements Func1 {
    private static final StatusKeyFunction INSTANCE = new StatusKeyFunction();

    private StatusKeyFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return StatusTracker.getStatus((DataList) obj);
    }
}
