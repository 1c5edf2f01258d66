package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model: the share user's notification preferences.
 */
public final class PreferencesResponse {
    @SerializedName(value = "preferences")
    public NotificationSettings2 preferences = null;
}
