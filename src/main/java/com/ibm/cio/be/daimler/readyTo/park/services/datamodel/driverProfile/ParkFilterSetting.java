package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

/**
 * One park filter switch: its name and whether it is on.
 */
public class ParkFilterSetting {

    private final String name;
    private final boolean status;

    public ParkFilterSetting(String name, boolean status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public boolean getStatus() {
        return status;
    }
}
