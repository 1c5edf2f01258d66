/*
 * Connects the views of the owner home layout to OwnerHomeFragment's fields and disconnects them
 * again. The constructor looks up eleven views inside the inflated view and writes each one
 * straight into a field of the fragment. unbind must then be called exactly once to null those
 * fields, so the fragment no longer holds the view tree.
 */
package com.obvetix.readyto.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ixrerex.dv.R;

import butterknife.internal.Utils;

/**
 * Allows data binding on {@link OwnerHomeFragment} class.
 */
@SuppressWarnings("unused")
public class OwnerHomeFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled. It becomes null in unbind, which is how a second unbind is
     * detected.
     */
    private OwnerHomeFragment target;

    public OwnerHomeFragment_ViewBinding(OwnerHomeFragment target, View view) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent. The typed lookups
        // also throw when the view has a different class. A layout change therefore fails at bind
        // time rather than on first use.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The tiles are kept as plain View, so no cast is made for them.
        target.notificationTile = Utils.findRequiredView(view, R.id.tile_notification, "field 'notificationTile'");
        target.communityTile = Utils.findRequiredView(view, R.id.tile_community, "field 'communityTile'");
        // chargeTile is read from the R.id.tile_support view.
        target.chargeTile = Utils.findRequiredView(view, R.id.tile_support, "field 'chargeTile'");
        target.dropTile = Utils.findRequiredView(view, R.id.tile_drop_off, "field 'dropTile'");
        target.shareTile = Utils.findRequiredView(view, R.id.tile_share, "field 'shareTile'");
        target.parkTile = Utils.findRequiredView(view, R.id.tile_park, "field 'parkTile'");
        target.theftTile = Utils.findRequiredView(view, R.id.tile_theft, "field 'theftTile'");
        target.fuelTile = Utils.findRequiredView(view, R.id.tile_fuel, "field 'fuelTile'");
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.linearLayout = Utils.findRequiredViewAsType(view, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OwnerHomeFragment target = this.target;
        // A second call lands here because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets the view hierarchy be collected while the fragment object lives
        // on.
        target.swipeRefreshLayout = null;
        target.notificationTile = null;
        target.communityTile = null;
        target.chargeTile = null;
        target.dropTile = null;
        target.shareTile = null;
        target.parkTile = null;
        target.theftTile = null;
        target.fuelTile = null;
        target.scrollView = null;
        target.linearLayout = null;
    }
}
