/*
 * Animation listener that makes the map fragment's scale view visible as soon as the animation
 * starts.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.view.View;
import android.view.animation.Animation;

class ScaleViewShowListener implements Animation.AnimationListener {
    final MapFragment mapFragment;

    ScaleViewShowListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility is set at the start so the animation plays on a visible view; the RTL expand
        // flag is set first, on every show.
        mapFragment.scaleView.setExpandRtlEnabled(true);
        mapFragment.scaleView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
