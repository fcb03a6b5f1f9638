package unnamed;

import rx.functions.Func1;

/**
 * Unwraps the DataList results in observeLastId by calling isLoaded() on them.
 */
final class ObservableResultsUnwrapper implements Func1 {
    private static final ObservableResultsUnwrapper INSTANCE = new ObservableResultsUnwrapper();

    private ObservableResultsUnwrapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ((DataList) obj).isLoaded();
    }
}
