package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Update of the owner's bank account holder.
 */
public final class AccountHolderRequest {
    @SerializedName("holderName")
    public String holderName = null;
    @SerializedName("accountNumber")
    public String accountNumber = null;
}
