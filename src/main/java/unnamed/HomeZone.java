/*
 * Gson model of a stored home zone: title, flags, radius, centre coordinates, identifiers and
 * timestamps. isValid guards the coordinate getters, which dereference geoData directly, and
 * initialize supplies an empty Coordinates for a zone being built. equals, hashCode and toString
 * all cover the same nine fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

/**
 * Информация о зоне дома
 */
public final class HomeZone   {
  
  
  /**
   * Kept when the JSON omits title, because the field initialiser runs in the implicit no-argument
   * constructor that Gson uses.
   */
  @SerializedName(value = "title")

  public String title = "Default home zone";
  @SerializedName(value = "isDefault")

  public Boolean isDefault = null;
  @SerializedName(value = "isActive")

  public Boolean isActive = null;
  @SerializedName(value = "radius")

  public Integer radius = null;
  @SerializedName(value = "geoData")

  public Coordinates geoData = null;
  @SerializedName(value = "id")

  public UUID id = null;
  /**
   * Private with no accessor here, so it is filled and written only through Gson's reflective
   * field access.
   */
  @SerializedName(value = "userId")
  
  private String userId = null;
  @SerializedName(value = "createdAt")

  public String createdAt = null;
  @SerializedName(value = "updatedAt")

  public String updatedAt = null;

  /**
   * A zone counts once it has a centre.
   */
  public final boolean isValid() {
    // A geoData that is present but lacks either coordinate still fails this check.
    return geoData != null && geoData.latitude != null && geoData.longitude != null;
  }

  public final double getLatitude() {
    // Throws NullPointerException when geoData or its latitude is null, so check isValid first.
    return geoData.latitude;
  }

  public final double getLongitude() {
    // Same precondition as getLatitude: isValid must hold, or this throws NullPointerException.
    return geoData.longitude;
  }

  /**
   * Gives a new zone an empty centre to fill in.
   */
  public final void initialize() {
    // Replaces any existing centre, discarding coordinates set earlier.
    geoData = new Coordinates();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeZone HomeZone = (HomeZone) o;
    // Compares all nine fields; hashCode hashes the same set, which keeps the two consistent.
    return Objects.equals(title, HomeZone.title)
        &&Objects.equals(isDefault, HomeZone.isDefault)
        &&Objects.equals(isActive, HomeZone.isActive)
        &&Objects.equals(radius, HomeZone.radius)
        &&Objects.equals(geoData, HomeZone.geoData)
        &&Objects.equals(id, HomeZone.id)
        &&Objects.equals(userId, HomeZone.userId)
        &&Objects.equals(createdAt, HomeZone.createdAt)
        &&Objects.equals(updatedAt, HomeZone.updatedAt);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(title, isDefault, isActive, radius, geoData, id, userId, createdAt, updatedAt);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse2007Data {\n");
    
    sb.append("    title: ").append(formatValue(title)).append("\n");
    sb.append("    isDefault: ").append(formatValue(isDefault)).append("\n");
    sb.append("    isActive: ").append(formatValue(isActive)).append("\n");
    sb.append("    radius: ").append(formatValue(radius)).append("\n");
    sb.append("    geoData: ").append(formatValue(geoData)).append("\n");
    sb.append("    id: ").append(formatValue(id)).append("\n");
    sb.append("    userId: ").append(formatValue(userId)).append("\n");
    sb.append("    createdAt: ").append(formatValue(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(formatValue(updatedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Convert the given object to string with each line indented by 4 spaces
  * (except the first line).
  */
  private static String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    // For example, a value printing as "a\nb" becomes "a\n    b", so nested objects stay indented
    // inside this block.
    return o.toString().replace("\n", "\n    ");
  }

}
