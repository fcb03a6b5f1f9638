/*
 * Supplies the application's settings by reading string resources. In configure it installs
 * Realm's default configuration: a database named by getDatabaseName that holds the default module
 * plus the module passed in. getAppModule builds its AppModule from this application and
 * getBaseUrl.
 */
package com.dravera.apifactory;

import com.dravera.reminder.R;

import unnamed.AppModule;
import unnamed.RealmConfiguration;
import unnamed.RealmInstance;

/**
 * An application on the multidex base, with the Reminder app's settings and Realm modules.
 */
public class ExampleMultidexApplication extends ApiFactoryApplicationMultidex {

    @Override
    public void configure(RealmApiFactoryModule module) {
        // Listing RealmInstance.getDefaultModule next to module keeps both sets of model classes
        // in the one database file.
        RealmInstance.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(getDatabaseName())
                .modules(RealmInstance.getDefaultModule(), module)
                .build());
    }

    @Override
    public String getBaseUrl() {
        return getString(R.string.base_url);
    }

    @Override
    public String getApplicationId() {
        return getString(R.string.application_id);
    }

    @Override
    public String getApiKey() {
        return getString(R.string.api_key);
    }

    @Override
    public String getDatabaseName() {
        return getString(R.string.database_name);
    }

    @Override
    public AppModule getAppModule() {
        return new AppModule(this, getBaseUrl());
    }
}
