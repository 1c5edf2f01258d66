/*
 * Gson model of a vehicle message: VIN, message id and nested LockProperties with lock and unlock
 * timestamps.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VehicleMessage {
    @SerializedName(value = "vin")
    @Expose
    public String vin;

    @SerializedName(value = "messageId")
    @Expose
    public String messageId;

    @SerializedName(value = "properties")
    @Expose
    public LockProperties properties;
}
