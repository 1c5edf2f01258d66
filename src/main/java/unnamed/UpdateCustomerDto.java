/*
 * Holds the customer details that can be changed, as Gson maps them to JSON, with a nested
 * UpdateAddressDto for the address. Its three enums each write their wire string and read it back
 * through fromValue via their own @JsonAdapter, turning unknown strings into null. equals,
 * hashCode and toString all cover the same ten fields, and toString indents the nested address
 * output.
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

/**
 * Updatable Customer Details
 **/
public final class UpdateCustomerDto {
    /**
     * Every field starts null; with Gson's default settings null fields are left out of the
     * serialized JSON, so only the fields that were set appear in the body.
     */
    @SerializedName(value = "firstName")
    public String firstName = null;

    @SerializedName(value = "lastName")
    public String lastName = null;

    @SerializedName(value = "phone")
    public String phone = null;

    @SerializedName(value = "cellphone")
    public String cellphone = null;

    /**
     * A plain String; no date format is parsed or checked here.
     */
    @SerializedName(value = "birthday")
    public String birthday = null;

    @SerializedName(value = "language")
    public Language language = null;

    @SerializedName(value = "sex")
    public Sex sex = null;

    /**
     * Its own toString spans several lines, which formatValue indents when this object is printed.
     */
    @SerializedName(value = "address")
    public UpdateAddressDto address = null;

    /**
     * Typed as this class's MileageUnit, an enum separate from CustomerDto.DistanceUnit with the
     * same two wire strings, so a value crosses over with fromValue(getValue()): DistanceUnit.KM
     * gives "KM", which gives MileageUnit.KM.
     */
    @SerializedName(value = "mileageUnit")
    public MileageUnit mileageUnit = null;

    /**
     * Boxed so it can stay null, and so stay absent under default Gson settings, instead of
     * defaulting to false.
     */
    @SerializedName(value = "analyticsEnabled")
    public Boolean analyticsEnabled = null;


    /**
     * The same seven codes as CustomerDto.Language, as a distinct type; "nl" reads as NL and "NL"
     * as null.
     */
    @JsonAdapter(Language.LanguageAdapter.class)
    public enum Language {
        EN("en"),
        DE("de"),
        IT("it"),
        FR("fr"),
        ES("es"),
        PT("pt"),
        NL("nl");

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
         * Linear, case-sensitive search; null text matches nothing and returns null.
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
         * write casts to Language and emits the code, so any other type throws ClassCastException.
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
     * Written as "female" or "male"; any other string reads as null.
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
     * Wire strings equal the constant names, "KM" and "MILES".
     */
    @JsonAdapter(MileageUnit.MileageUnitAdapter.class)
    public enum MileageUnit {
        KM("KM"),
        MILES("MILES");

        private String value;

        MileageUnit(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static MileageUnit fromValue(String text) {
            for (MileageUnit b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class MileageUnitAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((MileageUnit)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return MileageUnit.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }


    /**
     * Requires the same class, then compares the ten fields with null-safe Intrinsics.areEqual;
     * the address is compared by UpdateAddressDto.equals, which covers all five address fields.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UpdateCustomerDto customerAppUpdateCustomerDto = (UpdateCustomerDto)o;
        if (Intrinsics.areEqual(this.firstName, customerAppUpdateCustomerDto.firstName) &&
            Intrinsics.areEqual(this.lastName, customerAppUpdateCustomerDto.lastName) &&
            Intrinsics.areEqual(this.phone, customerAppUpdateCustomerDto.phone) &&
            Intrinsics.areEqual(this.cellphone, customerAppUpdateCustomerDto.cellphone) &&
            Intrinsics.areEqual(this.birthday, customerAppUpdateCustomerDto.birthday) &&
            Intrinsics.areEqual(this.language, customerAppUpdateCustomerDto.language) &&
            Intrinsics.areEqual(this.sex, customerAppUpdateCustomerDto.sex) &&
            Intrinsics.areEqual(this.address, customerAppUpdateCustomerDto.address) &&
            Intrinsics.areEqual(this.mileageUnit, customerAppUpdateCustomerDto.mileageUnit) &&
            Intrinsics.areEqual(this.analyticsEnabled, customerAppUpdateCustomerDto.analyticsEnabled)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same ten fields as equals, so equal updates hash alike; a nested address
        // contributes its own hashCode.
        return Arrays.hashCode(new Object[] {firstName, lastName, phone, cellphone, birthday, language, sex, address, mileageUnit, analyticsEnabled});
    }

    @Override
    public final String toString() {
        // Enums appear as their wire strings, e.g. "mileageUnit: KM", because their toString
        // returns value.
        return "class CustomerAppUpdateCustomerDto {\n" +
            "    firstName: " + formatValue(firstName) + "\n" +
            "    lastName: " + formatValue(lastName) + "\n" +
            "    phone: " + formatValue(phone) + "\n" +
            "    cellphone: " + formatValue(cellphone) + "\n" +
            "    birthday: " + formatValue(birthday) + "\n" +
            "    language: " + formatValue(language) + "\n" +
            "    sex: " + formatValue(sex) + "\n" +
            "    address: " + formatValue(address) + "\n" +
            "    mileageUnit: " + formatValue(mileageUnit) + "\n" +
            "    analyticsEnabled: " + formatValue(analyticsEnabled) + "\n" +
            "}";
    }

    /**
     * Replaces each newline with a newline plus four spaces, so the address block sits one level
     * deeper than this object's fields.
     */
    private static String formatValue(Object value) {
        if (value == null)
            return "null";
        else
            return value.toString().replace("\n", "\n    ");
    }

}
