/*
 * Holds the order id of a vehicle's active rental, or null when it is not set.
 */
package unnamed;

public class VehicleActiveRental {

    public String orderId;
}
