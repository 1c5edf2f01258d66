/*
 * Gson model for fixed descriptive data about a vehicle: plate, two colours, brand, model and
 * engine, all as nullable strings. equals, hashCode and toString cover the six fields in the same
 * order, so adding a field means changing all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class ReturnsStaticVehicleInformation {
  /**
   * Absent keys keep these null defaults, and equals treats a null as matching only another null.
   */
  @SerializedName("plate")
  public String plate = null;
  
  @SerializedName("primaryColor")
  public String primaryColor = null;
  
  @SerializedName("secondaryColor")
  public String secondaryColor = null;
  
  @SerializedName("brand")
  public String brand = null;
  
  @SerializedName("model")
  public String model = null;
  
  @SerializedName("engine")
  public String engine = null;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    // An exact class match is required, so equality is symmetric and never extends to subclasses.
    if (other != null && getClass() == other.getClass()) {
      ReturnsStaticVehicleInformation vehicleInformation = (ReturnsStaticVehicleInformation)other;
      return (EqualityUtils.areEqual(this.plate, vehicleInformation.plate) && 
        EqualityUtils.areEqual(this.primaryColor, vehicleInformation.primaryColor) && 
        EqualityUtils.areEqual(this.secondaryColor, vehicleInformation.secondaryColor) && 
        EqualityUtils.areEqual(this.brand, vehicleInformation.brand) && 
        EqualityUtils.areEqual(this.model, vehicleInformation.model) && 
        EqualityUtils.areEqual(this.engine, vehicleInformation.engine));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Null fields count as 0 in Arrays.hashCode, which keeps hashes consistent with the
    // null-tolerant equals.
    return Arrays.hashCode(new Object[] { this.plate, this.primaryColor, this.secondaryColor, this.brand, this.model, this.engine });
  }
  
  @Override
  public final String toString() {
    // Every field prints on its own four-space-indented line; a null field prints as null, and
    // indented re-indents multi-line values.
    StringBuilder stringBuilder = (new StringBuilder()).append("class ReturnsStaticVehicleInformation {\n    plate: ").append(indented(this.plate));
    stringBuilder = stringBuilder.append("\n    primaryColor: ").append(indented(this.primaryColor));
    stringBuilder = stringBuilder.append("\n    secondaryColor: ").append(indented(this.secondaryColor));
    stringBuilder = stringBuilder.append("\n    brand: ").append(indented(this.brand));
    stringBuilder = stringBuilder.append("\n    model: ").append(indented(this.model));
    stringBuilder = stringBuilder.append("\n    engine: ").append(indented(this.engine));
    stringBuilder.append("\n}");
    return stringBuilder.toString();
  }
  
  // Indents every line after the first so nested values line up; null prints as "null".
  private static String indented(Object value) {
    return (value == null) ? "null" : value.toString().replace("\n", "\n    ");
  }
}
