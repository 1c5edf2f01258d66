/*
 * Response holding route points and fuel stations, mapped from "mapPoints" and "stations", with
 * any other keys kept in a side map. While a list field is null, its getter returns a one-element
 * placeholder list: a MapPoint at 0/0 or a FuelStation built with its boolean constructor. A list
 * that was set to empty is returned as it is, with zero entries.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
        "mapPoints",
        "stations",
})
public class RoutesResponse {

    @JsonProperty("stations")
    private List<FuelStation> fuelStations = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("mapPoints")
    public List<MapPoint> getMapPoints() {
        // The placeholder list is new on each call, so adding to it does not fill mapPoints;
        // setMapPoints must be used to store points.
        if(this.mapPoints==null){
            MapPoint startPoint = new MapPoint(true);
            List<MapPoint> fillInPoints = new ArrayList<>();
            fillInPoints.add(startPoint);
            return fillInPoints;
        }else{
            return mapPoints;
        }
    }

    @JsonProperty("mapPoints")
    public void setMapPoints(List<MapPoint> mapPoints) {
        this.mapPoints = mapPoints;
    }
    // The field is declared after its accessors; Jackson binds it through the annotation, so its
    // position in the class does not matter.
    @JsonProperty("mapPoints")
    private List<MapPoint> mapPoints = null;

    @JsonProperty("stations")
    public List<FuelStation> getGasStations() {
        if(this.fuelStations==null){
            FuelStation fuelStation = new FuelStation(true);
            List<FuelStation> fuelStationList = new ArrayList<>();
            fuelStationList.add(fuelStation);
            return fuelStationList;
        }else{
            return fuelStations;
        }
    }

    @JsonProperty("stations")
    public void setGasStations(List<FuelStation> fuelStations) {
        this.fuelStations = fuelStations;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
