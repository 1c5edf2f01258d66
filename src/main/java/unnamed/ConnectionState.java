/*
 * Gson model with a nullable connected flag, nested inside VehicleData.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
public final class ConnectionState {
    @SerializedName("connected")
    public Boolean connected;

    public ConnectionState() {
    }
}
