/*
 * A list of RentalOrderDetails. rentals is null until it is set.
 */
package unnamed;

import java.util.List;

public class VehicleRentals {

    public List<RentalOrderDetails> rentals;
}
