/*
 * Gson body for creating a zone, with public fields set by the caller; it mirrors the other
 * zone-creation classes field for field. Equality, hashing and toString use all five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Данные для создания зоны
 */
public final class NewHomeZoneRequest   {
  
  
  /**
   * A caller who leaves title untouched sends "Default home zone" rather than omitting the key.
   */
  @SerializedName(value = "title")

  public String title = "Default home zone";
  @SerializedName(value = "isDefault")

  public Boolean isDefault = null;
  @SerializedName(value = "isActive")

  public Boolean isActive = null;
  /**
   * Not range-checked here; any integer, including zero or a negative one, is serialised
   * unchanged.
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
    // An exact class match is required, so a NewHomeZoneDraft with equal fields is still unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewHomeZoneRequest NewHomezone = (NewHomeZoneRequest) o;
    return Objects.equals(title, NewHomezone.title)
        &&Objects.equals(isDefault, NewHomezone.isDefault)
        &&Objects.equals(isActive, NewHomezone.isActive)
        &&Objects.equals(radius, NewHomezone.radius)
        &&Objects.equals(geoData, NewHomezone.geoData);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(title, isDefault, isActive, radius, geoData);
  }


  @Override
  public final String toString()  {
    // The header is a fixed literal, and each field is printed on its own indented line.
    final StringBuilder sb = new StringBuilder("class NewHomezone {\n");
    
    sb.append("    title: ").append(formatValue(title)).append("\n");
    sb.append("    isDefault: ").append(formatValue(isDefault)).append("\n");
    sb.append("    isActive: ").append(formatValue(isActive)).append("\n");
    sb.append("    radius: ").append(formatValue(radius)).append("\n");
    sb.append("    geoData: ").append(formatValue(geoData)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
