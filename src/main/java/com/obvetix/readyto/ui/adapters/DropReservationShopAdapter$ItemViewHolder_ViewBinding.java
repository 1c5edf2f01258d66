/*
 * Butter Knife view binding for a shop row holder. The constructor is reached through
 * ButterKnife.bind in the holder's constructor and fills shopLogo from the inflated row. unbind
 * clears it again.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class DropReservationShopAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private DropReservationShopAdapter.ItemViewHolder target;

    public DropReservationShopAdapter$ItemViewHolder_ViewBinding(DropReservationShopAdapter.ItemViewHolder target, View view) {
        this.target = target;
        target.shopLogo = Utils.findRequiredViewAsType(view, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        DropReservationShopAdapter.ItemViewHolder itemViewHolder = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (itemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            itemViewHolder.shopLogo = null;
        }
    }
}
