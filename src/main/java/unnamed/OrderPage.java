/*
 * Wraps a list of share user orders; the list may be null.
 */
package unnamed;

import java.util.List;

public class OrderPage {
    public List<ShareUserOrder> orders;
}
