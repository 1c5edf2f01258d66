/*
 * Turns each emission of dashboard data into exactly one of two callbacks: show a notification
 * fragment, or hide the notification area. The emitted value is cast to ServicesResponse and its
 * notification list is scanned in list order by getFirstSupported. That method builds a fragment
 * with its argument Bundle for the first notification it can display, and returns it paired with
 * the notification's object type value. onChanged then prefixes that value with "notification_" to
 * form a tag and passes both to the show callback. A null response, a null or empty list, or a
 * list with no displayable entry leads to the hide callback instead.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardNotificationObserver
        implements Observer {

    /**
     * Receives the fragment to display and its tag, for example "notification_X" when the chosen
     * notification's object type value is "X".
     */
    private final Function2<Fragment, String, Unit> onShowNotificationCallback;
    /**
     * Called with no arguments whenever there is nothing to show.
     */
    private final Function0<Unit> onHideNotificationCallback;

    public DashboardNotificationObserver(
            Function2<? super Fragment, ? super String, Unit> onShowNotification,
            Function0<Unit> onHideNotification) {

        this.onShowNotificationCallback = ((Function2) onShowNotification);
        this.onHideNotificationCallback = onHideNotification;
    }

    /**
     * The cast throws ClassCastException for any non-null value that is not a ServicesResponse. A
     * null value passes the cast and is handled like an empty list.
     */
    @Override
    public void onChanged(Object dashboardData) {

        ServicesResponse data = (ServicesResponse) dashboardData;

        List<BaseNotification> notifications = (data != null) ? data.getNotifications() : null;
        // Hide is invoked and the method returns early, so getFirstSupported never receives a null
        // or empty list.
        if (notifications == null || notifications.isEmpty()) {
            onHideNotificationCallback.invoke();
            return;
        }

        // Example: for the list [unsupported, FuelNotificationDTO, ActivatePaymentDto], the scan
        // skips the first entry and stops at the fuel entry, so the ActivatePaymentDto is never
        // shown.
        Pair<Fragment, String> firstSupported = getFirstSupported(notifications);
        if (firstSupported != null) {
            String tag = "notification_" + firstSupported.getSecond();
            onShowNotificationCallback.invoke(firstSupported.getFirst(), tag);
            return;
        }
        onHideNotificationCallback.invoke();
    }

    /**
     * Returns the first notification that yields a non-null fragment, or null if none does. The
     * instanceof branches are tried in a fixed order, so an object that matches several types
     * takes the earliest branch. BaseDto and BaseDtoExtension come last and act as a fallback for
     * types not matched above.
     */
    private static Pair<Fragment, String> getFirstSupported(
            List<? extends BaseNotification> notifications) {

        for (BaseNotification n : notifications) {
            Fragment fragment = null;
            if (n instanceof ActivatePaymentDto) {
                fragment = SimpleNotificationFragment.Companion.newInstance(NotificationTypeEnum.ACTIVATE_PAYMENT);
            } else if (n instanceof AccountVerificationNotification) {
                fragment = SimpleNotificationFragment.Companion.newInstance(NotificationTypeEnum.ACCOUNT_VERIFICATION_NOTIFICATION);
            } else if (n instanceof AddPaymentUserDto) {
                fragment = SimpleNotificationFragment.Companion.newInstance(NotificationTypeEnum.ADD_PAYMENT_USER);
            } else if (n instanceof BankVerificationNotification) {
                fragment = SimpleNotificationFragment.Companion.newInstance(NotificationTypeEnum.BANK_VERIFICATION_NOTIFICATION);
            } else if (n instanceof BatteryNotification) {
                BatteryNotification.BatteryLevel batteryLevel = ((BatteryNotification) n).getBatteryLevel();
                // A null battery level, or any level other than BATTERY_LOW and SLEEP, leaves the
                // fragment null, so the scan moves on to the next notification.
                if (batteryLevel != null) {
                    switch (batteryLevel) {
                        case BATTERY_LOW:
                            fragment = SimpleNotificationFragment.Companion.newInstance(NotificationTypeEnum.BATTERY_LOW_NOTIFICATION);
                            break;

                        case SLEEP:
                            fragment = SimpleNotificationFragment.Companion.newInstance(NotificationTypeEnum.BATTERY_SLEEP_NOTIFICATION);
                            break;

                        default:
                            fragment = null;
                            break;
                    }
                }
            } else {
                if (n instanceof PaymentReservedDTO) {
                    PaymentReservedFragment paymentReservedFragment = new PaymentReservedFragment();
                    // The rental id is added on top of the type arguments from createArguments, so
                    // the fragment receives both the notification type and the id.
                    Bundle bundle = SimpleNotificationFragment.Companion.createArguments(NotificationTypeEnum.PAYMENT_RESERVED);
                    bundle.putString("arg_rental_id", ((PaymentReservedDTO) n).getRentalId());
                    paymentReservedFragment.setArguments(bundle);
                    fragment = paymentReservedFragment;
                } else if (n instanceof BookingRequestNotification) {
                    BookingRequestNotification bookingRequest = (BookingRequestNotification) n;
                    UserDTO user = bookingRequest.getUser();
                    String driverFirstName = (user != null) ? user.getFirstName() : null;
                    UserDTO sameUser = bookingRequest.getUser();
                    String driverLastName = (sameUser != null) ? sameUser.getLastName() : null;
                    String startDate = DateUtils.formatDate(bookingRequest.getPlannedStartAt());
                    UUID orderId = bookingRequest.getOrderId();
                    String orderIdString = (orderId != null) ? orderId.toString() : null;
                    // All four values must be present, and a null from formatDate also counts as
                    // missing. If any is absent the notification is skipped rather than shown with
                    // blanks.
                    if (driverFirstName != null && driverLastName != null
                            && startDate != null && orderIdString != null) {
                        BookingRequestNotificationFragment bookingFragment = new BookingRequestNotificationFragment();
                        Bundle bundle = SimpleNotificationFragment.Companion.createArguments(NotificationTypeEnum.BOOKING_REQUEST_NOTIFICATION);
                        bundle.putString("arg_start_date", startDate);
                        bundle.putString("arg_driver_first_name", driverFirstName);
                        bundle.putString("arg_driver_last_name", driverLastName);
                        bundle.putString("arg_order_id", orderIdString);
                        bookingFragment.setArguments(bundle);
                        fragment = bookingFragment;
                    }
                } else if (n instanceof CurrentDriverBookingDto) {
                    CurrentDriverBookingDto currentBooking = (CurrentDriverBookingDto) n;
                    UserDTO user = currentBooking.getUser();
                    String driverFirstName = (user != null) ? user.getFirstName() : null;
                    UserDTO sameUser = currentBooking.getUser();
                    String driverLastName = (sameUser != null) ? sameUser.getLastName() : null;
                    String endDate = DateUtils.formatDate(currentBooking.getEndDate());
                    // Needs both names and a formatted end date; otherwise no fragment is built
                    // and a later notification may be chosen.
                    if (driverFirstName != null && driverLastName != null && endDate != null) {
                        CurrentDriverBookingNotificationFragment currentBookingFragment = new CurrentDriverBookingNotificationFragment();
                        Bundle bundle = SimpleNotificationFragment.Companion.createArguments(NotificationTypeEnum.CURRENT_DRIVER_BOOKING);
                        bundle.putString("arg_end_date", endDate);
                        bundle.putString("arg_driver_first_name", driverFirstName);
                        bundle.putString("arg_driver_last_name", driverLastName);
                        currentBookingFragment.setArguments(bundle);
                        fragment = currentBookingFragment;
                    }
                } else if (n instanceof FuelNotificationDTO) {
                    FuelNotificationFragment fuelFragment = new FuelNotificationFragment();
                    // Only the type arguments are passed; no field of the DTO reaches the
                    // fragment.
                    fuelFragment.setArguments(SimpleNotificationFragment.Companion.createArguments(NotificationTypeEnum.FUEL_NOTIFICATION));
                    fragment = fuelFragment;
                } else if (n instanceof BaseDto || n instanceof BaseDtoExtension) {
                    fragment = DefaultNotificationFragment.Companion.newInstance();
                }
            }
            // The pair's second element is the raw object type value; onChanged adds the
            // "notification_" prefix.
            if (fragment != null) {
                StringBuilder builder = new StringBuilder("getFirstSupported ");
                builder.append(n.getObjectType().getValue());
                return new Pair<>(fragment, n.getObjectType().getValue());
            }
        }
        // Reached when no entry is displayable, which makes onChanged invoke the hide callback.
        return null;
    }
}
