/*
 * Gson model of the spot service's status string and a distance that may be null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SpotServiceInfo {
    @SerializedName("status")
    public String status;
    @SerializedName("distance")
    public Double distance;

    public SpotServiceInfo() {
    }
}
