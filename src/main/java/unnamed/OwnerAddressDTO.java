/*
 * Holds a postal address as five free-text fields mapped to JSON by Gson, with no parsing or
 * validation. equals, hashCode and toString cover all five fields in the same order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class OwnerAddressDTO {
    @SerializedName(value = "city")
    public String city = null;
    /**
     * Country is stored as plain text; nothing here checks it against a code list or format.
     */
    @SerializedName(value = "country")
    public String country = null;
    @SerializedName(value = "houseNumber")
    public String houseNumber = null;
    @SerializedName(value = "postalCode")
    public String postalCode = null;
    @SerializedName(value = "street")
    public String street = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OwnerAddressDTO ownerAddressDTO = (OwnerAddressDTO) o;
        // Compares field by field via Objects.equals, so two addresses that differ only in letter
        // case or spacing are not equal.
        return Objects.equals(this.city, ownerAddressDTO.city) && Objects.equals(this.country, ownerAddressDTO.country) && Objects.equals(this.houseNumber, ownerAddressDTO.houseNumber) && Objects.equals(this.postalCode, ownerAddressDTO.postalCode) && Objects.equals(this.street, ownerAddressDTO.street);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.city, this.country, this.houseNumber, this.postalCode, this.street);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class OwnerAddressDTO {\n");
        stringBuilder.append("    city: ").append(formatValue(this.city)).append("\n");
        stringBuilder.append("    country: ").append(formatValue(this.country)).append("\n");
        stringBuilder.append("    houseNumber: ").append(formatValue(this.houseNumber)).append("\n");
        stringBuilder.append("    postalCode: ").append(formatValue(this.postalCode)).append("\n");
        stringBuilder.append("    street: ").append(formatValue(this.street)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * A null field prints as null; other values get four spaces after each newline so nested lines
     * stay aligned.
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
