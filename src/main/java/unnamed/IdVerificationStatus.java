/*
 * Outcome states of an ID check: approved, several denial reasons, unreadable, nothing uploaded,
 * or unknown.
 */
package unnamed;

public enum IdVerificationStatus {
    APPROVED_VERIFIED,
    DENIED_FRAUD,
    DENIED_UNSUPPORTED_ID_TYPE1,
    DENIED_UNSUPPORTED_ID_COUNTRY1,
    ERROR_NOT_READABLE_ID,
    NO_ID_UPLOADED,
    UNKNOWN
}
