/*
 * Describes an issue report: damage details, vehicle and rental identifiers, a free-text comment,
 * the phase in which the issue was reported, and a damage category. Every field is private and the
 * class declares no accessors, so Gson fills the fields reflectively from their @SerializedName
 * keys. The two nested enums each carry a type-level adapter that translates JSON strings to
 * constants and back. equals, hashCode and toString walk the fields in one fixed order, and
 * toString nests the DamageData printout through toIndentedString.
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

/**
 * Same fields as NewIssue, but damageData is a DamageData rather than a DamageDataRequired.
 * equals, hashCode and toString must all cover the same six fields.
 */
public final class IssueUpdate {

    /**
     * Each constant's name differs from its wire string: SCRATCH is sent and received as
     * "DAMAGE_SCRATCH".
     */
    @JsonAdapter(IssueUpdateDamageType.IssueUpdateDamageTypeAdapter.class)
    public enum IssueUpdateDamageType {
        SCRATCH("DAMAGE_SCRATCH"),
        CRACK("DAMAGE_CRACK"),
        DENT("DAMAGE_DENT"),
        BROKEN("DAMAGE_BROKEN"),
        MISSING("DAMAGE_MISSING"),
        NOT_WORKING("DAMAGE_NOT_WORKING");
        private String value;

        IssueUpdateDamageType(String v) {
            this.value = v;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Prints the wire form, so a SCRATCH value appears as DAMAGE_SCRATCH in
         * IssueUpdate.toString.
         */
        @Override
        public final String toString() {
            return value;
        }

        /**
         * Matches against the wire string, not the constant name. fromValue("DAMAGE_DENT") returns
         * DENT, while fromValue("DENT") returns null.
         */
        public static IssueUpdateDamageType fromValue(String v) {
            for (IssueUpdateDamageType b : IssueUpdateDamageType.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class IssueUpdateDamageTypeAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((IssueUpdateDamageType) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // Whatever text arrives is passed to fromValue, so an unrecognised category
                // deserializes as a null type instead of failing the whole IssueUpdate.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return IssueUpdateDamageType.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    /**
     * Takes the optional-damage variant, DamageData, instead of DamageDataRequired.
     */
    @SerializedName("damageData") private DamageData damageData = null;

    @SerializedName("vin") private String vin = null;

    @SerializedName("rentalId") private String rentalId = null;

    @SerializedName("comment") private String comment = null;

    /**
     * Here the constant names and wire strings match, so getValue, toString and name() all produce
     * the same text.
     */
    @JsonAdapter(IssueUpdateReportingPhase.IssueUpdateReportingPhaseAdapter.class)
    public enum IssueUpdateReportingPhase {
        INITIAL_SETUP("INITIAL_SETUP"),
        RENTAL_START("RENTAL_START"),
        RENTAL_END("RENTAL_END"),
        DURING_RENTAL("DURING_RENTAL");
        private String value;

        IssueUpdateReportingPhase(String v) {
            this.value = v;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public final String toString() {
            return value;
        }

        public static IssueUpdateReportingPhase fromValue(String v) {
            for (IssueUpdateReportingPhase b : IssueUpdateReportingPhase.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        /**
         * Same shape as the damage-type adapter: write emits getValue and read resolves through
         * fromValue. It is bound to this enum only by the cast in write.
         */
        public static final class IssueUpdateReportingPhaseAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((IssueUpdateReportingPhase) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                Object value = jsonReader.nextString();
                if (value != null) {
                    return IssueUpdateReportingPhase.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @SerializedName("reportingPhase") private IssueUpdateReportingPhase reportingPhase = null;

    @SerializedName("type") private IssueUpdateDamageType type = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IssueUpdate issueUpdate = (IssueUpdate) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals. An
        // update with only vin set therefore equals another update with the same vin and nothing
        // else set.
        return Intrinsics.areEqual(damageData, issueUpdate.damageData) &&
               Intrinsics.areEqual(vin, issueUpdate.vin) &&
               Intrinsics.areEqual(rentalId, issueUpdate.rentalId) &&
               Intrinsics.areEqual(comment, issueUpdate.comment) &&
               Intrinsics.areEqual(reportingPhase, issueUpdate.reportingPhase) &&
               Intrinsics.areEqual(type, issueUpdate.type);
    }

    @Override
    public final int hashCode() {
        // All six fields feed the hash. With every field null the result is 31^6 = 887503681.
        return Arrays.hashCode(new Object[] {damageData, vin, rentalId, comment, reportingPhase, type});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IssueUpdate {\n");
        // DamageData's own newlines get four more spaces, so with location FRONT its inner lines
        // print at eight spaces and its closing brace at four.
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
     * Null becomes the literal null. Any other value has each newline followed by four spaces.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
