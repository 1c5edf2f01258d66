/*
 * Holds pendingOrdersCount; it is an Integer, so it stays null when absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OrdersDTO {

    @SerializedName("pendingOrdersCount")
    public Integer pendingOrdersCount;
}
