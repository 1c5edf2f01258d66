/*
 * Holds one charging point as Jackson reads it, namely its id and status string, which are left as
 * received; JSON keys without a field are skipped.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One charging point of a charging spot; status "AVAILABLE" when free.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargingPoint {

    private String evseId;
    private String status;

    public String getEvseId() {
        return evseId;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
