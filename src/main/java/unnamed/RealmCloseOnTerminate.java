package unnamed;

/**
 * Closes the realm when the queryAll stream ends, unless it is already closed.
 */
final class RealmCloseOnTerminate implements akh {
    private final abu realm;

    private RealmCloseOnTerminate(abu realm2) {
        this.realm = realm2;
    }

    public static akh create(abu realm2) {
        return new RealmCloseOnTerminate(realm2);
    }

    @Override
    public void a() {
        Repository.closeRealmSafely(this.realm);
    }
}
