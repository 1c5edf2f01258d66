package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class VehicleData {
    @eix(a = "vin")
    public String vin;
    @eix(a = "location")
    public LatLng location;
    /**
     * remainingDistance and mileage are primitives that default to 0. batteryLevel, fuelLevel and
     * kchItems are boxed and may be null.
     */
    @eix(a = "remainingDistance")
    public int remainingDistance;
    @eix(a = "batteryLevel")
    public Double batteryLevel;
    @eix(a = "fuelLevel")
    public Float fuelLevel;
    @eix(a = "mileage")
    public int mileage;
    @eix(a = "doors")
    public DoorsState doors;
    @eix(a = "connection")
    public ConnectionState connection;
    @eix(a = "pictureUrl")
    public String pictureUrl;
    @eix(a = "powerState")
    public String powerState;
    @eix(a = "immobilizerEngaged")
    public boolean immobilizerEngaged;
    @eix(a = "kchItems")
    public Integer kchItems;

    public VehicleData() {
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    /**
     * A null doors object counts as unlocked, not as an error.
     */
    public boolean isLocked() {
        return this.doors != null && this.doors.locked;
    }
}
