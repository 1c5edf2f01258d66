/*
 * Gson data holder for a JSON object whose only member is a "checks" array of ChecksDTO. equals,
 * hashCode and toString all derive from that one list, so two instances are equal exactly when
 * both lists are equal or both are null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class AccountHolderDTO {
    @SerializedName("checks")
    public List<ChecksDTO> checks = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final AccountHolderDTO that = (AccountHolderDTO) other;
        return Objects.equals(this.checks, that.checks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(checks);
    }

    @Override
    public final String toString() {
        return "class AccountHolderDTO {" + "\n" +
               "    checks: " + (checks == null ? "null" : checks.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }
}
