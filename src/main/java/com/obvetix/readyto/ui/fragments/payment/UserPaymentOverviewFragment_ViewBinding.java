/*
 * Binds the card number label and the edit view of UserPaymentOverviewFragment to views found
 * under the given root, and routes edit clicks to onEditClicked through a ButterKnife debouncing
 * listener. unbind reverses this once and throws if it is called again.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserPaymentOverviewFragment_ViewBinding implements Unbinder {
  private UserPaymentOverviewFragment target;

  private View editView;

  public UserPaymentOverviewFragment_ViewBinding(final UserPaymentOverviewFragment target,
      View source) {
    this.target = target;

    View view;
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editTextView, "method 'onEditClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserPaymentOverviewFragment target = this.target;
    // The target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}
