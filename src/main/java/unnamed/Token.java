/*
 * Holds a token record mapped from JSON by Gson: expiry time, id, service name, token string and
 * vin. Fields are private with getters only for service and token, so in this class the other
 * three are read only by equals, hashCode and toString, which use all five.
 */
package unnamed;

import org.threeten.bp.OffsetDateTime;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public final class Token {

    /**
     * OffsetDateTime equals checks the offset as well as the instant, so two tokens with the same
     * expiry moment in different offsets are unequal.
     */
    @SerializedName("expires")
    private OffsetDateTime expires = null;

    @SerializedName("id")
    private UUID id = null;

    @SerializedName("service")
    private String service = null;

    @SerializedName("token")
    private String token = null;

    @SerializedName("vin")
    private String vin = null;

    public final String getService() {
        return this.service;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Token that = (Token) other;
        return Objects.equals(this.expires, that.expires) && Objects.equals(this.id, that.id) && Objects.equals(this.service, that.service) && Objects.equals(this.token, that.token) && Objects.equals(this.vin, that.vin);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.expires, this.id, this.service, this.token, this.vin);
    }

    @Override
    public final String toString() {
        return "class TokenDto {\n" +
               "    expires: " + indentValue(this.expires) + "\n" +
               "    id: " + indentValue(this.id) + "\n" +
               "    service: " + indentValue(this.service) + "\n" +
               "    token: " + indentValue(this.token) + "\n" +
               "    vin: " + indentValue(this.vin) + "\n" +
               "}";
    }

    /**
     * Null fields print as the text null; other values have each newline followed by four spaces
     * of indent.
     */
    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
