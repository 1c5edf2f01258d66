package com.obvetix.readyto.models;

/**
 * Information about a vehicle; type is "electric" for an electric car.
 */
public class VehicleInformation implements java.io.Serializable {
    public String type;
    public String brand;
    public String model;
    public String licensePlate;
}
