/*
 * Binds ActivateServiceOnWebDialog's message field and sends debounced clicks on dialog_button_2
 * to onDialogButton2Clicked. That button is not stored in any dialog field. unbind clears the
 * field and the listener and throws if run twice.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.obvetix.readyto.R;


public class ActivateServiceOnWebDialog_ViewBinding implements Unbinder {
  private ActivateServiceOnWebDialog target;

  /**
   * The only reference to the button, kept so unbind can detach its listener.
   */
  private View dialogButton2View;

  public ActivateServiceOnWebDialog_ViewBinding(final ActivateServiceOnWebDialog target,
      View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_button_2, "method 'onDialogButton2Clicked'");
    dialogButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDialogButton2Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivateServiceOnWebDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    dialogButton2View.setOnClickListener(null);
    dialogButton2View = null;
  }
}
