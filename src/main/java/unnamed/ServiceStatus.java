/*
 * Gson model of a service's status text with its created and updated times, all kept as raw
 * strings.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ServiceStatus {
    @SerializedName(value = "status")
    @Expose
    public String status;

    @SerializedName(value = "created")
    @Expose
    public String created;

    @SerializedName(value = "updated")
    @Expose
    public String updated;
}
