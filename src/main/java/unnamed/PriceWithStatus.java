package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A rental's total price together with its payment state.
 */
public final class PriceWithStatus {
    @SerializedName("price")
    public CostValueResponse price = null;
    @SerializedName("paymentStatus")
    public RentalPaymentStatusHolder.PaymentStatus paymentStatus = null;
}
