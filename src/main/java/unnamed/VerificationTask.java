/*
 * Holds a verification task's type and the status of its data, both as public mutable fields with
 * UNKNOWN members available.
 */
package unnamed;

public class VerificationTask {

    public enum VerificationType {
        PASSPORT_VERIFICATION,
        BANK_ACCOUNT_VERIFICATION,
        UNKNOWN
    }

    public enum DataStatus {
        AWAITING_DATA,
        INVALID_DATA,
        FAILED,
        NO_DATA_NEEDED,
        UNKNOWN
    }

    public VerificationTask.VerificationType verificationType;

    public DataStatus dataStatus;
}
