/*
 * Persists the token response as JSON in private SharedPreferences, through one process-wide
 * instance. getToken deserializes the value with Gson, saveToken serializes and writes it, and
 * clearToken removes it, all under the same namespaced key.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import android.content.Context;
import android.content.SharedPreferences;

public final class SessionStore {
    private static SessionStore instance;
    private final Gson gson;
    private final SharedPreferences preferences;

    public static SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore(context);
        }
        return instance;
    }

    private SessionStore(Context context) {
        // Uses the application context so the shared instance holds no Activity. Mode 0 is
        // MODE_PRIVATE.
        this.preferences = context.getApplicationContext().getSharedPreferences("com.obvetix.rest.api", 0);
        this.gson = new Gson();
    }

    /**
     * Namespaces keys, e.g. "access_token" becomes "com.obvetix.rest.api.access_token".
     */
    private static String prefKey(String s) {
        return String.valueOf("com.obvetix.rest.api." + s);
    }

    public final TokenResponse getToken() {
        try {
            // Returns null when no token is stored, because Gson maps a null string to null, and
            // also when the stored JSON is malformed.
            return this.gson.fromJson(this.preferences.getString(prefKey("access_token"), null), TokenResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    final void saveToken(TokenResponse tokenResponse) {
        // apply() writes to disk in the background, but it updates the in-memory preferences right
        // away, so getToken sees the new value immediately.
        this.preferences.edit().putString(prefKey("access_token"), this.gson.toJson((Object) tokenResponse)).apply();
    }

    final void clearToken() {
        this.preferences.edit().remove(prefKey("access_token")).apply();
    }
}
