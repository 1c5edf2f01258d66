package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A geographic point with its accuracy in metres.
 */
public class Coordinates {
    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("accuracy")
    public Double accuracy;
}
