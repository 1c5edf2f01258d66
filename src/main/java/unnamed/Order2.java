/*
 * Gson model of a stored order: the request fields plus an id, timestamps, a status, the owning
 * user id, an opaque snapshot and a paid flag. The nested OrderStatus enum is bound to its own
 * TypeAdapter through @JsonAdapter, so status travels as a plain string and fromValue turns it
 * back into a constant. equals, hashCode and toString each walk the fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class Order2 {
  @SerializedName("vin")
  public String vin = null;
  
  @SerializedName("plannedStartAt")
  public String plannedStartAt = null;
  
  @SerializedName("plannedEndAt")
  public String plannedEndAt = null;
  
  @SerializedName("isPassed")
  public Boolean isPassed = null;
  
  @SerializedName("message")
  public String message = null;
  
  /**
   * Gson's built-in UUID support reads the id from its canonical string form.
   */
  @SerializedName("id")
  public UUID id = null;
  
  @SerializedName("createdAt")
  public String createdAt = null;
  
  @SerializedName("updatedAt")
  public String updatedAt = null;
  
  /**
   * A status string the JSON holds but no constant matches deserializes to null through fromValue
   * rather than failing.
   */
  @SerializedName("status")
  public OrderStatus status = null;
  
  @SerializedName("userId")
  public String userId = null;
  
  /**
   * Declared as Object, so Gson fills it with whatever generic structure the JSON holds, and
   * equality depends on that runtime type's equals.
   */
  @SerializedName("snapshot")
  private Object snapshot = null;
  
  /**
   * Primitive, so an absent key leaves it false and it can never be null.
   */
  @SerializedName("isPaid")
  public boolean isPaid;
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other != null && getClass() == other.getClass()) {
      Order2 order2 = (Order2)other;
      // isPaid is boxed only so EqualityUtils can be reused; the comparison gives the same result
      // as ==.
      return (EqualityUtils.areEqual(this.vin, order2.vin) && 
        EqualityUtils.areEqual(this.plannedStartAt, order2.plannedStartAt) && 
        EqualityUtils.areEqual(this.plannedEndAt, order2.plannedEndAt) && 
        EqualityUtils.areEqual(this.isPassed, order2.isPassed) && 
        EqualityUtils.areEqual(this.message, order2.message) && 
        EqualityUtils.areEqual(this.id, order2.id) && 
        EqualityUtils.areEqual(this.createdAt, order2.createdAt) && 
        EqualityUtils.areEqual(this.updatedAt, order2.updatedAt) && 
        EqualityUtils.areEqual(this.status, order2.status) && 
        EqualityUtils.areEqual(this.userId, order2.userId) && 
        EqualityUtils.areEqual(this.snapshot, order2.snapshot) && 
        EqualityUtils.areEqual(Boolean.valueOf(this.isPaid), Boolean.valueOf(order2.isPaid)));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // isPaid is left out of the hash. This stays consistent with equals, but orders that differ
    // only in payment share a hash.
    return Arrays.hashCode(new Object[] { this.vin, this.plannedStartAt, this.plannedEndAt, this.isPassed, this.message, this.id, this.createdAt, this.updatedAt, this.status, this.userId, this.snapshot });
  }
  
  @Override
  public final String toString() {
    // Prints every field except isPaid, each on its own four-space-indented line.
    StringBuilder stringBuilder = (new StringBuilder()).append("class Order1 {\n    vin: ").append(indented(this.vin));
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
   * Each constant's wire string equals its name. The annotation makes Gson route every status
   * through OrderStatusAdapter instead of its default enum handling.
   */
  @JsonAdapter(OrderStatus.OrderStatusAdapter.class)
  public enum OrderStatus {
    PENDING("PENDING"),
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    CANCELED_BY_USER("CANCELED_BY_USER"),
    CANCELED_BY_OWNER("CANCELED_BY_OWNER"),
    FULFILLED("FULFILLED");
    
    private String value;
    
    OrderStatus(String value) {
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
     * Scans values in a linear pass, comparing wire strings exactly and case-sensitively; text
     * such as pending in lower case, or a null text, finds nothing and returns null.
     */
    public static OrderStatus fromValue(String text) {
      for (OrderStatus orderStatus : values()) {
        if (String.valueOf(orderStatus.value).equals(text))
          return orderStatus; 
      } 
      return null;
    }
    
    /**
     * Typed on Object, so write casts each value to OrderStatus, and read returns whatever
     * fromValue finds.
     */
    public final static class OrderStatusAdapter extends TypeAdapter<Object> {
      @Override
      public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value(((Order2.OrderStatus)value).getValue());
      }
      
      @Override
      public final Object read(JsonReader reader) throws IOException {
        // nextString also accepts a JSON number token; that token's text then matches no constant
        // and yields null.
        return Order2.OrderStatus.fromValue(String.valueOf(reader.nextString()));
      }
    }
  }
}
