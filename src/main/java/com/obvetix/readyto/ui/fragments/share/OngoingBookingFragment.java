/*
 * Fills the ongoing-booking card from an order passed in the arguments: fixed title and hint
 * texts, the borrower's initials when the order is known, and a discard button that leaves the
 * screen.
 */
package com.obvetix.readyto.ui.fragments.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Order;

import unnamed.BaseFragment;
import unnamed.LanguageUtils;

/**
 * Shown on the owner's car screen while the car is out on a booking: who has it and until when.
 * The order may be null when the active order is not among the stored ones.
 */
public class OngoingBookingFragment extends BaseFragment {

    public static final String TAG = OngoingBookingFragment.class.getSimpleName();

    /**
     * The order is stored as a Parcelable under "order"; a null order is allowed and is read back
     * as null.
     */
    public static OngoingBookingFragment newInstance(Order order) {
        OngoingBookingFragment fragment = new OngoingBookingFragment();
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ongoing_booking;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        Order order = getArguments() != null ? getArguments().getParcelable("order") : null;
        ((TextView) view.findViewById(R.id.ongoing_booking_title))
                .setText(LanguageUtils.translateResource(view.getContext(), R.string.order_details_status_ongoing_title));
        ((TextView) view.findViewById(R.id.ongoing_booking_text))
                .setText(LanguageUtils.translateResource(view.getContext(), R.string.order_activity_status_ongoing_hint));
        // With no order, the initials label keeps whatever text the layout gives it.
        if (order != null) {
            ((TextView) view.findViewById(R.id.ongoing_booking_initials)).setText(initial(order.userFirstName) + initial(order.userLastName));
        }
        // Discard only pops the back stack through host; it does not change any order.
        view.findViewById(R.id.ongoing_booking_button_discard).setOnClickListener(v -> host.popBackStack());
    }

    /**
     * Returns the first character of a name, or "" for a null or empty name, so a missing name
     * shortens the initials instead of failing. Example: "Kim" and "Lee" give "KL"; null and "Lee"
     * give "L".
     */
    private static String initial(String name) {
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1);
    }
}
