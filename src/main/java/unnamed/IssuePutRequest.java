/*
 * Gson-bound request for submitting an issue whose damage details use DamageDataRequired2, which
 * pairs a location with a size, alongside vehicle and rental identifiers, a comment, a reporting
 * phase and a damage type. The nested DamageType and ReportingPhase enums are separate types from
 * the same-named enums nested in IssuePatchRequest, even though their JSON strings are identical.
 * equals, hashCode and toString all iterate over the same six fields.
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

public final class IssuePutRequest {
    @SerializedName("damageData")
    private DamageDataRequired2 damageData = null;
    @SerializedName("vin")
    private String vin = null;
    @SerializedName("rentalId")
    private String rentalId = null;
    @SerializedName("comment")
    private String comment = null;
    @SerializedName("reportingPhase")
    private ReportingPhase reportingPhase = null;
    @SerializedName("type")
    private DamageType type = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final IssuePutRequest that = (IssuePutRequest) other;
        // Each of the six fields must match through EqualityUtils.areEqual; damageData is compared
        // first, and evaluation stops at the first difference.
        return EqualityUtils.areEqual(this.damageData, that.damageData) &&
               EqualityUtils.areEqual(this.vin, that.vin) &&
               EqualityUtils.areEqual(this.rentalId, that.rentalId) &&
               EqualityUtils.areEqual(this.comment, that.comment) &&
               EqualityUtils.areEqual(this.reportingPhase, that.reportingPhase) &&
               EqualityUtils.areEqual(this.type, that.type);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with Arrays.hashCode, where a null contributes
        // 0; this must stay consistent with the fields checked in equals.
        return Arrays.hashCode(new Object[] {
            damageData,
            vin,
            rentalId,
            comment,
            reportingPhase,
            type,
        });
    }

    @Override
    public final String toString() {
        return "class NewIssue {" + "\n" +
               "    damageData: " + indentValue(damageData) + "\n" +
               "    vin: " + indentValue(vin) + "\n" +
               "    rentalId: " + indentValue(rentalId) + "\n" +
               "    comment: " + indentValue(comment) + "\n" +
               "    reportingPhase: " + indentValue(reportingPhase) + "\n" +
               "    type: " + indentValue(type) + "\n" +
               "}";
    }

    /**
     * For a non-null value, appends four spaces after every newline so the nested
     * DamageDataRequired2 block prints indented; null prints literally as "null".
     */
    private static String indentValue(Object value) {
        if (value == null) {
            return "null";
        }
        return value.toString().replace("\n", "\n    ");
    }

    /**
     * The JSON strings carry a "DAMAGE_" prefix that the constant names lack, e.g. MISSING travels
     * as "DAMAGE_MISSING".
     */
    @JsonAdapter(DamageType.DamageTypeAdapter.class)
    public enum DamageType {

        SCRATCH("DAMAGE_SCRATCH"),

        CRACK("DAMAGE_CRACK"),

        DENT("DAMAGE_DENT"),

        BROKEN("DAMAGE_BROKEN"),

        MISSING("DAMAGE_MISSING"),

        NOT_WORKING("DAMAGE_NOT_WORKING");

        private String value;

        DamageType(String value) {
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
         * Looks up by the prefixed string: "DAMAGE_BROKEN" maps to BROKEN, while the bare name
         * "BROKEN" returns null.
         */
        public static DamageType fromValue(String value) {
            for (DamageType e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public static final class DamageTypeAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Emits the prefixed wire value of the constant; any other object type throws on
                // the cast.
                out.value(((DamageType) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // A type string not in the list becomes null through fromValue, so the request
                // parses with its type missing instead of failing.
                return DamageType.fromValue(String.valueOf(in.nextString()));
            }
        }
    }

    /**
     * Wire strings match the constant names one-to-one; the annotation makes Gson use
     * ReportingPhaseAdapter for this field type.
     */
    @JsonAdapter(ReportingPhase.ReportingPhaseAdapter.class)
    public enum ReportingPhase {

        INITIAL_SETUP("INITIAL_SETUP"),

        RENTAL_START("RENTAL_START"),

        RENTAL_END("RENTAL_END"),

        DURING_RENTAL("DURING_RENTAL");

        private String value;

        ReportingPhase(String value) {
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
         * Returns the phase whose string equals the input exactly; mismatched case or an unknown
         * phase gives null.
         */
        public static ReportingPhase fromValue(String value) {
            for (ReportingPhase e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public static final class ReportingPhaseAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes the phase string; only this class's ReportingPhase is accepted by the
                // cast.
                out.value(((ReportingPhase) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Parses the next token as text and maps it through fromValue, so unknown phases
                // become null.
                return ReportingPhase.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
