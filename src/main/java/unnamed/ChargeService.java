/*
 * Gson model holding charging stations from the chargingStations key. The list starts empty, so a
 * missing key leaves an empty list rather than null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ChargeService {
    @SerializedName("chargingStations")
    public List<ChargingStation> stations = new ArrayList<>();

    public ChargeService() {
    }
}
