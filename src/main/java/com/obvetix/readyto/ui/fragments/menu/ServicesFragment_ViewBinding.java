/*
 * Puts the layout's RecyclerView with id rvServices into the servicesRV field of ServicesFragment,
 * and sets it back to null on unbind. A missing or wrongly typed view fails while this object is
 * constructed.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    target.servicesRV = Utils.findRequiredViewAsType(source, R.id.rvServices, "field 'servicesRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // Setting target to null on the first unbind makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesRV = null;
  }
}
