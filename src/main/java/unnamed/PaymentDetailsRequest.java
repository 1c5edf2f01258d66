package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The drop-in's action result, sent on as payment details.
 */
public final class PaymentDetailsRequest {
    @SerializedName("details")
    public Map<String, Object> details = null;
    @SerializedName("paymentData")
    public String paymentData = null;
}
