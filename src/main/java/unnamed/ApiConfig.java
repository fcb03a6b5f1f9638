/*
 * Holds the client id, secret, key, base URL, Android context and AppModule used for API access,
 * and publishes them as one static shared config. Each Builder setter stores a value and returns
 * the builder, so calls can be chained. build() copies the values into a new ApiConfig, derives
 * the credentials string and replaces the static instance. getInstance() returns null until
 * build() has run, and after that it returns whichever config was built last.
 */
package unnamed;

import android.content.Context;

public class ApiConfig {

    private String clientId;
    private String clientSecret;
    private String key;
    private String baseUrl;
    private String credentials;
    private Context context;
    private AppModule appModule;

    public String getClientId() {
        return clientId;
    }

    public String getCredentials() {
        return credentials;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Context getContext() {
        return context;
    }

    public AppModule getAppModule() {
        return appModule;
    }

    /**
     * Set only by Builder.build(), and stays null until the first build.
     */
    private static ApiConfig instance;
    public static ApiConfig getInstance() {
        return instance;
    }

    public static class Builder {

        private String clientId;
        private String clientSecret;
        private String key;
        private String baseUrl;
        private Context context;
        private AppModule appModule;

        public Builder() {}

        public Builder setContext(Context context) {
            this.context = context;

            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;

            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;

            return this;
        }

        public Builder setKey(String key) {
            this.key = key;

            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;

            return this;
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = appModule;

            return this;
        }

        // Builds the config and stores it as the shared instance.
        public ApiConfig build() {
            // Each call makes a new object, so references taken earlier from getInstance() keep
            // the old values.
            instance = new ApiConfig();

            instance.context = context;
            instance.clientId = clientId;
            instance.clientSecret = clientSecret;
            instance.key = key;
            instance.baseUrl = baseUrl;
            // Joins id and secret with a colon: id "abc" and secret "xyz" give "abc:xyz". An unset
            // value shows up as the text "null", so an unset secret gives "abc:null".
            instance.credentials = clientId + ":" + clientSecret;
            instance.appModule = appModule;

            return instance;
        }
    }
}
