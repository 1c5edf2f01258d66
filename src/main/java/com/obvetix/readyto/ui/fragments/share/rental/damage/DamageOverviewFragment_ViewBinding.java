/*
 * Binds a DamageOverviewFragment to its layout. The six count labels, the continue button and the
 * payment text are looked up by ID and stored on the fragment. The continue button and the six
 * side cards get debounced click listeners that call the fragment's handlers. The seven clicked
 * views are held here so unbind can detach their listeners; unbind may run only once and clears
 * both the fragment fields and the listeners.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DamageOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is why a second unbind call throws.
   */
  private DamageOverviewFragment target;

  /**
   * The continue button, which is also stored in the fragment's button field.
   */
  private View viewButtonContinue;

  private View viewFrontSideCard;

  private View viewRearSideCard;

  private View viewDriverSideCard;

  private View viewPassengerSideCard;

  private View viewRoofCard;

  private View viewInsideCard;

  /**
   * Required lookups throw with the given description if an ID is missing, so a layout that lacks
   * any of these views fails when the binding is created.
   */
  public DamageOverviewFragment_ViewBinding(final DamageOverviewFragment target, View source) {
    this.target = target;

    View view;
    target.damageCountFront = Utils.findRequiredViewAsType(source, R.id.damageCountFront, "field 'damageCountFront'", CustomTextView.class);
    target.damageCountRear = Utils.findRequiredViewAsType(source, R.id.damageCountRear, "field 'damageCountRear'", CustomTextView.class);
    target.damageCountDriverSide = Utils.findRequiredViewAsType(source, R.id.damageCountDriverSide, "field 'damageCountDriverSide'", CustomTextView.class);
    target.damageCountPassengerSide = Utils.findRequiredViewAsType(source, R.id.damageCountPassengerSide, "field 'damageCountPassengerSide'", CustomTextView.class);
    target.damageCountRoof = Utils.findRequiredViewAsType(source, R.id.damageCountRoof, "field 'damageCountRoof'", CustomTextView.class);
    target.damageCountInside = Utils.findRequiredViewAsType(source, R.id.damageCountInside, "field 'damageCountInside'", CustomTextView.class);
    // The continue button is fetched once as a plain View for the listener, then cast to
    // CustomButton for the field. A different widget type in the layout fails at that cast, and
    // the error names the field.
    view = Utils.findRequiredView(source, R.id.buttonContinue, "field 'button' and method 'continueWithBooking'");
    target.button = Utils.castView(view, R.id.buttonContinue, "field 'button'", CustomButton.class);
    viewButtonContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        // continueWithBooking takes no argument, so the clicked view is not forwarded, unlike the
        // card handlers below.
        target.continueWithBooking();
      }
    });
    target.paymentDetailsTV = Utils.findRequiredViewAsType(source, R.id.paymentDetails, "field 'paymentDetailsTV'", TextView.class);
    // All six side cards call the same onDamageFrontClick with the clicked view, and the fragment
    // derives the side from the view's ID.
    view = Utils.findRequiredView(source, R.id.frontSideCard, "method 'onDamageFrontClick'");
    viewFrontSideCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDamageFrontClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rearSideCard, "method 'onDamageFrontClick'");
    viewRearSideCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDamageFrontClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverSideCard, "method 'onDamageFrontClick'");
    viewDriverSideCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDamageFrontClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.passengerSideCard, "method 'onDamageFrontClick'");
    viewPassengerSideCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDamageFrontClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.roofCard, "method 'onDamageFrontClick'");
    viewRoofCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDamageFrontClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.insideCard, "method 'onDamageFrontClick'");
    viewInsideCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDamageFrontClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DamageOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.damageCountFront = null;
    target.damageCountRear = null;
    target.damageCountDriverSide = null;
    target.damageCountPassengerSide = null;
    target.damageCountRoof = null;
    target.damageCountInside = null;
    target.button = null;
    target.paymentDetailsTV = null;

    viewButtonContinue.setOnClickListener(null);
    viewButtonContinue = null;
    viewFrontSideCard.setOnClickListener(null);
    viewFrontSideCard = null;
    viewRearSideCard.setOnClickListener(null);
    viewRearSideCard = null;
    viewDriverSideCard.setOnClickListener(null);
    viewDriverSideCard = null;
    viewPassengerSideCard.setOnClickListener(null);
    viewPassengerSideCard = null;
    viewRoofCard.setOnClickListener(null);
    viewRoofCard = null;
    viewInsideCard.setOnClickListener(null);
    viewInsideCard = null;
  }
}
