package unnamed;

import java.io.IOException;

/**
 * Forwards every request to ApiClient.addAuthHeaders so that header building stays in one place.
 */
final class AuthHeaderInterceptor implements aei {
    private final ApiClient client;

    private AuthHeaderInterceptor(ApiClient client2) {
        this.client = client2;
    }

    public static aei create(ApiClient client2) {
        return new AuthHeaderInterceptor(client2);
    }

    @Override
    public aeq a(aei.a chain) throws IOException {
        return this.client.addAuthHeaders(chain);
    }
}
