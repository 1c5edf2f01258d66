/*
 * Models a bank account verification notification for Gson: a verification code string, a
 * verification status and a notification type, extending the object type held in BaseNotification.
 * Both nested enums carry their JSON text in a value field and bind to it through a dedicated
 * TypeAdapter, so serialization writes that text and parsing maps it back via fromValue. equals
 * and hashCode combine the three fields with the superclass result, and toString nests the
 * superclass text as an indented block.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class BankVerificationNotification extends BaseNotification {

    /**
     * Kept as the raw string from the payload; nothing here checks its format.
     */
    @SerializedName("adyenVerificationCode")
    private String adyenVerificationCode = null;

    @SerializedName("status")
    private BankVerificationStatus status = null;

    @SerializedName("type")
    private NotificationType type = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BankVerificationNotification that = (BankVerificationNotification) other;
        // Field comparisons come first and short-circuit; the inherited objectType is checked last
        // through super.equals.
        return Objects.equals(this.adyenVerificationCode, that.adyenVerificationCode) && Objects.equals(this.status, that.status) && Objects.equals(this.type, that.type) && super.equals(other);
    }

    @Override
    public int hashCode() {
        // Passing super.hashCode() as one element keeps the hash consistent with equals, which
        // also involves objectType.
        return Objects.hash(new Object[]{this.adyenVerificationCode, this.status, this.type, super.hashCode()});
    }

    @Override
    public String toString() {
        return "class BankVerificationNotificationDTO {\n" +
               "    " + indentValue(super.toString()) + "\n" +
               "    adyenVerificationCode: " + indentValue(this.adyenVerificationCode) + "\n" +
               "    status: " + indentValue(this.status) + "\n" +
               "    type: " + indentValue(this.type) + "\n" +
               "}";
    }

    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(BankVerificationStatus.BankVerificationStatusAdapter.class)
    public enum BankVerificationStatus {
        AWAITING_DATA("AWAITING_DATA"),
        INVALID_DATA("INVALID_DATA"),
        FAILED("FAILED"),
        RETRY_LIMIT_REACHED("RETRY_LIMIT_REACHED"),
        NO_DATA_NEEDED("NO_DATA_NEEDED");

        private String value;

        BankVerificationStatus(String v) {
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
         * Linear scan over the five constants; input that matches none, including null, gives
         * null, so a parsed status can be null even when the JSON key is present.
         */
        public static BankVerificationStatus fromValue(String value) {
            for (BankVerificationStatus b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class BankVerificationStatusAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes getValue(), so the wire form follows the value text rather than name().
                out.value(((BankVerificationStatus) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                return BankVerificationStatus.fromValue(String.valueOf(in.nextString()));
            }
        }
    }

    @JsonAdapter(NotificationType.NotificationTypeAdapter.class)
    public enum NotificationType {
        /**
         * The only constant's wire text differs from its name: it serializes as
         * BANK_ACCOUNT_VERIFICATION, and fromValue("VERIFICATION") returns null.
         */
        VERIFICATION("BANK_ACCOUNT_VERIFICATION");

        private String value;

        NotificationType(String v) {
            this.value = v;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public static NotificationType fromValue(String value) {
            for (NotificationType b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class NotificationTypeAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                out.value(((NotificationType) value).getValue());
            }

            /**
             * Reads the next token as text; any value other than BANK_ACCOUNT_VERIFICATION leaves
             * the type field null rather than raising an error.
             */
            @Override
            public final Object read(JsonReader in) throws IOException {
                return NotificationType.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
