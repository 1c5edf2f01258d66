/*
 * Registration id paired with a state: active, inactive, unregistered, deregistered or UNKNOWN.
 * The state is null until it is set.
 */
package unnamed;

/**
 * Represents registration.
 */
public final class Registration {
    public String id;
    public RegistrationState state;

    public enum RegistrationState {
        ACTIVE,
        INACTIVE,
        UNREGISTERED,
        DEREGISTERED,
        UNKNOWN
    }

    public Registration() {
    }
}
