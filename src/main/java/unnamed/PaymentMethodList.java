package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment methods the checkout offers for a channel, kept as the backend sends them.
 */
public final class PaymentMethodList {
    @SerializedName("paymentMethods")
    public List<Object> paymentMethods = null;
}
