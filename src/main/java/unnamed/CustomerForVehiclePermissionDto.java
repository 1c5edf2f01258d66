/*
 * Carries the contact and identity details of a customer for a vehicle permission as Gson JSON,
 * with two nested enums that write and read their lowercase wire strings through their own
 * TypeAdapters. equals, hashCode and toString cover the same eight fields, and getEmail and getId
 * expose two of them.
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
import java.util.UUID;

public final class CustomerForVehiclePermissionDto {
    @SerializedName(value = "cellphone")
    public String cellphone = null;

    @SerializedName(value = "email")
    public String email = null;

    @SerializedName(value = "firstName")
    public String firstName = null;

    @SerializedName(value = "id")
    public UUID id = null;

    /**
     * Read through this class's own Language, which knows five codes, so "pt" or "nl" arrive as
     * null here even though CustomerDto.Language maps them to PT and NL.
     */
    @SerializedName(value = "language")
    public Language language = null;

    @SerializedName(value = "lastName")
    public String lastName = null;

    @SerializedName(value = "phone")
    public String phone = null;

    @SerializedName(value = "sex")
    public Sex sex = null;


    /**
     * A separate type from the Language enums in CustomerDto and UpdateCustomerDto, so values
     * cross over through getValue and fromValue: CustomerDto.Language.DE.getValue() gives "de",
     * and this fromValue("de") gives DE.
     */
    @JsonAdapter(Language.LanguageAdapter.class)
    public enum Language {
        EN("en"),
        DE("de"),
        IT("it"),
        FR("fr"),
        ES("es");

        private String value;

        Language(String value) {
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
         * Exact, case-sensitive match against the five codes; null or an unmatched string returns
         * null.
         */
        public static Language fromValue(String text) {
            for (Language b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * write casts its argument to Language and emits its code; read turns the next JSON string
         * back into a constant through fromValue.
         */
        public static final class LanguageAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((Language)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return Language.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    /**
     * Wire strings "female" and "male"; fromValue returns null for anything else, including
     * "Female".
     */
    @JsonAdapter(Sex.SexAdapter.class)
    public enum Sex {
        FEMALE("female"),
        MALE("male");

        private String value;

        Sex(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static Sex fromValue(String text) {
            for (Sex b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class SexAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((Sex)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return Sex.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    /**
     * The fields are public as well, so these accessors return the same values as direct reads.
     */
    public final String getEmail() {
        return email;
    }

    public final UUID getId() {
        return id;
    }


    /**
     * Requires the same class, then compares the eight fields with null-safe Intrinsics.areEqual,
     * so a record whose email is null equals another only if that one's email is also null.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CustomerForVehiclePermissionDto customerAppCustomerForVehiclePermissionDto = (CustomerForVehiclePermissionDto)o;
        if (Intrinsics.areEqual(this.cellphone, customerAppCustomerForVehiclePermissionDto.cellphone) &&
            Intrinsics.areEqual(this.email, customerAppCustomerForVehiclePermissionDto.email) &&
            Intrinsics.areEqual(this.firstName, customerAppCustomerForVehiclePermissionDto.firstName) &&
            Intrinsics.areEqual(this.id, customerAppCustomerForVehiclePermissionDto.id) &&
            Intrinsics.areEqual(this.language, customerAppCustomerForVehiclePermissionDto.language) &&
            Intrinsics.areEqual(this.lastName, customerAppCustomerForVehiclePermissionDto.lastName) &&
            Intrinsics.areEqual(this.phone, customerAppCustomerForVehiclePermissionDto.phone) &&
            Intrinsics.areEqual(this.sex, customerAppCustomerForVehiclePermissionDto.sex)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same eight fields as equals, so equal instances hash alike.
        return Arrays.hashCode(new Object[] {cellphone, email, firstName, id, language, lastName, phone, sex});
    }

    @Override
    public final String toString() {
        // Lists each field on its own line, with enums shown by their wire string.
        return "class CustomerAppCustomerForVehiclePermissionDto {\n" +
            "    cellphone: " + formatValue(cellphone) + "\n" +
            "    email: " + formatValue(email) + "\n" +
            "    firstName: " + formatValue(firstName) + "\n" +
            "    id: " + formatValue(id) + "\n" +
            "    language: " + formatValue(language) + "\n" +
            "    lastName: " + formatValue(lastName) + "\n" +
            "    phone: " + formatValue(phone) + "\n" +
            "    sex: " + formatValue(sex) + "\n" +
            "}";
    }

    /**
     * Prints null as the word null and shifts every continuation line of a value four spaces
     * right.
     */
    private static String formatValue(Object value) {
        if (value == null)
            return "null";
        else
            return value.toString().replace("\n", "\n    ");
    }

}
