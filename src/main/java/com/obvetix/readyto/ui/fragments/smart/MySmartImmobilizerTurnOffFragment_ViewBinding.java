/*
 * Wires the deactivate and discard views of the turn-off layout to onDeactivate and onDiscard. One
 * local view variable is reused for both lookups. Each result is also kept in its own field, so
 * unbind can remove both listeners.
 */
package com.obvetix.readyto.ui.fragments.smart;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySmartImmobilizerTurnOffFragment_ViewBinding implements Unbinder {
  private MySmartImmobilizerTurnOffFragment target;

  private View deactivateView;

  private View discardView;

  public MySmartImmobilizerTurnOffFragment_ViewBinding(
      final MySmartImmobilizerTurnOffFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.deactivate, "method 'onDeactivate'");
    deactivateView = view;
    // The debouncing listener ignores taps that arrive before the previous click has finished, so
    // one confirmation calls onDeactivate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeactivate(clickedView);
      }
    });
    // The local is overwritten here, which is safe because deactivateView already holds the first
    // view.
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
    // Fails on a second call, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Both listeners are removed, so neither view can still call into the fragment.
    deactivateView.setOnClickListener(null);
    deactivateView = null;
    discardView.setOnClickListener(null);
    discardView = null;
  }
}
