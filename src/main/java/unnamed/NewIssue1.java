/*
 * Carries the same six issue fields as NewIssue, with public fields that calling code can assign
 * directly before Gson writes them out under their @SerializedName keys. Each of its two nested
 * enums is its own type, with an adapter that converts between wire strings and constants through
 * getValue and fromValue. equals, hashCode and toString cover all six fields in one order, and
 * toString nests the DamageDataRequired printout through toIndentedString.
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

public final class NewIssue1 {

    /**
     * Constant names drop the DAMAGE_ prefix that the wire strings carry, for example NOT_WORKING
     * maps to "DAMAGE_NOT_WORKING".
     */
    @JsonAdapter(NewIssue1DamageType.NewIssue1DamageTypeAdapter.class)
    public enum NewIssue1DamageType {
        SCRATCH("DAMAGE_SCRATCH"),
        CRACK("DAMAGE_CRACK"),
        DENT("DAMAGE_DENT"),
        BROKEN("DAMAGE_BROKEN"),
        MISSING("DAMAGE_MISSING"),
        NOT_WORKING("DAMAGE_NOT_WORKING");
        private String value;

        NewIssue1DamageType(String v) {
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
         * Returns null for any string that is not an exact wire value, including a null argument,
         * because equals on a non-null value is false for null.
         */
        public static NewIssue1DamageType fromValue(String v) {
            for (NewIssue1DamageType b : NewIssue1DamageType.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class NewIssue1DamageTypeAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                // Unconditional cast: the adapter only handles NewIssue1DamageType instances.
                jsonWriter.value(((NewIssue1DamageType) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                Object value = jsonReader.nextString();
                if (value != null) {
                    return NewIssue1DamageType.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    /**
     * Public and mutable, so any holder can change it after the object has been put in a hash set,
     * which moves its hashCode.
     */
    @SerializedName("damageData") public DamageDataRequired damageData = null;

    @SerializedName("vin") public String vin = null;

    @SerializedName("rentalId") public String rentalId = null;

    @SerializedName("comment") public String comment = null;

    @JsonAdapter(NewIssue1ReportingPhase.NewIssue1ReportingPhaseAdapter.class)
    public enum NewIssue1ReportingPhase {
        INITIAL_SETUP("INITIAL_SETUP"),
        RENTAL_START("RENTAL_START"),
        RENTAL_END("RENTAL_END"),
        DURING_RENTAL("DURING_RENTAL");
        private String value;

        NewIssue1ReportingPhase(String v) {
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
         * Loops over values() on every call, which makes a fresh array copy each time.
         */
        public static NewIssue1ReportingPhase fromValue(String v) {
            for (NewIssue1ReportingPhase b : NewIssue1ReportingPhase.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class NewIssue1ReportingPhaseAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((NewIssue1ReportingPhase) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // The read result is whatever fromValue finds, so an unrecognised phase becomes
                // null instead of an error.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return NewIssue1ReportingPhase.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @SerializedName("reportingPhase") public NewIssue1ReportingPhase reportingPhase = null;

    @SerializedName("type") public NewIssue1DamageType type = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewIssue1 newIssue1 = (NewIssue1) o;
        // Fields are compared in declaration order with null-safe equality; two freshly
        // constructed instances are equal because all six fields are null.
        return Intrinsics.areEqual(damageData, newIssue1.damageData) &&
               Intrinsics.areEqual(vin, newIssue1.vin) &&
               Intrinsics.areEqual(rentalId, newIssue1.rentalId) &&
               Intrinsics.areEqual(comment, newIssue1.comment) &&
               Intrinsics.areEqual(reportingPhase, newIssue1.reportingPhase) &&
               Intrinsics.areEqual(type, newIssue1.type);
    }

    @Override
    public final int hashCode() {
        // If any public field is reassigned, this value changes with it.
        return Arrays.hashCode(new Object[] {damageData, vin, rentalId, comment, reportingPhase, type});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NewIssue1 {\n");
        // Nested damage data is re-indented, so a present DamageDataRequired prints its two fields
        // eight spaces in and its closing brace four spaces in.
        sb.append("    damageData: ").append(toIndentedString(damageData)).append("\n");
        sb.append("    vin: ").append(toIndentedString(vin)).append("\n");
        sb.append("    rentalId: ").append(toIndentedString(rentalId)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    reportingPhase: ").append(toIndentedString(reportingPhase)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as null. Other values have each newline followed by four spaces.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
