/*
 * One park spot: its id, source api, distance, availability level and spot type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ParkSpotDTO {

    @SerializedName("id")
    public String id;

    @SerializedName("api")
    public String api;

    @SerializedName("distance")
    public Double distance;

    @SerializedName("availability")
    public Availability availability;

    @SerializedName("spotType")
    public String spotType;

    /**
     * Gson matches availability by constant name, LOW, MEDIUM or HIGH.
     */
    public enum Availability {
        LOW, MEDIUM, HIGH
    }
}
