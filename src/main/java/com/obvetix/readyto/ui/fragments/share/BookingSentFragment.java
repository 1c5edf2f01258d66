/*
 * Shows the waiting text and the car's location as "street, zip city"; both are set once when the
 * view is inflated.
 */
package com.obvetix.readyto.ui.fragments.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvetix.readyto.R;

import unnamed.BaseFragment;
import unnamed.LanguageUtils;

/**
 * Last step of a booking request: the request is sent, the owner's answer comes as a notification.
 * The three texts are the place of the car as the booking screen reports it.
 */
public class BookingSentFragment extends BaseFragment {

    public static final String TAG = BookingSentFragment.class.getSimpleName();

    /**
     * Each part is stored under its own key; a null part is stored as null and later read back as
     * an empty string.
     */
    public static BookingSentFragment newInstance(String city, String zip, String street) {
        BookingSentFragment fragment = new BookingSentFragment();
        Bundle args = new Bundle();
        args.putString("city", city);
        args.putString("zip", zip);
        args.putString("street", street);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_booking_sent;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Without arguments, an empty bundle is used, so every part becomes empty. Example: street
        // "A", zip "1" and city "B" give "A, 1 B"; with no parts, the label holds only the comma
        // and two spaces.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.booking_sent_wait_for_notification))
                .setText(LanguageUtils.translateResource(view.getContext(), R.string.trip_details_new_booking));
        ((TextView) view.findViewById(R.id.booking_sent_fallback)).setText(String.format("%s, %s %s",
                args.getString("street", ""), args.getString("zip", ""), args.getString("city", "")));
    }
}
