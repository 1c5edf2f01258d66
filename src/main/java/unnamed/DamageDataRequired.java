/*
 * Carries a location constant and a decimal size, which Gson reads from the "location" and "size"
 * keys, for use as the damageData of NewIssue and NewIssue1. The nested enum's adapter maps JSON
 * text to constants through fromValue and writes them back through getValue. equals, hashCode and
 * toString are all built from the same two fields. toString indents nested output through
 * toIndentedString. Because equals compares exact runtime classes, a DamageDataRequired is never
 * equal to a DamageData that holds matching values.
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

/**
 * Same shape as DamageData, but its location enum is a distinct type. Values cannot be assigned
 * across the two classes without going through getValue and fromValue.
 */
public final class DamageDataRequired {

    /**
     * Putting the adapter on the enum type means any field of this type is converted through it,
     * with no annotation needed on the field itself.
     */
    @JsonAdapter(DamageDataRequiredLocation.DamageDataRequiredLocationAdapter.class)
    public enum DamageDataRequiredLocation {
        FRONT("FRONT"),
        REAR("REAR"),
        LEFT_SIDE("LEFT_SIDE"),
        RIGHT_SIDE("RIGHT_SIDE"),
        ROOF("ROOF"),
        INTERIOR("INTERIOR");
        private String value;

        DamageDataRequiredLocation(String v) {
            this.value = v;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Returns the wire string rather than name(); the two spellings agree for every constant
         * here, so "FRONT" prints either way.
         */
        @Override
        public final String toString() {
            return value;
        }

        /**
         * Matches only the exact wire spelling. A null argument fails equals on every constant and
         * falls through to the final return of null, so unknown JSON never raises an error here.
         */
        public static DamageDataRequiredLocation fromValue(String v) {
            for (DamageDataRequiredLocation b : DamageDataRequiredLocation.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class DamageDataRequiredLocationAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                // Casts its argument to this enum, so it only accepts DamageDataRequiredLocation
                // values.
                jsonWriter.value(((DamageDataRequiredLocation) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                Object value = jsonReader.nextString();
                if (value != null) {
                    return DamageDataRequiredLocation.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @SerializedName("location") public DamageDataRequiredLocation location = null;

    /**
     * Scale is part of BigDecimal equality: 2.5 and 2.50 are unequal, and Arrays.hashCode gives
     * them different hashes too.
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
        DamageDataRequired damageDataRequired = (DamageDataRequired) o;
        return Intrinsics.areEqual(location, damageDataRequired.location) &&
               Intrinsics.areEqual(size, damageDataRequired.size);
    }

    @Override
    public final int hashCode() {
        // For location FRONT and size null, the result is 31*(31 + FRONT.hashCode()) + 0, so it
        // depends on the enum's identity hash and can vary between runs.
        return Arrays.hashCode(new Object[] {location, size});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DamageDataRequired {\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    size: ").append(toIndentedString(size)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as the literal null. Any other value has each newline followed by four spaces so
     * it lines up under its field label.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
