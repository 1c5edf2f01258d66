/*
 * Holds a list of rental orders; nothing sets it here, so it starts null.
 */
package unnamed;

import java.util.List;

public class ActiveRentals {
    public List<RentalOrder> rentals;
}
