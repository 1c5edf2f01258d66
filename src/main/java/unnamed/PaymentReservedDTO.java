package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A payment was reserved for a rental of the owner's car.
 */
public class PaymentReservedDTO extends BaseNotification {

    @SerializedName("rentalId")
    private String rentalId = null;

    public final String getRentalId() {
        return this.rentalId;
    }
}
