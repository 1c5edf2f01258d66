package unnamed;

/**
 * Notification payload of objectType BookingDTO (JsonConfig picks it by that name).
 */
public class BookingDTO extends BaseNotification {
}
