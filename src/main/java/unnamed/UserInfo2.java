package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment backend's view of the current user: whether payment is enabled and required for them,
 * payment-group membership and stored cards.
 */
public final class UserInfo2 {
    @SerializedName("paymentEnabled")
    public boolean paymentEnabled;
    @SerializedName("paymentRequired")
    public boolean paymentRequired;
    @SerializedName("inPaymentGroup")
    public boolean inPaymentGroup;
    @SerializedName("creditCards")
    public List<CreditCardDTO> creditCards = null;
}
