/*
 * Connects TwoChoiceMessageDialog's icon, title, message, both buttons and the button wrapper to
 * views in the given layout, and routes taps on each button to its click method. unbind undoes all
 * of this; until then the target and the two button views are held here.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixrerex.dv.R;


public class TwoChoiceMessageDialog_ViewBinding implements Unbinder {
    private TwoChoiceMessageDialog target;

    private View dialogButton1View;

    private View dialogButton2View;

    @UiThread
    public TwoChoiceMessageDialog_ViewBinding(final TwoChoiceMessageDialog target, View source) {
        this.target = target;

        View view;
        target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
        // The button is found once as a plain View, so the same object is cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.dialog_button_1, "field 'dialogButton1' and method 'onDialogButton1Clicked'");
        // castView throws if the view with this id is not a Button.
        target.dialogButton1 = Utils.castView(view, R.id.dialog_button_1, "field 'dialogButton1'", Button.class);
        dialogButton1View = view;
        // Debouncing drops a tap that comes too soon after another, so a quick double tap calls
        // onDialogButton1Clicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogButton1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_button_2, "field 'dialogButton2' and method 'onDialogButton2Clicked'");
        target.dialogButton2 = Utils.castView(view, R.id.dialog_button_2, "field 'dialogButton2'", Button.class);
        dialogButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogButton2Clicked();
            }
        });
        // onCreateViewBind changes this wrapper's orientation when the buttons are stacked.
        target.dialogButtonWrapper = Utils.findRequiredViewAsType(source, R.id.dialog_btn, "field 'dialogButtonWrapper'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoChoiceMessageDialog target = this.target;
        // target is nulled before anything else, so a second call throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogIcon = null;
        target.dialogTitle = null;
        target.dialogMessage = null;
        target.dialogButton1 = null;
        target.dialogButton2 = null;
        target.dialogButtonWrapper = null;

        // Removing the click listeners means the button views no longer refer to the dialog
        // through them.
        dialogButton1View.setOnClickListener(null);
        dialogButton1View = null;
        dialogButton2View.setOnClickListener(null);
        dialogButton2View = null;
    }
}
