/*
 * Dashboard tile for fuel stations. loadContent picks between an inactive look with a CTA and an
 * active look that shows the distance to the first listed station. That distance comes from the
 * dashboard data cached in SessionManager, not from a new request. The title's bottom margin is
 * set in both branches: the full tile_title_margin_bottom dimension when inactive and half of it,
 * truncated to int, when active.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import com.obvetix.readyto.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;

import java.util.Locale;

import unnamed.BaseContentFragment;
import unnamed.ServicesResponse;
import unnamed.SessionManager;

public class FuelTileFragment extends BaseContentFragment {

    public static final String TAG = FuelTileFragment.class.getSimpleName();

    @BindView(R.id.fuelTileTitle)
    protected TextView fuelTileTitle;

    @BindView(R.id.fuelTileSubtitle)
    protected TextView fuelTileSubtitle;

    @BindView(R.id.fuelTileDistance)
    protected TextView fuelTileDistance;

    @BindView(R.id.fuelTileCTA)
    protected TextView fuelTileCTA;

    /**
     * Hidden in both branches of loadContent.
     */
    @BindView(R.id.containerLoader)
    protected View containerLoader;


    public static Fragment newInstance() {
        FuelTileFragment fragment = new FuelTileFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_fuel_tile;
    }

    @Override
    public final void loadContent() {
        // Without the fuel feature, the subtitle and distance are hidden and the CTA label is
        // shown.
        if (!hasFeature("fuel")) {
            containerLoader.setVisibility(View.GONE);
            fuelTileTitle.setText(R.string.fuel_tile_title_2);
            fuelTileSubtitle.setVisibility(View.GONE);
            fuelTileCTA.setText(R.string.fuel_tile_cta);
            fuelTileCTA.setVisibility(View.VISIBLE);
            fuelTileDistance.setVisibility(View.GONE);

            ((LinearLayout.LayoutParams) fuelTileTitle.getLayoutParams()).setMargins(
                    0,
                    0,
                    0,
                    getResources().getDimensionPixelSize(R.dimen.tile_title_margin_bottom));
        } else {
            // The active branch shows the subtitle and distance and hides the CTA.
            containerLoader.setVisibility(View.GONE);
            fuelTileTitle.setText(R.string.fuel_tile_title);
            fuelTileSubtitle.setText(R.string.fuel_tile_subtitle);
            fuelTileSubtitle.setVisibility(View.VISIBLE);
            fuelTileCTA.setVisibility(View.GONE);
            fuelTileDistance.setVisibility(View.VISIBLE);

            ((LinearLayout.LayoutParams) fuelTileTitle.getLayoutParams()).setMargins(
                    0,
                    0,
                    0,
                    (int) (getResources().getDimensionPixelSize(R.dimen.tile_title_margin_bottom) / 2.0f));

            // Stays "-" when there is no dashboard data, no station, or no distance on the first
            // station.
            String distance = "-";
            ServicesResponse response = SessionManager.getInstance(fuelTileTitle.getContext()).getDashboardData();

            // Only index 0 is read, so the list's order decides which station's distance is shown.
            if (response != null && !response.fuelService.fuelStations.isEmpty()
                    && response.fuelService.fuelStations.get(0).distance != null) {
                // The unit follows the customer's mileage setting: MILES gives yards, and any
                // other value keeps meters.
                if (Customer.DistanceUnit.MILES.equals(SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
                    // intValue truncates the distance before metersToYards is called, and %.0f
                    // prints the result with no decimals; for example, 123.7 is passed in as 123.
                    distance = String.format(Locale.getDefault(), "%.0fyd",
                            Utils.metersToYards(response.fuelService.fuelStations.get(0).distance.intValue()));
                } else {
                    // Meters are formatted from the unconverted value, so 123.7 prints as "124m"
                    // under %.0f half-up rounding, while the yard branch drops the fraction first.
                    distance = String.format(Locale.getDefault(), "%.0fm", response.fuelService.fuelStations.get(0).distance);
                }
            }

            this.fuelTileDistance.setText(distance);
        }
    }

    @OnClick(R.id.fuelTileContainer)
    protected void onFuelTileClicked(View view) {
        // Passes the clicked container to showView; unlike the other tiles, there is no canGoBack
        // check here.
        showView(view);
    }
}
