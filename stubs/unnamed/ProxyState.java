// Part of the in-memory stand-in for Realm's runtime: the Realm and the row a managed proxy is bound to.
package unnamed;

import io.realm.internal.Row;

public final class ProxyState<E> {

    private RealmInstance realm;
    private Row row;

    public ProxyState(Class<E> modelClass, Object model) {
    }

    /** The Realm the proxy belongs to. */
    public RealmInstance a() {
        return realm;
    }

    public void a(RealmInstance realm) {
        this.realm = realm;
    }

    /** The row the proxy reads and writes. */
    public Row b() {
        return row;
    }

    public void a(Row row) {
        this.row = row;
    }
}
