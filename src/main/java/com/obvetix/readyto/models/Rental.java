package com.obvetix.readyto.models;

import java.util.Date;
import java.util.UUID;

/**
 * A rental of a shared vehicle, started from an accepted order.
 */
public class Rental {

    public enum RentalStatus {
        ACTIVE, ENDED, UNKNOWN
    }

    public String id;
    public UUID uuid;
    public String vin;
    public String description;
    public boolean active;
    public RentalStatus status;
    public Date startDate;
    public Date endDate;
    public Date actualStart;
    public Date actualEnd;
    public Integer fuelLevel;
    public Integer startMileage;
    public Integer endMileage;
}
