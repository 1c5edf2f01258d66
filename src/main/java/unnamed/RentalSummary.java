/*
 * Gson model with counts of active rentals and pending orders; both counts are 0 when absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class RentalSummary {
    @SerializedName("activeRentalsCount")
    public int activeRentalsCount;
    @SerializedName("pendingOrdersCount")
    public int pendingOrdersCount;

    public RentalSummary() {
    }
}
