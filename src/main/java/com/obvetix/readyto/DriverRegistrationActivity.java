/*
 * Runs the driver registration screen. The steps follow in order: initContent wires view model
 * observers and starts a config fetch, and arriving terms trigger a customer fetch.
 * CustomerFetchCallback then calls checkLanguage, which may download a language file through one
 * of two callbacks. Every path ends in proceedIntoAppAfterLanguageCheck, which picks the first
 * fragment. The session customer and the view model's progress state are shared across these
 * steps.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.models.Customer;

import java.util.List;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.CountryConfig;
import unnamed.DriverRegistrationProcessViewModel;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.TermsAndConditionDriverFragment;
import unnamed.AcceptedTermsDto;
import unnamed.TermsUpdateFragment;
import unnamed.UserPreferences;
import unnamed.UserProfileDriverFragment;

public final class DriverRegistrationActivity extends BaseActivity {
    private DriverRegistrationProcessViewModel driverRegistrationProcessViewModel;

    @Override
    public final void setProgressVisible(boolean show) {
        if (show) {
            if (this.progressView != null) {
                this.progressView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_driver_registration;
    }

    // Fragments are added and replaced directly by this activity.
    @Override
    public final void popBackStack() {
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        // Each observer maps one view model event to a fragment change, the progress view, or the
        // customer fetch.
        driverRegistrationProcessViewModel = ViewModelProviders.of(this).get(DriverRegistrationProcessViewModel.class);
        driverRegistrationProcessViewModel.termsAndConditionsSet.observe(this, unit -> onTermsAndConditionsSet());
        driverRegistrationProcessViewModel.profileUpdated.observe(this, unit -> onUpdateProfileFinished());
        driverRegistrationProcessViewModel.progress.observe(this, show -> setProgressVisible(show));
        driverRegistrationProcessViewModel.termsAndConditions.observe(this,
                response -> onGetTermsAndConditions(response, getApplicationContext()));
        // The config result goes to the view model's own ConfigCallback, not to this activity.
        RemoteApi.fetchConfig((Context) driverRegistrationProcessViewModel.getApplication(), "",
                new DriverRegistrationProcessViewModel.ConfigCallback(driverRegistrationProcessViewModel));
    }

    DriverRegistrationProcessViewModel getDriverRegistrationProcessViewModel() {
        return driverRegistrationProcessViewModel;
    }

    private void onTermsAndConditionsSet() {
        replaceFragment(new TermsAndConditionDriverFragment(), "Terms");
    }

    /**
     * Adds on top of whatever the container holds, without a back stack entry, and records the tag
     * as current.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.containerFragment, fragment, tag);
        transaction.commit();
        setCurrentFragmentTag(tag);
    }

    /**
     * Clears the container before adding; used when view model events move the flow to a later
     * step.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerFragment, fragment, tag);
        transaction.commit();
        setCurrentFragmentTag(tag);
    }

    private void onUpdateProfileFinished() {
        replaceFragment(new UserProfileDriverFragment(), "User profile");
    }

    // Downloads the language file matching the customer's country before continuing, if it is not the current one.
    void checkLanguage(List<? extends AcceptedTermsDto> responseTerms) {
        // Progress hidden later by proceedIntoAppAfterLanguageCheck, which each branch reaches
        // directly or through a download callback.
        driverRegistrationProcessViewModel.showProgress(true);
        Customer customer = SessionManager.getInstance(this).getCustomer();
        String language = Locale.getDefault().getLanguage();
        // For example, device language "en" and customer country "DE" give languageCode "en_DE"
        // and fileName "en_DE.json".
        String languageCode = language + "_" + customer.country;
        String fileName = languageCode + ".json";
        Context context = this;
        String currentFileName = UserPreferences.getInstance(context).getLanguageFileName();
        // If that file is already the one in use, nothing is downloaded.
        if (!TextUtils.equals(fileName, currentFileName)) {
            AppConfig appConfig = PreferencesManager.getInstance(context).getConfig();
            CountryConfig country = null;
            // The first country with a matching code is used; if none matches, the current
            // language is kept.
            for (CountryConfig countryItem : appConfig.getAllowedCountriesAndLanguages()) {
                if (TextUtils.equals(countryItem.getCountry(), customer.country)) {
                    country = countryItem;
                    break;
                }
            }
            if (country != null) {
                // The device language is offered for this country, so its own file is requested.
                if (country.getSupportedLanguages().contains(languageCode)) {
                    setProgressVisible(true);
                    RemoteApi.fetchLanguageFile(context, fileName, getClass().getSimpleName(),
                            new LanguageDownloadCallback(this, this, fileName, responseTerms));
                    return;
                }
                // Otherwise the country's default language value is used as the file name stem,
                // with ".json" appended.
                String defaultFileName = country.getDefaultLanguage() + ".json";
                setProgressVisible(true);
                RemoteApi.fetchLanguageFile(context, defaultFileName, getClass().getSimpleName(),
                        new CountryLanguageDownloadCallback(this, this, defaultFileName, responseTerms));
                return;
            }
        }
        proceedIntoAppAfterLanguageCheck(responseTerms);
    }

    /**
     * Chooses the first fragment: a terms update, then terms and conditions, otherwise the profile
     * screen in returning mode.
     */
    void proceedIntoAppAfterLanguageCheck(List<? extends AcceptedTermsDto> responseTerms) {
        driverRegistrationProcessViewModel.showProgress(false);
        boolean hasUnacceptedTerms = false;
        for (AcceptedTermsDto terms : responseTerms) {
            // Only an explicit FALSE counts as unaccepted; null entries and null accepted values
            // are passed over.
            if (Boolean.FALSE.equals(terms != null ? terms.getAccepted() : null)) {
                hasUnacceptedTerms = true;
                break;
            }
        }
        if (hasUnacceptedTerms) {
            addFragment(new TermsUpdateFragment(), "Terms");
            return;
        }
        Customer customer = SessionManager.getInstance(this).getCustomer();
        if (customer.lifecycleState == Customer.LifecycleState.INVITED) {
            addFragment(new TermsAndConditionDriverFragment(), "Terms");
            return;
        }
        Customer currentCustomer = SessionManager.getInstance(this).getCustomer();
        if (currentCustomer.lifecycleState == Customer.LifecycleState.PREREGISTERED) {
            // A preregistered customer who already has records falls through to the profile
            // screen.
            if (SessionManager.getInstance(this).getRecords().size() == 0) {
                addFragment(new TermsAndConditionDriverFragment(), "Terms");
                return;
            }
        }
        UserProfileDriverFragment fragment = new UserProfileDriverFragment();
        Bundle arguments = new Bundle();
        // Opened with ARG_RETURNING set and tagged "Waiting", unlike the "User profile" tag used
        // by onUpdateProfileFinished.
        arguments.putBoolean("ARG_RETURNING", true);
        fragment.setArguments(arguments);
        addFragment(fragment, "Waiting");
    }

    private void onGetTermsAndConditions(List<? extends AcceptedTermsDto> response, Context context) {
        // The terms list travels inside the callback so the language check and fragment choice can
        // use it after the customer arrives.
        driverRegistrationProcessViewModel.showProgress(false);
        RemoteApi.fetchCustomer(this, getClass().getSimpleName(),
                new CustomerFetchCallback(this, context, response));
    }

    public DriverRegistrationActivity() {
        super();
    }
}
