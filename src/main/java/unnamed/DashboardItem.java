package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A charging station near the car.
 */
public class DashboardItem {

    @SerializedName("brand")
    public String brand;

    @SerializedName("distance")
    public Double distance;
}
