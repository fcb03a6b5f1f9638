package unnamed;

/**
 * Closes the realm it holds, through Repository.closeRealm, when its action runs.
 */
final class RealmCloser implements akh {
    private final abu realm;

    private RealmCloser(abu realm2) {
        this.realm = realm2;
    }

    public static akh create(abu realm2) {
        return new RealmCloser(realm2);
    }

    @Override
    public void a() {
        Repository.closeRealm(this.realm);
    }
}
