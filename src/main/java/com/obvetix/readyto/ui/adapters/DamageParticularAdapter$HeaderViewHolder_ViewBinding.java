/*
 * Connects a DamageParticularAdapter.HeaderViewHolder to its inflated header layout. The
 * constructor looks up the title and empty-state text views by resource id and sends clicks on the
 * new-damage view to the holder's openNewDamageFragment. unbind clears those references and the
 * click listener again.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DamageParticularAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DamageParticularAdapter.HeaderViewHolder target;

  /**
   * Kept so that unbind can detach the click listener installed in the constructor.
   */
  private View openNewDamageView;

  public DamageParticularAdapter$HeaderViewHolder_ViewBinding(final DamageParticularAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.listTitleTV = Utils.findRequiredViewAsType(source, R.id.listTitleTV, "field 'listTitleTV'", CustomTextView.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.openNewDamageFragmentTV, "method 'openNewDamageFragment'");
    openNewDamageView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of clicks reaches
    // openNewDamageFragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNewDamageFragment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DamageParticularAdapter.HeaderViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTitleTV = null;
    target.emptyTV = null;

    openNewDamageView.setOnClickListener(null);
    openNewDamageView = null;
  }
}
