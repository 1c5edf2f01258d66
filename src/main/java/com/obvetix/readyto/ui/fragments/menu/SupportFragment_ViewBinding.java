/*
 * Connects a SupportFragment to its layout. It fills the three text fields and the dealer card in
 * the fragment, and wires five buttons to the fragment's tap handlers. The constructor keeps each
 * button so that unbind can later remove its click listener. unbind then clears the fragment's
 * fields, and it may run only once.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class SupportFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes any later unbind call throw.
   */
  private SupportFragment target;

  /**
   * Each of these five fields holds a button that received a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view2131298011;

  private View view2131298010;

  private View view2131298008;

  private View view2131298013;

  private View view2131298006;

  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw straight away if the view is missing or has the wrong type. The
    // dealer card and the buttons below are looked up as optional.
    target.supportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.support_hotline_phone_number, "field 'supportPhoneNumber'", TextView.class);
    target.supportEmail = Utils.findRequiredViewAsType(source, R.id.supportEmail, "field 'supportEmail'", TextView.class);
    target.insurancePhoneNumber = Utils.findRequiredViewAsType(source, R.id.support_insurance_phone_number, "field 'insurancePhoneNumber'", TextView.class);
    target.dealerSearchCard = Utils.findOptionalViewAsType(source, R.id.dealerSearchCard, "field 'dealerSearchCard'", View.class);
    view = Utils.findOptionalViewAsType(source, R.id.support_hotline_button, "method 'callHotline'", View.class);
    view2131298011 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap does not, for
    // example, open two dial screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.callHotline(p0);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.support_faq_button, "method 'openFaq'", View.class);
    view2131298010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        // openFaq takes no view, so the clicked view is not passed on.
        target.openFaq();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.supportEmailButton, "method 'senSupportEmail'", View.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.senSupportEmail(p0);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.support_insurance_button, "method 'callInsurance'", View.class);
    view2131298013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.callInsurance(p0);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.supportDealerSearchButton, "method 'openDealersSearch'", View.class);
    view2131298006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.openDealersSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // Clearing target right after this check makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportPhoneNumber = null;
    target.supportEmail = null;
    target.insurancePhoneNumber = null;
    target.dealerSearchCard = null;

    // Removing each click listener stops the button from holding an anonymous listener that refers
    // to the fragment.
    view2131298011.setOnClickListener(null);
    view2131298011 = null;
    view2131298010.setOnClickListener(null);
    view2131298010 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131298013.setOnClickListener(null);
    view2131298013 = null;
    view2131298006.setOnClickListener(null);
    view2131298006 = null;
  }
}
