/*
 * Gson model carrying one nullable email notification preference, compared, hashed and printed by
 * that flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PreferencesData {

    /**
     * A key absent from the JSON leaves null, which equals and toString treat as a distinct third
     * value.
     */
    @SerializedName(value = "emailNotifications")
    public Boolean emailNotifications = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(emailNotifications, ((PreferencesData)o).emailNotifications);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(emailNotifications);
    }

    @Override
    public final String toString() {
        // Prints "emailNotifications: true", "false" or "null" inside the class block.
        String emailNotifications = this.emailNotifications == null ? "null" : this.emailNotifications.toString().replace("\n", "\n    ");
        return "class PreferencesData {\n" + "    emailNotifications: " + emailNotifications + "\n" + "}";
    }

}
