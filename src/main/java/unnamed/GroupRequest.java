package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Creates or renames a payment group with its price rate.
 */
public final class GroupRequest {
    @SerializedName("groupName")
    public String groupName = null;
    @SerializedName("priceRate")
    public CostValueResponse priceRate = null;
}
