/*
 * Gson model of lock-related properties in a VehicleMessage: a timestamp plus locked and unlocked
 * dates, all kept as raw strings.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LockProperties {
    @SerializedName(value = "timestamp")
    @Expose
    public String timestamp;

    @SerializedName(value = "lockedDate")
    @Expose
    public String lockedDate;

    @SerializedName(value = "unlockedDate")
    @Expose
    public String unlockedDate;
}
