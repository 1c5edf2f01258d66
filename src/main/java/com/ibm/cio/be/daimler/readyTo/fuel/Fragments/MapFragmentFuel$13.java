/*
 * Animation listener for the owning fragment's map scale view: when the animation starts, it turns
 * on the view's right-to-left expansion and makes it visible, so the scale bar is on screen while
 * it animates in.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.view.View;
import android.view.animation.Animation;

class MapFragmentFuel$13 implements Animation.AnimationListener {
    final MapFragmentFuel this$0;
    
    MapFragmentFuel$13(MapFragmentFuel fuel) {
        super();
        this.this$0 = fuel;
    }
    
    public void onAnimationEnd(android.view.animation.Animation animation) {
    }
    
    public void onAnimationRepeat(android.view.animation.Animation animation) {
    }
    
    public void onAnimationStart(android.view.animation.Animation animation) {
        this.this$0.scaleView.setExpandRtlEnabled(true);
        this.this$0.scaleView.setVisibility(View.VISIBLE);
    }
}
