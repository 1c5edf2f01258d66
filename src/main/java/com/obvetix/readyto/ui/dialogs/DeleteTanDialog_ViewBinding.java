/*
 * Wires the two buttons of a DeleteTanDialog layout to its deleteTan and cancel methods through
 * debouncing click listeners, keeping each button view so unbind can detach those listeners later.
 * unbind may run once; a second call throws.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import butterknife.Unbinder;
import com.obvetix.readyto.R;


public class DeleteTanDialog_ViewBinding implements Unbinder {

    public DeleteTanDialog_ViewBinding(final DeleteTanDialog target, View source) {
        this.target = target;

         View view;
        // The chained assignment stores the view for unbind and also keeps it in the local
        // variable for the listener setup below.
        deleteButtonView = view = Utils.findRequiredView(source, R.id.dialog_button_delete_tan, "method 'deleteTan'");
        // Butter Knife's DebouncingOnClickListener ignores clicks that arrive too soon after an
        // earlier one, so a fast double tap does not call the method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.deleteTan();
            }
        });

        cancelButtonView = view = Utils.findRequiredView(source, R.id.dialog_button_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            target = null;
            deleteButtonView.setOnClickListener(null);
            deleteButtonView = null;
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        }
    }
    private DeleteTanDialog target;
    private View deleteButtonView;
    private View cancelButtonView;
}
