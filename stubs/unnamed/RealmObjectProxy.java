// Part of the in-memory stand-in for Realm's runtime: what every managed proxy class implements.
package unnamed;

public interface RealmObjectProxy {

    ProxyState v();

    /** An unmanaged copy made by a detached copy, with the depth it was made at. */
    class CacheEntry<E> {
        public int a;
        public final E b;

        public CacheEntry(int depth, E object) {
            this.a = depth;
            this.b = object;
        }
    }
}
