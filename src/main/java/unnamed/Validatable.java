package unnamed;

/**
 * A host that tells its vehicle control screen whether the current booking state is valid.
 */
public interface Validatable {
    boolean isValid();
}
