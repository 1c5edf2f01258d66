/*
 * Gson-bound record of an account owner's details: eight nullable public fields map one-to-one to
 * JSON keys, and gender travels as a nested enum with its own adapter. equals, hashCode and
 * toString all walk the same eight fields, and toString passes each value through indentValue so a
 * nested object such as the address prints indented inside the outer block.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class AccountHolderDetails {
    @SerializedName("gender")
    public Gender gender = null;
    @SerializedName("iban")
    public String iban = null;
    @SerializedName("idNumber")
    public String idNumber = null;
    @SerializedName("ownerAddress")
    public OwnerAddressDTO ownerAddress = null;
    @SerializedName("ownerDateOfBirth")
    public String ownerDateOfBirth = null;
    @SerializedName("ownerEmail")
    public String ownerEmail = null;
    @SerializedName("ownerName")
    public String ownerName = null;
    @SerializedName("ownerNationality")
    public String ownerNationality = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final AccountHolderDetails that = (AccountHolderDetails) other;
        // Null-safe field-by-field comparison; the && chain stops at the first differing field,
        // and two null fields count as equal.
        return Objects.equals(this.gender, that.gender) &&
               Objects.equals(this.iban, that.iban) &&
               Objects.equals(this.idNumber, that.idNumber) &&
               Objects.equals(this.ownerAddress, that.ownerAddress) &&
               Objects.equals(this.ownerDateOfBirth, that.ownerDateOfBirth) &&
               Objects.equals(this.ownerEmail, that.ownerEmail) &&
               Objects.equals(this.ownerName, that.ownerName) &&
               Objects.equals(this.ownerNationality, that.ownerNationality);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hash codes;
        // adding a field means adding it to both.
        return Objects.hash(gender, iban, idNumber, ownerAddress, ownerDateOfBirth, ownerEmail, ownerName, ownerNationality);
    }

    @Override
    public final String toString() {
        return "class BankAccountDetailsDTO {" + "\n" +
               "    gender: " + indentValue(gender) + "\n" +
               "    iban: " + indentValue(iban) + "\n" +
               "    idNumber: " + indentValue(idNumber) + "\n" +
               "    ownerAddress: " + indentValue(ownerAddress) + "\n" +
               "    ownerDateOfBirth: " + indentValue(ownerDateOfBirth) + "\n" +
               "    ownerEmail: " + indentValue(ownerEmail) + "\n" +
               "    ownerName: " + indentValue(ownerName) + "\n" +
               "    ownerNationality: " + indentValue(ownerNationality) + "\n" +
               "}";
    }

    /**
     * Returns "null" for a missing value; otherwise puts four spaces after each newline so a
     * multi-line nested toString lines up under its field, e.g. "a {\n}" becomes "a {\n    }".
     */
    private static String indentValue(Object value) {
        if (value == null) {
            return "null";
        }
        return value.toString().replace("\n", "\n    ");
    }

    /**
     * Each constant's JSON text equals its name, and the annotation makes Gson use GenderAdapter
     * rather than its default enum handling.
     */
    @JsonAdapter(Gender.GenderAdapter.class)
    public enum Gender {

        MALE("MALE"),

        FEMALE("FEMALE"),

        UNKNOWN("UNKNOWN");

        private String value;

        Gender(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public final String toString() {
            return String.valueOf(value);
        }

        /**
         * Case-sensitive linear scan: "FEMALE" gives FEMALE, while "female" or any unlisted string
         * gives null rather than an exception.
         */
        public static Gender fromValue(String value) {
            for (Gender e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public static final class GenderAdapter extends TypeAdapter<Object> {

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes the constant's string value; a non-Gender object passed here fails the
                // cast with ClassCastException.
                out.value(((Gender) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // Reads the next token as text and maps it through fromValue, so an unrecognised
                // gender leaves the field null instead of stopping the parse.
                return Gender.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
