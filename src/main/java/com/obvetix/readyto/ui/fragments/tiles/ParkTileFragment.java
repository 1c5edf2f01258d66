/*
 * Fills a parking tile in one of two modes chosen by hasFeature("readyToPark"). With the feature,
 * it shows up to two nearby spot distances from the session's cached dashboard data, each with an
 * availability icon; without it, it shows a call-to-action. A wide-layout flag passed in the
 * arguments decides whether the second distance and the subtitle in call-to-action mode are shown.
 * A loader overlay is shown or hidden by observing the session's config LiveData and its canStart
 * flag.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import com.obvetix.readyto.R;

import android.content.Context;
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
import androidx.lifecycle.Observer;
import unnamed.ParkSpot;
import unnamed.Permissions;
import unnamed.SessionManager;
import unnamed.ServicesResponse;

public class ParkTileFragment extends BaseContentFragment {
  public static final String TAG = ParkTileFragment.class.getSimpleName();
  @BindView(R.id.container_loader) protected View containerLoader;
  @BindView(R.id.park_tile_title) protected TextView parkTileTitle;
  @BindView(R.id.park_tile_subtitle) protected TextView parkTileSubtitle;
  @BindView(R.id.park_tile_cta) protected TextView parkTileCTA;
  @BindView(R.id.park_tile_distance1) protected TextView parkTileDistance1;
  @BindView(R.id.park_tile_distance2) protected TextView parkTileDistance2;
  @BindView(R.id.park_tile_distance_container) protected View parkTileDistanceContainer;

  /**
   * The flag is stored under "arg_is_wide" in the fragment arguments and read back by
   * isWideLayout(), so it survives fragment recreation.
   */
  public static Fragment newInstance(boolean isWideLayout) {
    ParkTileFragment fragment = new ParkTileFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("arg_is_wide", isWideLayout);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public final void initialize(Context context, Bundle savedInstanceState) {
    super.initialize(context, savedInstanceState);
    // In narrow layouts the second distance is hidden once here, though loadContent still writes
    // text to it.
    if (!isWideLayout()) {
      parkTileDistance2.setVisibility(View.GONE);
    }
    // The observation is tied to this fragment's lifecycle; each emitted value is cast to
    // Permissions, and the loader stays visible while canStart is false.
    SessionManager.getInstance(context).configLiveData.observe(this, new Observer() {
      @Override
      public final void onChanged(Object paramT) {
        Permissions permissions = (Permissions) paramT;
        if (permissions.canStart) {
          containerLoader.setVisibility(View.GONE);
        } else {
          containerLoader.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private boolean isWideLayout() {
    // Missing arguments or a missing key both give false.
    return getArguments() != null && getArguments().getBoolean("arg_is_wide");
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_park_tile;
  }

  @Override
  public final void loadContent() {
    if (hasFeature("readyToPark")) {
      parkTileTitle.setText(R.string.park_tile_title);
      parkTileSubtitle.setText(R.string.park_tile_subtitle);
      parkTileSubtitle.setVisibility(View.VISIBLE);
      parkTileCTA.setVisibility(View.GONE);
      parkTileDistanceContainer.setVisibility(View.VISIBLE);
      // The title's bottom margin is halved in this mode: a 24px dimension gives 12, and 25px
      // gives 12.5, truncated to 12.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parkTileTitle.getLayoutParams();
      layoutParams.setMargins(0, 0, 0, (int) (getResources().getDimensionPixelSize(R.dimen.tile_title_margin_bottom) / 2f));
      ServicesResponse dashboardData = SessionManager.getInstance(parkTileTitle.getContext()).getDashboardData();
      // Null data or an empty spot list leaves both distances as "-" with the high-availability
      // icon: this branch sets the first one, then falls through to the shared lines that set the
      // second.
      if (dashboardData == null || dashboardData.parkService.parkSpots.isEmpty()) {
        parkTileDistance1.setText("-");
        parkTileDistance1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_park_availability_high, 0, 0, 0);
      } else {
        ParkSpot parkSpot = dashboardData.parkService.parkSpots.get(0);
        parkTileDistance1.setText(formatDistance(parkSpot));
        parkTileDistance1.setCompoundDrawablesWithIntrinsicBounds(getDistanceIconRes(parkSpot), 0, 0, 0);
        // With two or more spots the first two are shown and the method returns early; with
        // exactly one, control reaches the lines below and the second slot shows "-".
        if (dashboardData.parkService.parkSpots.size() > 1) {
          parkSpot = dashboardData.parkService.parkSpots.get(1);
          parkTileDistance2.setText(formatDistance(parkSpot));
          parkTileDistance2.setCompoundDrawablesWithIntrinsicBounds(getDistanceIconRes(parkSpot), 0, 0, 0);
          return;
        }
      }
      parkTileDistance2.setText("-");
      parkTileDistance2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_park_availability_high, 0, 0, 0);
    } else {
      parkTileTitle.setText(R.string.park_tile_title_2);
      parkTileSubtitle.setText(R.string.park_tile_subtitle_2);
      parkTileCTA.setText(R.string.park_tile_cta);
      parkTileCTA.setVisibility(View.VISIBLE);
      parkTileDistanceContainer.setVisibility(View.GONE);
      // In call-to-action mode the subtitle shows only in wide layouts, and the title margin gets
      // the full dimension.
      parkTileSubtitle.setVisibility(isWideLayout() ? View.VISIBLE : View.GONE);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parkTileTitle.getLayoutParams();
      layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.tile_title_margin_bottom));
    }
  }

  private static int getDistanceIconRes(ParkSpot parkSpot) {
    // HIGH, and any value other than LOW or MEDIUM, maps to the high-availability icon.
    switch (parkSpot.availability) {
      case LOW:
        return R.drawable.ic_park_availability_low;
      case MEDIUM:
        return R.drawable.ic_park_availability_medium;
      default:
        return R.drawable.ic_park_availability_high;
    }
  }

  private String formatDistance(ParkSpot parkSpot) {
    // A null distance shows "-". For a customer whose mileage unit is MILES, the distance is cut
    // to whole meters with intValue() before conversion to yards; otherwise meters are printed
    // directly. "%.0f" rounds to a whole number, so 152.6 m prints as "153m", and the default
    // locale sets the digits.
    if (parkSpot.distance != null) {
      Customer.DistanceUnit unit = SessionManager.getInstance(getContext()).getCustomer().mileageUnit;
      if (Customer.DistanceUnit.MILES.equals(unit)) {
        return String.format(Locale.getDefault(), "%.0fyd", Utils.metersToYards(parkSpot.distance.intValue()));
      }
      return String.format(Locale.getDefault(), "%.0fm", parkSpot.distance);
    }
    return "-";
  }

  /**
   * A tap on the clickable area passes the view to selectView.
   */
  @OnClick(R.id.park_tile_clickable) void onParkTileClicked(View view) {
    selectView(view);
  }
}
