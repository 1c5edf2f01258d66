/*
 * Gson-bound damage record pairing a location from a fixed set of six sides or areas with a
 * numeric size held as BigDecimal. Both fields are nullable and private. equals, hashCode and
 * toString each cover both fields, and the nested DamageLocation enum uses its own adapter to map
 * between constants and their JSON strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;

public final class DamageDataRequired2 {
    @SerializedName("location")
    private DamageLocation location = null;
    @SerializedName("size")
    private BigDecimal size = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final DamageDataRequired2 that = (DamageDataRequired2) other;
        // Both fields must match through EqualityUtils.areEqual; the location is checked first and
        // the size only if the locations agree.
        return EqualityUtils.areEqual(this.location, that.location) &&
               EqualityUtils.areEqual(this.size, that.size);
    }

    @Override
    public final int hashCode() {
        // Uses BigDecimal.hashCode, which depends on scale, so sizes 1.0 and 1.00 produce
        // different hash codes here.
        return Arrays.hashCode(new Object[] {
            location,
            size,
        });
    }

    @Override
    public final String toString() {
        return "class DamageDataRequired {" + "\n" +
               "    location: " + indentValue(location) + "\n" +
               "    size: " + indentValue(size) + "\n" +
               "}";
    }

    /**
     * Returns "null" for an absent value; otherwise indents each line after the first by four
     * spaces so nested output stays aligned.
     */
    private static String indentValue(Object value) {
        if (value == null) {
            return "null";
        }
        return value.toString().replace("\n", "\n    ");
    }

    /**
     * Each constant's JSON string matches its name exactly, e.g. LEFT_SIDE is written and read as
     * "LEFT_SIDE".
     */
    @JsonAdapter(DamageLocation.DamageLocationAdapter.class)
    public enum DamageLocation {

        FRONT("FRONT"),

        REAR("REAR"),

        LEFT_SIDE("LEFT_SIDE"),

        RIGHT_SIDE("RIGHT_SIDE"),

        ROOF("ROOF"),

        INTERIOR("INTERIOR");

        private String value;

        DamageLocation(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public final String toString() {
            return String.valueOf(value);
        }

        /**
         * Case-sensitive scan over the six constants; an unmatched string such as "left_side"
         * yields null.
         */
        public static DamageLocation fromValue(String value) {
            for (DamageLocation e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public static final class DamageLocationAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Emits the string value; any object that is not a DamageLocation fails the cast.
                out.value(((DamageLocation) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Reads the next token as text and resolves it with fromValue, so an unknown
                // location becomes a null field instead of a parse failure.
                return DamageLocation.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
