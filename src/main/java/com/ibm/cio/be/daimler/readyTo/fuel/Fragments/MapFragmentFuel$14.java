/*
 * Animation listener that hides the owning fragment's map scale view once the animation ends; it
 * is the counterpart of the listener that shows the view when an animation starts.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.view.View;
import android.view.animation.Animation;

class MapFragmentFuel$14 implements Animation.AnimationListener {
    final MapFragmentFuel this$0;
    
    MapFragmentFuel$14(MapFragmentFuel fuel) {
        super();
        this.this$0 = fuel;
    }
    
    public void onAnimationEnd(android.view.animation.Animation animation) {
        // GONE rather than INVISIBLE, so the hidden scale view also stops taking layout space.
        this.this$0.scaleView.setVisibility(View.GONE);
    }
    
    public void onAnimationRepeat(android.view.animation.Animation animation) {
    }
    
    public void onAnimationStart(android.view.animation.Animation animation) {
    }
}
