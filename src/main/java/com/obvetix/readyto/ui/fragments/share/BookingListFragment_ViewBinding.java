/*
 * Binds the booking list screen's tab bar, its two recycler views and the two owner buttons to a
 * BookingListFragment, and routes each button's clicks to a fragment method. unbind() undoes this:
 * it nulls the fields and removes both click listeners.
 */
package com.obvetix.readyto.ui.fragments.share;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookingListFragment_ViewBinding implements Unbinder {
  private BookingListFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind() can remove their
   * listeners after the fragment's fields are nulled.
   */
  private View ownerGroupsView;

  private View ownerInviteUsersView;

  public BookingListFragment_ViewBinding(final BookingListFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_bookings_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.myBookingsRV = Utils.findRequiredViewAsType(source, R.id.my_bookings_recycler_view, "field 'myBookingsRV'", RecyclerView.class);
    target.myRequestsRV = Utils.findRequiredViewAsType(source, R.id.my_bookings_requests_recycler_view, "field 'myRequestsRV'", RecyclerView.class);
    // The view is looked up once, then cast into the field and given the listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.ownerGroups, "field 'ownerGroups' and method 'openOwnerGroups'");
    target.ownerGroups = Utils.castView(view, R.id.ownerGroups, "field 'ownerGroups'", Button.class);
    ownerGroupsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a fast double tap calls openOwnerGroups once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOwnerGroups(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ownerInviteUsers, "field 'ownerInviteUsers' and method 'openInviteUsersLink'");
    target.ownerInviteUsers = Utils.castView(view, R.id.ownerInviteUsers, "field 'ownerInviteUsers'", Button.class);
    ownerInviteUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openInviteUsersLink(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.myBookingsRV = null;
    target.myRequestsRV = null;
    target.ownerGroups = null;
    target.ownerInviteUsers = null;

    // Each anonymous listener holds the fragment; removing the listeners stops the views from
    // calling into a fragment that has been unbound.
    ownerGroupsView.setOnClickListener(null);
    ownerGroupsView = null;
    ownerInviteUsersView.setOnClickListener(null);
    ownerInviteUsersView = null;
  }
}
