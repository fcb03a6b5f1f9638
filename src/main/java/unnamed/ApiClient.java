package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private AuthManager authManager;

    /**
     * Builds the HTTP client: the auth header interceptor is added before the retry interceptor,
     * and the two timeouts are 20 s and 30 s.
     */
    private ael buildClient() {
        return new ael.a()
                .a(createAuthHeaderInterceptor())
                .a(createRetryInterceptor())
                .a(20000L, TimeUnit.MILLISECONDS)
                .b(30000L, TimeUnit.MILLISECONDS)
                .a();
    }

    /**
     * Must be called before any request is sent, because addAuthHeaders reads authManager and
     * would otherwise fail on null.
     */
    public AuthManager createAuthManager(ApiService api, TokenStore tokenStore) {
        authManager = new AuthManager(api, tokenStore);
        return authManager;
    }

    public ApiService createService(String baseUrl) {
        // The JSON converter uses a custom adapter for StringModel and leaves out every field
        // declared by acc.
        final qh gson = new qi()
                .a(StringModel.class, new StringModelAdapter())
                .a(new qd() {
                    // Skips fields declared by acc itself
                    @Override
                    public boolean a(qe f) {
                        return f.a().equals(acc.class);
                    }
                    @Override
                    public boolean a(Class<?> clazz) {
                        return false;
                    }
                })
                .a();
        // Builds the service from the base URL, the client above and the JSON converter.
        return new aic.a()
                .a(baseUrl)
                .a(buildClient())
                .a(ail.a(gson))
                .a(aij.a())
                .a()
                .a(ApiService.class);
    }

    private aei createAuthHeaderInterceptor() {
        return AuthHeaderInterceptor.create(this);
    }

    /**
     * Requests whose path contains "auth" get neither a bearer token nor the form content type, so
     * login and refresh never ask for a token themselves.
     */
    final aeq addAuthHeaders(aei.a chain) throws IOException {
        aeo request = chain.a();
        aeo.a newRequestBuilder = request.e();
        String accessToken = null;
        if (!request.a().h().contains("auth")) {
            accessToken = this.authManager.getAccessToken();
        }
        // A missing or failed token leaves the request without an Authorization header; it is
        // still sent.
        if (accessToken != null) {
            newRequestBuilder.a("Authorization", "Bearer " + accessToken);
        }
        if (!request.a().h().contains("auth")) {
            newRequestBuilder.a("Content-Type", "application/x-www-form-urlencoded");
        }
        newRequestBuilder.a("Content-Accept", "*/*").a("X-Api-Factory-Application-Id", ApiConfig.getInstance().getClientId());
        // Rebuilds the request with its original method and body so that only the headers change.
        return chain.a(newRequestBuilder.a(request.b(), request.d()).a());
    }

    private aei createRetryInterceptor() {
        return RetryInterceptor.create(this);
    }

    // Repeats an unsuccessful request up to three times; a 401 marks the cached token as stale
    aeq retryOnUnauthorized(aei.a chain) throws IOException {
        aeq response;
        aeo request = chain.a();
        aeq response2 = chain.a(request);
        if (response2 == null) {
            response = null;
        } else {
            response = response2;
            int x = 0;
            // At most four attempts in total, one first call and three retries; the last response
            // is returned even if it failed.
            while (!response.c()) {
                if (x >= 3) {
                    break;
                }
                if (response.b() == 401) {
                    // Clearing the flag makes the next getAccessToken call refresh the token
                    // before the following attempt.
                    this.authManager.setHasFreshToken(false);
                }
                response = chain.a(request);
                x++;
            }
        }
        return response;
    }

    /**
     * Builds a Basic header from the configured credentials; flag 2 is Base64.NO_WRAP, which keeps
     * the value on one line.
     */
    public static String basicAuthCredentials() {
        return "Basic " + Base64.encodeToString(ApiConfig.getInstance().getCredentials().getBytes(), 2);
    }

}
