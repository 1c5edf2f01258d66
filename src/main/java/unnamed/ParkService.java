/*
 * Gson model of park spots from the parkSpots key. The list starts empty, so a missing key leaves
 * an empty list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ParkService {
    @SerializedName("parkSpots")
    public List<ParkSpot> parkSpots = new ArrayList<>();

    public ParkService() {
    }
}
