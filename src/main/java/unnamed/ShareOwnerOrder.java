/*
 * Gson model of an order that embeds a user object next to the VIN, planned times, id, timestamps,
 * status, user id, snapshot and paid flag. Its ShareOwnerOrderStatus enum is serialized as a plain
 * string through a dedicated TypeAdapter and read back with fromValue. equals, hashCode and
 * toString walk the same twelve fields, and isPaid is not among them.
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

public final class ShareOwnerOrder {
  /**
   * This nested object is compared through its own equals, so equality of two orders depends on
   * the equality rules of AddressBlock.
   */
  @SerializedName(value = "user")
  public AddressBlock user = null;
  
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
   * Gson's UUID support reads this from the canonical hyphenated string form.
   */
  @SerializedName(value = "id")
  public UUID id = null;
  
  @SerializedName(value = "createdAt")
  public String createdAt = null;
  
  @SerializedName(value = "updatedAt")
  public String updatedAt = null;
  
  /**
   * A status string that matches no constant is read as null instead of raising an error.
   */
  @SerializedName(value = "status")
  public ShareOwnerOrderStatus status = null;
  
  @SerializedName(value = "userId")
  public String userId = null;
  
  /**
   * Typed as Object, so its contents are whatever Gson builds from the JSON, and comparisons rely
   * on that type's equals.
   */
  @SerializedName(value = "snapshot")
  private Object snapshot = null;
  
  /**
   * Primitive, so a missing key leaves it false. It takes no part in equals, hashCode or toString,
   * so two orders that differ only here compare equal.
   */
  @SerializedName(value = "isPaid")
  public boolean isPaid;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other != null && getClass() == other.getClass()) {
      ShareOwnerOrder shareOwnerOrder = (ShareOwnerOrder)other;
      // Twelve pairwise null-safe comparisons run in order and stop at the first mismatch.
      return (EqualityUtils.areEqual(this.user, shareOwnerOrder.user) && 
        EqualityUtils.areEqual(this.vin, shareOwnerOrder.vin) && 
        EqualityUtils.areEqual(this.plannedStartAt, shareOwnerOrder.plannedStartAt) && 
        EqualityUtils.areEqual(this.plannedEndAt, shareOwnerOrder.plannedEndAt) && 
        EqualityUtils.areEqual(this.isPassed, shareOwnerOrder.isPassed) && 
        EqualityUtils.areEqual(this.message, shareOwnerOrder.message) && 
        EqualityUtils.areEqual(this.id, shareOwnerOrder.id) && 
        EqualityUtils.areEqual(this.createdAt, shareOwnerOrder.createdAt) && 
        EqualityUtils.areEqual(this.updatedAt, shareOwnerOrder.updatedAt) && 
        EqualityUtils.areEqual(this.status, shareOwnerOrder.status) && 
        EqualityUtils.areEqual(this.userId, shareOwnerOrder.userId) && 
        EqualityUtils.areEqual(this.snapshot, shareOwnerOrder.snapshot));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Uses the same fields as equals, so equal orders always hash alike.
    return Arrays.hashCode(new Object[] { this.user, this.vin, this.plannedStartAt, this.plannedEndAt, this.isPassed, this.message, this.id, this.createdAt, this.updatedAt, this.status, this.userId, this.snapshot });
  }
  
  @Override
  public final String toString() {
    // indented re-indents the nested user output, so its lines sit four spaces deeper than this
    // object's header.
    StringBuilder stringBuilder = (new StringBuilder()).append("class ShareOwnerOrder1 {\n    user: ").append(indented(this.user));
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
   * Each constant's wire text equals its name. The annotation makes Gson use the nested adapter
   * rather than its default enum mapping.
   */
  @JsonAdapter(value = ShareOwnerOrderStatus.ShareOwnerOrderStatusAdapter.class)
  public enum ShareOwnerOrderStatus {
    PENDING("PENDING"),
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    CANCELED_BY_USER("CANCELED_BY_USER"),
    CANCELED_BY_OWNER("CANCELED_BY_OWNER"),
    FULFILLED("FULFILLED");
    
    private String value;
    
    ShareOwnerOrderStatus(String value) {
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
     * Checks each wire string in declaration order for an exact, case-sensitive match; unmatched
     * or null text returns null.
     */
    public static ShareOwnerOrderStatus fromValue(String text) {
      for (ShareOwnerOrderStatus shareOwnerOrderStatus : values()) {
        if (String.valueOf(shareOwnerOrderStatus.value).equals(text))
          return shareOwnerOrderStatus; 
      } 
      return null;
    }
    
    /**
     * Typed on Object, so write casts each value to ShareOwnerOrderStatus, and read returns an
     * untyped constant or null.
     */
    public final static class ShareOwnerOrderStatusAdapter extends TypeAdapter<Object> {
      @Override
      public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value(((ShareOwnerOrder.ShareOwnerOrderStatus)value).getValue());
      }
      
      @Override
      public final Object read(JsonReader reader) throws IOException {
        // A JSON number token is read as text by nextString but matches no constant, so the result
        // is null.
        return ShareOwnerOrder.ShareOwnerOrderStatus.fromValue(String.valueOf(reader.nextString()));
      }
    }
  }
}
