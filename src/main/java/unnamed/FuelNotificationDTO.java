package unnamed;

/**
 * Low fuel; the stations come with the dashboard's fuel service.
 */
public class FuelNotificationDTO extends BaseNotification {
}
