/*
 * Lists eleven notification kinds. Each kind has a title string resource, an optional description
 * string resource and an icon drawable. Six kinds carry a description, and the last five pass
 * null. The id is the constant's name, so it stays tied to the enum's naming.
 */
package unnamed;

/**
 * The notification kinds the dashboard's notification tile shows, with their texts and icon. The
 * id is what SimpleNotificationFragment keeps in its arguments.
 */
public enum NotificationTypeEnum {
    ACTIVATE_PAYMENT(R.string.notification_activate_payment_title, R.string.notification_activate_payment_description, R.drawable.ic_card),
    ACCOUNT_VERIFICATION_NOTIFICATION(R.string.notification_account_verification_title, R.string.notification_account_verification_description, R.drawable.ic_info),
    ADD_PAYMENT_USER(R.string.notification_add_payment_user_title, R.string.notification_add_payment_user_description, R.drawable.ic_invite_to_sync),
    BANK_VERIFICATION_NOTIFICATION(R.string.notification_bank_verification_title, R.string.notification_bank_verification_description, R.drawable.ic_info),
    BATTERY_LOW_NOTIFICATION(R.string.notification_battery_low_title, R.string.notification_battery_low_description, R.drawable.baseline_battery_low_24),
    BATTERY_SLEEP_NOTIFICATION(R.string.notification_battery_sleep_title, R.string.notification_battery_sleep_description, R.drawable.baseline_battery_low_24),
    /**
     * From here to the end the description is null, so callers must check getDescription before
     * loading any text.
     */
    PAYMENT_RESERVED(R.string.notification_payment_reserved_title, null, R.drawable.ic_card),
    BOOKING_REQUEST_NOTIFICATION(R.string.notification_booking_request_title, null, R.drawable.ic_car_small),
    CURRENT_DRIVER_BOOKING(R.string.notification_current_driver_booking_title, null, R.drawable.ic_car_small),
    FUEL_NOTIFICATION(R.string.notification_fuel_title, null, R.drawable.fuel),
    /**
     * DEFAULT has only a title and the info icon.
     */
    DEFAULT(R.string.notification_default_title, null, R.drawable.ic_info);

    private final int title;
    /**
     * This is an Integer, not an int, so null can mark a kind without description text.
     */
    private final Integer description;
    private final int icon;

    NotificationTypeEnum(int title, Integer description, int icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    /**
     * Returns name(), so valueOf on a saved id finds the constant again, and renaming a constant
     * makes valueOf throw for ids saved before.
     */
    public final String getId() {
        return name();
    }

    public final int getTitle() {
        return this.title;
    }

    public final Integer getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }
}
