/*
 * Drives the launch screen: a Lottie animation plays while, if the device is online, the fragment
 * refreshes certificate pins and downloads the remote app config. Depending on that config, it
 * either fetches the default language file or checks maintenance and version, then refreshes the
 * cached terms, partner list, services, language file, notification registration and user info.
 * checkForUpdates counts the requests it is about to start in pendingTasks. Each finished request
 * calls proceed, which counts down until the last one, then loads the customer and calls
 * markLoaded. The loading path and the animation listener share the loadingFinished and
 * animationFinished flags, and onSplashReady goes to the host only once both are set. Errors
 * appear as dialogs whose button callbacks retry loading, leave the screen or open the store.
 */
package com.obvetix.readyto.ui.fragments.intro;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvetix.readyto.R;
import com.obvetix.readyto.RegistrationActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.CountryConfig;
import unnamed.FileUtils;
import unnamed.ImageCache;
import com.google.gson.Gson;
import unnamed.LanguageFile;
import unnamed.LanguageHelper;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import unnamed.PartnerList;
import unnamed.PaymentClient;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.ResourceException;
import unnamed.ServicesConfig;
import unnamed.SessionManager;
import unnamed.SessionStore;
import unnamed.TermsContainer;
import unnamed.TokenResponse;
import unnamed.UserPreferences;

public class SplashFragment extends BaseFragment implements ActionMessageDialog.ActionMessageListener, TwoChoiceMessageDialog.Listener
{
    public static final String TAG = "SplashFragment";
    /**
     * Request codes passed to the dialogs and handed back to the button callbacks, which branch on
     * them to tell the error, optional-update and single-button prompts apart.
     */
    private static final int DIALOG_ERROR = 1001;
    private static final int DIALOG_UPDATE = 1002;
    private static final int PROMPT_SSL_ERROR = 1003;
    private static final String ERROR_DIALOG_TAG = "error_dialog";
    private static final String PROMPT_UPDATE_TAG = "update_dialog";
    /**
     * Argument key read in initialize; when true, the certificate warning dialog is shown instead
     * of loading the config.
     */
    private static final String SSL_EXCEPTION_OCCURRED = "ssl_exception_occurred";
    @BindView(R.id.lottieView)
    protected LottieAnimationView lottieView;
    /**
     * Config from the latest successful fetch; checkForUpdates reads its fields directly and
     * compares them with the copy stored by PreferencesManager, so it must be non-null before that
     * method runs.
     */
    AppConfig config;
    /**
     * Set once the animation passes 90% and not reset here; notifyListenerIfReady requires it.
     */
    boolean animationFinished;
    /**
     * Language chosen in checkForUpdates; the download callback reads its filename and updateTime,
     * and markLoaded applies it.
     */
    private LanguageFile languageFile;
    private SplashListener listener;
    /**
     * Set only by markLoaded, after the last pending task and the customer check have finished.
     */
    private boolean loadingFinished;
    /**
     * Number of outstanding requests started by checkForUpdates. proceed decrements it and does
     * the final work when it is 1 or less. For example, with 3 tasks the first two callbacks take
     * it from 3 to 1, and the third runs the final step.
     */
    private int pendingTasks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SplashListener) {
            listener = (SplashListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach do not reach the old host.
        listener = null;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_splash;
    }

    /**
     * The flag is stored in the arguments Bundle, so it survives fragment recreation and is read
     * back in initialize.
     */
    public static SplashFragment newInstance(boolean sslExceptionOccurred) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putBoolean(SSL_EXCEPTION_OCCURRED, sslExceptionOccurred);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is scaled by 100 to get a percentage. For example, 0.93 gives
                // 93, which is above 90 and marks the animation finished. Once progress is back at
                // 0 after that, the animation has restarted, and the listener is told if loading
                // is also done.
                Float progress = (Float) animation.getAnimatedValue() * 100.0F;
                if (progress.intValue() > 90) {
                    animationFinished = true;
                }
                if (progress.intValue() == 0 && animationFinished) {
                    notifyListenerIfReady();
                }
            }
        });
        lottieView.playAnimation();

        // Offline, no config is loaded and the host gets onSplashDone at once; loadingFinished is
        // not set on this path.
        if (Utils.isOnline(context)) {
            // A prior certificate failure shows the warning with DIALOG_ERROR instead of loading;
            // its buttons then either retry loadConfig or back out.
            if (getArguments() != null && getArguments().getBoolean(SSL_EXCEPTION_OCCURRED, false)) {
                TwoChoiceMessageDialog.newStringInstance(R.drawable.ic_warning, getString(R.string.general_no_ssl),
                                                         getString(R.string.general_certificate_expired),
                                                         R.string.general_cancel, R.string.general_exit,
                                                         DIALOG_ERROR).show(getChildFragmentManager(), ERROR_DIALOG_TAG);
            } else {
                loadConfig(context);
            }
        } else {
            if (listener != null) {
                listener.onSplashDone();
            }
        }
        // Runs on every start, whether online or not.
        ImageCache.clearImageCache(context);
    }

    /**
     * Chains pins, then config, then either the language file or the update checks. Each step
     * starts only from the success callback of the one before, so the config is fetched only after
     * the certificate pins were refreshed. A failure at either network step shows a DIALOG_ERROR
     * prompt, using the ResourceException key and message when available and showError otherwise.
     */
    private void loadConfig(final Context context) {
        if (Utils.isOnline(context)) {
            RemoteApi.updateCertificatePins(context, requestId, new Callback2<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    RemoteApi.fetchConfig(context, SplashFragment.this.getClass().getSimpleName(), new Callback2<AppConfig>()
                    {
                        @Override
                        public void onSuccess(AppConfig data) {
                            // A success result carrying a null config is treated as an error
                            // further down.
                            config = data;
                            if (config != null) {
                                // On a supported device the config is stored and the default
                                // language file downloaded, with en_US.json used when the config
                                // names no default. Both outcomes then show the single-button
                                // dialog with PROMPT_SSL_ERROR, whose action clears the session
                                // and finishes the activity.
                                if (Utils.isSupportedDevice(context)) {
                                    PreferencesManager.getInstance(context).setConfig(config);
                                    final LanguageFile defaultLanguage = LanguageHelper.findDefaultLanguage(config);
                                    final String languageFileName =
                                            defaultLanguage != null ? defaultLanguage.filename : "en_US.json";
                                    RemoteApi.fetchLanguageFile(context, languageFileName,
                                                                SplashFragment.this.getClass().getSimpleName(),
                                                                new Callback2<HashMap<String, String>>() {
                                                                    @Override
                                                                    public void onSuccess(HashMap<String, String> data) {
                                                                        // The map is saved as JSON under the same file name
                                                                        // that setLanguage then receives.
                                                                        FileUtils.writeFile(context, languageFileName,
                                                                                            new Gson()
                                                                                                    .toJson(data));
                                                                        LanguageManager.getInstance(getContext())
                                                                                       .setLanguage(getContext(),
                                                                                                    languageFileName, 0);
                                                                        ActionMessageDialog.showDialogWithIcon(
                                                                                getChildFragmentManager(),
                                                                                R.drawable.ic_warning,
                                                                                LanguageUtils
                                                                                        .translateResource(context,
                                                                                                           R.string.general_application_update_single_button_title),
                                                                                LanguageUtils
                                                                                        .translateResource(context,
                                                                                                           R.string.general_application_update_single_button_description),
                                                                                LanguageUtils
                                                                                        .translateResource(context,
                                                                                                           R.string.general_ok),
                                                                                PROMPT_SSL_ERROR);
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Throwable throwable) {
                                                                        ActionMessageDialog.showDialogWithIcon(
                                                                                getChildFragmentManager(),
                                                                                R.drawable.ic_warning,
                                                                                LanguageUtils
                                                                                        .translateResource(context,
                                                                                                           R.string.general_application_update_single_button_title),
                                                                                LanguageUtils
                                                                                        .translateResource(context,
                                                                                                           R.string.general_application_update_single_button_description),
                                                                                LanguageUtils
                                                                                        .translateResource(context,
                                                                                                           R.string.general_ok),
                                                                                PROMPT_SSL_ERROR);
                                                                    }
                                                                });

                                } else {
                                    // Times are compared in whole seconds since the epoch, and
                                    // both bounds are exclusive. For example, start 1000 and end
                                    // 2000 show the maintenance dialog only from 1001 to 1999.
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    if (currentTime > config.maintenanceStartTime &&
                                            currentTime < config.maintenanceEndTime) {
                                        ActionMessageDialog.showDialog(getChildFragmentManager(),
                                                                       LanguageUtils.translateResource(getContext(),
                                                                                                       R.string.general_maintenance_title),
                                                                       LanguageUtils.translateResource(getContext(),
                                                                                                       R.string.general_maintenance_description),
                                                                       LanguageUtils.translateResource(getContext(),
                                                                                                       R.string.dialog_ok));
                                    } else if (getContext() != null) {
                                        // An update is offered only when latestVersion is above
                                        // 205945. If lastSupportedVersion is null or not above
                                        // 205945, the update is optional (skip or update). If it
                                        // is above, for example latestVersion 206000 with
                                        // lastSupportedVersion 205950, only the force-update
                                        // message is shown. Without a newer latestVersion,
                                        // refreshing continues in checkForUpdates.
                                        if (config.latestVersion != null && 205945 < config.latestVersion) {
                                            if (205945 < config.latestVersion && (config
                                                    .lastSupportedVersion == null ||
                                                    205945 >= config.lastSupportedVersion)) {
                                                TwoChoiceMessageDialog.newHorizontalInstance(R.drawable.ic_warning,
                                                                                             R.string.general_application_update,
                                                                                             LanguageUtils
                                                                                                     .translateResource(getContext(),
                                                                                                                        R.string.general_new_version_message),
                                                                                             R.string.general_skip,
                                                                                             R.string.general_application_update,
                                                                                             DIALOG_UPDATE).show(
                                                        getChildFragmentManager(), PROMPT_UPDATE_TAG);
                                            } else { // force update
                                                TwoChoiceMessageDialog.newMessageInstance(LanguageUtils
                                                                                                  .translateResource(
                                                                                                          getContext(),
                                                                                                          R.string.general_force_update_message))
                                                                      .show(getChildFragmentManager(),
                                                                            PROMPT_UPDATE_TAG);
                                            }
                                        } else { // no update
                                            checkForUpdates();
                                        }
                                    }
                                }
                            } else {
                                showError("Missing config");
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // isAdded guards use of the child fragment manager; when detached, or
                            // when the error is not a ResourceException, showError chooses between
                            // a dialog and a toast.
                            if (isAdded() && throwable instanceof ResourceException) {
                                ResourceException ex = (ResourceException) throwable;
                                TwoChoiceMessageDialog.newStringInstance(R.drawable.ic_warning, ex.key, ex.getMessage(),
                                                                         R.string.general_cancel,
                                                                         R.string.general_exit,
                                                                         DIALOG_ERROR).show(getChildFragmentManager(),
                                                                                            ERROR_DIALOG_TAG);
                            } else {
                                showError(throwable.getMessage());
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (isAdded() && throwable instanceof ResourceException) {
                        ResourceException ex = (ResourceException) throwable;
                        TwoChoiceMessageDialog.newStringInstance(R.drawable.ic_warning, ex.key, ex.getMessage(),
                                                                 R.string.general_cancel, R.string.general_exit,
                                                                 DIALOG_ERROR).show(getChildFragmentManager(),
                                                                                    ERROR_DIALOG_TAG);
                    } else {
                        showError(throwable.getMessage());
                    }
                }
            });
        } else {
            showError(getString(R.string.general_no_internet));
        }
    }

    /**
     * Decides which cached items are stale and counts them all in pendingTasks before starting any
     * request, so no callback can finish the countdown before every task is counted. With nothing
     * to do it goes straight to proceed, as it also does when there is no context.
     */
    final void checkForUpdates() {
        Context context = getContext();
        if (context == null) {
            proceed();
            return;
        }
        // The previously stored config is read before setConfig overwrites it further down; doing
        // it in the other order would make every timestamp comparison pass and skip refreshes of
        // files that exist.
        AppConfig prevConfig = PreferencesManager.getInstance(context).getConfig();

        // Reset so that a rerun, such as after skipping the update dialog, starts counting from
        // zero.
        pendingTasks = 0;
        boolean termsDirty = true;
        // A cached file counts as fresh only if an earlier config exists, the file exists and the
        // new update time is not later. For example, old 500 and new 500 keep the file, while new
        // 501 refetches it. The partner list and services below follow the same rule.
        if (prevConfig != null && FileUtils.fileExists(context, "tandc-config.json") &&
                config.termsAndConditionsUrlUpdateTime <= prevConfig.termsAndConditionsUrlUpdateTime) {
            termsDirty = false;
            // no terms update needed
        } else {
            pendingTasks++; // fetching terms
        }

        boolean partnerListDirty = true;
        if (prevConfig != null && FileUtils.fileExists(context, "shoppingpartners.json") &&
                config.dropPartnerUrlUpdateTime <= prevConfig.dropPartnerUrlUpdateTime) {
            partnerListDirty = false;
            // no partner list update needed
        } else {
            pendingTasks++; // fetching partner list
        }

        boolean servicesDirty = true;
        if (prevConfig != null && FileUtils.fileExists(context, "services.json") &&
                config.servicesUpdateTime <= prevConfig.servicesUpdateTime) {
            servicesDirty = false;
            // no services update needed
        } else {
            pendingTasks++;
        }

        UserPreferences userPreferences = UserPreferences.getInstance(getContext());
        // The selected country may be null, in which case TextUtils.equals matches only a config
        // entry whose country is also null.
        String countrySelectedCode = userPreferences.getString("user_preferences.country_selected", null);
        CountryConfig userCountryConfig = null;
        for (CountryConfig countryConfig : config.allowedCountriesAndLanguages) {
            if (TextUtils.equals(countryConfig.country, countrySelectedCode)) {
                userCountryConfig = countryConfig;
                break;
            }
        }

        // Strips the five-character .json suffix and takes the last two characters as the country,
        // so de_AT.json gives de_AT and AT. The stored name must therefore be at least seven
        // characters long.
        String languageFileName = UserPreferences.getInstance(getContext()).getLanguageFileName();
        String languageSelectedCode = languageFileName.substring(0, languageFileName.length() - 5);
        String languageCountryCode = languageSelectedCode.substring(languageSelectedCode.length() - 2);
        // When the chosen country differs from the language file's country and has a config entry,
        // the device language paired with that country is used if it is supported, otherwise the
        // country's default. For example, device language de with country CH picks de_CH when it
        // is listed; the choice is saved with .json appended.
        if (!TextUtils.equals(countrySelectedCode, languageCountryCode)) {
            if (userCountryConfig != null) {
                String defaultLanguageCode = Locale.getDefault().getLanguage();
                String userLanguage = defaultLanguageCode + "_" + countrySelectedCode;
                languageSelectedCode = userCountryConfig.supportedLanguages.contains(userLanguage) ?
                        userLanguage : userCountryConfig.defaultLanguage;
                UserPreferences.getInstance(context).putString("user_preferences.language_file_name",
                                                               languageSelectedCode + ".json");
            }
        }
        // The language is looked up by prefix of the selected code, and needsUpdate decides
        // whether its file must be downloaded.
        languageFile = LanguageHelper.findLanguageByPrefix(config, languageSelectedCode);
        boolean needsUpdate = LanguageHelper.needsUpdate(context, languageFile);
        if (needsUpdate) {
            pendingTasks++;
        }

        // Stored only after all the timestamp comparisons above have used the old copy.
        PreferencesManager.getInstance(context).setConfig(config);

        // Defaults to true, so the notification registration runs unless the preference holds
        // false.
        boolean checkTokenRegistration = UserPreferences.getInstance(context)
                                                        .getBoolean("user_preferences.notification_enabled", true);
        if (checkTokenRegistration) {
            pendingTasks++;
        }

        SessionStore sessionStore = SessionStore.getInstance(context);
        TokenResponse tokenResponse = sessionStore.getToken();
        boolean fetchUserInfo = false;
        // User info is fetched only for a session with an access token whose customer flag is not
        // yet set.
        if (tokenResponse != null && tokenResponse.accessToken != null) {
            if (!SessionManager.getInstance(context).hasCustomerFlag()) {
                fetchUserInfo = true;
                pendingTasks++;
            }
        }

        // Each success calls proceed once, and so does each failure of the notification and
        // user-info requests. A failure of the terms, partners, services or language request shows
        // an error dialog without calling proceed, so the countdown halts until the user retries
        // or leaves.
        if (pendingTasks > 0) {

            if (termsDirty) {
                RemoteApi.fetchTerms(context, getClass().getSimpleName(), new Callback2<TermsContainer>()
                {
                    @Override
                    public void onSuccess(TermsContainer data) {
                        // The write is skipped when there is no context, but proceed still counts
                        // the task as done.
                        if (getContext() != null) {
                            FileUtils.writeFile(getContext(), "tandc-config.json",
                                                new Gson().toJson(data));
                        }
                        proceed();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isAdded() && throwable instanceof ResourceException) {
                            ResourceException ex = (ResourceException) throwable;
                            TwoChoiceMessageDialog.newStringInstance(R.drawable.ic_warning, ex.key, ex.getMessage(),
                                                                     R.string.general_cancel, R.string.general_exit,
                                                                     DIALOG_ERROR).show(getChildFragmentManager(),
                                                                                        ERROR_DIALOG_TAG);
                        } else {
                            showError(throwable.getMessage());
                        }
                    }
                });
            }
            if (partnerListDirty) {
                RemoteApi.fetchShoppingPartners(context, getClass().getSimpleName(), new Callback2<PartnerList>() {

                    @Override
                    public void onSuccess(PartnerList data) {
                        if (getContext() != null) {
                            FileUtils.writeFile(getContext(), "shoppingpartners.json",
                                                new Gson().toJson(data));
                        }
                        proceed();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isAdded() && throwable instanceof ResourceException) {
                            ResourceException ex = (ResourceException) throwable;
                            TwoChoiceMessageDialog.newStringInstance(R.drawable.ic_warning, ex.key, ex.getMessage(),
                                                                     R.string.general_cancel, R.string.general_exit,
                                                                     DIALOG_ERROR).show(getChildFragmentManager(),
                                                                                        ERROR_DIALOG_TAG);
                        } else {
                            showError(throwable.getMessage());
                        }
                    }
                });
            }
            if (servicesDirty) {
                RemoteApi.fetchServices(context, getClass().getSimpleName(), new Callback2<ServicesConfig>() {

                    @Override
                    public void onSuccess(ServicesConfig data) {
                        if (getContext() != null) {
                            FileUtils.writeFile(getContext(), "services.json",
                                                new Gson().toJson(data));
                        }
                        proceed();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isAdded() && throwable instanceof ResourceException) {
                            ResourceException ex = (ResourceException) throwable;
                            TwoChoiceMessageDialog.newStringInstance(R.drawable.ic_warning, ex.key, ex.getMessage(),
                                                                     R.string.general_cancel, R.string.general_exit,
                                                                     DIALOG_ERROR).show(getChildFragmentManager(),
                                                                                        ERROR_DIALOG_TAG);
                        } else {
                            showError(throwable.getMessage());
                        }
                    }
                });
            }

            // A successful language download saves the selection with its update time only if the
            // write succeeded, then both counts down and reports onSplashDone. Without a download,
            // onSplashDone is reported right away.
            if (needsUpdate) {
                RemoteApi.fetchLanguageFile(context, languageFile.filename, getClass().getSimpleName(),
                                            new Callback2<HashMap<String, String>>()
                                            {
                                                @Override
                                                public void onSuccess(HashMap<String, String> data) {
                                                    if (getContext() != null) {
                                                        boolean success =
                                                                FileUtils.writeFile(getContext(), languageFile.filename,
                                                                                    new Gson().toJson(data));
                                                        if (success) {
                                                            PreferencesManager.getInstance(getContext())
                                                                              .setSelectedLanguage(languageFile.filename,
                                                                                                   languageFile.updateTime);
                                                        }
                                                    }
                                                    proceed();
                                                    if (listener != null) {
                                                        listener.onSplashDone();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable throwable) {
                                                    if (isAdded() && throwable instanceof ResourceException) {
                                                        ResourceException ex = (ResourceException) throwable;
                                                        TwoChoiceMessageDialog
                                                                .newStringInstance(R.drawable.ic_warning, ex.key,
                                                                                   ex.getMessage(),
                                                                                   R.string.general_cancel,
                                                                                   R.string.general_exit,
                                                                                   DIALOG_ERROR)
                                                                .show(getChildFragmentManager(), ERROR_DIALOG_TAG);
                                                    } else {
                                                        showError(throwable.getMessage());
                                                    }
                                                }
                                            });
            } else {
                listener.onSplashDone();
            }

            if (checkTokenRegistration) {
                // Both outcomes count down; success also records the preference as true.
                RemoteApi.updateNotifications(getContext(), getClass().getSimpleName(), UserPreferences.getInstance(
                        context).getLanguageCode(), new Callback2<Boolean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        proceed();
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        UserPreferences.getInstance(getContext())
                                       .putBoolean("user_preferences.notification_enabled", true);
                        proceed();
                    }
                });
            }

            if (fetchUserInfo) {
                PaymentClient.fetchUserInfo(context, getClass().getSimpleName(), new Callback2<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo data) {
                        // A user-info failure does not stop loading; both outcomes count the task
                        // as done.
                        SessionManager.getInstance(context).setUserInfo(data);
                        proceed();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        proceed();
                    }
                });
            }
        } else {
            proceed();
        }
    }

    /**
     * Called once per finished task; every call but the last only decrements. The last call (count
     * 1, or 0 when nothing was pending) checks the session. With an access token the customer is
     * fetched, and a PREREGISTERED customer finishes this activity and opens registration. Any
     * other customer, a failed fetch or no token marks loading done.
     */
    private void proceed() {
        // wait until every pending request has finished
        if (pendingTasks > 1 ) {
            pendingTasks--;
            return;
        }
        SessionStore sessionStore = SessionStore.getInstance(getContext());
        TokenResponse tokenResponse = sessionStore.getToken();
        if (tokenResponse != null && tokenResponse.accessToken != null) {

            RemoteApi.fetchCustomer(getContext(), getClass().getSimpleName(), new Callback2<Customer>()
            {
                @Override
                public void onSuccess(Customer data) {
                    Customer customer = data;
                    SessionManager.getInstance(getContext()).setCustomer(customer);

                    // On this branch markLoaded is not called, so onSplashReady is not sent;
                    // registration takes over from the splash.
                    if (Customer.LifecycleState.PREREGISTERED.equals(customer.lifecycleState)) {
                        if (getActivity() != null) {
                            getActivity().finish();
                            RegistrationActivity.start(getContext());
                        }
                    } else {
                        markLoaded();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    markLoaded();
                }
            });
        } else {
            markLoaded();
        }
    }

    private void markLoaded() {
        // Applies the language chosen in checkForUpdates before signalling readiness; skipped when
        // no language was chosen or the fragment has no context.
        if (languageFile != null && getContext() != null) {
            LanguageManager.getInstance(getContext()).setLanguage(getContext(), languageFile.filename, 0);
        }
        loadingFinished = true;
        notifyListenerIfReady();
    }

    /**
     * Sends onSplashReady only when loading and the animation have both finished. It is called
     * from markLoaded and from the animation listener, so the later of the two triggers it.
     */
    final void notifyListenerIfReady() {
        if (listener != null && loadingFinished && animationFinished) {
            listener.onSplashReady();
        }
    }

    /**
     * While attached, shows a DIALOG_ERROR dialog, replacing messages that start with Unable to
     * resolve host by the translated unable-to-connect text. When detached but with a context,
     * shows the raw text as a toast; otherwise it does nothing.
     */
    private void showError(String error) {
        if (isAdded()) {
            String message = error;
            if (getContext() != null && error != null && error.startsWith("Unable to resolve host")) {
                message = LanguageUtils.translateResource(getContext(), R.string.general_unable_to_connect);
            }
            TwoChoiceMessageDialog.newHorizontalInstance(R.drawable.ic_warning, R.string.general_error,
                                                         message, R.string.general_cancel, R.string.general_exit,
                                                         DIALOG_ERROR).show(getChildFragmentManager(), ERROR_DIALOG_TAG);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For an error, the positive button backs out through the activity. For the optional update
     * prompt it means skip, and refreshing resumes via checkForUpdates.
     */
    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        if (requestCode == DIALOG_ERROR) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
        if (requestCode == DIALOG_UPDATE) { // skip update
            checkForUpdates();
        }
    }

    /**
     * For an error, the negative button retries the whole load from loadConfig. For the update
     * prompt it opens this package's store page via the market scheme, falling back to the web URL
     * when no app handles that scheme, then finishes the activity.
     */
    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        if (requestCode == DIALOG_ERROR) {
            if (getContext() != null) {
                loadConfig(getContext());
            }
        }
        if (requestCode == DIALOG_UPDATE) { // install update
            if (getContext() != null) {
                final String appPackageName = getContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                                             Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                                             Uri.parse("https://play.google.com/store/apps/details?id=" +
                                                               appPackageName)));
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * With an activity present, each single-button dialog finishes it; PROMPT_SSL_ERROR also
     * clears the session first.
     */
    @Override
    public final void onActionButtonClicked(int requestCode) {
        if (getActivity() != null) {
            if (requestCode == PROMPT_SSL_ERROR) {
                Utils.clearSession(getActivity());
            }
            getActivity().finish();
        }
    }

    /**
     * Host callbacks: onSplashDone is sent when offline or around the language step, and
     * onSplashReady once loading and the animation have both finished.
     */
    public interface SplashListener {
        void onSplashDone();

        void onSplashReady();
    }
}
