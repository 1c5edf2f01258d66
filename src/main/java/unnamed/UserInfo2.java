package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment backend's view of the current user: payment-group membership and stored cards.
 */
public final class UserInfo2 {
    @SerializedName("inPaymentGroup")
    public boolean inPaymentGroup;
    @SerializedName("creditCards")
    public List<CreditCardDTO> creditCards = null;
}
