package unnamed;

/**
 * Asks the owner to add a paying user to a group.
 */
public class AddPaymentUserDto extends BaseNotification {
}
