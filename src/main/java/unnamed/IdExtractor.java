package unnamed;

/**
 * Turns TableValueEntity results into the last stored id, or "0".
 */
final class IdExtractor implements akl {
    private static final IdExtractor INSTANCE = new IdExtractor();

    private IdExtractor() {
    }

    public static akl instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return Repository.getIdValue((acf) obj);
    }
}
