package unnamed;

public class RefreshRequest {

    /**
     * Serialised as "refresh_token" in the body of the refresh request.
     */
    @rb(a = "refresh_token") private final String refreshToken;

    public RefreshRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

}
