/*
 * Adapts ApiClient.addAuthHeaders to OkHttp's Interceptor interface, so the header logic and its
 * AuthManager stay in ApiClient; buildClient registers this interceptor first.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

final class AuthHeaderInterceptor implements Interceptor {
    private final ApiClient client;

    private AuthHeaderInterceptor(ApiClient client2) {
        this.client = client2;
    }

    public static Interceptor create(ApiClient client2) {
        return new AuthHeaderInterceptor(client2);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return this.client.addAuthHeaders(chain);
    }
}
