package unnamed;

/**
 * Unwraps the acf results emitted by a query by calling e() on them.
 */
final class ResultsUnwrapper implements akl {
    private static final ResultsUnwrapper INSTANCE = new ResultsUnwrapper();

    private ResultsUnwrapper() {
    }

    public static akl instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((acf) obj).e();
    }
}
