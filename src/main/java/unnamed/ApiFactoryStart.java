/*
 * Success callback for a RealmInstance transaction that remembers the instance passed to create()
 * and hands it to ApiFactoryApplication.releaseRealm on success.
 */
package unnamed;

import com.dravera.apifactory.ApiFactoryApplication;

public final class ApiFactoryStart implements RealmInstance.Transaction.OnSuccess {
    private final RealmInstance apiFactory;

    private ApiFactoryStart(RealmInstance apiFactory) {
        this.apiFactory = apiFactory;
    }

    public static RealmInstance.Transaction.OnSuccess create(RealmInstance apiFactory) {
        return new ApiFactoryStart(apiFactory);
    }

    @Override
    public void onSuccess() {
        ApiFactoryApplication.releaseRealm(apiFactory);
    }
}
