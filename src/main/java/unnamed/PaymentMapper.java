/*
 * Converts service DTOs into app models. A flat list becomes FuelService stations, and grouped
 * park-spot DTOs are flattened into one ParkSpot list ordered by ascending distance, with
 * availability mapped onto the model's own enum.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaymentMapper {

    /**
     * Always returns a non-null FuelService with a non-null station list, which is empty when
     * source or its data is null. Only brand and distance are copied per item.
     */
    public static FuelService toAccountList(FuelServiceDTO source) {
        FuelService destination = new FuelService();
        ArrayList<FuelStation> fuelStations = new ArrayList<>();
        if (source != null && source.data != null) {
            for (AccountItem item : source.data) {
                FuelStation e = new FuelStation();
                e.brand = item.brand;
                e.distance = item.distance;
                fuelStations.add(e);
            }
        }
        destination.fuelStations = fuelStations;
        return destination;
    }

    /**
     * Flattens every group, then sorts once across all groups. Example: group A has distances 5
     * and 2 and group B has 5; the result is 2, 5 (A), 5 (B). If source or data is null, parkSpots
     * is not assigned and keeps the ParkService default.
     */
    public static ParkService toSortedItemList(ParkServiceDTO source) {
        ParkService destination = new ParkService();
        if (source != null && source.data != null) {
            ArrayList<ParkSpot> allItems = new ArrayList<>();
            for (ItemGroup itemGroup : source.data) {
                List<ParkSpot> spotList = toItemList(itemGroup);
                allItems.addAll(spotList);
            }
            // Collections.sort is stable, so spots with equal distance keep their group-then-item
            // order.
            Collections.sort(allItems, (spot1, spot2) -> compareByRank(spot1, spot2));
            destination.parkSpots = allItems;
        }
        return destination;
    }

    /**
     * Returns 1, -1 or 0 by comparing distance alone, giving ascending order; the name
     * notwithstanding, no other field is considered.
     */
    private static int compareByRank(ParkSpot s1, ParkSpot s2) {
        if (s1.distance > s2.distance) {
            return 1;
        } else if (s1.distance < s2.distance) {
            return -1;
        } else {
            return 0;
        }
    }

    private static List<ParkSpot> toItemList(ItemGroup source) {
        List<ParkSpot> destination = new ArrayList<>();
        // A null group yields an empty list, which adds nothing to the combined result.
        if (source != null) {
            for (ParkSpotDTO s : source.items) {
                ParkSpot spot = new ParkSpot();
                spot.id = s.id;
                spot.api = s.api;
                spot.distance = s.distance;
                // A missing availability, or any value other than LOW, MEDIUM or HIGH, stays
                // UNKNOWN because the switch has no other cases.
                ParkSpot.SpotAvailability spotAvailability = ParkSpot.SpotAvailability.UNKNOWN;
                if (s.availability != null) {
                    switch (s.availability) {
                        case LOW:
                            spotAvailability = ParkSpot.SpotAvailability.LOW;
                            break;
                        case MEDIUM:
                            spotAvailability = ParkSpot.SpotAvailability.MEDIUM;
                            break;
                        case HIGH:
                            spotAvailability = ParkSpot.SpotAvailability.HIGH;
                            break;
                    }
                }
                spot.availability = spotAvailability;
                spot.spotType = s.spotType;
                destination.add(spot);
            }
        }
        return destination;
    }
}
