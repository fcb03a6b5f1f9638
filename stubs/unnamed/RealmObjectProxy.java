// Part of the in-memory stand-in for Realm's runtime: what every managed proxy class implements.
package unnamed;

public interface RealmObjectProxy {

    ProxyState v();

    /**
     * An unmanaged copy made by a detached copy, with the depth it was made at. The mediators and
     * the proxies share one cache of this type; CacheEntry is the same entry under its readable
     * name.
     */
    class a<E> {
        public int a;
        public final E b;

        public a(int depth, E object) {
            this.a = depth;
            this.b = object;
        }
    }

    class CacheEntry<E> extends a<E> {
        public CacheEntry(int depth, E object) {
            super(depth, object);
        }
    }
}
