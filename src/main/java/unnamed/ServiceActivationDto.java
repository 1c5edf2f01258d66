/*
 * Describes one named service's activation state, with a modification time and a list of vehicle
 * strings, as Gson maps them to JSON. The nested ServiceState enum reads and writes its uppercase
 * wire strings through its own adapter. equals, hashCode and toString all use the same four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.OffsetDateTime;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ServiceActivationDto {
    /**
     * Private with no accessor here; Gson still fills and writes it by reflection, and equals,
     * hashCode and toString include it.
     */
    @SerializedName(value = "modified")
    private OffsetDateTime modified = null;

    @SerializedName(value = "serviceName")
    public String serviceName = null;

    @SerializedName(value = "state")
    public ServiceState state = null;

    /**
     * Starts empty rather than null, so code iterating over it needs no null check when the key
     * was absent and Gson built the object with the no-argument constructor.
     */
    @SerializedName(value = "vehicles")
    public List<String> vehicles = new ArrayList<String>() ;


    /**
     * Four states whose wire strings equal the constant names; fromValue("ACTIVE") gives ACTIVE,
     * while fromValue("active") gives null.
     */
    @JsonAdapter(ServiceState.ServiceStateAdapter.class)
    public enum ServiceState {
        ACTIVE("ACTIVE"),
        INACTIVE("INACTIVE"),
        UNREGISTERED("UNREGISTERED"),
        DEREGISTERED("DEREGISTERED");

        private String value;

        ServiceState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static ServiceState fromValue(String text) {
            for (ServiceState b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class ServiceStateAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((ServiceState)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return ServiceState.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }


    /**
     * Requires the exact class, then compares all four fields null-safely; vehicles compare
     * element by element in order, so the same strings in a different order are unequal.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ServiceActivationDto customerAppServiceActivationDto = (ServiceActivationDto)o;
        if (Intrinsics.areEqual(this.modified, customerAppServiceActivationDto.modified) &&
            Intrinsics.areEqual(this.serviceName, customerAppServiceActivationDto.serviceName) &&
            Intrinsics.areEqual(this.state, customerAppServiceActivationDto.state) &&
            Intrinsics.areEqual(this.vehicles, customerAppServiceActivationDto.vehicles)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {modified, serviceName, state, vehicles});
    }

    @Override
    public final String toString() {
        // Multi-line output from nested values is indented by formatValue, and null fields print
        // as null.
        return "class CustomerAppServiceActivationDto {\n" +
            "    modified: " + formatValue(modified) + "\n" +
            "    serviceName: " + formatValue(serviceName) + "\n" +
            "    state: " + formatValue(state) + "\n" +
            "    vehicles: " + formatValue(vehicles) + "\n" +
            "}";
    }

    private static String formatValue(Object value) {
        if (value == null)
            return "null";
        else
            return value.toString().replace("\n", "\n    ");
    }

}
