/*
 * Lists the owner's sharing groups and reacts to adapter events: it shows a price warning, opens
 * the payment step, opens a group's users, or saves a group. Saving sends the group's title, dates
 * and addon to PaymentClient. The returned breakdown replaces the group at that index in the
 * SessionManager item list, and the list is posted again. An observer on itemListLiveData copies
 * each posted list, after Utils.ensureDefaultEntries, into the adapter.
 */
package com.obvetix.readyto.ui.fragments.share.invite;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.adapters.InviteGroupAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.List;

import unnamed.BookingActionFragment;
import unnamed.Callback2;
import unnamed.CostBreakdown;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.SessionManager;
import unnamed.ShareRegistrationPaymentFragment;

public class InviteGroupsFragment extends BookingActionFragment {

    public static final String FRAGMENT_TAG = InviteGroupsFragment.class.getSimpleName();

    @BindView(R.id.users_list) protected RecyclerView recyclerView;

    private InviteGroupAdapter adapter;

    /**
     * No arguments are stored; the fragment reads its data from SessionManager instead.
     */
    public static InviteGroupsFragment newInstance() {
        Bundle args = new Bundle();
        InviteGroupsFragment fragment = new InviteGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_invite_groups;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        adapter = new InviteGroupAdapter(new InviteGroupAdapter.Callback2() {
            // Shows a warning dialog that receives groupIndex and the translated usersCount.
            @Override public void onPriceChanged(int groupIndex, int usersCount) {
                MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_error_warning, groupIndex,
                    LanguageUtils.translateResource(getContext(), usersCount));
            }

            @Override
            public void onAddRequested() {
                showFragment(ShareRegistrationPaymentFragment.newInstance(), "ShareRegistrationStepPaymentFragment", true);
            }

            // Progress stays visible until the recalculated breakdown arrives or the request
            // fails.
            @Override
            public void onGroupSaved(int groupIndex, String title, String start, String end, String addonId) {
                setProgressVisible(true);
                PaymentClient.fetchRentalPaymentWithAccount(getContext(), title, start, end, addonId, requestId, new Callback2<CostBreakdown>() {
                    @Override public void onSuccess(CostBreakdown group) {
                        setProgressVisible(false);
                        List<CostBreakdown> data = SessionManager.getInstance(getContext()).getItemList();
                        // The session list is changed in place, and groupIndex must be within its
                        // size. Posting the same list afterwards makes the observer below redraw
                        // the rows.
                        data.set(groupIndex, group);
                        SessionManager.getInstance(getContext()).itemListLiveData.setValue(data);
                    }

                    @Override public void onFailure(Throwable t) {
                        setProgressVisible(false);
                        if (isAdded()) {
                            MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onGroupRemoved(int groupIndex) {
                // Despite the callback's name, this only opens the users screen for that group
                // index.
                showFragment(InviteGroupUsersFragment.newInstance(groupIndex), InviteGroupUsersFragment.FRAGMENT_TAG, true);
            }
        });
        // Any change in scroll state hides the keyboard, so an open text field loses its keyboard
        // once the list moves.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Utils.hideKeyboard(recyclerView);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Observed with the fragment as lifecycle owner, not its view lifecycle. The adapter
        // receives the list after Utils.ensureDefaultEntries, not the raw value.
        SessionManager.getInstance(context).itemListLiveData
            .observe(this, items -> {
                List<CostBreakdown> groups = Utils.ensureDefaultEntries(context, items);
                adapter.items.clear();
                adapter.items.addAll(groups);
                adapter.notifyDataSetChanged();
            });
    }

    @Override
    public final String getDefaultTitle() {
        if (getContext() != null) {
            return getString(R.string.title_share);
        }
        return super.getDefaultTitle();
    }
}
