/*
 * Gson envelope whose single "data" key carries one HomeZone; equality, hashing and printing all
 * delegate to that zone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class HomeZoneResponse   {
  
  
  @SerializedName(value = "data")

  public HomeZone data = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeZoneResponse homeZoneResponse = (HomeZoneResponse) o;
    return Objects.equals(data, homeZoneResponse.data);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(data);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse2008 {\n");
    
    // The zone's own multi-line text gains four spaces after each line break so that it nests
    // under the "data:" label.
    sb.append("    data: ").append(data == null ? "null" : data.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }


}
