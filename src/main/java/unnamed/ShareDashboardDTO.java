/*
 * Gson model of the dashboard summary. Each field reads one JSON key into its own type, and a key
 * missing from the response leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The services, vehicle and notification parts of a dashboard summary.
 */
public class ShareDashboardDTO {

    /**
     * Several Java names differ from their JSON keys, for example theftService fills vehicleInfo
     * and spotService fills addressInfo. Match the payload by the annotation, not by the field
     * name.
     */
    @SerializedName("chargeService")
    public ChargeServiceDTO data;

    @SerializedName("fuelService")
    public FuelServiceDTO fuel;

    @SerializedName("theftService")
    public VehicleInfo vehicleInfo;

    @SerializedName("spotService")
    public AddressInfo addressInfo;

    @SerializedName("parkService")
    public ParkServiceDTO parkSpots;

    @SerializedName("orders")
    public OrdersDTO orders;

    @SerializedName("rentals")
    public RentalsDTO rentals;

    @SerializedName("vehicle")
    public VehicleDTO vehicle;

    @SerializedName("notifications")
    public Notifications notifications;

    public static class Notifications {

        @SerializedName("items")
        public java.util.List<BaseNotification> items;
    }
}
