/*
 * Carries one price block of a spot's price schema as Jackson reads it: the hours it covers, the
 * longest stay as text and its priced lines. All three stay as received and are null when absent.
 * JSON keys that have no field are skipped.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The prices of a spot for some opening hours, with the longest allowed stay.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Price {

    private List<String> hours;
    private String maxStay;
    private List<PriceDetail> priceDetails;

    public List<String> getHours() {
        return hours;
    }

    public void setHours(List<String> hours) {
        this.hours = hours;
    }

    public String getMaxStay() {
        return maxStay;
    }

    public void setMaxStay(String maxStay) {
        this.maxStay = maxStay;
    }

    public List<PriceDetail> getPriceDetails() {
        return priceDetails;
    }

    public void setPriceDetails(List<PriceDetail> priceDetails) {
        this.priceDetails = priceDetails;
    }
}
