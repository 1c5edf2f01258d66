/*
 * Gson model of one rental order: identifiers, vehicle VIN, timestamps kept as raw strings, a
 * two-value status and a payment flag. The nested status enum carries its own adapter, which maps
 * JSON strings to constants. equals, hashCode and toString all cover all twelve fields, including
 * the two private ones.
 */
package unnamed;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

public final class RentalOrder   {
  
  
  /**
   * The annotation makes Gson use the nested adapter wherever this enum appears, instead of its
   * default enum handling.
   */
  @JsonAdapter(RentalOrderStatus.RentalOrderStatusAdapter.class)
  public enum RentalOrderStatus {
    ACTIVE("ACTIVE"),
    ENDED("ENDED");

    /**
     * Holds the JSON spelling; here it equals the constant name, but fromValue matches on this
     * field, not on name().
     */
    private String value;

    RentalOrderStatus(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }

    @Override
    public final String toString() {
      return String.valueOf(value);
    }

    public static final class RentalOrderStatusAdapter extends TypeAdapter<Object> {

      @Override
      public final void write(JsonWriter out, Object obj) throws IOException {
        // Writes the stored string, so ENDED goes out as "ENDED".
        out.value(((RentalOrderStatus) obj).getValue());
      }

      @Override
      public final Object read(JsonReader in) throws IOException {
        // An unknown string such as "PAUSED" yields null rather than an exception, which leaves
        // status null.
        return RentalOrderStatus.fromValue(String.valueOf(in.nextString()));
      }
      
    }
    
    public static RentalOrderStatus fromValue(String v) {
      for (RentalOrderStatus b : RentalOrderStatus.values()) {
        // The match is case-sensitive: "active" matches nothing, and the method returns null.
        if (String.valueOf(b.value).equals(v)) {
          return b;
        }
      }
      return null;
    }
  }
  @SerializedName("orderId")

  public String orderId = null;
  @SerializedName("drivingLicense")

  public Boolean drivingLicense = null;
  @SerializedName("id")

  public UUID id = null;
  @SerializedName("vin")

  public String vin = null;
  /**
   * Timestamps stay as unparsed strings, so comparing or ordering them is left to callers.
   */
  @SerializedName("createdAt")

  public String createdAt = null;
  @SerializedName("updatedAt")

  public String updatedAt = null;
  @SerializedName("startedAt")

  public String startedAt = null;
  @SerializedName("endedAt")

  public String endedAt = null;
  @SerializedName("userId")

  public String userId = null;
  /**
   * Private with no accessor here; only Gson reads or writes it, through reflection.
   */
  @SerializedName("ownerId")
  
  private String ownerId = null;
  /**
   * Null when the JSON status was missing or unrecognised.
   */
  @SerializedName("status")

  public RentalOrderStatus status = null;
  /**
   * Likewise private, yet it still takes part in equals, hashCode and toString.
   */
  @SerializedName("isPaid")
  
  private Boolean isPaid = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RentalOrder rentalOrder = (RentalOrder) o;
    // Every field must match, the private ones included; hashCode hashes the same twelve values,
    // so equal orders share a hash.
    return Objects.equals(orderId, rentalOrder.orderId)
        &&Objects.equals(drivingLicense, rentalOrder.drivingLicense)
        &&Objects.equals(id, rentalOrder.id)
        &&Objects.equals(vin, rentalOrder.vin)
        &&Objects.equals(createdAt, rentalOrder.createdAt)
        &&Objects.equals(updatedAt, rentalOrder.updatedAt)
        &&Objects.equals(startedAt, rentalOrder.startedAt)
        &&Objects.equals(endedAt, rentalOrder.endedAt)
        &&Objects.equals(userId, rentalOrder.userId)
        &&Objects.equals(ownerId, rentalOrder.ownerId)
        &&Objects.equals(status, rentalOrder.status)
        &&Objects.equals(isPaid, rentalOrder.isPaid);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(orderId, drivingLicense, id, vin, createdAt, updatedAt, startedAt, endedAt, userId, ownerId, status, isPaid);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse201Data {\n");
    
    sb.append("    orderId: ").append(formatValue(orderId)).append("\n");
    sb.append("    drivingLicense: ").append(formatValue(drivingLicense)).append("\n");
    sb.append("    id: ").append(formatValue(id)).append("\n");
    sb.append("    vin: ").append(formatValue(vin)).append("\n");
    sb.append("    createdAt: ").append(formatValue(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(formatValue(updatedAt)).append("\n");
    sb.append("    startedAt: ").append(formatValue(startedAt)).append("\n");
    sb.append("    endedAt: ").append(formatValue(endedAt)).append("\n");
    sb.append("    userId: ").append(formatValue(userId)).append("\n");
    sb.append("    ownerId: ").append(formatValue(ownerId)).append("\n");
    sb.append("    status: ").append(formatValue(status)).append("\n");
    sb.append("    isPaid: ").append(formatValue(isPaid)).append("\n");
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
    // Continuation lines are indented by four spaces, and null prints as the text "null".
    return o.toString().replace("\n", "\n    ");
  }

}
