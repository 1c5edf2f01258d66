/*
 * Binds a MessageDialog to its layout: the icon, title and message views are looked up by id and
 * type into the dialog's fields, and the button is both stored in a field and wired to
 * onDialogButtonClicked through a debouncing listener. unbind clears all four fields and the
 * listener, and throws if it runs after the bindings are already cleared.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.ixrerex.dv.R;


public class MessageDialog_ViewBinding implements Unbinder {

    public MessageDialog_ViewBinding(final MessageDialog target, View source) {
        this.target = target;

        target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
        // The button is found once as a plain View, so the same instance can be cast into the
        // dialog field and kept here for removing its listener in unbind.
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
        MessageDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.target = null;
            target.dialogIcon = null;
            target.dialogTitle = null;
            target.dialogMessage = null;
            target.dialogButton = null;
            dialogButtonView.setOnClickListener(null);
            dialogButtonView = null;
        }
    }
    private MessageDialog target;
    private View dialogButtonView;
}
