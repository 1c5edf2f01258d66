/*
 * Attaches a DriverHomeFragment to its view: three clickable views are assigned to fields and each
 * is routed to its own handler. Three display views, a text view, a Lottie animation view and a
 * plain holder view, are assigned without listeners. unbind clears every field and listener and
 * fails if it is called twice.
 */
package com.obvetix.readyto.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverHomeFragment_ViewBinding implements Unbinder
{
    private DriverHomeFragment target;

    private View view2131296918;

    private View view2131296922;

    private View view2131296916;

    public DriverHomeFragment_ViewBinding(final DriverHomeFragment target, View source)
    {
        this.target = target;

        View view;
        // The quoted text names both the field and the method, so the error for a missing id
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.newBookingButton, "field 'btnNewBooking' and method 'createNewBooking'");
        target.btnNewBooking = Utils.castView(view, R.id.newBookingButton, "field 'btnNewBooking'", Button.class);
        view2131296918 = view;
        // Debouncing ignores a tap right after one already passed on, so a quick double tap calls
        // createNewBooking only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.createNewBooking(p0);
            }
        });
        // startButton binds to the field btnStartDriving and to the handler startRental; the names
        // differ from the id, so search by id when changing the layout.
        view = Utils.findRequiredView(source, R.id.startButton, "field 'btnStartDriving' and method 'startRental'");
        target.btnStartDriving = Utils.castView(view, R.id.startButton, "field 'btnStartDriving'", Button.class);
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.startRental(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myBookingsButton, "field 'btnMyBookings' and method 'openMyBookings'");
        // There is no cast here, so btnMyBookings can be any view type in the layout, and
        // findRequiredView still throws if the id is missing.
        target.btnMyBookings = view;
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.openMyBookings(p0);
            }
        });
        // These three views get fields but no click handlers, so unbind needs no stored view for
        // them.
        target.driverNumberOfBookings = Utils.findRequiredViewAsType(source, R.id.driverNumberOfBookings, "field 'driverNumberOfBookings'", TextView.class);
        target.driverSuccessRegistration = Utils.findRequiredViewAsType(source, R.id.driverSuccessRegistration, "field 'driverSuccessRegistration'", LottieAnimationView.class);
        target.driverSuccessRegistrationHolder = Utils.findRequiredView(source, R.id.driverSuccessRegistrationHolder, "field 'driverSuccessRegistrationHolder'");
    }

    @Override
    public void unbind()
    {
        DriverHomeFragment target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call stops at the check above.
        this.target = null;

        target.btnNewBooking = null;
        target.btnStartDriving = null;
        target.btnMyBookings = null;
        target.driverNumberOfBookings = null;
        target.driverSuccessRegistration = null;
        target.driverSuccessRegistrationHolder = null;

        // Each stored view loses its listener, so it no longer holds the fragment through the
        // anonymous class.
        view2131296918.setOnClickListener(null);
        view2131296918 = null;

        view2131296922.setOnClickListener(null);
        view2131296922 = null;

        view2131296916.setOnClickListener(null);
        view2131296916 = null;
    }
}
