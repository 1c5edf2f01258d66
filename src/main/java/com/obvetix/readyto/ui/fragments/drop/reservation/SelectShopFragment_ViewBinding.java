/*
 * Binds SelectShopFragment's edit button, shop grid and step marker by id, and routes clicks on
 * edit_selected_shop to editSelectedShop through a debounced listener. unbind clears the fields
 * and the listener, and throws IllegalStateException when called a second time.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectShopFragment_ViewBinding implements Unbinder {
    private SelectShopFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View editShopView;

    @UiThread
    public SelectShopFragment_ViewBinding(final SelectShopFragment target, View source) {
        this.target = target;

        target.editButton = Utils.findRequiredViewAsType(source, R.id.shop_edit_button, "field 'editButton'", ImageButton.class);
        // findRequiredViewAsType checks that the found view is a RecyclerView and fails with the
        // quoted field name otherwise.
        target.shopListRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_list_recycler_view, "field 'shopListRecyclerView'", RecyclerView.class);
        target.stepMarker = Utils.findRequiredView(source, R.id.shop_step_marker, "field 'stepMarker'");
        editShopView = Utils.findRequiredView(source, R.id.edit_selected_shop, "method 'editSelectedShop'");
        // Debouncing filters out rapid repeated taps on the shop header.
        editShopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editSelectedShop(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editButton = null;
        target.shopListRecyclerView = null;
        target.stepMarker = null;

        // Removing the listener drops its reference to the fragment after unbind.
        editShopView.setOnClickListener(null);
        editShopView = null;
    }
}
