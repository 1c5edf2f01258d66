/*
 * Gson-bound request for changing a reported issue: damage details, a vehicle identifier, a rental
 * identifier, a comment, the phase in which it was reported and a damage type. Every field is
 * private and nullable. The two nested enums each carry their own adapter, converting between
 * constants and their JSON strings. equals, hashCode and toString cover the same six fields in the
 * same order.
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

public final class IssuePatchRequest {
    @SerializedName("damageData")
    private DamageData damageData = null;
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
        final IssuePatchRequest that = (IssuePatchRequest) other;
        // Short-circuits on the first of the six fields that differs; both enum fields compare as
        // constants, and damageData is compared through its own type.
        return EqualityUtils.areEqual(this.damageData, that.damageData) &&
               EqualityUtils.areEqual(this.vin, that.vin) &&
               EqualityUtils.areEqual(this.rentalId, that.rentalId) &&
               EqualityUtils.areEqual(this.comment, that.comment) &&
               EqualityUtils.areEqual(this.reportingPhase, that.reportingPhase) &&
               EqualityUtils.areEqual(this.type, that.type);
    }

    @Override
    public final int hashCode() {
        // The six values are folded in declaration order by Arrays.hashCode, and a null field
        // counts as 0; keep this order in step with equals.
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
        return "class IssueUpdate {" + "\n" +
               "    damageData: " + indentValue(damageData) + "\n" +
               "    vin: " + indentValue(vin) + "\n" +
               "    rentalId: " + indentValue(rentalId) + "\n" +
               "    comment: " + indentValue(comment) + "\n" +
               "    reportingPhase: " + indentValue(reportingPhase) + "\n" +
               "    type: " + indentValue(type) + "\n" +
               "}";
    }

    /**
     * Null becomes the text "null"; otherwise each newline gains four trailing spaces, which
     * indents a nested damageData block by one level inside this block.
     */
    private static String indentValue(Object value) {
        if (value == null) {
            return "null";
        }
        return value.toString().replace("\n", "\n    ");
    }

    /**
     * Constant names differ from their JSON text: each wire value carries a "DAMAGE_" prefix, so
     * SCRATCH is written as "DAMAGE_SCRATCH".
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
         * Matches on the prefixed wire value, not the constant name: "DAMAGE_DENT" gives DENT, but
         * "DENT" finds no match and returns null.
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
                // Writes the prefixed string, so serializing CRACK produces "DAMAGE_CRACK"; a
                // non-DamageType object fails the cast.
                out.value(((DamageType) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Unknown strings are turned into null through fromValue rather than raising an
                // error, so a misspelled type leaves the field empty.
                return DamageType.fromValue(String.valueOf(in.nextString()));
            }
        }
    }

    /**
     * Each phase's JSON text equals its constant name. This enum is a distinct type from any other
     * ReportingPhase, so values from elsewhere must be converted through getValue and fromValue.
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
         * Exact, case-sensitive match over the four phases; "RENTAL_END" gives RENTAL_END and any
         * other text gives null.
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
                // Casts to this file's ReportingPhase, so a same-named enum from another class
                // would throw ClassCastException here.
                out.value(((ReportingPhase) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Reads text and resolves it with fromValue; an unrecognised phase ends up as a
                // null field.
                return ReportingPhase.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
