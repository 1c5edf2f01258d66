/*
 * Gson model of a vehicle's current state, combining scalar readings with nested Doors, connection
 * and location objects and an untyped item list. Every field is boxed and defaults to null, so a
 * key absent from the JSON can be told apart from a zero or false reading. equals, hashCode and
 * toString traverse the fourteen fields in declaration order, and nested values print through
 * their own toString, re-indented.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public final class Vehicle2 {
  /**
   * Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are unequal.
   */
  @SerializedName("batteryLevel")
  public Float batteryLevel = null;
  
  @SerializedName("connection")
  public Connection connection = null;
  
  @SerializedName("doors")
  public Doors doors = null;
  
  @SerializedName("engineOn")
  public Boolean engineOn = null;
  
  /**
   * Integer readings compare by value through Integer.equals, so a missing level held as null
   * never equals 0.
   */
  @SerializedName("fuelLevel")
  public Integer fuelLevel = null;
  
  @SerializedName("geo")
  public ProfileExtra geo = null;
  
  @SerializedName("ignitionOn")
  public Boolean ignitionOn = null;
  
  @SerializedName("immobilizerEngaged")
  public Boolean immobilizerEngaged = null;
  
  @SerializedName("kchConnected")
  public Boolean kchConnected = null;
  
  /**
   * Untyped list compared through List.equals, which requires the same size and pairwise-equal
   * elements in the same order.
   */
  @SerializedName("kchItems")
  public List<Object> kchItems = null;
  
  @SerializedName("mileage")
  public Integer mileage = null;
  
  @SerializedName("powerState")
  public String powerState = null;
  
  @SerializedName("remainingDistance")
  public Integer remainingDistance = null;
  
  @SerializedName("vin")
  public String vin = null;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other != null && getClass() == other.getClass()) {
      Vehicle2 vehicle2 = (Vehicle2)other;
      // Doors equality recurses into its seven flags, and the chain stops at the first unequal
      // field.
      return (EqualityUtils.areEqual(this.batteryLevel, vehicle2.batteryLevel) && 
        EqualityUtils.areEqual(this.connection, vehicle2.connection) && 
        EqualityUtils.areEqual(this.doors, vehicle2.doors) && 
        EqualityUtils.areEqual(this.engineOn, vehicle2.engineOn) && 
        EqualityUtils.areEqual(this.fuelLevel, vehicle2.fuelLevel) && 
        EqualityUtils.areEqual(this.geo, vehicle2.geo) && 
        EqualityUtils.areEqual(this.ignitionOn, vehicle2.ignitionOn) && 
        EqualityUtils.areEqual(this.immobilizerEngaged, vehicle2.immobilizerEngaged) && 
        EqualityUtils.areEqual(this.kchConnected, vehicle2.kchConnected) && 
        EqualityUtils.areEqual(this.kchItems, vehicle2.kchItems) && 
        EqualityUtils.areEqual(this.mileage, vehicle2.mileage) && 
        EqualityUtils.areEqual(this.powerState, vehicle2.powerState) && 
        EqualityUtils.areEqual(this.remainingDistance, vehicle2.remainingDistance) && 
        EqualityUtils.areEqual(this.vin, vehicle2.vin));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Arrays.hashCode also calls hashCode on the nested objects and the list, so changing a nested
    // Doors after this object is placed in a hash set changes its hash.
    return Arrays.hashCode(new Object[] { this.batteryLevel, this.connection, this.doors, this.engineOn, this.fuelLevel, this.geo, this.ignitionOn, this.immobilizerEngaged, this.kchConnected, this.kchItems, this.mileage, this.powerState, this.remainingDistance, this.vin });
  }
  
  @Override
  public final String toString() {
    // Nested Doors output spans several lines, and indented pushes its inner lines four more
    // spaces so they sit under the doors label; a nested line that starts with four spaces ends up
    // starting with eight.
    StringBuilder stringBuilder = (new StringBuilder()).append("class VehicleDto {\n    batteryLevel: ").append(indented(this.batteryLevel));
    stringBuilder = stringBuilder.append("\n    connection: ").append(indented(this.connection));
    stringBuilder = stringBuilder.append("\n    doors: ").append(indented(this.doors));
    stringBuilder = stringBuilder.append("\n    engineOn: ").append(indented(this.engineOn));
    stringBuilder = stringBuilder.append("\n    fuelLevel: ").append(indented(this.fuelLevel));
    stringBuilder = stringBuilder.append("\n    geo: ").append(indented(this.geo));
    stringBuilder = stringBuilder.append("\n    ignitionOn: ").append(indented(this.ignitionOn));
    stringBuilder = stringBuilder.append("\n    immobilizerEngaged: ").append(indented(this.immobilizerEngaged));
    stringBuilder = stringBuilder.append("\n    kchConnected: ").append(indented(this.kchConnected));
    stringBuilder = stringBuilder.append("\n    kchItems: ").append(indented(this.kchItems));
    stringBuilder = stringBuilder.append("\n    mileage: ").append(indented(this.mileage));
    stringBuilder = stringBuilder.append("\n    powerState: ").append(indented(this.powerState));
    stringBuilder = stringBuilder.append("\n    remainingDistance: ").append(indented(this.remainingDistance));
    stringBuilder = stringBuilder.append("\n    vin: ").append(indented(this.vin));
    stringBuilder.append("\n}");
    return stringBuilder.toString();
  }
  
  // Indents every line after the first so nested values line up; null prints as "null".
  private static String indented(Object value) {
    return (value == null) ? "null" : value.toString().replace("\n", "\n    ");
  }
}
