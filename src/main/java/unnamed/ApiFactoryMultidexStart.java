/*
 * Success callback for a RealmInstance transaction: it keeps the instance given to create() and,
 * once the transaction succeeds, passes it to ApiFactoryApplicationMultidex.releaseRealm.
 */
package unnamed;

import com.dravera.apifactory.ApiFactoryApplicationMultidex;

public final class ApiFactoryMultidexStart implements RealmInstance.Transaction.OnSuccess {
    private final RealmInstance apiFactory;

    private ApiFactoryMultidexStart(RealmInstance apiFactory) {
        this.apiFactory = apiFactory;
    }

    public static RealmInstance.Transaction.OnSuccess create(RealmInstance apiFactory) {
        return new ApiFactoryMultidexStart(apiFactory);
    }

    @Override
    public void onSuccess() {
        ApiFactoryApplicationMultidex.releaseRealm(apiFactory);
    }
}
