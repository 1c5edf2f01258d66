/*
 * Holds a connection record from JSON: a type string, a timestamp kept as text and a nullable
 * connected flag. Comparison and hashing cover all three fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class Connection {

    @SerializedName("type")
    public String type = null;

    @SerializedName("timestamp")
    public String timestamp = null;

    /**
     * Boxed Boolean, so an absent key stays null, distinct from false; equals treats null and
     * false as different.
     */
    @SerializedName("connected")
    public Boolean connected = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Connection that = (Connection) other;
        return Objects.equals(this.type, that.type) &&
               Objects.equals(this.timestamp, that.timestamp) &&
               Objects.equals(this.connected, that.connected);
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the three fields matches the set that equals compares.
        return Objects.hash(this.type, this.timestamp, this.connected);
    }

    @Override
    public final String toString() {
        return "class ConnectionDTO {\n" +
               "    connected: " + (this.connected == null ? "null" : this.connected.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }
}
