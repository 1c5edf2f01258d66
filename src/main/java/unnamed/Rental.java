/*
 * Gson fills each field from the JSON key named in its @SerializedName; every field starts null,
 * so a key missing from the response stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A finished rental as the payment backend reports it.
 */
public final class Rental {
    @SerializedName("duration")
    public Long duration = null;
    @SerializedName("fuelConsumption")
    public Long fuelConsumption = null;
    @SerializedName("mileage")
    public Long mileage = null;
    @SerializedName("totalPrice")
    public CostValueResponse totalPrice = null;
    @SerializedName("paymentStatus")
    public RentalPaymentStatusHolder.PaymentStatus paymentStatus = null;
}
