/*
 * Butter Knife view binding for a user row. The constructor stores the row's initials, name, email
 * and status text views in the holder and fails with an exception if one is missing or has another
 * type. unbind clears them again.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.Utils;

public class InviteGroupUsersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private InviteGroupUsersAdapter.ItemViewHolder target;

    public InviteGroupUsersAdapter$ItemViewHolder_ViewBinding(InviteGroupUsersAdapter.ItemViewHolder target, View view) {
        this.target = target;
        target.driverInitials = Utils.findRequiredViewAsType(view, R.id.driverInitials, "field 'driverInitials'", CustomTextView.class);
        target.driverName = Utils.findRequiredViewAsType(view, R.id.driverName, "field 'driverName'", CustomTextView.class);
        target.driverEmail = Utils.findRequiredViewAsType(view, R.id.driverEmail, "field 'driverEmail'", CustomTextView.class);
        target.driverStatus = Utils.findRequiredViewAsType(view, R.id.driverStatus, "field 'driverStatus'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        InviteGroupUsersAdapter.ItemViewHolder itemViewHolder = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (itemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            itemViewHolder.driverInitials = null;
            itemViewHolder.driverName = null;
            itemViewHolder.driverEmail = null;
            itemViewHolder.driverStatus = null;
        }
    }
}
