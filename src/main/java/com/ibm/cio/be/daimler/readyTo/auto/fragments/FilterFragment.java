/*
 * Shows an in-car list of on/off filter rows for either parking or fuel search, and edits the
 * filter settings objects taken from the stored driver profile. The host must call setPark,
 * setCarActivity and the listener setters before the view is created, because onCreateView reads
 * them to build the AutoCallManager and the rows. Each row toggle goes through onPropertyChange,
 * which updates the matching settings field and reports at once whether any filter is active.
 * Nothing is sent to the server until closeFragment. Results come back through the
 * AutoResponseListener callbacks, which either store the server's settings in the profile or
 * restore the values snapshotted in onCreateView, and then notify the host again with the close
 * flag.
 */
package com.ibm.cio.be.daimler.readyTo.auto.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.apps.auto.sdk.ui.CarLayoutManager;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.adapters.FilterScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.AutoInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.FilterScreenActionListener;
import com.ibm.cio.be.daimler.readyTo.auto.model.FilterAdapterDataModel;
import com.ibm.cio.be.daimler.readyTo.general.network.AutoCallManager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.AutoResponseListener;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelInCarFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.utils.LinearDividerItemDecoration;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;

/**
 * <The filter options screen block>
 */

public class FilterFragment extends Fragment implements FilterScreenAdapter.OnPropertyChangeListener,
        AutoResponseListener {

    /**
     * Bound by FilterFragment_ViewBinding during onCreateView; it is null before that and is set
     * back to null by unbind in onDestroyView.
     */
    @BindView(R.id.filterList)
    RecyclerView filterList;

    /**
     * Returned by ButterKnife.bind for the current view; its unbind may run only once, as a second
     * call throws IllegalStateException.
     */
    private Unbinder unbinder;
    private FilterScreenAdapter adapter;
    /**
     * Created in onCreateView only when carActivity has been set; it delivers results to this
     * fragment's response and failure callbacks.
     */
    private AutoCallManager autoCallManager;
    /**
     * Written by both setActivityInteractionListener and setAutoInteractionListener, so the later
     * call wins; it is used only to show the loader on close.
     */
    private AutoInteractionListener autoInteractionListener;
    private CarActivity carActivity;
    /**
     * Selects park mode (four park rows) or fuel mode (two fuel rows); it is a Boolean that is
     * unboxed in every branch, so it must not be set to null.
     */
    private Boolean isPark = true;
    private View mContentView;
    private FilterScreenActionListener filterScreenActionListener;
    /**
     * Becomes true once closeFragment runs and is never reset, so every later response or failure
     * callback reports the close to the host.
     */
    private boolean closeAction = false;

    //local filter settings to call service
    private NewFuelFilterSettings fuelFilterSettings;
    private NewFuelInCarFilterSettings fuelInCarFilterSettings;
    private NewParkFilterSettings parkInCarFilterSettings;

    /**
     * Snapshots are taken in onCreateView after the settings are loaded; failure callbacks restore
     * them, and closeFragment compares the two fuel values with the profile to decide what to
     * send.
     */
    private boolean originalUseAppFilters;
    private boolean originalOpenNow;
    private boolean originalStreet;
    private boolean originalEstablishments;
    private boolean originalReservable;
    private boolean originalChargingSpotsOnly;

    @OnClick(R.id.closeBtn)
    void closeFragment() {
        // Set before any request, so callbacks fired by the requests below already carry the close
        // flag.
        closeAction = true;
        // In park mode the loader always shows; in fuel mode it shows only when the profile's
        // use-filter-from-app value is true at close time.
        if (autoInteractionListener != null && (isPark ||
                DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp())) {
            autoInteractionListener.showLoader();
        }

        // Park settings are sent on every close; each fuel object is sent only when its value in
        // the profile differs from the onCreateView snapshot, so an unchanged fuel screen makes no
        // request.
        if(isPark){
            autoCallManager.updateParkInCarFilterSettings(getContext(), parkInCarFilterSettings);
        } else {
            if (originalOpenNow != DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow()) {
                autoCallManager.updateFuelFilterSettings(getContext(), fuelFilterSettings);
            }
            if (originalUseAppFilters != DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp()) {
                autoCallManager.updateFuelInCarFilterSettings(getContext(), fuelInCarFilterSettings);
            }
        }
        // Because && binds tighter than ||, fuel mode always notifies the host here. Park mode
        // notifies here only if both fuel values differ from their snapshots and the interaction
        // listener is set; otherwise it relies on the park response callbacks.
        if (!(isPark) || originalOpenNow != DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow() &&
                originalUseAppFilters != DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp() &&
                autoInteractionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, parkInCarFilterSettings,
                    fuelInCarFilterSettings, fuelFilterSettings), parkInCarFilterSettings, closeAction);
        }
    }

    @OnClick(R.id.filterReset)
    void resetFilters() {
        resetFilterSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a CarActivity there is no AutoCallManager, so the host is told at once to close,
        // with filters reported as inactive.
        if (carActivity != null) {
            // create instance on activity creation to handle updates
            autoCallManager = new AutoCallManager(carActivity, this);
        } else {
            //send action to be handled by parent
            if (filterScreenActionListener != null) {
                filterScreenActionListener.onFilterFragmentAction(false, parkInCarFilterSettings, true);
            }
        }
        // Inflate the layout for this fragment
        mContentView = inflater.inflate(R.layout.auto_filter_screen_layout, container, false);
        // Binding has to come before setFilterList, which reads filterList.
        unbinder = ButterKnife.bind(this, mContentView);
        // Loads the settings before setFilterList builds rows from them and before the snapshots
        // below read them.
        setFilterOptions();
        setFilterList();

        originalOpenNow = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow();
        originalUseAppFilters = DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp();
        // When park settings are absent, the park snapshots keep their default false.
        if (parkInCarFilterSettings != null) {
            originalStreet = parkInCarFilterSettings.getStreet();
            originalEstablishments = parkInCarFilterSettings.getEstablishments();
            originalReservable = parkInCarFilterSettings.getReservable();
            originalChargingSpotsOnly = parkInCarFilterSettings.getChargingSpotsOnly();
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and sets filterList to null; the next onCreateView
        // binds again with a new unbinder.
        unbinder.unbind();
    }

    @Override
    public void onParkInCarResponse(NewParkFilterSettings newParkFilterSettings) {
        // Stores the server's park settings in the profile. The active state is computed from the
        // response, but the park settings argument passed to the host is null.
        DataStorage.DRIVER_PROFILE.setParkFilterSettings(newParkFilterSettings);

        if (filterScreenActionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, newParkFilterSettings,
                    fuelInCarFilterSettings, fuelFilterSettings), null, closeAction);
        }
    }

    /**
     * Restores the park settings captured in onCreateView.
     */
    @Override
    public void onParkInCarFailure(String errorCode) {
        //revert setting
        parkInCarFilterSettings.setStreet(originalStreet);
        parkInCarFilterSettings.setEstablishments(originalEstablishments);
        parkInCarFilterSettings.setReservable(originalReservable);
        parkInCarFilterSettings.setChargingSpotsOnly(originalChargingSpotsOnly);
        // The host is told the restored state, so its active-filter indicator matches the reverted
        // values.
        if (filterScreenActionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, parkInCarFilterSettings,
                    fuelInCarFilterSettings, fuelFilterSettings), parkInCarFilterSettings, closeAction);
        }
    }

    @Override
    public void onFuelInCarResponse(NewFuelInCarFilterSettings newFuelInCarFilterSettings) {
        // Stores the server's in-car fuel settings, and the active check uses them in place of the
        // local copy.
        DataStorage.DRIVER_PROFILE.setNewFuelInCarFilterSettings(newFuelInCarFilterSettings);
        if (filterScreenActionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, parkInCarFilterSettings,
                    newFuelInCarFilterSettings, fuelFilterSettings), parkInCarFilterSettings, closeAction);
        }
    }

    /**
     * Restores the phone-filter value captured in onCreateView.
     */
    @Override
    public void onFuelInCarFailure(String errorCode) {
        //revert setting
        fuelInCarFilterSettings.setUseFilterFromApp(originalUseAppFilters);
        // Only the use-filter-from-app flag is reverted here; the open-now value is restored
        // separately in onFuelFailure.
        if (filterScreenActionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, parkInCarFilterSettings,
                    fuelInCarFilterSettings, fuelFilterSettings), parkInCarFilterSettings, closeAction);
        }
    }

    @Override
    public void onFuelResponse(NewFuelFilterSettings newFuelFilterSettings) {
        DataStorage.DRIVER_PROFILE.setFuelFilterSettings(newFuelFilterSettings);
        if (filterScreenActionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, parkInCarFilterSettings,
                    fuelInCarFilterSettings, newFuelFilterSettings), parkInCarFilterSettings, closeAction);
        }
    }

    /**
     * Restores the open-now value captured in onCreateView.
     */
    @Override
    public void onFuelFailure(String errorCode) {
        //revert setting
        fuelFilterSettings.setOpenNow(originalOpenNow);
        if (filterScreenActionListener != null) {
            filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark, parkInCarFilterSettings,
                    fuelInCarFilterSettings, fuelFilterSettings), parkInCarFilterSettings, closeAction);
        }
    }

    /**
     * Retrieves filter options for the current profile
     */
    private void setFilterOptions() {
        // Every later edit in this fragment, from toggles, reset or failure reverts, is made on
        // these three objects.
        fuelFilterSettings = DataStorage.DRIVER_PROFILE.getFuelFilterSettings();
        fuelInCarFilterSettings = DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings();
        parkInCarFilterSettings = DataStorage.DRIVER_PROFILE.getParkFilterSettings();
    }

    /**
     * Resets filter values and it's display
     */
    private void resetFilterSettings() {

        // Park defaults turn street, establishments and reservable on and charging off; fuel
        // defaults turn both off. With these values areFiltersActive returns false in either mode.
        // Nothing is sent or reported to the host until close.
        if (isPark) {
            parkInCarFilterSettings.setStreet(true);
            parkInCarFilterSettings.setEstablishments(true);
            parkInCarFilterSettings.setReservable(true);
            parkInCarFilterSettings.setChargingSpotsOnly(false);
        } else {
            fuelFilterSettings.setOpenNow(false);
            fuelInCarFilterSettings.setUseFilterFromApp(false);
        }
        // Rebuilds the rows from the reset values so the switches show them; notifyDataSetChanged
        // redraws every row.
        adapter.setDataSet(setNewDataSet());
        adapter.notifyDataSetChanged();
    }

    public void setActivityInteractionListener(AutoInteractionListener autoInteractionListener) {
        this.autoInteractionListener = autoInteractionListener;
    }

    /**
     * Public and static, so the host can compute the same state. In park mode charging-only is
     * ignored, and switching off any of the other three counts as active.
     */
    public static boolean areFiltersActive(boolean isPark, NewParkFilterSettings parkInCarFilterSettings,
                                           NewFuelInCarFilterSettings fuelInCarFilterSettings,
                                           NewFuelFilterSettings fuelFilterSettings) {

        if (isPark) {
            return parkInCarFilterSettings != null ?
                    !(parkInCarFilterSettings.getStreet()) ||
                            !(parkInCarFilterSettings.getEstablishments()) ||
                            !(parkInCarFilterSettings.getReservable()) : false;
        } else {
            // In fuel mode fuelInCarFilterSettings is read without a check, so it must be non-null
            // whenever fuelFilterSettings is.
            if (fuelFilterSettings != null) {
                int filterSettingsCount = 0;
                if (fuelInCarFilterSettings.getUseFilterFromApp()) {
                    // With app filters on, each selected brand counts once, excluding an "all"
                    // entry, plus one for open-now. Example: brands [all, another] with open-now
                    // on gives 2 - 1 + 1 = 2, so active; brands [all] with open-now off gives 0,
                    // so inactive.
                    int brandsSelectedSize = fuelFilterSettings.getFuelBrandsSelected() != null ?
                            fuelFilterSettings.getFuelBrandsSelected().size() : 0;
                    //remove all from count
                    brandsSelectedSize = brandsSelectedSize > 0 &&
                            fuelFilterSettings.getFuelBrandsSelected().contains("all") ? brandsSelectedSize - 1 :
                            brandsSelectedSize;
                    filterSettingsCount = (fuelFilterSettings.getOpenNow()) ? (brandsSelectedSize + 1) : brandsSelectedSize;
                } else if (fuelFilterSettings.getOpenNow()) {
                    // Without app filters, only open-now can make the fuel screen active.
                    filterSettingsCount = 1;
                }
                return filterSettingsCount > 0;

            } else {
                return false;
            }
        }
    }

    /**
     * Must be called before onCreateView, since the rows, the snapshots' use and the close logic
     * all depend on the mode.
     */
    public void setPark(Boolean park) {
        isPark = park;
    }

    /**
     * Must be set before onCreateView, or no AutoCallManager is created and the host is told to
     * close.
     */
    public void setCarActivity(CarActivity carActivity) {
        this.carActivity = carActivity;
    }

    public void setFilterScreenActionListener(FilterScreenActionListener filterScreenActionListener) {
        this.filterScreenActionListener = filterScreenActionListener;
    }

    public void setAutoInteractionListener(AutoInteractionListener autoInteractionListener) {
        this.autoInteractionListener = autoInteractionListener;
    }

    private void setFilterList() {
        CarLayoutManager linearLayoutManager = new CarLayoutManager(getActivity());
        LinearDividerItemDecoration linearDividerItemDecoration =
                new LinearDividerItemDecoration(filterList.getContext(), R.color.auto_non_opaque, 1);
        filterList.addItemDecoration(linearDividerItemDecoration);
        filterList.setLayoutManager(linearLayoutManager);
        // Passes this fragment as the change listener, so each switch toggle lands in
        // onPropertyChange.
        adapter = new FilterScreenAdapter(setNewDataSet(), getActivity(), this);
        filterList.setAdapter(adapter);
    }

    /**
     * Row order here is display order, and each row carries the SettingName that onPropertyChange
     * switches on. The fragment must be attached, since labels come from getContext().
     */
    private ArrayList<FilterAdapterDataModel> setNewDataSet() {
        ArrayList<FilterAdapterDataModel> filterAdapterDataModelArray = new ArrayList<>();
        if (isPark) {
            filterAdapterDataModelArray.add(new FilterAdapterDataModel(getContext().getString(R.string.auto_filter_street_parking),
                    parkInCarFilterSettings.getStreet(), FilterAdapterDataModel.SettingName.OnStreet));
            filterAdapterDataModelArray.add(new FilterAdapterDataModel(getContext().getString(R.string.auto_filter_parking_establishments),
                    parkInCarFilterSettings.getEstablishments(), FilterAdapterDataModel.SettingName.OffStreet));
            filterAdapterDataModelArray.add(new FilterAdapterDataModel(getContext().getString(R.string.auto_filter_reservable),
                    parkInCarFilterSettings.getReservable(), FilterAdapterDataModel.SettingName.Reservable));
            filterAdapterDataModelArray.add(new FilterAdapterDataModel(getContext().getString(R.string.park_filter_highlight_charging),
                    parkInCarFilterSettings.getChargingSpotsOnly(), FilterAdapterDataModel.SettingName.Electric));

        } else {
            filterAdapterDataModelArray.add(new FilterAdapterDataModel(getContext().getString(R.string.auto_filter_hide_closed), fuelFilterSettings.getOpenNow(),
                    FilterAdapterDataModel.SettingName.OpenNow));
            filterAdapterDataModelArray.add(new FilterAdapterDataModel(getContext().getString(R.string.auto_phone_filters), fuelInCarFilterSettings.getUseFilterFromApp(),
                    FilterAdapterDataModel.SettingName.AppFilterSettings));
        }
        return filterAdapterDataModelArray;
    }

    @Override
    public void onPropertyChange(FilterAdapterDataModel.SettingName settingName, boolean value) {
        // Only rows of the current mode are shown, so only that mode's cases arrive here.
        switch (settingName) {
            case OnStreet:
                parkInCarFilterSettings.setStreet(value);
                break;
            case OffStreet:
                parkInCarFilterSettings.setEstablishments(value);
                break;
            case Reservable:
                parkInCarFilterSettings.setReservable(value);
                break;
            case Electric:
                parkInCarFilterSettings.setChargingSpotsOnly(value);
                break;
            case OpenNow:
                fuelFilterSettings.setOpenNow(value);
                break;
            case AppFilterSettings:
                fuelInCarFilterSettings.setUseFilterFromApp(value);
                break;
        }

        // Reports the new active state at once with a false close flag; nothing reaches the server
        // until closeFragment.
        filterScreenActionListener.onFilterFragmentAction(areFiltersActive(isPark,
                parkInCarFilterSettings, fuelInCarFilterSettings, fuelFilterSettings),
                parkInCarFilterSettings, false);
    }

}
