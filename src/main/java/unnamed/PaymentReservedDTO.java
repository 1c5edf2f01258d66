package unnamed;

/**
 * Notification payload of objectType PaymentReservedDTO (JsonConfig picks it by that name).
 */
public class PaymentReservedDTO extends BaseNotification {
}
