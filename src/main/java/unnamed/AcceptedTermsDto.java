package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A terms-of-use document the customer accepted (or has to accept).
 */
public class AcceptedTermsDto {
    @SerializedName("key")
    public String key;

    @SerializedName("documentId")
    public String documentId;

    @SerializedName("acceptedDate")
    public String acceptedDate;

    /** Document name the terms screens match their rows against. */
    @SerializedName("name")
    public String name;

    /** Document type, e.g. "readyToShare". */
    @SerializedName("type")
    public String type;

    /** False when the customer still has to accept this version. */
    @SerializedName("accepted")
    public Boolean accepted;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Boolean getAccepted() {
        return accepted;
    }
}
