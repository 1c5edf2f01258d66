package unnamed;

/**
 * Notification payload of objectType ActivatePaymentDto (JsonConfig picks it by that name).
 */
public class ActivatePaymentDto extends BaseNotification {
}
