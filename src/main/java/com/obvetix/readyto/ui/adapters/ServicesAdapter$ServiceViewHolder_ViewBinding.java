package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the row's views to ServiceViewHolder fields and routes switch and click events to its
 * handlers. unbind() reverses this once.
 */
public class ServicesAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ServiceViewHolder target;

  private View serviceSwitchView;

  private View serviceDescriptionView;

  private View legalTitleContainerView;

  public ServicesAdapter$ServiceViewHolder_ViewBinding(
      final ServicesAdapter.ServiceViewHolder target, View source) {
    this.target = target;

    View view;
    // The string names the field, and the method where there is one, bound to this view id.
    target.servicesContainer = Utils.findRequiredView(source, 2131297817, "field 'servicesContainer'");
    target.serviceTitle = Utils.findRequiredViewAsType(source, 2131297816, "field 'serviceTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131297815, "field 'serviceSwitch' and method 'onCheckChanged'");
    target.serviceSwitch = Utils.castView(view, 2131297815, "field 'serviceSwitch'", SwitchCompat.class);
    // Views that carry listeners are kept so unbind() can detach those listeners after the target
    // fields are nulled.
    serviceSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, 2131297808, "field 'serviceDescription' and method 'onDescriptionClick'");
    target.serviceDescription = Utils.castView(view, 2131297808, "field 'serviceDescription'", TextView.class);
    serviceDescriptionView = view;
    // The clicked view is passed on to onDescriptionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDescriptionClick(v);
      }
    });
    target.serviceItemContainer = Utils.findRequiredViewAsType(source, 2131297810, "field 'serviceItemContainer'", LinearLayout.class);
    target.serviceLegalTitle = Utils.findRequiredViewAsType(source, 2131297813, "field 'serviceLegalTitle'", TextView.class);
    target.serviceLegalImage = Utils.findRequiredViewAsType(source, 2131297811, "field 'serviceLegalImage'", ImageView.class);
    target.serviceLegalText = Utils.findRequiredViewAsType(source, 2131297812, "field 'serviceLegalText'", TextView.class);
    target.dividerLine = Utils.findRequiredView(source, 2131297809, "field 'dividerLine'");
    view = Utils.findRequiredView(source, 2131297814, "field 'serviceLegalTitleContainer' and method 'onLegalClick'");
    target.serviceLegalTitleContainer = Utils.castView(view, 2131297814, "field 'serviceLegalTitleContainer'", LinearLayout.class);
    legalTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onLegalClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServicesAdapter.ServiceViewHolder target = this.target;
    // A second unbind() throws. target is cleared first, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesContainer = null;
    target.serviceTitle = null;
    target.serviceSwitch = null;
    target.serviceDescription = null;
    target.serviceItemContainer = null;
    target.serviceLegalTitle = null;
    target.serviceLegalImage = null;
    target.serviceLegalText = null;
    target.dividerLine = null;
    target.serviceLegalTitleContainer = null;

    ((CompoundButton) serviceSwitchView).setOnCheckedChangeListener(null);
    serviceSwitchView = null;
    serviceDescriptionView.setOnClickListener(null);
    serviceDescriptionView = null;
    legalTitleContainerView.setOnClickListener(null);
    legalTitleContainerView = null;
  }
}
