/*
 * Presents the parking filter switches as a dialog and keeps them in step with the shared driver
 * profile held in DataStorage. Each switch change writes its flag into the profile's filter
 * settings, refreshes the map markers and the hidden-results warning, and posts the whole settings
 * object to the server. A successful response replaces the local settings and reloads the
 * switches. Closing by the done button, the dim background or the back key runs backAction, which
 * sends an analytics event and sets closing so that finalFilterAction removes the fragment and
 * restores the map. finalFilterAction casts the activity to DaimlerMapsActivity, so the fragment
 * expects that activity as its host.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LCFSegmentedControl;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.ui.ElectricFilterSwitch;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.ParkFilterSetting;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.fragment.app.DialogFragment;

public class FilterFragment extends DialogFragment {


    /**
     * Tag used by finalFilterAction to find and remove this fragment; the removal only finds it if
     * the fragment was added under this tag.
     */
    public static final String FILTER_FRAGMENT_TAG = "FilterFragment";
    /**
     * These four names select the setter in addRemoveFilterOption's switch and label each flag in
     * the analytics status string built by backAction.
     */
    public static final String FILTER_ELECTRIC = "chargingSpotsOnly";
    public static final String FILTER_PARKING_ESTABLISHMENTS = "establishments";
    public static final String FILTER_RESERVABLE = "reservable";
    public static final String FILTER_ON_STREET = "street";

    private SwitchCompat street, parkingEstablishments, reservableSpots;
    private ElectricFilterSwitch electric;
    private TextView done, reset;
    private ImageButton filterBackButton;
    public WarningContainer warningContainer;
    /**
     * Set by backAction so that the next finalFilterAction that gets past its activity and map
     * checks also tears the fragment down; it is cleared there before the teardown.
     */
    private boolean closing = false;
    private LCFSegmentedControl lcfSegmentedControl;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside cancels the dialog, while a tap on the dim layout inside the view goes
        // through backAction instead.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Slides the view in while fading it from the alpha of 0 set in onCreateView up to 1 over
        // 300 ms.
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_long));
        view.animate().alpha(1f).setDuration(300).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_fragment_filter, container, false);
        view.setAlpha(0f);

        // Tapping the dimmed area takes the same closing path as the done button.
        view.findViewById(R.id.dim_layout).setOnClickListener(v -> backAction());

        street = view.findViewById(R.id.streetParkingSwitch);
        parkingEstablishments = view.findViewById(R.id.parkingEstSwitch);
        reservableSpots = view.findViewById(R.id.reservableParkingSwitch);
        // The charging-only switch is a wrapper whose callback follows the same path as the plain
        // switches below: write the flag, refresh the map, post the settings.
        electric = new ElectricFilterSwitch(view.findViewById(R.id.electricFilterSwitch),
                isChecked -> {
                    addRemoveFilterOption(new ParkFilterSetting(FILTER_ELECTRIC, isChecked));
                    backNotClosingAction();
                });

        done = view.findViewById(R.id.filter_done);
        reset = view.findViewById(R.id.filter_reset);
        // Done runs the closing path and then dismisses the dialog.
        done.setOnClickListener(v -> {

            backAction();
            dismiss();
        });
        reset.setOnClickListener(v -> resetFilterSettings());

        // The warning container belongs to the activity layout, not to this view, so a warning
        // shown by finalFilterAction stays on screen after the fragment is removed.
        warningContainer = getActivity().findViewById(R.id.warningContainer);
        warningContainer.forceDismissIfNotFilter();
        // The switches are filled from the profile before their listeners are attached, so loading
        // the stored values does not post updates back to the server.
        loadFilterOptions();
        street.setOnCheckedChangeListener((buttonView, isChecked) -> {
            addRemoveFilterOption(new ParkFilterSetting(FILTER_ON_STREET, isChecked));
            backNotClosingAction();
        });
        parkingEstablishments.setOnCheckedChangeListener((buttonView, isChecked) -> {
            addRemoveFilterOption(new ParkFilterSetting(FILTER_PARKING_ESTABLISHMENTS, isChecked));
            backNotClosingAction();
        });
        reservableSpots.setOnCheckedChangeListener((buttonView, isChecked) -> {
            addRemoveFilterOption(new ParkFilterSetting(FILTER_RESERVABLE, isChecked));
            backNotClosingAction();
        });
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The back key is consumed on both down and up, but backAction runs only on ACTION_UP, so
        // one press closes once.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    backAction();
                }
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Writes one flag into the profile's filter settings, creating default settings first if none
     * exist; a name that matches none of the four constants changes nothing. The map refresh and
     * the server post below run even with no driver profile, and the post is then skipped inside
     * updateFilterSettings.
     */
    private void addRemoveFilterOption(ParkFilterSetting filterSetting) {
        if (DataStorage.DRIVER_PROFILE != null) {
            if (DataStorage.DRIVER_PROFILE.getParkFilterSettings() == null) {
                initFilterSettings();
            }
            switch (filterSetting.getName()) {
                case FILTER_ELECTRIC:
                    DataStorage.DRIVER_PROFILE.getParkFilterSettings().setChargingSpotsOnly(filterSetting.getStatus());
                    break;
                case FILTER_ON_STREET:
                    DataStorage.DRIVER_PROFILE.getParkFilterSettings().setStreet(filterSetting.getStatus());
                    break;
                case FILTER_PARKING_ESTABLISHMENTS:
                    DataStorage.DRIVER_PROFILE.getParkFilterSettings().setEstablishments(filterSetting.getStatus());
                    break;
                case FILTER_RESERVABLE:
                    DataStorage.DRIVER_PROFILE.getParkFilterSettings().setReservable(filterSetting.getStatus());
                    break;
            }
        }

        finalFilterAction();
        updateFilterSettings();
    }

    /**
     * Installs default settings only when the profile has none, with the switches set to match:
     * establishments, street and reservable on, charging-only off. Callers check the profile for
     * null first.
     */
    private void initFilterSettings() {
        if (DataStorage.DRIVER_PROFILE.getParkFilterSettings() == null) {
            DataStorage.DRIVER_PROFILE.setParkFilterSettings(new NewParkFilterSettings(false, true, true, true));
            parkingEstablishments.setChecked(true);
            street.setChecked(true);
            reservableSpots.setChecked(true);
            electric.setOn(false);
        }
    }

    /**
     * Copies the profile's four flags onto the switches. CompoundButton.setChecked calls a
     * listener only when the state changes, so once listeners are attached, a server response
     * fires them, and posts again, only for flags the server returned differently.
     */
    public void loadFilterOptions() {

        if (DataStorage.DRIVER_PROFILE != null) {
            if (DataStorage.DRIVER_PROFILE.getParkFilterSettings() == null) {
                initFilterSettings();
            }
            NewParkFilterSettings filterOptions = DataStorage.DRIVER_PROFILE.getParkFilterSettings();
            street.setChecked(filterOptions.getStreet());
            parkingEstablishments.setChecked(filterOptions.getEstablishments());
            reservableSpots.setChecked(filterOptions.getReservable());
            electric.setOn(filterOptions.getChargingSpotsOnly());
        }
    }

    private void resetFilterSettings() {
        // Posts fixed defaults without touching local state; the switches change only when the
        // response arrives and the callback reloads them.
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getParkFilterSettings() != null) {
            Call<NewParkFilterSettings> call = NewServiceCallManager.getInstance(30000, getContext()).create(ApiCallInterface.class).updateFilterPark(new NewParkFilterSettings(false, true, true, true));
            // Records the filter update as the current park operation in StateMachine before the
            // request goes out.
            StateMachine.current_park_function = StateMachine.ParkFunctions.update_filter_options;
            // A clone is enqueued and the built call itself is never run.
            call.clone().enqueue(updateFilterCallback);

        }
    }

    /**
     * The app-to-auto listener is told that filters changed even when nothing can be posted; the
     * post then sends the whole current settings object, not just the flag that changed.
     */
    public void updateFilterSettings() {
        if (DataStorage.getAppToAutoFilterChangeListener() != null) {
            DataStorage.getAppToAutoFilterChangeListener().onAppFiltersChanged(true);
        }
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getParkFilterSettings() != null) {
            Call<NewParkFilterSettings> call = NewServiceCallManager.getInstance(30000, getContext()).create(ApiCallInterface.class).updateFilterPark(DataStorage.DRIVER_PROFILE.getParkFilterSettings());
            StateMachine.current_park_function = StateMachine.ParkFunctions.update_filter_options;
            call.clone().enqueue(updateFilterCallback);
        }
    }

    /**
     * Counts consecutive failures for onFailure; any response, successful or not, sets it back to
     * 0. Reset and update requests share it.
     */
    private int updateFilterCounter = 0;
    private Callback<NewParkFilterSettings> updateFilterCallback = new Callback<NewParkFilterSettings>() {
        @Override
        public void onResponse(Call<NewParkFilterSettings> call, Response<NewParkFilterSettings> response) {
            updateFilterCounter = 0;
            // On 401 the token is refreshed and the same request retried through a clone, since a
            // Retrofit call can run only once; if the refresh fails the activity is finished.
            if (response.code() == 401) {
                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                    @Override
                    public void tokenRefreshed(String token) {
                        Commun.setToken(getContext(), token);
                        Call<NewParkFilterSettings> id = call.clone();
                        id.enqueue(updateFilterCallback);
                    }

                    @Override
                    public void tokenRefreshError() {
                        getActivity().finish();
                    }
                }, getContext());
            } else if (response != null && response.body() != null) {
                if (response.isSuccessful()) {
                    // The server's settings replace the local object, then the switches and the
                    // map are refreshed from them.
                    DataStorage.DRIVER_PROFILE.setParkFilterSettings(response.body());
                    loadFilterOptions();
                    finalFilterAction();
                }
            }
        }

        @Override
        public void onFailure(Call<NewParkFilterSettings> call, Throwable t) {
            // Posts the current local settings, not the failed request, at most five times in a
            // row. After a failed reset, the local values are sent instead of the defaults.
            if (updateFilterCounter != 5) {
                // Trace: failures with the counter at 0 to 4 each retry and raise it, so it
                // reaches 5 with the fifth retry; the next failure resets it to 0 and stops.
                updateFilterCounter++;
                updateFilterSettings();
            } else {
                updateFilterCounter = 0;
            }
        }
    };

    /**
     * Reloads the map markers and shows or dismisses the hidden-results warning, then, if closing
     * is set, removes this fragment and restores the map. Nothing happens when the activity or its
     * map fragment is missing, and closing then stays set for a later call.
     */
    private void finalFilterAction() {
        if (getActivity() != null && ((DaimlerMapsActivity) getActivity()).mapFragment != null) {
            ((DaimlerMapsActivity) getActivity()).mapFragment.loadMarkers();

            // && binds tighter than ||, so this is true when there is no profile, and otherwise
            // only when street, reservable and establishments are all on; charging-only is not
            // checked. Example: street on and reservable off give false and the non-dismissable
            // warning.
            boolean areAllFilterOn = DataStorage.DRIVER_PROFILE == null || DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet() &&
                    DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable() &&
                    DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments();
            if (!areAllFilterOn) {
                warningContainer.showErrorWarning(getResources().getString(R.string.general_filter_result_hidden_error),
                        1, WarningContainer.ErrorImportance.NOTDISMISSABLE);
            } else {
                warningContainer.forceDismissErrorWarning();
            }
            ((DaimlerMapsActivity) getActivity()).setPolysVisible(true);
            if (closing) {
                closing = false;
                // The fragment is removed through the activity's fragment manager, then its
                // container is hidden and the map's loading screen and padding are restored.
                Fragment fr = getActivity().getSupportFragmentManager().findFragmentByTag(FILTER_FRAGMENT_TAG);
                if (fr != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fr).commit();
                }
                getActivity().findViewById(R.id.filterFragmentContainer).setVisibility(View.GONE);
                if (getActivity() != null && ((DaimlerMapsActivity) getActivity()).mapFragment != null) {
                    ((DaimlerMapsActivity) getActivity()).mapFragment.hideLoadingScreen();
                    ((DaimlerMapsActivity) getActivity()).mapFragment.resetMapPadding(302);
                }
            }

        }
    }

    /**
     * Every plain switch listener and the charging-only callback end here, which only re-posts the
     * current settings.
     */
    private void backNotClosingAction() {
        updateFilterSettings();
    }

    /**
     * Sends the current flags as an analytics event, then sets closing before finalFilterAction so
     * that call tears the fragment down, and finally posts the settings. Reading the flags
     * requires filter settings whenever the profile exists.
     */
    private void backAction() {

        if (DataStorage.DRIVER_PROFILE != null) {
            // Each constant is directly followed by its boolean, e.g.
            // chargingSpotsOnlyfalse,establishmentstrue,reservabletrue,streettrue.
            String status = FILTER_ELECTRIC + DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly() +
                    "," + FILTER_PARKING_ESTABLISHMENTS + DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments() +
                    "," + FILTER_RESERVABLE + DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable() +
                    "," + FILTER_ON_STREET + DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet();

            if (status.endsWith(",")) {
                status = status.substring(0, status.length() - 1);
            }

            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkFiltersSet.name(), AdobeDataHelper.getFiltersData(status), GeneralAnalyticsManager.Service.AdobeAction);
        }
        if (getView() != null) {
            getView().animate().alpha(1f).setDuration(200).start();
        }
        closing = true;
        finalFilterAction();
        updateFilterSettings();
    }
}
