/*
 * Shows the owner's finished-booking screen. start stores the rental in SessionManager and
 * launches the activity, and initContent sets the title and shows OwnerBookingFinishedFragment.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.ui.fragments.payment.OwnerBookingFinishedFragment;

import unnamed.SessionManager;

public class OwnerFinishBookingActivity extends BaseOnTopActivity {

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);

        setTitle(R.string.booking_finished);

        // The fragment is created without arguments, so the rental is handed over through
        // SessionManager; start stores it there.
        showFragment(OwnerBookingFinishedFragment.newInstance(), OwnerBookingFinishedFragment.TAG, false);
    }

    public static void start(Context context, FinishedRental finishedRental) {
        if (context != null) {
            Intent intent = new Intent(context, OwnerFinishBookingActivity.class);
            // Stored before startActivity, so the rental is in place before the new activity
            // builds its fragment. A null context stores nothing.
            SessionManager.getInstance(context).setFinishedRental(finishedRental);
            context.startActivity(intent);
        }
    }
}
