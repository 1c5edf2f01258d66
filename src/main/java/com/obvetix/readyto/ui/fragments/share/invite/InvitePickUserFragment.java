/*
 * Invites a driver by email, typed in or picked from the contacts app, and can add that driver to
 * a chosen sharing group. initialize loads the groups into SessionManager. An observer shows the
 * group list only when there are real groups and "KEY_SHOW_GROUPS" is true. The invite button
 * sends the invite. For a titled group it then fetches vehicle permissions to find the invited
 * user's id and confirms payment for the group with it. Each path ends with progress hidden and
 * listener.onLoadingChanged or listener.onActionFinished when a listener is set.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.adapters.InvitePickUsersAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.List;

import unnamed.BookingActionFragment;
import unnamed.Callback2;
import unnamed.CostBreakdown;
import unnamed.DialogHelper;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.VehicleAssignment;
import unnamed.VehiclePermissionCustomer;

public class InvitePickUserFragment extends BookingActionFragment {

    public static final String FRAGMENT_TAG = InvitePickUserFragment.class.getSimpleName();

    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.title) protected CustomTextView groupTitle;
    @BindView(R.id.et_customer_email) protected CustomTextInputEditText editTextEmail;

    private InvitePickUsersAdapter adapter;
    /**
     * Taken from the arguments (default 0), replaced whenever the adapter reports a selection, and
     * read when the invite button is pressed.
     */
    private int groupIndex;

    /**
     * showAddGroup controls whether the group list may be shown, and also the value later passed
     * to onLoadingChanged.
     */
    public static InvitePickUserFragment newInstance(boolean showAddGroup, int groupIndex) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_SHOW_GROUPS", showAddGroup);
        args.putInt("KEY_GROUP_INDEX", groupIndex);
        InvitePickUserFragment fragment = new InvitePickUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_invite_pick_user;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        if (getArguments() != null) {
            groupIndex = getArguments().getInt("KEY_GROUP_INDEX", 0);
        }
        // The adapter starts with the argument index and reports picks through setGroupIndex.
        adapter = new InvitePickUsersAdapter(groupIndex, this::setGroupIndex);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        super.setProgressVisible(true);
        // Storing the fetched groups in the session makes itemListLiveData emit, and the observer
        // below decides whether the group list is visible.
        PaymentClient.fetchRentalHistory(context, requestId, new Callback2<List<CostBreakdown>>() {
            @Override public void onSuccess(List<CostBreakdown> groups) {
                setProgressVisible(false);
                SessionManager.getInstance(context).setItemList(groups);
            }

            @Override public void onFailure(Throwable t) {
                setProgressVisible(false);
                if (isAdded()) {
                    MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                }
            }
        });
        SessionManager.getInstance(context).itemListLiveData.observe(this, groups -> {
            if (getArguments() != null) {
                boolean showAddGroup = getArguments().getBoolean("KEY_SHOW_GROUPS");
                // Example: a list holding one group with a null title counts as no groups, so the
                // list and its title are hidden. A null or empty list, or showAddGroup false,
                // hides them as well.
                if (groups == null || groups.isEmpty() || (groups.size() == 1 && groups.get(0).title == null) || !showAddGroup) {
                    recyclerView.setVisibility(View.GONE);
                    groupTitle.setVisibility(View.GONE);
                } else {
                    adapter.setGroups(groups);
                    recyclerView.setVisibility(View.VISIBLE);
                    groupTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // The hint is set in code through LanguageUtils rather than taken from the layout.
        editTextEmail.setHint(LanguageUtils.translateResource(context, R.string.hint_driver_email));
    }

    private void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    /**
     * Shows a choice dialog explaining contact access; the listener passed to it launches the
     * contact email picker.
     */
    @OnClick(R.id.tv_help) void onPickUser(View view) {
        DialogHelper.showChoiceDialog(view.getContext(), R.string.title_contacts_permissions, R.string.msg_contacts_permissions,
            R.string.action_give_permission, R.string.action_cancel, (dialog, which) -> launchEmailPicker(dialog, which));
    }

    /**
     * dialog and which are not used. Request code 1001 is the code that onActivityResult checks.
     */
    private void launchEmailPicker(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.tv_button_invite) void ownerInviteUsers(View view) {
        // An invalid address shows a warning and sends no request.
        String email = this.editTextEmail.getText().toString();
        if (!Utils.isValidEmail(email)) {
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_error_warning,
                R.string.error_invalid_email_required, "");
            return;
        }
        List<CostBreakdown> groups = SessionManager.getInstance(getContext()).getItemList();
        // Without any stored groups the user is only invited; nothing is added to a group. Success
        // calls onLoadingChanged(true) when a listener and arguments are present.
        if (groups == null || groups.isEmpty()) {
            super.setProgressVisible(true);
            RemoteApi.inviteUser(getContext(), email, SessionManager.getInstance(getContext()).getCustomerReference(),
                requestId, new Callback2() {
                    @Override public void onSuccess(Object body) {
                        setProgressVisible(false);
                        if (listener != null && getArguments() != null) {
                            listener.onLoadingChanged(true);
                        }
                    }

                    @Override public void onFailure(Throwable t) {
                        setProgressVisible(false);
                        if (listener != null) {
                            listener.onActionFinished();
                        }
                    }
                });
            return;
        }
        // The group is chosen with the index current at click time and must lie inside the list.
        CostBreakdown group = groups.get(groupIndex);
        super.setProgressVisible(true);
        RemoteApi.inviteUser(getContext(), email, SessionManager.getInstance(getContext()).getCustomerReference(),
            requestId, new Callback2() {
                @Override public void onSuccess(Object body) {
                    // Progress stays on while permissions are fetched to find the invited user's
                    // id.
                    setProgressVisible(true);

                    RemoteApi.fetchVehiclePermissions(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), requestId,
                        new Callback2<List<VehicleAssignment>>() {
                            @Override public void onSuccess(List<VehicleAssignment> assignments) {
                                setProgressVisible(false);

                                // Find the customer record of the user that was just invited
                                VehiclePermissionCustomer assignedTo = null;
                                // The first owner whose email exactly equals the typed text is
                                // used; String.equals is case-sensitive.
                                for (VehicleAssignment va : assignments) {
                                    if (va.owner.email.equals(email)) {
                                        assignedTo = va.owner;
                                        break;
                                    }
                                }

                                // For a titled group, an invited user missing from the permissions
                                // ends the action without confirming payment.
                                if (group.title != null && assignedTo == null) {
                                    if (listener != null) {
                                        listener.onActionFinished();
                                    }
                                    return;
                                }
                                // Only titled groups need a payment confirmation, made with the
                                // invited user's id. Untitled groups finish right away in the else
                                // branch.
                                if (group.title != null) {
                                    PaymentClient.confirmPayment(getContext(), group.title, assignedTo.userId, requestId,
                                        new Callback2() {
                                            @Override public void onSuccess(Object response) {
                                                setProgressVisible(false);
                                                if (listener != null && getArguments() != null) {
                                                    boolean showAddGroup = getArguments().getBoolean("KEY_SHOW_GROUPS");
                                                    // The listener receives the opposite of
                                                    // showAddGroup, so opening the screen without the
                                                    // group list reports true.
                                                    listener.onLoadingChanged(!showAddGroup);
                                                }
                                            }

                                            @Override public void onFailure(Throwable t) {
                                                setProgressVisible(false);
                                                if (listener != null) {
                                                    listener.onActionFinished();
                                                }
                                            }
                                        });
                                    return;
                                } else {
                                    setProgressVisible(false);
                                    if (listener != null && getArguments() != null) {
                                        boolean showAddGroup = getArguments().getBoolean("KEY_SHOW_GROUPS");
                                        listener.onLoadingChanged(!showAddGroup);
                                    }
                                }
                            }

                            @Override public void onFailure(Throwable t) {
                                setProgressVisible(false);
                                if (listener != null) {
                                    listener.onActionFinished();
                                }
                            }
                        });
                }

                // A failed invite skips the permission lookup and the payment confirmation.
                @Override public void onFailure(Throwable t) {
                    setProgressVisible(false);
                    if (listener != null) {
                        listener.onActionFinished();
                    }
                }
            });
    }

    /**
     * Leaves through the activity's back handling instead of opening a screen.
     */
    @OnClick(R.id.btn_cancel) void cancel(View v) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the contact pick started with 1001 and finished with RESULT_OK is handled here;
        // every other result goes to super.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Uri contactUri = data.getData();
            String[] projection = { ContactsContract.CommonDataKinds.Email.DATA };
            // Queries only the email address column of the picked contact row and copies the first
            // row's value into the email field.
            Cursor cursor = getContext().getContentResolver().query(contactUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
                final String email = cursor.getString(column);
                editTextEmail.setText(email);
            } else {
                // Logged when the query returned no cursor or no rows; the email field is left
                // unchanged.
                Log.e(getTag(), "No email selected!");
            }
            // The cursor is closed whether or not a row was read.
            if (cursor != null) {
                cursor.close();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
