/*
 * Func1 in queryAll that passes the loaded results to the realm's copyFromRealm and emits what
 * that call returns, before doAfterTerminate closes the realm.
 */
package unnamed;

import rx.functions.Func1;

final class RealmCopier implements Func1 {
    private final RealmInstance realm;

    private RealmCopier(RealmInstance realm2) {
        this.realm = realm2;
    }

    public static Func1 create(RealmInstance realm2) {
        return new RealmCopier(realm2);
    }

    @Override
    public Object call(Object obj) {
        return this.realm.copyFromRealm((Iterable) ((DataList) obj));
    }
}
