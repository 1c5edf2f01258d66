/*
 * Fills the fuel station rows of a RecyclerView from a list of FuelStation objects. Each row shows
 * the brand name, the street address with the distance, the price for the driver's main fuel type
 * with its last digit raised, whether the station is open now, and a direction button. The adapter
 * keeps its own copy of the stations, which setDataSet replaces. The location given through
 * setCurrentLocation becomes the start point when a row's direction button is tapped, and getItem
 * lets click handlers map a row position back to its station.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide views to RecyclerView with the fuel station entries.
 */
public class FuelStationArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for string resources, for colouring the status label and for launching the geo intent;
     * the application context below serves fonts and the dp-to-pixel conversion.
     */
    private final Activity mActivity;
    private ArrayList<FuelStation> mDataset;
    private final Context context;
    private LatLng currentLocation;

    public FuelStationArrayAdapter(Activity p_mActivity, int resource, List<FuelStation> objects) {
        super();
        this.mActivity = p_mActivity;
        this.context = p_mActivity.getApplicationContext();
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.mDataset=new ArrayList<>(objects);

    }

    /**
     * Replaces the copy but does not notify the RecyclerView, so the rows change only after a
     * notify call.
     */
    public void setDataSet(List<FuelStation> carDatasetList) {
        mDataset=new ArrayList<>(carDatasetList);
    }
    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one cell layout, which matches the single view type that
        // getItemViewType returns.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.park_pin_list_cell, parent, false);
        ViewHolder vh = new ViewHolder(v, context);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(mDataset.size()>=position){
            final ViewHolder holderCast = (ViewHolder) holder;

            holderCast.pinListName.setCompoundDrawables(null,null,null,null);
            // An empty brand name falls back to the literal text "Fuel station".
            holderCast.pinListName.setText(mDataset.get(position).getPropertiesValue().getBrandName().isEmpty() ? "Fuel station" : mDataset.get(position).getPropertiesValue().getBrandName());

            // Builds text of the form "street number • distance", with the distance printed as the
            // station properties return it.
            holderCast.specificDescriptionText.setText(mDataset.get(position).getPropertiesValue().getAddressValue().getStreet() + " " + mDataset.get(position).getPropertiesValue().getAddressValue().getStreetNumber() + " \u2022 " + mDataset.get(position).getPropertiesValue().getDistance());

            //fuel type in setting
            DriverProfile profile = DataStorage.DRIVER_PROFILE;
            // Falls back to "e5" when there is no driver profile, no fuel filter settings or no
            // main fuel type.
            String mMainFuelType = "e5";
            if (profile != null && profile.getFuelFilterSettings() != null && profile.getFuelFilterSettings().getMainFuelType() != null)
                mMainFuelType = profile.getFuelFilterSettings().getMainFuelType();
            String mCriteriaFuelPrice = String.valueOf(getPrice(mDataset.get(position), mMainFuelType));

            // getPrice returns 0 when no price matches, which gives "0" with length 1, so the
            // price label is cleared.
            if (mCriteriaFuelPrice.length() > 2) {

                // Puts a comma before the last three digits of the integer price and pads with "0"
                // when there are only three digits: 1589 becomes "1,589" and 589 becomes "0,589".
                String spannableString = (mCriteriaFuelPrice.length() > 3 ? mCriteriaFuelPrice.substring(0, 1) : "0") + "," + mCriteriaFuelPrice.substring(mCriteriaFuelPrice.length() - 3, mCriteriaFuelPrice.length() - 1) + mCriteriaFuelPrice.substring(mCriteriaFuelPrice.length() - 1);

                // Appends, after a space, the currency and unit of the same price entry in the
                // form "currency/unit".
                String priceStr = spannableString + " " + getValueOfPrice(mDataset.get(position), mMainFuelType);
                SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                SpannableStringBuilder spannable = new SpannableStringBuilder(priceStr);

                // the last digit of the price is shown smaller and raised
                String mLastLetter = spannableString.substring(spannableString.length() - 1);
                // The span covers the last occurrence of the final digit in priceStr: for "1,589
                // EUR/l", lastIndexOf("9") is 4, so the range 4 to 5 holds that digit, which gets
                // the 12dp size and the superscript.
                int positionSpace = priceStr.lastIndexOf(mLastLetter) + mLastLetter.length();
                spannable.setSpan(new AbsoluteSizeSpan(AppUtils.dpsToPixels(context, 12)),
                        priceStr.lastIndexOf(mLastLetter),
                        positionSpace, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(superscriptSpan, priceStr.lastIndexOf(mLastLetter), positionSpace, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holderCast.specificAvaiLabel.setText(spannable);
            } else {
                holderCast.specificAvaiLabel.setText("");
            }
            //Set closing opening hour + availability
            if (AppUtils.availableNow(mDataset.get(position).getPropertiesValue().getOpeningHourFuelsArray(), 0)) {

                // Takes the first five characters of the end time of the opening hour that applies
                // now, for example "22:00".
                String mClosing = AppUtils.getRelatedOpeningHour(mDataset.get(position).getPropertiesValue().getOpeningHourFuelsArray()).getTo().substring(0, 5);
                // An end time of "00:00" or "24:00" shows the nonstop text instead of a closing
                // hour.
                if (mClosing != null && mClosing.equalsIgnoreCase("00:00") || mClosing.equalsIgnoreCase("24:00")) {
                    holderCast.curravaiLabel.setText(mActivity.getString(R.string.fuel_openingInfo_nonstop));
                } else {
                    holderCast.curravaiLabel.setText(String.format(mActivity.getString(R.string.fuel_openingInfo_closingHour), mClosing));
                }
                AppUtils.colorGreenTillFirstEmptySpace(holderCast.curravaiLabel, mActivity);
            } else {
                // Shown whenever AppUtils.availableNow is false for the station's opening hours.
                holderCast.curravaiLabel.setText(mActivity.getString(R.string.fuel_closed));
                AppUtils.colorizeAndBold(mActivity.getString(R.string.fuel_closed), holderCast.curravaiLabel, mActivity, R.color.daimler_red);
            }
            // The listener reads currentLocation when the button is tapped, not when the row is
            // bound, so a location set after binding is still used; the destination is the
            // station's geometry latitude and longitude.
            holderCast.directionButton.setOnClickListener(view -> {
                MapUtilsAndConfigs.makeGeoIntent(mActivity, currentLocation, new LatLng(mDataset.get(position).getGeometryFuelValue().getLat(), mDataset.get(position).getGeometryFuelValue().getLng()));
            });

        }
    }

    /**
     * Returns the price value of the first entry whose fuel type matches the given one, ignoring
     * case. It returns 0 when the station, its properties or its price list is null, or when no
     * entry matches.
     */
    private long getPrice(FuelStation mFuel, String mCriteriaFuelType) {
        if (mFuel != null && mFuel.getPropertiesValue() != null && mFuel.getPropertiesValue().getFuelPricesArray() != null) {
            for (FuelPrice m : mFuel.getPropertiesValue().getFuelPricesArray()) {
                if (m.getFuelType().equalsIgnoreCase(mCriteriaFuelType))
                    return m.getPriceFuelValue().getValue();
            }
        }
        return 0;

    }

    /**
     * Runs the same search as getPrice and returns the match's currency and unit joined by "/", or
     * an empty string when nothing matches.
     */
    private String getValueOfPrice(FuelStation mFuel, String mCriteriaFuelType) {
        if (mFuel != null && mFuel.getPropertiesValue() != null && mFuel.getPropertiesValue().getFuelPricesArray() != null) {
            for (FuelPrice m : mFuel.getPropertiesValue().getFuelPricesArray()) {
                if (m.getFuelType().equalsIgnoreCase(mCriteriaFuelType)) {
                    return m.getPriceFuelValue().getCurrency() + "/" + m.getUnit();
                }
            }
        }
        return "";

    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Returns null for any position outside 0 to size minus 1 instead of throwing.
     */
    public FuelStation getItem(int position) {
        if (position < mDataset.size() && position >= 0)
            return mDataset.get(position);
        else return null;
    }

    // The view holder provides a reference to the views for each item
    // You provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView pinListName;
        public TextView specificDescriptionText;
        public TextView specificAvaiLabel;
        public TextView curravaiLabel;
        /**
         * Gets a new click listener on every bind, so a recycled row never opens directions to its
         * previous station.
         */
        public ImageView directionButton;

        /**
         * Loads the typefaces from the app assets each time a holder is created; the title uses
         * the bold font and the other labels use the regular one.
         */
        public ViewHolder(View v, Context context) {
            super(v);
            pinListName = (TextView) v.findViewById(R.id.specificTitleLabel);
            pinListName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextbold.otf"));
            specificDescriptionText = (TextView) v.findViewById(R.id.specificDescriptionText);
            specificDescriptionText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
            specificAvaiLabel = (TextView) v.findViewById(R.id.specificAvaiLabel);
            specificAvaiLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
            curravaiLabel = (TextView) v.findViewById(R.id.curravaiLabel);
            curravaiLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
            directionButton = (ImageView) v.findViewById(R.id.directionButton);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row comes from the one layout in
        // onCreateViewHolder.
        return 0;
    }
}
