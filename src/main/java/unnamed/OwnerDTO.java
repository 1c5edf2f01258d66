/*
 * Collects an account holder's status, a list of bank account details and a verification record
 * into one Gson-mapped object. Status is an enum whose JSON text lives in its value field and is
 * bound to AccountHolderStatusAdapter, so Gson writes getValue() and reads through fromValue.
 * equals, hashCode and toString span the same three fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OwnerDTO {
    @SerializedName(value = "accountHolderStatus")
    public AccountHolderStatus accountHolderStatus = null;
    /**
     * Starts as an empty list rather than null, so a fresh instance prints [] for this field and
     * equals another fresh instance. Adding to one instance's list changes its equality and hash.
     */
    @SerializedName(value = "bankAccountDetails")
    public List<AccountHolderDetails> bankAccountDetails = new ArrayList<>();
    @SerializedName(value = "verification")
    public VerificationDTO verification = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OwnerDTO ownerDTO = (OwnerDTO) o;
        return Objects.equals(this.accountHolderStatus, ownerDTO.accountHolderStatus) && Objects.equals(this.bankAccountDetails, ownerDTO.bankAccountDetails) && Objects.equals(this.verification, ownerDTO.verification);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.accountHolderStatus, this.bankAccountDetails, this.verification);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class OwnerDTO {\n");
        stringBuilder.append("    accountHolderStatus: ").append(formatValue(this.accountHolderStatus)).append("\n");
        stringBuilder.append("    bankAccountDetails: ").append(formatValue(this.bankAccountDetails)).append("\n");
        stringBuilder.append("    verification: ").append(formatValue(this.verification)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Constant names and wire values are identical for all five states.
     */
    @JsonAdapter(AccountHolderStatus.AccountHolderStatusAdapter.class)
    public enum AccountHolderStatus {
        ACTIVE("ACTIVE"),
        CLOSED("CLOSED"),
        INACTIVE("INACTIVE"),
        SUSPENDED("SUSPENDED"),
        AWAITING("AWAITING");
        
        private String value;

        AccountHolderStatus(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Case-sensitive scan over the constants: fromValue("SUSPENDED") returns SUSPENDED, while
         * "suspended", null or any unlisted state returns null.
         */
        public static AccountHolderStatus fromValue(String str) {
            AccountHolderStatus[] accountHolderStatusArr = values();
            for (AccountHolderStatus accountHolderStatus : accountHolderStatusArr) {
                if (String.valueOf(accountHolderStatus.value).equals(str)) {
                    return accountHolderStatus;
                }
            }
            return null;
        }

        public static final class AccountHolderStatusAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
                // Casts to AccountHolderStatus, so this adapter fits only that enum.
                jsonWriter.value(((AccountHolderStatus) obj).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // An unrecognised status string parses to null instead of failing, so
                // accountHolderStatus can be null after reading a document that contained the key.
                return AccountHolderStatus.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }
}
