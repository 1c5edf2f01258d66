package unnamed;

/**
 * Gson model of the share backend's answer; callers hand it on without reading fields.
 */
public final class InsurancePage {
}
