/*
 * Binds the users list field onto an InviteGroupsFragment and clears it on unbind.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class InviteGroupsFragment_ViewBinding implements Unbinder {
  private InviteGroupsFragment target;

  public InviteGroupsFragment_ViewBinding(InviteGroupsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.users_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteGroupsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
