/*
 * Gson envelope whose "data" key holds one VehicleStatus; equality, hashing and printing defer to
 * it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class VehicleStatusResponse   {
  
  
  @SerializedName(value = "data")

  public VehicleStatus data = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleStatusResponse vehicleStatusResponse = (VehicleStatusResponse) o;
    // Two envelopes are equal exactly when their data are equal, including when both are null.
    return Objects.equals(data, vehicleStatusResponse.data);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(data);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse2009 {\n");
    
    // Null data prints as "null"; otherwise the nested block's line breaks gain four spaces of
    // indent.
    sb.append("    data: ").append(data == null ? "null" : data.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }


}
