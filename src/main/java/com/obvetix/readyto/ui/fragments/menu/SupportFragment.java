/*
 * Shows a support screen with a hotline number, an insurance number and a support email address,
 * and turns taps on its buttons into a dial, an email draft, the FAQ screen or a dealer web page.
 * Texts are read from translated resources in initialize, and each tap handler re-reads the same
 * resource rather than the on-screen text. Both the email address and the dealer card depend on
 * the customer's country, taken from the session. Most tap handlers and initialize log an
 * analytics event.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.FaqActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.LanguageUtils;
import unnamed.SessionManager;

public class SupportFragment extends BaseFragment {

  public static final String TAG = "SupportFragment";

  @BindView(R.id.supportEmail)
  protected TextView supportEmail;
  @BindView(R.id.support_insurance_phone_number)
  protected TextView insurancePhoneNumber;
  @BindView(R.id.support_hotline_phone_number)
  protected TextView supportPhoneNumber;

  /**
   * Made visible only for customers whose country is DE. For everyone else it keeps the visibility
   * set in the layout.
   */
  @BindView(R.id.dealerSearchCard)
  protected View dealerSearchCard;

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_support;
  }

  @Override
  public final void initialize(Context context, Bundle state) {
    // Each tap handler below rebuilds its value from the same translated resource, so the number
    // shown here and the number dialled come from one source.
    supportPhoneNumber.setText(Utils.getFirstSegment(LanguageUtils.translateResource(context, R.string.lab_support_phone_number)));
    insurancePhoneNumber.setText(Utils.getFirstSegment(LanguageUtils.translateResource(context, R.string.insurance_support_phone_number)));
    supportEmail.setText(getSupportEmail(context));

    // TextUtils.equals accepts null, so a customer without a country simply keeps the card as laid
    // out.
    String country = SessionManager.getInstance(context).getCustomer().country;
    if (TextUtils.equals(country, "DE")) {
      dealerSearchCard.setVisibility(View.VISIBLE);
    }
    AnalyticsTracker.logEvent(getContext(), "account.owner.support");
  }

  @OnClick(R.id.support_hotline_button)
  protected void callHotline(View view) {
    Utils.dialNumber(view.getContext(), Utils.getFirstSegment(LanguageUtils.translateResource(view.getContext(), R.string.lab_support_phone_number)));
    AnalyticsTracker.logScreen(getContext(), "account.support.hotline.tapped");
  }

  @OnClick(R.id.support_faq_button)
  protected void openFaq() {
    startActivity(new Intent(getContext(), FaqActivity.class));
  }

  /**
   * Addresses the draft to the same address initialize shows. The body is a translated template
   * filled with a fixed literal, the device name and the Android release.
   */
  @OnClick(R.id.supportEmailButton)
  protected void senSupportEmail(View view) {
    Context context = view.getContext();
    String to = getSupportEmail(context);
    String subject = LanguageUtils.translateResource(context, R.string.support_email_subject);

    // Device name as "brand model", skipping empty parts
    StringBuilder deviceName = new StringBuilder();
    if (!TextUtils.isEmpty(Build.BRAND)) {
      deviceName.append(Build.BRAND);
    }
    if (!TextUtils.isEmpty(Build.MODEL)) {
      // The space is added only if a brand was written. For example, BRAND "acme" with MODEL "X1"
      // gives "acme X1", while an empty BRAND gives just "X1".
      if (deviceName.length() != 0) {
        deviceName.append(" ");
      }
      deviceName.append(Build.MODEL);
    }
    String body = LanguageUtils.formatResource(context, R.string.support_email_body, "4.3.1", deviceName.toString(), Build.VERSION.RELEASE);

    Intent i = new Intent(Intent.ACTION_SEND);
    // EXTRA_EMAIL expects an array of recipients; here it holds the single support address.
    i.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
    i.putExtra(Intent.EXTRA_SUBJECT, subject);
    i.putExtra(Intent.EXTRA_TEXT, body);
    // The message/rfc822 type limits the choice to apps that handle email.
    i.setType("message/rfc822");

    // resolveActivity returns null when no installed app accepts the intent. startActivity would
    // then throw ActivityNotFoundException, so a warning dialog is shown instead.
    if (i.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(i);
    } else {
      MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_warning_scratches, R.string.empty_state_support_title,
          LanguageUtils.translateResource(context, R.string.no_email_app));
    }
    // Logged in both cases, whether or not an email app was opened.
    AnalyticsTracker.logScreen(getContext(), "account.support.email.tapped");
  }

  private static String getSupportEmail(Context context) {
    // The lookup key depends on the country. For example, a customer in DE looks up
    // key.lab_support_email_DE.
    String emailKey = "key.lab_support_email_" + SessionManager.getInstance(context).getCustomer().country;
    String email = LanguageUtils.translateKey(context, emailKey);

    // A translation without "@" is not treated as an address, and the general support_email string
    // is used instead.
    if(!email.contains("@")) {
      email = LanguageUtils.translateResource(context, R.string.support_email);
    }

    return email;
  }

  @OnClick(R.id.support_insurance_button)
  protected void callInsurance(View view) {
    // This dials the first segment of the translated string, the same one the screen shows.
    Utils.dialNumber(view.getContext(), Utils.getFirstSegment(LanguageUtils.translateResource(view.getContext(), R.string.insurance_support_phone_number)));
    AnalyticsTracker.logScreen(getContext(), "account.support.insurance.tapped");
  }

  @OnClick(R.id.supportDealerSearchButton)
  protected void openDealersSearch(View view) {
    // The URL is a translated resource, so the page opened can differ per language.
    Utils.openUrl(view.getContext(), LanguageUtils.translateResource(view.getContext(), R.string.lab_menu_dealer_url));
    AnalyticsTracker.logScreen(getContext(), "account.support.dealer.tapped");
  }

  public static SupportFragment newInstance() {

    SupportFragment fragment = new SupportFragment();
    // The bundle stays empty. The fragment takes its content from resources and the session when
    // initialize runs.
    Bundle args = new Bundle();
    fragment.setArguments(args);

    return fragment;
  }
}
