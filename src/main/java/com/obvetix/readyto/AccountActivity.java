/*
 * Shows the user's account menu. initContent fills name, email, initials, app version and profile
 * picture from stored preferences and the session, and decides which payment and services entries
 * appear. Navigation clicks open AccountScreensActivity with a ScreenType extra, or
 * PaymentActivity, behind a shared tap guard. The photo upload is started for a result so that
 * onActivityResult can reload the cached picture, and logging out calls the server and then runs
 * Utils.logout whatever the reply.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;

import unnamed.Callback2;
import unnamed.ImageCache;
import unnamed.UserPreferences;
import unnamed.RemoteApi;
import unnamed.SessionManager;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.settings_app_version_value_tv)
    protected TextView appVersionTV;
    @BindView(R.id.username_tv)
    protected TextView userNameTV;
    @BindView(R.id.account_users_email_tv)
    protected TextView userEmailTV;
    @BindView(R.id.account_profile_pic_tv)
    protected TextView userInitialsTV;
    @BindView(R.id.settings_account_picture_img)
    protected ImageView accountProfilePicture;
    @BindView(R.id.settings_payment_btn)
    protected TextView paymentMenuButton;
    @BindView(R.id.settings_payment_divider)
    protected View paymentDivider;
    @BindView(R.id.settings_services_btn)
    protected TextView servicesMenuButton;
    @BindView(R.id.settings_services_divider)
    protected View servicesDivider;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        // The version number is a fixed literal passed as the format argument of
        // R.string.app_version, not read from the package.
        appVersionTV.setText(getString(R.string.app_version, "4.3.1"));

        UserPreferences preferencesManager = UserPreferences.getInstance(this);
        // With no stored name these default to empty strings, so the name line stays blank.
        String firstName = preferencesManager.getString("user_preferences.first_name", "");
        String lastName = preferencesManager.getString("user_preferences.last_name", "");

        userNameTV.setText(String.format("%s %s", firstName, lastName));
        // A missing email yields null, which TextView shows as empty text.
        userEmailTV.setText(UserPreferences.getInstance(this).getString("user_preferences.email", null));
        userInitialsTV.setText(Utils.getCustomerName(this));

        setTitle(R.string.account_title);

        // Customers see both entries, and the payment entry gets the alternate label because
        // openPayment sends them to account editing instead. Everyone else never sees services,
        // and payment with its divider shows only when the readyToShare service is active and
        // paymentEnabled is set; for example an active service with paymentEnabled false leaves
        // both hidden.
        if (SessionManager.getInstance(this).hasCustomerFlag()) {
            servicesDivider.setVisibility(View.VISIBLE);
            servicesMenuButton.setVisibility(View.VISIBLE);
            paymentDivider.setVisibility(View.VISIBLE);
            paymentMenuButton.setVisibility(View.VISIBLE);
            paymentMenuButton.setText(getString(R.string.payment_menu_button_2));
        } else {
            servicesDivider.setVisibility(View.GONE);
            servicesMenuButton.setVisibility(View.GONE);
            paymentMenuButton.setVisibility(View.GONE);
            paymentMenuButton.setText(getString(R.string.payment_menu_button));
            if (SessionManager.getInstance(this).hasActiveService("readyToShare")
                && SessionManager.getInstance(this).getUserInfo().paymentEnabled) {
                paymentMenuButton.setVisibility(View.VISIBLE);
                paymentDivider.setVisibility(View.VISIBLE);
            } else {
                paymentMenuButton.setVisibility(View.GONE);
                paymentDivider.setVisibility(View.GONE);
            }
        }

        // The same load runs again in onActivityResult after the cached copy is deleted.
        ImageCache.loadProfilePicture(AccountActivity.this, accountProfilePicture, "MainActivityRestAPITag");
    }

    /**
     * This screen hosts no fragments, so the base class's fragment navigation hooks do nothing
     * here.
     */
    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
    }

    @Override
    public final void popBackStack() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1000 is the request uploadPhoto starts AccountScreensActivity with; the picture is
        // refreshed only on RESULT_OK with the refresh extra set, by deleting the cached copy and
        // then loading again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (data.getBooleanExtra("KEY_REFRESH_PROFILE_PICTURE", false)) {
                    ImageCache.deleteProfilePicture(AccountActivity.this);
                    ImageCache.loadProfilePicture(AccountActivity.this, accountProfilePicture, "MainActivityRestAPITag");
                }
            }
        }
    }

    /**
     * The ScreenType enum travels as a Serializable extra, which
     * AccountScreensActivity.initContent reads back to choose its fragment and title.
     */
    public static void startAccountScreen(Context context, AccountScreensActivity.ScreenType screenType) {
        Intent intent = new Intent(context, AccountScreensActivity.class);
        intent.putExtra("key_menu_screen_type", screenType);

        context.startActivity(intent);
    }

    /**
     * Adds key_activate_all_services, which AccountScreensActivity reads only for
     * ScreenType.SERVICES, building the fragment through newInstanceActivatingAll.
     */
    public static void startAccountScreenWithServices(Context context, AccountScreensActivity.ScreenType screenType) {
        Intent intent = new Intent(context, AccountScreensActivity.class);
        intent.putExtra("key_menu_screen_type", screenType);
        intent.putExtra("key_activate_all_services", true);

        context.startActivity(intent);
    }

    @OnClick(R.id.account_upload_photo_btn)
    protected void uploadPhoto(View view) {
        // Every navigation handler here opens with this guard: nothing happens when the inherited
        // canGoBack() returns true; otherwise the inherited lastTapTime is set to now before this
        // screen is left.
        if (canGoBack()) {
            return;
        }
        lastTapTime = System.currentTimeMillis();
        Intent intent = new Intent(AccountActivity.this, AccountScreensActivity.class);
        intent.putExtra("key_menu_screen_type", AccountScreensActivity.ScreenType.PROFILE_PICTURE);

        // Started for a result under code 1000 so the outcome reaches onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @OnClick(R.id.settings_payment_btn)
    protected void openPayment(View view) {
        if (canGoBack()) {
            return;
        }
        lastTapTime = System.currentTimeMillis();
        // Customers go to account editing, matching the alternate label set in initContent;
        // everyone else opens PaymentActivity, which gets EXTRA_USER_SET_PAYMENT only when
        // Utils.shouldShowPaymentPrompt returns true.
        if (SessionManager.getInstance(this).hasCustomerFlag()) {
            AccountActivity.startAccountScreen(AccountActivity.this, AccountScreensActivity.ScreenType.ACCOUNT_EDIT);
        } else {
            Intent intent = new Intent(AccountActivity.this, PaymentActivity.class);
            if (Utils.shouldShowPaymentPrompt(this)) {
                intent.putExtra("EXTRA_USER_SET_PAYMENT", true);
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.settings_legal_btn)
    protected void openLegalPage(View view) {
        if (canGoBack()) {
            return;
        }
        lastTapTime = System.currentTimeMillis();
        AccountActivity.startAccountScreen(this, AccountScreensActivity.ScreenType.LEGAL_DOCUMENTS);
    }

    @OnClick(R.id.settings_support_btn)
    protected void openSupportPage(View view) {
        if (canGoBack()) {
            return;
        }
        lastTapTime = System.currentTimeMillis();
        AccountActivity.startAccountScreen(view.getContext(), AccountScreensActivity.ScreenType.SUPPORT);
    }

    @OnClick(R.id.settings_services_btn)
    protected void openServicesSettings(View view) {
        if (canGoBack()) {
            return;
        }
        lastTapTime = System.currentTimeMillis();
        AccountActivity.startAccountScreen(view.getContext(), AccountScreensActivity.ScreenType.SERVICES);
    }

    @OnClick(R.id.settings_notifications_btn)
    protected void openNotificationSettings(View view) {
        if (canGoBack()) {
            return;
        }
        lastTapTime = System.currentTimeMillis();
        AccountActivity.startAccountScreen(view.getContext(), AccountScreensActivity.ScreenType.SETTINGS);
    }

    @OnClick(R.id.settings_logout_btn)
    protected void logOut() {
        // Progress shows while the server call runs. Both callbacks hide it and run Utils.logout,
        // so a failed request still reaches the local logout. Unlike the other handlers, there is
        // no tap guard here.
        setProgressVisible(true);
        RemoteApi.logout(this, "MainActivityRestAPITag", new Callback2<Object>() {

            @Override
            public void onSuccess(Object response) {
                setProgressVisible(false);
                Utils.logout(AccountActivity.this);
            }

            @Override
            public void onFailure(Throwable error) {
                setProgressVisible(false);
                Utils.logout(AccountActivity.this);
            }
        });
    }
}
