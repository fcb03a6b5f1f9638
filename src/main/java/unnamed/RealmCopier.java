package unnamed;

/**
 * Copies the query results through the realm so they can be used after it closes.
 */
final class RealmCopier implements akl {
    private final abu realm;

    private RealmCopier(abu realm2) {
        this.realm = realm2;
    }

    public static akl create(abu realm2) {
        return new RealmCopier(realm2);
    }

    @Override
    public Object a(Object obj) {
        return this.realm.b((Iterable) ((acf) obj));
    }
}
