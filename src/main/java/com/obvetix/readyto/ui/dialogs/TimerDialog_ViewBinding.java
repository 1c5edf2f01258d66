/*
 * Connects TimerDialog's icon, title and message fields to views in the given layout, and routes
 * taps on the button to onDialogButtonClicked. unbind reverses all of this, and until then the
 * target and the button view are held here.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixrerex.dv.R;


public class TimerDialog_ViewBinding implements Unbinder {
    private TimerDialog target;

    private View dialogButtonView;

    @UiThread
    public TimerDialog_ViewBinding(final TimerDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type.
        target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_button, "method 'onDialogButtonClicked'");
        dialogButtonView = view;
        // The debouncing listener drops a tap that comes too soon after another, so a quick double
        // tap calls onDialogButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimerDialog target = this.target;
        // Nulling target before anything else makes a second unbind throw here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogIcon = null;
        target.dialogTitle = null;
        target.dialogMessage = null;

        dialogButtonView.setOnClickListener(null);
        dialogButtonView = null;
    }
}
