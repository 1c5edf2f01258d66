/*
 * Gson model for an order on a vehicle identified by VIN, with planned start and end times kept as
 * raw strings and an optional message. Equality, hashing and the debug string all cover the same
 * five fields, so they must be changed together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class NewOrder {
  @SerializedName("vin")
  public String vin = null;
  
  /**
   * Times stay as unparsed strings and equality compares their text, so two different renderings
   * of the same instant are unequal.
   */
  @SerializedName("plannedStartAt")
  public String plannedStartAt = null;
  
  @SerializedName("plannedEndAt")
  public String plannedEndAt = null;
  
  /**
   * Private with no accessor in this class, so it is reached only through Gson reflection and the
   * equals, hashCode and toString methods.
   */
  @SerializedName("isPassed")
  private Boolean isPassed = null;
  
  @SerializedName("message")
  public String message = null;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other != null && getClass() == other.getClass()) {
      NewOrder newOrder = (NewOrder)other;
      return (EqualityUtils.areEqual(this.vin, newOrder.vin) && 
        EqualityUtils.areEqual(this.plannedStartAt, newOrder.plannedStartAt) && 
        EqualityUtils.areEqual(this.plannedEndAt, newOrder.plannedEndAt) && 
        EqualityUtils.areEqual(this.isPassed, newOrder.isPassed) && 
        EqualityUtils.areEqual(this.message, newOrder.message));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Fields are listed in the same order as in equals, so equal orders get equal Arrays.hashCode
    // values.
    return Arrays.hashCode(new Object[] { this.vin, this.plannedStartAt, this.plannedEndAt, this.isPassed, this.message });
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = (new StringBuilder()).append("class NewOrder {\n    vin: ").append(indented(this.vin));
    stringBuilder = stringBuilder.append("\n    plannedStartAt: ").append(indented(this.plannedStartAt));
    stringBuilder = stringBuilder.append("\n    plannedEndAt: ").append(indented(this.plannedEndAt));
    stringBuilder = stringBuilder.append("\n    isPassed: ").append(indented(this.isPassed));
    stringBuilder = stringBuilder.append("\n    message: ").append(indented(this.message));
    stringBuilder.append("\n}");
    return stringBuilder.toString();
  }
  
  // Indents every line after the first so nested values line up; null prints as "null".
  private static String indented(Object value) {
    return (value == null) ? "null" : value.toString().replace("\n", "\n    ");
  }
}
