/*
 * Gson model of a user's license entry with value semantics: equals, hashCode and toString all
 * span userId, licenseNumber and issuedAt in that order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class UserLicense {

    /**
     * Private with no getter here; it still takes part in equality and printing.
     */
    @SerializedName(value = "userId")
    private String userId = null;

    @SerializedName(value = "licenseNumber")
    public String licenseNumber = null;

    @SerializedName(value = "issuedAt")
    public String issuedAt = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLicense y = (UserLicense)o;
        // Every field must match; Objects.equals makes a pair of nulls count as a match.
        return Objects.equals(userId, y.userId) && Objects.equals(licenseNumber, y.licenseNumber) && Objects.equals(issuedAt, y.issuedAt);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(userId, licenseNumber, issuedAt);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class UserLicense {\n");

        builder.append("    userId: ").append(toIndentedString(userId)).append("\n");
        builder.append("    licenseNumber: ").append(toIndentedString(licenseNumber)).append("\n");
        builder.append("    issuedAt: ").append(toIndentedString(issuedAt)).append("\n");
        builder.append("}");
        return builder.toString();
    }


    /**
     * Null becomes "null"; newlines inside a value get a four-space indent after them.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


}
