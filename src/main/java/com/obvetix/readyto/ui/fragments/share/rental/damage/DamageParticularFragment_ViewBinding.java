/*
 * Binds the RecyclerView of a DamageParticularFragment by ID and clears it again in unbind. A
 * second unbind call throws, because the first one sets the target reference to null.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class DamageParticularFragment_ViewBinding implements Unbinder {
  private DamageParticularFragment target;

  public DamageParticularFragment_ViewBinding(DamageParticularFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DamageParticularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
