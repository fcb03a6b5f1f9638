/*
 * Performs the same startup as ApiFactoryApplication, but on top of MultiDexApplication. It builds
 * ApiConfig, registers RealmApiFactoryModule, then runs an asynchronous transaction whose body is
 * the ApiFactoryMultidexInstaller singleton, with start and error callbacks built on the same
 * instance. clearRealm deletes all SyncJob records on a given instance. releaseRealm closes the
 * instance, and releaseRealmOnError logs the error message before closing it.
 */
package com.dravera.apifactory;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import unnamed.ApiConfig;
import unnamed.ApiFactoryMultidexErrorHandler;
import unnamed.ApiFactoryMultidexInstaller;
import unnamed.ApiFactoryMultidexStart;
import unnamed.AppConfiguration;
import unnamed.RealmInstance;
import unnamed.SyncJob;

public abstract class ApiFactoryApplicationMultidex extends MultiDexApplication implements AppConfiguration {

	@Override
	public void onCreate() {
		super.onCreate();
		// getApiKey fills both the client secret and the key, exactly as in the non-multidex
		// application.
		new ApiConfig.Builder()
				.setClientId(getApplicationId())
				.setClientSecret(getApiKey())
				.setBaseUrl(getBaseUrl())
				.setKey(getApiKey())
				.setContext(getApplicationContext())
                .setAppModule(getAppModule())
				.build();
		configure(new RealmApiFactoryModule());
		initRealm();
    }

	protected void initRealm() {
		RealmInstance realmInstance = RealmInstance.getDefaultInstance();
		// Unlike ApiFactoryApplication, the transaction body is a shared singleton, not an
		// anonymous delete.
		realmInstance.executeTransactionAsync(
				ApiFactoryMultidexInstaller.getInstance(),
				ApiFactoryMultidexStart.create(realmInstance),
                ApiFactoryMultidexErrorHandler.create(realmInstance));
	}

	/**
	 * The instance is left open here; releaseRealm is the helper that closes it.
	 */
	public static void clearRealm(RealmInstance realmInstance) {
		removeModelClass(realmInstance);
	}

	public static void releaseRealmOnError(RealmInstance realmInstance, Throwable throwable) {
		logAndCloseRealm(realmInstance, throwable);
	}

	public static void releaseRealm(RealmInstance realmInstance) {
		closeRealm(realmInstance);
	}

	private static void logAndCloseRealm(RealmInstance realmInstance, Throwable throwable) {
		// Uses the same log tag as ApiFactoryApplication, AppConfiguration's simple name.
		Log.e(AppConfiguration.class.getSimpleName(), String.valueOf(throwable.getMessage()));
		closeRealm(realmInstance);
	}

	private static void removeModelClass(RealmInstance realmInstance) {
		realmInstance.delete(SyncJob.class);
	}

	private static void closeRealm(RealmInstance realm) {
		realm.close();
	}
}
