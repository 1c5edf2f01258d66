/*
 * Gson model of an order's rental details: the same order fields as a rental order plus a nested
 * summary object, with a two-value status mapped through its own adapter. Timestamps are kept as
 * raw strings. equals, hashCode and toString cover all thirteen fields in one fixed order.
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

/**
 * Информация об аренде по заказу
 */
public final class RentalOrderDetails   {
  
  
  /**
   * Gson applies this adapter to every RentalStatus field, translating between the stored string
   * and the constant.
   */
  @JsonAdapter(RentalStatus.RentalStatusAdapter.class)
  public enum RentalStatus {
    ACTIVE("ACTIVE"),
    ENDED("ENDED");

    /**
     * fromValue compares against this string, so renaming a constant alone does not change its
     * JSON form.
     */
    private String value;

    RentalStatus(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }

    @Override
    public final String toString() {
      return String.valueOf(value);
    }

    public static final class RentalStatusAdapter extends TypeAdapter<Object> {

      @Override
      public final void write(JsonWriter out, Object obj) throws IOException {
        // Casts to RentalStatus, so passing any other type throws ClassCastException.
        out.value(((RentalStatus) obj).getValue());
      }

      @Override
      public final Object read(JsonReader in) throws IOException {
        // An unmatched string returns null, so an unexpected status does not make the whole parse
        // fail.
        return RentalStatus.fromValue(String.valueOf(in.nextString()));
      }
      
    }
    
    public static RentalStatus fromValue(String v) {
      for (RentalStatus b : RentalStatus.values()) {
        // An exact, case-sensitive match over both constants; "ended" returns null.
        if (String.valueOf(b.value).equals(v)) {
          return b;
        }
      }
      return null;
    }
  }
  /**
   * A nested object, compared and hashed through its own equals and hashCode.
   */
  @SerializedName("shortRentalSummary")
  public RentalCounters shortRentalSummary = null;
  @SerializedName("orderId")
  public String orderId = null;
  @SerializedName("drivingLicense")
  public Boolean drivingLicense = null;
  @SerializedName("id")
  public UUID id = null;
  @SerializedName("vin")
  public String vin = null;
  /**
   * Kept as the raw strings from the JSON, with no parsing or format validation.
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
   * Private with no accessor here, so Gson's reflective field access is the only way in or out.
   */
  @SerializedName("ownerId")
  private String ownerId = null;
  /**
   * Null when status was absent or was not one of the two known strings.
   */
  @SerializedName("status")
  public RentalStatus status = null;
  /**
   * Private as well, yet included in equality, hashing and the debug string.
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
    RentalOrderDetails RentalOrderDetails = (RentalOrderDetails) o;
    // All thirteen fields must match, private ones included; the shortRentalSummary comparison
    // relies on RentalCounters.equals.
    return Objects.equals(shortRentalSummary, RentalOrderDetails.shortRentalSummary)
        &&Objects.equals(orderId, RentalOrderDetails.orderId)
        &&Objects.equals(drivingLicense, RentalOrderDetails.drivingLicense)
        &&Objects.equals(id, RentalOrderDetails.id)
        &&Objects.equals(vin, RentalOrderDetails.vin)
        &&Objects.equals(createdAt, RentalOrderDetails.createdAt)
        &&Objects.equals(updatedAt, RentalOrderDetails.updatedAt)
        &&Objects.equals(startedAt, RentalOrderDetails.startedAt)
        &&Objects.equals(endedAt, RentalOrderDetails.endedAt)
        &&Objects.equals(userId, RentalOrderDetails.userId)
        &&Objects.equals(ownerId, RentalOrderDetails.ownerId)
        &&Objects.equals(status, RentalOrderDetails.status)
        &&Objects.equals(isPaid, RentalOrderDetails.isPaid);
  }

  @Override
  public final int hashCode() {
    // Uses the same thirteen fields as equals, so equal details always share a hash.
    return Objects.hash(shortRentalSummary, orderId, drivingLicense, id, vin, createdAt, updatedAt, startedAt, endedAt, userId, ownerId, status, isPaid);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse2006Data {\n");
    
    sb.append("    shortRentalSummary: ").append(formatValue(shortRentalSummary)).append("\n");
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
    // A nested summary printing "a\nb" appears as "a\n    b", staying indented under its key.
    return o.toString().replace("\n", "\n    ");
  }

}
