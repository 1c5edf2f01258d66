/*
 * Gson model of the theft service's status string and a radius that may be null. isActive is true
 * only for the exact lowercase status "active", and false when the status is null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TheftService {
    @SerializedName("status")
    public String status;
    @SerializedName("radius")
    public Integer radius;

    public TheftService() {
    }

    public boolean isActive() {
        return "active".equals(this.status);
    }
}
