/*
 * Connects InvitePickUserFragment to its inflated layout: the constructor finds the recycler view,
 * email input and title by id and stores them in the fragment's fields. It also attaches click
 * handlers to three views, which forward to onPickUser, ownerInviteUsers and cancel. unbind undoes
 * all of this and may run only once per binding.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitePickUserFragment_ViewBinding implements Unbinder {
  private InvitePickUserFragment target;

  private View inviteUsersView;

  private View pickUserView;

  private View cancelView;

  public InvitePickUserFragment_ViewBinding(final InvitePickUserFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.et_customer_email, "field 'editTextEmail'", CustomTextInputEditText.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'groupTitle'", CustomTextView.class);
    // The three clickable views are kept in fields only so that unbind can later detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onPickUser'");
    pickUserView = view;
    // ButterKnife's debouncing listener ignores further taps until the current click has been
    // handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onPickUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_invite, "method 'ownerInviteUsers'");
    inviteUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.ownerInviteUsers(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.cancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvitePickUserFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editTextEmail = null;
    target.groupTitle = null;

    pickUserView.setOnClickListener(null);
    pickUserView = null;
    inviteUsersView.setOnClickListener(null);
    inviteUsersView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
