/*
 * Gson model for one terms document reference. Equality and hash both use documentId alone, so
 * they stay consistent for hash-based collections.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One terms document the customer accepts, sent by its id.
 */
public class TermsAndConditionsItemDocument {
    @SerializedName("documentId")
    public String documentId;

    @Override
    public boolean equals(Object other) {
        // instanceof also accepts subclasses, and two instances whose ids are both null are equal.
        return other instanceof TermsAndConditionsItemDocument
                && java.util.Objects.equals(documentId, ((TermsAndConditionsItemDocument) other).documentId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(documentId);
    }
}
