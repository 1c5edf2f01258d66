package unnamed;

/**
 * Notification payload of objectType BaseDto (JsonConfig picks it by that name).
 */
public class BaseDto extends BaseNotification {
}
