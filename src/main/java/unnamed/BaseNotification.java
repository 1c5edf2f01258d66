/*
 * Root of the notification payloads: it holds the objectType discriminator that the notification
 * subclasses extend, with Gson mapping it through the nested enum's adapter. Its equals, hashCode
 * and toString cover only objectType, and the subclasses call them to fold this field into their
 * own results.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class BaseNotification {

    /**
     * Null until Gson fills it from the objectType key; nothing in this class sets it otherwise.
     */
    @SerializedName("objectType")
    private ObjectType objectType = null;

    public final ObjectType getObjectType() {
        return this.objectType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // getClass keeps instances of different subclasses unequal even when both carry the same
        // objectType, because a subclass's super.equals call reaches this check with the same pair
        // of objects.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BaseNotification that = (BaseNotification) other;
        return Objects.equals(this.objectType, that.objectType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.objectType});
    }

    @Override
    public String toString() {
        // Produces a three-line block such as 'class BaseNotificationDTO {', '    objectType:
        // FUEL_NOTIFICATION_DTO', '}'; subclasses indent it once more when nesting it.
        return "class BaseNotificationDTO {\n" +
               "    objectType: " + (this.objectType == null ? "null" : this.objectType.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }

    @JsonAdapter(ObjectType.ObjectTypeAdapter.class)
    public enum ObjectType {
        BOOKING_REQUEST_NOTIFICATION_DTO("BOOKING_REQUEST_NOTIFICATION_DTO"),
        ACCOUNT_VERIFICATION_NOTIFICATION_DTO("ACCOUNT_VERIFICATION_NOTIFICATION_DTO"),
        CURRENT_DRIVER_BOOKING_DTO("CURRENT_DRIVER_BOOKING_DTO"),
        PAYMENT_RESERVED_DTO("PAYMENT_RESERVED_DTO"),
        BANK_VERIFICATION_NOTIFICATION_DTO("BANK_VERIFICATION_NOTIFICATION_DTO"),
        ADD_PAYMENT_USER_DTO("ADD_PAYMENT_USER_DTO"),
        BATTERY_NOTIFICATION_DTO("BATTERY_NOTIFICATION_DTO"),
        FUEL_NOTIFICATION_DTO("FUEL_NOTIFICATION_DTO"),
        SERVICES_ACTIVATION_NOTIFICATION_DTO("SERVICES_ACTIVATION_NOTIFICATION_DTO"),
        ACTIVATE_PAYMENT_DTO("ACTIVATE_PAYMENT_DTO"),
        ALL_SERVICES_ACTIVATION_NOTIFICATION_DTO("ALL_SERVICES_ACTIVATION_NOTIFICATION_DTO"),
        VEHICLE_PERMISSION_REQUESTS_DTO("VEHICLE_PERMISSION_REQUESTS_DTO"),
        UPCOMING_RENTAL_DTO("UPCOMING_RENTAL_DTO");

        private String value;

        ObjectType(String v) {
            this.value = v;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Each value text equals its constant name, so fromValue("PAYMENT_RESERVED_DTO") returns
         * PAYMENT_RESERVED_DTO; any text outside the thirteen values gives null.
         */
        public static ObjectType fromValue(String value) {
            for (ObjectType b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class ObjectTypeAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                out.value(((ObjectType) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // An unrecognised discriminator therefore leaves objectType null instead of
                // failing the parse.
                return ObjectType.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
