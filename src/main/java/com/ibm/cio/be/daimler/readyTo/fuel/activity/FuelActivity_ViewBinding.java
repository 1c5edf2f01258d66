/*
 * Generated ButterKnife binder: it looks up filterFragmentContainer into
 * FuelActivity.settingsFrame when ButterKnife.bind runs and nulls that field again on unbind.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.Utils;

public final class FuelActivity_ViewBinding implements Unbinder {

    private FuelActivity target;

    /**
     * Uses the window's decor view as the root for the lookup.
     */
    public FuelActivity_ViewBinding(FuelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FuelActivity_ViewBinding(FuelActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a FrameLayout.
        target.settingsFrame = Utils.findRequiredViewAsType(source, R.id.filterFragmentContainer,
                "field 'settingsFrame'", FrameLayout.class);
    }

    @Override
    public final void unbind() {
        FuelActivity target = this.target;
        // A second unbind throws because the target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.settingsFrame = null;
    }

}
