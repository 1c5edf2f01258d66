package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FuelService {
    /**
     * Starts as an empty list rather than null.
     */
    @eix(a = "fuelStations")
    public List<FuelStation2> fuelStations = new ArrayList<>();

    public FuelService() {
    }

    public List<FuelStation2> getFuelStations() {
        return this.fuelStations;
    }
}
