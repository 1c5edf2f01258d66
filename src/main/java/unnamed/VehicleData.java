/*
 * Gson model of a vehicle's reported state: position as a Maps LatLng, remaining distance, battery
 * and fuel levels, mileage, nested door and connection objects, picture URL, power state,
 * immobilizer flag and kchItems count. Boxed fields stay null when the JSON omits them, while int
 * and boolean fields keep 0 and false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.android.gms.maps.model.LatLng;

public final class VehicleData {
    @SerializedName("vin")
    public String vin;
    @SerializedName("location")
    public LatLng location;
    @SerializedName("remainingDistance")
    public int remainingDistance;
    @SerializedName("batteryLevel")
    public Double batteryLevel;
    @SerializedName("fuelLevel")
    public Float fuelLevel;
    @SerializedName("mileage")
    public int mileage;
    @SerializedName("doors")
    public DoorsState doors;
    @SerializedName("connection")
    public ConnectionState connection;
    @SerializedName("pictureUrl")
    public String pictureUrl;
    @SerializedName("powerState")
    public String powerState;
    @SerializedName("immobilizerEngaged")
    public boolean immobilizerEngaged;
    @SerializedName("kchItems")
    public Integer kchItems;

    public VehicleData() {
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    /**
     * Returns false when doors is null, so a false result may mean the door state is unknown
     * rather than that the doors are unlocked.
     */
    public boolean isLocked() {
        return this.doors != null && this.doors.locked;
    }
}
