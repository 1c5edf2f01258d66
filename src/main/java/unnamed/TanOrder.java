/*
 * Gson model of a TAN order: order id, created and updated times, the TAN value and a state enum
 * that maps to and from its JSON string through a nested adapter.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TanOrder {
    @JsonAdapter(TanState.TanStateAdapter.class)
    public enum TanState {
        PENDING("PENDING"),
        CONFIRMED("CONFIRMED"),
        ABORTED("ABORTED");

        private String value;

        TanState(String v) {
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
         * Case-sensitive lookup over the three constants; any other string, or null, gives null.
         */
        public static TanState fromValue(String value) {
            for (TanState b : TanState.values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class TanStateAdapter extends TypeAdapter {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes the state's own string, so CONFIRMED becomes "CONFIRMED".
                out.value(((TanState) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // An unrecognised state such as "EXPIRED" becomes a null state rather than a parse
                // error.
                return TanState.fromValue(String.valueOf(in.nextString()));
            }
        }
    }

    @SerializedName(value = "created")
    @Expose
    public String created;

    @SerializedName(value = "updated")
    @Expose
    public String updated;

    /**
     * Integer, so a missing order id reads as null rather than 0.
     */
    @SerializedName(value = "orderId")
    @Expose
    public Integer orderId;

    @SerializedName(value = "state")
    @Expose
    public TanState state;

    @SerializedName(value = "tanValue")
    @Expose
    public String tanValue;
}
