/*
 * Binds the three @BindView fields of AccountScreensActivity to views in its layout through
 * ButterKnife and clears them in unbind; this screen has no click bindings. Lookups throw when an
 * id is missing or has another type, and a second unbind throws because target is nulled first.
 */
package com.obvetix.readyto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class AccountScreensActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountScreensActivity target;

  public AccountScreensActivity_ViewBinding(AccountScreensActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userInitialsTV = Utils.findRequiredViewAsType(source, R.id.profile_pic_initials_tv, "field 'userInitialsTV'", TextView.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitle'", TextView.class);
    target.accountScreensProfilePicture = Utils.findRequiredViewAsType(source, R.id.account_screens_profile_picture_img, "field 'accountScreensProfilePicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountScreensActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInitialsTV = null;
    target.screenTitle = null;
    target.accountScreensProfilePicture = null;

    // The base binding is released after this class's fields.
    super.unbind();
  }
}
