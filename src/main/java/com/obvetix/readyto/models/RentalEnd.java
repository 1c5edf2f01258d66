/*
 * Summarizes an ended rental: its status, its start and end dates, and its duration, mileage and
 * fuel use as BigDecimal values.
 */
package com.obvetix.readyto.models;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The summary of an ended rental.
 */
public class RentalEnd implements java.io.Serializable {
    public Rental.RentalStatus statusEnum;
    public Date dateStart;
    public Date dateEnd;
    public BigDecimal duration;
    public BigDecimal mileage;
    public BigDecimal fuelConsumption;
}
