/*
 * Binds a list of parking pins to RecyclerView rows. Each row shows a title, a spot-type icon, a
 * street and distance line, availability and price text, a coloured status circle and a directions
 * button. The pin list and the user's location are adapter state: setDataSet and
 * setCurrentLocation replace them, each bind reads them, and a directions click reads them again
 * when it happens. onCreateViewHolder builds a holder that sets its fonts once, and
 * onBindViewHolder fills it by spot type. Later steps overwrite text and circle settings made
 * earlier, so the order of the steps decides what a row finally shows.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.markerClustering.ParkoPediaCustomClusterRenderer;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.ArrayList;
import java.util.List;

public class PinArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Application context, used here only to load font assets when holders are created; strings
     * and the directions intent go through the activity instead.
     */
    private final Context context;
    private final FragmentActivity mActivity;
    /**
     * Private copy of the pins; RecyclerView positions index straight into it.
     */
    private ArrayList<PinModel> values;
    /**
     * Start point for the directions intent; it stays null until setCurrentLocation is called.
     */
    private LatLng currentLocation;//com.google.android.gms.maps.model.LatLng

    /**
     * Constructor of the Array adapter
     *
     * @param a                  the hosting activity
     * @param textViewResourceId unused
     * @param Pins               the pins to show
     */
    public PinArrayAdapter(FragmentActivity a, int textViewResourceId,
                           List<PinModel> Pins) {
        mActivity = a;
        context = a.getApplicationContext();
        // Copying the list means later edits to the caller's list cannot change rows behind the
        // adapter's back.
        values = new ArrayList<PinModel>(Pins);
    }

    public void setDataSet(List<PinModel> arrayValues) {
        // Replaces the rows with a copy but does not notify the RecyclerView, so the caller must
        // trigger a refresh for the change to show.
        values = new ArrayList<PinModel>(arrayValues);
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.park_pin_list_cell, parent, false);

        // Passes the application context so the holder can load its typefaces from assets.
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dot, final int position) {
        if (values.size() >= position) {
            // adjust the content
            final ViewHolder h = (ViewHolder) dot;
            // The listener reads values.get(position) when clicked, not when bound, so it uses the
            // list that is current at click time, with currentLocation as start and the pin's
            // coordinates as destination.
            h.directionButton.setOnClickListener(view -> MapUtilsAndConfigs.makeGeoIntent(getActivity(), currentLocation, new LatLng(values.get(position).getPositionValue().getLat(), values.get(position).getPositionValue().getLng())));

            View specificAvaiCircle = h.specificAvaiCircle;

            PinModel pinModel = values.get(position);

            if (pinModel != null) {
                ParkoPediaCustomClusterRenderer.hasLeftActivity = false;
                // A non-empty parking name wins; otherwise the title is a header string chosen by
                // spot type, and any type other than onStreet, ampido or tico gets the off-street
                // header.
                String cellTitle = pinModel.getParkingName() != null && !pinModel.getParkingName().isEmpty()
                        ? pinModel.getParkingName()
                        : pinModel.getSpotTypeVal() == PinModel.SpotType.onStreet
                        ? getActivity().getString(R.string.park_details_header_on_street) : pinModel.getSpotTypeVal() == PinModel.SpotType.ampido
                        ? getActivity().getString(R.string.park_details_header_reservable) : pinModel.getSpotTypeVal() == PinModel.SpotType.tico
                        ? getActivity().getString(R.string.park_details_header_tico) : getActivity().getString(R.string.park_details_header_off_street);

                // The icon goes in the right-hand drawable slot of the title; tico rows clear all
                // four slots so a reused holder keeps no earlier icon.
                switch (pinModel.getSpotTypeVal()) {
                    case onStreet:
                        h.specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_street_park, 0);
                        break;
                    case ampido:
                        h.specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reservable, 0);
                        break;
                    case tico:
                        h.specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    default:
                        h.specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_car_park, 0);
                        break;
                }
                h.specificTitleLabel.setText(cellTitle);

                String distance = pinModel.getDistance();

                final boolean isStation = pinModel.getSpotTypeVal() == PinModel.SpotType.tico;
                String priceString;
                String dash = "-";
                String currency;
                // Shows the text after the first "-" of the opening hours: for "08:00-18:00"
                // indexOf gives 5 and substring(6) yields "18:00", while with no "-" indexOf gives
                // -1 and the whole string is kept.
                if (pinModel.getSpotTypeVal() == PinModel.SpotType.ampido) {
                    h.specificAvaiLabel.setText(pinModel.getOpeningHour().substring(TextUtils.indexOf(pinModel.getOpeningHour(), "-") + 1));
                    h.curravaiLabel.setText(pinModel.getOpeningHour().substring(TextUtils.indexOf(pinModel.getOpeningHour(), "-") + 1));

                    // Formats curravaiLabel through AppUtils with the free-until string and the
                    // green colour, after its text was set just above.
                    AppUtils.colorizeAndBold(getActivity().getString(R.string.park_specificInfoFreeUntil), h.curravaiLabel, getActivity(), R.color.daimler_green);
                    // A sort price of zero or less shows the zero-price string. Otherwise it shows
                    // label, " / ", duration when both are non-null, such as "2.00 / 1h", or just
                    // the label when the duration is empty. If either is null it shows the
                    // unavailable string.
                    priceString = pinModel.getSortPrice() <= 0
                            ? getActivity().getString(R.string.general_priceZero)
                            : (pinModel.getPriceLabel() != null && pinModel.getDuration() != null
                            ? pinModel.getPriceLabel() + (pinModel.getDuration().isEmpty() ? "" : " / " + pinModel.getDuration())
                            : getActivity().getResources().getString(R.string.general_unavailable));
                    // Overwrites the opening-hours text put on specificAvaiLabel a few lines up,
                    // so this label ends up holding the price.
                    h.specificAvaiLabel.setText(priceString);
                    h.specificRestricition.setVisibility(View.GONE);
                } else if (isStation) {
                    // Only stations show the restriction line, filled with the opening hours.
                    // Ampido rows hide it.
                    h.specificRestricition.setVisibility(View.VISIBLE);
                    h.specificRestricition.setText(pinModel.getOpeningHour());
                    AppUtils.colorGreenTillFirstEmptySpace(h.specificRestricition, getActivity());
                } else {
                    h.specificRestricition.setVisibility((View.GONE));
                    // Rows that are neither ampido nor station show the opening hours on
                    // curravaiLabel instead of on the restriction line.
                    h.curravaiLabel.setText(pinModel.getOpeningHour());
                    AppUtils.colorGreenTillFirstEmptySpace(h.curravaiLabel, getActivity());
                }

                String street = pinModel.getStreet() == null ? "" : pinModel.getStreet();

                // A null street becomes empty, so the line then reads " • " followed by the
                // distance.
                h.specificDescriptionText.setText(street + " • " + distance);

                // Ampido rows hide the circle. Other types start visible
                // and may be hidden below.
                if (pinModel.getSpotTypeVal() != PinModel.SpotType.ampido) {
                    // Visibility is set on every bind because holders are reused and an earlier
                    // pin may have hidden the circle.
                    specificAvaiCircle.setVisibility(View.VISIBLE);
                } else {
                    specificAvaiCircle.setVisibility(View.GONE);
                }

                // Same price rule as in the ampido branch, prefixed with " • " so it can be
                // appended to the availability text.
                priceString = " • " + (pinModel.getSortPrice() <= 0 ? getActivity().getString(R.string.general_priceZero) : (pinModel.getPriceLabel() != null && pinModel.getDuration() != null ? pinModel.getPriceLabel() + (pinModel.getDuration().isEmpty() ? "" : " / " + pinModel.getDuration()) : getActivity().getResources().getString(R.string.general_unavailable)));

                if (pinModel.getSpotTypeVal() != PinModel.SpotType.ampido) {
                    // Stations also pass through this switch, but the station block below then
                    // replaces the label text and the circle settings.
                    switch (pinModel.getAvailibilityVal()) {
                        case HIGH: //high
                            h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_availabilityGood) + priceString);
                            // Pins that are neither stations nor onStreet and have a capacity
                            // above zero show a free-spots string instead of the availability
                            // word. For example, capacity 12 gives the free-spots string formatted
                            // with 12, followed by the price.
                            if (!isStation && pinModel.getSpotTypeVal() != PinModel.SpotType.onStreet && pinModel.getSpotCapacity().intValue() > 0)
                                h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_free_spots, pinModel.getSpotCapacity()) + priceString);
                            specificAvaiCircle.setBackgroundResource(R.drawable.park_specifict_circle_green_shape);
                            break;
                        case MEDIUM: //medium
                            h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_availabilityMedium) + priceString);
                            if (!isStation && pinModel.getSpotTypeVal() != PinModel.SpotType.onStreet && pinModel.getSpotCapacity().intValue() > 0)
                                h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_free_spots, pinModel.getSpotCapacity()) + priceString);
                            specificAvaiCircle.setBackgroundResource(R.drawable.park_specifict_circle_yellow_shape);
                            break;
                        case LOW: //low
                            h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_availabilityLow) + priceString);
                            if (!isStation && pinModel.getSpotTypeVal() != PinModel.SpotType.onStreet && pinModel.getSpotCapacity().intValue() > 0)
                                h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_free_spots, pinModel.getSpotCapacity()) + priceString);
                            specificAvaiCircle.setBackgroundResource(R.drawable.park_specifict_circle_red_shape);
                            break;
                        // NONE hides the circle and clears its background so no colour from a
                        // reused holder remains.
                        case NONE:
                            specificAvaiCircle.setVisibility(View.GONE);
                            h.specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_specific_info_no_data) + priceString);
                            specificAvaiCircle.setBackgroundResource(0);
                            break;
                    }
                }

                if (isStation) {
                    // These available and unavailable counts drive both the plug colour and the
                    // availability text below.
                    int freeSpots = isStation ? pinModel.getAvailableSpots() : 0;
                    int busySpots = isStation ? pinModel.getUnavailableSpots() : 0;
                    currency = pinModel.getCurrency() != null ? " " + pinModel.getCurrency() : "";

                    // Prices are read as whole cents and divided by 100.0, so 35 is formatted from
                    // 0.35 with the currency after a space. A negative price shows "-" instead,
                    // and the label follows the pattern price / 7KW • price / 22KW.
                    h.curravaiLabel.setText((pinModel.getPrice7Kw().intValue() >= 0 ? Commun.formatPriceStringTo2Decimals(pinModel.getPrice7Kw().intValue() / 100.0) + currency : dash) + " / 7KW" + " • " + (pinModel.getPrice22Kw().intValue() >= 0 ? Commun.formatPriceStringTo2Decimals(pinModel.getPrice22Kw().intValue() / 100.0) + currency : dash) + " / 22KW");
                    // Made visible again here because the NONE case above may have hidden it.
                    specificAvaiCircle.setVisibility(View.VISIBLE);
                    // A tie counts as red: 2 free and 2 busy show the red plug.
                    if (freeSpots > busySpots) {
                        specificAvaiCircle.setBackgroundResource(R.drawable.status_plug_green);
                    } else {
                        specificAvaiCircle.setBackgroundResource(R.drawable.status_plug_red);
                    }

                    // With no counts at all, 0 + 0, the circle is hidden even though a colour was
                    // just set.
                    if (freeSpots + busySpots == 0) {
                        specificAvaiCircle.setVisibility(View.GONE);
                    }

                    // Replaces whatever the availability switch wrote to this label.
                    h.specificAvaiLabel.setText(AppUtils.getQuisqueAvailability(getActivity(), freeSpots, busySpots));
                }
            }
        }
    }

    /**
     * Returns the hosting activity, the source of strings, resources and the directions intent.
     */
    private FragmentActivity getActivity() {
        return mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means every holder reaching onBindViewHolder is the ViewHolder built
        // in onCreateViewHolder, which the cast there relies on.
        return 0;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Bounds-checked lookup: a negative or too-large position returns null instead of throwing.
     */
    public PinModel getItem(int position) {
        if (position >= 0 && position < values.size())
            return values.get(position);
        return null;
    }

    /**
     * Caches the row's views and sets their fonts once, so binding only changes text, drawables,
     * backgrounds and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View specificAvaiCircle;
        public ImageView directionButton;
        public TextView curravaiLabel;
        public TextView specificAvaiLabel;
        public TextView specificDescriptionText;
        public TextView specificRestricition;
        public TextView specificTitleLabel;

        public ViewHolder(View v, Context c) {
            super(v);
            specificTitleLabel = (TextView) v.findViewById(R.id.specificTitleLabel);
            // Each holder loads its typefaces from the asset files anew; the title uses the bold
            // font and the other labels use the regular one.
            specificTitleLabel.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/forsmartnextbold.otf"));

            specificDescriptionText = (TextView) v.findViewById(R.id.specificDescriptionText);
            specificDescriptionText.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/forsmartnextregular.otf"));
            specificAvaiLabel = (TextView) v.findViewById(R.id.specificAvaiLabel);

            specificAvaiLabel.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/forsmartnextregular.otf"));
            curravaiLabel = (TextView) v.findViewById(R.id.curravaiLabel);

            curravaiLabel.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/forsmartnextregular.otf"));
            specificRestricition = (TextView) v.findViewById(R.id.specificRestricition);

            specificRestricition.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/forsmartnextregular.otf"));
            // Visible by default. Binding hides it for every pin that is not a station.
            specificRestricition.setVisibility(View.VISIBLE);

            specificAvaiCircle = v.findViewById(R.id.specificAvaiCircle);

            directionButton = (ImageView)  v.findViewById(R.id.directionButton);

        }
    }
}
