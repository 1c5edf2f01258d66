/*
 * Represents one damaged area as a location constant plus a decimal size, which Gson fills from
 * the "location" and "size" keys. The nested enum converts its wire strings in both directions
 * through a type-level adapter: reading goes through nextString and then fromValue, and writing
 * goes through getValue. equals, hashCode and toString all read both fields. toString passes them
 * through toIndentedString so this text nests inside the printouts of the issue models that hold a
 * DamageData.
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

public final class DamageData {

    /**
     * The annotation is on the enum type rather than on a field, so Gson uses this adapter for
     * every DamageDataLocation it meets, including the location field below.
     */
    @JsonAdapter(DamageDataLocation.DamageDataLocationAdapter.class)
    public enum DamageDataLocation {
        FRONT("FRONT"),
        REAR("REAR"),
        LEFT_SIDE("LEFT_SIDE"),
        RIGHT_SIDE("RIGHT_SIDE"),
        ROOF("ROOF"),
        INTERIOR("INTERIOR");
        private String value;

        DamageDataLocation(String v) {
            this.value = v;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public final String toString() {
            return value;
        }

        /**
         * Linear scan comparing each stored wire string with case-sensitive equals. Null, empty or
         * unknown text such as "front" matches nothing and returns null instead of throwing.
         */
        public static DamageDataLocation fromValue(String v) {
            for (DamageDataLocation b : DamageDataLocation.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class DamageDataLocationAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((DamageDataLocation) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // nextString also accepts a JSON number and returns its text, so 5 is read as "5"
                // and then resolves to null in fromValue.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return DamageDataLocation.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @SerializedName("location") public DamageDataLocation location = null;

    /**
     * BigDecimal equals and hashCode both include scale, so sizes 1.0 and 1.00 make two instances
     * with the same location unequal.
     */
    @SerializedName("size") public BigDecimal size = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DamageData damageData = (DamageData) o;
        return Intrinsics.areEqual(location, damageData.location) &&
               Intrinsics.areEqual(size, damageData.size);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and folds each field as 31*h plus its hash, using 0 for
        // null; an all-null instance gives 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[] {location, size});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DamageData {\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    size: ").append(toIndentedString(size)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Adds four spaces after every embedded newline so a multi-line value stays aligned under its
     * label.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
