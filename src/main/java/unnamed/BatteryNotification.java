/*
 * Carries a battery-level notification: one enum level on top of the inherited objectType. Gson
 * maps the level through the nested adapter, equality and hashing combine it with the superclass
 * result, and toString embeds the superclass block indented under its own header.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class BatteryNotification extends BaseNotification {

    /**
     * Exposed read-only through getBatteryLevel; stays null when the key is absent or holds a text
     * other than BATTERY_LOW or SLEEP.
     */
    @SerializedName("batteryLevel")
    private BatteryLevel batteryLevel = null;

    public final BatteryLevel getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BatteryNotification that = (BatteryNotification) other;
        // Only batteryLevel is compared here; objectType comes from the super call.
        return Objects.equals(this.batteryLevel, that.batteryLevel) && super.equals(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.batteryLevel, super.hashCode()});
    }

    @Override
    public String toString() {
        // With batteryLevel SLEEP the field line reads '    batteryLevel: SLEEP', since the enum's
        // toString returns its value text.
        return "class BatteryNotificationDTO {\n" +
               "    " + indentValue(super.toString()) + "\n" +
               "    batteryLevel: " + indentValue(this.batteryLevel) + "\n" +
               "}";
    }

    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(BatteryLevel.BatteryLevelAdapter.class)
    public enum BatteryLevel {
        BATTERY_LOW("BATTERY_LOW"),
        SLEEP("SLEEP");

        private String value;

        BatteryLevel(String v) {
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
         * Compares against the stored value text; both values equal their constant names, so the
         * two constants round-trip unchanged.
         */
        public static BatteryLevel fromValue(String value) {
            for (BatteryLevel b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class BatteryLevelAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                out.value(((BatteryLevel) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                return BatteryLevel.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
