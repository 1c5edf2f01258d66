package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The line of a street spot in a specific-spot reply: its type and [lat, lng] pairs.
 */
public class Geometry {

    @JsonProperty("type")
    private String type;
    @JsonProperty("coordinates")
    private List<List<Double>> coordinates;

    public Geometry() {
    }

    /**
     * An empty geometry, for a reply without one.
     */
    public Geometry(boolean ignorit) {
        coordinates = new ArrayList<>();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<List<Double>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }
}
