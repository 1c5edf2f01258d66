/*
 * Butter Knife binding: the constructor finds lottie_view in the inflated view and assigns it,
 * failing if it is absent. unbind clears the reference and throws if called a second time.
 */
package com.obvetix.readyto.ui.fragments.intro;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.obvetix.readyto.R;


public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieView = null;
  }
}
