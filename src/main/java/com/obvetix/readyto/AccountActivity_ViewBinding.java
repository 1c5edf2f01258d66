/*
 * Connects AccountActivity to its layout through ButterKnife. The constructor finds each required
 * view in the source view, stores it in the matching @BindView field of the target and routes
 * clicks on seven views to the @OnClick methods. The clickable views are kept in private fields so
 * that unbind can detach their listeners after clearing the target's fields and then hand off to
 * the base binding. unbind may run once.
 */
package com.obvetix.readyto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity target;

  private View paymentMenuView;

  private View servicesMenuView;

  private View uploadPhotoView;

  private View legalView;

  private View supportView;

  private View notificationsView;

  private View logOutView;

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the quoted
    // description names the field or method in the message.
    target.appVersionTV = Utils.findRequiredViewAsType(source, R.id.settings_app_version_value_tv, "field 'appVersionTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'userNameTV'", TextView.class);
    target.userEmailTV = Utils.findRequiredViewAsType(source, R.id.account_users_email_tv, "field 'userEmailTV'", TextView.class);
    target.userInitialsTV = Utils.findRequiredViewAsType(source, R.id.account_profile_pic_tv, "field 'userInitialsTV'", TextView.class);
    target.accountProfilePicture = Utils.findRequiredViewAsType(source, R.id.settings_account_picture_img, "field 'accountProfilePicture'", ImageView.class);
    // Looked up once as a plain View and then cast, because the same view is both the
    // paymentMenuButton field and the openPayment click target.
    view = Utils.findRequiredView(source, R.id.settings_payment_btn, "field 'paymentMenuButton' and method 'openPayment'");
    target.paymentMenuButton = Utils.castView(view, R.id.settings_payment_btn, "field 'paymentMenuButton'", TextView.class);
    paymentMenuView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPayment(clickedView);
      }
    });
    // Dividers need no cast because the target declares them as plain View.
    target.paymentDivider = Utils.findRequiredView(source, R.id.settings_payment_divider, "field 'paymentDivider'");
    view = Utils.findRequiredView(source, R.id.settings_services_btn, "field 'servicesMenuButton' and method 'openServicesSettings'");
    target.servicesMenuButton = Utils.castView(view, R.id.settings_services_btn, "field 'servicesMenuButton'", TextView.class);
    servicesMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openServicesSettings(clickedView);
      }
    });
    target.servicesDivider = Utils.findRequiredView(source, R.id.settings_services_divider, "field 'servicesDivider'");
    // Bound only for its click, so no target field receives this view.
    view = Utils.findRequiredView(source, R.id.account_upload_photo_btn, "method 'uploadPhoto'");
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.uploadPhoto(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_legal_btn, "method 'openLegalPage'");
    legalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openLegalPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_support_btn, "method 'openSupportPage'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openSupportPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_notifications_btn, "method 'openNotificationSettings'");
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openNotificationSettings(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_logout_btn, "method 'logOut'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // logOut takes no View, so the clicked view is not passed on.
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // target is cleared right after this check, so any later unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionTV = null;
    target.userNameTV = null;
    target.userEmailTV = null;
    target.userInitialsTV = null;
    target.accountProfilePicture = null;
    target.paymentMenuButton = null;
    target.paymentDivider = null;
    target.servicesMenuButton = null;
    target.servicesDivider = null;

    // Listeners are removed before the references are dropped, so clicks after unbind can't reach
    // a target whose fields are now null.
    paymentMenuView.setOnClickListener(null);
    paymentMenuView = null;
    servicesMenuView.setOnClickListener(null);
    servicesMenuView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    legalView.setOnClickListener(null);
    legalView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
