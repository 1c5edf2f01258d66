/*
 * Gson model of one parking spot. Its availability enum is read from and written to lowercase JSON
 * strings by a nested TypeAdapter attached with @JsonAdapter. A missing availability key keeps the
 * UNKNOWN default, while an unrecognized string is read as null.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ParkSpot {
    @JsonAdapter(SpotAvailability.SpotAvailabilityAdapter.class)
    public enum SpotAvailability {
        HIGH("high"),
        MEDIUM("medium"),
        LOW("low"),
        UNKNOWN("unknown");
        private String value;
        private SpotAvailability(String value){
            this.value = value;
        }
        public final String getValue() {
            return this.value;
        }
        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
        /**
         * Scans the values linearly, comparing each stored string with the input. For example,
         * "medium" gives MEDIUM, but "Medium" or null gives null, because equals is
         * case-sensitive.
         */
        public static SpotAvailability fromValue(String value){
            for (SpotAvailability availability : SpotAvailability.values()) {
                if(String.valueOf(availability.value).equals(value)){
                    return availability;
                }
            }
            return null;
        }

        public static final class SpotAvailabilityAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes the stored lowercase string, e.g. LOW becomes "low". The value is cast,
                // so only SpotAvailability instances may be passed in.
                out.value(((SpotAvailability)value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Reads a JSON string and maps it through fromValue. An unrecognized string sets
                // the field to null, not to UNKNOWN.
                return SpotAvailability.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
    @SerializedName("spotType")
    public String spotType;
    @SerializedName("api")
    public String api;
    @SerializedName("distance")
    public Double distance;
    @SerializedName("availability")
    public SpotAvailability availability = SpotAvailability.UNKNOWN;
    @SerializedName("id")
    public String id;

    public ParkSpot() {
    }
}
