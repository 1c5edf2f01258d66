/*
 * Gson model of the door lock flag; VehicleData.isLocked reads it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
public final class DoorsState {
    @SerializedName("locked")
    public boolean locked;
}
