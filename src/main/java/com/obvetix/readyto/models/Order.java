package com.obvetix.readyto.models;

import java.util.Date;
import java.util.UUID;

/**
 * A booking request for a shared vehicle.
 */
public class Order {

    public enum OrderStatus {
        PENDING, ACCEPTED, DECLINED, CANCELED_BY_USER, CANCELED_BY_OWNER, FULFILLED, UNKNOWN
    }

    public UUID id;
    public String vin;
    public String userId;
    public String message;
    public Boolean isPaid;
    public boolean isPassed;
    public OrderStatus status;
    public Date plannedStartAt;
    public Date plannedEndAt;
    public Date createdAt;
    public Date updatedAt;
    public String street;
    public String postalCode;
    public String city;
    public String country;
    public String secondaryStreet;
    public String secondaryPostalCode;
    public String secondaryCity;
    public String secondaryCountry;
}
