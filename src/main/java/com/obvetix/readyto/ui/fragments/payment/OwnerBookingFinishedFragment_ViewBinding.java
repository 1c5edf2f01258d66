/*
 * Wires an OwnerBookingFinishedFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches listeners. These forward
 * the cost switch's checked changes and the action button's clicks to the fragment. unbind undoes
 * all of this at once: it clears the fragment's view fields and detaches both listeners. It must
 * run at most once per binding, because a second call finds the target already cleared and throws.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OwnerBookingFinishedFragment_ViewBinding implements Unbinder {
    private OwnerBookingFinishedFragment target;
    /**
     * Kept only so unbind can remove the listeners attached in the constructor. The fragment's own
     * fields are nulled separately.
     */
    private View ownerActionButtonView;
    private View costSwitchView;

    public OwnerBookingFinishedFragment_ViewBinding(final OwnerBookingFinishedFragment ownerBookingFinishedFragment, View view) {
        this.target = ownerBookingFinishedFragment;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has the wrong type, so a layout change shows up at bind time instead
        // of as a later null.
        ownerBookingFinishedFragment.titleTV = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleTV'", TextView.class);
        ownerBookingFinishedFragment.tripDurationTV = Utils.findRequiredViewAsType(view, R.id.trip_duration, "field 'tripDurationTV'", TextView.class);
        ownerBookingFinishedFragment.tripDistanceTV = Utils.findRequiredViewAsType(view, R.id.trip_distance, "field 'tripDistanceTV'", TextView.class);
        ownerBookingFinishedFragment.tripTankLevelTV = Utils.findRequiredViewAsType(view, R.id.trip_tank_level, "field 'tripTankLevelTV'", TextView.class);
        ownerBookingFinishedFragment.tripPriceLabelTV = Utils.findRequiredViewAsType(view, R.id.trip_price_label, "field 'tripPriceLabelTV'", TextView.class);
        ownerBookingFinishedFragment.tripPriceTV = Utils.findRequiredViewAsType(view, R.id.trip_price, "field 'tripPriceTV'", TextView.class);
        ownerBookingFinishedFragment.switchCostContainer = Utils.findRequiredView(view, R.id.switch_cost_container, "field 'switchCostContainer'");
        ownerBookingFinishedFragment.costSwitchTV = Utils.findRequiredViewAsType(view, R.id.trip_cost_details_title, "field 'costSwitchTV'", TextView.class);
        // The switch is looked up once as a plain View and then cast for the field, so the field,
        // the listener and unbind all use the same instance.
        View switchView = Utils.findRequiredView(view, R.id.trip_cost_details_switch, "field 'costSwitch' and method 'onSwitchCostClicked'");
        ownerBookingFinishedFragment.costSwitch = Utils.castView(switchView, R.id.trip_cost_details_switch, "field 'costSwitch'", SwitchCompat.class);
        this.costSwitchView = switchView;
        ((CompoundButton) switchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Runs on every change of checked state, including programmatic setChecked calls,
                // not only on user taps.
                ownerBookingFinishedFragment.onSwitchCostClicked(compoundButton, isChecked);
            }
        });
        ownerBookingFinishedFragment.costDetailsTV = Utils.findRequiredViewAsType(view, R.id.trip_cost_details, "field 'costDetailsTV'", TextView.class);
        View actionButtonView = Utils.findRequiredView(view, R.id.owner_action_button, "field 'ownerActionButton' and method 'onActionButtonClicked'");
        ownerBookingFinishedFragment.ownerActionButton = Utils.castView(actionButtonView, R.id.owner_action_button, "field 'ownerActionButton'", Button.class);
        this.ownerActionButtonView = actionButtonView;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onActionButtonClicked once.
        actionButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // unnamed.ClickListener
            public void doClick(View view2) {
                ownerBookingFinishedFragment.onActionButtonClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OwnerBookingFinishedFragment ownerBookingFinishedFragment = this.target;
        // target doubles as the bound flag. Nulling it first makes any later unbind reach the
        // throw below.
        if (ownerBookingFinishedFragment != null) {
            this.target = null;
            ownerBookingFinishedFragment.titleTV = null;
            ownerBookingFinishedFragment.tripDurationTV = null;
            ownerBookingFinishedFragment.tripDistanceTV = null;
            ownerBookingFinishedFragment.tripTankLevelTV = null;
            ownerBookingFinishedFragment.tripPriceLabelTV = null;
            ownerBookingFinishedFragment.tripPriceTV = null;
            ownerBookingFinishedFragment.switchCostContainer = null;
            ownerBookingFinishedFragment.costSwitchTV = null;
            ownerBookingFinishedFragment.costSwitch = null;
            ownerBookingFinishedFragment.costDetailsTV = null;
            ownerBookingFinishedFragment.ownerActionButton = null;
            ((CompoundButton) this.costSwitchView).setOnCheckedChangeListener(null);
            this.costSwitchView = null;
            this.ownerActionButtonView.setOnClickListener(null);
            this.ownerActionButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
