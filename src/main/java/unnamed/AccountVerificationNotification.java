/*
 * Holds an account verification notification as a Gson-mapped payload: an account holder status
 * and a raw list of verification entries, on top of the object type kept by BaseNotification.
 * equals, hashCode and toString each fold in the superclass result, so the inherited object type
 * takes part in equality and appears as a nested block in the text form. The nested enum binds
 * JSON strings to constants through its own TypeAdapter.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class AccountVerificationNotification extends BaseNotification {

    @SerializedName("accountHolderStatus")
    private AccountHolderStatus accountHolderStatus = null;

    /**
     * Elements are typed as Object, so Gson fills them with its generic mapping (maps, lists,
     * strings, numbers) and no schema is applied to the entries.
     */
    @SerializedName("verification")
    private List<Object> verification = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        AccountVerificationNotification that = (AccountVerificationNotification) other;
        // super.equals runs last; because BaseNotification also checks getClass, here it only adds
        // the objectType comparison.
        return Objects.equals(this.accountHolderStatus, that.accountHolderStatus) && Objects.equals(this.verification, that.verification) && super.equals(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.accountHolderStatus, this.verification, super.hashCode()});
    }

    @Override
    public String toString() {
        // The superclass block is nested through indentValue, e.g. objectType
        // ACCOUNT_VERIFICATION_NOTIFICATION_DTO yields an inner 'class BaseNotificationDTO {'
        // block whose later lines start four spaces further in.
        return "class AccountVerificationNotificationDTO {\n" +
               "    " + indentValue(super.toString()) + "\n" +
               "    accountHolderStatus: " + indentValue(this.accountHolderStatus) + "\n" +
               "    verification: " + indentValue(this.verification) + "\n" +
               "}";
    }

    /**
     * Null becomes the text null; otherwise every newline in the value's text gains four spaces
     * after it, so multi-line nested toString output stays aligned under its field.
     */
    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(AccountHolderStatus.AccountHolderStatusAdapter.class)
    public enum AccountHolderStatus {
        INACTIVE("INACTIVE"),
        SUSPENDED("SUSPENDED"),
        AWAITING("AWAITING"),
        CLOSED("CLOSED");

        private String value;

        AccountHolderStatus(String v) {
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
         * Matches on the wire string, not the constant name; an unknown or null input returns null
         * instead of throwing.
         */
        public static AccountHolderStatus fromValue(String value) {
            for (AccountHolderStatus b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class AccountHolderStatusAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                out.value(((AccountHolderStatus) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                return AccountHolderStatus.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
