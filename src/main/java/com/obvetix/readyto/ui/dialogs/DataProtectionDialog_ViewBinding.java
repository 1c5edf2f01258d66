/*
 * Connects a DataProtectionDialog to the views of its inflated layout: the constructor looks up
 * the message text view and the button, stores them in the dialog's fields and routes button
 * clicks to onDialogButtonClicked. unbind reverses this, clearing the fields and the click
 * listener, so it must come after construction and may run only once.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.ixrerex.dv.R;


public class DataProtectionDialog_ViewBinding implements Unbinder {

    public DataProtectionDialog_ViewBinding(final DataProtectionDialog target, View source) {
        this.target = target;

        target.dialog_message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialog_message'", TextView.class);
        // The button is found once and kept in dialogButtonView so unbind can still remove its
        // listener after the dialog's own field has been cleared.
        View view = Utils.findRequiredView(source, R.id.dialog_button, "field 'dialogButton' and method 'onDialogButtonClicked'");
        target.dialogButton = Utils.castView(view, R.id.dialog_button, "field 'dialogButton'", CustomButton.class);
        dialogButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onDialogButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DataProtectionDialog target = this.target;
        // A second unbind finds target null and throws, since the fields were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.dialog_message = null;
            target.dialogButton = null;
            dialogButtonView.setOnClickListener(null);
            dialogButtonView = null;
        }
    }

    private DataProtectionDialog target;
    private View dialogButtonView;
}
