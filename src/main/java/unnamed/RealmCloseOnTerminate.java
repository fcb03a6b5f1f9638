/*
 * Action0 that queryAll runs after its stream terminates; it closes the realm through
 * Repository.closeRealmSafely, which skips a realm that is already closed.
 */
package unnamed;

import rx.functions.Action0;

final class RealmCloseOnTerminate implements Action0 {
    private final RealmInstance realm;

    private RealmCloseOnTerminate(RealmInstance realm2) {
        this.realm = realm2;
    }

    public static Action0 create(RealmInstance realm2) {
        return new RealmCloseOnTerminate(realm2);
    }

    @Override
    public void call() {
        Repository.closeRealmSafely(this.realm);
    }
}
