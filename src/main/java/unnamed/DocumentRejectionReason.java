/*
 * Lists the reasons a document can be rejected, each paired with the string that toString returns.
 * fromString maps such a string back to its constant, and returns UNKNOWN for null or any string
 * that has no exact, case-sensitive match.
 */
package unnamed;

public enum DocumentRejectionReason {

    MANIPULATED_DOCUMENT("MANIPULATED_DOCUMENT"),
    FRAUDSTER("FRAUDSTER"),
    FAKE("FAKE"),
    PHOTO_MISMATCH("PHOTO_MISMATCH"),
    MRZ_CHECK_FAILED("MRZ_CHECK_FAILED"),
    PUNCHED_DOCUMENT("PUNCHED_DOCUMENT"),
    CHIP_DATA_MANIPULATED("CHIP_DATA_MANIPULATED"),
    MISMATCH_PRINTED_BARCODE_DATA("MISMATCH_PRINTED_BARCODE_DATA"),
    PHOTOCOPY_BLACK_WHITE("PHOTOCOPY_BLACK_WHITE"),
    PHOTOCOPY_COLOR("PHOTOCOPY_COLOR"),
    DIGITAL_COPY("DIGITAL_COPY"),
    NOT_READABLE_DOCUMENT("NOT_READABLE_DOCUMENT"),
    NO_DOCUMENT("NO_DOCUMENT"),
    SAMPLE_DOCUMENT("SAMPLE_DOCUMENT"),
    MISSING_BACK("MISSING_BACK"),
    WRONG_DOCUMENT_PAGE("WRONG_DOCUMENT_PAGE"),
    MISSING_SIGNATURE("MISSING_SIGNATURE"),
    CAMERA_BLACK_WHITE("CAMERA_BLACK_WHITE"),
    DIFFERENT_PERSONS_SHOWN("DIFFERENT_PERSONS_SHOWN"),
    MANUAL_REJECTION("MANUAL_REJECTION"),
    /**
     * The value here is lowercase. fromString has no case for it and returns UNKNOWN only through
     * its default branch.
     */
    UNKNOWN("unknown");

    /**
     * The string returned by toString; for every constant except UNKNOWN it equals the constant's
     * name.
     */
    private final String value;

    DocumentRejectionReason(final String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }

    public static DocumentRejectionReason fromString(String str) {
        // This check must come first, because a switch on a null String throws
        // NullPointerException.
        if (str == null) {
            return UNKNOWN;
        }
        // Matching is exact: "fake" or " FAKE" falls through to UNKNOWN rather than FAKE.
        switch (str) {
            case "MANIPULATED_DOCUMENT":
                return MANIPULATED_DOCUMENT;
            case "FRAUDSTER":
                return FRAUDSTER;
            case "FAKE":
                return FAKE;
            case "PHOTO_MISMATCH":
                return PHOTO_MISMATCH;
            case "MRZ_CHECK_FAILED":
                return MRZ_CHECK_FAILED;
            case "PUNCHED_DOCUMENT":
                return PUNCHED_DOCUMENT;
            case "CHIP_DATA_MANIPULATED":
                return CHIP_DATA_MANIPULATED;
            case "MISMATCH_PRINTED_BARCODE_DATA":
                return MISMATCH_PRINTED_BARCODE_DATA;
            case "PHOTOCOPY_BLACK_WHITE":
                return PHOTOCOPY_BLACK_WHITE;
            case "PHOTOCOPY_COLOR":
                return PHOTOCOPY_COLOR;
            case "DIGITAL_COPY":
                return DIGITAL_COPY;
            case "NOT_READABLE_DOCUMENT":
                return NOT_READABLE_DOCUMENT;
            case "NO_DOCUMENT":
                return NO_DOCUMENT;
            case "SAMPLE_DOCUMENT":
                return SAMPLE_DOCUMENT;
            case "MISSING_BACK":
                return MISSING_BACK;
            case "WRONG_DOCUMENT_PAGE":
                return WRONG_DOCUMENT_PAGE;
            case "MISSING_SIGNATURE":
                return MISSING_SIGNATURE;
            case "CAMERA_BLACK_WHITE":
                return CAMERA_BLACK_WHITE;
            case "DIFFERENT_PERSONS_SHOWN":
                return DIFFERENT_PERSONS_SHOWN;
            case "MANUAL_REJECTION":
                return MANUAL_REJECTION;
            default:
                return UNKNOWN;
        }
    }
}
