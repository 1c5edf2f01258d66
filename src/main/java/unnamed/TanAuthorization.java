/*
 * Mirrors an authorization record with a comment, a state, created and updated strings, a tan
 * string, a list of orders and a shop id. Every field carries @Expose, so it stays included even
 * when Gson is configured to skip fields without that annotation. The state enum converts through
 * its own adapter via fromValue and getValue. No equals, hashCode or toString override exists, so
 * instances compare by identity.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.Expose;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class TanAuthorization {

    @Expose @SerializedName("comment") public String comment = null;

    @JsonAdapter(AuthorizationState.AuthorizationStateAdapter.class)
    public enum AuthorizationState {
        ACTIVE("ACTIVE"),
        REVOKED("REVOKED"),
        INVALIDATED("INVALIDATED");
        private String value;

        AuthorizationState(String v) {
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
         * Exact case-sensitive lookup over the three wire strings. Anything else, for example
         * "EXPIRED", yields null.
         */
        public static AuthorizationState fromValue(String v) {
            for (AuthorizationState b : AuthorizationState.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class AuthorizationStateAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((AuthorizationState) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // A JSON number is returned as text by nextString and then resolves to null.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return AuthorizationState.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @Expose @SerializedName("state") public AuthorizationState state = null;

    /**
     * Kept as raw text; no date parsing takes place.
     */
    @Expose @SerializedName("created") public String created = null;

    @Expose @SerializedName("tan") public String tan = null;

    @Expose @SerializedName("updated") public String updated = null;

    /**
     * Gson reads the declared element type from the generic field signature, so each array entry
     * is deserialized as a TanOrder. The list is null when the key is absent.
     */
    @Expose @SerializedName("orders") public List<TanOrder> orders = null;

    @Expose @SerializedName("shopId") public String shopId = null;
}
