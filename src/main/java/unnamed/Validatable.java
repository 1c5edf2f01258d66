package unnamed;

/**
 * A single check of whether the implementing object's current state is acceptable.
 */
public interface Validatable {
    boolean isValid();
}
