/*
 * Shows the user's drop reservations in a list and handles the actions on each row. On a fresh
 * start it fetches the reservations and stores them in the shared SessionManager LiveData. It then
 * looks up bookings for each ACTIVE reservation, marks those with a confirmed-delivery booking as
 * DELIVERED, and sorts once every lookup has answered. Except on the restore path, the adapter is
 * filled only by the LiveData observer, so list changes go through SessionManager. Toggle, update
 * and edit store the tapped reservation as the session selection before acting, and the revoke
 * dialog answers through onPositiveButtonClicked with request code 1001.
 */
package com.obvetix.readyto.ui.fragments.drop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.DropReservation;
import com.obvetix.readyto.ui.adapters.DropReservationListAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Booking;
import unnamed.Callback2;
import unnamed.IntegerEventFragment;
import unnamed.LanguageUtils;
import unnamed.RemoteApi;
import unnamed.SessionManager;

public class DropListFragment extends IntegerEventFragment implements
        TwoChoiceMessageDialog.Listener {
    public static final String TAG = DropListFragment.class.getSimpleName();

    @BindView(R.id.drop_list_rv)
    protected RecyclerView dropListRV;

    /**
     * Created in initialize; the row lambdas and the async callbacks all use it, so it must exist
     * before any request is sent.
     */
    DropReservationListAdapter adapter;
    /**
     * Count of booking lookups still outstanding for active reservations; each answer decrements
     * it except the last, which hides progress and sorts instead.
     */
    int pendingCount;

    public static DropListFragment newInstance() {
        DropListFragment fragment = new DropListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @LayoutRes
    public final int getLayoutRes() {
        return R.layout.fragment_drop_list;
    }

    @Override
    public final void initialize(@NonNull Context context, @Nullable Bundle savedInstanceState) {
        // One callback per row action; each lambda captures the initialize context so the handlers
        // can reach SessionManager.
        adapter = new DropReservationListAdapter(getContext(),
                this::submitDropRequest,
                v -> onCopyClicked(context, v),
                v -> onToggleClicked(context, v),
                v -> onUpdateClicked(context, v),
                v -> onEditClicked(context, v)
        );
        dropListRV.setAdapter(adapter);
        dropListRV.setLayoutManager(new LinearLayoutManager(context));
        // After recreation the list is taken from the LiveData value kept by SessionManager
        // instead of being fetched again, and no progress indicator is shown on this path.
        if (savedInstanceState != null) {
            adapter.setReservations(SessionManager.getInstance(context).dropReservationsLiveData.getValue());
        } else {
            // Progress stays visible until the last booking lookup has answered, or until a branch
            // with nothing to look up ends early.
            super.setProgressVisible(true);
            RemoteApi.fetchDropReservations(context, requestId, new Callback2<List<DropReservation>>() {
                @Override
                public void onSuccess(List<DropReservation> reservations) {
                    // Publishing the list first lets the observer registered at the end of
                    // initialize show it; the status edits below then change these same objects in
                    // place.
                    SessionManager.getInstance(context).dropReservationsLiveData.setValue(reservations);
                    if (!reservations.isEmpty()) {
                        // Only ACTIVE reservations can become DELIVERED, so only they get a
                        // bookings lookup; for example 5 reservations with 2 ACTIVE give
                        // pendingCount 2.
                        List<DropReservation> activeReservations = new ArrayList<>();
                        for (DropReservation reservation : reservations) {
                            if (DropReservation.DropReservationStatus.ACTIVE.equals(reservation.status)) {
                                activeReservations.add(reservation);
                            }
                        }
                        pendingCount = activeReservations.size();
                        if (!activeReservations.isEmpty()) {
                            for (DropReservation reservation : activeReservations) {
                                // One request per active reservation, all started together; they
                                // may answer in any order, so completion is tracked by
                                // pendingCount rather than by position.
                                RemoteApi.fetchBookings(getContext(), reservation.reference, requestId, new Callback2<List<Booking>>() {
                                    @Override
                                    public void onSuccess(List<Booking> result) {
                                        // Only the first booking with the confirmed-delivery name
                                        // counts: it marks the reservation DELIVERED and copies
                                        // that booking's times, and the break skips the rest,
                                        // while a list with no such booking leaves the reservation
                                        // unchanged.
                                        for (Booking booking : result) {
                                            if (!"dhldelivery.confirmedSuccess".equals(booking.name)) {
                                                continue;
                                            }
                                            reservation.status = DropReservation.DropReservationStatus.DELIVERED;
                                            reservation.expiresAt = booking.createdTime;
                                            reservation.createdAt = booking.startTime;
                                            reservation.updatedAt = booking.endTime;
                                            break;
                                        }
                                        // Trace with pendingCount 2: the first answer sees 2 and
                                        // decrements to 1, the second sees 1 and hides progress
                                        // and sorts once, and the counter stays at 1 afterwards.
                                        if (pendingCount > 1) {
                                            pendingCount--;
                                        } else {
                                            setProgressVisible(false);
                                            SessionManager.getInstance(dropListRV.getContext()).sortDropReservations();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // A failed lookup shows its message but still counts down,
                                        // so the remaining lookups still reach the final sort, and
                                        // the reservation keeps its ACTIVE status.
                                        setProgressVisible(false);
                                        MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                                        if (pendingCount > 1) {
                                            pendingCount--;
                                        } else {
                                            setProgressVisible(false);
                                            SessionManager.getInstance(dropListRV.getContext()).sortDropReservations();
                                        }
                                    }
                                });
                            }
                        } else {
                            // Reservations exist but none is active, so no lookups run and no sort
                            // is done.
                            setProgressVisible(false);
                        }
                    } else {
                        // An empty list needs neither lookups nor sorting.
                        setProgressVisible(false);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // When the main fetch fails no list is published, so the adapter keeps
                    // whatever it already had.
                    setProgressVisible(false);
                    MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                }
            });
        }
        // Registered on both paths, so any later setValue on the session list refills the adapter
        // while this fragment is at least started.
        SessionManager.getInstance(context).dropReservationsLiveData.observe(this, this::showReservations);
    }

    /**
     * Copies the reference of the session's selected reservation, not of the row in v, then sets
     * the adapter's copyDisabled flag, which submitDropRequest clears again for a new reservation.
     */
    private void onCopyClicked(@NonNull Context context, View v) {
        Utils.copyToClipboard(getContext(), getString(R.string.label_clipboard_title),
                SessionManager.getInstance(context).getSelectedDropReservation().reference);
        adapter.copyDisabled = true;
        SessionManager.getInstance(context).sortDropReservations();
    }

    /**
     * Flips the active flag on the reservation tagged on the row, makes it the selection and
     * re-sorts the shared list.
     */
    private void onToggleClicked(@NonNull Context context, View v) {
        final DropReservation reservation = (DropReservation) v.getTag();
        reservation.active = !reservation.active;
        SessionManager.getInstance(context).setSelectedDropReservation(reservation);
        SessionManager.getInstance(context).sortDropReservations();
        if (reservation.active && reservation.version > adapter.getItemCount() - 3) {
            dropListRV.smoothScrollToPosition(reservation.version);
        }
    }

    /**
     * Only stores the selection and asks for confirmation; the revoke request itself is sent from
     * onPositiveButtonClicked when the dialog answers with 1001.
     */
    private void onUpdateClicked(@NonNull Context context, View v) {
        final DropReservation reservation = (DropReservation) v.getTag();
        SessionManager.getInstance(context).setSelectedDropReservation(reservation);

        String message = LanguageUtils.translateResource(v.getContext(), R.string.drop_payment_revoke_reservation_message);
        TwoChoiceMessageDialog.newVerticalInstance(
                R.drawable.tan_revoke_icon, R.string.drop_payment_revoke_reservation,
                message, R.string.label_ok, R.string.label_cancel, true, 1001)
                .show(getChildFragmentManager(), "update_dialog");
    }

    /**
     * The selection is stored first because NoteFragment, SelectShopFragment and
     * GeneratedTANFragment read the selected reservation in their initialize.
     */
    private void onEditClicked(@NonNull Context context, View v) {
        final DropReservation reservation = (DropReservation) v.getTag();
        SessionManager.getInstance(context).setSelectedDropReservation(reservation);
        showFragment(CreateDropReservationFragment.newInstance(), CreateDropReservationFragment.TAG, true);
    }

    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        // 1001 is the request code given to the dialog in onUpdateClicked; any other code is
        // ignored.
        if (requestCode == 1001) {
            super.setProgressVisible(true);
            // The revoke targets the reservation currently selected in the session, which
            // onUpdateClicked set before showing the dialog.
            RemoteApi.revokeDropReservation(getContext(), SessionManager.getInstance(dropListRV.getContext())
                    .getSelectedDropReservation().reference, requestId, new Callback2<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    setProgressVisible(false);
                    // A false result leaves the status unchanged and shows no message.
                    if (result) {
                        SessionManager.getInstance(dropListRV.getContext()).getSelectedDropReservation()
                                .status = DropReservation.DropReservationStatus.REVOKED;
                        SessionManager.getInstance(dropListRV.getContext()).sortDropReservations();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    setProgressVisible(false);
                    MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                }
            });
        }
    }

    /**
     * Cancelling needs no action; the selection set in onUpdateClicked is simply kept.
     */
    @Override
    public final void onNegativeButtonClicked(int requestCode) {
    }

    /**
     * Creates a reservation for the customer's reference with an empty comment and shop id, then
     * makes it the selection and adds it to the shared list.
     */
    private void submitDropRequest(View v) {
        super.setProgressVisible(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("comment", "");
        map.put("shopId", "");
        map.put("vin", SessionManager.getInstance(dropListRV.getContext()).getCustomerReference());
        RemoteApi.createDropReservation(getContext(), map, requestId, new Callback2<DropReservation>() {
            @Override
            public void onSuccess(DropReservation reservation) {
                setProgressVisible(false);
                SessionManager.getInstance(dropListRV.getContext()).setSelectedDropReservation(reservation);
                SessionManager session = SessionManager.getInstance(dropListRV.getContext());
                @Nullable
                List<DropReservation> currentReservations = session.dropReservationsLiveData.getValue();
                // contains relies on DropReservation equality, so a reservation already listed is
                // not added twice; when the LiveData holds no list yet, the new reservation is
                // kept only as the selection.
                if (currentReservations != null && !currentReservations.contains(reservation)) {
                    currentReservations.add(reservation);
                    session.sortDropReservations();
                }
                // Resets the adapter flags for the new reservation, which re-enables copying after
                // onCopyClicked turned it off.
                adapter.tanRevealed = true;
                adapter.copyDisabled = false;
                adapter.tanFlipped = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                setProgressVisible(false);
                MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
            }
        });
    }

    /**
     * A null value leaves the current rows in place.
     */
    private void showReservations(@Nullable List<DropReservation> reservations) {
        if (reservations != null) {
            adapter.setReservations(reservations);
        }
    }
}
