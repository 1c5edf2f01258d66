/*
 * Wraps a Gson-mapped list of DashboardItem entries under the data key, with value-based equals,
 * hashCode and toString over that list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ChargeServiceDTO {

    @SerializedName("data")
    public List<DashboardItem> data = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ChargeServiceDTO that = (ChargeServiceDTO) other;
        return Objects.equals(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        // List equality and hashing depend on element order and on each DashboardItem's own equals
        // and hashCode.
        return Objects.hash(this.data);
    }

    @Override
    public final String toString() {
        return "class ChargeServiceDTO {\n" +
               "    data: " + (this.data == null ? "null" : this.data.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }
}
