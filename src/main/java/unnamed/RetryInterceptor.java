/*
 * Adapts ApiClient.retryOnUnauthorized to OkHttp's Interceptor interface; because buildClient adds
 * it second, it sees requests after the auth headers are set and resends them as they are.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

final class RetryInterceptor implements Interceptor {
    private final ApiClient client;

    private RetryInterceptor(ApiClient client2) {
        this.client = client2;
    }

    public static Interceptor create(ApiClient client2) {
        return new RetryInterceptor(client2);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return this.client.retryOnUnauthorized(chain);
    }
}
