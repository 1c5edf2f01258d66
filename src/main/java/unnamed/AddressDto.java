/*
 * Holds one postal address as a Gson data object: five public nullable fields mapped to the same
 * JSON names, plus a nested country enum carried as a two-letter code string. The nested adapter
 * makes Gson write and read the country as that code string rather than as the enum constant name,
 * although for these constants both spellings are the same. equals, hashCode and toString treat
 * the object as a value over all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;

public final class AddressDto {

    @JsonAdapter(Country2.CountryAdapter.class)
    public enum Country2 {
        DE("DE"),
        IT("IT"),
        FR("FR"),
        ES("ES"),
        PT("PT"),
        UK("UK"),
        NL("NL"),
        BE("BE"),
        LU("LU"),
        CH("CH"),
        AT("AT");

    	private String value;

        Country2(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans the constants in declaration order and compares the exact, case-sensitive code, so
         * "DE" gives DE, while "de" or an unlisted code such as "GB" gives null instead of
         * throwing.
         */
        public static Country2 fromValue(String text) {
            for (Country2 b : Country2.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class CountryAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                out.value(((Country2) value).getValue());
            }
            @Override
            public Object read(JsonReader in) throws IOException {
                // The raw string goes to fromValue, so an unknown code deserializes to a null
                // country rather than failing the whole address.
                String value =  in.nextString();
                return Country2.fromValue(String.valueOf(value));
            }
        }
    }
    @SerializedName("addressAddition")
    public String addressAddition = null;
    @SerializedName("city")
    public String city = null;
    @SerializedName("country")
    public Country2 country = null;
    @SerializedName("postalCode")
    public String postalCode = null;
    @SerializedName("street")
    public String street = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The five fields are compared pairwise through EqualityUtils.areEqual, and every one must
        // match for the objects to be equal.
        AddressDto carAppClientAddressDto = (AddressDto) o;
        return EqualityUtils.areEqual(addressAddition, carAppClientAddressDto.addressAddition) &&
        EqualityUtils.areEqual(city, carAppClientAddressDto.city) &&
        EqualityUtils.areEqual(country, carAppClientAddressDto.country) &&
        EqualityUtils.areEqual(postalCode, carAppClientAddressDto.postalCode) &&
        EqualityUtils.areEqual(street, carAppClientAddressDto.street);
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields that equals compares; a field added to one of the two methods
        // has to be added to the other.
        return Arrays.hashCode(new Object[]{addressAddition, city, country, postalCode, street});
    }
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CustomerAppAddressDto {\n");
        sb.append("    addressAddition: ").append(toIndentedString(addressAddition)).append("\n");
        sb.append("    city: ").append(toIndentedString(city)).append("\n");
        sb.append("    country: ").append(toIndentedString(country)).append("\n");
        sb.append("    postalCode: ").append(toIndentedString(postalCode)).append("\n");
        sb.append("    street: ").append(toIndentedString(street)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns "null" for a missing value and otherwise indents every line after the first by four
     * spaces, so a nested multi-line value such as "a\nb" becomes "a\n    b" and stays inside the
     * braces.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
