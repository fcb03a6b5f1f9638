/*
 * Stateless shared Func1 that maps observeLastId's query results to an id string through
 * Repository.getIdValue.
 */
package unnamed;

import rx.functions.Func1;

final class IdExtractor implements Func1 {
    private static final IdExtractor INSTANCE = new IdExtractor();

    private IdExtractor() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Repository.getIdValue((DataList) obj);
    }
}
