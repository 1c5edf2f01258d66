package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Theft service state of the vehicle and the radius of its geofence in metres.
 */
public class VehicleInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("radius")
    public Integer radius;
}
