package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The id and token of an e-mail verification link.
 */
public class EmailVerification2 {
    @SerializedName("id")
    public String id;

    @SerializedName("token")
    public String token;
}
