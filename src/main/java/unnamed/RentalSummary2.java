/*
 * Gson model of a rental summary: a status enum, start and end times as strings, and mileage, fuel
 * consumption and duration as BigDecimal. The nested enum carries its own type adapter, so the
 * status maps to and from its plain JSON string. equals, hashCode and toString all cover the same
 * six fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

public final class RentalSummary2 {

    @JsonAdapter(RentalStatus.RentalStatusAdapter.class)
    public enum RentalStatus {
        ACTIVE("ACTIVE"),

        ENDED("ENDED");

        private String value;

        RentalStatus(String v) {
            value = v;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public final String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans the constants in order and matches case-sensitively; "active", "PAUSED" or null
         * all return null rather than throwing.
         */
        public static RentalStatus fromValue(String value) {
            for (RentalStatus b : RentalStatus.values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class RentalStatusAdapter extends TypeAdapter {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes the constant's string, so ENDED becomes the JSON string "ENDED".
                out.value(((RentalStatus) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Reads a string token and maps it through fromValue, so an unknown status leaves
                // the field null instead of failing the parse.
                return RentalStatus.fromValue(String.valueOf(in.nextString()));
            }
        }
    }

    @SerializedName(value = "status")
    public RentalStatus status = null;

    @SerializedName(value = "startedAt")
    public String startedAt = null;

    @SerializedName(value = "endedAt")
    public String endedAt = null;

    /**
     * BigDecimal keeps the decimal digits exactly as sent, with no binary rounding.
     */
    @SerializedName(value = "mileage")
    public BigDecimal mileage = null;

    @SerializedName(value = "fuelConsumption")
    public BigDecimal fuelConsumption = null;

    @SerializedName(value = "duration")
    public BigDecimal duration = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RentalSummary2 y = (RentalSummary2)o;
        // BigDecimal.equals also compares scale, so a mileage of 1.0 and one of 1.00 make two
        // summaries unequal.
        return Objects.equals(status, y.status) && Objects.equals(startedAt, y.startedAt) && Objects.equals(endedAt, y.endedAt) && Objects.equals(mileage, y.mileage) && Objects.equals(fuelConsumption, y.fuelConsumption) && Objects.equals(duration, y.duration);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, startedAt, endedAt, mileage, fuelConsumption, duration);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class RentalSummary1 {\n");
        // Each field goes on its own line under a four-space indent.
        builder.append("    status: ").append(toIndentedString(status)).append("\n");
        builder.append("    startedAt: ").append(toIndentedString(startedAt)).append("\n");
        builder.append("    endedAt: ").append(toIndentedString(endedAt)).append("\n");
        builder.append("    mileage: ").append(toIndentedString(mileage)).append("\n");
        builder.append("    fuelConsumption: ").append(toIndentedString(fuelConsumption)).append("\n");
        builder.append("    duration: ").append(toIndentedString(duration)).append("\n");
        builder.append("}");
        return builder.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private static String toIndentedString(Object o) {
        // Null gives the text "null", so toString never calls a method on a null field.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


}
