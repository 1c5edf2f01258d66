package unnamed;

import java.util.List;

/**
 * Every section starts null, so callers must null-check each one before reading it. Only two
 * sections have getters.
 */
public class ServicesResponse {
    @eix(a = "vehicleData")
    public VehicleData vehicleData;
    @eix(a = "notifications")
    public List<BaseNotification> notifications;
    @eix(a = "fuelService")
    public FuelService fuelService;
    @eix(a = "theftService")
    public TheftService theftService;
    @eix(a = "parkService")
    public ParkService parkService;
    @eix(a = "spotService")
    public SpotServiceInfo spotService;
    @eix(a = "shareService")
    public RentalSummary shareService;
    @eix(a = "chargeService")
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
