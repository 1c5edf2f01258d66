/*
 * Binds FifthStep's card view and routes clicks on it to cardViewClicked through a debouncing
 * listener. unbind clears the field, removes the listener and drops both references, and a second
 * call throws.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign;

import android.view.View;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FifthStep_ViewBinding implements Unbinder {
  private FifthStep target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field is cleared.
   */
  private View cardViewClickedView;

  public FifthStep_ViewBinding(final FifthStep target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.cardViewClicked, "field 'cardViewClicked' and method 'cardViewClicked'");
    target.cardViewClicked = view;
    cardViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FifthStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewClicked = null;

    cardViewClickedView.setOnClickListener(null);
    cardViewClickedView = null;
  }
}
