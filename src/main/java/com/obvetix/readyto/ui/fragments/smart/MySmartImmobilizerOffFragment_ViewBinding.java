/*
 * Connects the discard view of the immobilizer-off layout to the fragment's onDiscard and removes
 * that link on unbind. The constructor needs the inflated root view, and unbind may run only once
 * per binding.
 */
package com.obvetix.readyto.ui.fragments.smart;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySmartImmobilizerOffFragment_ViewBinding implements Unbinder {
  private MySmartImmobilizerOffFragment target;

  private View discardView;

  public MySmartImmobilizerOffFragment_ViewBinding(final MySmartImmobilizerOffFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no discard id; the text names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscard'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDiscard(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference back to the fragment.
    discardView.setOnClickListener(null);
    discardView = null;
  }
}
