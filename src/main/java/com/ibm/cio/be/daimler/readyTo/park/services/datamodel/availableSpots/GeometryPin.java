/*
 * Stores a single-point shape as an ObjectBox entity whose JSON "coordinates" is one [lat, lng]
 * pair, backed by a to-one link to a Location. GeometryPinCursor first saves the Location target
 * when it needs saving, then records the target id in the coordinatesId column alongside "type".
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class GeometryPin {

    /**
     * Filled in by GeometryPinCursor after a put.
     */
    transient BoxStore __boxStore;

    private long obId;

    public void setObId(long obId) {
        this.obId = obId;
    }

    public long getObId() {
        return obId;
    }

    private ToOne<Location> coordinates = new ToOne<>(this, GeometryPin_.coordinates);

    public void setCoordinates(ToOne<Location> coordinates) {
        this.coordinates = coordinates;
    }

    public ToOne<Location> getCoordinates() {
        return coordinates;
    }

    @JsonProperty("coordinates")
    public double[] getCoordinatesValue() {
        // Expects a Location target to be set; a pin with no target fails here with a
        // NullPointerException.
        return new double[]{coordinates.getTarget().getLat(), coordinates.getTarget().getLng()};
    }

    @JsonProperty("coordinates")
    public void setCoordinatesValue(double[] coordinates) {
        // Replaces the target with a new, unsaved Location, so the next put inserts it and stores
        // its fresh id in coordinatesId. The array needs at least two entries.
        this.coordinates.setTarget(new Location(coordinates[0], coordinates[1]));
    }

    private String type;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("type")
    public String getType() {
        // Returns "" instead of null, so the type written by GeometryPinCursor is never null.
        if(type != null) {
            return type;
        } else {
            return "";
        }
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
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
