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
}
