package unnamed;

/**
 * Readings of the vehicle at the start of a rental: distances, tank level, the car's position when
 * it reports one, the parking position of its home zone, and its lock state and fuel level.
 */
public final class RentalVehicleStatus {
    public Integer electricDistance;
    public Integer distance;
    public Integer tankLevel;
    public boolean hasCarPosition;
    public double carLatitude;
    public double carLongitude;
    public double locationDetail;
    public boolean hasParkingPosition;
    public double parkingLatitude;
    public double parkingLongitude;
    public boolean locked;
    public Integer fuelLevel;
}
