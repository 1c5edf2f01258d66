/*
 * Connects a ServicesAdapter.ServiceViewHolder to its item layout. The constructor looks up each
 * required view by id and stores it in the holder's fields. It also attaches listeners that
 * forward switch changes and taps to onCheckChanged, onDescriptionClick and onLegalClick. The
 * three views that carry listeners are kept here as well, so that unbind can detach them. unbind
 * may run only once after construction; a second call throws IllegalStateException.
 */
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
import com.obvetix.readyto.R;

public class ServicesAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ServicesAdapter.ServiceViewHolder target;

  /**
   * Kept so unbind can remove the switch listener, because unbind nulls the holder's own field
   * before it gets to the listeners.
   */
  private View serviceSwitchView;

  private View serviceDescriptionView;

  private View legalTitleContainerView;

  public ServicesAdapter$ServiceViewHolder_ViewBinding(
      final ServicesAdapter.ServiceViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the quoted text names the field
    // in that error message.
    target.servicesContainer = Utils.findRequiredView(source, R.id.services_container, "field 'servicesContainer'");
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.serviceTitle, "field 'serviceTitle'", TextView.class);
    // One lookup serves both the field and the listener; castView fails if the view found is not a
    // SwitchCompat.
    view = Utils.findRequiredView(source, R.id.serviceSwitch, "field 'serviceSwitch' and method 'onCheckChanged'");
    target.serviceSwitch = Utils.castView(view, R.id.serviceSwitch, "field 'serviceSwitch'", SwitchCompat.class);
    // The check listener fires on every change, whether from a user tap or from setChecked in
    // code, so the holder must filter out the programmatic ones itself.
    serviceSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceDescription, "field 'serviceDescription' and method 'onDescriptionClick'");
    target.serviceDescription = Utils.castView(view, R.id.serviceDescription, "field 'serviceDescription'", TextView.class);
    serviceDescriptionView = view;
    // DebouncingOnClickListener hands each accepted click to doClick and drops rapid repeat
    // clicks, so a double tap reaches onDescriptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDescriptionClick(v);
      }
    });
    target.serviceItemContainer = Utils.findRequiredViewAsType(source, R.id.serviceItemContainer, "field 'serviceItemContainer'", LinearLayout.class);
    target.serviceLegalTitle = Utils.findRequiredViewAsType(source, R.id.serviceLegalTitle, "field 'serviceLegalTitle'", TextView.class);
    target.serviceLegalImage = Utils.findRequiredViewAsType(source, R.id.serviceLegalImage, "field 'serviceLegalImage'", ImageView.class);
    target.serviceLegalText = Utils.findRequiredViewAsType(source, R.id.serviceLegalText, "field 'serviceLegalText'", TextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.serviceDividerLine, "field 'dividerLine'");
    // Taps on the whole legal title container, not just the arrow image or the title text, toggle
    // the legal notes.
    view = Utils.findRequiredView(source, R.id.serviceLegalTitleContainer, "field 'serviceLegalTitleContainer' and method 'onLegalClick'");
    target.serviceLegalTitleContainer = Utils.castView(view, R.id.serviceLegalTitleContainer, "field 'serviceLegalTitleContainer'", LinearLayout.class);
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
    // A second unbind fails here instead of reaching the listener views, which the first call
    // already set to null.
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
    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the holder reachable from the views.
    serviceDescriptionView.setOnClickListener(null);
    serviceDescriptionView = null;
    legalTitleContainerView.setOnClickListener(null);
    legalTitleContainerView = null;
  }
}
