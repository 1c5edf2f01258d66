package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The geo block of a vehicle status: two optional values.
 */
public class ProfileExtra {
    @SerializedName("valueA")
    public Double valueA;

    @SerializedName("valueB")
    public Double valueB;
}
