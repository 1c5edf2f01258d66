/*
 * Shows the users of one sharing group as a list and lets the owner open a user's details or go
 * back to picking users. The group index arrives in the fragment arguments. loadUsers chains three
 * requests: rental history, then owner info, then vehicle permissions. The results pass through
 * SessionManager: the cost groups are stored in its item list, and the assignments filtered to the
 * selected group are posted to attachmentsLiveData. The observer registered in initialize copies
 * that list into the adapter.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.ui.adapters.InviteGroupUsersAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookingActionFragment;
import unnamed.Callback2;
import unnamed.CostBreakdown;
import unnamed.CostItem;
import unnamed.PaymentClient;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.VehicleAssignment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

public class InviteGroupUsersFragment extends BookingActionFragment {

    /**
     * Passed as the tag to showFragment when another screen opens this one by group index.
     */
    public static final String FRAGMENT_TAG = InviteGroupUsersFragment.class.getSimpleName();

    @BindView(R.id.users_list) protected RecyclerView recyclerView;

    private InviteGroupUsersAdapter adapter;

    /**
     * Stores the group index under "KEY_GROUP_INDEX". onUserSelected reads it with a default of
     * -1, while loadUsers and cancel default to 0.
     */
    public static InviteGroupUsersFragment newInstance(int groupIndex) {
        Bundle args = new Bundle();
        args.putInt("KEY_GROUP_INDEX", groupIndex);
        InviteGroupUsersFragment fragment = new InviteGroupUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_invite_group_users;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // The row click handler keeps the context given to initialize and uses it when a user is
        // selected.
        adapter = new InviteGroupUsersAdapter(assignment -> onUserSelected(context, assignment));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        // A missing divider drawable throws before the adapter is attached, the observer is
        // registered or loading starts.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            dividerDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(dividerDecoration);
            recyclerView.setAdapter(adapter);
            // The observer follows the view lifecycle, so it stops when the view is destroyed.
            // Each emission replaces the adapter contents, and a null value leaves the list empty.
            SessionManager.getInstance(getContext()).attachmentsLiveData.observe(getViewLifecycleOwner(), attachments -> {
                adapter.users.clear();
                if (attachments != null) {
                    adapter.users.addAll(attachments);
                }
                adapter.notifyDataSetChanged();
            });
            // Loading starts after the observer is registered, so the filtered list posted at the
            // end of the chain reaches the adapter.
            loadUsers(context);
        }
    }

    /**
     * The chosen assignment is published to attachmentLiveData before the details fragment opens,
     * so that screen can read it from the session. Without arguments the click does nothing.
     */
    private void onUserSelected(Context context, VehicleAssignment assignment) {
        if (getArguments() != null) {
            int groupIndex = getArguments().getInt("KEY_GROUP_INDEX", -1);
            SessionManager.getInstance(context).attachmentLiveData.setValue(assignment);
            showFragment(InviteUserDetailsFragment.newInstance(groupIndex), InviteUserDetailsFragment.TAG, true);
        }
    }

    /**
     * Shows progress, then runs three requests in sequence; each starts from the previous one's
     * success callback. Progress is hidden either in the final success callback or in whichever
     * step fails.
     */
    public final void loadUsers(Context context) {
        super.setProgressVisible(true);
        PaymentClient.fetchRentalHistory(context, requestId, new Callback2<List<CostBreakdown>>() {
            @Override public void onSuccess(List<CostBreakdown> groups) {
                PaymentClient.fetchOwnerInfo(context, requestId, new Callback2<OwnerInfo>() {
                    @Override public void onSuccess(OwnerInfo ownerInfo) {
                        // When the owner's account status is anything but ACTIVE, every group
                        // whose cost is not free is marked completed. Groups with a free cost keep
                        // their flag.
                        if (!ownerInfo.status.equals(OwnerInfo.AccountStatus.ACTIVE)) {
                            for (CostBreakdown costBreakdown : groups) {
                                if (!Utils.isFreeCost(costBreakdown.cost)) {
                                    costBreakdown.completed = true;
                                }
                            }
                        }
                        // The adjusted groups are stored in the session, and the permissions
                        // callback reads them back from there.
                        SessionManager.getInstance(context).setItemList(groups);
                        RemoteApi.fetchVehiclePermissions(context, SessionManager.getInstance(context).getCustomerReference(), requestId, new Callback2<List<VehicleAssignment>>() {
                            @Override public void onSuccess(List<VehicleAssignment> assignments) {
                                setProgressVisible(false);

                                if (getArguments() != null) {
                                    // With a missing key the first group (index 0) is used.
                                    int groupIndex = getArguments().getInt("KEY_GROUP_INDEX", 0);
                                    List<CostBreakdown> groups = SessionManager.getInstance(context).getItemList();
                                    // When arguments are missing or the list is empty, nothing is
                                    // posted and the adapter keeps its previous contents.
                                    if (groupIndex >= 0 && !groups.isEmpty()) {
                                        CostBreakdown costBreakdown = groups.get(groupIndex);

                                        // Keep only the assignments whose owner is a member of the selected group
                                        List<VehicleAssignment> group = new ArrayList<>();
                                        // An assignment is kept when any item label equals its
                                        // owner's userId. An owner that matches two items of the
                                        // group is added once.
                                        for (VehicleAssignment assignment : assignments) {
                                            // Example: items labelled "u1" and "u2" with
                                            // assignments owned by "u2" and "u3" keep only the
                                            // "u2" assignment.
                                            for (CostItem costItem : costBreakdown.items) {
                                                if (costItem.label.equals(assignment.owner.userId)) {
                                                    group.add(assignment);
                                                    break;
                                                }
                                            }
                                        }
                                        // Posting the filtered list triggers the observer
                                        // registered in initialize, which refreshes the adapter.
                                        SessionManager.getInstance(getContext()).attachmentsLiveData.setValue(group);
                                    }
                                }
                            }

                            // Permission fetch failed. The message dialog is shown only while the
                            // fragment is added, because the child fragment manager is used.
                            @Override public void onFailure(Throwable t) {
                                setProgressVisible(false);
                                if (isAdded()) {
                                    MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                                }
                            }
                        });
                    }

                    // Owner info failed; permissions are not fetched and the stored item list is
                    // left unchanged.
                    @Override public void onFailure(Throwable t) {
                        setProgressVisible(false);
                        if (isAdded()) {
                            MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                        }
                    }
                });
            }

            // History failed, so neither later request runs.
            @Override public void onFailure(Throwable t) {
                setProgressVisible(false);
                if (isAdded()) {
                    MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                }
            }
        });
    }

    /**
     * Returns to the pick-user screen for the same group with showAddGroup set to false.
     */
    @OnClick(R.id.cancel) void cancel(View v) {
        if (getArguments() != null) {
            showFragment(InvitePickUserFragment.newInstance(false, getArguments().getInt("KEY_GROUP_INDEX", 0)),
                    InvitePickUserFragment.FRAGMENT_TAG, true);
        }
    }

    /**
     * getString needs an attached context; when detached, the base class title is used.
     */
    @Override
    public final String getDefaultTitle() {
        if (getContext() != null) {
            return getString(R.string.title_share);
        }
        return super.getDefaultTitle();
    }
}
