/*
 * Runs under ExampleMultidexApplication and checks that the ApiConfig singleton holds the expected
 * client id, credentials and base URL. It also checks that running the application's onCreate
 * leaves the SyncJob table empty.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleMultidexApplication.class)
public class ApiFactoryApplicationMultidexTest {

    /** Each setting goes to ApiConfig under its own name; a stored SyncJob is gone after a start. */
    @Test
    public void startBuildsTheConfigAndDeletesTheSyncJobs() throws Exception {
        ApiConfig config = ApiConfig.getInstance();
        assertEquals("reminder", config.getClientId());
        assertEquals("reminder:reminder-secret", config.getCredentials());
        assertEquals("http://localhost:8089/api/", config.getBaseUrl());

        RealmInstance realm = RealmInstance.getDefaultInstance();
        StatusTracker.create(realm, null).release();
        // onCreate is called by hand a second time, after the Realm has been touched, so its
        // start-up work sees that state.
        RuntimeEnvironment.getApplication().onCreate();
        // Emptiness is polled with a 5000 ms limit rather than checked once right after onCreate.
        assertTrue(Backend.idleUntil(() -> realm.where(SyncJob.class).findAll().isEmpty(), 5000));
        realm.close();
    }
}
