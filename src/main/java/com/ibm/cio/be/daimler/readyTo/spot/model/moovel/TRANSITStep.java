/*
 * Models one leg of a transit trip, bound from JSON by Jackson. It holds time, distance, mode,
 * start and end places, departure and arrival times, geometry, headsign, line, agencies, a fare id
 * and intermediate stops. Each getter returns a neutral value for a missing field: 0 for the
 * numbers, an empty string, an empty array, or a newly built nested object. Code that walks a step
 * can therefore chain calls without null checks, but edits made to a returned default are not
 * stored. Unknown keys are kept in the side map.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class TRANSITStep {
    /**
     * Boxed so an absent value can be held; the getters unbox to primitive long with 0 for
     * missing, so a real zero and a missing value look the same to callers.
     */
    private Long time;
    private Long distance;
    private Provider provider;
    private String uuid;
    private String mode;
    private FluffyEnd start;
    private FluffyEnd end;
    private String departureTime;
    private String arrivalTime;
    private Geometry geometry;
    private String headsign;
    private Line line;
    private Provider[] agencies;
    private String fareID;
    private IntermediateStop[] intermediateStops;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("time")
    public long getTime() { return time == null ? 0 : time; }
    @JsonProperty("time")
    public void setTime(long value) { this.time = value; }

    @JsonProperty("distance")
    public long getDistance() { return distance == null ? 0: distance; }
    @JsonProperty("distance")
    public void setDistance(long value) { this.distance = value; }

    @JsonProperty("provider")
    public Provider getProvider() { return provider == null ? new Provider() : provider; }
    @JsonProperty("provider")
    public void setProvider(Provider value) { this.provider = value; }

    @JsonProperty("uuid")
    public String getUUID() { return uuid == null ? "" : uuid; }
    @JsonProperty("uuid")
    public void setUUID(String value) { this.uuid = value; }

    @JsonProperty("mode")
    public String getMode() { return mode == null ? "" : mode; }
    @JsonProperty("mode")
    public void setMode(String value) { this.mode = value; }

    @JsonProperty("start")
    public FluffyEnd getStart() { return  start == null ? new  FluffyEnd() :  start; }
    @JsonProperty("start")
    public void setStart(FluffyEnd value) { this.start = value; }

    @JsonProperty("end")
    public FluffyEnd getEnd() { return  end == null ? new  FluffyEnd() :  end; }
    @JsonProperty("end")
    public void setEnd(FluffyEnd value) { this.end = value; }

    @JsonProperty("departureTime")
    public String getDepartureTime() { return departureTime == null ? "" : departureTime; }
    @JsonProperty("departureTime")
    public void setDepartureTime(String value) { this.departureTime = value; }

    @JsonProperty("arrivalTime")
    public String getArrivalTime() { return arrivalTime == null ? "" : arrivalTime; }
    @JsonProperty("arrivalTime")
    public void setArrivalTime(String value) { this.arrivalTime = value; }

    @JsonProperty("geometry")
    public Geometry getGeometry() { return geometry == null ? new Geometry() : geometry; }
    @JsonProperty("geometry")
    public void setGeometry(Geometry value) { this.geometry = value; }

    @JsonProperty("headsign")
    public String getHeadsign() { return headsign == null ? "" : headsign; }
    @JsonProperty("headsign")
    public void setHeadsign(String value) { this.headsign = value; }

    @JsonProperty("line")
    public Line getLine() { return line == null ? new Line(): line; }
    @JsonProperty("line")
    public void setLine(Line value) { this.line = value; }

    @JsonProperty("agencies")
    public Provider[] getAgencies() { return agencies == null ? new Provider[0] : agencies; }
    @JsonProperty("agencies")
    public void setAgencies(Provider[] value) { this.agencies = value; }

    /**
     * The Java name ends in ID while the JSON key is fareId with a lowercase d; the annotation
     * decides which key is read and written.
     */
    @JsonProperty("fareId")
    public String getFareID() { return fareID == null ? "" : fareID; }
    @JsonProperty("fareId")
    public void setFareID(String value) { this.fareID = value; }

    @JsonProperty("intermediateStops")
    public IntermediateStop[] getIntermediateStops() { return intermediateStops == null ? new IntermediateStop[0] : intermediateStops; }
    @JsonProperty("intermediateStops")
    public void setIntermediateStops(IntermediateStop[] value) { this.intermediateStops = value; }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Unknown keys from the input are stored here and written back on output.
        this.additionalProperties.put(name, value);
    }
}
