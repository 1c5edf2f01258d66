package unnamed;

/**
 * The next rental of the owner's car.
 */
public class BookingDTO extends BaseNotification {
}
