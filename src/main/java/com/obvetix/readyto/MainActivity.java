/*
 * Sets up the app's main screen. On creation it builds a language file name from the device
 * language and the customer's country, downloads and stores that translation if the country config
 * allows it, and then installs either the owner or the driver home fragment, depending on the
 * session's customer flag. Push notifications arrive three ways: as extras on the launch intent,
 * through onNewIntent, or through an ordered broadcast while the activity is started.
 * handleNotification2 maps each message id to order-status changes, a dialog screen or a direct
 * jump, and handleNotificationRequest opens the target screen. Analytics consent is asked through
 * a two-choice dialog whose callbacks send the answer to the server before the per-country info
 * message is shown.
 */
package com.obvetix.readyto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.readyto.ui.fragments.DriverHomeFragment;
import com.obvetix.readyto.ui.fragments.OwnerHomeFragment;
import com.obvetix.readyto.ui.fragments.smart.MySmartImmobilizerTurnOffFragment;
import com.obvetix.uikit.controls.widgets.CustomSplash;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.AnalyticsTracker;
import unnamed.AppConfig;
import unnamed.UserPreferences;
import unnamed.Callback2;
import unnamed.DriverManager;
import unnamed.CountryConfig;
import unnamed.FileUtils;
import com.google.gson.Gson;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import unnamed.LocaleHelper;
import unnamed.PaymentClient;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Implements the dialog, owner-fragment, immobilizer-fragment and splash listener interfaces, so
 * those components call back into this activity; the annotated view fields are bound from the
 * activity_main layout.
 */
public class MainActivity extends BaseActivity implements TwoChoiceMessageDialog.Listener, OwnerHomeFragment.Listener,
        MySmartImmobilizerTurnOffFragment.DeactivationListener, CustomSplash.SplashListener {

    /**
     * Used as the log tag and also as the request tag for the customer update in
     * sendAnalyticsConsent.
     */
    private static final String TAG3 = "MainActivity";

    /**
     * Gets this activity as its listener in initContent; onNearlyComplete fades it out and
     * onComplete scales the content in.
     */
    @BindView(R.id.custom_splash) protected CustomSplash customSplash;
    @BindView(R.id.content_view) protected View contentView;
    /**
     * Shown or hidden only by onPrivacyChanged.
     */
    @BindView(R.id.theft_recovery_active_overlay) protected View theftRecoveryActiveOverlay;

    /**
     * Null means not registered: onStart registers it once, and onDestroy unregisters it and
     * resets it to null, so a later onStart can register a fresh one.
     */
    private BroadcastReceiver notificationReceiver2;

    /**
     * Request tag passed to the order, rental, payment and push-token calls, so those requests
     * share one label.
     */
    String restApiTag = "MainActivityRestAPITag";

    /**
     * Builds a launch intent for notification taps. The request code extra is read by onNewIntent,
     * where 0 counts as "none", so only a nonzero code leads to handleNotificationRequest.
     */
    public static Intent createIntent(Context context, int requestCode, String orderId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_notification_rc", requestCode);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before anything else, so every resource lookup
        // in this activity resolves in that locale.
        super.attachBaseContext(LocaleHelper.applyAppLocale(newBase));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        setTitle(R.string.app_name_capital);

        Customer customer = SessionManager.getInstance(this).getCustomer();
        // The language key joins the device language and the customer's country with an
        // underscore: language "de" and country "AT" give "de_AT", which is both the
        // supportedLanguages entry checked below and, with ".json", the file name.
        String currentLanguage = Locale.getDefault().getLanguage() + "_" + customer.country;

        final String fileName = currentLanguage + ".json";

        // The first config entry whose country equals the customer's is used; if none matches,
        // countryConfig stays null and the home screen is built at once with no language change.
        AppConfig appConfig = PreferencesManager.getInstance(this).getConfig();
        CountryConfig countryConfig = null;

        for (CountryConfig config : appConfig.allowedCountriesAndLanguages) {
            if (TextUtils.equals(config.country, customer.country)) {
                countryConfig = config;
                break;
            }
        }

        if (countryConfig != null) {
            // Needs an exact match of the combined key; otherwise the country's default language
            // file is fetched instead.
            if (countryConfig.supportedLanguages.contains(currentLanguage)) {
                //so proceed in that language
                setProgressVisible(true);
                // The home screen is built only inside the callbacks, so the fragment appears
                // after the download finishes or fails, while the splash and receiver setup below
                // run right away.
                RemoteApi.getLanguageFile(this, fileName, getClass().getSimpleName(), new Callback2() {
                    @Override
                    public void onSuccess(Object result) {
                        HashMap<String, String> hashMap = (HashMap<String, String>) result;
                        setProgressVisible(false);

                        // The language is switched only after the downloaded map has been written
                        // to the file. If the write or the download fails, the home screen is shown
                        // in the current language.
                        if (FileUtils.writeFile(MainActivity.this, fileName, new Gson().toJson(hashMap))) {
                            LanguageManager.getInstance(MainActivity.this).setLanguage(
                                    MainActivity.this, fileName, 1);
                            LanguageUtils.setLanguage(MainActivity.this, fileName, 1);
                            UserPreferences.getInstance(MainActivity.this).putString("user_preferences.language_file_name", fileName);
                        }
                        initHomeScreen();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        setProgressVisible(false);
                        initHomeScreen();
                    }
                });

            } else {
                // switch to default country language
                final String defaultLanguageFileName = countryConfig.defaultLanguage + ".json";


                setProgressVisible(true);
                RemoteApi.getLanguageFile(this, defaultLanguageFileName, getClass().getSimpleName(), new Callback2() {
                    @Override
                    public void onSuccess(Object result) {
                        HashMap<String, String> hashMap = (HashMap<String, String>) result;
                        setProgressVisible(false);

                        // The same write-then-switch rule as the branch above: the language and
                        // the stored file-name preference change only when the write reports
                        // success.
                        if (FileUtils.writeFile(MainActivity.this, defaultLanguageFileName, new Gson().toJson(hashMap))) {
                            LanguageManager.getInstance(MainActivity.this).setLanguage(
                                    MainActivity.this, defaultLanguageFileName, 1);
                            LanguageUtils.setLanguage(MainActivity.this, defaultLanguageFileName, 1);
                            UserPreferences.getInstance(MainActivity.this).putString(
                                    "user_preferences.language_file_name", defaultLanguageFileName);
                        }
                        initHomeScreen();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        setProgressVisible(false);
                        initHomeScreen();
                    }
                });
            }
        } else {
            // With no config entry for the country, the current language stays and the home screen
            // is built immediately.
            initHomeScreen();
        }

        customSplash.setListener(this);
        // Stamps the splash with the current time and forces a redraw, so its animation timing
        // starts from this moment.
        customSplash.startTime = System.currentTimeMillis();
        customSplash.invalidate();

        // Paired with the unregisterReceiver call in onDestroy; each connectivity change reaches
        // connectivityReceiver.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Chooses owner or driver home from the customer flag. While the customer's analytics choice
     * is null, the consent dialog (request code 1005) is shown and the info message waits until
     * the dialog callbacks call showOwnerMessage or showDriverMessage; otherwise the message is
     * shown at once.
     */
    final void initHomeScreen() {
        if (SessionManager.getInstance(MainActivity.this).hasCustomerFlag()) {
            showOwnerHome();
            if (SessionManager.getInstance(MainActivity.this).getCustomer().analyticsEnabled == null) {
                TwoChoiceMessageDialog.newInstance(
                        R.drawable.ic_help_grey_24dp,
                        R.string.title_analytics,
                        LanguageUtils.translateResource(this, R.string.label_analytics),
                        R.string.button_analytics_deny,
                        R.string.button_analytics_accept,
                        false,
                        false,
                        1005)
                        .show(getSupportFragmentManager(), "analytics_enabled");
            } else {
                showOwnerMessage();
            }

            // The flag defaults to true and is set to false right after showing, so the onboarding
            // appears once for as long as the stored preference lasts.
            if (UserPreferences.getInstance(this).getBoolean("user_preferences.ibm_onboarding", true)) {
                ReadyToApp.getFrameworkInstance().showOnboarding(this, getSupportFragmentManager());
                UserPreferences.getInstance(this).putBoolean("user_preferences.ibm_onboarding", false);
            }

            // A launch intent with this extra also opens the share dashboard on its users screen,
            // on top of the owner home.
            if (getIntent().getBooleanExtra("SHOW_DRIVER_ACCEPT_SCREEN", false)) {
                Intent intent = new Intent(this, ShareDashboardActivity.class);
                intent.putExtra("SHOW_SCREEN", ShareDashboardActivity.ScreenType.USERS);
                startActivity(intent);
            }

        } else {
            // The driver path has no onboarding and ignores SHOW_DRIVER_ACCEPT_SCREEN, which only
            // the owner branch above reads.
            showDriverHome();
            if (SessionManager.getInstance(MainActivity.this).getCustomer().analyticsEnabled == null) {
                TwoChoiceMessageDialog.newInstance(
                        R.drawable.ic_help_grey_24dp,
                        R.string.title_analytics,
                        LanguageUtils.translateResource(this, R.string.label_analytics),
                        R.string.button_analytics_deny,
                        R.string.button_analytics_accept,
                        false,
                        false,
                        1005)
                        .show(getSupportFragmentManager(), "analytics_enabled");
            } else {
                showDriverMessage();
            }
        }

        // Runs on every home-screen build, so the server receives the stored language code each
        // time this screen is set up.
        updateNotificationPreference();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The null check keeps repeated onStart calls from registering a second receiver; since
        // only onDestroy unregisters, the receiver stays active through onStop.
        if (notificationReceiver2 == null) {
            notificationReceiver2 = new NotificationReceiver();
            IntentFilter filter2 = new IntentFilter("com.obvetix.readyto.notification_broadcast");
            // Priority 100 sets this receiver's place in the ordered delivery, and the permission
            // argument means only senders holding that permission reach it.
            filter2.setPriority(100);
            registerReceiver(notificationReceiver2, filter2, "com.obvetix.readyto.NOTIFICATION_BROADCAST_PERMISSION", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only sessions with the customer flag set up the framework, and only when it has been
        // created.
        if (SessionManager.getInstance(this).hasCustomerFlag()) {
            DriverManager connectedDriving = BaseReadyToApp.getFrameworkInstance();
            Context applicationContext = getApplicationContext();
            if (connectedDriving.framework != null) {
                connectedDriving.framework.setupAuto(applicationContext);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration in initContent.
        unregisterReceiver(connectivityReceiver);
        RemoteApi.setPushToken(restApiTag, this);

        // Clearing the field after unregistering keeps the guard in onStart accurate.
        if (notificationReceiver2 != null) {
            unregisterReceiver(notificationReceiver2);
            notificationReceiver2 = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu inflated from menu_main visible.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the account item is handled here: it opens the account screen and logs the screen
        // event, and any other item goes to the superclass.
        if (item.getItemId() == R.id.account_info) {
            Intent intent = new Intent(this, AccountActivity.class);
            startActivity(intent);
            AnalyticsTracker.logScreen(this, "account.opened");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the owner message configured for the stored country at most once per distinct text.
     * The last shown text is saved before the dialog opens, so with config "AT" → "X" and nothing
     * saved, "X" is shown and saved; the next call finds "X" saved and skips it; a new text "Y" is
     * shown again.
     */
    private void showOwnerMessage() {
        AppConfig appConfig = PreferencesManager.getInstance(getApplicationContext()).getConfig();

        if (appConfig == null) {
            return;
        }

        if (appConfig.messagesOwner != null) {
            HashMap<String, String> messagesOwner = appConfig.messagesOwner;

            // The country comes from user preferences rather than the customer object; if it is
            // missing, nothing is shown.
            String userCountry = UserPreferences.getInstance(getApplicationContext()).getString(
                    "user_preferences.country", null);

            if (userCountry != null) {
                String ownerMessage = messagesOwner.get(userCountry);
                String userMessageOwner = UserPreferences.getInstance(getApplicationContext()).getString(
                        "user_preferences.user_message_owner", null);

                // An empty or missing entry for the country is never shown, and the HTML dialog
                // receives the text translated through LanguageManager.
                if (!TextUtils.isEmpty(ownerMessage) && !TextUtils.equals(ownerMessage, userMessageOwner)) {
                    UserPreferences.getInstance(getApplicationContext()).putString("user_preferences.user_message_owner", ownerMessage);
                    MessageDialog.showHtmlMessage(getSupportFragmentManager(), R.drawable.ic_info_grey_24dp,
                            R.string.label_info, LanguageManager.getInstance(getApplicationContext()).translate(ownerMessage),
                            true, false, LanguageUtils.translateResource(
                                    getApplicationContext(), R.string.button_ok));
                }
            }
        }
    }

    /**
     * Mirrors showOwnerMessage using the driver message table and its own saved-text key, so owner
     * and driver messages are tracked apart.
     */
    private void showDriverMessage() {
        AppConfig appConfig = PreferencesManager.getInstance(getApplicationContext()).getConfig();

        if (appConfig == null) {
            return;
        }

        if (appConfig.messagesDriver != null) {
            HashMap<String, String> messagesDriver = appConfig.messagesDriver;

            String userCountry = UserPreferences.getInstance(getApplicationContext()).getString(
                    "user_preferences.country", null);

            if (userCountry != null) {
                String driverMessage = messagesDriver.get(userCountry);
                String userMessageDriver = UserPreferences.getInstance(getApplicationContext()).getString(
                        "user_preferences.user_message_driver", null);

                if (!TextUtils.isEmpty(driverMessage) && !TextUtils.equals(driverMessage, userMessageDriver)) {
                    UserPreferences.getInstance(getApplicationContext()).putString("user_preferences.user_message_driver", driverMessage);
                    MessageDialog.showHtmlMessage(getSupportFragmentManager(), R.drawable.ic_info_grey_24dp,
                            R.string.label_info, LanguageManager.getInstance(getApplicationContext()).translate(driverMessage),
                            true, false, LanguageUtils.translateResource(
                                    getApplicationContext(), R.string.button_ok));
                }
            }
        }
    }

    private void showDriverHome() {
        showFragment(DriverHomeFragment.newInstance(), DriverHomeFragment.TAG, false);
        // A launch intent carrying messageId is handled once, after the fragment transaction has
        // been committed.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("messageId")) {
            handleNotification2(getIntent());
            // Removing the extra stops a later home-screen build from handling the same
            // notification again.
            getIntent().removeExtra("messageId");
        }
    }

    /**
     * Same as showDriverHome but with the owner fragment, so a launch notification is handled
     * whichever home is shown.
     */
    private void showOwnerHome() {
        showFragment(OwnerHomeFragment.newInstance(), OwnerHomeFragment.TAG, false);
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("messageId")) {
            handleNotification2(getIntent());
            getIntent().removeExtra("messageId");
        }
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            ft.add(R.id.container, fragment, tag).addToBackStack(tag);
        } else {
            ft.replace(R.id.container, fragment, tag);
        }
        ft.commit();
    }

    @Override
    public final void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from openRentalActivity. When the rental screen asks for orders to
        // be fetched, the rental reference is cleared and, for non-owner sessions with the
        // readyToShare service, orders, rentals and user info are fetched in sequence, each step
        // starting only after the previous one succeeds.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data.getBooleanExtra("FETCHING_ORDERS_REQUIRED", false)) {

                // Clearing the reference first means it stays empty if no active rental is found
                // below.
                SessionManager.getInstance(this).setReference(null);

                if (!SessionManager.getInstance(this).hasCustomerFlag()) {
                    if (SessionManager.getInstance(this).hasActiveService("readyToShare")) {
                        setProgressVisible(true);
                        RemoteApi.getDriverOrders(this, restApiTag, new Callback2<List<Order>>() {
                            @Override
                            public void onSuccess(List<Order> orders) {
                                SessionManager.getInstance(MainActivity.this).setOrders(orders);
                                RemoteApi.getRentals(MainActivity.this, restApiTag, new Callback2<List<Rental>>() {
                                    @Override
                                    public void onSuccess(List<Rental> response) {
                                        // The first rental with ACTIVE status becomes the session
                                        // reference, and any later active rentals are ignored.
                                        for (Rental rental : response) {
                                            if (Rental.RentalStatus.ACTIVE.equals(rental.status)) {
                                                SessionManager.getInstance(MainActivity.this).setReference(rental.uuid.toString());
                                                break;
                                            }
                                        }

                                        PaymentClient.fetchUserInfo(MainActivity.this, restApiTag, new Callback2<UserInfo>() {
                                            @Override
                                            public void onSuccess(UserInfo result) {
                                                // The progress indicator shown before the chain is
                                                // hidden either here at its end or in whichever step
                                                // fails.
                                                setProgressVisible(false);
                                                SessionManager.getInstance(MainActivity.this).setUserInfo(result);
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                setProgressVisible(false);
                                                MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        setProgressVisible(false);
                                        MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
                                    }
                                });

                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                setProgressVisible(false);
                                MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
                            }
                        });
                    }
                }
            }
        } else if (requestCode == 1002) {
            // Code 1002: on success the owner fragment starts location tracking, but only if that
            // fragment exists and is still attached to an activity.
            if (resultCode == RESULT_OK) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG);
                if (fragment != null) {
                    OwnerHomeFragment ownerHomeFragment = (OwnerHomeFragment) fragment;
                    if (ownerHomeFragment.getActivity() != null) {
                        ownerHomeFragment.startLocationTracking(ownerHomeFragment.getActivity());
                    }
                }
            }
        } else if (requestCode == 1003) {
            // Code 1003: on success the driver home refreshes if it is present.
            if (resultCode == RESULT_OK) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(DriverHomeFragment.TAG);
                if (fragment != null) {
                    DriverHomeFragment driverHomeFragment = (DriverHomeFragment) fragment;
                    driverHomeFragment.refresh(this);
                }
            }

        } else {
            // Codes not handled here go to the superclass, so the fragments' own request codes
            // still reach them.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDeactivated() {
        Log.w(TAG3, "TODO implement immobilizer disengage");
    }

    @Override
    public final void onPrivacyChanged(boolean isActive) {
        // The overlay covers the content while the owner fragment reports the state as active.
        theftRecoveryActiveOverlay.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards the click to the owner fragment; with the driver home shown, no owner fragment is
     * found and the click does nothing.
     */
    @OnClick(R.id.btn_theft_service) void openTheftService(View view) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG);
        if (fragment != null) {
            OwnerHomeFragment ownerHomeFragment = (OwnerHomeFragment) fragment;
            ownerHomeFragment.onViewClicked(view);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent is used directly, and getIntent() still returns the intent the activity
        // was launched with. A nonzero code skips the notification dialog and opens the target
        // screen at once.
        int requestCode = intent.getIntExtra("extra_notification_rc", 0);
        if (requestCode != 0) {
            handleNotificationRequest(requestCode, intent);
        } else {
            if (intent.getBooleanExtra("SHOW_DRIVER_ACCEPT_SCREEN", false)) {
                Intent intent1 = new Intent(this, ShareDashboardActivity.class);
                intent1.putExtra("SHOW_SCREEN", ShareDashboardActivity.ScreenType.USERS);
                startActivity(intent1);
            }
        }
    }

    /**
     * Maps a notification's messageId to a dialog. Defaults are the info icon, one button, and
     * "detail"/"remind later" labels with request code 0. Each branch either returns after
     * handling the message itself or adjusts these values and falls through to
     * PushNotificationActivity. fromBroadcast is true only for messages from NotificationReceiver;
     * for several ids a false value, meaning a launch or tapped notification, opens the target
     * screen directly instead of the dialog.
     */
    protected final void handleNotification2(Intent intent) {
        String messageId = intent.getStringExtra("messageId");
        String titleText = intent.getStringExtra("title");
        String bodyText = intent.getStringExtra("body");
        String orderId = intent.getStringExtra("orderId");
        int titleIcon = R.drawable.ic_info_grey_24dp;
        boolean showBothButtons = false;
        int firstButton = R.string.button_detail;
        int secondButton = R.string.button_remind_later;

        int requestCode = 0;
        boolean fromBroadcast = intent.getBooleanExtra("fromBroadcast", false);

        //owner
        if (TextUtils.equals(messageId, "readyToShare.shareOwner.bookingRequested")) {
            requestCode = 1002;

            secondButton = R.string.button_decide_later;
            titleIcon = R.drawable.ic_dialog_booking_request;
            showBothButtons = true;

            if (orderId != null) {
                loadOrders();
            }

            // When the message came from the launch intent, the share screen opens on position 0
            // directly.
            if (!fromBroadcast) {
                handleNotificationRequest(1002, intent);
                return;
            }

            //share user
        } else if (TextUtils.equals(messageId, "platform.shareUser.immobilizerActive")
                || (TextUtils.equals(messageId, "platform.Owner.immobilizerActive")
                && !SessionManager.getInstance(this).hasCustomerFlag())) {
            requestCode = 1003;

            titleIcon = R.drawable.ic_lock_grey_24dp;
            titleText = LanguageUtils.translateResource(this, R.string.title_immobilizer_start);
            bodyText = LanguageUtils.translateResource(this, R.string.label_immobilizer_start);

            firstButton = R.string.button_later;
            secondButton = R.string.button_unlock_car;
            showBothButtons = true;

            //owner
        } else if (TextUtils.equals(messageId, "platform.Owner.immobilizerActive")) {
            // Showing a dialog after the fragment manager has saved its state would throw, so the
            // dialog is skipped in that case. The two-choice dialog uses code 1004, which
            // onPositiveButtonClicked handles, and no push dialog follows.
            if (!getSupportFragmentManager().isStateSaved()) {
                TwoChoiceMessageDialog.newInstance(R.drawable.ic_lock_empty_grey_24dp,
                        R.string.title_immobilizer_active, LanguageUtils.translateResource(this, R.string.label_immobilizer_active),
                        R.string.button_skip, R.string.button_unlock_car, true, true,
                        1004).show(getSupportFragmentManager(), "immobilizer_deactivate");
            }

            return;
            //share owner
        } else if (TextUtils.equals(messageId, "readyToShare.shareOwner.bookingStarted")) {
            requestCode = 1004;
            showBothButtons = true;

            if (orderId != null) {
                // The matching order in the session list is marked active and the session is told
                // to refresh; the labelled break leaves the loop after the first match, like a
                // plain break.
                getOrder:
                for (Order o : SessionManager.getInstance(this).getOrders()) {
                    // Orders are matched by the string form of their id, so the notification's
                    // orderId must use that same format.
                    if (o.id.toString().equals(orderId)) {
                        o.status = Order.OrderStatus.ACTIVE;
                        SessionManager.getInstance(this).refreshOrders();
                        break getOrder;
                    }
                }
            }

            //share owner
        } else if (TextUtils.equals(messageId, "readyToShare.shareOwner.bookingFinished")) {
            requestCode = 1005;
            showBothButtons = true;


            // As with booking requests, a launch-intent message opens the share screen at position
            // 2 directly.
            if (!fromBroadcast) {
                handleNotificationRequest(1005, intent);
                return;
            }
            //share user
        } else if (TextUtils.equals(messageId, "readyToShare.shareUser.bookingDeclined")) {
            requestCode = 1006;

            titleIcon = R.drawable.ic_speed_grey_24dp;
            showBothButtons = true;

            // Same lookup as for bookingStarted, but the status is set to DECLINED.
            if (orderId != null) {
                getOrder:
                for (Order o : SessionManager.getInstance(this).getOrders()) {
                    if (o.id.toString().equals(orderId)) {
                        o.status = Order.OrderStatus.DECLINED;
                        SessionManager.getInstance(this).refreshOrders();
                        break getOrder;
                    }
                }
            }

            //share user
        } else if (TextUtils.equals(messageId, "readyToShare.shareUser.bookingCancelledByOwner")) {
            requestCode = 1007;

            titleIcon = R.drawable.ic_speed_grey_24dp;
            showBothButtons = true;

            // Same lookup, setting CANCELED_BY_OWNER.
            if (orderId != null) {
                getOrder:
                for (Order o : SessionManager.getInstance(this).getOrders()) {
                    if (o.id.toString().equals(orderId)) {
                        o.status = Order.OrderStatus.CANCELED_BY_OWNER;
                        SessionManager.getInstance(this).refreshOrders();
                        break getOrder;
                    }
                }
            }

            //share user
        } else if (TextUtils.equals(messageId, "readyToShare.shareUser.bookingAccepted")) {
            requestCode = 1008;

            titleIcon = R.drawable.ic_share_badge_grey_24dp;
            showBothButtons = true;

            // The order is marked accepted before the branch decides between the dialog and the
            // direct jump, so both paths see the new status.
            if (orderId != null) {
                for (Order o : SessionManager.getInstance(this).getOrders()) {
                    if (o.id.toString().equals(orderId)) {
                        o.status = Order.OrderStatus.ACCEPTED;
                        SessionManager.getInstance(this).refreshOrders();
                        break;
                    }
                }
            }

            if (!fromBroadcast) {
                handleNotificationRequest(1008, intent);
                return;
            }
            //share owner
        } else if (TextUtils.equals(messageId, "readyToShare.shareOwner.bookingCancelledByUser")) {
            requestCode = 1009;

            titleIcon = R.drawable.ic_speed_grey_24dp;
            showBothButtons = true;

            // Same lookup, setting CANCELED_BY_USER; the dialog then uses code 1009.
            if (orderId != null) {
                getOrder:
                for (Order o : SessionManager.getInstance(this).getOrders()) {
                    if (o.id.toString().equals(orderId)) {
                        o.status = Order.OrderStatus.CANCELED_BY_USER;
                        SessionManager.getInstance(this).refreshOrders();
                        break getOrder;
                    }
                }
            }

        } else if (TextUtils.equals(messageId, "readyToShare.shareOwner.damageReported")) {
            // Code 1010 only labels the dialog; handleNotificationRequest has an empty case for
            // it.
            requestCode = 1010;
            //owner
        } else if (TextUtils.equals(messageId, "platform.Owner.powerstateLow")) {
            // The power-state messages keep request code 0 and the single default button, and only
            // the body text is replaced.
            bodyText = LanguageUtils.translateResource(this, R.string.label_tfc_power_low);

        } else if (TextUtils.equals(messageId, "platform.Owner.powerstateSleep")) {
            bodyText = LanguageUtils.translateResource(this, R.string.power_state_sleep_text);

        } else if (TextUtils.equals(messageId, "readyToShare.shareOwner.bookingFinishedPricing")) {
            requestCode = 1011;
            showBothButtons = true;

        } else if (TextUtils.equals(messageId, "readyToShare.share.User.bookingFinishedGift")) {
            // Owners get no dialog for this message; other users get the default dialog.
            if (SessionManager.getInstance(this).hasCustomerFlag()) {
                return;
            }
        } else if (TextUtils.equals(messageId, "readyToShare.share.driver.change.usergroups.pay2free")) {
            // For non-owners the payment user info is refreshed in the background, and the default
            // dialog is still shown, since this branch does not return.
            if (SessionManager.getInstance(this).hasCustomerFlag()) {
                return;
            }
            setProgressVisible(true);
            PaymentClient.fetchUserInfo(this, restApiTag, new Callback2<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    SessionManager.getInstance(MainActivity.this).setUserInfo(result);
                    setProgressVisible(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    setProgressVisible(false);
                }
            });
        } else if (TextUtils.equals(messageId, "readyToShare.share.driver.change.usergroups.free2pay")) {
            // Same handling as the pay2free branch.
            if (SessionManager.getInstance(this).hasCustomerFlag()) {
                return;
            }
            setProgressVisible(true);
            PaymentClient.fetchUserInfo(this, restApiTag, new Callback2<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    SessionManager.getInstance(MainActivity.this).setUserInfo(result);
                    setProgressVisible(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    setProgressVisible(false);
                }
            });
        } else if (TextUtils.equals(messageId, "theftRecovery.theft_notify_message_geofence_left") ||
                TextUtils.equals(messageId, "theftRecovery.theft_notify_message_activated_theft_mode")) {
            // shown with the default dialog values
        } else if (TextUtils.equals(messageId, "theftRecovery.theft_notify_message_car_not_found")) {
            // The owner home rechecks its services if it is showing, and the default dialog
            // follows.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG);
            if (fragment instanceof OwnerHomeFragment) {
                OwnerHomeFragment ownerHomeFragment = (OwnerHomeFragment) fragment;
                ownerHomeFragment.checkServicesOnResume();
            }
        } else if (TextUtils.equals(messageId, "theftRecovery.theft_notify_message_car_found")) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG);
            if (fragment instanceof OwnerHomeFragment) {
                OwnerHomeFragment ownerHomeFragment = (OwnerHomeFragment) fragment;
                ownerHomeFragment.checkServicesOnResume();
            }
        } else if (TextUtils.equals(messageId, "platform.shareOwner.newOpenPermission")) {
            // Owners are taken to the users screen of the share dashboard; no dialog is shown for
            // anyone.
            if (SessionManager.getInstance(this).hasCustomerFlag()) {
                Intent intent1 = new Intent(this, ShareDashboardActivity.class);
                intent1.putExtra("SHOW_SCREEN", ShareDashboardActivity.ScreenType.USERS);
                startActivity(intent1);
            }
            return;
        } else {
            // Any unrecognised id gets the generic code 1000 and the default dialog.
            requestCode = 1000;
        }

        Intent pushNotificationIntent = new Intent(this, PushNotificationActivity.class);
        pushNotificationIntent.putExtra("arg_dialog_icon", titleIcon);
        pushNotificationIntent.putExtra("arg_dialog_title", titleText);
        pushNotificationIntent.putExtra("arg_dialog_message", bodyText);
        pushNotificationIntent.putExtra("arg_dialog_order_id", orderId);
        // With one button the dialog's first button carries secondButton, so the defaults produce
        // a single "remind later" button, and the power-state messages get the same.
        pushNotificationIntent.putExtra("arg_dialog_button_1", showBothButtons ? firstButton : secondButton);
        pushNotificationIntent.putExtra("arg_dialog_button_2", secondButton);
        pushNotificationIntent.putExtra("arg_request_code", requestCode);
        pushNotificationIntent.putExtra("arg_show_both_buttons", showBothButtons);
        startActivity(pushNotificationIntent);
    }

    /**
     * Opens the screen for a notification code without a dialog. Booking requests open the share
     * screen at position 0, and the finished, declined, cancelled and accepted codes at position
     * 2. An order id is added only when present. Code 1011 loads the order first, and 1003 makes
     * sure a rental reference exists. Any other code does nothing.
     */
    private void handleNotificationRequest(int requestCode, Intent intent) {
        new StringBuilder("handleNotification() called with: requestCode = [").append(requestCode).append("]");

        String orderId = intent.getStringExtra("orderId");

        switch (requestCode) {
            case 1002:
                if (TextUtils.isEmpty(orderId)) {
                    openShareActivity(0);
                } else {
                    openShareActivityForOrder(0, orderId);
                }
                break;
            case 1008:
            case 1006:
            case 1007:
            case 1009:
            case 1005:
                if (TextUtils.isEmpty(orderId)) {
                    openShareActivity(2);
                } else {
                    openShareActivityForOrder(2, orderId);
                }
                break;
            case 1010:
                break;
            case 1011:
                // Progress is shown here and hidden in getCustomerOrder's callbacks.
                setProgressVisible(true);
                getCustomerOrder(orderId, SessionManager.getInstance(this).getCustomerReference());
                break;
            case 1003:
                // Without a stored rental reference, the active rental id is fetched and saved
                // before the rental screen opens; on failure only an error message is shown.
                if (TextUtils.isEmpty(SessionManager.getInstance(this).getReference())) {
                    RemoteApi.getActiveRentalId(this, restApiTag, new Callback2<UUID>() {
                        @Override
                        public void onSuccess(UUID uuid) {
                            SessionManager.getInstance(MainActivity.this).setReference(uuid.toString());
                            openRentalActivity();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
                        }
                    });
                } else {
                    openRentalActivity();
                }
                break;
        }
    }

    private void openRentalActivity() {
        Intent intent = new Intent(MainActivity.this, RentalActivity.class);
        intent.putExtra("UNLOCK_CAR", true);
        // Request code 1 routes the result to the order and rental reload in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void openShareActivity(int position) {
        Intent intent = new Intent(MainActivity.this, ShareActivity.class);
        // initial_position picks the share screen's starting position, with 0 or 2 as passed by
        // handleNotificationRequest.
        intent.putExtra("initial_position", position);
        startActivity(intent);
    }

    private void openShareActivityForOrder(int position, String orderId) {
        Intent intent = new Intent(MainActivity.this, ShareActivity.class);
        intent.putExtra("initial_position", position);
        // The order id goes under a separate key, so the share screen can tell a notification's
        // order apart.
        intent.putExtra("notification_order_id", orderId);
        startActivity(intent);
    }

    @Override
    public final void onPositiveButtonClicked(int rcOne) {
        if (rcOne == 1004) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG);
            if (fragment instanceof OwnerHomeFragment) {
                OwnerHomeFragment ownerHomeFragment = (OwnerHomeFragment) fragment;
                ownerHomeFragment.setLoading(false);
            }
        }

        if (rcOne == 1005) {
            sendAnalyticsConsent(this, false);
            if (SessionManager.getInstance(MainActivity.this).hasCustomerFlag()) {
                showOwnerMessage();
            } else {
                showDriverMessage();
            }
        }
    }

    @Override
    public final void onNegativeButtonClicked(int rcTwo) {
        // The negative answer to the analytics dialog sends consent as true, then shows the
        // held-back info message the same way.
        if (rcTwo == 1005) {
            sendAnalyticsConsent(this, true);
            if (SessionManager.getInstance(MainActivity.this).hasCustomerFlag()) {
                showOwnerMessage();
            } else {
                showDriverMessage();
            }
        }
    }

    @Override
    public final void onNearlyComplete() {
        // Fades the splash out over 200 ms and then sets it to GONE, so it stops drawing and no
        // longer takes part in layout.
        customSplash.animate().
                alpha(0).setDuration(200).withEndAction(() -> {
            hideSplash();
        }).start();
    }

    private void hideSplash() {
        customSplash.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
        // The content starts at 70% opacity and scale and grows to full size over 250 ms.
        contentView.setAlpha(0.7f);
        contentView.setScaleX(0.7f);
        contentView.setScaleY(0.7f);

        contentView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start();
    }

    /**
     * On each connectivity change, the owner fragment's service manager is prepared once the
     * device is online, but only if the owner home is showing, has a service manager, and that
     * manager reports it is not prepared yet. Driver sessions are unaffected.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG);
            if (fragment != null) {
                OwnerHomeFragment ohf = (OwnerHomeFragment) fragment;
                if (Utils.isOnline(ohf.getActivity()) && ohf.serviceManager != null
                        && ohf.serviceManager.isNotPrepared() && ohf.getActivity() != null) {
                    ohf.serviceManager.prepare(ohf.getActivity(), null);

                }
            }
        }
    };

    /**
     * Sends the consent only while the customer's choice is still null, so once it has been saved
     * a later call sends nothing. The update call resends the stored profile fields unchanged
     * along with the new consent flag.
     */
    private void sendAnalyticsConsent(Context context, boolean consent) {
        final Customer customer = SessionManager.getInstance(context).getCustomer();

        if (customer.analyticsEnabled == null) {
            setProgressVisible(true);

            RemoteApi.updateCustomer(context, customer.firstName, customer.lastName,
                    customer.phone, customer.cellphone, customer.birthday, customer.sex, customer.street, customer.postalCode,
                    customer.city, customer.mileageUnit, consent, TAG3, new Callback2<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            setProgressVisible(false);
                            // The cached customer is changed only after the server accepts the
                            // update; on failure the choice stays null and the error is shown.
                            customer.analyticsEnabled = consent;
                            SessionManager.getInstance(context).refreshCustomer();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
                        }
                    });
        }
    }

    private void loadOrders() {
        // Fetches the owner's orders by customer reference and replaces the session list; a
        // failure leaves the stored orders as they were.
        RemoteApi.getOwnerOrders(this, SessionManager.getInstance(this).getCustomerReference(), "", new Callback2<List<Order>>() {
            @Override
            public void onSuccess(List<Order> orders) {
                SessionManager.getInstance(MainActivity.this).setOrders(orders);
                SessionManager.getInstance(MainActivity.this).refreshOrders();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Loads one order by id and, if one is returned, stores it in the session and opens the
     * finish-booking screen. A null order shows the generic error, and either way the progress
     * shown by handleNotificationRequest is hidden.
     */
    private void getCustomerOrder(String orderId, String driverReference) {
        RemoteApi.getOrder(this, driverReference, orderId, restApiTag, new Callback2<Order>() {
            @Override
            public void onSuccess(Order order) {
                setProgressVisible(false);
                if (order != null) {
                    SessionManager.getInstance(MainActivity.this).setOrder(order);
                    OwnerFinishBookingActivity.start(MainActivity.this, null);

                } else {
                    MessageDialog.showMessage(getSupportFragmentManager(), LanguageUtils.translateResource(MainActivity.this, R.string.error_generic));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                setProgressVisible(false);
                MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
            }
        });
    }

    /**
     * Handles notification broadcasts while the activity is started. getResultExtras(true) creates
     * the result bundle if none exists; the flag set in it travels on to later receivers of the
     * same ordered broadcast, and a receiver that finds it already set skips the message.
     */
    final class NotificationReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Bundle extras = getResultExtras(true);
            if (!extras.getBoolean("com.obvetix.readyto.notification_shown_to_the_user", false)) {

                // Marking the intent as from a broadcast makes handleNotification2 show its dialog
                // rather than jump straight to the share screens.
                intent.putExtra("fromBroadcast", true);
                handleNotification2(intent);

                extras.putBoolean("com.obvetix.readyto.notification_shown_to_the_user", true);
            }
        }
    }

    /**
     * Sends the stored language code for notifications; on success the notification-enabled
     * preference is set to true, and a failure changes nothing.
     */
    private void updateNotificationPreference() {
        RemoteApi.updateNotificationLanguage(MainActivity.this, this.getClass().getSimpleName(),
                UserPreferences.getInstance(MainActivity.this).getLanguageCode(), new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        UserPreferences.getInstance(getBaseContext()).putBoolean("user_preferences.notification_enabled", true);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }
}
