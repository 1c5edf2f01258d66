/*
 * Connects AccountEditFragment to its inflated layout. The constructor looks up the bank-data card
 * and three buttons by id, stores the card in the fragment's field and routes each button's clicks
 * to the matching handler method. unbind reverses all of it. Every lookup is required, so a layout
 * missing any of these ids fails when this object is constructed.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountEditFragment_ViewBinding implements Unbinder {
  private AccountEditFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewEditProfile;

  private View viewDeactivate;

  private View viewEditBankDetails;

  public AccountEditFragment_ViewBinding(final AccountEditFragment target, View source) {
    this.target = target;

    View view;
    target.containerBankData = Utils.findRequiredView(source, R.id.card_bank_data, "field 'containerBankData'");
    view = Utils.findRequiredView(source, R.id.btn_edit_account, "method 'onEditProfileClicked'");
    viewEditProfile = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not run a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deactivate, "method 'onDeactivateProfileClicked'");
    viewDeactivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeactivateProfileClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_bank_details, "method 'onEditBankDetailsClicked'");
    viewEditBankDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditBankDetailsClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountEditFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerBankData = null;

    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewDeactivate.setOnClickListener(null);
    viewDeactivate = null;
    viewEditBankDetails.setOnClickListener(null);
    viewEditBankDetails = null;
  }
}
