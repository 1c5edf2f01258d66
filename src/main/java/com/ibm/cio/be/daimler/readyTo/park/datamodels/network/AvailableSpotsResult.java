package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of POST park/availableSpots: the parking spots around the asked point or in the asked
 * viewport.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableSpotsResult {

    @JsonProperty("pins")
    private List<Pin> pins = new ArrayList<>();

    public List<Pin> getPins() {
        return pins;
    }

    public void setPins(List<Pin> pins) {
        this.pins = pins;
    }
}
