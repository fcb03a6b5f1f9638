/*
 * Checks under Robolectric that starting the multidex application clears stored SyncJobs. The
 * runner creates ExampleMultidexApplication before the test, so ApiConfig and the default Realm
 * are already set up when run reads and prints them. The test then leaves a SyncJob behind, calls
 * onCreate a second time and waits for the SyncJob table to empty.
 */
package com.dravera.apifactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import unnamed.ApiConfig;
import unnamed.RealmInstance;
import unnamed.StatusTracker;
import unnamed.SyncJob;

import static org.junit.Assert.assertTrue;

/**
 * ExampleMultidexApplication, on ApiFactoryApplicationMultidex, is the application. Its start
 * builds ApiConfig from the app's settings, configures Realm and deletes the stored SyncJobs; a
 * SyncJob is stored and the application started again to show the deletion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleMultidexApplication.class)
public class MultidexAppExample {

    @Test
    public void run() throws Exception {
        // The cast holds because @Config names ExampleMultidexApplication, which extends
        // ApiFactoryApplicationMultidex.
        ApiFactoryApplicationMultidex application = (ApiFactoryApplicationMultidex) RuntimeEnvironment.getApplication();
        ApiConfig config = ApiConfig.getInstance();
        System.out.println("application: " + application.getClass().getSimpleName() + " on "
                + application.getClass().getSuperclass().getSimpleName());
        System.out.println("ApiConfig: client id " + config.getClientId() + ", credentials " + config.getCredentials()
                + ", base URL " + config.getBaseUrl());
        RealmInstance realm = RealmInstance.getDefaultInstance();
        System.out.println("Realm: " + realm.getPath());

        // Calls StatusTracker.create with a null second argument and releases it at once. The
        // count printed next shows what that left in the SyncJob table.
        StatusTracker.create(realm, null).release();
        System.out.println("SyncJobs stored before the next start: " + realm.where(SyncJob.class).findAll().size());
        application.onCreate();
        // Fails unless Backend.idleUntil reports the SyncJob query empty within its limit of 5000.
        assertTrue(Backend.idleUntil(() -> realm.where(SyncJob.class).findAll().isEmpty(), 5000));
        System.out.println("SyncJobs after the start: " + realm.where(SyncJob.class).findAll().size());
        // The test's Realm instance is closed last, after the final count has been read.
        realm.close();
    }
}
