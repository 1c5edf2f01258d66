/*
 * Lists the fuel stations held by the host FuelActivity, narrowed by the driver profile's fuel
 * filter settings and sorted by distance or by price. On view creation, after the view is created
 * and on resume, it calls applyCorrectList if stations exist. applyCorrectList runs filterResults,
 * sorts the result in place and maps row taps to that sorted list. The filter button switches
 * between the two orders. The host must be both a FuelActivity and a GeneralMapActivity, because
 * the code casts getActivity to each.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.fragment.GeneralListFragment;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class ListFragmentFuel extends GeneralListFragment {

    /**
     * SharedPreferences key for the list tooltip's first-run flag; onViewCreated sets it to false
     * the first time stations are shown.
     */
    private static final String FIRST_RUN_LIST_TOOLTIP_FUEL = "firstRun-listTooltipFuel";
    @BindView(R.id.listFilterButton)
    LinearLayout iconButton;
    @BindView(R.id.currencyLabel)
    TextView currencyLabel;
    private Unbinder unbinder;
    /**
     * True sorts by distance and false by price; it starts at distance and filerClicked flips it.
     */
    private Boolean sortByDistane = Boolean.TRUE;

    /**
     * The arguments bundle is empty; the fragment takes all its data from the host activity.
     */
    public static ListFragmentFuel newInstance() {
        Bundle args = new Bundle();
        ListFragmentFuel fragment = new ListFragmentFuel();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A copy, so sorting this list when no filter applies reorders the copy and not the
        // activity's list.
        model = new ArrayList<>(((FuelActivity) getActivity()).getFuelModel());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;

        view = inflater.inflate(R.layout.fuel_fragment_list, container, false);


        // listView is inherited from GeneralListFragment and is looked up here only while it is
        // still null.
        if (listView == null) {
            listView = (ListView) view.findViewById(R.id.pinListView);
        }

        // Must happen before applyCorrectList, which writes to currencyLabel.
        unbinder = ButterKnife.bind(this, view);

        if (model.size() > 0) {
            applyCorrectList();
        }

        this.setUserVisibleHint(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; applyCorrectList must not run again until the next
        // onCreateView binds them.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes a fresh copy, so stations the activity gained since onCreate are included.
        model = new ArrayList<>(((FuelActivity) getActivity()).getFuelModel());

        if (model.size() > 0) {
            applyCorrectList();
            if (getActivity() != null) {
                SharedPreferences prefs = getContext().getSharedPreferences(
                        "com.ibm.cio.be.daimler.readyTo.fuel", Context.MODE_PRIVATE);
                boolean firstRun = prefs.getBoolean(FIRST_RUN_LIST_TOOLTIP_FUEL, true);
                // Once false has been stored, later runs skip this write.
                if (firstRun) {
                    prefs.edit().putBoolean(FIRST_RUN_LIST_TOOLTIP_FUEL, false).apply();
                }
            }
        } else {
            // An empty model skips sorting and leaves the first-run flag untouched.
            emptyList();
        }
    }

    /**
     * Only replaces the copy; the list is re-sorted on the next applyCorrectList call, such as
     * from onResume or the filter button.
     */
    public void updateModel() {
        model = new ArrayList<>(((FuelActivity) getActivity()).getFuelModel());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (model.size() > 0) {
            applyCorrectList();
        }
    }

    @OnClick(R.id.listFilterButton)
    final void filerClicked() {
        // With no stations the tap changes nothing, so the chosen order stays.
        if (model.size() > 0) {
            sortByDistane = !sortByDistane;
            applyCorrectList();
        }

    }

    @Override
    public void applyCorrectList() {

        // When the profile has no filter settings this is model itself, so the sorts below reorder
        // model in place.
        final List<Object> result = filterResults(model);

        if (sortByDistane) {
            // Distance order shows the default locale's currency symbol followed by one up arrow;
            // price order shows two up arrows.
            Currency cur = Currency.getInstance(Locale.getDefault());
            currencyLabel.setText(cur.getSymbol() + "\u2191");
            // An analytics event naming the order is sent on every reapply, not only on a button
            // tap.
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkZoomLevelChange.name(),
                    AdobeDataHelper.getZoomLevelData("distance"),
                    GeneralAnalyticsManager.Service.AdobeAction);
            // Ascending by getCompareDistance. Collections.sort is stable, so equal distances keep
            // their filtered order.
            Collections.sort((List<FuelStation>) (List) result, (stop1, stop2) -> {
                if (stop1.getCompareDistance() > stop2.getCompareDistance())
                    return 1;
                if (stop1.getCompareDistance() < stop2.getCompareDistance())
                    return -1;
                return 0;
            });

        } else {
            currencyLabel.setText("\u2191\u2191");
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkZoomLevelChange.name(),
                    AdobeDataHelper.getZoomLevelData("price"),
                    GeneralAnalyticsManager.Service.AdobeAction);
            Collections.sort((List<FuelStation>) (List) result, new Comparator<FuelStation>() {

                @Override
                public int compare(FuelStation stop1, FuelStation stop2) {

                    // The profile and the base fuel type are read again for every comparison.
                    DriverProfile fuelDriverProfile = ((GeneralMapActivity) getActivity()).getDriverProfile();

                    // When the profile names no main fuel type, prices are compared on "e5".
                    String baseType = "e5";
                    if (fuelDriverProfile != null && fuelDriverProfile.getFuelFilterSettings() != null && fuelDriverProfile.getFuelFilterSettings().getMainFuelType() != null) {
                        baseType = fuelDriverProfile.getFuelFilterSettings().getMainFuelType();
                    }

                    // A station without the base fuel type counts as the highest price, so it sorts
                    // after priced stations.
                    long price1 = getPrice(stop1, baseType);
                    long price2 = getPrice(stop2, baseType);

                    // Example: stations priced 150 and 145 plus one with no e5 price sort as 145,
                    // then 150, then the unpriced one. Two unpriced stations compare equal and
                    // keep their order.
                    if (price1 > price2)
                        return 1;
                    if (price1 < price2)
                        return -1;
                    return 0;
                }

                // Returns the value of the first price whose fuel type matches baseType, ignoring
                // case.
                private long getPrice(FuelStation stop1, String baseType) {
                    if (stop1 != null && stop1.getPropertiesValue() != null
                            && stop1.getPropertiesValue().getFuelPricesArray() != null) {
                        for (FuelPrice price : stop1.getPropertiesValue().getFuelPricesArray()) {
                            if (price.getFuelType().equalsIgnoreCase(baseType)) {
                                return price.getPriceFuelValue().getValue();
                            }
                        }
                    }

                    return Long.MAX_VALUE;
                }
            });

        }

        // The listener captures this sorted result, so a tap at position n moves the map to the
        // nth station in it; the rows must be shown in that same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ((FuelActivity) getActivity()).moveToMapPosition(result.get(position));
            }

        });


    }


    @Override
    public List<Object> filterResults(List<Object> model) {

        DriverProfile fuelDriverProfile = ((GeneralMapActivity) getActivity()).getDriverProfile();

        // Without a profile or its filter settings nothing is filtered and the same list object is
        // returned.
        if (fuelDriverProfile == null || fuelDriverProfile.getFuelFilterSettings() == null) {
            return model;
        } else {

            List<Object> result = new ArrayList<>();

            List<String> selectedBrands;
            if (fuelDriverProfile.getFuelFilterSettings() != null && fuelDriverProfile.getFuelFilterSettings().getFuelBrandsSelected() != null) {
                selectedBrands = fuelDriverProfile.getFuelFilterSettings().getFuelBrandsSelected();
            } else {
                selectedBrands = new ArrayList<>();
            }

            boolean openedNow = false;

            if (fuelDriverProfile.getFuelFilterSettings() != null) {
                openedNow = fuelDriverProfile.getFuelFilterSettings().getOpenNow();
            }

            String mainFuelType = "";


            if (fuelDriverProfile.getFuelFilterSettings() != null && fuelDriverProfile.getFuelFilterSettings().getMainFuelType() != null) {
                mainFuelType = fuelDriverProfile.getFuelFilterSettings().getMainFuelType();
            }

            // A null model gives an empty result.
            if (model != null) {

                for (FuelStation station : (List<FuelStation>) (List) model) {

                    // A station without opening hours is checked against an empty list.
                    ArrayList openHours = new ArrayList<>();

                    if (station.getPropertiesValue() != null && station.getPropertiesValue().getOpeningHourFuelsArray() != null) {
                        openHours = station.getPropertiesValue().getOpeningHourFuelsArray();
                    }

                    // A missing brand name becomes the empty string. Such a station passes only
                    // when no brand is selected, "all" is selected, or "other" is selected and
                    // FuelBrandsNotSelected accepts it.
                    String sbrand = "";

                    if (station.getPropertiesValue() != null && station.getPropertiesValue().getBrandName() != null) {
                        sbrand = station.getPropertiesValue().getBrandName();
                    }

                    // When openNow is set, stations for which AppUtils.availableNow(openHours, 0)
                    // returns false are dropped before the brand check.
                    if ((openedNow && !AppUtils.availableNow(openHours, 0))) {
                        continue;
                    }

                    // keep the station if no brand filter applies or its brand is accepted by the filter
                    if ((selectedBrands.size() > 0 && selectedBrands.contains(sbrand))
                            || selectedBrands.size() == 0 || selectedBrands.contains("all") ||
                            (selectedBrands.contains("other") && FuelFilterScreen.FuelBrandsNotSelected(sbrand))) {

                        // Example: with selected brands ["other"], a station is kept only if
                        // FuelFilterScreen.FuelBrandsNotSelected returns true for its brand; with
                        // ["all"], every station that passed the open check is kept.
                        result.add(station);
                    }
                }


            }

            return result;
        }

    }

    @Override
    public void emptyList() {
        clearList();
    }

    public void clearList() {

    }

}
