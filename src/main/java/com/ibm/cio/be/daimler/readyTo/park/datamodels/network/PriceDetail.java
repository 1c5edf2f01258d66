package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One line of a price: its text and the duration it is for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceDetail {

    private String text;
    private String duration;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
