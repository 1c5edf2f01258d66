package com.obvetix.readyto.models.payment;

/**
 * Price data of a finished rental, shown to the owner.
 */
public class FinishedRental {
    public long startTime;
    public long endTime;
    public long distance;
    public CostValue cost;
}
