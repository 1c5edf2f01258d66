package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a payment or details call: a further action for the drop-in, or the
 * result code when the payment is done.
 */
public final class PaymentMethodResponse {
    @SerializedName("action")
    private Object action;
    @SerializedName("resultCode")
    private String resultCode;

    public final Object getAction() {
        return this.action;
    }

    public final String getResultCode() {
        return this.resultCode;
    }
}
