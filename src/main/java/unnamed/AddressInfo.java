package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Find-my-car state: the distance from the phone to the parked car in metres.
 */
public class AddressInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("distance")
    public Double distance;
}
