package unnamed;

/**
 * One address of a phone contact: an e-mail address or a phone number.
 */
public final class ContactInfo {
    public final String email;
    public final String phoneNumber;

    public ContactInfo(String email) {
        this.email = email;
        this.phoneNumber = null;
    }

    /**
     * A phone number; the marker only tells this form from the e-mail one.
     */
    public ContactInfo(String phoneNumber, byte marker) {
        this.email = null;
        this.phoneNumber = phoneNumber;
    }
}
