/*
 * Binds RegistrationActivity's views into its fields after the super constructor has set up the
 * base activity's bindings. The info button and the FAQ entry also get click listeners that call
 * onInfoClicked and openFAQ. unbind clears this class's fields and listeners, then hands over to
 * the base unbind, and it throws if called a second time.
 */
package com.obvetix.readyto;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private RegistrationActivity target;

  /**
   * The info button's view is kept so unbind can detach its listener; the next field does the same
   * for the FAQ view.
   */
  private View view2131297227;

  private View view2131297006;

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails, naming the field and method, if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.infoButton, "field 'infoButton' and method 'onInfoClicked'");
    target.infoButton = Utils.castView(view, R.id.infoButton, "field 'infoButton'", ImageView.class);
    view2131297227 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap opens the legal overview only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked();
      }
    });
    // stepsContainer, stepIndicator and faqPage are plain Views and need no cast, while the four
    // icons are checked to be ImageViews.
    target.stepsContainer = Utils.findRequiredView(source, R.id.stepsContainer, "field 'stepsContainer'");
    target.stepIndicator = Utils.findRequiredView(source, R.id.stepIndicator, "field 'stepIndicator'");
    target.indicatorIconProfile = Utils.findRequiredViewAsType(source, R.id.indicatorIconProfile, "field 'indicatorIconProfile'", ImageView.class);
    target.indicatorIconIdCard = Utils.findRequiredViewAsType(source, R.id.indicatorIconIdCard, "field 'indicatorIconIdCard'", ImageView.class);
    target.indicatorIconCar = Utils.findRequiredViewAsType(source, R.id.indicatorIconCar, "field 'indicatorIconCar'", ImageView.class);
    target.indicatorIconChecked = Utils.findRequiredViewAsType(source, R.id.indicatorIconChecked, "field 'indicatorIconChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.faqPage, "field 'faqPage' and method 'openFAQ'");
    target.faqPage = view;
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFAQ();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above.
    this.target = null;

    target.infoButton = null;
    target.stepsContainer = null;
    target.stepIndicator = null;
    target.indicatorIconProfile = null;
    target.indicatorIconIdCard = null;
    target.indicatorIconCar = null;
    target.indicatorIconChecked = null;
    target.faqPage = null;

    // Removing the listeners stops the two views from reaching the activity through the anonymous
    // listeners.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;

    // The base class's fields are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
