/*
 * Shows the owner of the current vehicle assignment held in SessionManager: initials, name,
 * status, email, phone and language. It lists the cost breakdown groups as a selectable list and
 * offers two actions, moving the user to another group and removing the user. initialize first
 * fetches OwnerInfo with a progress indicator; the LiveData observers that fill the views are
 * registered only when that fetch succeeds. Both actions open a TwoChoiceMessageDialog tagged with
 * request code 1001 (remove) or 1002 (move). The server call runs when the dialog reports back
 * through onNegativeButtonClicked, and it reads the same SessionManager state again at that point.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.ui.adapters.InvitePickUsersAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.List;

import unnamed.BookingActionFragment;
import unnamed.Callback2;
import androidx.core.content.ContextCompat;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.CostBreakdown;
import androidx.lifecycle.Observer;
import unnamed.VehicleAssignment;
import unnamed.VehiclePermissionCustomer;

public class InviteUserDetailsFragment extends BookingActionFragment implements
    TwoChoiceMessageDialog.Listener {

  public static final String TAG = "InviteUserDetailsFragment";

  /**
   * The index is stored under "KEY_GROUP_INDEX", and initialize reads it back with a default of 0.
   */
  public static InviteUserDetailsFragment newInstance(int groupIndex) {
    Bundle args = new Bundle();
    args.putInt("KEY_GROUP_INDEX", groupIndex);
    InviteUserDetailsFragment fragment = new InviteUserDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Group position at the time the screen opens; updateUser compares the current selection against
   * it to detect that nothing changed.
   */
  private int initialGroupIndex;

  /**
   * Currently highlighted row, which changes on item clicks; it is used directly as an index into
   * SessionManager's item list when moving the user.
   */
  private int selectedGroupIndex;

  @BindView(R.id.textview_user_initials)
  protected CustomTextView userInitials;

  @BindView(R.id.textview_user_name)
  protected CustomTextView userName;

  @BindView(R.id.textview_user_status)
  protected CustomTextView userStatus;

  @BindView(R.id.textview_user_email)
  protected CustomTextView userEmail;

  @BindView(R.id.textview_user_phone_number)
  protected CustomTextView userPhoneNumber;

  @BindView(R.id.textview_user_language)
  protected CustomTextView userLanguage;

  @BindView(R.id.title)
  protected CustomTextView groupTitle;

  @BindView(R.id.recycler_view)
  protected RecyclerView recyclerView;

  @BindView(R.id.button_update)
  protected CustomButton updateUser;

  InvitePickUsersAdapter userAdapter;

  /**
   * Set from the fetched OwnerInfo status. It stays false until the fetch returns, so the
   * selection can still change while loading.
   */
  boolean userInactive;

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_invite_user_details;
  }

  @Override
  public final void initialize(Context context, Bundle savedInstanceState) {
    // Without arguments, initialGroupIndex keeps its default of 0.
    if (getArguments() != null) {
      initialGroupIndex = getArguments().getInt("KEY_GROUP_INDEX", 0);
    }
    selectedGroupIndex = initialGroupIndex;
    userAdapter = new InvitePickUsersAdapter(-1, new InvitePickUsersAdapter.OnItemClickListener() {
      @Override
      public final void onItemClicked(int position) {
        // Taps are ignored while the account is inactive or on the row already selected. For
        // example, with selection 2, tapping row 0 sets both the field and the adapter to 0 and
        // redraws the whole list.
        if (!userInactive && position != selectedGroupIndex) {
          selectedGroupIndex = position;
          userAdapter.selectedPosition = selectedGroupIndex;
          userAdapter.notifyDataSetChanged();
        }
      }
    });
    // The adapter's highlight must match the initial index before any groups are delivered.
    userAdapter.selectedPosition = selectedGroupIndex;
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(userAdapter);
    super.setProgressVisible(true);
    PaymentClient.fetchOwnerInfo(context, requestId, new Callback2<OwnerInfo>() {
      @Override
      public final void onSuccess(OwnerInfo ownerInfo) {
        setProgressVisible(false);
        // Any status other than ACTIVE disables the update button and, through userInactive,
        // freezes the selection.
        if (!ownerInfo.status.equals(OwnerInfo.AccountStatus.ACTIVE)) {
          userInactive = true;
          updateUser.setEnabled(false);
        } else {
          userInactive = false;
          updateUser.setEnabled(true);
        }

        // The fragment is the lifecycle owner, so updates reach these views only while the
        // fragment is active. LiveData also delivers the current value as soon as it becomes
        // active.
        SessionManager.getInstance(context).attachmentLiveData.observe(
            InviteUserDetailsFragment.this, new Observer<VehicleAssignment>() {
              @Override
              public final void onChanged(VehicleAssignment assignment) {
                VehiclePermissionCustomer user = assignment.owner;
                userInitials.setText(
                    Utils.initials(user.firstName, user.lastName));
                userName.setText(
                    String.format("%s %s", user.firstName, user.lastName));

                // Only ACTIVE uses the status colour resource; the other known states use black,
                // and any other state leaves the previous text and colour unchanged.
                switch (assignment.status.state) {
                  case ACTIVE:
                    userStatus.setText(R.string.user_status_active);
                    userStatus.setTextColor(
                        ContextCompat.getColor(userStatus.getContext(), R.color.status_active));
                    break;
                  case INACTIVE:
                    userStatus.setText(R.string.user_status_inactive);
                    userStatus.setTextColor(Color.BLACK);
                    break;
                  case UNREGISTERED:
                    userStatus.setText(R.string.user_status_unregistered);
                    userStatus.setTextColor(Color.BLACK);
                    break;
                  case DEREGISTERED:
                    userStatus.setText(R.string.user_status_deregistered);
                    userStatus.setTextColor(Color.BLACK);
                    break;
                  default:
                    break;
                }

                userEmail.setText(user.email);
                userPhoneNumber.setText(user.phoneNumber);
                userLanguage.setText(user.language.toString());
              }
            });

        SessionManager.getInstance(context).itemListLiveData.observe(InviteUserDetailsFragment.this,
            new Observer<List<CostBreakdown>>() {

              @Override
              public final void onChanged(List<CostBreakdown> items) {
                // The list and title are hidden when there are no groups or exactly one group with
                // a null title. For example, [A, B] shows both rows, while a single untitled entry
                // hides them. INVISIBLE keeps their layout space.
                if (items == null || items.isEmpty() || (items.size() == 1
                    && items.get(0).title == null)) {
                  recyclerView.setVisibility(View.INVISIBLE);
                  groupTitle.setVisibility(View.INVISIBLE);
                } else {
                  // Groups are handed to the adapter only on this path, so a hidden list keeps
                  // whatever groups it had before.
                  userAdapter.setGroups(items);
                  recyclerView.setVisibility(View.VISIBLE);
                  groupTitle.setVisibility(View.VISIBLE);
                }
              }
            });
      }

      @Override
      public final void onFailure(Throwable t) {
        setProgressVisible(false);
        // getChildFragmentManager needs an attached fragment, so the error dialog is skipped after
        // the fragment is detached.
        if (isAdded()) {
          MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
        }
      }
    });
  }

  @Override
  public final String getDefaultTitle() {
    // Uses the owner's full name once the assignment and both name parts are present; otherwise it
    // falls back to the base title.
    if (getContext() != null) {
      VehicleAssignment assignment = SessionManager.getInstance(
          getContext()).attachmentLiveData.getValue();
      if (assignment != null) {
        VehiclePermissionCustomer user = assignment.owner;
        if (user != null && user.firstName != null && user.lastName != null) {
          return String.format("%s %s", user.firstName, user.lastName);
        }
      }
    }
    return super.getDefaultTitle();
  }

  @OnClick(R.id.button_update)
  void updateUser(View view) {
    // Without arguments, the update button does nothing.
    if (getArguments() != null) {
      // If the selection is unchanged, only an information dialog appears and no request is sent.
      if (selectedGroupIndex == initialGroupIndex) {
        MessageDialog.showHtmlMessage(
            getChildFragmentManager(), R.drawable.ic_dialog_info, R.string.message_dialog_title,
            LanguageUtils.translateResource(getContext(), R.string.invite_user_details_text_2),
            false, true,
            LanguageUtils.translateResource(getContext(), R.string.dialog_ok));
      } else {
        // The list is read from SessionManager at click time, and selectedGroupIndex picks the
        // target group from it.
        List<CostBreakdown> groupList =
            SessionManager.getInstance(getContext()).getItemList();
        if (!groupList.isEmpty()) {
          CostBreakdown newGroup = groupList.get(selectedGroupIndex);
          VehiclePermissionCustomer user = SessionManager.getInstance(
              getContext()).attachmentLiveData.getValue().owner;
          String userName = String.format("%s %s", user.firstName, user.lastName);
          String subtitle = newGroup.subtitle;

          // In the button text, the first %s becomes the user name and every later %s becomes the
          // group subtitle. Request code 1002 routes the dialog's result to the move branch of
          // onNegativeButtonClicked.
          TwoChoiceMessageDialog.newInstanceWithTitleString(R.drawable.ic_dialog_success,
              String.format(LanguageUtils.translateResource(view.getContext(),
                  R.string.invite_user_details_dialog_message_2), userName, subtitle),
              LanguageUtils.translateResource(view.getContext(), R.string.invite_user_details_dialog_button_2)
                  .replaceFirst("%s", userName)
                  .replace("%s", subtitle),
              R.string.two_choice_message_button,
              R.string.two_choice_message_button_2,
              1002
          ).show(getChildFragmentManager(), "relocateUser");
        }
      }
    }
  }

  @OnClick(R.id.button_remove)
  void deleteUser(View view) {
    // Builds the removal confirmation; request code 1001 routes its result to the removal branch
    // of onNegativeButtonClicked.
    VehiclePermissionCustomer user = SessionManager.getInstance(
        getContext()).attachmentLiveData.getValue().owner;
    String userName = String.format("%s %s", user.firstName, user.lastName);
    TwoChoiceMessageDialog.newInstanceWithTitleString(R.drawable.ic_dialog_delete_user,
        String.format(LanguageUtils.translateResource(view.getContext(),
            R.string.invite_user_details_dialog_message), userName),
        LanguageUtils.translateResource(view.getContext(), R.string.invite_user_details_dialog_button),
        R.string.two_choice_message_button,
        R.string.two_choice_message_button_2,
        1001
    ).show(getChildFragmentManager(), "deleteUser");
  }

  @Override
  public final void onNegativeButtonClicked(int requestCode) {
    if (requestCode == 1001) {
      VehicleAssignment assignment = SessionManager.getInstance(getContext())
          .attachmentLiveData.getValue();
      VehiclePermissionCustomer user = assignment.owner;
      super.setProgressVisible(true);
      // The removal request sends the customer reference, the fixed string "readyToShare", the
      // owner's id and the inherited requestId.
      RemoteApi.removeUser(getContext(),
          SessionManager.getInstance(getContext()).getCustomerReference(),
          "readyToShare",
          user.id,
          requestId,
          new Callback2<Boolean>() {
            @Override
            public final void onSuccess(Boolean aBoolean) {
              setProgressVisible(false);
              // On a true result the screen closes first. The current assignment is then taken out
              // of the shared list, and the list is set again so its observers are notified.
              // setValue runs even when the list is null, which publishes null again.
              if (aBoolean && getActivity() != null) {
                getActivity().onBackPressed();
                VehicleAssignment assignment = SessionManager.
                    getInstance(getContext()).attachmentLiveData.getValue();
                List<VehicleAssignment> assignments = SessionManager.
                    getInstance(getContext()).attachmentsLiveData.getValue();
                if (assignments != null) {
                  assignments.remove(assignment);
                }
                SessionManager.
                    getInstance(getContext()).attachmentsLiveData.setValue(assignments);
              }
            }

            @Override
            public final void onFailure(Throwable t) {
              setProgressVisible(false);
              if (isAdded()) {
                MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
              }
            }
          });
    }
    if (requestCode == 1002) {
      List<CostBreakdown> groupList =
          SessionManager.getInstance(getContext()).getItemList();
      if (!groupList.isEmpty()) {
        CostBreakdown newGroup = groupList.get(selectedGroupIndex);
        VehiclePermissionCustomer user = SessionManager.getInstance(
            getContext()).attachmentLiveData.getValue().owner;

        super.setProgressVisible(true);
        // The move request sends the selected group's title together with the owner's id and
        // requestId.
        PaymentClient.confirmPayment(getContext(), newGroup.title, user.id, requestId,
            new Callback2<Boolean>() {
              @Override
              public final void onSuccess(Boolean s) {
                setProgressVisible(false);
                // Only a true result refreshes the caller and closes the screen. The caller is
                // refreshed before the screen closes, and this happens even when no activity is
                // attached.
                if (Boolean.TRUE.equals(s)) {
                  listener.onRetry();
                  if (getActivity() != null) {
                    getActivity().onBackPressed();
                  }
                }
              }

              @Override
              public final void onFailure(Throwable t) {
                setProgressVisible(false);
                if (isAdded()) {
                  MessageDialog.showMessage(getChildFragmentManager(),
                      t.getMessage());
                }
              }
            }
        );
      }
    }
  }

  @Override
  public final void onPositiveButtonClicked(int requestCode) {
    // Intentionally left blank
  }
}
