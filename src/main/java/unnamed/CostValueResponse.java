package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A price rate as the payment backend sends it: amount and currency as text, with the period it
 * applies to.
 */
public final class CostValueResponse {
    @SerializedName("amount")
    public String amount = null;
    @SerializedName("currency")
    public String currency = null;
    @SerializedName("from")
    public String from = null;
    @SerializedName("to")
    public String to = null;
}
