package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A payment started from the checkout drop-in: the chosen method and where to return afterwards.
 */
public final class PaymentMethodRequest {
    @SerializedName("paymentMethod")
    private PaymentMethodDetailsDTO paymentMethod;
    @SerializedName("returnUrl")
    private String returnUrl;

    public final void setPaymentMethod(PaymentMethodDetailsDTO paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
