/*
 * Lets the user choose a start and an end for borrowing a car. On continue, it turns them into a
 * new order, stores the order in the session and opens the booking details screen. Two calendars
 * hold the chosen times: initialize() sets their defaults, the date and time pickers change them
 * in place, and showDates() writes both to the four labels after every change.
 */
package com.obvetix.readyto.ui.fragments.share;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.VehicleInformation;

import java.util.Calendar;
import java.util.Date;

import unnamed.BaseFragment;
import unnamed.BookingDetailsFragment;
import unnamed.SessionManager;

/**
 * First step of a booking request: the car and the wished start and end. Continue hands a new
 * order to the booking details screen, which sends the request.
 */
public class BookingNewFragment extends BaseFragment {

    public static final String TAG = BookingNewFragment.class.getSimpleName();

    /**
     * Both calendars start at the time the fragment object is created and are then adjusted by
     * initialize(); as fields, they give the pickers, showDates() and onContinue() the same
     * values.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public static BookingNewFragment newInstance(VehicleInformation vehicleInformation) {
        BookingNewFragment fragment = new BookingNewFragment();
        Bundle args = new Bundle();
        // The vehicle is passed as a Serializable under "vehicle_information"; onViewInflated
        // reads it back under the same key.
        args.putSerializable("vehicle_information", vehicleInformation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_booking_new;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
        // The next full hour, for two hours.
        start.add(Calendar.HOUR_OF_DAY, 1);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Example: if the fragment is created at 14:37:12, start becomes 15:37 and then
        // 15:00:00.000, and end copies that instant and becomes 17:00. At 23:37 the hour step
        // rolls start over to 00:00 on the next day.
        end.setTime(start.getTime());
        end.add(Calendar.HOUR_OF_DAY, 2);
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // With no arguments or no vehicle, the model label is set to null, which shows no text.
        VehicleInformation vehicle = getArguments() != null ? (VehicleInformation) getArguments().getSerializable("vehicle_information") : null;
        ((TextView) view.findViewById(R.id.booking_new_model)).setText(vehicle != null ? vehicle.type : null);
        ((TextView) view.findViewById(R.id.booking_new_address)).setText(SessionManager.getInstance(view.getContext()).getCustomerReference());
        view.findViewById(R.id.booking_new_price_container).setVisibility(View.GONE);
        // Each picker receives the calendar it edits, so start and end share one code path.
        view.findViewById(R.id.booking_new_date_start).setOnClickListener(v -> pickDate(start));
        view.findViewById(R.id.booking_new_time_start).setOnClickListener(v -> pickTime(start));
        view.findViewById(R.id.booking_new_date_end).setOnClickListener(v -> pickDate(end));
        view.findViewById(R.id.booking_new_time_end).setOnClickListener(v -> pickTime(end));
        view.findViewById(R.id.booking_new_button_continue).setOnClickListener(this::onContinue);
        showDates(view);
    }

    private void pickDate(Calendar calendar) {
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // Only the date changes; hour and minute stay. The month comes from the picker
            // zero-based, as Calendar expects. Start and end are edited separately, so picking a
            // later start does not move end.
            calendar.set(year, month, day);
            showDates(requireView());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(Calendar calendar) {
        // The picker opens in 24-hour mode with the calendar's current hour and minute; seconds
        // stay as initialize() left them.
        new TimePickerDialog(requireContext(), (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            showDates(requireView());
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void showDates(View view) {
        ((TextView) view.findViewById(R.id.booking_new_date_start)).setText(Utils.formatDateWithPattern(start.getTime(), "EEEE, dd.MM.yyyy"));
        ((TextView) view.findViewById(R.id.booking_new_time_start)).setText(Utils.formatDateWithPattern(start.getTime(), "HH:mm"));
        ((TextView) view.findViewById(R.id.booking_new_date_end)).setText(Utils.formatDateWithPattern(end.getTime(), "EEEE, dd.MM.yyyy"));
        ((TextView) view.findViewById(R.id.booking_new_time_end)).setText(Utils.formatDateWithPattern(end.getTime(), "HH:mm"));
    }

    private void onContinue(View view) {
        Order order = new Order();
        order.status = Order.OrderStatus.NEW_BOOKING;
        order.vin = SessionManager.getInstance(view.getContext()).getCustomerReference();
        // The order gets its own Date values, built from milliseconds, so picks made after
        // continue do not change it.
        order.plannedStartAt = new Date(start.getTimeInMillis());
        order.plannedEndAt = new Date(end.getTimeInMillis());
        // The order is passed through the session, not through arguments; the details screen is
        // created with no parameters.
        SessionManager.getInstance(view.getContext()).setOrder(order);
        showFragment(BookingDetailsFragment.onLoadFinished(), BookingDetailsFragment.TAG, true);
    }
}
