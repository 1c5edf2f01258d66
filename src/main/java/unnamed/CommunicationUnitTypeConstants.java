package unnamed;

/**
 * Kinds of communication unit a welcome can start with.
 */
public final class CommunicationUnitTypeConstants {
    public static final String CHAT_VALUE = "CHAT";

    private CommunicationUnitTypeConstants() {
    }
}
