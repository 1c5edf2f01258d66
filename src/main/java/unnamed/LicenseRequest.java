package unnamed;

/**
 * Gson model of a driving licence submission.
 */
public final class LicenseRequest {
    public String firstValue = null;
    public String secondValue = null;
}
