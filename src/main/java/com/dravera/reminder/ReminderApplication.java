/*
 * Gives ApiFactoryApplication the app's base URL, application id, API key and database name, each
 * read from a string resource. configure sets Realm's default configuration to that database,
 * holding the default module together with the Api Factory module passed in. getAppModule pairs
 * this application with the base URL.
 */
package com.dravera.reminder;

import com.dravera.apifactory.ApiFactoryApplication;
import com.dravera.apifactory.RealmApiFactoryModule;

import unnamed.AppModule;
import unnamed.RealmConfiguration;
import unnamed.RealmInstance;

/**
 * The app's Application: its settings come from string resources, and Realm holds the app's
 * models next to the Api Factory ones.
 */
public class ReminderApplication extends ApiFactoryApplication {

    @Override
    public void configure(RealmApiFactoryModule module) {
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

    /**
     * A new AppModule is built on each call, using the base URL read from resources at that
     * moment.
     */
    @Override
    public AppModule getAppModule() {
        return new AppModule(this, getBaseUrl());
    }
}
