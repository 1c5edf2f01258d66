/*
 * Connects InviteUserDetailsFragment to its inflated layout: the constructor looks up nine views
 * by id and stores them in the fragment's fields. It attaches click handlers to the update and
 * remove buttons that call updateUser and deleteUser. unbind clears those fields and listeners and
 * may run only once; a second call throws.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteUserDetailsFragment_ViewBinding implements Unbinder {
  private InviteUserDetailsFragment target;

  private View updateUserView;

  private View deleteUserView;

  public InviteUserDetailsFragment_ViewBinding(final InviteUserDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has a
    // different type.
    target.userInitials = Utils.findRequiredViewAsType(source, R.id.textview_user_initials, "field 'userInitials'", CustomTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'userName'", CustomTextView.class);
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.textview_user_status, "field 'userStatus'", CustomTextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.textview_user_email, "field 'userEmail'", CustomTextView.class);
    target.userPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textview_user_phone_number, "field 'userPhoneNumber'", CustomTextView.class);
    target.userLanguage = Utils.findRequiredViewAsType(source, R.id.textview_user_language, "field 'userLanguage'", CustomTextView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'groupTitle'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // button_update is both a field and a click target, so it is found once as a plain View and
    // then cast to CustomButton for the field. The plain view is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.button_update, "field 'updateUser' and method 'updateUser'");
    target.updateUser = Utils.castView(view, R.id.button_update, "field 'updateUser'", CustomButton.class);
    updateUserView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so
    // updateUser does not open two dialogs from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.updateUser(v);
      }
    });
    // button_remove has no field in the fragment; only its listener is attached, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_remove, "method 'deleteUser'");
    deleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.deleteUser(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteUserDetailsFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of
    // dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInitials = null;
    target.userName = null;
    target.userStatus = null;
    target.userEmail = null;
    target.userPhoneNumber = null;
    target.userLanguage = null;
    target.groupTitle = null;
    target.recyclerView = null;
    target.updateUser = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, which keep
    // a reference to the fragment.
    updateUserView.setOnClickListener(null);
    updateUserView = null;
    deleteUserView.setOnClickListener(null);
    deleteUserView = null;
  }
}
