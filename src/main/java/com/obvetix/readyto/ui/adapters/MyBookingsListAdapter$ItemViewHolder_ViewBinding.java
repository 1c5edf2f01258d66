/*
 * Connects a MyBookingsListAdapter booking-row holder to its layout. The constructor looks up
 * eight required child views of the source view by id and stores them in the holder. Seven are
 * cast to TextView or ImageView, and the status bar stays a plain View. unbind nulls all eight
 * fields and the target so the holder no longer keeps the row's views. A second unbind throws,
 * because target is already null.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class MyBookingsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private MyBookingsListAdapter.ItemViewHolder target;

    public MyBookingsListAdapter$ItemViewHolder_ViewBinding(MyBookingsListAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'dateTV'", TextView.class);
        target.fullNameTV = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameTV'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTV'", TextView.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
        // Only a background color is ever set on the status bar, so no typed lookup is used.
        target.statusBar = Utils.findRequiredView(source, R.id.rounded_status_bar, "field 'statusBar'");
        target.iconInitials = Utils.findRequiredViewAsType(source, R.id.icon_initials, "field 'iconInitials'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
        target.bookingItemType = Utils.findRequiredViewAsType(source, R.id.booking_item_type, "field 'bookingItemType'", TextView.class);
    }

    @Override
    public void unbind() {
        MyBookingsListAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes a repeated unbind throw above.
            this.target = null;
            target.dateTV = null;
            target.fullNameTV = null;
            target.statusTV = null;
            target.priceTV = null;
            target.statusBar = null;
            target.iconInitials = null;
            target.userImage = null;
            target.bookingItemType = null;
        }
    }
}
