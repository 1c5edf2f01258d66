/*
 * Carries one payment card's holder name, number, type, security code, expiry parts and id as a
 * Gson-mapped record whose fields all start null. cardType is the only field that is not a plain
 * string. Its enum stores a lowercase wire value and registers CardTypeAdapter, so Gson writes and
 * reads that text instead of the constant name. equals, hashCode and toString all walk the same
 * seven fields in the same order.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class CreditCardDTO {
    @SerializedName(value = "cardHolderName")
    public String cardHolderName = null;
    @SerializedName(value = "cardNumber")
    public String cardNumber = null;
    @SerializedName(value = "cardType")
    public CardType cardType = null;
    @SerializedName(value = "cvc")
    public String cvc = null;
    @SerializedName(value = "expiryMonth")
    public String expiryMonth = null;
    /**
     * Expiry month and year are kept as strings, so no range or format check happens here;
     * whatever text arrives is stored and compared as is.
     */
    @SerializedName(value = "expiryYear")
    public String expiryYear = null;
    @SerializedName(value = "id")
    public String id = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreditCardDTO creditCardDTO = (CreditCardDTO) o;
        return Objects.equals(this.cardHolderName, creditCardDTO.cardHolderName) && Objects.equals(this.cardNumber, creditCardDTO.cardNumber) && Objects.equals(this.cardType, creditCardDTO.cardType) && Objects.equals(this.cvc, creditCardDTO.cvc) && Objects.equals(this.expiryMonth, creditCardDTO.expiryMonth) && Objects.equals(this.expiryYear, creditCardDTO.expiryYear) && Objects.equals(this.id, creditCardDTO.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.cardHolderName, this.cardNumber, this.cardType, this.cvc, this.expiryMonth, this.expiryYear, this.id);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class CreditCardDTO {\n");
        stringBuilder.append("    cardHolderName: ").append(formatValue(this.cardHolderName)).append("\n");
        stringBuilder.append("    cardNumber: ").append(formatValue(this.cardNumber)).append("\n");
        stringBuilder.append("    cardType: ").append(formatValue(this.cardType)).append("\n");
        stringBuilder.append("    cvc: ").append(formatValue(this.cvc)).append("\n");
        stringBuilder.append("    expiryMonth: ").append(formatValue(this.expiryMonth)).append("\n");
        stringBuilder.append("    expiryYear: ").append(formatValue(this.expiryYear)).append("\n");
        stringBuilder.append("    id: ").append(formatValue(this.id)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Indents each line after the first by four spaces so multi-line values nest under their
     * label; a null field prints as null.
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Wire values are lowercase and differ from the constant names, so name() and valueOf() cannot
     * stand in for getValue() and fromValue(): MC is sent as "mc".
     */
    @JsonAdapter(value = CardType.CardTypeAdapter.class)
    public enum CardType {
        DINERS("diners"),
        JCB("jcb"),
        DISCOVER("discover"),
        AMEX("amex"),
        MC("mc"),
        VISA("visa"),
        MAESTRO("maestro");

        private String value;

        CardType(String value) {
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
         * Matches case-sensitively on the lowercase value: fromValue("mc") returns MC, while
         * fromValue("MC") or an unlisted brand returns null.
         */
        public static CardType fromValue(String str) {
            CardType[] values = values();
            for (CardType cardType : values) {
                if (String.valueOf(cardType.value).equals(str)) {
                    return cardType;
                }
            }
            return null;
        }

        public static final class CardTypeAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
                jsonWriter.value(((CardType) obj).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // An unrecognised card brand string is read as null rather than raising an error,
                // leaving cardType null on the parsed object.
                return CardType.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }
}
