/*
 * Holds the five editable address fields that UpdateCustomerDto carries as its address, mapped to
 * JSON keys by Gson, with equals, hashCode and toString over the same fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Updatable Address Information
 **/
public final class UpdateAddressDto {

    /**
     * All five are plain Strings, so streetNumber and postalCode keep leading zeros or letters
     * exactly as given; with Gson's default settings a field left null is omitted from the JSON
     * output.
     */
    @SerializedName(value = "street")
    public String street = null;

    @SerializedName(value = "streetNumber")
    public String streetNumber = null;

    @SerializedName(value = "addressAddition")
    public String addressAddition = null;

    @SerializedName(value = "postalCode")
    public String postalCode = null;

    @SerializedName(value = "city")
    public String city = null;




    /**
     * All five fields count toward equality, including streetNumber and
     * addressAddition. hashCode uses the same set.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UpdateAddressDto customerAppUpdateAddressDto = (UpdateAddressDto)o;
        // Intrinsics.areEqual treats two nulls as equal, so two updates with every field null
        // compare equal.
        if (Intrinsics.areEqual(this.street, customerAppUpdateAddressDto.street) &&
            Intrinsics.areEqual(this.streetNumber, customerAppUpdateAddressDto.streetNumber) &&
            Intrinsics.areEqual(this.addressAddition, customerAppUpdateAddressDto.addressAddition) &&
            Intrinsics.areEqual(this.postalCode, customerAppUpdateAddressDto.postalCode) &&
            Intrinsics.areEqual(this.city, customerAppUpdateAddressDto.city)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {street, streetNumber, addressAddition, postalCode, city});
    }

    @Override
    public final String toString() {
        // Each value goes through formatValue, so a null field prints as null and a newline
        // inside, say, addressAddition is followed by four spaces.
        return "class CustomerAppUpdateAddressDto {\n" +
            "    street: " + formatValue(street) + "\n" +
            "    streetNumber: " + formatValue(streetNumber) + "\n" +
            "    addressAddition: " + formatValue(addressAddition) + "\n" +
            "    postalCode: " + formatValue(postalCode) + "\n" +
            "    city: " + formatValue(city) + "\n" +
            "}";
    }

    private static String formatValue(Object value) {
        if (value == null)
            return "null";
        else
            return value.toString().replace("\n", "\n    ");
    }

}
