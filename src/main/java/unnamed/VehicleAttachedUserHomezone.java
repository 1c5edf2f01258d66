/*
 * Gson model of a home zone attached to a vehicle user: title, default and active flags, radius
 * and geo data, with value equality and multi-line printing over all five.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class VehicleAttachedUserHomezone {

    /**
     * Starts as "Default home zone"; since the class has an implicit no-argument constructor, Gson
     * keeps this text when the key is absent.
     */
    @SerializedName(value = "title")
    private String title = "Default home zone";

    @SerializedName(value = "isDefault")
    public Boolean isDefault = null;

    @SerializedName(value = "isActive")
    public Boolean isActive = null;

    /**
     * Integer, so a zone without a radius holds null, which equals and toString both accept.
     */
    @SerializedName(value = "radius")
    public Integer radius = null;

    @SerializedName(value = "geoData")
    public Coordinates geoData = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VehicleAttachedUserHomezone y = (VehicleAttachedUserHomezone)o;
        // geoData is compared with Coordinates.equals, so zone equality depends on how that class
        // defines it.
        return Objects.equals(title, y.title) && Objects.equals(isDefault, y.isDefault) && Objects.equals(isActive, y.isActive) && Objects.equals(radius, y.radius) && Objects.equals(geoData, y.geoData);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, isDefault, isActive, radius, geoData);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class VehicleAttachedUserHomezone {\n");

        builder.append("    title: ").append(toIndentedString(title)).append("\n");
        builder.append("    isDefault: ").append(toIndentedString(isDefault)).append("\n");
        builder.append("    isActive: ").append(toIndentedString(isActive)).append("\n");
        builder.append("    radius: ").append(toIndentedString(radius)).append("\n");
        // A multi-line geoData text gets its later lines indented four spaces, nesting it under
        // this block.
        builder.append("    geoData: ").append(toIndentedString(geoData)).append("\n");
        builder.append("}");
        return builder.toString();
    }


    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


}
