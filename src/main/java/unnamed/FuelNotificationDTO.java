package unnamed;

/**
 * Notification payload of objectType FuelNotificationDTO (JsonConfig picks it by that name).
 */
public class FuelNotificationDTO extends BaseNotification {
}
