/*
 * Builds the Retrofit ApiService and the OkHttp client beneath it, and holds the AuthManager that
 * the client's interceptors consult. Every call passes first through addAuthHeaders, which asks
 * the AuthManager for a bearer token and sets headers, and then through retryOnUnauthorized, which
 * resends failing requests and clears the fresh-token flag on a 401. The AuthManager field is
 * shared state set by createAuthManager. Interceptors read it only when a request runs, so
 * createService may come first, as AppModule does, as long as no request is made before
 * createAuthManager.
 */
package unnamed;

import android.util.Base64;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Null until createAuthManager runs; both interceptors dereference it on every request.
     */
    private AuthManager authManager;

    /**
     * Application interceptors run in the order they are added, so the retry interceptor receives
     * requests that already carry the auth headers, and each of its resends reuses those headers
     * unchanged.
     */
    private OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(createAuthHeaderInterceptor())
                .addInterceptor(createRetryInterceptor())
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * A later call replaces the instance that both interceptors read.
     */
    public AuthManager createAuthManager(ApiService api, TokenStore tokenStore) {
        authManager = new AuthManager(api, tokenStore);
        return authManager;
    }

    public ApiService createService(String baseUrl) {
        // The JSON converter uses a custom adapter for StringModel and leaves out every field
        // declared by ManagedObjectChecker.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(StringModel.class, new StringModelAdapter())
                .setExclusionStrategies(new ExclusionStrategy() {
                    // Skips fields declared by ManagedObjectChecker itself
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // The declaring class must match exactly, so fields a subclass declares
                        // itself are still serialized; only those declared in ManagedObjectChecker
                        // are dropped.
                        return f.getDeclaringClass().equals(ManagedObjectChecker.class);
                    }
                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
        // Each call builds a new OkHttpClient through buildClient, so services created separately
        // do not share a connection pool.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private Interceptor createAuthHeaderInterceptor() {
        return AuthHeaderInterceptor.create(this);
    }

    /**
     * Requests under the auth/ path get neither a bearer token nor the form content type, so
     * login and refresh never ask for a token themselves.
     */
    final Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequestBuilder = request.newBuilder();
        String accessToken = null;
        // Example: with a base URL path of /v1/, auth/login resolves to /v1/auth/login, which
        // contains /auth/, so getAccessToken is not called; db/File resolves to /v1/db/File and
        // does ask for a token.
        if (!request.url().encodedPath().contains("/auth/")) {
            accessToken = this.authManager.getAccessToken();
        }
        // A null token, from the auth path or a failed refresh, leaves any Authorization header
        // already on the request in place, which is how login keeps its Basic header.
        if (accessToken != null) {
            newRequestBuilder.header("Authorization", "Bearer " + accessToken);
        }
        if (!request.url().encodedPath().contains("/auth/")) {
            newRequestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        }
        // header() replaces any earlier value of the same name, so each request carries exactly
        // one of each of these two headers.
        newRequestBuilder.header("Content-Accept", "*/*").header("X-Api-Factory-Application-Id", ApiConfig.getInstance().getClientId());
        // Rebuilding with the original method and body keeps the request otherwise as it came in.
        return chain.proceed(newRequestBuilder.method(request.method(), request.body()).build());
    }

    private Interceptor createRetryInterceptor() {
        return RetryInterceptor.create(this);
    }

    // Repeats an unsuccessful request up to three times; a 401 marks the cached token as stale
    Response retryOnUnauthorized(Interceptor.Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        Response response2 = chain.proceed(request);
        if (response2 == null) {
            response = null;
        } else {
            response = response2;
            int x = 0;
            // Trace: a 500 followed by a 200 closes the first response, resends once and returns
            // the 200; four failures in a row return the fourth response, left open for the
            // caller.
            while (!response.isSuccessful()) {
                if (x >= 3) {
                    break;
                }
                if (response.code() == 401) {
                    // Only the flag changes here; the next getAccessToken call sees it and
                    // refreshes before it returns a token.
                    this.authManager.setHasFreshToken(false);
                }
                // Closing before resending releases the failed response's body and connection.
                response.close();
                response = chain.proceed(request);
                x++;
            }
        }
        return response;
    }

    /**
     * Builds a Basic header from the configured credentials; Base64.NO_WRAP keeps
     * the value on one line.
     */
    public static String basicAuthCredentials() {
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return "Basic " + Base64.encodeToString(ApiConfig.getInstance().getCredentials().getBytes(), Base64.NO_WRAP);
    }

}
