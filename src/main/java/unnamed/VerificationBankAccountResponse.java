/*
 * Gson-bound response holding only a "checks" list of ChecksDTO, with equality, hash and text form
 * based on that list. Because equals compares runtime classes, an AccountHolderDTO holding the
 * same list is not equal to this.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class VerificationBankAccountResponse {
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
        final VerificationBankAccountResponse that = (VerificationBankAccountResponse) other;
        return Objects.equals(this.checks, that.checks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(checks);
    }

    @Override
    public final String toString() {
        return "class BankAccountsDTO {" + "\n" +
               "    checks: " + (checks == null ? "null" : checks.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }
}
