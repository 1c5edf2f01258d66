/*
 * ObjectBox entity for a geometry read from JSON: a type string plus a coordinate pair held as a
 * to-one relation to a Location. Jackson reads coordinates as a double array and turns it into a
 * new Location target. When writing, Jackson emits the relation's current target.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class GeometryFuel {

    transient BoxStore __boxStore;

    private long obId;

    /**
     * Created in the constructor, so it is non-null unless setCoordinates replaces it.
     */
    private ToOne<Location> coordinates;

    private String type;

    @JsonProperty("type")
    public String getType() {
        // Never returns null, so GeometryFuelCursor always writes the type column, as an empty
        // string when type is unset.
        return type == null ? "" : type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }


    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }


    @JsonProperty("coordinates")
    public Location getCoordinatesValue() {
        // Resolves the target through the relation, which can load it from the store once the
        // entity is attached; returns null when no target is set.
        return coordinates.getTarget();
    }

    @JsonProperty("coordinates")
    public void setCoordinatesValue(double[] coordinates) {
        // Needs at least two values, passed to the Location constructor in index order. For
        // example, [4.35, 50.85] becomes new Location(4.35, 50.85), and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.coordinates.setTarget(new Location(coordinates[0], coordinates[1]));
    }



    public GeometryFuel() {
        // The relation has to exist before Jackson or ObjectBox uses it, since both the
        // coordinates setter and the cursor dereference it.
        coordinates = new ToOne<>(this, GeometryFuel_.coordinates);
    }

    public ToOne<Location> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(ToOne<Location> coordinates) {
        this.coordinates = coordinates;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
