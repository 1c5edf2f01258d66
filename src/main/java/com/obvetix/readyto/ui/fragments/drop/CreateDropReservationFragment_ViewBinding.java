package com.obvetix.readyto.ui.fragments.drop;

import android.view.View;

import butterknife.Unbinder;

import com.ixrerex.dv.R;

import unnamed.ViewFinder;

/**
 * Allows data binding on {@link CreateDropReservationFragment} class.
 */
@SuppressWarnings("unused")
public class CreateDropReservationFragment_ViewBinding implements Unbinder {

    private CreateDropReservationFragment target;

    /**
     * The scrollView field is bound to the container holding the reservation sections.
     */
    public CreateDropReservationFragment_ViewBinding(CreateDropReservationFragment target, View view) {
        this.target = target;

        target.scrollView = ViewFinder.findView(view, R.id.f_drop_off_container, "field 'scrollView'");
    }

    /**
     * May run once per binding. A second call throws.
     */
    @Override
    public void unbind() {
        CreateDropReservationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scrollView = null;
    }
}
