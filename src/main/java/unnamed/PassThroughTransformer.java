/*
 * QueryTransformer that returns the query unchanged, so queryAll selects every row.
 */
package unnamed;

public class PassThroughTransformer implements QueryTransformer {

    @Override
    public <T extends RealmModel> RealmQuery<T> transform(RealmQuery<T> query) {
        return query;
    }

}
