package unnamed;

/**
 * State of the rented car during an ongoing rental: its home zone (centre, radius as accuracy,
 * whether it is set and whether the car is parked inside), the car's position when it reports
 * one, and its lock state and battery level.
 */
public final class RentalStatus {
    public double latitude;
    public double longitude;
    public double accuracy;
    public boolean enabled;
    public boolean completed;
    public boolean hasCar;
    public double carLatitude;
    public double carLongitude;
    public double carAccuracy;
    public boolean unlocked;
    public int batteryLevel;
}
