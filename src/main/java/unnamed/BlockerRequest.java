/*
 * Gson-bound request describing a blocked time span: start and end times, a repetition mode, a
 * list of day numbers, a description and a first and last day, all nullable and bound by their
 * serialized names. The fields are private and this class declares no accessors. equals compares
 * every field through EqualityUtils.areEqual, hashCode combines the same fields in declaration
 * order, and toString prints each one through indentValue.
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
import java.util.List;

public final class BlockerRequest {
    @SerializedName("startTime")
    private String startTime = null;
    @SerializedName("endTime")
    private String endTime = null;
    @SerializedName("repetitionMode")
    private RepetitionMode repetitionMode = null;
    @SerializedName("days")
    private List<Integer> days = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("firstDay")
    private String firstDay = null;
    @SerializedName("lastDay")
    private String lastDay = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final BlockerRequest that = (BlockerRequest) other;
        // Checks the seven fields in declaration order and returns false at the first mismatch;
        // for equal objects the days lists must match element by element.
        return EqualityUtils.areEqual(this.startTime, that.startTime) &&
               EqualityUtils.areEqual(this.endTime, that.endTime) &&
               EqualityUtils.areEqual(this.repetitionMode, that.repetitionMode) &&
               EqualityUtils.areEqual(this.days, that.days) &&
               EqualityUtils.areEqual(this.description, that.description) &&
               EqualityUtils.areEqual(this.firstDay, that.firstDay) &&
               EqualityUtils.areEqual(this.lastDay, that.lastDay);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the seven values as 31 * running + element hash, with a null
        // element contributing 0, so field order affects the result and must match the order used
        // in equals.
        return Arrays.hashCode(new Object[] {
            startTime,
            endTime,
            repetitionMode,
            days,
            description,
            firstDay,
            lastDay,
        });
    }

    @Override
    public final String toString() {
        return "class BlockerUpdate {" + "\n" +
               "    startTime: " + indentValue(startTime) + "\n" +
               "    endTime: " + indentValue(endTime) + "\n" +
               "    repetitionMode: " + indentValue(repetitionMode) + "\n" +
               "    days: " + indentValue(days) + "\n" +
               "    description: " + indentValue(description) + "\n" +
               "    firstDay: " + indentValue(firstDay) + "\n" +
               "    lastDay: " + indentValue(lastDay) + "\n" +
               "}";
    }

    /**
     * Null prints as "null"; any other value has every newline followed by four spaces, so
     * multi-line values such as a nested object stay indented under their label.
     */
    private static String indentValue(Object value) {
        if (value == null) {
            return "null";
        }
        return value.toString().replace("\n", "\n    ");
    }

    /**
     * The annotation routes Gson through RepetitionModeAdapter, which reads and writes the string
     * value held by each constant.
     */
    @JsonAdapter(RepetitionMode.RepetitionModeAdapter.class)
    public enum RepetitionMode {

        /**
         * WEEKLY is the only mode, and its JSON text is identical to its name.
         */
        WEEKLY("WEEKLY");

        private String value;

        RepetitionMode(String value) {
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
         * With a single constant, only the exact string "WEEKLY" matches; every other input,
         * including "weekly", returns null.
         */
        public static RepetitionMode fromValue(String value) {
            for (RepetitionMode e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public static final class RepetitionModeAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Casts to RepetitionMode, so passing a value of any other type throws
                // ClassCastException.
                out.value(((RepetitionMode) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // An unknown mode string does not raise an error here; fromValue turns it into
                // null, and the field is left null.
                return RepetitionMode.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
