/*
 * Contract through which an app supplies its endpoint, credentials, database name and Dagger
 * module.
 */
package unnamed;

import com.dravera.apifactory.RealmApiFactoryModule;

public interface AppConfiguration {


    void configure(RealmApiFactoryModule module);

    String getBaseUrl();
    String getApplicationId();
    String getApiKey();
    String getDatabaseName();

    AppModule getAppModule();

}
