/*
 * Gson model of the zone-creation fields, with public mutable fields that callers fill directly
 * before serialisation. Equality, hashing and the debug string use all five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Данные для создания зоны
 */
public final class NewHomeZoneOption   {
  
  
  /**
   * Starts as "Default home zone", so a caller who never sets title sends that value.
   */
  @SerializedName(value = "title")

  public String title = "Default home zone";
  @SerializedName(value = "isDefault")

  public Boolean isDefault = null;
  @SerializedName(value = "isActive")

  public Boolean isActive = null;
  @SerializedName(value = "radius")

  public Integer radius = null;
  /**
   * Null fields are left out when serialised with a default Gson instance, which skips nulls.
   */
  @SerializedName(value = "geoData")

  public Coordinates geoData = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check keeps instances of the other zone-creation classes unequal, even with
    // identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewHomeZoneOption NewHomezone2 = (NewHomeZoneOption) o;
    return Objects.equals(title, NewHomezone2.title)
        &&Objects.equals(isDefault, NewHomezone2.isDefault)
        &&Objects.equals(isActive, NewHomezone2.isActive)
        &&Objects.equals(radius, NewHomezone2.radius)
        &&Objects.equals(geoData, NewHomezone2.geoData);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(title, isDefault, isActive, radius, geoData);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class NewHomezone2 {\n");
    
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
    // A nested value printing "x\ny" becomes "x\n    y", which keeps it inside this block.
    return o.toString().replace("\n", "\n    ");
  }

}
