package unnamed;

/**
 * Lets callers narrow a query before queryAll runs it.
 */
public interface QueryTransformer {

    public <T extends acb> ace<T> transform(ace<T> query);
}
