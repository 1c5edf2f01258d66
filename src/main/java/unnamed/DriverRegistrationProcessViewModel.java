/*
 * Screens observe the LiveData fields, and ConfigCallback is the callback for the app config
 * download. On success it stores the config, switches progress on and requests the
 * "driver_registration" terms, which it publishes to termsAndConditions. Either failure switches
 * progress off, but a successful terms load leaves progress true. setValue is used throughout, so
 * callbacks must arrive on the main thread.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * State shared by the invited driver's registration screens: the customer's terms, progress and
 * the signals that move the host to the next screen.
 */
public final class DriverRegistrationProcessViewModel extends AndroidViewModel {
    public final MutableLiveData<List<AcceptedTermsDto>> termsAndConditions = new MutableLiveData<>();
    public final MutableLiveData<Unit> termsAndConditionsSet = new MutableLiveData<>();
    public final MutableLiveData<Unit> profileUpdated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>();

    public DriverRegistrationProcessViewModel(@NonNull Application application) {
        super(application);
    }

    public void showProgress(boolean show) {
        progress.setValue(show);
    }

    /**
     * Keeps the downloaded app config, then loads the customer's terms.
     */
    public static final class ConfigCallback implements Callback2<AppConfig> {
        private final DriverRegistrationProcessViewModel viewModel;

        public ConfigCallback(DriverRegistrationProcessViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(AppConfig config) {
            Application application = viewModel.getApplication();
            PreferencesManager.getInstance(application).setConfig(config);
            // Only the two failure paths set this back to false; a successful terms load leaves it
            // true.
            viewModel.showProgress(true);
            RemoteApi.fetchCustomerTerms(application, "driver_registration", new Callback2<List<AcceptedTermsDto>>() {
                @Override
                public void onSuccess(List<AcceptedTermsDto> terms) {
                    // A null answer becomes an empty list, so observers of a successful load never
                    // receive null.
                    viewModel.termsAndConditions.setValue(terms != null ? terms : new ArrayList<AcceptedTermsDto>());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    viewModel.showProgress(false);
                }
            });
        }

        @Override
        public void onFailure(Throwable throwable) {
            viewModel.showProgress(false);
        }
    }
}
