package unnamed;

/**
 * Asks the owner to activate payment for sharing.
 */
public class ActivatePaymentDto extends BaseNotification {
}
