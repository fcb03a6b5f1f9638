/*
 * Body of the token refresh call, which Gson serializes as refresh_token.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RefreshRequest {

    @SerializedName("refresh_token") private final String refreshToken;

    public RefreshRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

}
