package unnamed;

import java.io.IOException;

/**
 * Forwards every request to ApiClient.retryOnUnauthorized; this interceptor holds no retry state
 * of its own.
 */
final class RetryInterceptor implements aei {
    private final ApiClient client;

    private RetryInterceptor(ApiClient client2) {
        this.client = client2;
    }

    public static aei create(ApiClient client2) {
        return new RetryInterceptor(client2);
    }

    @Override
    public aeq a(aei.a chain) throws IOException {
        return this.client.retryOnUnauthorized(chain);
    }
}
