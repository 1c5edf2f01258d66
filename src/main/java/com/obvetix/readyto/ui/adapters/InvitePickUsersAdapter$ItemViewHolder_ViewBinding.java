/*
 * Butter Knife view binding for a group choice row. It binds the single groupName text view into
 * the holder and clears it in unbind.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.Utils;

public class InvitePickUsersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private InvitePickUsersAdapter.ItemViewHolder target;

    public InvitePickUsersAdapter$ItemViewHolder_ViewBinding(InvitePickUsersAdapter.ItemViewHolder target, View view) {
        this.target = target;
        target.groupName = Utils.findRequiredViewAsType(view, R.id.groupName, "field 'groupName'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        InvitePickUsersAdapter.ItemViewHolder itemViewHolder = this.target;
        // Throws when called twice, because the first unbind nulls target.
        if (itemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            itemViewHolder.groupName = null;
        }
    }
}
