/*
 * Holds one parcel drop reservation as plain public fields: the shop it belongs to, its status,
 * its validity window and version, and the orders delivered under it. The orders list starts empty
 * rather than null.
 */
package com.obvetix.readyto.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A parcel drop reservation (TAN) for the vehicle's trunk.
 */
public class DropReservation {

    public enum DropReservationStatus {
        ACTIVE, DELIVERED, REVOKED, INVALIDATED, UNKNOWN
    }

    public String id;
    public String reference;
    public String shopId;
    public DropReservationStatus status;
    public List<DropReservationOrder> orders = new ArrayList<>();
    public Date startDate;
    public Date endDate;
    public boolean active;
    public int version;
    public Date expiresAt;
    public Date createdAt;
    public Date updatedAt;
}
