package com.obvetix.readyto.models;

import java.util.Date;

/**
 * The summary of an ended rental.
 */
public class RentalEnd {
    public Rental.RentalStatus statusEnum;
    public Date dateStart;
    public Date dateEnd;
    public Integer duration;
    public Integer mileage;
    public Double fuelConsumption;
}
