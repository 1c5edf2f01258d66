/*
 * Holds the customer's profile as public mutable fields with no logic. The Boolean wrappers
 * emailVerified and analyticsEnabled can be null when unset, while isOwner defaults to false. The
 * two enums give the account's lifecycle states and the unit for mileage.
 */
package com.obvetix.readyto.models;

import java.util.List;

/**
 * The signed-in customer as the app keeps it (SessionManager stores it; screens read it).
 */
public class Customer {

    public enum LifecycleState {
        INVITED, PREACTIVATED, PREREGISTERED, ACTIVE, INACTIVE, DELETED, UNKNOWN
    }

    public enum DistanceUnit {
        KM, MILES
    }

    public String id;
    public String customerId;
    public String email;
    public Boolean emailVerified;
    public String firstName;
    public String lastName;
    public String phone;
    public String cellphone;
    public String birthday;
    public String sex;
    public String street;
    public String postalCode;
    public String city;
    public String country;
    public String locale;
    public String vin;
    public DistanceUnit mileageUnit;
    public Boolean analyticsEnabled;
    public boolean isOwner;
    public LifecycleState lifecycleState;
    public List<ServiceItem> services;
}
