package unnamed;

public class AuthResponse {

    /**
     * Maps the JSON field "access_token"; the value is null when the field is absent.
     */
    @rb(a = "access_token") private String accessToken;
    @rb(a = "refresh_token") private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
