/*
 * Action0 that observeLastId runs after termination; it closes its realm through
 * Repository.closeRealm, which skips a realm that is already closed.
 */
package unnamed;

import rx.functions.Action0;

final class RealmCloser implements Action0 {
    private final RealmInstance realm;

    private RealmCloser(RealmInstance realm2) {
        this.realm = realm2;
    }

    public static Action0 create(RealmInstance realm2) {
        return new RealmCloser(realm2);
    }

    @Override
    public void call() {
        Repository.closeRealm(this.realm);
    }
}
