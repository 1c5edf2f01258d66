/*
 * One page of share user orders. orders is null until it is set.
 */
package unnamed;

import java.util.List;

public class UserOrderPage {
    public List<ShareUserOrder> orders;
}
