package com.obvetix.readyto.models;

/**
 * The car's last reported position; without one, carLocationAvailable stays false.
 */
public class Location {

    public boolean carLocationAvailable;

    public double latitude;

    public double longitude;
}
