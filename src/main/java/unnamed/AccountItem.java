package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A fuel station near the car.
 */
public class AccountItem {

    @SerializedName("brand")
    public String brand;

    @SerializedName("distance")
    public Double distance;
}
