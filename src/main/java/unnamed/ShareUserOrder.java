/*
 * Gson model of an order that embeds a vehicle object next to the VIN, planned times, id,
 * timestamps, status, user id, snapshot and paid flag. The nested ShareUserOrderStatus enum goes
 * over the wire as a plain string, through a TypeAdapter named in @JsonAdapter, and comes back
 * through fromValue. equals, hashCode and toString each cover the same twelve fields and leave
 * isPaid out of all three.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class ShareUserOrder {
  /**
   * This embedded object's own equals and toString decide how orders compare and print.
   */
  @SerializedName(value = "vehicle")
  public OrderExtras vehicle = null;
  
  @SerializedName(value = "vin")
  public String vin = null;
  
  @SerializedName(value = "plannedStartAt")
  public String plannedStartAt = null;
  
  @SerializedName(value = "plannedEndAt")
  public String plannedEndAt = null;
  
  @SerializedName(value = "isPassed")
  public Boolean isPassed = null;
  
  @SerializedName(value = "message")
  public String message = null;
  
  /**
   * Gson's UUID handling parses this from the standard string form, and malformed text makes
   * parsing fail.
   */
  @SerializedName(value = "id")
  public UUID id = null;
  
  @SerializedName(value = "createdAt")
  public String createdAt = null;
  
  @SerializedName(value = "updatedAt")
  public String updatedAt = null;
  
  /**
   * Holds null when the JSON status text matches none of the constants.
   */
  @SerializedName(value = "status")
  public ShareUserOrderStatus status = null;
  
  @SerializedName(value = "userId")
  public String userId = null;
  
  /**
   * Declared as Object, so the generic structure Gson builds for the JSON value lands here, and
   * equality depends on that runtime type.
   */
  @SerializedName(value = "snapshot")
  private Object snapshot = null;
  
  /**
   * Primitive boolean that defaults to false. It is excluded from equals, hashCode and toString,
   * so a paid and an unpaid order whose other fields match are equal.
   */
  @SerializedName(value = "isPaid")
  public boolean isPaid;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other != null && getClass() == other.getClass()) {
      ShareUserOrder shareUserOrder = (ShareUserOrder)other;
      // Requires the exact same class, then compares all twelve fields other than isPaid
      // null-safely, stopping at the first difference.
      return (EqualityUtils.areEqual(this.vehicle, shareUserOrder.vehicle) && 
        EqualityUtils.areEqual(this.vin, shareUserOrder.vin) && 
        EqualityUtils.areEqual(this.plannedStartAt, shareUserOrder.plannedStartAt) && 
        EqualityUtils.areEqual(this.plannedEndAt, shareUserOrder.plannedEndAt) && 
        EqualityUtils.areEqual(this.isPassed, shareUserOrder.isPassed) && 
        EqualityUtils.areEqual(this.message, shareUserOrder.message) && 
        EqualityUtils.areEqual(this.id, shareUserOrder.id) && 
        EqualityUtils.areEqual(this.createdAt, shareUserOrder.createdAt) && 
        EqualityUtils.areEqual(this.updatedAt, shareUserOrder.updatedAt) && 
        EqualityUtils.areEqual(this.status, shareUserOrder.status) && 
        EqualityUtils.areEqual(this.userId, shareUserOrder.userId) && 
        EqualityUtils.areEqual(this.snapshot, shareUserOrder.snapshot));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Mirrors the field list in equals, so the equals and hashCode contract holds; nulls
    // contribute 0.
    return Arrays.hashCode(new Object[] { this.vehicle, this.vin, this.plannedStartAt, this.plannedEndAt, this.isPassed, this.message, this.id, this.createdAt, this.updatedAt, this.status, this.userId, this.snapshot });
  }
  
  @Override
  public final String toString() {
    // Each value appears on a four-space-indented line, and indented gives the nested vehicle text
    // extra indentation.
    StringBuilder stringBuilder = (new StringBuilder()).append("class ShareUserOrder1 {\n    vehicle: ").append(indented(this.vehicle));
    stringBuilder = stringBuilder.append("\n    vin: ").append(indented(this.vin));
    stringBuilder = stringBuilder.append("\n    plannedStartAt: ").append(indented(this.plannedStartAt));
    stringBuilder = stringBuilder.append("\n    plannedEndAt: ").append(indented(this.plannedEndAt));
    stringBuilder = stringBuilder.append("\n    isPassed: ").append(indented(this.isPassed));
    stringBuilder = stringBuilder.append("\n    message: ").append(indented(this.message));
    stringBuilder = stringBuilder.append("\n    id: ").append(indented(this.id));
    stringBuilder = stringBuilder.append("\n    createdAt: ").append(indented(this.createdAt));
    stringBuilder = stringBuilder.append("\n    updatedAt: ").append(indented(this.updatedAt));
    stringBuilder = stringBuilder.append("\n    status: ").append(indented(this.status));
    stringBuilder = stringBuilder.append("\n    userId: ").append(indented(this.userId));
    stringBuilder = stringBuilder.append("\n    snapshot: ").append(indented(this.snapshot));
    stringBuilder.append("\n}");
    return stringBuilder.toString();
  }
  
  // Indents every line after the first so nested values line up; null prints as "null".
  private static String indented(Object value) {
    return (value == null) ? "null" : value.toString().replace("\n", "\n    ");
  }
  
  /**
   * The wire text for each constant is its own name; Gson serializes and parses this enum only
   * through the nested adapter.
   */
  @JsonAdapter(value = ShareUserOrderStatus.ShareUserOrderStatusAdapter.class)
  public enum ShareUserOrderStatus {
    PENDING("PENDING"),
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    CANCELED_BY_USER("CANCELED_BY_USER"),
    CANCELED_BY_OWNER("CANCELED_BY_OWNER"),
    FULFILLED("FULFILLED");
    
    private String value;
    
    ShareUserOrderStatus(String value) {
      this.value = value;
    }
    
    public final String getValue() {
      return this.value;
    }
    
    @Override
    public final String toString() {
      return String.valueOf(this.value);
    }
    
    /**
     * Scans the constants in order and returns the first whose wire string exactly equals the
     * text; any other text, including null, gives null.
     */
    public static ShareUserOrderStatus fromValue(String text) {
      for (ShareUserOrderStatus shareUserOrderStatus : values()) {
        if (String.valueOf(shareUserOrderStatus.value).equals(text))
          return shareUserOrderStatus; 
      } 
      return null;
    }
    
    /**
     * Declared over Object, so write assumes it receives a ShareUserOrderStatus, and read yields a
     * constant or null.
     */
    public final static class ShareUserOrderStatusAdapter extends TypeAdapter<Object> {
      @Override
      public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value(((ShareUserOrder.ShareUserOrderStatus)value).getValue());
      }
      
      @Override
      public final Object read(JsonReader reader) throws IOException {
        // A JSON number token is accepted as text by nextString but matches no constant, giving
        // null.
        return ShareUserOrder.ShareUserOrderStatus.fromValue(String.valueOf(reader.nextString()));
      }
    }
  }
}
