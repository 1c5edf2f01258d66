package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle's state as the vehicle control screens poll it, plus the two flags that choose
 * the car marker's look on the map.
 */
public class ProfileDto {

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("immobilizerEngaged")
    public boolean immobilizerEngaged;

    @SerializedName("carLocationAvailable")
    public boolean carLocationAvailable;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("mileage")
    public Integer mileage;

    @SerializedName("fuelLevel")
    public Integer fuelLevel;

    @SerializedName("distanceRemaining")
    public Integer distanceRemaining;

    @SerializedName("batteryVoltage")
    public double batteryVoltage;

    @SerializedName("connected")
    public boolean connected;

    @SerializedName("kchAvailable")
    public boolean kchAvailable;

    @SerializedName("kch")
    public int kch;

    public boolean locationActive;

    public boolean homeZoneActive;
}
