package unnamed;

/**
 * Notification payload of objectType AddPaymentUserDto (JsonConfig picks it by that name).
 */
public class AddPaymentUserDto extends BaseNotification {
}
