/*
 * Gson model of the notification sent when a payment is reserved for a rental: the rental id, a
 * date, the total price and the renting user. Each field stays null when its key is absent, and
 * the fields are read through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A payment was reserved for a rental of the owner's car.
 */
public class PaymentReservedDTO extends BaseNotification {

    @SerializedName("rentalId")
    private String rentalId = null;

    public final String getRentalId() {
        return this.rentalId;
    }

    @SerializedName("date")
    private Date date = null;

    @SerializedName("totalPrice")
    private CostValueResponse totalPrice = null;

    @SerializedName("user")
    private UserDTO user = null;

    public final Date getDate() {
        return this.date;
    }

    public final CostValueResponse getTotalPrice() {
        return this.totalPrice;
    }

    public final UserDTO getUser() {
        return this.user;
    }
}
