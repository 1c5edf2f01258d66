/*
 * Binds the two header views of AccountServicesSubScreensActivity to its fields after the base
 * toolbar bindings, and clears them again on unbind.
 */
package com.obvetix.readyto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class AccountServicesSubScreensActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountServicesSubScreensActivity target;

  public AccountServicesSubScreensActivity_ViewBinding(AccountServicesSubScreensActivity target,
      View source) {
    // The base binding runs first, so the toolbar, title and progress fields are set before these.
    super(target, source);

    this.target = target;

    // A required lookup throws if the layout lacks the view, quoting the field description in the
    // message.
    target.userInitialsTV = Utils.findRequiredViewAsType(source, R.id.user_initials_tv, "field 'userInitialsTV'", TextView.class);
    target.accountScreensProfilePicture = Utils.findRequiredViewAsType(source, R.id.account_screens_profile_picture, "field 'accountScreensProfilePicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountServicesSubScreensActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInitialsTV = null;
    target.accountScreensProfilePicture = null;

    // Subclass fields are cleared before the base ones, the reverse of the constructor order.
    super.unbind();
  }
}
