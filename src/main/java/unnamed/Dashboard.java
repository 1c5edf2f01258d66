package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The owner's dashboard summary of one vehicle (v1/owners/current/summary/vehicles/{vin}).
 */
public class Dashboard {

    @SerializedName("shareDashboard")
    public ShareDashboardDTO shareDashboard;
}
