/*
 * Connects the share-emails fragment to its inflated layout. The constructor looks up the three
 * views by id, stores them in the fragment's fields and forwards every checked change of the
 * switch to onShareEmailsSwitchChanged. unbind undoes this once by clearing the fields and the
 * listener, and a second call throws.
 */
package com.obvetix.readyto.ui.fragments.menu.subscreens;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class SubScreenShareEmailsFragment_ViewBinding implements Unbinder {
  private SubScreenShareEmailsFragment target;

  private View shareEmailsSwitchView;

  public SubScreenShareEmailsFragment_ViewBinding(final SubScreenShareEmailsFragment target,
      View source) {
    this.target = target;

    target.subItemShareEmailsTitle =
        Utils.findRequiredViewAsType(source, R.id.sub_item_share_emails_title, "field 'subItemShareEmailsTitle'", TextView.class);
    View view;
    // Each required lookup fails with an error naming the field when the id is missing from the
    // layout. This description names both the field and the handler method that depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.sub_item_share_emails_switch, "field 'subItemShareEmailsSwitch' and method 'onShareEmailsSwitchChanged'");
    target.subItemShareEmailsSwitch = Utils.castView(view, R.id.sub_item_share_emails_switch, "field 'subItemShareEmailsSwitch'", SwitchCompat.class);
    // Kept so unbind can detach the listener after the fragment's field has been cleared.
    shareEmailsSwitchView = view;
    ((CompoundButton) view)
        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public final void onCheckedChanged(CompoundButton button, boolean checked) {
            // Programmatic setChecked calls are forwarded too, which is why the handler checks
            // isPressed.
            target.onShareEmailsSwitchChanged(button, checked);
          }
        });
    target.subItemShareEmailsDescription =
        Utils.findRequiredViewAsType(source, R.id.sub_item_share_emails_description, "field 'subItemShareEmailsDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScreenShareEmailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the exception above.
    this.target = null;

    target.subItemShareEmailsTitle = null;
    target.subItemShareEmailsSwitch = null;
    target.subItemShareEmailsDescription = null;

    ((CompoundButton) shareEmailsSwitchView).setOnCheckedChangeListener(null);
    shareEmailsSwitchView = null;
  }
}
