/*
 * Holds one verification check as a Gson-mapped record of a code string, a status and a check
 * type, each tied to its JSON key by @SerializedName. Each of the two nested enums keeps its JSON
 * text in a value field and registers a TypeAdapter through @JsonAdapter. Gson therefore writes
 * getValue() and parses through fromValue instead of using constant names. equals, hashCode and
 * toString cover the same three fields, so equal instances also hash alike.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class ChecksDTO {
    /**
     * Private with no accessor in this class. Gson still fills and writes it by reflection, and it
     * counts in equals, hashCode and toString like the public fields.
     */
    @SerializedName(value = "adyenVerificationCode")
    private String adyenVerificationCode;
    @SerializedName(value = "status")
    public CheckStatus status;
    @SerializedName(value = "type")
    public VerificationType type;

    public ChecksDTO() {
        this.adyenVerificationCode = null;
        this.status = null;
        this.type = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof; because the class is final, this only rejects null
        // and objects of other types.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChecksDTO checksDTO = (ChecksDTO) o;
        return Objects.equals(this.adyenVerificationCode, checksDTO.adyenVerificationCode) && Objects.equals(this.status, checksDTO.status) && Objects.equals(this.type, checksDTO.type);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.adyenVerificationCode, this.status, this.type);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class ChecksDTO {\n");
        stringBuilder.append("    adyenVerificationCode: ").append(formatValue(this.adyenVerificationCode)).append("\n");
        stringBuilder.append("    status: ").append(formatValue(this.status)).append("\n");
        stringBuilder.append("    type: ").append(formatValue(this.type)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Prints null as the text null and otherwise indents every line after the first by four
     * spaces, so a value whose toString spans lines sits under its field label: "a\nb" becomes
     * "a\n    b".
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(VerificationType.VerificationTypeAdapter.class)
    public enum VerificationType {
        PASSPORT_VERIFICATION("PASSPORT_VERIFICATION"),
        BANK_ACCOUNT_VERIFICATION("BANK_ACCOUNT_VERIFICATION");

        private String value;

        VerificationType(String value) {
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
         * Scans the constants for an exact, case-sensitive match on the value string. A null or
         * unknown string matches nothing and yields null rather than an exception:
         * "BANK_ACCOUNT_VERIFICATION" gives BANK_ACCOUNT_VERIFICATION, but
         * "bank_account_verification" gives null.
         */
        public static VerificationType fromValue(String str) {
            VerificationType[] values = values();
            for (VerificationType verificationType : values) {
                if (String.valueOf(verificationType.value).equals(str)) {
                    return verificationType;
                }
            }
            return null;
        }

        public static final class VerificationTypeAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
                // Casts to VerificationType, so this adapter fits only values of that enum; it
                // emits the value string, which for both constants equals the constant name.
                jsonWriter.value(((VerificationType) obj).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // A string that matches no constant is parsed to null, so an unrecognised check
                // type leaves the type field null instead of failing the parse.
                return VerificationType.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    @JsonAdapter(CheckStatus.CheckStatusAdapter.class)
    public enum CheckStatus {
        AWAITING_DATA("AWAITING_DATA"),
        INVALID_DATA("INVALID_DATA"),
        FAILED("FAILED"),
        RETRY_LIMIT_REACHED("RETRY_LIMIT_REACHED"),
        NO_DATA_NEEDED("NO_DATA_NEEDED");

        private String value;

        CheckStatus(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public static CheckStatus fromValue(String str) {
            CheckStatus[] values = values();
            for (CheckStatus checkStatus : values) {
                if (String.valueOf(checkStatus.value).equals(str)) {
                    return checkStatus;
                }
            }
            return null;
        }

        public static final class CheckStatusAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
                jsonWriter.value(((CheckStatus) obj).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                return CheckStatus.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }
}
