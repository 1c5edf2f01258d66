/*
 * Fills the shared booking screen with the owner's view of an order, and ties its actions and
 * looks to the order's status. setupActions first sets the header, trip and date sections from the
 * order and the session. A switch on the status then adjusts the title, buttons, colours and
 * texts. For a pending order it also fetches owner info, which can open a verification failure
 * screen or PaymentVerificationActivity. The accept and reject handlers call the remote API,
 * update the local order status and refresh the session's orders on success, and show the error
 * message on failure. getDefaultTitle returns the same per-status titles that setupActions sets.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.obvetix.readyto.PaymentVerificationActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.models.payment.Verification;
import com.obvetix.readyto.models.payment.VerificationBankAccount;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationFailFragment;
import com.obvetix.readyto.ui.fragments.share.BookingBaseFragment;

import android.content.Context;

import java.util.Locale;

public class OwnerBookingFragment extends BookingBaseFragment {
    public static final String TAG;

    static {
        TAG = "awz";
    }

    @Override
    public final void setupActions(Context context) {
        // The stripe message starts hidden for every status, and only the ACTIVE and ENDED
        // branches below make it visible again.
        headerView.setVisibility(View.VISIBLE);
        headerStripeMessageTV.setVisibility(View.GONE);
        headerDriverDetails.setVisibility(View.VISIBLE);

        // Initials and the full name both come from the order user's first and last names. The
        // comment text falls back to an empty string, so an empty or null message clears the view
        // instead of keeping older text.
        headerDriverInitialsTV.setText(Utils.initials(order.userFirstName, order.userLastName));
        ImageCache.loadUserPhoto(context, order.userPhoto, headerDriverImage);
        headerDriverNameTV.setText(Utils.joinNames(order.userFirstName, order.userLastName));
        headerDriverCommentTV.setText(TextUtils.isEmpty(order.message) ? "" : order.message);

        // The badge's text and background depend on whether the order is a group booking. The
        // PENDING branch later replaces both with the order message and no background.
        if (order != null) {
            if (order.isGroup) {
                headerDriverCostGroup.setBackground(context.getDrawable(R.drawable.background_cost_group));
                headerDriverCostGroup.setText(LanguageUtils.translateResource(context, R.string.information_vehicle_group));
            } else {
                headerDriverCostGroup.setBackground(context.getDrawable(R.drawable.background_cost_detail));
                headerDriverCostGroup.setText(LanguageUtils.translateResource(context, R.string.information_vehicle_type));
            }
        }
        tripView.setVisibility(View.VISIBLE);
        // The title reads "actual" only once the trip has started or finished (ACTIVE or ENDED).
        // Every other status, including PENDING and ACCEPTED, reads "planned".
        tripDetailsTitleTV.setText(order.status == Order.OrderStatus.ENDED || order.status == Order.OrderStatus.ACTIVE
                ? R.string.trip_actual_details
                : R.string.trip_planned_details);

        // Duration prefers the server-supplied text. When that is empty it is computed from the
        // planned start and end, and if the result is still empty the view shows a dash.
        String duration = TextUtils.isEmpty(order.durationText)
                ? Utils.formatDurationBetween(context, order.plannedStartAt, order.plannedEndAt)
                : order.durationText;
        tripDurationTV.setText(TextUtils.isEmpty(duration) ? "-" : duration);

        tripDistanceTV.setText(TextUtils.isEmpty(order.distanceText) ? "-" : order.distanceText);
        // The session's electric flag chooses the consumption label here. In the PENDING branch it
        // also picks the range header and the km or mi distance.
        if (SessionManager.getInstance(context).electric) {
            tripFuelConsumptionTV.setText(LanguageUtils.translateResource(context, R.string.electric_consumption_title));
        } else {
            tripFuelConsumptionTV.setText(LanguageUtils.translateResource(context, R.string.fuel_consumption_title));
        }
        tripTankLevelTV.setText(!TextUtils.isEmpty(order.tankLevelText) ? order.tankLevelText : "-");

        tripPriceLabel.setText(R.string.trip_card_final_price);
        updatePriceText();

        dateView.setVisibility(View.VISIBLE);

        // HH:mm is a 24-hour pattern, so 2:05 pm shows as 14:05. The date lines add the full
        // weekday name and pass the session customer's country along for formatting.
        dateStartTimeTV.setText(Utils.formatDateWithPattern(order.plannedStartAt, "HH:mm"));
        dateStartDateTV.setText(Utils.formatDateWithLocale(order.plannedStartAt, "EEEE, dd.MM.yyyy", SessionManager.getInstance(getContext()).getCustomer().country));

        dateEndTimeTV.setText(Utils.formatDateWithPattern(order.plannedEndAt, "HH:mm"));
        dateEndDateTV.setText(Utils.formatDateWithLocale(order.plannedEndAt, "EEEE, dd.MM.yyyy", SessionManager.getInstance(getContext()).getCustomer().country));

        // The comment section is hidden for all statuses, and no branch below shows it again.
        commentView.setVisibility(View.GONE);

        // Each case overrides part of the common setup above. Statuses without a case, such as
        // FULFILLED, NEW_BOOKING or UNKNOWN, keep that setup unchanged and only reach the
        // updateDistanceFuelLayout call at the end.
        switch (order.status) {
            case PENDING:
                setTitle2(getString(R.string.booking_owner_pending_title));
                tripView.setVisibility(View.VISIBLE);
                buttonPrimary.setVisibility(View.VISIBLE);
                buttonPrimary.setText(getText(R.string.booking_button_accept));
                // Accept and reject are bound only in the pending state. Each one starts a remote
                // call and changes order.status once the call succeeds.
                buttonPrimary.setOnClickListener(OwnerBookingFragment.this::acceptBooking);
                buttonSecondary.setVisibility(View.VISIBLE);
                buttonSecondary.setText(getText(R.string.booking_button_reject));
                buttonSecondary.setOnClickListener(OwnerBookingFragment.this::rejectBooking);
                headerDriverCostGroup.setText(order.message);
                headerDriverCostGroup.setBackground(null);

                if (SessionManager.getInstance(context).electric) {
                    // Html.fromHtml is used because the translated range header may carry markup.
                    // Non-electric vehicles keep the distance header from the layout.
                    tripDistanceHeaderTV.setText(Html.fromHtml(LanguageUtils.translateResource(context, R.string.trip_card_range)));
                }

                // Electric vehicles show distanceKm with a "km" suffix and all others show
                // distanceMiles with a "mi" suffix.
                if (rentalInfo != null) {
                    if (SessionManager.getInstance(context).electric) {
                        tripDistanceTV.setText(String.format("%skm", rentalInfo.distanceKm));
                    } else {
                        tripDistanceTV.setText(String.format("%smi", rentalInfo.distanceMiles));
                    }
                    // The doubled percent sign emits a literal one, so a tankLevelPercent of 75
                    // shows as 75%.
                    tripTankLevelTV.setText(String.format("%s%%", rentalInfo.tankLevelPercent));
                }

                // Progress stays visible until fetchOwnerInfo answers, and both callbacks hide it
                // again. The booking view set above is not changed by the result, which only
                // decides navigation.
                super.setProgressVisible(true);

                PaymentClient.fetchOwnerInfo(getContext(), requestId, new Callback2<OwnerInfo>() {
                    @Override
                    public void onSuccess(OwnerInfo result) {
                        OwnerBookingFragment.this.setProgressVisible(false);

                        // Both statuses start as UNKNOWN and remain so whenever the matching data
                        // is absent. A response with no verification therefore only hides progress
                        // and navigates nowhere.
                        VerificationTask.DataStatus passportStatus = VerificationTask.DataStatus.UNKNOWN;
                        VerificationTask.DataStatus bankStatus = VerificationTask.DataStatus.UNKNOWN;

                        Verification verification = result.verification;
                        if (verification != null) {
                            if (verification.accountHolder != null && verification.accountHolder.accountHolders != null
                                    && !verification.accountHolder.accountHolders.isEmpty()) {
                                // Only the first account holder task is read, and only when it is
                                // a passport verification. Any other type leaves passportStatus at
                                // UNKNOWN.
                                final VerificationTask verificationTask = verification.accountHolder.accountHolders.get(0);
                                if (verificationTask.verificationType.equals(VerificationTask.VerificationType.PASSPORT_VERIFICATION)) {
                                    passportStatus = verificationTask.dataStatus;
                                }
                            }

                            if (verification.bankAccounts != null && !verification.bankAccounts.isEmpty()) {
                                // Likewise, only the first task of the first bank account counts,
                                // and only for a bank account verification.
                                final VerificationBankAccount bankAccount = verification.bankAccounts.get(0);
                                if (!bankAccount.accounts.isEmpty()) {
                                    final VerificationTask verificationTask = bankAccount.accounts.get(0);
                                    if (verificationTask.verificationType.equals(VerificationTask.VerificationType.BANK_ACCOUNT_VERIFICATION)) {
                                        bankStatus = verificationTask.dataStatus;
                                    }
                                }
                            }

                            // FAILED on either check takes priority over missing data. For
                            // example, passport FAILED with bank AWAITING_DATA opens the failure
                            // fragment, not the verification activity.
                            if (passportStatus.equals(VerificationTask.DataStatus.FAILED) || bankStatus.equals(VerificationTask.DataStatus.FAILED)) {
                                OwnerBookingFragment.this.showFragment(VerificationFailFragment.newInstance(), VerificationFailFragment.TAG, true);
                            } else {
                                // AWAITING_DATA or INVALID_DATA on either check opens
                                // PaymentVerificationActivity. The extra says whether bank data is
                                // part of what is needed: passport INVALID_DATA with bank UNKNOWN
                                // sends false, while bank AWAITING_DATA sends true. Statuses other
                                // than these, such as UNKNOWN on both, open nothing.
                                final boolean requiresPassportData = passportStatus.equals(VerificationTask.DataStatus.AWAITING_DATA)
                                        || passportStatus.equals(VerificationTask.DataStatus.INVALID_DATA);
                                final boolean requiresBankData = bankStatus.equals(VerificationTask.DataStatus.AWAITING_DATA)
                                        || bankStatus.equals(VerificationTask.DataStatus.INVALID_DATA);
                                if (requiresPassportData || requiresBankData) {
                                    Intent intent = new Intent(OwnerBookingFragment.this.getContext(), PaymentVerificationActivity.class);
                                    intent.putExtra("BANK_DATA_REQUIRED", requiresBankData);
                                    OwnerBookingFragment.this.startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        OwnerBookingFragment.this.setProgressVisible(false);
                        // The throwable's message is shown in a dialog on the child fragment
                        // manager, the same way every network failure in this fragment is
                        // reported.
                        MessageDialog.showMessage(OwnerBookingFragment.this.getChildFragmentManager(), t.getMessage());
                    }
                });
                break;

            case ACCEPTED:
                // Once accepted, the owner can only cancel. The primary button is hidden, and the
                // secondary one calls cancelBooking(true) through onHeaderClick.
                setTitle2(getString(R.string.information_booking_title_confirmed));
                // The distance and fuel headers switch to their "estimated" labels, which replace
                // the range header the electric PENDING case would set.
                tripDistanceHeaderTV.setText(R.string.driver_card_trips_estimated);
                tripFuelConsumptionTV.setText(R.string.driver_card_fuel_estimated);

                buttonPrimary.setVisibility(View.GONE);

                buttonSecondary.setVisibility(View.VISIBLE);
                buttonSecondary.setText(getText(R.string.information_button_cancel_booking));
                buttonSecondary.setOnClickListener(this::onHeaderClick);

                // applyTripColors takes a colour and a card drawable. ACCEPTED, ACTIVE and most
                // ENDED outcomes use the active pair, while a rejected payment uses the cancelled
                // pair.
                applyTripColors(context, R.color.colorActiveTrip, R.drawable.background_trip_card_active_bottom);
                break;

            case ACTIVE:
                setTitle2(getString(R.string.information_booking_title_in_progress));
                tripDistanceHeaderTV.setText(R.string.driver_card_trips_estimated);

                // Shows the "happening now" stripe with a timer icon, tinted with the active trip
                // colour.
                headerStripeMessageTV.setVisibility(View.VISIBLE);
                headerStripeMessageTV.setText(getString(R.string.information_booking_happening_now));
                headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_active, 0, 0, 0);
                headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(context, R.color.colorActiveTrip));

                applyTripColors(context, R.color.colorActiveTrip, R.drawable.background_trip_card_active_bottom);

                tripFuelConsumptionTV.setText(R.string.driver_card_fuel_estimated);
                break;

            case CANCELED_BY_OWNER:
                setTitle2(getString(R.string.information_booking_title_canceled_by_owner));

                // Cancelled, declined and expired orders hide the trip section and mark the date
                // indicator with a cancelled- or expired-style drawable.
                tripView.setVisibility(View.GONE);
                buttonPrimary.setVisibility(View.GONE);
                buttonSecondary.setVisibility(View.GONE);
                dateIndicatorUp.setBackgroundResource(R.drawable.background_trip_card_cancelled_left);
                break;

            case CANCELED_BY_USER:
                setTitle2(getString(R.string.booking_title_canceled_by_driver));

                tripView.setVisibility(View.GONE);
                buttonPrimary.setVisibility(View.GONE);
                buttonSecondary.setVisibility(View.GONE);
                dateIndicatorUp.setBackgroundResource(R.drawable.background_trip_card_cancelled_left);
                break;

            case DECLINED:
                setTitle2(getString(R.string.booking_title_declined));

                tripView.setVisibility(View.GONE);
                dateIndicatorUp.setBackgroundResource(R.drawable.background_trip_card_cancelled_left);
                buttonPrimary.setVisibility(View.GONE);
                buttonSecondary.setVisibility(View.GONE);
                break;

            // Unlike the cancelled and declined cases, EXPIRED hides only the secondary button and
            // leaves buttonPrimary's visibility untouched.
            case EXPIRED:
                setTitle2(getString(R.string.information_booking_title_expired));

                tripView.setVisibility(View.GONE);
                dateIndicatorUp.setBackgroundResource(R.drawable.background_trip_card_expired_left);
                buttonSecondary.setVisibility(View.GONE);
                break;

            case ENDED:
                // The finished rental is taken from the session, not from the order. It drives the
                // distance, tank and payment stripe below.
                FinishedRental finishedRental = SessionManager.getInstance(context).getFinishedRental();
                setTitle2(getString(R.string.information_booking_title_ended));
                tripDistanceHeaderTV.setText(R.string.driver_card_trips_actual);
                tripFuelConsumptionTV.setText(R.string.driver_card_fuel_estimated);

                // Uses the same fallback as the common setup but without the dash, so an empty
                // computed duration shows as empty text.
                tripDurationTV.setText(TextUtils.isEmpty(order.durationText)
                        ? Utils.formatDurationBetween(context, order.plannedStartAt, order.plannedEndAt)
                        : order.durationText);

                if (finishedRental != null && finishedRental.cost != null) {
                    headerStripeMessageTV.setVisibility(View.VISIBLE);
                    // The distance unit follows the customer's mileage unit. For MILES, a
                    // kmToMiles result of 6.2137 prints as 6.2mi with one decimal. Otherwise the
                    // integer distance prints as-is, so 10 shows as 10km.
                    if (Customer.DistanceUnit.MILES.equals(SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
                        tripDistanceTV.setText(String.format(Locale.getDefault(), "%.01fmi", Utils.kmToMiles(finishedRental.distance)));
                    } else {
                        tripDistanceTV.setText(String.format(Locale.getDefault(), "%dkm", finishedRental.distance));
                    }
                    tripTankLevelTV.setText(String.format("%s%%", finishedRental.endTime));

                    // Every branch returns, which skips the updateDistanceFuelLayout call at the
                    // end of the method. Each branch therefore calls it itself, and any new branch
                    // must do the same.
                    switch (finishedRental.cost.status) {
                        // CHARGED, RESERVED, NONE and UNKNOWN all show the paid message, switching
                        // to the hidden-price text when isPriceHidden() is true, and log the paid
                        // event.
                        case CHARGED:
                        case RESERVED:
                        case NONE:
                        case UNKNOWN:
                            headerStripeMessageTV.setText(getString(isPriceHidden() ? R.string.information_booking_price_details_hidden : R.string.information_booking_price_details));
                            headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                            headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(context, R.color.colorActiveTrip));
                            applyTripColors(context, R.color.colorActiveTrip, R.drawable.background_trip_card_active_bottom);
                            AnalyticsTracker.logEvent(getContext(), "share.owner.finished.booking.paid");
                            updateDistanceFuelLayout();
                            return;
                        case FREE:
                            // A free booking strikes through both price views, shows the
                            // remote-booking message and logs the free event.
                            Utils.updateStrikeThrough(priceDetails);
                            Utils.updateStrikeThrough(tripPrice);
                            headerStripeMessageTV.setText(getString(R.string.information_booking_price_details_remote_booking));
                            headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                            headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(context, R.color.colorActiveTrip));
                            applyTripColors(context, R.color.colorActiveTrip, R.drawable.background_trip_card_active_bottom);
                            AnalyticsTracker.logEvent(getContext(), "share.owner.finished.booking.free");
                            updateDistanceFuelLayout();
                            return;
                        // A rejected payment uses the cancelled colour and drawable and, unlike
                        // the paid and free cases, logs no analytics event.
                        case REJECTED:
                            headerStripeMessageTV.setText(getString(R.string.information_trip_rejected));
                            headerStripeMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancelled, 0, 0, 0);
                            headerStripeMessageTV.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCancelledBooking));
                            applyTripColors(context, R.color.colorCancelledBooking, R.drawable.background_trip_card_cancelled_left);
                            updateDistanceFuelLayout();
                            return;
                        default:
                            updateDistanceFuelLayout();
                            return;
                    }
                } else {
                    // Without a finished rental or its cost, only the active colours are applied,
                    // and the stripe set visible nowhere here stays hidden.
                    applyTripColors(context, R.color.colorActiveTrip, R.drawable.background_trip_card_active_bottom);
                }
                break;
        }
        // Runs after every case that ends with break. The ENDED cost branches return early and
        // therefore make this call themselves.
        updateDistanceFuelLayout();
    }

    @Override
    public final String getDefaultTitle() {
        // Falls back to the base title when the fragment has no context, since getString needs an
        // attached fragment, or when no order is loaded yet.
        if (getContext() == null || order == null) {
            return super.getDefaultTitle();
        }

        // FULFILLED, NEW_BOOKING, UNKNOWN and any unlisted status use the base title. The other
        // statuses match what setupActions passes to setTitle2.
        switch (order.status) {
            case PENDING:
                return getString(R.string.booking_owner_pending_title);
            case ACCEPTED:
                return getString(R.string.information_booking_title_confirmed);
            case ACTIVE:
                return getString(R.string.information_booking_title_in_progress);
            case FULFILLED:
                return super.getDefaultTitle();
            case CANCELED_BY_OWNER:
                return getString(R.string.information_booking_title_canceled_by_owner);
            case CANCELED_BY_USER:
                return getString(R.string.booking_title_canceled_by_driver);
            case DECLINED:
                return getString(R.string.booking_title_declined);
            case EXPIRED:
                return getString(R.string.information_booking_title_expired);
            case ENDED:
                return getString(R.string.information_booking_title_ended);
            case NEW_BOOKING:
                return super.getDefaultTitle();
            case UNKNOWN:
                return super.getDefaultTitle();
            default:
                return super.getDefaultTitle();
        }
    }

    /**
     * Declines the order using its id string and requestId. On success the local status becomes
     * DECLINED, and both the session's current order and its order list are refreshed.
     */
    private void rejectBooking(View view) {
        super.setProgressVisible(true);
        RemoteApi.declineOrder(getContext(), order.id.toString(), requestId,
                new Callback2<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        OwnerBookingFragment.this.setProgressVisible(false);
                        OwnerBookingFragment.this.order.status = Order.OrderStatus.DECLINED;
                        SessionManager.getInstance(OwnerBookingFragment.this.getContext()).refreshOrder();
                        SessionManager.getInstance(OwnerBookingFragment.this.getContext()).refreshOrders();
                        final Customer customer = SessionManager.getInstance(OwnerBookingFragment.this.getContext()).getCustomer();
                        // The analytics screen is logged only when a customer exists and has
                        // analytics enabled, and its name depends on whether the booking is paid.
                        if (customer != null && customer.analyticsEnabled) {
                            if (OwnerBookingFragment.this.isPaid) {
                                AnalyticsTracker.logScreen(OwnerBookingFragment.this.getContext(), "share.owner.paid.booking.rejected");
                            } else {
                                AnalyticsTracker.logScreen(OwnerBookingFragment.this.getContext(), "share.owner.free.booking.rejected");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        OwnerBookingFragment.this.setProgressVisible(false);
                        MessageDialog.showMessage(OwnerBookingFragment.this.getChildFragmentManager(), t.getMessage());
                    }
                });
    }

    /**
     * Same flow as rejectBooking with ACCEPTED as the new status. It also shows a green-tick
     * confirmation dialog before logging analytics.
     */
    private void acceptBooking(View view) {
        super.setProgressVisible(true);
        RemoteApi.acceptOrder(getContext(), order.id.toString(), requestId,
                new Callback2<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        OwnerBookingFragment.this.setProgressVisible(false);
                        OwnerBookingFragment.this.order.status = Order.OrderStatus.ACCEPTED;
                        SessionManager.getInstance(OwnerBookingFragment.this.getContext()).refreshOrder();
                        SessionManager.getInstance(OwnerBookingFragment.this.getContext()).refreshOrders();
                        // The dialog body goes through LanguageUtils.translateResource, while the
                        // title is passed as a resource id.
                        MessageDialog.showMessageWithIcon(OwnerBookingFragment.this.getChildFragmentManager(),
                                R.drawable.ic_green_tick, R.string.booking_accept_message_title_text,
                                LanguageUtils.translateResource(OwnerBookingFragment.this.getContext(), R.string.booking_accept_message_body_text));
                        final Customer customer = SessionManager.getInstance(OwnerBookingFragment.this.getContext()).getCustomer();
                        if (customer != null && customer.analyticsEnabled) {
                            if (OwnerBookingFragment.this.isPaid) {
                                AnalyticsTracker.logScreen(OwnerBookingFragment.this.getContext(), "share.owner.paid.booking.accepted");
                            } else {
                                AnalyticsTracker.logScreen(OwnerBookingFragment.this.getContext(), "share.owner.free.booking.accepted");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        OwnerBookingFragment.this.setProgressVisible(false);
                        MessageDialog.showMessage(OwnerBookingFragment.this.getChildFragmentManager(), t.getMessage());
                    }
                });

    }

    /**
     * Method-reference target for the ACCEPTED secondary button. It always passes true to
     * cancelBooking.
     */
    private void onHeaderClick(View view) {
        cancelBooking(true);
    }

    /**
     * Creates the fragment with an empty argument Bundle, so getArguments() is non-null but holds
     * no keys.
     */
    public static OwnerBookingFragment onLoadFinished() {
        OwnerBookingFragment fragment = new OwnerBookingFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }
}
