/*
 * Butter Knife view binding for one group row in the invite-group list. The constructor looks up
 * the twelve views by id and stores them in the holder's fields. It fails with an exception if a
 * required view is missing or has another type. unbind nulls the same fields so the holder no
 * longer refers to the row's views.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.Utils;

public class InviteGroupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private InviteGroupAdapter.ItemViewHolder target;

    public InviteGroupAdapter$ItemViewHolder_ViewBinding(InviteGroupAdapter.ItemViewHolder target, View view) {
        this.target = target;
        // The two containers are bound as plain View, because the adapter only sets their
        // visibility and click listeners.
        target.containerGroupInfo = Utils.findRequiredView(view, R.id.containerGroupInfo, "field 'containerGroupInfo'");
        target.groupName = Utils.findRequiredViewAsType(view, R.id.groupName, "field 'groupName'", CustomTextView.class);
        target.groupCurrency = Utils.findRequiredViewAsType(view, R.id.groupCurrency, "field 'groupCurrency'", CustomTextView.class);
        target.groupPrice = Utils.findRequiredViewAsType(view, R.id.groupPrice, "field 'groupPrice'", CustomTextView.class);
        target.groupBankButton = Utils.findRequiredViewAsType(view, R.id.groupBankButton, "field 'groupBankButton'", CustomButton.class);
        target.groupEdit = Utils.findRequiredViewAsType(view, R.id.groupEdit, "field 'groupEdit'", ImageView.class);
        target.groupEditClose = Utils.findRequiredViewAsType(view, R.id.groupEditClose, "field 'groupEditClose'", ImageView.class);
        target.containerGroupEdit = Utils.findRequiredView(view, R.id.containerGroupEdit, "field 'containerGroupEdit'");
        target.groupIndex = Utils.findRequiredViewAsType(view, R.id.groupIndex, "field 'groupIndex'", CustomTextView.class);
        target.editTextGroupName = Utils.findRequiredViewAsType(view, R.id.editTextGroupName, "field 'editTextGroupName'", CustomTextInputEditText.class);
        target.editTextGroupPrice = Utils.findRequiredViewAsType(view, R.id.editTextGroupPrice, "field 'editTextGroupPrice'", CustomTextInputEditText.class);
        target.editButton = Utils.findRequiredViewAsType(view, R.id.editButton, "field 'editButton'", CustomButton.class);
    }

    @Override
    public void unbind() {
        InviteGroupAdapter.ItemViewHolder itemViewHolder = this.target;
        // target doubles as the bound flag. It is null after the first unbind, so a repeated call
        // throws.
        if (itemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Every field the constructor sets is cleared here. A field added to one of the two
            // lists must also be added to the other.
            itemViewHolder.containerGroupInfo = null;
            itemViewHolder.groupName = null;
            itemViewHolder.groupCurrency = null;
            itemViewHolder.groupPrice = null;
            itemViewHolder.groupBankButton = null;
            itemViewHolder.groupEdit = null;
            itemViewHolder.groupEditClose = null;
            itemViewHolder.containerGroupEdit = null;
            itemViewHolder.groupIndex = null;
            itemViewHolder.editTextGroupName = null;
            itemViewHolder.editTextGroupPrice = null;
            itemViewHolder.editButton = null;
        }
    }
}
