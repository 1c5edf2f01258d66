/*
 * Connects a MyBookingsListAdapter day-header holder to its layout. The constructor stores the
 * required TextView booking_item_name from the source view in bookingItemName, which the adapter
 * fills with a date label. unbind clears that field and the target.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class MyBookingsListAdapter$ItemHeaderHolder_ViewBinding implements Unbinder {

    private MyBookingsListAdapter.ItemHeaderHolder target;

    public MyBookingsListAdapter$ItemHeaderHolder_ViewBinding(MyBookingsListAdapter.ItemHeaderHolder target, View source) {
        this.target = target;
        target.bookingItemName = Utils.findRequiredViewAsType(source, R.id.booking_item_name, "field 'bookingItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        MyBookingsListAdapter.ItemHeaderHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bookingItemName = null;
        }
    }
}
