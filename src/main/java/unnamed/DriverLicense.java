/*
 * Gson model of a driver license record with value semantics: equals and hashCode cover all six
 * fields, and toString prints each on its own line. The "id" key is parsed into a UUID by Gson,
 * while the timestamps stay as raw strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public final class DriverLicense {

    @SerializedName(value = "licenseNumber")
    public String licenseNumber = null;

    @SerializedName(value = "issuedAt")
    public String issuedAt = null;

    /**
     * Gson reads this through its UUID support, so an "id" string that is not in UUID form makes
     * parsing fail.
     */
    @SerializedName(value = "id")
    private UUID uuid = null;

    @SerializedName(value = "createdAt")
    private String createdAt = null;

    @SerializedName(value = "updatedAt")
    private String updatedAt = null;

    @SerializedName(value = "userId")
    private String userId = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes; with the class final this only rejects null and other types.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DriverLicense y = (DriverLicense)o;
        // Objects.equals counts two nulls as equal, so two fresh instances with no fields set
        // compare equal.
        return Objects.equals(licenseNumber, y.licenseNumber) && Objects.equals(issuedAt, y.issuedAt) && Objects.equals(uuid, y.uuid) && Objects.equals(createdAt, y.createdAt) && Objects.equals(updatedAt, y.updatedAt) && Objects.equals(userId, y.userId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(licenseNumber, issuedAt, uuid, createdAt, updatedAt, userId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class License1 {\n");

        builder.append("    licenseNumber: ").append(toIndentedString(licenseNumber)).append("\n");
        builder.append("    issuedAt: ").append(toIndentedString(issuedAt)).append("\n");
        builder.append("    id: ").append(toIndentedString(uuid)).append("\n");
        builder.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        builder.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        builder.append("    userId: ").append(toIndentedString(userId)).append("\n");
        builder.append("}");
        return builder.toString();
    }


    /**
     * Null prints as "null"; for other values each newline gains four spaces, so "a\nb" becomes
     * "a\n    b".
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


}
