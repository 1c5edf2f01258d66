/*
 * Gson model of a vehicle's current state: connection, position, levels and distances held as
 * BigDecimal, flags, and door state. All ten fields are public and nullable, and equals, hashCode
 * and toString cover each of them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Информация о текущем состоянии машины
 */
public final class VehicleStatus   {
  
  
  /**
   * A nested ConnectionStatus, whose own equals compares its single connected flag.
   */
  @SerializedName(value = "connection")

  public ConnectionStatus connection = null;
  @SerializedName(value = "geo")

  public ProfileExtra geo = null;
  /**
   * BigDecimal keeps the parsed decimal value exactly, with no rounding through double.
   */
  @SerializedName(value = "batteryLevel")

  public BigDecimal batteryLevel = null;
  @SerializedName(value = "fuelLevel")

  public BigDecimal fuelLevel = null;
  @SerializedName(value = "mileage")

  public BigDecimal mileage = null;
  /**
   * A nullable Boolean: null means the key was absent, which is distinct from false.
   */
  @SerializedName(value = "immobilizerEngaged")

  public Boolean immobilizerEngaged = null;
  @SerializedName(value = "doors")

  public Doors doors = null;
  @SerializedName(value = "remainingDistance")

  public BigDecimal remainingDistance = null;
  @SerializedName(value = "kchConnected")

  public Boolean kchConnected = null;
  /**
   * Nullable like the other numeric fields; no range is enforced here.
   */
  @SerializedName(value = "kchItems")

  public BigDecimal kchItems = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleStatus VehicleStatus = (VehicleStatus) o;
    // BigDecimal equality is scale-sensitive: a fuelLevel of 50.0 and one of 50.00 compare unequal
    // and hash differently.
    return Objects.equals(connection, VehicleStatus.connection)
        &&Objects.equals(geo, VehicleStatus.geo)
        &&Objects.equals(batteryLevel, VehicleStatus.batteryLevel)
        &&Objects.equals(fuelLevel, VehicleStatus.fuelLevel)
        &&Objects.equals(mileage, VehicleStatus.mileage)
        &&Objects.equals(immobilizerEngaged, VehicleStatus.immobilizerEngaged)
        &&Objects.equals(doors, VehicleStatus.doors)
        &&Objects.equals(remainingDistance, VehicleStatus.remainingDistance)
        &&Objects.equals(kchConnected, VehicleStatus.kchConnected)
        &&Objects.equals(kchItems, VehicleStatus.kchItems);
  }

  @Override
  public final int hashCode() {
    // Hashes the same ten fields as equals; BigDecimal's hashCode also depends on scale, which
    // matches the equality rule.
    return Objects.hash(connection, geo, batteryLevel, fuelLevel, mileage, immobilizerEngaged, doors, remainingDistance, kchConnected, kchItems);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse2009Data {\n");
    
    // formatValue indents the nested connection block so that its lines sit under the
    // "connection:" key.
    sb.append("    connection: ").append(formatValue(connection)).append("\n");
    sb.append("    geo: ").append(formatValue(geo)).append("\n");
    sb.append("    batteryLevel: ").append(formatValue(batteryLevel)).append("\n");
    sb.append("    fuelLevel: ").append(formatValue(fuelLevel)).append("\n");
    sb.append("    mileage: ").append(formatValue(mileage)).append("\n");
    sb.append("    immobilizerEngaged: ").append(formatValue(immobilizerEngaged)).append("\n");
    sb.append("    doors: ").append(formatValue(doors)).append("\n");
    sb.append("    remainingDistance: ").append(formatValue(remainingDistance)).append("\n");
    sb.append("    kchConnected: ").append(formatValue(kchConnected)).append("\n");
    sb.append("    kchItems: ").append(formatValue(kchItems)).append("\n");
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
    // Null fields print as "null"; in all others, each inner line break is followed by four
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
