/*
 * Models a verification status with a string form from toString, and parses strings back through
 * fromString.
 */
package unnamed;

public enum VerificationStatus {

    UNVERIFIED("UNVERIFIED"),
    PENDING("PENDING"),
    VERIFIED("VERIFIED"),
    REJECTED("REJECTED"),
    BLOCKED("BLOCKED"),
    UNKNOWN("UNKNOWN");

    private final String value;

    VerificationStatus(final String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }

    /**
     * Null, and any string that does not exactly match a case below, map to UNKNOWN instead of
     * throwing.
     */
    public static VerificationStatus fromString(String str) {
        // Checked first because a switch on a null String throws.
        if (str == null) {
            return UNKNOWN;
        }
        switch (str) {
            case "UNVERIFIED":
                return UNVERIFIED;
            case "PENDING":
                return PENDING;
            case "VERIFIED":
                return VERIFIED;
            case "REJECTED":
                return REJECTED;
            case "BLOCKED":
                return BLOCKED;
            default:
                return UNKNOWN;
        }
    }
}
