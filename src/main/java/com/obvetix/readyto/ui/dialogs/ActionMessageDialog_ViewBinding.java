/*
 * Binds ActionMessageDialog's icon, title, message and button fields to views in source. Debounced
 * button clicks are forwarded to onDialogButtonClicked. unbind clears those fields and the click
 * listener, and throws IllegalStateException on a second call.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrerex.dv.R;


public class ActionMessageDialog_ViewBinding implements Unbinder {
  private ActionMessageDialog target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View dialogButtonView;

  public ActionMessageDialog_ViewBinding(final ActionMessageDialog target, View source) {
    this.target = target;

    View view;
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    // A single lookup serves both the field and the click handler. It fails if the id is missing
    // or the view is not a Button.
    view = Utils.findRequiredView(source, R.id.dialog_button, "field 'dialogButton' and method 'onDialogButtonClicked'");
    target.dialogButton = Utils.castView(view, R.id.dialog_button, "field 'dialogButton'", Button.class);
    dialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDialogButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActionMessageDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIcon = null;
    target.dialogTitle = null;
    target.dialogMessage = null;
    target.dialogButton = null;

    dialogButtonView.setOnClickListener(null);
    dialogButtonView = null;
  }
}
