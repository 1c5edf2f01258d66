/*
 * Represents a stored issue: the issue fields plus server-side identity, reporter, timestamps and
 * a vehicle snapshot. All eleven fields are public and are filled by Gson from their
 * @SerializedName keys. The two nested enums translate wire strings through their own adapters,
 * using fromValue on read and getValue on write. equals, hashCode and toString walk the fields in
 * declaration order, and toString nests damageData and snapshot through toIndentedString.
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
import java.util.UUID;

/**
 * Adds id, reporterId, createdAt, updatedAt and snapshot to the NewIssue field set, and uses
 * DamageData for damageData. All eleven fields take part in equals, hashCode and toString.
 */
public final class VehicleIssue {

    /**
     * Independent of NewIssueDamageType and IssueUpdateDamageType despite sharing their wire
     * strings, so values move between them only through getValue and fromValue.
     */
    @JsonAdapter(VehicleIssueDamageType.VehicleIssueDamageTypeAdapter.class)
    public enum VehicleIssueDamageType {
        SCRATCH("DAMAGE_SCRATCH"),
        CRACK("DAMAGE_CRACK"),
        DENT("DAMAGE_DENT"),
        BROKEN("DAMAGE_BROKEN"),
        MISSING("DAMAGE_MISSING"),
        NOT_WORKING("DAMAGE_NOT_WORKING");
        private String value;

        VehicleIssueDamageType(String v) {
            this.value = v;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Returns the wire value, so VehicleIssue.toString shows DAMAGE_MISSING for MISSING.
         */
        @Override
        public final String toString() {
            return value;
        }

        /**
         * Accepts only exact wire strings. fromValue("DAMAGE_BROKEN") gives BROKEN, while "BROKEN"
         * or null give null.
         */
        public static VehicleIssueDamageType fromValue(String v) {
            for (VehicleIssueDamageType b : VehicleIssueDamageType.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class VehicleIssueDamageTypeAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((VehicleIssueDamageType) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // An unknown category string becomes a null type here, unlike a malformed id,
                // which fails the read.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return VehicleIssueDamageType.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    /**
     * Uses DamageData rather than DamageDataRequired, so it compares unequal to the damage data of
     * a NewIssue even when the values match.
     */
    @SerializedName("damageData") public DamageData damageData = null;

    @SerializedName("vin") public String vin = null;

    @SerializedName("rentalId") public String rentalId = null;

    @SerializedName("comment") public String comment = null;

    @JsonAdapter(VehicleIssueReportingPhase.VehicleIssueReportingPhaseAdapter.class)
    public enum VehicleIssueReportingPhase {
        INITIAL_SETUP("INITIAL_SETUP"),
        RENTAL_START("RENTAL_START"),
        RENTAL_END("RENTAL_END"),
        DURING_RENTAL("DURING_RENTAL");
        private String value;

        VehicleIssueReportingPhase(String v) {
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
         * A null argument never matches a constant and returns null.
         */
        public static VehicleIssueReportingPhase fromValue(String v) {
            for (VehicleIssueReportingPhase b : VehicleIssueReportingPhase.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class VehicleIssueReportingPhaseAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((VehicleIssueReportingPhase) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // A numeric token comes back as its text, for example 2 becomes "2", and then maps
                // to null.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return VehicleIssueReportingPhase.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @SerializedName("reportingPhase") public VehicleIssueReportingPhase reportingPhase = null;

    @SerializedName("type") public VehicleIssueDamageType type = null;

    /**
     * Gson's built-in UUID handling parses the string form, so a malformed id fails the whole
     * VehicleIssue read instead of leaving the field null.
     */
    @SerializedName("id") public UUID id = null;

    @SerializedName("reporterId") public String reporterId = null;

    /**
     * Stored as the raw string received. Comparison in equals is textual, so two encodings of the
     * same instant are unequal.
     */
    @SerializedName("createdAt") public String createdAt = null;

    @SerializedName("updatedAt") public String updatedAt = null;

    /**
     * Nested object whose own equals, hashCode and toString take part in this class's versions of
     * those methods.
     */
    @SerializedName("snapshot") public VehicleIssueSnapshot snapshot = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VehicleIssue vehicleIssue = (VehicleIssue) o;
        // Null-safe field-by-field comparison that stops at the first mismatch. damageData and
        // snapshot delegate to their classes' equals.
        return Intrinsics.areEqual(damageData, vehicleIssue.damageData) &&
               Intrinsics.areEqual(vin, vehicleIssue.vin) &&
               Intrinsics.areEqual(rentalId, vehicleIssue.rentalId) &&
               Intrinsics.areEqual(comment, vehicleIssue.comment) &&
               Intrinsics.areEqual(reportingPhase, vehicleIssue.reportingPhase) &&
               Intrinsics.areEqual(type, vehicleIssue.type) &&
               Intrinsics.areEqual(id, vehicleIssue.id) &&
               Intrinsics.areEqual(reporterId, vehicleIssue.reporterId) &&
               Intrinsics.areEqual(createdAt, vehicleIssue.createdAt) &&
               Intrinsics.areEqual(updatedAt, vehicleIssue.updatedAt) &&
               Intrinsics.areEqual(snapshot, vehicleIssue.snapshot);
    }

    @Override
    public final int hashCode() {
        // Eleven rounds of 31*h + fieldHash in int arithmetic; the products wrap silently on
        // overflow, which leaves the equal-objects-equal-hashes rule intact.
        return Arrays.hashCode(new Object[] {damageData, vin, rentalId, comment, reportingPhase, type, id, reporterId, createdAt, updatedAt, snapshot});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VehicleIssue {\n");
        // toIndentedString shifts nested lines, so damage data with location ROOF prints
        // "location: ROOF" at eight spaces and its closing brace at four.
        sb.append("    damageData: ").append(toIndentedString(damageData)).append("\n");
        sb.append("    vin: ").append(toIndentedString(vin)).append("\n");
        sb.append("    rentalId: ").append(toIndentedString(rentalId)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    reportingPhase: ").append(toIndentedString(reportingPhase)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    reporterId: ").append(toIndentedString(reporterId)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        // The snapshot's one field line lands at eight spaces and its brace at four, in the same
        // way as damageData.
        sb.append("    snapshot: ").append(toIndentedString(snapshot)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as the literal null. Other values get four spaces after each newline.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
