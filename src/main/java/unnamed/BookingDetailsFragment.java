/*
 * Shows the details of one booking order and, for a new booking, sends the booking request to the
 * server. setupActions fills the header, trip, date and comment views (inherited from
 * BookingBaseFragment together with order and treeId) according to the order's status. For
 * NEW_BOOKING it makes the comment editable and wires the send button to sendBookingRequest. That
 * method posts the order through RemoteApi, stores the returned order in the SessionManager,
 * fetches a postal address and passes its parts to the host activity through the
 * BookingRequestListener captured in onAttach. Some error responses open the alternative-times
 * screen with request code 1111, and onActivityResult then writes the chosen dates into the order
 * and sends the request again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvetix.readyto.AlternativeBookingTimesActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.models.RestApiErrorData;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.share.BookingBaseFragment;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Relies on the base class for the order being shown, the treeId sent with requests, every view
 * field used below, and helpers such as setTitle2, applyTripColors, updatePriceText, cancelBooking
 * and setProgressVisible.
 */
public class BookingDetailsFragment extends BookingBaseFragment {

    public static final String TAG = "awy";

    /**
     * Host callback. It is non-null only while attached to a context that implements
     * BookingRequestListener, and every use below checks it for null.
     */
    BookingRequestListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the field stays null and a successful
        // booking finishes without notifying anyone.
        if (context instanceof BookingRequestListener) {
            listener = (BookingRequestListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback on detach stops the asynchronous address callbacks in
        // sendBookingRequest from reaching an activity that is no longer attached.
        this.listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111: request code used when offering alternative booking times
        if (requestCode == 1111) {
            // Only RESULT_OK applies the proposed dates. The two Date extras are read by the same
            // keys the alternative-times screen is expected to return.
            if (resultCode == Activity.RESULT_OK) {
                Date startDate = (Date) data.getSerializableExtra("extra_proposed_start_date");
                Date endDate = (Date) data.getSerializableExtra("extra_proposed_end_date");

                // The new times are written into the order before the resend, so requestBooking
                // submits them and any further alternative-times screen starts from them.
                order.plannedStartAt = startDate;
                order.plannedEndAt = endDate;

                // Refreshes the date labels at once, with the same formatting used by
                // setupActions, so the screen matches the times being requested.
                updateTripDates(startDate, endDate);
                // Sends again right away. Another error that is neither a booking limit nor
                // vehicle-not-available reopens the alternative-times screen, so the user can keep
                // choosing until the request succeeds or they cancel.
                sendBookingRequest();
            } else {
                // Any other result, such as a cancelled selection, leaves this screen. The null
                // check covers a result that arrives while the fragment is detached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        }
    }

    /**
     * Sets up the common sections first with neutral defaults ("-" for empty values). The status
     * switch then overrides texts, colours and buttons. The order matters: later branches
     * overwrite values set earlier, for example tripFuelConsumptionTV for ACCEPTED, ACTIVE and
     * ENDED, and tripDurationTV and tripDistanceTV for ENDED.
     */
    @Override
    public final void setupActions(Context c) {
        headerView.setVisibility(View.VISIBLE);
        headerStripeMessageTV.setVisibility(View.VISIBLE);
        headerDriverDetails.setVisibility(View.GONE);
        tripView.setVisibility(View.VISIBLE);
        // The heading reads "trip taken" only for ENDED or ACTIVE orders. Every other status gets
        // the plain trip heading.
        tripDetailsTitleTV.setText(order.status == Order.OrderStatus.ENDED || order.status == Order.OrderStatus.ACTIVE ? R.string.trip_details_trip_taken : R.string.trip_details_trip);

        // Duration
        final String durationString;
        // Duration text supplied with the order wins. Otherwise it is computed from the planned
        // start and end, and if that result is also empty the view shows "-".
        if (TextUtils.isEmpty(order.durationText)) {
            durationString = Utils.formatDurationBetween(c, order.plannedStartAt, order.plannedEndAt);
        } else {
            durationString = order.durationText;
        }
        tripDurationTV.setText(TextUtils.isEmpty(durationString) ? "-" : durationString);

        // Distance
        tripDistanceTV.setText(TextUtils.isEmpty(order.distanceText) ? "-" : order.distanceText);

        // Fuel consumption - length
        if (SessionManager.getInstance(c).electric) {
            // Sessions flagged electric label this row with a range hint instead of fuel
            // consumption. The ACCEPTED, ACTIVE and ENDED branches below replace the label with
            // the fuel consumption string either way.
            tripFuelConsumptionTV.setText(LanguageUtils.translateResource(c, R.string.trip_details_trip_range_hint));
        } else {
            tripFuelConsumptionTV.setText(LanguageUtils.translateResource(c, R.string.trip_details_trip_consumption));
        }

        // Tank level
        tripTankLevelTV.setText(TextUtils.isEmpty(order.tankLevelText) ? "-" : order.tankLevelText);

        // Price
        updatePriceText();

        dateView.setVisibility(View.VISIBLE);
        // Shows the planned times stored on the order, using the same helper that onActivityResult
        // uses after new times are chosen.
        updateTripDates(order.plannedStartAt, order.plannedEndAt);

        commentView.setVisibility(View.VISIBLE);
        commentET.setHint(LanguageUtils.translateResource(c, R.string.order_details_text_ph));
        commentET.setText(order.message);
        // The comment shows the saved message read-only. Only the NEW_BOOKING branch makes it
        // editable again and clears it.
        commentET.setEnabled(false);

        // Inserts the owner's first name into the translated title template. NEW_BOOKING later
        // replaces this text.
        commentRecipientTV.setText(String.format(LanguageUtils.translateResource(c, R.string.order_details_text_title), order.ownerFirstName));

        // Statuses without a case here, such as FULFILLED or UNKNOWN, go to default and keep only
        // the common setup above.
        switch (order.status) {
            case PENDING:
                setTitle2(getString(R.string.order_details_status_pending_title));
                tripView.setVisibility(View.VISIBLE);

                // While pending, the distance heading shows the distance limit rather than a
                // driven distance.
                tripDistanceHeaderTV.setText(R.string.trip_details_trip_distance_limit);

                // Puts the owner's joined first and last name in front of the translated pending
                // message, separated by a space.
                headerStripeMessageTV.setText(String.format("%s %s", Utils.joinNames(order.ownerFirstName, order.ownerLastName),
                        LanguageUtils.translateResource(c, R.string.order_details_status_pending)));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.brown_dark));

                buttonSecondary.setVisibility(View.VISIBLE);
                buttonSecondary.setText(getText(R.string.order_details_btn_cancel));
                // The pending cancel button calls cancelBooking(false) through onCancelClicked.
                buttonSecondary.setOnClickListener(this::onCancelClicked);
                break;
            case ACCEPTED:
                setTitle2(getString(R.string.order_activity_status_accepted_title));

                headerStripeMessageTV.setText(String.format(LanguageUtils.translateResource(c,
                        R.string.order_details_status_accepted), Utils.joinNames(order.ownerFirstName, order.ownerLastName)));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));

                // Applies the turquoise trip colours, the same pairing that ACTIVE and most ENDED
                // outcomes use.
                applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                tripDistanceHeaderTV.setText(R.string.trip_details_trip_distance);
                tripFuelConsumptionTV.setText(R.string.trip_details_trip_fuel_consumption);

                buttonSecondary.setVisibility(View.VISIBLE);
                buttonSecondary.setText(getText(R.string.order_details_btn_cancel));
                // The handler here is onAcceptClicked, which also calls cancelBooking(false), so
                // this button labelled cancel cancels the booking as in PENDING.
                buttonSecondary.setOnClickListener(this::onAcceptClicked);
                break;
            case ACTIVE:
                setTitle2(getString(R.string.order_details_status_ongoing_title));

                headerStripeMessageTV.setText(getString(R.string.order_activity_status_ongoing_hint));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_car_small, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));

                applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                tripFuelConsumptionTV.setText(R.string.trip_details_trip_fuel_consumption);
                break;
            case CANCELED_BY_OWNER:
                setTitle2(getString(R.string.order_details_status_cancelledbyowner_title));
                // The cancelled, declined and expired branches all hide the trip section and the
                // secondary button. They differ only in title, message and colours; expired uses
                // burgundy and a different date indicator background.
                tripView.setVisibility(View.GONE);

                headerStripeMessageTV.setText(getString(R.string.order_details_status_cancelled));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chevron_disabled, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.grey_45));
                dateIndicatorUp.setBackgroundResource(R.drawable.accent_text_background);

                buttonSecondary.setVisibility(View.GONE);
                break;
            case CANCELED_BY_USER:
                setTitle2(getString(R.string.order_details_status_cancelledbyuser_title));
                tripView.setVisibility(View.GONE);

                headerStripeMessageTV.setText(getString(R.string.order_details_status_cancelled));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chevron_disabled, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.grey_45));
                dateIndicatorUp.setBackgroundResource(R.drawable.accent_text_background);

                buttonSecondary.setVisibility(View.GONE);
                break;
            case DECLINED:
                setTitle2(getString(R.string.order_details_status_declined_title));
                tripView.setVisibility(View.GONE);

                headerStripeMessageTV.setText(String.format(LanguageUtils.translateResource(c,
                        R.string.order_details_status_declined), Utils.joinNames(order.ownerFirstName, order.ownerLastName)));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chevron_disabled, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.grey_45));
                dateIndicatorUp.setBackgroundResource(R.drawable.accent_text_background);

                buttonSecondary.setVisibility(View.GONE);
                break;
            case EXPIRED:
                setTitle2(getString(R.string.order_details_status_expired_title));
                tripView.setVisibility(View.GONE);

                headerStripeMessageTV.setText(getString(R.string.order_details_status_expired));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chevron_disabled, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.burgundy_dark));
                dateIndicatorUp.setBackgroundResource(R.drawable.success_text_background);

                buttonSecondary.setVisibility(View.GONE);
                break;
            case ENDED:
                // Finished-rental figures come from the session's stored FinishedRental, not from
                // this order, and they replace the duration, distance and tank texts set above.
                FinishedRental rt = SessionManager.getInstance(c).getFinishedRental();
                setTitle2(getString(R.string.order_details_status_finished_title));

                tripDistanceHeaderTV.setText(R.string.trip_details_trip_distance_driven);
                tripFuelConsumptionTV.setText(R.string.trip_details_trip_fuel_consumption);
                buttonSecondary.setVisibility(View.GONE);

                // With no rental or no cost, the header shows the priced state and the break skips
                // the rental figures, so the order-based texts from the common setup stay visible.
                if (rt == null || rt.cost == null) { // Just in case
                    applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                    headerStripeMessageTV.setText(getString(R.string.order_details_status_priced));
                    headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0);
                    headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));
                    break;
                }

                // startTime is multiplied by 1000 to convert seconds to milliseconds for
                // formatDurationMillis.
                tripDurationTV.setText(Utils.formatDurationMillis(c, rt.startTime * 1000L));

                // The customer's mileage unit chooses the format. Miles use one decimal, so if
                // kmToMiles returns 6.21 the text is "6.2mi" ("6,2mi" in locales with a decimal
                // comma). Kilometres use %d, so a distance of 10 shows "10km".
                if (Customer.DistanceUnit.MILES.equals(SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
                    tripDistanceTV.setText(String.format(Locale.getDefault(), "%.01fmi", Utils.kmToMiles(rt.distance)));
                } else {
                    tripDistanceTV.setText(String.format(Locale.getDefault(), "%dkm", rt.distance));
                }

                // The doubled percent sign yields a literal "%", so a value of 75 displays as
                // "75%".
                tripTankLevelTV.setText(String.format("%s%%", rt.endTime));

                // The payment outcome sets the header. CHARGED and RESERVED show paid, FREE shows
                // free and strikes through the prices, NONE and UNKNOWN show the priced state, and
                // REJECTED shows the grey error state. Only the paid and free outcomes log an
                // analytics event.
                switch (rt.cost.status) {
                    case CHARGED:
                    case RESERVED:
                        headerStripeMessageTV.setText(getString(R.string.order_details_status_paid));
                        headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0);
                        headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));
                        applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                        AnalyticsTracker.logEvent(getContext(), "Share.user.finished.booking.paid");
                        break;
                    case FREE:
                        // Marks both price views with a strike-through so a free booking still
                        // shows the amount it would have cost.
                        Utils.updateStrikeThrough(priceDetails);
                        Utils.updateStrikeThrough(tripPrice);
                        headerStripeMessageTV.setText(getString(R.string.order_details_status_free));
                        headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0);
                        headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));
                        applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                        AnalyticsTracker.logEvent(getContext(), "Share.user.finished.booking.free");
                        break;
                    case NONE:
                        headerStripeMessageTV.setText(getString(R.string.order_details_status_priced));
                        headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0);
                        headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));
                        applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                        break;
                    case REJECTED:
                        headerStripeMessageTV.setText(getString(R.string.order_details_status_error));
                        headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chevron_disabled, 0, 0, 0);
                        headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.grey_45));
                        // Rejected payments switch the trip section to grey with the accent
                        // background, unlike every other outcome.
                        applyTripColors(c, R.color.grey_45, R.drawable.accent_text_background);
                        break;
                    case UNKNOWN:
                        headerStripeMessageTV.setText(getString(R.string.order_details_status_priced));
                        headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0);
                        headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(c, R.color.turquoise_dark));
                        applyTripColors(c, R.color.turquoise_dark, R.drawable.dark_text_background);
                        break;
                    default:
                        break;
                }
                break;
            // New booking: the header and trip summary are hidden, and the comment becomes an
            // editable message. The price section and the send button are shown, and the secondary
            // button is hidden.
            case NEW_BOOKING:
                setTitle2(getString(R.string.driver_details_request_trip));
                headerView.setVisibility(View.GONE);
                tripView.setVisibility(View.GONE);

                commentRecipientTV.setText(getString(R.string.trip_details_new_booking));
                // Drops the first four characters of the placeholder string before passing it to
                // translateWithAppName. The translated hint set earlier is replaced.
                commentET.setHint(TranslationUtils.translateWithAppName(getContext(),
                        getString(R.string.order_details_text_ph).substring(4)));
                commentET.setEnabled(true);
                commentET.setText("");
                // Hides the soft keyboard once the message field loses focus.
                commentET.setOnFocusChangeListener(BookingDetailsFragment::hideKeyboardOnFocusLost);
                priceView.setVisibility(View.VISIBLE);
                buttonPrimary.setVisibility(View.VISIBLE);
                buttonPrimary.setText(R.string.trip_details_send_request);
                // Sending reads the message typed here, since sendBookingRequest copies commentET
                // into the order first.
                buttonPrimary.setOnClickListener(this::onSendClicked);
                buttonSecondary.setVisibility(View.GONE);

                break;
            default:
                break;
        }

        // Runs last, after every status branch has set its texts and visibilities.
        updateDistanceFuelLayout();
    }

    private void onCancelClicked(View view) {
        cancelBooking(false);
    }

    /**
     * Bound only to the ACCEPTED branch's button. It cancels, exactly like onCancelClicked.
     */
    private void onAcceptClicked(View view) {
        cancelBooking(false);
    }

    /**
     * Matches View.OnFocusChangeListener, where the boolean is the new focus state. The keyboard
     * is hidden only when focus is lost.
     */
    private static void hideKeyboardOnFocusLost(View view, boolean b) {
        if (!b) {
            Utils.hideKeyboard(view);
        }
    }

    private void onSendClicked(View view) {
        sendBookingRequest();
    }

    /**
     * Start and end each get a time label and a date label. The time uses 24-hour hours:minutes,
     * and the date is the full weekday name followed by day.month.year with two-digit day and
     * month.
     */
    private void updateTripDates(Date startDate, Date endDate) {
        dateStartTimeTV.setText(Utils.formatDateWithPattern(startDate, "HH:mm"));
        dateStartDateTV.setText(Utils.formatDateWithPattern(startDate, "EEEE, dd.MM.yyyy"));

        dateEndTimeTV.setText(Utils.formatDateWithPattern(endDate, "HH:mm"));
        dateEndDateTV.setText(Utils.formatDateWithPattern(endDate, "EEEE, dd.MM.yyyy"));
    }

    /**
     * Copies the typed message into the order before the call, so a resend from onActivityResult
     * also carries it. Progress is shown here, and every callback branch below hides it again.
     */
    private void sendBookingRequest() {
        order.message = commentET.getText().toString();
        setProgressVisible(true);

        RemoteApi.requestBooking(getContext(), order, treeId, new ResultCallback2() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is treated as a list of orders. An empty list, or a context
                // lost because the fragment detached, goes to the generic failure branch.
                List<Order> list = (List<Order>) data;
                if (!list.isEmpty() && getContext() != null) {

                    SessionManager sessionManager = SessionManager.getInstance(getContext());
                    // The first returned order is taken as the created booking. This local
                    // variable hides the inherited order field inside the callback.
                    Order order = list.get(0);

                    // The new order is added to the session's cached list only when that list
                    // exists. refreshOrders runs again just below in every case.
                    List<Order> orders = sessionManager.getOrders();
                    if (orders != null) {
                        orders.add(order);
                        sessionManager.refreshOrders();
                    }

                    SessionManager.getInstance(getContext()).refreshOrders();
                    // Fetches the address for the customer reference and treeId. Progress stays
                    // visible until this second call answers.
                    RemoteApi.fetchAddress(getContext(),
                            SessionManager.getInstance(getContext()).getCustomerReference(),
                            treeId, new Callback2() {
                                @Override
                                public void onFailure(Throwable throwable) {
                                    // A failed address lookup still reports the booking to the
                                    // host, with empty city, zip and street, so the flow continues
                                    // without an address.
                                    setProgressVisible(false);
                                    if (listener != null) {
                                        listener.onBookingRequested("", "", "");
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    PostalAddress address = (PostalAddress) data;
                                    setProgressVisible(false);
                                    if (listener != null) {
                                        // Passes the address parts to the host. The analytics
                                        // screen below is logged only when a listener is present,
                                        // and its name depends on whether payment is enabled.
                                        listener.onBookingRequested(address.city, address.zip, address.street);

                                        if (SessionManager.getInstance(getContext()).getUserInfo().paymentEnabled) {
                                            AnalyticsTracker.logScreen(getContext(), "share.paid.booking.requested");
                                        } else {
                                            AnalyticsTracker.logScreen(getContext(), "share.free.booking.requested");
                                        }
                                    }
                                }
                            });
                } else {
                    // An empty result is reported with the generic failure message, because no
                    // order came back.
                    setProgressVisible(false);
                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_failure,
                            R.string.generic_failure_info, getString(R.string.generic_failure_info));
                }
            }

            @Override
            public void onErrorResponse(Object response) {
                setProgressVisible(false);
                RestApiError error = (RestApiError) response;
                if (error != null && error.details != null && !error.details.isEmpty()) {

                    final RestApiErrorData errorData = error.details.get(0);
                    // Show the error, or offer alternative booking times
                    if (getActivity() != null) {
                        // Checks run in order. A "bookingLimit" message shows the duration-limit
                        // dialog, and a "VehicleNotAvailable" code shows the unavailability
                        // dialog. Any other detail opens the alternative-times screen with the
                        // order's planned times and the detail's createdDate and updatedDate.
                        // Nothing is shown when the activity is gone.
                        if (TextUtils.equals(errorData.errorMessage, "bookingLimit")) {
                            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_failure,
                                    R.string.generic_failure_info, getString(R.string.incorrect_booking_duration_limit));
                        } else if (TextUtils.equals(errorData.code, "VehicleNotAvailable")) {
                            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_failure,
                                    R.string.generic_failure_info, getString(R.string.vehicle_not_available_message));
                        } else {
                            // The result comes back to onActivityResult under request code 1111.
                            startActivityForResult(AlternativeBookingTimesActivity.createIntent(getActivity(),
                                    order.plannedStartAt, order.plannedEndAt, errorData.createdDate, errorData.updatedDate),
                                    1111);
                        }
                    }
                } else {
                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_failure,
                            R.string.generic_failure_info, getString(R.string.generic_failure_info));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                setProgressVisible(false);
                if (error instanceof ResourceException) {
                    ResourceException rt = (ResourceException) error;
                    MessageDialog.showMessageWithStringTitle(getChildFragmentManager(),
                            rt.messageResId, rt.key, error.getMessage());
                } else {
                    MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                }
            }
        });
    }

    /**
     * Creates an instance with an empty arguments Bundle. The order and the other inherited state
     * are not set here.
     */
    public static BookingDetailsFragment onLoadFinished() {
        final BookingDetailsFragment fragment = new BookingDetailsFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns the same title per status that setupActions passes to setTitle2. FULFILLED, UNKNOWN,
     * any unlisted status, and a missing context or order all fall back to the base title.
     */
    @Override
    public final String getDefaultTitle() {
        if (getContext() != null && order != null) {
            switch (order.status) {
                case PENDING:
                    return getString(R.string.order_details_status_pending_title);
                case ACCEPTED:
                    return getString(R.string.order_activity_status_accepted_title);
                case FULFILLED:
                    return super.getDefaultTitle();
                case ACTIVE:
                    return getString(R.string.order_details_status_ongoing_title);
                case CANCELED_BY_OWNER:
                    return getString(R.string.order_details_status_cancelledbyowner_title);
                case CANCELED_BY_USER:
                    return getString(R.string.order_details_status_cancelledbyuser_title);
                case DECLINED:
                    return getString(R.string.order_details_status_declined_title);
                case EXPIRED:
                    return getString(R.string.order_details_status_expired_title);
                case ENDED:
                    return getString(R.string.order_details_status_finished_title);
                case NEW_BOOKING:
                    return getString(R.string.driver_details_request_trip);
                case UNKNOWN:
                    return super.getDefaultTitle();
                default:
                    break;
            }
        }
        return super.getDefaultTitle();
    }

    /**
     * Implemented by the host activity to learn that a booking was requested. It receives the
     * fetched address parts, or three empty strings when the address lookup failed.
     */
    public interface BookingRequestListener {
        void onBookingRequested(String city, String zip, String address);
    }
}
