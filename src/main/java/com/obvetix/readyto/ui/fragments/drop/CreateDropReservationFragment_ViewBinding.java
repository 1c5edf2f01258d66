/*
 * Binds CreateDropReservationFragment's container view to its scrollView field and clears it again
 * on unbind, which may run only once.
 */
package com.obvetix.readyto.ui.fragments.drop;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

/**
 * Allows data binding on {@link CreateDropReservationFragment} class.
 */
@SuppressWarnings("unused")
public class CreateDropReservationFragment_ViewBinding implements Unbinder {

    private CreateDropReservationFragment target;

    public CreateDropReservationFragment_ViewBinding(CreateDropReservationFragment target, View view) {
        this.target = target;

        // Optional lookup: a layout without this id leaves scrollView null instead of throwing.
        target.scrollView = Utils.findOptionalViewAsType(view, R.id.f_drop_off_container, "field 'scrollView'", View.class);
    }

    @Override
    public void unbind() {
        CreateDropReservationFragment target = this.target;
        if (target == null) {
            // A second unbind lands here because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scrollView = null;
    }
}
