/*
 * Gson model of one charging station, with the brand read from brandName and a distance that may
 * be null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ChargingStation {
    @SerializedName("brandName")
    public String brand;
    @SerializedName("distance")
    public Double distance;

    public ChargingStation() {
    }
}
