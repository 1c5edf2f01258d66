/*
 * Describes an issue to be created: required-shape damage data, vehicle and rental identifiers, a
 * comment, the phase in which the issue was reported, and a damage category. All fields are
 * private with no accessors, so only Gson reflection fills them from the @SerializedName keys.
 * Both nested enums hold wire strings and carry type-level adapters that resolve JSON text through
 * fromValue and emit getValue. equals, hashCode and toString all walk the same six fields in the
 * same order, nesting the damage data printout through toIndentedString.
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

public final class NewIssue {

    /**
     * A distinct type from the IssueUpdate and VehicleIssue category enums even though the six
     * wire strings are identical, so conversion between them has to go through getValue and
     * fromValue.
     */
    @JsonAdapter(NewIssueDamageType.NewIssueDamageTypeAdapter.class)
    public enum NewIssueDamageType {
        SCRATCH("DAMAGE_SCRATCH"),
        CRACK("DAMAGE_CRACK"),
        DENT("DAMAGE_DENT"),
        BROKEN("DAMAGE_BROKEN"),
        MISSING("DAMAGE_MISSING"),
        NOT_WORKING("DAMAGE_NOT_WORKING");
        private String value;

        NewIssueDamageType(String v) {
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
         * Returns the first constant whose wire string equals v. Constant names such as "CRACK"
         * are not accepted; only "DAMAGE_CRACK" resolves to CRACK.
         */
        public static NewIssueDamageType fromValue(String v) {
            for (NewIssueDamageType b : NewIssueDamageType.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class NewIssueDamageTypeAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((NewIssueDamageType) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // A JSON number token is returned as its text and then falls through fromValue to
                // null. No exception reaches the caller for an unknown category.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return NewIssueDamageType.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    /**
     * Typed as DamageDataRequired, so equals never treats it as equal to a DamageData holding the
     * same values, because their getClass results differ.
     */
    @SerializedName("damageData") private DamageDataRequired damageData = null;

    @SerializedName("vin") private String vin = null;

    @SerializedName("rentalId") private String rentalId = null;

    @SerializedName("comment") private String comment = null;

    @JsonAdapter(NewIssueReportingPhase.NewIssueReportingPhaseAdapter.class)
    public enum NewIssueReportingPhase {
        INITIAL_SETUP("INITIAL_SETUP"),
        RENTAL_START("RENTAL_START"),
        RENTAL_END("RENTAL_END"),
        DURING_RENTAL("DURING_RENTAL");
        private String value;

        NewIssueReportingPhase(String v) {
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
         * Case matters: "rental_start" matches no constant and yields null.
         */
        public static NewIssueReportingPhase fromValue(String v) {
            for (NewIssueReportingPhase b : NewIssueReportingPhase.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class NewIssueReportingPhaseAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((NewIssueReportingPhase) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                Object value = jsonReader.nextString();
                if (value != null) {
                    return NewIssueReportingPhase.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    /**
     * Unknown phase strings leave this field null after deserialization, and equals cannot tell
     * that apart from a missing key.
     */
    @SerializedName("reportingPhase") private NewIssueReportingPhase reportingPhase = null;

    @SerializedName("type") private NewIssueDamageType type = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewIssue newIssue = (NewIssue) o;
        // Evaluation stops at the first field that differs. Null fields compare equal to null
        // through Intrinsics.areEqual.
        return Intrinsics.areEqual(damageData, newIssue.damageData) &&
               Intrinsics.areEqual(vin, newIssue.vin) &&
               Intrinsics.areEqual(rentalId, newIssue.rentalId) &&
               Intrinsics.areEqual(comment, newIssue.comment) &&
               Intrinsics.areEqual(reportingPhase, newIssue.reportingPhase) &&
               Intrinsics.areEqual(type, newIssue.type);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accumulates 31*h + fieldHash over the six values in declaration order,
        // so the same values in a different field produce a different hash.
        return Arrays.hashCode(new Object[] {damageData, vin, rentalId, comment, reportingPhase, type});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NewIssue {\n");
        // With damage data present, its lines are pushed four spaces deeper and its closing brace
        // lands at four spaces.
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
     * Null prints as the literal null. Otherwise each newline gains four trailing spaces so nested
     * objects indent one level.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
