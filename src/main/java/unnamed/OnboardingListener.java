package unnamed;

/**
 * What the services framework's status refresh reports to the owner dashboard through
 * DriverManager.
 */
public interface OnboardingListener {
    void onTheftRecoveryStarted();

    void onDriverStatusRefreshed();

    void onServiceError();
}
