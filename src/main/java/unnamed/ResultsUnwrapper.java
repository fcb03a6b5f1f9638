package unnamed;

import rx.functions.Func1;

/**
 * Unwraps the DataList results emitted by a query by calling isLoaded() on them.
 */
final class ResultsUnwrapper implements Func1 {
    private static final ResultsUnwrapper INSTANCE = new ResultsUnwrapper();

    private ResultsUnwrapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ((DataList) obj).isLoaded();
    }
}
