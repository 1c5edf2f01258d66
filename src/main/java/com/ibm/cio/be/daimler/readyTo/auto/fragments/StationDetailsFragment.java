/*
 * Shows a details card for one selected AutoPinModel and forwards the card's directions and close
 * clicks to an optional SelectedStationListener. The pin can be stored with setSelectedStation
 * before the view exists, or with fillInfo afterwards, which also refreshes the views.
 * onCreateView inflates and binds the layout and picks the close icon for night mode.
 * onViewCreated then applies text styles and calls updateContent, which fills every field from the
 * pin's type, address, opening time, distance, price and availability. onDestroyView unbinds the
 * views and clears mContentView, so later refreshes do nothing until a new view is created.
 */
package com.ibm.cio.be.daimler.readyTo.auto.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.enums.PinType;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoPinModel;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

public class StationDetailsFragment extends Fragment {

    @BindView(R.id.autoPinHeader)
    TextView autoPinHeader;
    @BindView(R.id.autoPinDetail)
    TextView autoPinDetail;
    @BindView(R.id.autoPinPriceAndDistance)
    TextView autoPinPriceAndDistance;
    @BindView(R.id.subPrice)
    TextView subPrice;
    @BindView(R.id.unitAndDistance)
    TextView unitAndDistance;
    @BindView(R.id.autoPinavailabelTextView)
    TextView autoPinavailabelTextView;
    @BindView(R.id.autoPinAvailabelCircle)
    View autoPinAvailabelCircle;
    @BindView(R.id.pinDiff)
    ImageView pinDiff;
    @BindView(R.id.openingTimeText)
    TextView openingTimeText;
    @BindView(R.id.distanceText)
    TextView distanceText;
    @BindView(R.id.headerViewAuto)
    ConstraintLayout headerViewAuto;
    @BindView(R.id.autoPinClose)
    ImageView autoPinClose;

    /**
     * The pin shown on the card. It can be set before the view exists, is read in onCreateView and
     * updateContent, and is returned by getSelectedStation.
     */
    private AutoPinModel mNearbyStation;
    /**
     * May stay null; the click handlers then do nothing.
     */
    private SelectedStationListener mSelectedStationListener;
    /**
     * Non-null only between onCreateView and onDestroyView; updateContent and onViewCreated use it
     * as the sign that the bound view fields are usable.
     */
    private View mContentView;


    /**
     * Returned by ButterKnife.bind; unbinding clears every bound view field and detaches both
     * click listeners.
     */
    private Unbinder unbinder;


    public interface SelectedStationListener {
        void navigateTo(AutoPinModel pinModel);

        void closeDetailsCard(boolean isFinish);

        /**
         * Defaults to null, so implementers only need the two navigation callbacks.
         */
        default Context getContext() {
            return null;
        }
    }

    @OnClick(R.id.autoPinDirections)
    void navigate() {
        if (mSelectedStationListener != null) {
            mSelectedStationListener.navigateTo(mNearbyStation);
        }
    }

    @OnClick(R.id.autoPinClose)
    void close() {
        if (mSelectedStationListener != null) {
            mSelectedStationListener.closeDetailsCard(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(R.layout.auto_pin_card, container, false);

        // Must run before any view field is touched, since it is what assigns them.
        unbinder = ButterKnife.bind(this, mContentView);

        // The close icon is only switched when a pin was set before the view was built; otherwise
        // the layout's own icon stays.
        if (mNearbyStation != null) {
            // Masks the night bits out of uiMode, so only UI_MODE_NIGHT_YES selects the white
            // icon; "not night" and "undefined" both take the dark icon.
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES)
                autoPinClose.setImageResource(R.drawable.aa_closex_white);
            else
                autoPinClose.setImageResource(R.drawable.aa_closex);
            // Only stores the pin again; the views are filled later by updateContent in
            // onViewCreated.
            setSelectedStation(mNearbyStation);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mContentView != null) {
            // Text appearances are applied first, then updateContent sets the texts and spans.
            setViewStyles();
            updateContent();
        }
    }

    private void setViewStyles() {
        // The single-argument setTextAppearance requires API level 23 or higher.
        autoPinHeader.setTextAppearance(R.style.autoHeader);
        autoPinDetail.setTextAppearance(R.style.autoAppBody2);
        autoPinPriceAndDistance.setTextAppearance(R.style.autoAppBody2);
        subPrice.setTextAppearance(R.style.autoSubPrice);
        unitAndDistance.setTextAppearance(R.style.autoAppBody2);
        autoPinavailabelTextView.setTextAppearance(R.style.autoAppBody2);
        openingTimeText.setTextAppearance(R.style.autoAppBody2);
        distanceText.setTextAppearance(R.style.autoAppBody2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run once per onCreateView; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
        // Afterwards fillInfo still stores the pin but skips the view update.
        mContentView = null;
    }

    public void setSelectedStationListener(SelectedStationListener selectedStationListener) {
        mSelectedStationListener = selectedStationListener;
    }

    /**
     * Only stores the pin and does not touch the views; use fillInfo to refresh a card that is
     * already shown.
     */
    public void setSelectedStation(AutoPinModel pinModel) {
        mNearbyStation = pinModel;
    }


    private void updateContent() {
        // Both checks are needed: without a pin there is nothing to show, and without mContentView
        // the bound fields are null.
        if (mNearbyStation != null && mContentView != null) {
            Context ctx = mSelectedStationListener == null ? getContext() : mSelectedStationListener.getContext();
            autoPinDetail.setText(mNearbyStation.getAddress());

            final String toAnchorText = getString(R.string.general_directions);


            // The price and unit are only written when a sub price exists; otherwise those views
            // keep their earlier text.
            if (mNearbyStation.getSubPrice() != null) {
                subPrice.setText(mNearbyStation.getSubPrice());
                unitAndDistance.setText(mNearbyStation.getUnit());
            }


            // Non-park pins that have a fuel opening pair show its text part; every other pin uses
            // its opening-time string.
            if (!mNearbyStation.isPark() && mNearbyStation.getIsOpenFuel() != null)
                openingTimeText.setText(mNearbyStation.getIsOpenFuel().second);
            else {

                if (mNearbyStation.getType() == PinType.Ampido) {
                    // Keeps the text after the first dash, e.g. "08:00-20:00" gives index 5 and
                    // then "20:00"; with no dash the index is -1, so substring(0) keeps the whole
                    // string.
                    openingTimeText.setText(mNearbyStation.getOpeningTime().substring(TextUtils.indexOf(mNearbyStation.getOpeningTime(), "-") + 1));
                } else {
                    openingTimeText.setText(mNearbyStation.getOpeningTime());
                    // Called after setText so it recolours the text that was just set.
                    AppUtils.colorGreenTillFirstEmptySpace(openingTimeText, getContext());
                }

            }

            // For example, with anchor text "Directions" and distance "1.2 km", the text is
            // "Directions • 1.2 km": characters 0 to 10 become blue and bold, and 10 to the end
            // become black.
            SpannableString ss2 = new SpannableString(toAnchorText + " • " + mNearbyStation.getDistance());
            ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daimler_dark_blue)), 0, toAnchorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, toAnchorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.auto_daimler_text_black)), toAnchorText.length(), ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            distanceText.setText(ss2);

            // Each case sets the header text and illustration; Fuel returns early, so it skips
            // availability, price formatting, the header background and the Tico text below.
            switch (mNearbyStation.getType()) {
                case Ampido:
                    if (mNearbyStation.getName() != null && !mNearbyStation.getName().isEmpty())
                        autoPinHeader.setText(mNearbyStation.getName());
                    else
                        autoPinHeader.setText(getString(R.string.park_details_header_reservable));
                    pinDiff.setImageResource(R.drawable.aa_car_illustration_ampido);
                    break;
                case Park:
                    if (mNearbyStation.getName() != null && !mNearbyStation.getName().isEmpty())
                        autoPinHeader.setText(mNearbyStation.getName());
                    else
                        autoPinHeader.setText(getString(R.string.park_details_header_off_street));
                    pinDiff.setImageResource(R.drawable.aa_car_illustration_parkhouse);
                    break;
                case Street:
                    autoPinHeader.setText(getString(R.string.park_details_header_on_street));
                    pinDiff.setImageResource(R.drawable.aa_car_illustration_street);
                    break;
                case Smart:
                    pinDiff.setImageResource(R.drawable.aa_car_illustration_tico);
                    if (mNearbyStation.getName() != null && !mNearbyStation.getName().isEmpty())
                        autoPinHeader.setText(mNearbyStation.getName());
                    else
                        autoPinHeader.setText(getString(R.string.park_details_header_tico));
                    break;
                case Tico:
                    pinDiff.setImageResource(R.drawable.aa_car_illustration_smart_events);
                    if (mNearbyStation.getName() != null && !mNearbyStation.getName().isEmpty())
                        autoPinHeader.setText(mNearbyStation.getName());
                    else
                        autoPinHeader.setText(getString(R.string.park_details_header_off_street));
                    break;
                case Fuel:
                    // For fuel the name is used as is, with no fallback text.
                    autoPinHeader.setText(mNearbyStation.getName());
                    pinDiff.setImageResource(R.drawable.aa_car_illustration_fuel);
                    autoPinAvailabelCircle.setVisibility(View.GONE);
                    autoPinavailabelTextView.setVisibility(View.GONE);
                    // Overrides the opening time chosen above with the fuel pair's text.
                    openingTimeText.setText(mNearbyStation.getIsOpenFuel().second);
                    autoPinPriceAndDistance.setText(mNearbyStation.getPrice());
                    return;
            }
            // Runs for every non-fuel type and makes the availability label visible again, since
            // an earlier fuel pin may have hidden it.
            setAutoPinAvailabelCircle(mNearbyStation.getAvailability());


            // The price is only shown when the availability circle is visible, so a NONE
            // availability (circle GONE) shows no price; otherwise the price is prefixed with a
            // bullet, e.g. " • 2.50".
            if (autoPinAvailabelCircle.getVisibility() != View.GONE &&
                    mNearbyStation.getPrice() != null && !mNearbyStation.getPrice().isEmpty())
                autoPinPriceAndDistance.setText(" • " + mNearbyStation.getPrice());
            headerViewAuto.setBackgroundResource(R.drawable.aa_card_header_background);

            // Replaces the availability text written by setAutoPinAvailabelCircle.
            if (mNearbyStation.getType() == PinType.Tico) {
                autoPinavailabelTextView.setText(mNearbyStation.getQuisqueAvailability());
            }
        }
    }


    private void setFuelOpeningHours(Pair<MapUtilsAndConfigs.isOpen, String> value) {
        // If the pair or either of its parts is null, the circle is hidden, the label is emptied
        // and the circle background is removed.
        if (value == null || value.first == null || value.second == null) {
            autoPinAvailabelCircle.setVisibility(View.GONE);
            autoPinavailabelTextView.setTextSize(Commun.pxToSp(getContext(), 18));
            autoPinavailabelTextView.setText("");
            autoPinAvailabelCircle.setBackgroundResource(0);
            return;
        }
        // Same text size as the null branch, so the label looks the same either way.
        autoPinavailabelTextView.setTextSize(Commun.pxToSp(getContext(), 18));
        autoPinavailabelTextView.setText(value.second);
        switch (value.first) {
            case open24:
                autoPinAvailabelCircle.setBackgroundResource(R.drawable.park_specifict_circle_green_shape);
            case open:
                autoPinAvailabelCircle.setBackgroundResource(R.drawable.park_specifict_circle_green_shape);
                break;
            case closed:
                autoPinAvailabelCircle.setBackgroundResource(R.drawable.park_specifict_circle_red_shape);
                break;
        }


    }

    /**
     * Sets visibility on every call, because a previous fuel pin may have left both views GONE.
     */
    private void setAutoPinAvailabelCircle(PinModel.AvailibilityPark availibilityPark) {
        autoPinavailabelTextView.setVisibility(View.VISIBLE);
        // The circle is only made visible when the fragment has a context.
        if (getContext() != null)
            autoPinAvailabelCircle.setVisibility(View.VISIBLE);
        switch (availibilityPark) {
            case HIGH:
                autoPinAvailabelCircle.setBackgroundResource(R.drawable.park_specifict_circle_green_shape);
                autoPinavailabelTextView.setText(getString(R.string.park_availabilityGood));
                break;
            case MEDIUM:
                autoPinAvailabelCircle.setBackgroundResource(R.drawable.park_specifict_circle_yellow_shape);
                autoPinavailabelTextView.setText(getString(R.string.park_availabilityMedium));
                break;
            case LOW:
                autoPinAvailabelCircle.setBackgroundResource(R.drawable.park_specifict_circle_red_shape);
                autoPinavailabelTextView.setText(getString(R.string.park_availabilityLow));
                break;
            // No availability level: the circle is hidden and the label shows the "open" string in
            // green.
            case NONE:
                autoPinAvailabelCircle.setVisibility(View.GONE);
                String txt = getString(R.string.auto_open);
                SpannableString ss1 = new SpannableString(txt);
                ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daimler_green)), 0, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This span runs from txt.length() to ss1.length(), which is the same position, so
                // it covers no characters.
                ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.auto_daimler_text_black)), txt.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                autoPinavailabelTextView.setText(ss1);
                // Resource id 0 removes the background.
                autoPinAvailabelCircle.setBackgroundResource(0);
                break;
        }
    }

    /**
     * Stores the pin and refreshes the views at once; if no view exists yet, the refresh waits
     * until onViewCreated.
     */
    public void fillInfo(AutoPinModel selectedPinModel) {
        mNearbyStation = selectedPinModel;
        updateContent();
    }

    public AutoPinModel getSelectedStation() {
        return mNearbyStation;
    }
}
