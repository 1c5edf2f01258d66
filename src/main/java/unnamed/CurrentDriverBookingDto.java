package unnamed;

/**
 * Notification payload of objectType CurrentDriverBookingDto (JsonConfig picks it by that name).
 */
public class CurrentDriverBookingDto extends BaseNotification {
}
