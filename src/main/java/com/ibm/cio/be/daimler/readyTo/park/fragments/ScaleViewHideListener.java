/*
 * Animation listener that hides the map fragment's scale view only once the animation ends.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.view.View;
import android.view.animation.Animation;

class ScaleViewHideListener implements Animation.AnimationListener {
    final MapFragment mapFragment;

    ScaleViewHideListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding at the end rather than at the start keeps the view visible while it animates out.
        mapFragment.scaleView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
