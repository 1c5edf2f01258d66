/*
 * Gson model of the vehicle block in the dashboard summary. The nested Picture and Geo types hold
 * the picture URL and the position, and Connection and Doors are separate types.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle's last reported state as the dashboard summary gives it.
 */
public class VehicleDTO {

    @SerializedName("vin")
    public String vin;

    /**
     * Numbers and flags use boxed types, so a value missing from the response stays null instead
     * of reading as 0 or false. Check for null before unboxing.
     */
    @SerializedName("batteryLevel")
    public Double batteryLevel;

    @SerializedName("fuelLevel")
    public Double fuelLevel;

    @SerializedName("immobilizerEngaged")
    public Boolean immobilizerEngaged;

    @SerializedName("kchItems")
    public Integer kchItems;

    @SerializedName("mileage")
    public Integer mileage;

    @SerializedName("picture")
    public Picture picture;

    @SerializedName("remainingDistance")
    public Integer remainingDistance;

    @SerializedName("powerState")
    public String powerState;

    @SerializedName("connection")
    public Connection connection;

    @SerializedName("doors")
    public Doors doors;

    @SerializedName("geo")
    public Geo geo;

    public static class Picture {

        @SerializedName("url")
        public String url;
    }

    public static class Geo {

        @SerializedName("latitude")
        public Double latitude;

        @SerializedName("longitude")
        public Double longitude;
    }
}
