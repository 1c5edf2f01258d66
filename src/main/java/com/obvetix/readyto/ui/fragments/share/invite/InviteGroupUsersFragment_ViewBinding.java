/*
 * Binds the users list field and a debounced cancel click handler onto an
 * InviteGroupUsersFragment, and clears both again on unbind.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteGroupUsersFragment_ViewBinding implements Unbinder {
  private InviteGroupUsersFragment target;

  private View cancelView;

  public InviteGroupUsersFragment_ViewBinding(final InviteGroupUsersFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.users_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    // The debouncing listener forwards clicks to the fragment's cancel method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteGroupUsersFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the handler that still refers to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
