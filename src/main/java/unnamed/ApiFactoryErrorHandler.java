/*
 * Error callback for a RealmInstance transaction: it keeps the instance given to create() and, on
 * failure, passes it with the throwable to ApiFactoryApplication.releaseRealmOnError.
 */
package unnamed;

import com.dravera.apifactory.ApiFactoryApplication;

public final class ApiFactoryErrorHandler implements RealmInstance.Transaction.OnError {
    private final RealmInstance apiFactory;

    private ApiFactoryErrorHandler(RealmInstance apiFactory) {
        this.apiFactory = apiFactory;
    }

    public static RealmInstance.Transaction.OnError create(RealmInstance apiFactory) {
        return new ApiFactoryErrorHandler(apiFactory);
    }

    @Override
    public void onError(Throwable throwable) {
        ApiFactoryApplication.releaseRealmOnError(apiFactory, throwable);
    }
}
