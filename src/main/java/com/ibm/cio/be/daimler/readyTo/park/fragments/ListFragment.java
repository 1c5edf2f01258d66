/*
 * Shows the parking pins held by the hosting DaimlerMapsActivity as a list ordered by distance or
 * by price. The pin count comes from the activity's pins query, read in onCreate and again in
 * onViewCreated, and only decides whether sorting runs. The ordered rows come from a fresh query
 * on the activity's pins box, passed through Commun.filterResults. The header button flips the
 * order and reruns applyCorrectList, which also rebinds item taps so each position moves the map
 * to the pin at that index.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel_;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class ListFragment extends Fragment {

    /**
     * Snapshot of the pins query; only its size is read, to decide whether sorting, the sort
     * button and the tooltip apply.
     */
    private List<PinModel> model = null;

    private ListView listView = null;

    private TextView currencyLabel = null;

    private TextView headerTextView = null;

    private LinearLayout iconButton = null;

    /**
     * true orders by sortingDistance, false by sortPrice; the header button toggles it.
     */
    private Boolean sortByDistane = true;


    public static ListFragment newInstance() {
        ListFragment fragment = new ListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getActivity() != null) {
            // A missing pins query yields an empty list, so the later size checks have a list to
            // read.
            if (((DaimlerMapsActivity) getActivity()).getPinsQuery() != null) {
                model = ((DaimlerMapsActivity) getActivity()).getPinsQuery().find();
            } else {
                model = new ArrayList<>();
            }
            // Hides the activity's segmented control while this list is in use, if the layout has
            // one.
            if (getActivity().findViewById(R.id.lcfSegmentedControl) != null)
                getActivity().findViewById(R.id.lcfSegmentedControl).setVisibility(View.GONE);

        }
    }

    public void emptyList() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_fragment_list, container, false);

        // The null guards bind each view once per view lifetime; onDestroyView clears the fields
        // so the next onCreateView binds the new view instead of keeping the old ones.
        if (listView == null) {
            listView = view.findViewById(R.id.pinListView);
        }

        if (iconButton == null) {
            iconButton = view.findViewById(R.id.listFilterButton);
        }

        if (currencyLabel == null) {
            currencyLabel = view.findViewById(R.id.currencyLabel);
        }


        // With no pins the button does nothing, so the order cannot be toggled on an empty list.
        iconButton.setOnClickListener(v -> {

            if (model.size() > 0) {
                sortByDistane = !sortByDistane;

                applyCorrectList();
            }
        });

        if (model.size() > 0) {
            applyCorrectList();

        }

        setUserVisibleHint(true);


        return view;
    }

    public void refresh() {

        // currencyLabel is non-null only between onCreateView and onDestroyView, so a refresh
        // while no view exists is ignored.
        if (currencyLabel != null) {
            applyCorrectList();

        }


    }


    /**
     * Queries the pins box in the chosen order, filters the result, updates the labels and sends a
     * sort analytics event, then points item taps at the resulting list.
     */
    private void applyCorrectList() {
        List<PinModel> noRealtimeModel = null;

        if (this.sortByDistane) {
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkListViewSorted.name(), AdobeDataHelper.getNavigationData("distance"), GeneralAnalyticsManager.Service.AdobeAction);

            // Currency.getInstance throws IllegalArgumentException for a country that is not an
            // ISO 3166 code, and UK is not one, so en_UK is mapped to GB and gives the pound.
            Currency lcur = Currency.getInstance(Locale.getDefault().toString().equalsIgnoreCase("en_UK") ?
                    new Locale(Locale.getDefault().getLanguage(), "GB") : Locale.getDefault());


            currencyLabel.setText(lcur.getSymbol() + "↑");
            if (headerTextView != null)
                headerTextView.setText(R.string.general_list_sort_distance);


            noRealtimeModel = ((DaimlerMapsActivity) getActivity()).getPinsBox().query().order(PinModel_.sortingDistance).build().find();

            noRealtimeModel = Commun.filterResults(noRealtimeModel);
        } else {
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkListViewSorted.name(), AdobeDataHelper.getNavigationData("price"), GeneralAnalyticsManager.Service.AdobeAction);

            currencyLabel.setText("↑↑");
            if (headerTextView != null)
                headerTextView.setText(R.string.general_list_sort_price);

            noRealtimeModel = ((DaimlerMapsActivity) getActivity()).getPinsBox().query().order(PinModel_.sortPrice).build().find();

            noRealtimeModel = Commun.filterResults(noRealtimeModel);
        }


        // The effectively final copy lets the lambda capture this run's list; the next run
        // replaces the listener with one bound to its own list.
        final List<PinModel> noRTm = noRealtimeModel;

        listView.setOnItemClickListener((parent, view, position, id) -> ((DaimlerMapsActivity) getActivity()).moveToMapPosition(noRTm.get(position)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The model is read again here so it reflects the pins at view creation rather than at
        // onCreate.
        if (((DaimlerMapsActivity) getActivity()).getPinsQuery() != null) {
            model = ((DaimlerMapsActivity) getActivity()).getPinsQuery().find();
        } else {
            model = new ArrayList<>();
        }

        if (model.size() > 0) {
            applyCorrectList();

            if (getActivity() != null) {
                // The flag is written before the tooltip is shown, so the tooltip appears only the
                // first time a list with pins is created.
                SharedPreferences preferences = getContext().getSharedPreferences("com.ibm.cio.be.daimler.readyTo.park", 0);
                if (preferences.getBoolean("firstRun-listTooltip", true)) {
                    preferences.edit().putBoolean("firstRun-listTooltip", false).apply();
                    if (getView() != null)
                        AppUtils.showAndHideTooltip(getView().findViewById(R.id.park_list_toast_layout));
                }
            }

        } else {

            emptyList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        iconButton = null;
        currencyLabel = null;
        headerTextView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
