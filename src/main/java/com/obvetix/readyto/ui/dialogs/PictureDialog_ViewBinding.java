/*
 * Binds a PictureDialog to its layout: the image, initials, title and message views are looked up
 * by id and type into the dialog's fields, and the button view is stored in a field and wired to
 * onDialogButtonClicked through a debouncing listener. The button view is also kept here so unbind
 * can detach its listener; unbind clears all five fields and throws when called a second time.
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


public class PictureDialog_ViewBinding implements Unbinder {

    public PictureDialog_ViewBinding(final PictureDialog target, View source) {
        this.target = target;

        target.dialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'dialogImage'", ImageView.class);
        target.dialogInitials = Utils.findRequiredViewAsType(source, R.id.dialog_initials, "field 'dialogInitials'", TextView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dialog_button, "field 'dialogButton' and method 'onDialogButtonClicked'");
        // castView checks the view already found against CustomButton and fails naming the field
        // if the layout uses another type.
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
        PictureDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled before the fields so that any repeated unbind reaches the exception
            // above instead of clearing twice.
            this.target = null;
            target.dialogImage = null;
            target.dialogInitials = null;
            target.dialogTitle = null;
            target.dialogMessage = null;
            target.dialogButton = null;
            dialogButtonView.setOnClickListener(null);
            dialogButtonView = null;
        }
    }

    private PictureDialog target;
    private View dialogButtonView;
}
