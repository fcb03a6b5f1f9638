/*
 * Hands out the stored access token and refreshes it through the API when it is not marked fresh.
 * ApiClient's interceptors drive it: getAccessToken is called while headers are added, and
 * setHasFreshToken(false) after a 401. All three methods share one monitor, so concurrent requests
 * wait for a single refresh instead of each starting their own.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import retrofit2.Response;

import java.io.IOException;

public class AuthManager {

    private static final String TAG = AuthManager.class.getName();

    private final ApiService service;
    private final TokenStore tokenStore;
    /**
     * Starts false, so the first token request after construction refreshes whenever a stored
     * access token exists.
     */
    private boolean hasFreshToken;

    public AuthManager(ApiService service, TokenStore tokenStore) {
        this.service = service;
        this.tokenStore = tokenStore;
    }

    synchronized String getAccessToken() {
        AuthResponse response = tokenStore.getAuthResponse();
        String accessToken;
        // An empty or missing access token returns null without a refresh, so requests go out with
        // no bearer header.
        if (TextUtils.isEmpty(response.getAccessToken())) {
            accessToken = null;
        }
        else if (hasFreshToken) {
            accessToken = response.getAccessToken();
        } else {
            RefreshRequest request = new RefreshRequest(response.getRefreshToken());
            Response<AuthResponse> refreshCall;
            try {
                // The refresh path contains /auth/, so its own request passes the header
                // interceptor without calling back into this method.
                refreshCall = service.refreshToken(ApiClient.basicAuthCredentials(), request).execute();
                if (refreshCall.isSuccessful()) {
                    AuthResponse refreshResponse = refreshCall.body();
                    saveToken(refreshResponse);
                    accessToken = refreshResponse.getAccessToken();
                } else {
                    Log.e(TAG, refreshCall.errorBody().string());
                    accessToken = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                accessToken = null;
            }
        }
        return accessToken;
    }

    public synchronized void saveToken(AuthResponse response) {
        tokenStore.saveAuthResponse(response);
        hasFreshToken = true;
    }

    public synchronized void setHasFreshToken(boolean hasFreshToken) {
        this.hasFreshToken = hasFreshToken;
    }

}
