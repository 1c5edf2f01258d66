/*
 * Hooks the dialog_button view of an IbmAlertMessageDialog layout to onDialogButtonClicked through
 * a debouncing listener and keeps that view so unbind can remove the listener; unbind throws if it
 * is called a second time.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import butterknife.Unbinder;

import com.ixrerex.dv.R;


public class IbmAlertMessageDialog_ViewBinding implements Unbinder {


    public IbmAlertMessageDialog_ViewBinding(final IbmAlertMessageDialog target, View source) {
        this.target = target;
        dialogButtonView = Utils.findRequiredView(source, R.id.dialog_button, "method 'onDialogButtonClicked'");
        dialogButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onDialogButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that any later unbind call reaches the exception above.
            target = null;
            dialogButtonView.setOnClickListener(null);
            dialogButtonView = null;
        }
    }

    private IbmAlertMessageDialog target;
    private View dialogButtonView;
}
