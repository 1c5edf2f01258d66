/*
 * Binds ListFragmentFuel's currency label and filter button, and routes button clicks through a
 * debouncing listener to filerClicked. unbind, called from the fragment's onDestroyView, sets both
 * fields to null and detaches the listener.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ListFragmentFuel_ViewBinding implements Unbinder {
    private ListFragmentFuel target;

    private View listFilterButtonView;

    public ListFragmentFuel_ViewBinding(ListFragmentFuel target, View source) {
        this.target = target;

        // Throws if the layout lacks currencyLabel, which applyCorrectList writes to.
        target.currencyLabel = Utils.findRequiredViewAsType(source, R.id.currencyLabel, "field 'currencyLabel'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.listFilterButton, "field 'iconButton' and method 'filerClicked'");
        target.iconButton = Utils.castView(view, R.id.listFilterButton, "field 'iconButton'", LinearLayout.class);
        listFilterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListFragmentFuel target = this.target;
        // A second unbind throws, so each bind must be paired with exactly one onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currencyLabel = null;
        target.iconButton = null;

        listFilterButtonView.setOnClickListener(null);
        listFilterButtonView = null;
    }
}
