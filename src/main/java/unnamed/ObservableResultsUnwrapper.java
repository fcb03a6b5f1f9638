package unnamed;

/**
 * Unwraps the acf results in observeLastId by calling e() on them.
 */
final class ObservableResultsUnwrapper implements akl {
    private static final ObservableResultsUnwrapper INSTANCE = new ObservableResultsUnwrapper();

    private ObservableResultsUnwrapper() {
    }

    public static akl instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((acf) obj).e();
    }
}
