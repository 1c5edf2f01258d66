package unnamed;

/**
 * The shopper's personal details that a payment method may carry; the app reads none of them.
 */
public class PersonalDetails {
}
