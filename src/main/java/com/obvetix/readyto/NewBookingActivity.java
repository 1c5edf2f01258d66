/*
 * Hosts the booking flow. It opens on BookingNewFragment, built from the vehicle passed in the
 * intent. When the fragment reports a request, it swaps to BookingSentFragment. The title follows
 * back-stack changes, and a cancelled activity result is rewritten before the base class handles
 * it.
 */
package com.obvetix.readyto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.obvetix.readyto.models.VehicleInformation;
import com.obvetix.readyto.ui.fragments.share.BookingNewFragment;
import com.obvetix.readyto.ui.fragments.share.BookingSentFragment;

import unnamed.BookingDetailsFragment;
import unnamed.LocaleHelper;

public class NewBookingActivity extends BaseOnTopActivity implements BookingDetailsFragment.BookingRequestListener {

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context applies the app's locale to this activity's resources.
        super.attachBaseContext(LocaleHelper.applyAppLocale(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is passed on as -3
        if (resultCode == Activity.RESULT_CANCELED) {
            // For example, RESULT_CANCELED (0) reaches super.onActivityResult as -3, while other
            // result codes pass through unchanged.
            resultCode = -3;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // updateTitle runs on every back-stack change, including the full pop in
        // onBookingRequested.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);
        // A missing vehicle_information extra casts to null and is passed on as null.
        showFragment(BookingNewFragment.newInstance((VehicleInformation) getIntent().getSerializableExtra("vehicle_information")),
                BookingNewFragment.TAG,
                false);
    }

    @Override public final void onBookingRequested(String start, String stop, String totalPrice) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so back cannot return to the
        // booking form from the sent screen.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(BookingSentFragment.newInstance(start, stop, totalPrice),
                BookingSentFragment.TAG,
                false);
    }
}
