/*
 * Application base that builds the global ApiConfig from the subclass's AppConfiguration values
 * when the process starts. It then registers the Realm module and deletes every SyncJob record in
 * an asynchronous transaction. The static helpers close a given RealmInstance, and the error
 * variant logs the message first.
 */
package com.dravera.apifactory;

import android.app.Application;
import android.util.Log;

import unnamed.ApiConfig;
import unnamed.ApiFactoryErrorHandler;
import unnamed.ApiFactoryStart;
import unnamed.AppConfiguration;
import unnamed.RealmInstance;
import unnamed.SyncJob;

public abstract class ApiFactoryApplication extends Application implements AppConfiguration {

	@Override
	public void onCreate() {
		super.onCreate();
		// getApiKey supplies both the client secret and the key, and the application id serves as
		// the client id.
		new ApiConfig.Builder()
				.setClientId(getApplicationId())
				.setClientSecret(getApiKey())
				.setBaseUrl(getBaseUrl())
				.setKey(getApiKey())
				.setContext(getApplicationContext())
                .setAppModule(getAppModule())
				.build();
		// configure runs before initRealm, so the default instance is fetched only after the
		// module has been registered.
		configure(new RealmApiFactoryModule());
		initRealm();
	}

	protected void initRealm() {
		RealmInstance realm = RealmInstance.getDefaultInstance();

		// The delete runs as an asynchronous transaction, and the two callbacks passed after it
		// are built from the same instance.
		realm.executeTransactionAsync(new RealmInstance.Transaction() {
			@Override
			public void execute(RealmInstance realm) {
				realm.delete(SyncJob.class);
			}},
				ApiFactoryStart.create(realm),
                ApiFactoryErrorHandler.create(realm));
	}

	public static void releaseRealm(RealmInstance realm) {
		closeRealm(realm);
	}

	public static void releaseRealmOnError(RealmInstance realm, Throwable throwable) {
		logAndCloseRealm(realm, throwable);
	}

	private static void logAndCloseRealm(RealmInstance realm, Throwable throwable) {
		// The tag is AppConfiguration's simple name, and String.valueOf turns a null message into
		// the text "null" instead of passing null.
		Log.e(AppConfiguration.class.getSimpleName(), String.valueOf(throwable.getMessage()));
		closeRealm(realm);
	}

	private static void closeRealm(RealmInstance realm) {
		realm.close();
	}
}
