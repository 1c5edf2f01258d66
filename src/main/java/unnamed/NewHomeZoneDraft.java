/*
 * Gson request body for creating a zone, with all five fields private and no accessors, so values
 * are set and read only by reflection. equals, hashCode and toString cover every field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Данные для создания зоны
 */
public final class NewHomeZoneDraft   {
  
  
  /**
   * The default title survives when the JSON has no title, since the initialiser runs in the
   * no-argument constructor.
   */
  @SerializedName(value = "title")
  
  private String title = "Default home zone";
  @SerializedName(value = "isDefault")

  private Boolean isDefault = null;
  @SerializedName(value = "isActive")

  private Boolean isActive = null;
  @SerializedName(value = "radius")

  private Integer radius = null;
  /**
   * A nested coordinates object, compared in equals through its own equals method.
   */
  @SerializedName(value = "geoData")

  private Coordinates geoData = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means a NewHomeZoneDraft never equals a NewHomeZoneOption or
    // NewHomeZoneRequest holding the same values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewHomeZoneDraft NewHomezone1 = (NewHomeZoneDraft) o;
    return Objects.equals(title, NewHomezone1.title)
        &&Objects.equals(isDefault, NewHomezone1.isDefault)
        &&Objects.equals(isActive, NewHomezone1.isActive)
        &&Objects.equals(radius, NewHomezone1.radius)
        &&Objects.equals(geoData, NewHomezone1.geoData);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(title, isDefault, isActive, radius, geoData);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class NewHomezone1 {\n");
    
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
    // Each line break gains four spaces after it, for example "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
