/*
 * Connects PushNotificationActivity to its dialog layout. The constructor looks up the icon,
 * title, message and two buttons in the source view, stores them in the activity's fields, and
 * wires each button to the matching activity handler. unbind reverses all of this and may run only
 * once. After it runs, the activity's fields are null and the buttons no longer call back into the
 * activity.
 */
package com.obvetix.readyto;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PushNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how a second unbind is detected.
   */
  private PushNotificationActivity target;

  /**
   * Button 1's view is kept here so unbind can remove its listener; the next field does the same
   * for button 2.
   */
  private View view2131296853;

  private View view2131296854;

  public PushNotificationActivity_ViewBinding(final PushNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the layout lacks the id or the view has a
    // different type.
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    // The description names both the field and the handler because this one view serves as the
    // dialogButton1 field and as the click source for onButton1Clicked.
    view = Utils.findRequiredView(source, R.id.dialog_button_1, "field 'dialogButton1' and method 'onButton1Clicked'");
    target.dialogButton1 = Utils.castView(view, R.id.dialog_button_1, "field 'dialogButton1'", Button.class);
    view2131296853 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButton1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_button_2, "field 'dialogButton2' and method 'onButton2Clicked'");
    target.dialogButton2 = Utils.castView(view, R.id.dialog_button_2, "field 'dialogButton2'", Button.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButton2Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    PushNotificationActivity target = this.target;
    // Clearing target before the fields makes any repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIcon = null;
    target.dialogTitle = null;
    target.dialogMessage = null;
    target.dialogButton1 = null;
    target.dialogButton2 = null;

    // Removing the listeners stops the buttons from reaching the activity through the anonymous
    // listener objects.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
