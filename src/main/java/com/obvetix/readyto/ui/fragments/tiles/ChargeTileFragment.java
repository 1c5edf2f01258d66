/*
 * Dashboard tile that launches a separate app, identified by a fixed package name, or opens its
 * store page when that app cannot be started. onResume hides the tile's link text when the app is
 * installed and shows it otherwise, so the check runs again each time the fragment comes back to
 * the foreground. Scroll offsets arrive through ParallaxListener and move the background image
 * relative to the tile container. loadContent has nothing to fetch.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import com.obvetix.readyto.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.AnalyticsTracker;
import unnamed.PackageUtils;
import unnamed.BaseContentFragment;
import unnamed.ParallaxListener;

public class ChargeTileFragment extends BaseContentFragment implements ParallaxListener {

    public static final String TAG = ChargeTileFragment.class.getSimpleName();

    /**
     * Used both as the click source and as the reference for parallax position and height.
     */
    @BindView(R.id.chargeTileContainer)
    protected View chargeTileContainer;

    @BindView(R.id.chargeTileBackgroundImage)
    protected ImageView chargeTileBackgroundImage;

    @BindView(R.id.chargeTileLink)
    protected TextView chargeTileLink;


    public static Fragment newInstance() {
        ChargeTileFragment fragment = new ChargeTileFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_charge_tile;
    }

    @Override
    public final void loadContent() {
        // do nothing
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so installing or removing the app elsewhere updates the link
        // the next time this tile is shown.
        if (PackageUtils.isInstalled(chargeTileLink.getContext(), "com.ixtatia.smarteqcontrol.android")) {
            chargeTileLink.setVisibility(View.GONE);
        } else {
            chargeTileLink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onParallaxOffset(int recyclerViewHeight, int offset) {
        // The parent's Y, not the container's own, is used together with the container height as
        // input to computeParallax, whose result becomes the image's Y.
        float parentY = ((View) chargeTileContainer.getParent()).getY();
        float height = chargeTileContainer.getHeight();
        chargeTileBackgroundImage.setY(computeParallax(recyclerViewHeight, offset, parentY, height));
    }

    @OnClick(R.id.chargeTileContainer)
    protected void onChargeTileClicked(View view) {
        // A click is acted on only when canGoBack returns false; otherwise nothing happens.
        if (!canGoBack()) {
            dismissLoader();

            // The store opens when the app is missing, or when it is installed but launch returns
            // false. Short-circuit evaluation means launch is tried only when the app is
            // installed.
            if (!PackageUtils.isInstalled(view.getContext(), "com.ixtatia.smarteqcontrol.android") ||
                    !PackageUtils.launch(view.getContext(), "com.ixtatia.smarteqcontrol.android")) {
                PackageUtils.openStore(view.getContext(), "com.ixtatia.smarteqcontrol.android");
                // The analytics event is logged only on this store path, not when the app
                // launches.
                AnalyticsTracker.logScreen(getContext(), "dashboard.charge.opened");
            }
        }
    }
}
