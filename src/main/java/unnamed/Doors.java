/*
 * Holds nullable door and lock flags that Gson reads from JSON, with value equality and a
 * multi-line debug string. Each flag is a boxed Boolean, so a key absent from the JSON stays null,
 * which is distinct from false. equals, hashCode and toString all walk the same seven fields in
 * the same order, so a new field must be added to all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

public final class Doors {
  @SerializedName("allClosed")
  public Boolean allClosed = null;
  
  @SerializedName("leftOpen")
  public Boolean leftOpen = null;
  
  @SerializedName("locked")
  public Boolean locked = null;
  
  @SerializedName("rearLeftOpen")
  public Boolean rearLeftOpen = null;
  
  @SerializedName("rearRightOpen")
  public Boolean rearRightOpen = null;
  
  @SerializedName("rightOpen")
  public Boolean rightOpen = null;
  
  @SerializedName("trunkOpen")
  public Boolean trunkOpen = null;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // Doors, which keeps equals symmetric; two null flags compare equal through EqualityUtils.
    if (other != null && getClass() == other.getClass()) {
      Doors doors = (Doors)other;
      return (EqualityUtils.areEqual(this.allClosed, doors.allClosed) && 
        EqualityUtils.areEqual(this.leftOpen, doors.leftOpen) && 
        EqualityUtils.areEqual(this.locked, doors.locked) && 
        EqualityUtils.areEqual(this.rearLeftOpen, doors.rearLeftOpen) && 
        EqualityUtils.areEqual(this.rearRightOpen, doors.rearRightOpen) && 
        EqualityUtils.areEqual(this.rightOpen, doors.rightOpen) && 
        EqualityUtils.areEqual(this.trunkOpen, doors.trunkOpen));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Arrays.hashCode folds the seven fields with multiplier 31 and counts a null as 0, so objects
    // that are equal under equals always hash alike.
    return Arrays.hashCode(new Object[] { this.allClosed, this.leftOpen, this.locked, this.rearLeftOpen, this.rearRightOpen, this.rightOpen, this.trunkOpen });
  }
  
  @Override
  public final String toString() {
    // Output starts with the header line, then gives one four-space-indented line per field and
    // ends with a lone closing brace; an all-null instance prints each flag as null.
    StringBuilder stringBuilder = (new StringBuilder()).append("class DoorsDto {\n    allClosed: ").append(indented(this.allClosed));
    stringBuilder = stringBuilder.append("\n    leftOpen: ").append(indented(this.leftOpen));
    stringBuilder = stringBuilder.append("\n    locked: ").append(indented(this.locked));
    stringBuilder = stringBuilder.append("\n    rearLeftOpen: ").append(indented(this.rearLeftOpen));
    stringBuilder = stringBuilder.append("\n    rearRightOpen: ").append(indented(this.rearRightOpen));
    stringBuilder = stringBuilder.append("\n    rightOpen: ").append(indented(this.rightOpen));
    stringBuilder = stringBuilder.append("\n    trunkOpen: ").append(indented(this.trunkOpen));
    stringBuilder.append("\n}");
    return stringBuilder.toString();
  }
  
  // Indents every line after the first so nested values line up; null prints as "null".
  private static String indented(Object value) {
    return (value == null) ? "null" : value.toString().replace("\n", "\n    ");
  }
}
