/*
 * Binds the id and text views of a DamageParticularAdapter.ItemViewHolder by resource id and fails
 * if either view is missing from the item layout; unbind nulls both fields so the holder stops
 * referencing the views.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.Utils;

public class DamageParticularAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DamageParticularAdapter.ItemViewHolder target;

  public DamageParticularAdapter$ItemViewHolder_ViewBinding(DamageParticularAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.idTV = Utils.findRequiredViewAsType(source, R.id.singleDamageItemIdTV, "field 'idTV'", CustomTextView.class);
    target.textTV = Utils.findRequiredViewAsType(source, R.id.singleDamageItemTextTV, "field 'textTV'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DamageParticularAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTV = null;
    target.textTV = null;
  }
}
