package daimler.readyto.ibm.framework.interfaces;

/**
 * Told the driver status the framework read from the driver profile.
 */
public interface ReadyToGetDriverStatusInterface {
    void onDriverStatusRefreshed(String driverStatus);
}
