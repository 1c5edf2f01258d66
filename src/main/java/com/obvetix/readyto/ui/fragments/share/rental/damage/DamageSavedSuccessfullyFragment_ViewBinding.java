/*
 * Attaches a debounced click listener to the back button that calls backToOverview with the
 * clicked view. The view is kept so unbind can remove the listener again.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DamageSavedSuccessfullyFragment_ViewBinding implements Unbinder {
  private DamageSavedSuccessfullyFragment target;

  private View viewButtonBack;

  public DamageSavedSuccessfullyFragment_ViewBinding(final DamageSavedSuccessfullyFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'backToOverview'");
    viewButtonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.backToOverview(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field itself is tested and cleared, so a second call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
  }
}
