/*
 * Pairs a service name with its registration status for Gson mapping. The status enum converts to
 * and from its JSON text through a nested adapter, and equals, hashCode and toString work over
 * both fields.
 */
package unnamed;

import java.util.Objects;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;

public final class ServiceState {

    @SerializedName("serviceName")
    public String serviceName = null;

    /**
     * Null when the key is missing or its text matches none of the four statuses.
     */
    @SerializedName("serviceState")
    public ServiceStatus serviceState = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ServiceState that = (ServiceState) other;
        return Objects.equals(this.serviceName, that.serviceName) && Objects.equals(this.serviceState, that.serviceState);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the same two fields that equals compares, so equal objects hash
        // alike; a null field contributes 0.
        return Arrays.hashCode(new Object[]{this.serviceName, this.serviceState});
    }

    @Override
    public final String toString() {
        return "class ServiceStateDto {\n" +
               "    serviceName: " + indentValue(this.serviceName) + "\n" +
               "    serviceState: " + indentValue(this.serviceState) + "\n" +
               "}";
    }

    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(ServiceStatus.ServiceStatusAdapter.class)
    public enum ServiceStatus {
        ACTIVE("ACTIVE"),
        INACTIVE("INACTIVE"),
        UNREGISTERED("UNREGISTERED"),
        DEREGISTERED("DEREGISTERED");

        private String value;

        ServiceStatus(String v) {
            this.value = v;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Returns the first constant whose value text equals the input; since each value is
         * unique, declaration order does not change the result, and unknown input yields null.
         */
        public static ServiceStatus fromValue(String value) {
            for (ServiceStatus b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class ServiceStatusAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Casts the value to ServiceStatus and writes its value text, e.g. DEREGISTERED
                // becomes the JSON string "DEREGISTERED".
                out.value(((ServiceStatus) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                return ServiceStatus.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
