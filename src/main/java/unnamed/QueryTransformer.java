package unnamed;

/**
 * Hook that lets callers narrow or order a RealmQuery before Repository.queryAll runs it.
 */
public interface QueryTransformer {

    public <T extends RealmModel> RealmQuery<T> transform(RealmQuery<T> query);
}
