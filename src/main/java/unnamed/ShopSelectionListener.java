/*
 * Callbacks for a selected shop, a selected code, or cancelling the selection.
 */
package unnamed;

import com.obvetix.readyto.models.DropShop;

public interface ShopSelectionListener {
    void onShopSelected(DropShop shop);

    void onCodeSelected(String code);

    void onShopCancelled();
}
