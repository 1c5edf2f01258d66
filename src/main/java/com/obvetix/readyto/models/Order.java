/*
 * Describes a vehicle booking as public fields, including the display texts and names the share
 * screens read. It crosses Android components by writing the whole object into the Parcel as one
 * Serializable and reading it back the same way. Because of that, every field travels together and
 * no field order has to be kept in step between writing and reading.
 */
package com.obvetix.readyto.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * A booking request for a shared vehicle.
 */
public class Order implements Parcelable, Serializable {

    public enum OrderStatus {
        PENDING, ACCEPTED, DECLINED, CANCELED_BY_USER, CANCELED_BY_OWNER, FULFILLED, UNKNOWN,
        ACTIVE, ENDED, EXPIRED, NEW_BOOKING
    }

    public UUID id;
    public String vin;
    public String userId;
    public String message;
    /**
     * Boxed, so it can be null; the booking screen reads it with Boolean.TRUE.equals, so null
     * counts as unpaid there.
     */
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

    // Share screens: the booking's people and prices, and the state of its rental
    public Date actualStart;
    public Date actualEnd;
    public String uuid;
    public String durationText;
    public String distanceText;
    public String tankLevelText;
    public String price;
    public String statusMessage;
    public String costItemLabel;
    public String ownerId;
    public String ownerFirstName;
    public String ownerLastName;
    public String ownerPhoto;
    public String userFirstName;
    public String userLastName;
    public String userPhoto;
    public boolean isGroup;
    public boolean employeeBooking;
    public int index;
    public String rentalUuid;
    public String firstName;
    public String lastName;
    public String startMileageText;
    public String endMileageText;
    public String imageName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This relies on Java serialization, so every field type must stay Serializable or writing
        // fails at runtime. UUID, Date, String, enums and primitives all are.
        dest.writeSerializable(this);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            // The cast holds because writeToParcel writes nothing but the Order itself.
            return (Order) source.readSerializable();
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
