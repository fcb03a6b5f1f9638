/*
 * Dagger module that builds the shared networking and storage objects once, in its constructor,
 * and hands the same instances out through its provider methods. The TokenStore is created before
 * initApi because the AuthManager made there needs it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {

    protected final Context appContext;
    protected final Handler mainHandler;
    protected final TokenStore tokenStore;
    protected AuthManager authManager;
    protected ApiService api;

    /**
     * Keeps the application context rather than the one passed in, so the module never holds on to
     * an activity.
     */
    public AppModule(Context context, String baseUrl) {
        this.appContext = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        tokenStore = new TokenStore(appContext);
        initApi(baseUrl);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected void initApi(String baseUrl) {
        ApiClient apiClient = new ApiClient();
        api = apiClient.createService(baseUrl);
        authManager = apiClient.createAuthManager(api, tokenStore);
    }

    @Provides
    public Context provideContext() {
        return appContext;
    }

    @Provides
    public Resources provideResources() {
        return appContext.getResources();
    }

    @Provides @Named("main")
    public Handler provideMainHandler() {
        return mainHandler;
    }

    @Provides @Singleton
    public ApiService provideApi() {
        return api;
    }

    @Provides @Singleton
    public DataService provideDataService() {
        // Builds a new DataServiceImpl on each call; a single instance per component comes from
        // the ScopedProvider wrapping in DaggerAppComponent.
        return new DataServiceImpl(provideApi());
    }

    @Provides @Singleton
    public Repository provideRepository() {
        return new Repository();
    }

    @Provides @Singleton
    public TokenStore provideTokenStore() {
        return tokenStore;
    }

    @Provides @Singleton
    public AuthManager provideAuthManager() {
        return authManager;
    }

}
