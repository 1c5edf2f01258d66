/*
 * Dashboard tile that opens a fixed community sign-in web page when tapped and logs an analytics
 * screen event. It has no content to load. Its background image follows scroll offsets delivered
 * through ParallaxListener, placed by computeParallax from the container's layout position.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import com.obvetix.readyto.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;

import unnamed.AnalyticsTracker;
import unnamed.BaseContentFragment;
import unnamed.ParallaxListener;

public class CommunityTileFragment extends BaseContentFragment implements ParallaxListener {

    public static final String TAG = CommunityTileFragment.class.getSimpleName();

    @BindView(R.id.communityTileContainer)
    protected View communityTileContainer;

    @BindView(R.id.communityTileBackgroundImage)
    protected ImageView communityTileBackgroundImage;


    /**
     * The return type is the plain Fragment, so callers need a cast to reach tile-specific
     * members.
     */
    public static Fragment newInstance() {
        CommunityTileFragment fragment = new CommunityTileFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_community_tile;
    }

    @Override
    public final void loadContent() {
        // do nothing
    }

    @Override
    public final void onParallaxOffset(int recyclerViewHeight, int offset) {
        // The Y of the container's parent, not the container's own Y, is used with the container
        // height as input to computeParallax.
        float parentY = ((View) communityTileContainer.getParent()).getY();
        float height = communityTileContainer.getHeight();
        communityTileBackgroundImage.setY(computeParallax(recyclerViewHeight, offset, parentY, height));
    }

    @OnClick(R.id.communityTileContainer)
    protected void onCommunityTileClicked(View view) {
        // A click is ignored while canGoBack returns true; otherwise the loader is dismissed
        // before the page opens.
        if (!canGoBack()) {
            dismissLoader();
            Utils.openUrl(view.getContext(),
                    "https://www.vehicle-portal.example/community/signin.html");
            // Logged after openUrl returns, on every accepted click.
            AnalyticsTracker.logScreen(getContext(), "dashboard.community.opened");
        }
    }
}
