package com.obvetix.readyto.models;

import java.util.Date;

/**
 * One parcel order delivered under a DropReservation.
 */
public class DropReservationOrder {

    public enum OrderStatus {
        PENDING, CONFIRMED, ABORTED, UNKNOWN
    }

    public Integer id;
    public String reference;
    public OrderStatus status;
    public Date createdAt;
    public Date updatedAt;
}
