/*
 * Shows the handover screen a renter sees before starting a rental: vehicle details, planned start
 * and end, distance, fuel or range, price, and the car and parking markers on the map. initialize
 * shows a progress indicator and chains three remote calls: vehicle information, then vehicle
 * status, then cost. Each call is started from the previous one's success callback, and every
 * branch that ends the chain hides the progress and reveals the trip details. The order comes from
 * the host through OrderProvider, which is held only between onAttach and onDetach, so every use
 * checks it for null. Starting the booking needs the licence switch on and location access, and
 * then asks about damage through a two-choice dialog whose answers either advance the
 * activity-scoped view model or open the damage overview.
 */
package com.obvetix.readyto.ui.fragments.share.rental;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.VehicleInformation;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.readyto.ui.fragments.BaseSmartMapFragment;
import com.obvetix.readyto.ui.fragments.share.BookingBaseFragment;
import com.obvetix.readyto.ui.fragments.share.rental.damage.DamageOverviewFragment;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.Objects;

import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.LocationHelper;
import unnamed.PaymentClient;
import unnamed.ProfileDto;
import unnamed.RegistrationProcessViewModel;
import unnamed.RemoteApi;
import unnamed.ResultCallback;
import unnamed.SessionManager;
import unnamed.TripRecord;
import unnamed.RentalVehicleStatus;

public class RentalStartFragment extends BaseSmartMapFragment
        implements TwoChoiceMessageDialog.Listener {
    public static final String TAG8 = RentalStartFragment.class.getSimpleName();
    @BindView(R.id.booking_price)
    protected TextView bookingPrice;
    @BindView(R.id.distance_fuel_card)
    protected CardView distanceFuelCard;
    @BindView(R.id.trip_distance_fuel_container)
    protected LinearLayout distanceFuelContainer;
    @BindView(R.id.trip_price_container)
    protected View tripPriceContainer;
    @BindView(R.id.driving_license_alert)
    protected CustomTextView licenseAlert;
    @BindView(R.id.trip_details)
    protected View bookingTrip;
    @BindView(R.id.end_date_text)
    protected CustomTextView endDateTV;
    @BindView(R.id.end_time_text)
    protected CustomTextView endTimeTV;
    @BindView(R.id.start_date_text)
    protected CustomTextView startDateTV;
    @BindView(R.id.start_time_text)
    protected CustomTextView startTimeTV;
    @BindView(R.id.smart_address)
    protected CustomTextView smartAddressTV;
    @BindView(R.id.smart_brand)
    protected CustomTextView smartBrandTV;
    @BindView(R.id.smart_model)
    protected CustomTextView smartModelTV;
    @BindView(R.id.smart_plate)
    protected CustomTextView smartPlateTV;
    @BindView(R.id.trip_details_title)
    protected TextView tripDetailsTitleTV;
    @BindView(R.id.trip_distance_header)
    protected CustomTextView tripDistanceHeaderTV;
    @BindView(R.id.trip_duration)
    protected CustomTextView tripDurationTV;
    @BindView(R.id.trip_distance)
    protected CustomTextView tripDistanceTV;
    @BindView(R.id.trip_fuel_consumption)
    protected CustomTextView tripFuelConsumptionTV;
    @BindView(R.id.trip_tank_level)
    protected CustomTextView tripTankLevelTV;
    @BindView(R.id.car_image)
    protected ImageView carImage;
    /**
     * Host context cast to OrderProvider in onAttach. It stays null if the host does not implement
     * the interface and is reset in onDetach, so callbacks that finish after detach see null.
     */
    protected OrderProvider listener;

    /**
     * Loaded once in initialize. Its end listener hides licenseAlert, so playing this animation
     * always dismisses the alert.
     */
    private Animation licenseAlertAnimation;
    /**
     * Mirrors the licence switch and starts false on each new instance. startBooking goes no
     * further while it is false.
     */
    private boolean licenseAccepted;
    /**
     * Activity-scoped view model, shared with other fragments of the same activity.
     * onPositiveButtonClicked reports the damage answer to it.
     */
    private RegistrationProcessViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing OrderProvider supplies the order. Otherwise the dates, the
        // duration and the cost request are all skipped.
        if (context instanceof OrderProvider) {
            listener = (OrderProvider) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        super.initialize(context, savedInstanceState);

        setTitle2(getString(R.string.page_title_rental_handover));
        // Stays visible until one of the remote-call branches below ends. Each success or failure
        // path hides it.
        super.setProgressVisible(true);

        Utils.loadCarImage(context, carImage);

        // requireNonNull throws if the fragment has no activity. Passing a null factory uses the
        // default one, so the fragment gets the instance the activity already holds.
        viewModel = ViewModelProviders
                .of(Objects.requireNonNull(getActivity()), null)
                .get(RegistrationProcessViewModel.class);

        // Default header. In electric mode the status callback replaces it with HTML-formatted
        // text.
        tripDistanceHeaderTV.setText(LanguageUtils.translateResource(context,
                R.string.c_text_distance_on_booking_start));
        tripDetailsTitleTV.setText(R.string.c_title_trip_details);
        // Hidden until the remote chain finishes, so partly filled details are not shown while
        // loading.
        bookingTrip.setVisibility(View.GONE);

        // The electric flag selects this fuel label here, and later the distance source and the
        // header.
        if (SessionManager.getInstance(context).electric) {
            tripFuelConsumptionTV.setText(LanguageUtils.translateResource(context,
                    R.string.c_text_range_on_booking));
        } else {
            tripFuelConsumptionTV.setText(LanguageUtils.translateResource(context,
                    R.string.c_text_petrol_remains_on_booking));
        }

        // Loads the vehicle information, then its current status and finally the rental cost.
        RemoteApi.getVehicleInformation(context, SessionManager.getInstance(context).getCustomerReference(), requestId,
                new Callback2<VehicleInformation>() {
            @Override
            public void onSuccess(VehicleInformation vehicleResult) {
                smartBrandTV.setText(vehicleResult.brand);
                smartModelTV.setText(vehicleResult.model);
                smartPlateTV.setText(vehicleResult.licensePlate);

                // Runs only after the vehicle details have loaded. A failure here shows the error
                // message and still reveals the details.
                RemoteApi.getVehicleStatus(getContext(), SessionManager.getInstance(context).getCustomerReference(), requestId,
                        new Callback2<RentalVehicleStatus>() {
                            @Override
                            public void onSuccess(RentalVehicleStatus tripData) {
                                // The cost request needs both a context and an order id. Without
                                // them the progress ends at once, and the rest of this callback
                                // still fills in the status fields.
                                if (getContext() != null && listener != null && listener.getOrder() != null) {
                                    PaymentClient.fetchCostValue(getContext(), listener.getOrder().id.toString(), requestId, new Callback2<CostValue>() {
                                        @Override
                                        public void onSuccess(CostValue rentalPrice) {
                                            // A free cost shows no price: moveFuelLayoutIntoCard
                                            // is called with the price container, card, container
                                            // and fuel label instead. Any other cost is formatted
                                            // into bookingPrice. In both cases the details appear
                                            // and the progress ends here rather than in the status
                                            // callback.
                                            if (Utils.isFreeCost(rentalPrice)) {
                                                BookingBaseFragment.moveFuelLayoutIntoCard(tripPriceContainer, distanceFuelCard,
                                                        distanceFuelContainer, tripFuelConsumptionTV);
                                            } else {
                                                bookingPrice.setText(Utils.formatCost(rentalPrice));
                                            }
                                            bookingTrip.setVisibility(View.VISIBLE);
                                            RentalStartFragment.this.setProgressVisible(false);
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // A failed cost request is handled like a free cost,
                                            // so the screen shows no price rather than an error.
                                            BookingBaseFragment.moveFuelLayoutIntoCard(tripPriceContainer, distanceFuelCard,
                                                    distanceFuelContainer, tripFuelConsumptionTV);
                                            bookingTrip.setVisibility(View.VISIBLE);
                                            RentalStartFragment.this.setProgressVisible(false);
                                        }
                                    });

                                } else {
                                    RentalStartFragment.this.setProgressVisible(false);
                                    bookingTrip.setVisibility(View.VISIBLE);
                                }

                                if (listener != null) {
                                    Order order = listener.getOrder();

                                    // The duration needs both planned times. A missing start, end,
                                    // order or host shows a dash instead.
                                    if (order != null && order.plannedStartAt != null && order.plannedEndAt != null) {
                                        tripDurationTV.setText(Utils
                                                .formatDurationBetween(context, order.plannedStartAt, order.plannedEndAt));
                                    } else {
                                        tripDurationTV.setText("-");
                                    }
                                } else {
                                    tripDurationTV.setText("-");
                                }

                                // Electric vehicles report electricDistance instead of distance.
                                // %s prints the raw value, so 12.5 becomes "12.5 km".
                                if (SessionManager.getInstance(context).electric) {
                                    tripDistanceHeaderTV.setText(Html.fromHtml(LanguageUtils.translateResource(context,
                                            R.string.o_title_distance_on_booking_start)));
                                    tripDistanceTV.setText(String.format("%s km", tripData.electricDistance));
                                } else {
                                    tripDistanceTV.setText(String.format("%s km", tripData.distance));
                                }
                                // %% is a literal percent sign, so a tank level of 80 prints as
                                // "80 %".
                                tripTankLevelTV.setText(String.format("%s %%", tripData.tankLevel));

                                // Without a reported car position, the car location is cleared
                                // with null rather than left over from earlier.
                                if (tripData.hasCarPosition) {
                                    TripRecord record = new TripRecord();
                                    record.latitude = tripData.carLatitude;
                                    record.longitude = tripData.carLongitude;
                                    record.accuracy = tripData.locationDetail;
                                    setCarLocation(record);
                                } else {
                                    setCarLocation(null);
                                }

                                // The parking record is always sent, and completed carries
                                // hasParkingPosition. The home zone therefore receives the
                                // coordinates even when there is no parking position, flagged as
                                // incomplete.
                                TripRecord record = new TripRecord();
                                record.latitude = tripData.parkingLatitude;
                                record.longitude = tripData.parkingLongitude;
                                record.accuracy = tripData.locationDetail;
                                record.completed = tripData.hasParkingPosition;
                                setHomeZone(record);

                                // Only locked and fuelLevel are copied into the marker state.
                                // Other ProfileDto fields keep their defaults.
                                ProfileDto profileDto = new ProfileDto();
                                profileDto.locked = tripData.locked;
                                profileDto.fuelLevel = tripData.fuelLevel;
                                setMarkerState(profileDto);

                                requestLocationAccess();
                                // Reverse-geocodes the parking spot and shows the first address
                                // line. A dash is shown instead when that line is null, when the
                                // lookup fails, or when there is no parking position.
                                if (tripData.hasParkingPosition) {
                                    LocationHelper.getAddress(tripData.parkingLatitude, tripData.parkingLongitude, context,
                                            new ResultCallback() {
                                                @Override
                                                public void onSuccess2(Object result) {
                                                    Address address = (Address) result;
                                                    // The lookup can finish after the fragment is
                                                    // removed, so the text is only set while the
                                                    // fragment is still added.
                                                    if (isAdded()) {
                                                        String text = address.getAddressLine(0);

                                                        smartAddressTV.setText(text == null ? "-" : text);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Exception ex) {
                                                    smartAddressTV.setText("-");
                                                }
                                            });
                                } else {
                                    smartAddressTV.setText("-");
                                }

                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // On a status failure the progress ends, the error message is
                                // shown, and the details are revealed with only brand, model and
                                // plate filled in.
                                RentalStartFragment.this.setProgressVisible(false);
                                MessageDialog
                                        .showMessage(getChildFragmentManager(), throwable.getMessage());
                                bookingTrip.setVisibility(View.VISIBLE);
                            }
                        });
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A vehicle information failure ends the chain before the status or cost is
                // requested.
                RentalStartFragment.this.setProgressVisible(false);
                MessageDialog
                        .showMessage(getChildFragmentManager(), throwable.getMessage());
                bookingTrip.setVisibility(View.VISIBLE);
            }
        });

        // Runs right after the requests are started, not after they finish, so the dates appear
        // while the progress indicator is still up. HH:mm gives a 24-hour time such as 09:30, and
        // the second pattern gives the weekday name followed by day.month.year.
        if (listener != null) {
            Order order = listener.getOrder();
            if (order != null) {
                startTimeTV.setText(Utils.formatDateWithPattern(order.plannedStartAt, "HH:mm"));
                startDateTV.setText(Utils.formatDateWithPattern(order.plannedStartAt, "EEEE, dd.MM.yyyy"));
                endTimeTV.setText(Utils.formatDateWithPattern(order.plannedEndAt, "HH:mm"));
                endDateTV.setText(Utils.formatDateWithPattern(order.plannedEndAt, "EEEE, dd.MM.yyyy"));
            }
        }

        licenseAlertAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_fade_out);
        licenseAlertAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the alert at the end keeps it hidden instead of letting it snap back to
                // visible after the fade.
                licenseAlert.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * After the base behaviour, focuses on the car when showCarLocation returns true, and
     * otherwise falls back to the home zone.
     */
    @Override
    public final void disableLocationButton() {
        super.disableLocationButton();
        if (!showCarLocation()) {
            showHomeZone();
        }
    }

    /**
     * Uses an empty arguments bundle, since all data comes from the host through OrderProvider and
     * from the remote calls.
     */
    public static RentalStartFragment newInstance() {
        RentalStartFragment fragment = new RentalStartFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @OnCheckedChanged(R.id.switch_driving_license)
    protected void onLicenseSwitch(CompoundButton view, boolean isChecked) {
        licenseAccepted = isChecked;
        if (licenseAlert.isShown()) {
            licenseAlert.startAnimation(licenseAlertAnimation);
        }
    }

    @OnClick(R.id.driving_license_alert)
    protected void onLicenseAlertClick(View view) {
        licenseAlert.startAnimation(licenseAlertAnimation);
    }

    @OnClick(R.id.trip_start_booking)
    protected void startBooking(View view) {
        // Checks the licence switch first, then both the location service and the fine location
        // permission. Missing location shows an explanatory dialog, and an unaccepted licence
        // shows the alert with a freshly loaded shake. Request code 1 is passed to the dialog, but
        // neither button callback reads it.
        if (licenseAccepted) {
            if (Utils.isLocationEnabled(view.getContext()) && isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                TwoChoiceMessageDialog.newHorizontalInstance(R.drawable.ic_no_damage, R.string.c_title_damage_question,
                        getString(R.string.c_msg_damage_question), R.string.c_btn_no_damage_on_handover,
                        R.string.c_btn_damage_on_handover, 1)
                        .show(getChildFragmentManager(), "dialog_damage");
            }
            else {
                MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_position_off,
                        R.string.c_message_location_service_approvals,
                        LanguageUtils.translateResource(view.getContext(), R.string.c_text_location_service_approvals_message));
            }
        } else {
            licenseAlert.setVisibility(View.VISIBLE);
            licenseAlert.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        }
    }

    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        viewModel.clickOnNextDamage();
    }

    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        showFragment(new DamageOverviewFragment(), DamageOverviewFragment.TAG, false);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_rental_start;
    }

    /**
     * Contract the host implements to supply the current order. getOrder may return null, and
     * every caller here handles that.
     */
    public interface OrderProvider {
        Order getOrder();
    }
}
