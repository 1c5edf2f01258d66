package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a VIN can be coupled to the customer: found, free, coupling by mileage possible, paired.
 */
public class CouplingPreconditions {
    @SerializedName("vinValid")
    public Boolean vinValid;

    @SerializedName("plateValid")
    public Boolean plateValid;

    @SerializedName("available")
    public Boolean available;

    @SerializedName("eligibleForMileageCheck")
    public Boolean eligibleForMileageCheck;

    @SerializedName("paired")
    public Boolean paired;
}
