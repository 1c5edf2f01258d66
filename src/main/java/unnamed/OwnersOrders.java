/*
 * Wraps the list of share owner orders, which is null until set.
 */
package unnamed;

import java.util.List;

public class OwnersOrders {

    public List<ShareOwnerOrder> orders;
}
