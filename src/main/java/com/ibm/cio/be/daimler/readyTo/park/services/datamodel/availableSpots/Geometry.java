/*
 * Persists a shape as an ObjectBox entity and maps it to and from JSON. The JSON "coordinates"
 * array of [lat, lng] pairs becomes Location entities held in a to-many relation. On output, the
 * pairs are rebuilt from those entities. "type" and any unknown JSON fields travel alongside.
 * GeometryCursor stores the row, writes the assigned id back through setObId, and then saves the
 * coordinate relation.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Entity
public class Geometry {

    /**
     * Set by GeometryCursor.attachEntity after each put, binding this object to the store its
     * relations resolve against.
     */
    transient BoxStore __boxStore;

    private long obId;

    public void setObId(long obId) {
        this.obId = obId;
    }

    public long getObId() {
        return obId;
    }

    /**
     * Bound to Geometry_.coordinates, which is kept on the Location side through each Location's
     * geometry back link.
     */
    private ToMany<Location> coordinates = new ToMany<>(this, Geometry_.coordinates);

    @JsonProperty("coordinates")
    public ArrayList<double[]> getCoordinatesValue() {
        ArrayList<double[]> aux = new ArrayList<>();
        // Each Location becomes a two-element array with latitude first, and an empty relation
        // yields an empty list.
        for (int i = 0; i < coordinates.size(); i++){
            double[] location = new double[]{coordinates.get(i).getLat(), coordinates.get(i).getLng()};
            aux.add(location);
        }
        return aux;
    }

    @JsonProperty("coordinates")
    public void setCoordinatesValue(double[][] value) {
        // Appends to whatever the relation already holds, so entries accumulate across calls. For
        // example, [[51.2, 4.4]] adds one Location(51.2, 4.4). Each pair needs at least two
        // elements, or the indexing throws.
        for (double[] pair: value) {
            this.coordinates.add(new Location(pair[0], pair[1]));
        }
    }

    public void setCoordinates(ToMany<Location> coordinates) {
        this.coordinates = coordinates;
    }

    public ToMany<Location> getCoordinates() {
        return coordinates;
    }

    private String type;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("type")
    public String getType() {
        // Never returns null, so GeometryCursor's null check always passes and an empty string is
        // stored when no type was set.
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
