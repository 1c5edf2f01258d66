/*
 * Gson request body with a type and a VIN. Both are private, set through the setters, and sent
 * under the keys type and vin.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {
    @SerializedName("type")
    private String type;
    @SerializedName("vin")
    private String vin;

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }
}
