/*
 * Gson model listing fuel stations from the fuelStations key. The list starts empty, and the
 * getter returns that same stored list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FuelService {
    @SerializedName("fuelStations")
    public List<FuelStation> fuelStations = new ArrayList<>();

    public FuelService() {
    }

    public List<FuelStation> getFuelStations() {
        return this.fuelStations;
    }
}
