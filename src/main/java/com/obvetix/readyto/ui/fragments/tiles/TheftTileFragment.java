/*
 * Renders the "theftRecovery" dashboard tile, choosing its colours, text and visible sections from
 * whether the service is active and from the session status. loadContent reads SessionManager's
 * status and dashboard data for each layout. The stolen state shows a red highlighted tile with
 * the geofence radius, converted to the customer's distance unit. Normal states show a balance
 * warning, a geofence view or a "locate now" prompt. The loader overlay is driven separately by
 * the canStart permission, and taps are handed to the base class's clickView.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;

import java.util.Locale;

import unnamed.CommaFloatKt;
import unnamed.SessionManager;
import unnamed.ServicesResponse;
import unnamed.BaseContentFragment;
import unnamed.ParallaxListener;
import unnamed.LanguageUtils;
import androidx.core.content.ContextCompat;

public class TheftTileFragment extends BaseContentFragment implements ParallaxListener {
    public static final String TAG = TheftTileFragment.class.getSimpleName();

    @BindView(R.id.container_loader) protected View containerLoader;

    @BindView(R.id.theft_tile_container)
    protected View theftTileContainer;

    @BindView(R.id.theft_tile_background_image)
    protected ImageView theftTileBackgroundImage;

    @BindView(R.id.theft_tile_subtitle)
    protected TextView theftTileSubtitle;

    @BindView(R.id.theft_tile_cta)
    protected TextView theftTileCTA;
    @BindView(R.id.theft_tile_highlighted)
    protected TextView theftTileHighlighted;
    @BindView(R.id.theft_tile_regular)
    protected View theftTileRegular;
    @BindView(R.id.theft_tile_geofence)
    protected View theftTileGeofence;

    @BindView(R.id.theft_tile_icon)
    protected ImageView theftTileIcon;

    @BindView(R.id.theft_tile_location_icon) protected ImageView theftTileLocationIcon;

    @Override public void initialize(Context context, @Nullable Bundle savedInstanceState) {
        super.initialize(context, savedInstanceState);
        // The loader overlay covers the tile until the configuration grants canStart.
        SessionManager.getInstance(context).configLiveData.observe(this, permissions -> {
            if (permissions.canStart) {
                containerLoader.setVisibility(View.GONE);
            } else {
                containerLoader.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onParallaxOffset(int parallax, int maxParallax) {
        float viewHeight = theftTileContainer.getHeight();
        float parentTop = ((View) theftTileContainer.getParent()).getY();
        theftTileBackgroundImage.setY(computeParallax(parallax, maxParallax, parentTop, viewHeight));
    }

    /**
     * Each branch sets most visibility and colour properties itself. Status values not listed in
     * the switch change only the background image, so the rest of the tile keeps its previous
     * state.
     */
    @Override
    public void loadContent() {
        Context context = theftTileContainer.getContext();

        if (SessionManager.getInstance(context).hasActiveService("theftRecovery")) {
            theftTileBackgroundImage.setImageResource(R.drawable.wheres_my_car_colored);

            // The two stolen states share one red layout; CAR_UNASSIGNED and OK share the normal
            // blue layout.
            switch (SessionManager.getInstance(context).status) {
                case THEFT_RECOVERY_STARTED:
                case GEO_FENCE_LEFT:
                    theftTileLocationIcon.setVisibility(View.VISIBLE);

                    // radius starts as "-" for the case where the radius cannot be computed.
                    ServicesResponse data = SessionManager.getInstance(context).getDashboardData();
                    String radius = "-";
                    if (data != null) {
                        Customer.DistanceUnit metric = SessionManager.getInstance(getContext()).getCustomer().mileageUnit;

                        // The radius is divided by 1000; values above 1 get one decimal, others
                        // two. For example, 2500 gives "2.5" and 800 gives "0.80".
                        // Locale.getDefault() may format the decimal with a comma, which is why
                        // toFloatComma parses it below.
                        if (data.theftService.radius != null) {
                            float radiusMeters = (float) data.theftService.radius / 1000;
                            if (radiusMeters > 1) {
                                radius = String.format(Locale.getDefault(), "%.1f", radiusMeters);
                            } else {
                                radius = String.format(Locale.getDefault(), "%.2f", radiusMeters);
                            }
                        }

                        // The formatted string is parsed back, converted by the customer's mileage
                        // unit, and shown with one decimal in place of the "[Unit]" text, together
                        // with the unit label.
                        float value = Utils.convertDistance(metric, CommaFloatKt.toFloatComma(radius));
                        String unit = Utils.getDistanceUnit(SessionManager.getInstance(getContext()).getCustomer().mileageUnit);
                        theftTileSubtitle.setText(LanguageUtils.formatWithReplacement(theftTileSubtitle.getContext(), "[Unit]", unit, Utils.formatOneDecimal(value)));
                    } else {
                        // Without dashboard data the stolen subtitle is filled with the "-"
                        // placeholder.
                        theftTileSubtitle.setText(LanguageUtils.formatResource(theftTileSubtitle.getContext(), R.string.theft_tile_car_stolen_subtitle, radius));
                    }

                    theftTileCTA.setVisibility(View.GONE);

                    theftTileHighlighted.setVisibility(View.VISIBLE);
                    theftTileIcon.setAlpha(1f);

                    theftTileContainer.setBackgroundColor(ContextCompat.getColor(theftTileContainer.getContext(), R.color.primary_deep_red));
                    theftTileBackgroundImage.setVisibility(View.GONE);
                    theftTileRegular.setVisibility(View.VISIBLE);
                    theftTileGeofence.setVisibility(View.GONE);
                    break;

                case CAR_UNASSIGNED:
                case OK:
                    // A dashboard balance overrides the other normal layouts: greyed image,
                    // half-transparent icon and no CTA.
                    if (SessionManager.getInstance(context).hasDashboardBalance()) {
                        theftTileLocationIcon.setVisibility(View.GONE);
                        theftTileSubtitle.setText(R.string.theft_tile_subtitle_balance_negative);
                        theftTileBackgroundImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.secondary_grey));
                        theftTileCTA.setVisibility(View.GONE);
                        theftTileIcon.setAlpha(0.5f);
                        theftTileRegular.setVisibility(View.VISIBLE);
                        theftTileGeofence.setVisibility(View.GONE);
                    } else {
                        // An active theft service in the dashboard data swaps the regular section
                        // for the geofence section; otherwise the tile offers to locate the car.
                        ServicesResponse servicesResponse = SessionManager.getInstance(context).getDashboardData();
                        if (servicesResponse != null
                                && SessionManager.getInstance(context).hasActiveService("theftRecovery")
                                && servicesResponse.theftService.isActive()) {
                            theftTileCTA.setVisibility(View.GONE);
                            theftTileBackgroundImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.secondary_grey));
                            theftTileRegular.setVisibility(View.GONE);
                            theftTileGeofence.setVisibility(View.VISIBLE);
                        } else {
                            theftTileLocationIcon.setVisibility(View.VISIBLE);
                            theftTileSubtitle.setText(R.string.subtitle_wheres_my_car);
                            theftTileCTA.setText(R.string.theft_tile_cta_locate_now);
                            theftTileCTA.setVisibility(View.VISIBLE);
                            theftTileBackgroundImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorLight));
                            theftTileRegular.setVisibility(View.VISIBLE);
                            theftTileGeofence.setVisibility(View.GONE);
                        }

                        theftTileIcon.setAlpha(1f);
                    }

                    theftTileHighlighted.setVisibility(View.GONE);
                    theftTileContainer.setBackgroundColor(ContextCompat.getColor(theftTileContainer.getContext(), R.color.primary_blue));
                    theftTileBackgroundImage.setVisibility(View.VISIBLE);
                    break;

            }
        } else {
            // Upsell layout for customers without the service.
            theftTileBackgroundImage.setImageResource(R.drawable.wheres_my_car_default);
            theftTileBackgroundImage.setVisibility(View.VISIBLE);

            theftTileLocationIcon.setVisibility(View.GONE);
            theftTileSubtitle.setText(R.string.theft_tile_subtitle_upsale);
            theftTileCTA.setText(R.string.develop_button_title);
            theftTileCTA.setVisibility(View.VISIBLE);
            theftTileHighlighted.setVisibility(View.GONE);
            theftTileIcon.setAlpha(1f);
            theftTileGeofence.setVisibility(View.GONE);
            theftTileRegular.setVisibility(View.VISIBLE);
            theftTileContainer.setBackgroundColor(ContextCompat.getColor(theftTileContainer.getContext(), R.color.primary_blue));
        }
    }

    /**
     * Tap handling is left entirely to the base class's clickView.
     */
    @OnClick(R.id.theft_tile_container)
    void onTheftTileClicked(View view) {
        clickView(view);
    }

    public static Fragment newInstance() {
        TheftTileFragment fragment = new TheftTileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tile_theft;
    }
}
