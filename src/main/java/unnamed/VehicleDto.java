/*
 * Describes a vehicle, with its owner's id, plate, VIN, colours and engine type, as Gson maps it
 * to JSON keys. The nested Engine enum writes "gasoline" or "electric" through its own adapter and
 * reads them back through fromValue, returning null for anything else. equals, hashCode and
 * toString all cover the same eleven fields.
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

/**
 * Information about a Vehicle.
 **/
public final class VehicleDto {
    @SerializedName(value = "brand")
    public String brand = null;

    @SerializedName(value = "engine")
    public Engine engine = null;

    @SerializedName(value = "model")
    public String model = null;

    @SerializedName(value = "ownerId")
    public UUID ownerId = null;

    @SerializedName(value = "plate")
    public String plate = null;

    /**
     * The four colour fields are private with no accessors here; Gson reads and writes them by
     * reflection, and equals, hashCode and toString include them.
     */
    @SerializedName(value = "primaryColor")
    private String primaryColor = null;

    @SerializedName(value = "primaryColorText")
    private String primaryColorText = null;

    @SerializedName(value = "secondaryColor")
    private String secondaryColor = null;

    @SerializedName(value = "secondaryColorText")
    private String secondaryColorText = null;

    /**
     * Boxed, so null is kept apart from false, and equals treats the two as different.
     */
    @SerializedName(value = "sharePaymentAllowed")
    public Boolean sharePaymentAllowed = null;

    /**
     * Kept as given; no length or character check happens in this class.
     */
    @SerializedName(value = "vin")
    public String vin = null;


    /**
     * Two engine kinds with lowercase wire strings; the annotation makes Gson use EngineAdapter
     * wherever Engine appears.
     */
    @JsonAdapter(Engine.EngineAdapter.class)
    public enum Engine {
        GASOLINE("gasoline"),
        ELECTRIC("electric");

        private String value;

        Engine(String value) {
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
         * Case-sensitive linear search: "electric" gives ELECTRIC, while "Electric" or null give
         * null.
         */
        public static Engine fromValue(String text) {
            for (Engine b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * write casts to Engine and emits getValue(); read maps the next JSON string through
         * fromValue, so an unknown engine type leaves engine null.
         */
        public static final class EngineAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
                jsonWriter.value(((Engine)enumeration).getValue());
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return Engine.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }


    /**
     * Requires the same runtime class, then compares all eleven fields null-safely with
     * Intrinsics.areEqual, so two vehicles that differ only in secondaryColorText are unequal.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        VehicleDto customerAppVehicleDto = (VehicleDto)o;
        if (Intrinsics.areEqual(this.brand, customerAppVehicleDto.brand) &&
            Intrinsics.areEqual(this.engine, customerAppVehicleDto.engine) &&
            Intrinsics.areEqual(this.model, customerAppVehicleDto.model) &&
            Intrinsics.areEqual(this.ownerId, customerAppVehicleDto.ownerId) &&
            Intrinsics.areEqual(this.plate, customerAppVehicleDto.plate) &&
            Intrinsics.areEqual(this.primaryColor, customerAppVehicleDto.primaryColor) &&
            Intrinsics.areEqual(this.primaryColorText, customerAppVehicleDto.primaryColorText) &&
            Intrinsics.areEqual(this.secondaryColor, customerAppVehicleDto.secondaryColor) &&
            Intrinsics.areEqual(this.secondaryColorText, customerAppVehicleDto.secondaryColorText) &&
            Intrinsics.areEqual(this.sharePaymentAllowed, customerAppVehicleDto.sharePaymentAllowed) &&
            Intrinsics.areEqual(this.vin, customerAppVehicleDto.vin)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eleven fields as equals in the same order, which keeps the hashes of
        // equal vehicles equal.
        return Arrays.hashCode(new Object[] {brand, engine, model, ownerId, plate, primaryColor, primaryColorText, secondaryColor, secondaryColorText, sharePaymentAllowed, vin});
    }

    @Override
    public final String toString() {
        // One line per field; engine prints as its wire string, e.g. "engine: electric".
        return "class CustomerAppVehicleDto {\n" +
            "    brand: " + formatValue(brand) + "\n" +
            "    engine: " + formatValue(engine) + "\n" +
            "    model: " + formatValue(model) + "\n" +
            "    ownerId: " + formatValue(ownerId) + "\n" +
            "    plate: " + formatValue(plate) + "\n" +
            "    primaryColor: " + formatValue(primaryColor) + "\n" +
            "    primaryColorText: " + formatValue(primaryColorText) + "\n" +
            "    secondaryColor: " + formatValue(secondaryColor) + "\n" +
            "    secondaryColorText: " + formatValue(secondaryColorText) + "\n" +
            "    sharePaymentAllowed: " + formatValue(sharePaymentAllowed) + "\n" +
            "    vin: " + formatValue(vin) + "\n" +
            "}";
    }

    /**
     * Null becomes the word null, and each newline inside a value gets four extra spaces after it.
     */
    private static String formatValue(Object value) {
        if (value == null)
            return "null";
        else
            return value.toString().replace("\n", "\n    ");
    }

}
