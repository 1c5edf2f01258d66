/*
 * Holds a customer record as Gson maps it to and from JSON, with each field bound to the key in
 * its @SerializedName. Five nested enums each carry their own wire string and a TypeAdapter,
 * attached with @JsonAdapter, that writes that string and reads it back through fromValue. An
 * unknown or differently cased string therefore comes back as null rather than an exception.
 * equals, hashCode and toString all cover the same eighteen fields in the same order, so equal
 * instances hash alike, and toString indents the output of nested objects.
 */
package unnamed;

import org.threeten.bp.OffsetDateTime;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Customer Information.
 **/
public final class CustomerDto {
    @SerializedName(value = "address")
    public AddressDto address = null;

    /**
     * A boxed Boolean, so it can be null when the key is missing, and equals treats null and false
     * as different values.
     */
    @SerializedName(value = "analyticsEnabled")
    public Boolean analyticsEnabled = null;

    /**
     * Kept as a plain String; no date parsing or format check happens in this class.
     */
    @SerializedName(value = "birthday")
    public String birthday = null;

    @SerializedName(value = "cellphone")
    public String cellphone = null;

    /**
     * Read through CustomerTypeAdapter, whose wire strings are upper case unlike most enums here,
     * so "owner" reads as null.
     */
    @SerializedName(value = "customerType")
    public CustomerType customerType = null;

    @SerializedName(value = "email")
    public String email = null;

    @SerializedName(value = "emailVerified")
    public Boolean emailVerified = null;

    @SerializedName(value = "firstName")
    public String firstName = null;

    @SerializedName(value = "id")
    public UUID id = null;

    @SerializedName(value = "language")
    public Language language = null;

    @SerializedName(value = "lastName")
    public String lastName = null;

    @SerializedName(value = "lifecycle")
    public LifecycleState lifecycle = null;

    @SerializedName(value = "mileageUnit")
    public DistanceUnit mileageUnit = null;

    /**
     * Starts as an empty list, so an instance built with new, or by Gson through the implicit
     * no-argument constructor when the key is absent, holds an empty list rather than null; equals
     * counts an empty list and null as different.
     */
    @SerializedName(value = "ownedVehicles")
    public List<String> ownedVehicles = new ArrayList<String>() ;

    @SerializedName(value = "phone")
    public String phone = null;

    /**
     * Private with no accessor in this class, yet Gson still reads and writes it by reflection,
     * and equals, hashCode and toString all include it.
     */
    @SerializedName(value = "registration")
    private OffsetDateTime registration = null;

    /**
     * Each element's own multi-line toString is indented by formatValue when this object is
     * printed.
     */
    @SerializedName(value = "services")
    public List<ServiceActivationDto> services = new ArrayList<ServiceActivationDto>() ;

    @SerializedName(value = "sex")
    public Sex sex = null;


    @JsonAdapter(Language.LanguageAdapter.class)
    public enum Language {
        EN("en"),
        DE("de"),
        IT("it"),
        FR("fr"),
        ES("es"),
        PT("pt"),
        NL("nl");

        /**
         * The wire string, set once by the constructor from a literal, so it is never null and
         * toString returns it unchanged.
         */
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
         * Scans the constants in declaration order and returns the first whose value equals text
         * exactly: "fr" gives FR, while "FR", "fr-CH" or null all give null.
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
         * Typed on Object rather than Language; write casts its argument, so passing any other
         * type throws ClassCastException.
         */
        public static final class LanguageAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((Language)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                // An unrecognised code becomes null instead of an exception, so the language field
                // ends up null.
                return Language.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    /**
     * Wire strings match the constant names exactly, so the JSON holds "OWNER" or "DRIVER".
     */
    @JsonAdapter(CustomerType.CustomerTypeAdapter.class)
    public enum CustomerType {
        OWNER("OWNER"),
        DRIVER("DRIVER");

        private String value;

        CustomerType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static CustomerType fromValue(String text) {
            for (CustomerType b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class CustomerTypeAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((CustomerType)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return CustomerType.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    /**
     * Six states written in lower case; fromValue("active") gives ACTIVE, while
     * fromValue("ACTIVE") gives null.
     */
    @JsonAdapter(LifecycleState.LifecycleStateAdapter.class)
    public enum LifecycleState {
        PREREGISTERED("preregistered"),
        INVITED("invited"),
        ACTIVE("active"),
        INACTIVE("inactive"),
        DELETED("deleted"),
        PREACTIVATED("preactivated");

        private String value;

        LifecycleState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static LifecycleState fromValue(String text) {
            for (LifecycleState b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class LifecycleStateAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((LifecycleState)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return LifecycleState.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    /**
     * Read by DistanceUnitAdapter for mileageUnit; only "KM" and "MILES" map to constants.
     */
    @JsonAdapter(DistanceUnit.DistanceUnitAdapter.class)
    public enum DistanceUnit {
        KM("KM"),
        MILES("MILES");

        private String value;

        DistanceUnit(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static DistanceUnit fromValue(String text) {
            for (DistanceUnit b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class DistanceUnitAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((DistanceUnit)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return DistanceUnit.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    /**
     * Two values written as "female" and "male"; any other string reads as null.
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
     * Requires the exact same runtime class, then compares all eighteen fields with
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so lists
     * compare element by element and nested DTOs by their own equals.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CustomerDto customerAppCustomerDto = (CustomerDto)o;
        if (Intrinsics.areEqual(this.address, customerAppCustomerDto.address) &&
            Intrinsics.areEqual(this.analyticsEnabled, customerAppCustomerDto.analyticsEnabled) &&
            Intrinsics.areEqual(this.birthday, customerAppCustomerDto.birthday) &&
            Intrinsics.areEqual(this.cellphone, customerAppCustomerDto.cellphone) &&
            Intrinsics.areEqual(this.customerType, customerAppCustomerDto.customerType) &&
            Intrinsics.areEqual(this.email, customerAppCustomerDto.email) &&
            Intrinsics.areEqual(this.emailVerified, customerAppCustomerDto.emailVerified) &&
            Intrinsics.areEqual(this.firstName, customerAppCustomerDto.firstName) &&
            Intrinsics.areEqual(this.id, customerAppCustomerDto.id) &&
            Intrinsics.areEqual(this.language, customerAppCustomerDto.language) &&
            Intrinsics.areEqual(this.lastName, customerAppCustomerDto.lastName) &&
            Intrinsics.areEqual(this.lifecycle, customerAppCustomerDto.lifecycle) &&
            Intrinsics.areEqual(this.mileageUnit, customerAppCustomerDto.mileageUnit) &&
            Intrinsics.areEqual(this.ownedVehicles, customerAppCustomerDto.ownedVehicles) &&
            Intrinsics.areEqual(this.phone, customerAppCustomerDto.phone) &&
            Intrinsics.areEqual(this.registration, customerAppCustomerDto.registration) &&
            Intrinsics.areEqual(this.services, customerAppCustomerDto.services) &&
            Intrinsics.areEqual(this.sex, customerAppCustomerDto.sex)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eighteen fields as equals, in the same order, which keeps the hashes of
        // equal objects equal; a null field contributes 0 to Arrays.hashCode.
        return Arrays.hashCode(new Object[] {address, analyticsEnabled, birthday, cellphone, customerType, email, emailVerified, firstName, id, language, lastName, lifecycle, mileageUnit, ownedVehicles, phone, registration, services, sex});
    }

    @Override
    public final String toString() {
        // Prints one field per line with enums shown by their wire string, e.g. "language: en" for
        // Language.EN, because their toString returns value.
        return "class CustomerAppCustomerDto {\n" +
            "    address: " + formatValue(address) + "\n" +
            "    analyticsEnabled: " + formatValue(analyticsEnabled) + "\n" +
            "    birthday: " + formatValue(birthday) + "\n" +
            "    cellphone: " + formatValue(cellphone) + "\n" +
            "    customerType: " + formatValue(customerType) + "\n" +
            "    email: " + formatValue(email) + "\n" +
            "    emailVerified: " + formatValue(emailVerified) + "\n" +
            "    firstName: " + formatValue(firstName) + "\n" +
            "    id: " + formatValue(id) + "\n" +
            "    language: " + formatValue(language) + "\n" +
            "    lastName: " + formatValue(lastName) + "\n" +
            "    lifecycle: " + formatValue(lifecycle) + "\n" +
            "    mileageUnit: " + formatValue(mileageUnit) + "\n" +
            "    ownedVehicles: " + formatValue(ownedVehicles) + "\n" +
            "    phone: " + formatValue(phone) + "\n" +
            "    registration: " + formatValue(registration) + "\n" +
            "    services: " + formatValue(services) + "\n" +
            "    sex: " + formatValue(sex) + "\n" +
            "}";
    }

    /**
     * Indents every line after the first by four more spaces so nested output lines up: "class X
     * {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }". A null value prints as the word
     * null.
     */
    private static String formatValue(Object value) {
        if (value == null)
            return "null";
        else
            return value.toString().replace("\n", "\n    ");
    }

}
