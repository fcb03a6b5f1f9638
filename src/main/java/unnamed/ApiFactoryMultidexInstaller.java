/*
 * Stateless RealmInstance transaction body kept as one shared instance; execute() passes the
 * transaction's RealmInstance to ApiFactoryApplicationMultidex.clearRealm.
 */
package unnamed;

import com.dravera.apifactory.ApiFactoryApplicationMultidex;

public final class ApiFactoryMultidexInstaller implements RealmInstance.Transaction {

    private static final ApiFactoryMultidexInstaller INSTANCE = new ApiFactoryMultidexInstaller();

    private ApiFactoryMultidexInstaller() {
    }

    public static RealmInstance.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(RealmInstance obj) {
        ApiFactoryApplicationMultidex.clearRealm(obj);
    }
}
