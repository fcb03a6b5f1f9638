// Part of the in-memory stand-in for Realm's runtime: the base class of stored objects (RealmObject).
package unnamed;

public abstract class ManagedObjectChecker implements RealmModel {

    /**
     * A managed object is valid while its Realm is open and its row exists; an unmanaged object is
     * always valid.
     */
    public static boolean isValid(Object object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState proxyState = ((RealmObjectProxy) object).v();
        return proxyState.a() != null && !proxyState.a().isClosed() && proxyState.b().isValid();
    }
}
