/*
 * ButterKnife binding for AutoDisclaimerView. It finds driverDistractionButton and warningText in
 * the source view, assigns them to the target's fields, and routes button clicks to
 * driverDistractionClick. unbind reverses all of this and may run only once.
 */
package com.ibm.cio.be.daimler.readyTo.auto.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutoDisclaimerView_ViewBinding implements Unbinder {
    private AutoDisclaimerView target;
    private View driverDistractionView;

    public AutoDisclaimerView_ViewBinding(AutoDisclaimerView target) {
        // Uses the view itself as the source to search for its children.
        this(target, target);
    }

    public AutoDisclaimerView_ViewBinding(final AutoDisclaimerView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(
            source,
            R.id.driverDistractionButton,
            "field 'driverDistractionButton' and method 'driverDistractionClick'"
        );
        // castView raises an error naming the field if the view found under that id is not a
        // TextView.
        target.driverDistractionButton = Utils.castView(view, R.id.driverDistractionButton, "field 'driverDistractionButton'", TextView.class);
        driverDistractionView = view;
        // The debouncing listener lets a rapid double tap call driverDistractionClick once rather
        // than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.driverDistractionClick();
                }
            });
        target.warningText = Utils.findRequiredViewAsType(
            source,
            R.id.warningText,
            "field 'warningText'", TextView.class
        );
    }

    @Override
    public void unbind() {
        final AutoDisclaimerView target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.driverDistractionButton = null;
        target.warningText = null;

        // The listener is removed through the kept view reference, since the target's field has
        // already been set to null above.
        driverDistractionView.setOnClickListener(null);
        driverDistractionView = null;

    }
}
