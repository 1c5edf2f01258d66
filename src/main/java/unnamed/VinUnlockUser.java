/*
 * Gson body carrying one Coordinates object under the JSON key "geoData", with equality, hashing
 * and printing based on it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class VinUnlockUser   {
  
  
  /**
   * Stays null unless a caller sets it, and a default Gson instance then omits the key when
   * serialising.
   */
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
    VinUnlockUser MyvehiclesvinunlockUser = (VinUnlockUser) o;
    // Relies on Coordinates.equals; two instances whose geoData is null compare equal.
    return Objects.equals(geoData, MyvehiclesvinunlockUser.geoData);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(geoData);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class MyvehiclesvinunlockUser {\n");
    
    sb.append("    geoData: ").append(geoData == null ? "null" : geoData.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
