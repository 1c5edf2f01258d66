package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Payment state of one rental after a reservation or capture request.
 */
public final class RentalPaymentStatusHolder {
    public enum PaymentStatus {
        RESERVED,
        CHARGED,
        REJECTED,
        FREE,
        NONE
    }

    @SerializedName("paymentStatus")
    public PaymentStatus paymentStatus = null;
}
