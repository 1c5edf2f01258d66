package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One verification document upload: its kind and the image as Base64 text.
 */
public final class Document {
    @SerializedName("documentType")
    public String documentType = null;
    @SerializedName("content")
    public String content = null;
}
