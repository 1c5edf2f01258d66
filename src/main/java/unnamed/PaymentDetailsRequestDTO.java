/*
 * Wraps one encrypted card string for a request body as a Gson-mapped record; equality, hashing
 * and text output depend on that one field alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PaymentDetailsRequestDTO {
    @SerializedName(value = "encryptedCard")
    public String encryptedCard;

    /**
     * Sets the field to null, the same state a plain default constructor would leave.
     */
    public PaymentDetailsRequestDTO() {
        this.encryptedCard = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentDetailsRequestDTO paymentDetailsRequestDTO = (PaymentDetailsRequestDTO) o;
        return Objects.equals(this.encryptedCard, paymentDetailsRequestDTO.encryptedCard);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.encryptedCard);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class PaymentDetailsRequestDTO {\n");
        stringBuilder.append("    encryptedCard: ").append(formatValue(this.encryptedCard)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Null prints as null; other values get four spaces after each newline.
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
