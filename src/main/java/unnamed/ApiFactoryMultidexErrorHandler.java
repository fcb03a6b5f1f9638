/*
 * Error callback for a RealmInstance transaction that captures the instance through create(). When
 * the transaction fails, it passes that instance and the throwable to
 * ApiFactoryApplicationMultidex.releaseRealmOnError.
 */
package unnamed;

import com.dravera.apifactory.ApiFactoryApplicationMultidex;

public final class ApiFactoryMultidexErrorHandler implements RealmInstance.Transaction.OnError {
    private final RealmInstance apiFactory;

    private ApiFactoryMultidexErrorHandler(RealmInstance apiFactory) {
        this.apiFactory = apiFactory;
    }

    public static RealmInstance.Transaction.OnError create(RealmInstance apiFactory) {
        return new ApiFactoryMultidexErrorHandler(apiFactory);
    }

    @Override
    public void onError(Throwable throwable) {
        ApiFactoryApplicationMultidex.releaseRealmOnError(apiFactory, throwable);
    }
}
