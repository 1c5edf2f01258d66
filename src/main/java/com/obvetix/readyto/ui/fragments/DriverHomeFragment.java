/*
 * Drives the driver dashboard. initialize plays the registration success animation unless the
 * preference flag says it already ran, and subscribes to the session's orders so that each update
 * sets the booking count and enables or disables the start button. The new-booking button first
 * fetches the vehicle information and then opens the booking screen. The start button opens the
 * rental screen and attaches the first order only when no rental reference is stored. refresh
 * reloads the orders from the backend and stores them in the session.
 */
package com.obvetix.readyto.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvetix.readyto.NewBookingActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.RentalActivity;
import com.obvetix.readyto.ShareActivity;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.VehicleInformation;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/**
 * Home of an invited driver: request a new booking, start or continue the rental, open the
 * bookings list. The success animation of the driver registration plays on the first visit only.
 */
public class DriverHomeFragment extends BaseFragment {

    public static final String TAG = "DriverHomeFragment";

    @BindView(R.id.newBookingButton)
    protected Button btnNewBooking;
    @BindView(R.id.startButton)
    protected Button btnStartDriving;
    @BindView(R.id.myBookingsButton)
    protected View btnMyBookings;
    @BindView(R.id.driverNumberOfBookings)
    protected TextView driverNumberOfBookings;
    @BindView(R.id.driverSuccessRegistration)
    protected LottieAnimationView driverSuccessRegistration;
    @BindView(R.id.driverSuccessRegistrationHolder)
    protected View driverSuccessRegistrationHolder;

    public static DriverHomeFragment newInstance() {
        DriverHomeFragment fragment = new DriverHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_driver_home;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
        UserPreferences preferences = UserPreferences.getInstance(context);
        // With the default false, a fresh install plays the animation and then calls
        // markDriverRegistrationAnimShown. When the flag reads true, the holder is simply hidden.
        if (preferences.getBoolean("user_preferences.driver_registration_anim", false)) {
            driverSuccessRegistrationHolder.setVisibility(View.GONE);
        } else {
            driverSuccessRegistrationHolder.setVisibility(View.VISIBLE);
            driverSuccessRegistration.playAnimation();
            preferences.markDriverRegistrationAnimShown();
        }
        // With the fragment as lifecycle owner, updates arrive only while it is active, and the
        // observer is dropped when it is destroyed.
        SessionManager.getInstance(context).ordersLiveData.observe(this, this::showBookings);
        AnalyticsTracker.logEvent(context, "dashboard.driver");
    }

    /**
     * The rental can be started with a booking or continued while one runs.
     */
    private void showBookings(List<Order> orders) {
        // A null list counts as zero, so the label shows "0".
        int count = orders != null ? orders.size() : 0;
        driverNumberOfBookings.setText(String.valueOf(count));
        // The button is enabled with at least one booking or with a stored rental reference. For
        // example, zero orders and an empty reference disable it, while a reference alone enables
        // it so a running rental can be continued.
        btnStartDriving.setEnabled(count > 0 || !TextUtils.isEmpty(SessionManager.getInstance(getContext()).getReference()));
    }

    @OnClick(R.id.newBookingButton)
    protected void createNewBooking(View view) {
        final Context context = view.getContext();
        // Both callbacks hide the progress indicator again, so it never stays on after the request
        // ends.
        setProgressVisible(true);
        RemoteApi.getVehicleInformation(context, SessionManager.getInstance(context).getCustomerReference(), requestId,
                new Callback2<VehicleInformation>() {
                    @Override
                    public void onSuccess(VehicleInformation vehicleInformation) {
                        setProgressVisible(false);
                        Intent intent = new Intent(context, NewBookingActivity.class);
                        // VehicleInformation is Serializable, so the whole object travels to the
                        // booking screen as one extra.
                        intent.putExtra("vehicle_information", vehicleInformation);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        setProgressVisible(false);
                        MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                    }
                });
    }

    /**
     * Without a running rental the first booking and its id are handed to the rental screen. Request code 1
     * makes MainActivity reload the orders when the rental screen reports a change.
     */
    @OnClick(R.id.startButton)
    protected void startRental(View view) {
        Intent intent = new Intent(view.getContext(), RentalActivity.class);
        List<Order> orders = SessionManager.getInstance(view.getContext()).getOrders();
        // Order extras are attached only when no rental reference is stored and at least one order
        // exists. In every other case the rental screen starts without them.
        if (TextUtils.isEmpty(SessionManager.getInstance(view.getContext()).getReference()) && orders != null && !orders.isEmpty()) {
            intent.putExtra("ORDER_ID", String.valueOf(orders.get(0).id));
            // The cast selects the Parcelable overload. Order is both Parcelable and Serializable,
            // so without the cast the putExtra call would be ambiguous.
            intent.putExtra("ORDER", (Parcelable) orders.get(0));
        }
        // Started through the activity, so the result for request code 1 is delivered to the
        // activity's onActivityResult and not to the fragment's.
        requireActivity().startActivityForResult(intent, 1);
    }

    @OnClick(R.id.myBookingsButton)
    protected void openMyBookings(View view) {
        Intent intent = new Intent(view.getContext(), ShareActivity.class);
        intent.putExtra("initial_position", 0);
        startActivity(intent);
    }

    /**
     * Reloads the driver's bookings; the count follows through the session's orders.
     */
    public void refresh(Context context) {
        // Only the success path touches the session; a failure leaves the previous orders and
        // count in place.
        RemoteApi.getDriverOrders(context, requestId, new Callback2<List<Order>>() {
            @Override
            public void onSuccess(List<Order> orders) {
                SessionManager.getInstance(context).setOrders(orders);
            }

            @Override
            public void onFailure(Throwable error) {
                // The callback may arrive after the fragment has been detached. In that case
                // getContext() is null and the error is dropped instead of being shown in a
                // dialog.
                if (getContext() != null) {
                    MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                }
            }
        });
    }
}
