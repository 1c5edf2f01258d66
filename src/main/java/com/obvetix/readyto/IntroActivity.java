/*
 * Runs the entry screen. It shows a splash, then either starts a stored login through DataLoader
 * or shows the demo screens and the login fragment. It keeps the UI in step with language and
 * connectivity broadcasts. Once a session exists, launchNextScreen asks for analytics consent if
 * needed and then opens DriverRegistrationActivity or MainActivity. Two flags steer the flow:
 * online, which the connectivity receiver tracks, and demoScreensShown, which showLoginScreen and
 * onActionButtonClicked set. The splash lives in splash_container and every other fragment in
 * content_container.
 */
package com.obvetix.readyto;

import com.ixtatia.ldsso.LDSSO;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.legal.LegalBaseActivity;
import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.readyto.ui.fragments.intro.LoginFragment;
import com.obvetix.readyto.ui.fragments.intro.SplashFragment;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.ixtatia.ldsso.service.LDSSOService;

import java.io.IOException;

import com.adobe.mobile.Config;
import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.DataLoader;
import unnamed.DemoScreenFragment;
import unnamed.IntroViewModel;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import unnamed.LegalInfoRepository;
import unnamed.DemoApp;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;
import unnamed.ViewModelFactory;

/**
 * Hosts its fragments and listens to the splash, the login fragment and both dialog types, so each
 * of those calls back into this activity rather than into each other.
 */
public class IntroActivity extends LegalBaseActivity implements BaseFragment.FragmentHost, ActionMessageDialog.ActionMessageListener, TwoChoiceMessageDialog.Listener, LoginFragment.LoginCallback, SplashFragment.SplashListener {

    /**
     * These fields are filled by IntroActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * so they are null before that call.
     */
    @BindView(R.id.intro_login_button) protected CustomTextView introLoginButton;
    @BindView(R.id.intro_smart_logo) protected View introSmartLogo;
    @BindView(R.id.intro_header) protected View introHeader;
    @BindView(R.id.intro_footer) protected View introFooter;
    @BindView(R.id.intro_register_button) protected View introRegisterButton;
    @BindView(R.id.skip_button) protected View skipButton;
    @BindView(R.id.button_demo) protected View demoButton;
    @BindView(R.id.progress_view) protected View progressView;
    @BindView(R.id.splash_container) protected View splashContainer;
    @BindView(R.id.faq_page) protected View faqPage;

    /**
     * Built in onCreate and handed continueToApp, the only route from a DataLoader load to
     * launchNextScreen.
     */
    private DataLoader loginHelper;
    /**
     * Set once the login fragment has been shown. After that, showLoginScreen opens the demo URL
     * instead, and onActionButtonClicked clears the flag when the splash restarts.
     */
    private boolean demoScreensShown;
    /**
     * Last known connectivity, so the receiver reacts only to an offline-to-online change.
     */
    private boolean online;
    private String restApiTag = "IntroActivityRestAPITag";
    private IntroViewModel viewModel;

    /**
     * Registered for the language update broadcast in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override public final void onReceive(Context c, Intent i) {
            IntroActivity.this.onLanguageChanged();
        }
    };
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override public final void onReceive(Context context, Intent intent) {
            if (!online && Utils.isOnline(context)) {
                // Action id 1002 is checked again in onActionButtonClicked, which restarts the splash
                // after the dialog.
                ActionMessageDialog.showDialogWithIcon(getSupportFragmentManager(), R.drawable.ic_connection_available,
                    getString(R.string.connection_available),
                    getString(R.string.no_internet_connection),
                    getString(R.string.ok),
                    1002);
            }
            // Updated after the check, so a run of online broadcasts shows the dialog only on the
            // first one after being offline.
            online = Utils.isOnline(context);
        }
    };

    /**
     * Re-applies translated texts to the whole view tree, then lets the login fragment refresh its
     * own content. Only the LoginFragment tag is looked up, so other fragments get only the
     * view-tree refresh.
     */
    private void onLanguageChanged() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        if (contentView != null) {
            LanguageUtils.refreshChildren(contentView);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onRefresh();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageManager.getInstance(IntroActivity.this).version = -1;
        // Seeded before the connectivity receiver is registered, so the first broadcast is
        // compared against the real state.
        online = Utils.isOnline(this);
        Config.setContext(getApplicationContext());
        try {
            // If the asset is missing, the IOException is swallowed and Config keeps its default
            // setup.
            Config.overrideConfigStream(getAssets().open("ADBMobileConfig.json"));
        } catch (IOException ignored) {
        }
        setContentView(R.layout.activity_intro);
        // Binding must follow setContentView, and showSplash needs the bound splashContainer, so
        // these three steps cannot be reordered.
        ButterKnife.bind(this);
        RemoteApi.setErrorHandler(getApplicationContext());
        showSplash();
        registerReceiver(languageReceiver, new IntentFilter("LanguageUpdate.notify_all"));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loginHelper = new DataLoader(IntroActivity.this, () -> {
            continueToApp();
        }, restApiTag);
        viewModel = ViewModelProviders.of(this, new ViewModelFactory(this)).get(IntroViewModel.class);
        // routeByCustomerType runs for each lifecycle state posted to the live data, including the
        // one set directly below.
        viewModel.customerLiveData.observe(this, this::routeByCustomerType);
        IntroViewModel model = viewModel;
        PreferencesManager preferences = PreferencesManager.getInstance(model.context);
        // Needs a stored config, an auth token and connectivity. If any is missing, nothing is
        // posted and the screen stays on the splash/login flow.
        if (preferences.getConfig() != null && RemoteApi.getAuthToken(model.context) != null && Utils.isOnline(model.context)) {
            SessionManager session = SessionManager.getInstance(model.context);
            Customer customer = session.getCustomer();
            if (customer != null) {
                // A stored customer is routed by its state right away, otherwise it is fetched first
                model.mutableCustomerLiveData.setValue(customer.lifecycleState);
            } else {
                // The fetched customer is handled by IntroViewModel.CustomerFetchCallback, not by
                // this activity.
                RemoteApi.fetchCustomer(model.context, model.getClass().getSimpleName(), new IntroViewModel.CustomerFetchCallback(model));
            }
        }
    }

    private void continueToApp() {
        IntroActivity.launchNextScreen(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver registered in onCreate is unregistered here. Unregistering one that was
        // never registered would throw IllegalArgumentException.
        unregisterReceiver(languageReceiver);
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onSplashDone() {
        LDSSOService.startService(this, LDSSO.APP_IDENTIFIER, LegalInfoRepository.getLegalInfoPackages());
    }

    @Override
    public final void onSplashReady() {
        // The flag defaults to false, so a user without it sees the intro UI. A logged-in user
        // goes straight to a load, with no demo or login screen.
        if (UserPreferences.getInstance(this).getBoolean("user_preferences.logged_in", false)) {
            if (loginHelper != null) {
                loginHelper.load(this);
            }
        } else {
            onLanguageChanged();
            introHeader.setVisibility(View.VISIBLE);
            introFooter.setVisibility(View.VISIBLE);
            // Defaults to true, so the first run shows demo screens with skip and demo buttons.
            // showLoginScreen later stores false, and later runs take the else branch.
            if (UserPreferences.getInstance(this).getBoolean("user_preferences.demo_screens", true)) {
                showFragment(new DemoScreenFragment(), "DemoScreensFragment", false);
                introFooter.setVisibility(View.GONE);
                skipButton.setVisibility(View.VISIBLE);
                demoButton.setVisibility(View.VISIBLE);
                faqPage.setVisibility(View.GONE);
                // These listeners are attached in code, not by the binding, so they exist only
                // after this branch has run.
                skipButton.setOnClickListener(this::onSkipClicked);
                demoButton.setOnClickListener(this::openPortal);
            } else {
                showFragment(new DemoScreenFragment(), "DemoScreensFragment", false);
                introFooter.setVisibility(View.GONE);
                skipButton.setVisibility(View.VISIBLE);
                demoButton.setVisibility(View.VISIBLE);
                // When demoScreensShown is false, showLoginScreen below overwrites these
                // visibilities and replaces the demo fragment with the login fragment.
                faqPage.setVisibility(View.VISIBLE);
                showLoginScreen();
            }
        }
    }

    private void onSkipClicked(View view) {
        showLoginScreen();
    }


    @Override
    public final void loadCountryLegalInfo() {
        // Re-enters the same decision as onSplashReady.
        onSplashReady();
    }

    /**
     * The first call swaps in the login fragment and records that demo screens were seen. Later
     * calls only open the demo URL when the config has a demoApp; otherwise they do nothing.
     */
    private void showLoginScreen() {
        DemoApp portalInfo = null;
        if (PreferencesManager.getInstance(this).getConfig() != null) {
            portalInfo = PreferencesManager.getInstance(this).getConfig().demoApp;
        }
        if (demoScreensShown) {
            if (portalInfo != null) {
                Utils.openUrl(this, portalInfo.demoUrl);
            }
        } else {
            introFooter.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            demoButton.setVisibility(View.GONE);
            faqPage.setVisibility(View.VISIBLE);
            demoScreensShown = true;
            // Persisting false makes the next launch's onSplashReady take the branch that goes
            // straight to login.
            UserPreferences.getInstance(this).putBoolean("user_preferences.demo_screens", false);
            showFragment(LoginFragment.newInstance(), LoginFragment.TAG, false);
        }
    }

    @OnClick(R.id.intro_register_button) protected void onRegisterCLicked(View view) {
        openRegistration();
    }

    private void showSplash() {
        // Passes the SSL-error flag from the launching intent on to the splash. It defaults to
        // false when the extra is absent.
        SplashFragment fragment = SplashFragment.newInstance(getIntent().getBooleanExtra("ssl_exception_occurred", false));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The empty tag means the splash cannot be looked up by tag like the content fragments
        // can.
        transaction.replace(R.id.splash_container, fragment, "");
        transaction.commit();

        // showFragment hides this container again as soon as any content fragment is shown.
        splashContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        // Any content fragment hides the splash first.
        splashContainer.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With true, the fragment is added on top and a back-stack entry named by the tag is
        // recorded. With false, it replaces the current content with no back entry. Every call in
        // this file passes false.
        if (addToBackStack) {
            transaction.add(R.id.content_container, fragment, tag);
            transaction.addToBackStack(tag);
        } else {
            transaction.replace(R.id.content_container, fragment, tag);
        }
        transaction.commit();
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public final void hideLoader() {

    }

    @Override
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPrimaryAction() {
        AnalyticsTracker.logScreen(this, "app.login");
        if (loginHelper != null) {
            loginHelper.load(this);
        }
    }

    @OnClick(R.id.faq_page) protected void openFAQ() {
        startActivity(new Intent(this, FaqActivity.class));
    }

    @Override
    public final void onActionButtonClicked(int actionType) {
        // Only id 1002 is handled. It resets the intro state and shows the splash again, so the
        // splash-to-onSplashReady flow repeats.
        if (actionType == 1002) {
            demoScreensShown = false;
            introHeader.setVisibility(View.GONE);
            introFooter.setVisibility(View.GONE);
            showSplash();
        }
    }

    /**
     * A non-owner whose analyticsEnabled is still null gets the consent dialog and nothing else.
     * The answer reaches saveAnalyticsConsent, which calls this method again once the value is
     * set.
     */
    public static void launchNextScreen(Activity activity) {
        if (!SessionManager.getInstance(activity).getCustomer().isOwner && SessionManager.getInstance(activity).getCustomer().analyticsEnabled == null) {
            TwoChoiceMessageDialog.newInstance(R.drawable.ic_new_feature,
                R.string.sharing_usage_data,
                LanguageUtils.translateResource(activity, R.string.sharing_usage_data_text),
                R.string.yes,
                R.string.no,
                false,
                false, 1003).show(((IntroActivity) activity).getSupportFragmentManager(), "analytics_enabled");
            return;
        }
        Intent intent;
        // Non-owners go to driver registration when they are INVITED or PREACTIVATED, ACTIVE with
        // a non-empty payload list, or PREREGISTERED with no records (the double negation means
        // the size is 0). Owners and every other case go to MainActivity.
        if (!SessionManager.getInstance(activity).getCustomer().isOwner &&
            (SessionManager.getInstance(activity).getCustomer().lifecycleState == Customer.LifecycleState.INVITED ||
                SessionManager.getInstance(activity).getCustomer().lifecycleState == Customer.LifecycleState.PREACTIVATED ||
                (SessionManager.getInstance(activity).getCustomer().lifecycleState == Customer.LifecycleState.ACTIVE && !SessionManager.getInstance(activity).payloadLiveData.getValue().items.isEmpty()) ||
                (SessionManager.getInstance(activity).getCustomer().lifecycleState == Customer.LifecycleState.PREREGISTERED && !(SessionManager.getInstance(activity).getRecords().size() != 0)))) {
            intent = new Intent(activity, DriverRegistrationActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        // Extras are forwarded only when a messageId is present, and then the whole bundle is
        // copied. A VIEW intent whose last path segment is driveraccept adds the flag.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            if (activity.getIntent().getExtras().containsKey("messageId")) {
                intent.putExtras(activity.getIntent().getExtras());
            }
            if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction()) &&
                activity.getIntent().getData() != null &&
                "driveraccept".equals(activity.getIntent().getData().getLastPathSegment())) {
                intent.putExtra("SHOW_DRIVER_ACCEPT_SCREEN", true);
            }
        }
        activity.startActivity(intent);
        // Finishing removes the intro from the back stack, and overridePendingTransition(0, 0)
        // suppresses the switch animation.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        AnalyticsTracker.logScreen(activity, "dashboard.start");
    }

    private void openRegistration() {
        // Request code 1001 is also used for driver registration in routeByCustomerType.
        startActivityForResult(new Intent(this, RegistrationActivity.class), 1001);
    }

    private void routeByCustomerType(Customer.LifecycleState type) {
        // Only PREREGISTERED and INVITED start an activity. Any other state leaves the screen as
        // it is.
        if (type == Customer.LifecycleState.PREREGISTERED) {
            openRegistration();
        } else if (type == Customer.LifecycleState.INVITED) {
            startActivityForResult(new Intent(this, DriverRegistrationActivity.class), 1001);
        }
    }

    @Override
    public final void onPositiveButtonClicked(int dialogId) {
        // The dialog id is not inspected; any answer is taken as the analytics-sharing choice.
        saveAnalyticsConsent(this, true);
    }

    @Override
    public final void onNegativeButtonClicked(int dialogId) {
        saveAnalyticsConsent(this, false);
    }

    private void saveAnalyticsConsent(Context context, boolean consent) {
        Customer customer = SessionManager.getInstance(context).getCustomer();
        // Runs only while no choice is stored. Otherwise there is no request and no navigation.
        // The stored profile fields are re-sent together with the consent.
        if (customer.analyticsEnabled == null) {
            setProgressVisible(true);
            Activity activity = this;
            RemoteApi.registerCustomer(context, customer.firstName, customer.lastName, customer.phone, customer.cellphone, customer.birthday, customer.sex, customer.street, customer.postalCode, customer.city, customer.mileageUnit, consent, "", new Callback2<Void>() {
                @Override public void onFailure(Throwable error) {
                    setProgressVisible(false);
                    MessageDialog.showMessage(getSupportFragmentManager(), error.getMessage());
                }

                @Override public void onSuccess(Void result) {
                    setProgressVisible(false);
                    // The consent is written to the session's customer object before
                    // launchNextScreen, whose first check reads analyticsEnabled to decide whether
                    // to ask again.
                    customer.analyticsEnabled = consent;
                    SessionManager.getInstance(context).refreshCustomer();
                    launchNextScreen(activity);
                }
            });
        }
    }

    @OnClick(R.id.intro_legal_info) protected void onpenLegalInfo(View view) {
        LegalOverviewActivity.start(IntroActivity.this);
    }

    private void openPortal(View view) {
        // A missing config also leads to the no-connection message, not only being offline.
        if (PreferencesManager.getInstance(this).getConfig() != null && Utils.isOnline(this)) {
            Utils.openUrl(this, PreferencesManager.getInstance(this).getConfig().demoApp.demoUrl);
        } else {
            MessageDialog.showMessage(getSupportFragmentManager(), getString(R.string.no_internet_connection));
        }
    }
}
