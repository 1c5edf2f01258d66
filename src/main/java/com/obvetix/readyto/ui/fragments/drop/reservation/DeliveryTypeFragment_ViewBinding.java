/*
 * Connects DeliveryTypeFragment's fields to views in the inflated layout and routes clicks on
 * edit_delivery_detail to editDeliveryDetail, and unbind undoes both. Each lookup raises an error
 * naming the field or method in its quoted string when the id is absent.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryTypeFragment_ViewBinding implements Unbinder {
    private DeliveryTypeFragment target;

    /**
     * Kept so unbind can remove its click listener; the fragment has no field for this view.
     */
    private View editDetailView;

    @UiThread
    public DeliveryTypeFragment_ViewBinding(final DeliveryTypeFragment target, View source) {
        this.target = target;

        target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.stepMarker = Utils.findRequiredView(source, R.id.step_marker, "field 'stepMarker'");
        editDetailView = Utils.findRequiredView(source, R.id.edit_delivery_detail, "method 'editDeliveryDetail'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so one tap yields one
        // editDeliveryDetail call.
        editDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editDeliveryDetail(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryTypeFragment target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editButton = null;
        target.content = null;
        target.stepMarker = null;

        // Detaching the listener stops it from holding the old fragment after unbind.
        editDetailView.setOnClickListener(null);
        editDetailView = null;
    }
}
