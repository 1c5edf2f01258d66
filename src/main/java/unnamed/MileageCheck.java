/*
 * Holds a mileage reading for a vehicle plate together with its unit, mapped from JSON by Gson.
 * The unit enum serializes through its own adapter using the KM or MILES text, and equals,
 * hashCode and toString cover all three fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class MileageCheck {

    /**
     * Boxed Integer, so a missing reading is null rather than 0; the number itself carries no
     * unit.
     */
    @SerializedName("mileage")
    public Integer mileage = null;

    @SerializedName("plate")
    public String plate = null;

    /**
     * Null when absent or when the text is neither KM nor MILES; mileage is never converted
     * between units in this class.
     */
    @SerializedName("mileageUnit")
    public MileageUnit mileageUnit = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MileageCheck that = (MileageCheck) other;
        return Objects.equals(this.mileage, that.mileage) &&
               Objects.equals(this.plate, that.plate) &&
               Objects.equals(this.mileageUnit, that.mileageUnit);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.mileage, this.plate, this.mileageUnit);
    }

    @Override
    public final String toString() {
        // The header reads MileageCheckDto rather than the class name; a reading of 1200 in KM
        // prints the lines '    mileage: 1200' and '    mileageUnit: KM'.
        return "class MileageCheckDto {\n" +
               "    mileage: " + indentValue(this.mileage) + "\n" +
               "    plate: " + indentValue(this.plate) + "\n" +
               "    mileageUnit: " + indentValue(this.mileageUnit) + "\n" +
               "}";
    }

    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(MileageUnit.MileageUnitAdapter.class)
    public enum MileageUnit {
        KM("KM"),
        MILES("MILES");

        private String value;

        MileageUnit(String v) {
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
         * Case-sensitive: "km" gives null, while "KM" gives KM.
         */
        public static MileageUnit fromValue(String value) {
            for (MileageUnit b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class MileageUnitAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                out.value(((MileageUnit) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                return MileageUnit.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
