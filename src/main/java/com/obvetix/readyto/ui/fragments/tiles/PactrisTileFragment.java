/*
 * Shows a tile that, when tapped, launches an external app if it is installed or opens its store
 * page otherwise, and shifts its background image as the screen scrolls. onResume picks the link
 * text by whether that app is installed, so coming back from the store refreshes it.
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
import unnamed.BaseContentFragment;
import unnamed.PackageUtils;
import unnamed.ParallaxListener;

public class PactrisTileFragment extends BaseContentFragment implements ParallaxListener {
  public static final String TAG = PactrisTileFragment.class.getSimpleName();
  @BindView(R.id.pactris_tile_container) protected View pactrisTileContainer;
  @BindView(R.id.pactris_tile_background_image) protected ImageView pactrisTileBackgroundImage;
  @BindView(R.id.pactris_tile_link) protected TextView pactrisTileLink;

  public static Fragment newInstance() {
    PactrisTileFragment fragment = new PactrisTileFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public final void loadContent() {
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_pactris_tile;
  }

  @OnClick(R.id.pactris_tile_container) protected void onPactrisTileClicked(View view) {
    // The tap does anything only when canGoBack() returns false.
    if (!canGoBack()) {
      dismissLoader();
      // The && short-circuits, so launch runs only for an installed package; a successful launch
      // returns before the store fallback and the analytics event, so the event is logged only on
      // the store path.
      if (PackageUtils.isInstalled(view.getContext(), "com.ixtatia.pactris.android") && PackageUtils.launch(view.getContext(), "com.ixtatia.pactris.android")) {
        return;
      }
      PackageUtils.openStore(view.getContext(), "com.ixtatia.pactris.android");
      AnalyticsTracker.logScreen(getContext(), "dashboard.pactris.opened");
    }
  }

  @Override
  public final void onParallaxOffset(int newScrollOffset, int oldScrollOffset) {
    // Despite its name, parentHeight holds the parent view's Y position, not its height; it and
    // the container height go to computeParallax, whose result becomes the background image's Y.
    float parentHeight = ((View) pactrisTileContainer.getParent()).getY();
    float contentHeight = pactrisTileContainer.getHeight();
    float parallax = computeParallax(newScrollOffset, oldScrollOffset, parentHeight, contentHeight);
    pactrisTileBackgroundImage.setY(parallax);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on every resume, so installing the app from the store and coming back switches the
    // link to the first string.
    if (PackageUtils.isInstalled(pactrisTileLink.getContext(), "com.ixtatia.pactris.android")) {
      pactrisTileLink.setText(R.string.pactris_tile_link);
    } else {
      pactrisTileLink.setText(R.string.pactris_tile_link_2);
    }
  }
}
