package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChargeService {
    /**
     * Starts as an empty list, so it is non-null unless overwritten.
     */
    @eix(a = "chargingStations")
    public List<ChargingStation> stations = new ArrayList<>();

    public ChargeService() {
    }
}
