/*
 * Connects FilterFragment's list field and its close and reset buttons to an inflated layout, and
 * undoes that wiring once when unbound.
 */
package com.ibm.cio.be.daimler.readyTo.auto.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  private View viewCloseBtn;

  private View viewFilterReset;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.filterList = Utils.findRequiredViewAsType(source, R.id.filterList, "field 'filterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeFragment'");
    viewCloseBtn = view;
    // The listener is debounced, so taps that arrive together trigger closeFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterReset, "method 'resetFilters'");
    viewFilterReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilters();
      }
    });
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterList = null;

    // Removing the click listeners drops the views' references to the fragment.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewFilterReset.setOnClickListener(null);
    viewFilterReset = null;
  }
}
