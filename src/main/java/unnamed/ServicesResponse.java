/*
 * Gson root object for a combined services reply. Each top-level JSON key maps to one model, and
 * the shareService key is read as a RentalSummary. A key missing from the JSON leaves its field
 * null, so callers must null-check the values returned by getFuelService and getNotifications.
 * Both getters return the stored references directly.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ServicesResponse {
    @SerializedName("vehicleData")
    public VehicleData vehicleData;
    @SerializedName("notifications")
    public List<BaseNotification> notifications;
    @SerializedName("fuelService")
    public FuelService fuelService;
    @SerializedName("theftService")
    public TheftService theftService;
    @SerializedName("parkService")
    public ParkService parkService;
    @SerializedName("spotService")
    public SpotServiceInfo spotService;
    @SerializedName("shareService")
    public RentalSummary shareService;
    @SerializedName("chargeService")
    public ChargeService chargeService;

    public ServicesResponse() {
    }

    public final FuelService getFuelService() {
        return fuelService;
    }

    public final List<BaseNotification> getNotifications() {
        return notifications;
    }
}
