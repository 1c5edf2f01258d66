package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Defines no equals or hashCode, so two instances with identical fields are equal only if they are
 * the same object. Every field starts null until a reader sets it.
 */
public final class TanAuthorization {

    @Exposed @JsonField("comment") public String comment = null;

    @UseAdapter(AuthorizationState.AuthorizationStateAdapter.class)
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
         * Returns null for null or any unrecognized string. Matching is exact and case-sensitive,
         * so "active" yields null.
         */
        public static AuthorizationState fromValue(String v) {
            for (AuthorizationState b : AuthorizationState.values()) {
                if (b.value.equals(v)) {
                    return b;
                }
            }
            return null;
        }
        public static final class AuthorizationStateAdapter extends TypeAdapterBase {

            @Override
            public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((AuthorizationState) enumeration).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // Gson's nextString also accepts a number token and returns its text, which then
                // matches nothing and yields null.
                Object value = jsonReader.nextString();
                if (value != null) {
                    return AuthorizationState.fromValue(String.valueOf(value));
                }
                return null;
            }

        }
    }

    @Exposed @JsonField("state") public AuthorizationState state = null;

    @Exposed @JsonField("created") public String created = null;

    @Exposed @JsonField("tan") public String tan = null;

    @Exposed @JsonField("updated") public String updated = null;

    @Exposed @JsonField("orders") public List<TanOrder> orders = null;

    @Exposed @JsonField("shopId") public String shopId = null;
}
