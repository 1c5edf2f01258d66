package daimler.readyto.ibm.framework.interfaces;

import java.util.Map;

/**
 * Told the driver's service settings after a read or a change.
 */
public interface ReadyToGetServiceInterface {
    void onDriverSettingsSetted(String settingName, boolean status);

    void onDriverAllSettingsSetted(Map<String, Boolean> settings);

    void onDriverSettingsRefreshed(Map<String, Boolean> settings);

    void onDriverSettingsRefreshed(String settingName, boolean status);
}
