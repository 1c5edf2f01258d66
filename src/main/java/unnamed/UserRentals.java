/*
 * A list of RentalOrder entries. rentals is null until it is set.
 */
package unnamed;

import java.util.List;

public class UserRentals {
    public List<RentalOrder> rentals;
}
