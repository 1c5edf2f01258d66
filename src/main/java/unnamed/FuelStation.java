/*
 * Gson model of one fuel station: brand from brandName, and a distance that stays null when the
 * JSON omits it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class FuelStation {
    @SerializedName("brandName")
    public String brand;
    @SerializedName("distance")
    public Double distance;

    public FuelStation() {
    }

    public Double getDistance() {
        return this.distance;
    }
}
