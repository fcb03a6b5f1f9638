package unnamed;

/**
 * Returns the query unchanged, so queryAll gets every row.
 */
public class PassThroughTransformer implements QueryTransformer {

    @Override
    public <T extends acb> ace<T> transform(ace<T> query) {
        return query;
    }

}
