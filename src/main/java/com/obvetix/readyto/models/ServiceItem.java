package com.obvetix.readyto.models;

import java.util.Arrays;
import com.obvetix.rest.api.model.services.ServicesConfigItem;
import java.util.List;

/**
 * One service of the customer with its activation state.
 */
public class ServiceItem {

    public enum ServiceState {
        ACTIVE, INACTIVE, UNREGISTERED, DEREGISTERED, PENDING, UNKNOWN
    }

    public String serviceName;
    public ServiceState state;
    public List<String> vehicles;

    public boolean legalNotesExpanded;

    public ServicesConfigItem servicesConfigItem;

    /**
     * The place of the service in the services list: activate-all first, then the services in the
     * order the activate-all flow switches them, anything else last.
     */
    public int getServiceCode() {
        int index = SERVICE_ORDER.indexOf(serviceName);
        return index < 0 ? SERVICE_ORDER.size() : index;
    }

    private static final List<String> SERVICE_ORDER = Arrays.asList("activateAll", "fuel", "readyToPark",
            "readyToSpot", "theftRecovery", "myVehicleStatus", "myVehicleLocation", "readyToShare");
}
