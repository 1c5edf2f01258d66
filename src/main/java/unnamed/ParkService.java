package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParkService {
    /**
     * Starts as an empty list rather than null.
     */
    @eix(a = "parkSpots")
    public List<ParkSpot> parkSpots = new ArrayList<>();

    public ParkService() {
    }
}
