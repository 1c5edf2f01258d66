package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The fuel level and mileage counters of a rental.
 */
public class RentalCounters {
    @SerializedName("fuelLevel")
    public Integer fuelLevel;

    @SerializedName("startMileage")
    public Integer startMileage;

    @SerializedName("endMileage")
    public Integer endMileage;
}
