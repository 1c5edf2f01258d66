package com.obvetix.readyto.models;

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
}
