package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Token pair read from auth replies and stored by TokenStore; Gson fills both fields by their
 * snake_case names.
 */
public class AuthResponse {

    @SerializedName("access_token") private String accessToken;
    @SerializedName("refresh_token") private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
