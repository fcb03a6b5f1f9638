/*
 * Keeps the latest AuthResponse as JSON under one key in the private user_prefs preferences file,
 * which AuthManager reads on every token request.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class TokenStore {

    private final SharedPreferences prefs;

    @Inject
    public TokenStore(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public AuthResponse getAuthResponse() {
        // When nothing is saved, the JSON text {} is parsed instead.
        return JsonMapper.fromJson(prefs.getString("auth_response", "{}"), AuthResponse.class);
    }

    public void saveAuthResponse(AuthResponse response) {
        String json = JsonMapper.toJson(response);
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putString("auth_response", json).apply();
    }

}
