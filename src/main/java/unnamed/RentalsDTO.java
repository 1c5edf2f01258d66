/*
 * Gson reads the count from its key; as an Integer it stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RentalsDTO {

    @SerializedName("activeRentalsCount")
    public Integer activeRentalsCount;
}
