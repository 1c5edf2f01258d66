/*
 * Connects RentalStartFragment to its inflated layout with Butter Knife. The constructor looks up
 * each bound view by id, assigns it to the fragment's field, and attaches listeners that forward
 * clicks and switch changes to the fragment's handler methods. unbind undoes this: it clears the
 * fields, detaches the listeners and then lets the base binding release its own views. Each
 * binding is meant to be unbound once, and a second unbind throws.
 */
package com.obvetix.readyto.ui.fragments.share.rental;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.fragments.BaseSmartMapFragment_ViewBinding;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentalStartFragment_ViewBinding extends BaseSmartMapFragment_ViewBinding {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private RentalStartFragment target;

    /**
     * Views that received listeners are kept so that unbind can remove those listeners, not just
     * drop the field references.
     */
    private View licenseAlertView;
    private View licenseSwitchView;
    private View startBookingView;

    public RentalStartFragment_ViewBinding(final RentalStartFragment target, View source) {
        // The base binding runs first, so the base map fragment's views are bound before this
        // fragment's own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type.
        // The quoted text names the field in that error.
        target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
        target.smartBrandTV = Utils.findRequiredViewAsType(source, R.id.smart_brand, "field 'smartBrandTV'", CustomTextView.class);
        target.smartModelTV = Utils.findRequiredViewAsType(source, R.id.smart_model, "field 'smartModelTV'", CustomTextView.class);
        target.smartPlateTV = Utils.findRequiredViewAsType(source, R.id.smart_plate, "field 'smartPlateTV'", CustomTextView.class);
        target.smartAddressTV = Utils.findRequiredViewAsType(source, R.id.smart_address, "field 'smartAddressTV'", CustomTextView.class);
        target.tripDetailsTitleTV = Utils.findRequiredViewAsType(source, R.id.trip_details_title, "field 'tripDetailsTitleTV'", TextView.class);
        target.tripDistanceHeaderTV = Utils.findRequiredViewAsType(source, R.id.trip_distance_header, "field 'tripDistanceHeaderTV'", CustomTextView.class);
        target.tripDurationTV = Utils.findRequiredViewAsType(source, R.id.trip_duration, "field 'tripDurationTV'", CustomTextView.class);
        target.tripDistanceTV = Utils.findRequiredViewAsType(source, R.id.trip_distance, "field 'tripDistanceTV'", CustomTextView.class);
        target.tripFuelConsumptionTV = Utils.findRequiredViewAsType(source, R.id.trip_fuel_consumption, "field 'tripFuelConsumptionTV'", CustomTextView.class);
        target.tripTankLevelTV = Utils.findRequiredViewAsType(source, R.id.trip_tank_level, "field 'tripTankLevelTV'", CustomTextView.class);
        target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeTV'", CustomTextView.class);
        target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTimeTV'", CustomTextView.class);
        target.startDateTV = Utils.findRequiredViewAsType(source, R.id.start_date_text, "field 'startDateTV'", CustomTextView.class);
        target.endDateTV = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'endDateTV'", CustomTextView.class);
        target.bookingTrip = Utils.findRequiredView(source, R.id.trip_details, "field 'bookingTrip'");
        target.bookingPrice = Utils.findRequiredViewAsType(source, R.id.booking_price, "field 'bookingPrice'", TextView.class);
        target.distanceFuelContainer = Utils.findRequiredViewAsType(source, R.id.trip_distance_fuel_container, "field 'distanceFuelContainer'", LinearLayout.class);
        target.distanceFuelCard = Utils.findRequiredViewAsType(source, R.id.distance_fuel_card, "field 'distanceFuelCard'", CardView.class);
        target.tripPriceContainer = Utils.findRequiredView(source, R.id.trip_price_container, "field 'tripPriceContainer'");

        // The alert is both a field and a click target, so it is looked up once and then cast to
        // its field type.
        View view = Utils.findRequiredView(source, R.id.driving_license_alert, "field 'licenseAlert' and method 'onLicenseAlertClick'");
        target.licenseAlert = Utils.castView(view, R.id.driving_license_alert, "field 'licenseAlert'", CustomTextView.class);
        licenseAlertView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to
        // onLicenseAlertClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLicenseAlertClick(view);
            }
        });

        // The switch uses a plain checked-change listener, so every toggle reaches
        // onLicenseSwitch. The cast requires the view to be a CompoundButton.
        licenseSwitchView = Utils.findRequiredView(source, R.id.switch_driving_license, "method 'onLicenseSwitch'");
        ((CompoundButton) licenseSwitchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean p1) {
                target.onLicenseSwitch(view, p1);
            }
        });

        // Debounced like the alert, so rapid repeat taps on the start button are dropped before
        // reaching startBooking.
        startBookingView = Utils.findRequiredView(source, R.id.trip_start_booking, "method 'startBooking'");
        startBookingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startBooking(view);
            }
        });
    }

    @Override
    public void unbind() {
        RentalStartFragment target = this.target;
        // Guards against a second unbind. Clearing target right after makes any later call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views after its view is
        // destroyed.
        target.carImage = null;
        target.smartBrandTV = null;
        target.smartModelTV = null;
        target.smartPlateTV = null;
        target.smartAddressTV = null;
        target.tripDetailsTitleTV = null;
        target.tripDistanceHeaderTV = null;
        target.tripDurationTV = null;
        target.tripDistanceTV = null;
        target.tripFuelConsumptionTV = null;
        target.tripTankLevelTV = null;
        target.startTimeTV = null;
        target.endTimeTV = null;
        target.startDateTV = null;
        target.endDateTV = null;
        target.bookingTrip = null;
        target.bookingPrice = null;
        target.distanceFuelContainer = null;
        target.distanceFuelCard = null;
        target.tripPriceContainer = null;
        target.licenseAlert = null;

        // Removing the listeners stops these views from referencing the fragment through the
        // forwarding callbacks.
        licenseAlertView.setOnClickListener(null);
        licenseAlertView = null;
        ((CompoundButton) licenseSwitchView).setOnCheckedChangeListener(null);
        licenseSwitchView = null;
        startBookingView.setOnClickListener(null);
        startBookingView = null;

        // Base cleanup runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
