package unnamed;

/**
 * Stateless singleton mapping a job query result to its first job's state.
 */
final class StatusKeyFunction implements Func {
    private static final StatusKeyFunction INSTANCE = new StatusKeyFunction();

    private StatusKeyFunction() {
    }

    public static Func getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return StatusTracker.getStatus((DataList) obj);
    }
}
