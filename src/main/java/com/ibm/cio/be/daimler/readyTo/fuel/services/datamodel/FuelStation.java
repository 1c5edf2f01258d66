/*
 * Persists a fuel station with ObjectBox and maps it to JSON with Jackson, keeping its location,
 * its Properties and its parent AvailableFuelStationsResponse as to-one relations. The JSON
 * "geometry" and "properties" fields read and write the relation targets, while the ToOne
 * accessors serve the store. getPrice picks the price that matches the driver's main fuel type
 * from the linked properties. The compare distance is a value set by callers that reads as zero
 * when unset.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class FuelStation {
    transient BoxStore __boxStore;

    private long obId;

    /**
     * Created at declaration with this entity as source, so the relations exist whichever
     * constructor is used.
     */
    private ToOne<Location> geometryFuel = new ToOne<>(this, FuelStation_.geometryFuel);

    private ToOne<Properties> properties = new ToOne<>(this, FuelStation_.properties);

    private ToOne<AvailableFuelStationsResponse> availableFuelStationsResponseToOne = new ToOne<>(this, FuelStation_.availableFuelStationsResponseToOne);

    private String type;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private Double compareDistance;

    public FuelStation() {
    }

    /**
     * Takes the fuel type from the global driver profile and falls back to "e5" when the profile,
     * its filter settings or its main fuel type is missing. It then returns the value of the first
     * FuelPrice whose type matches ignoring case; for example, a main type of "Diesel" matches an
     * entry typed "diesel". It returns 0 when there are no properties, no price array or no match.
     */
    public long getPrice() {
        String fuelType;
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null) {
            fuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
        } else {
            fuelType = "e5";
        }


        if (this.getPropertiesValue() == null || this.getPropertiesValue().getFuelPricesArray() == null) {
            return 0L;
        } else {
            for (FuelPrice fuelPriceItem : this.getPropertiesValue().getFuelPricesArray()) {
                if (fuelPriceItem.getFuelType().equalsIgnoreCase(fuelType)) {
                    return fuelPriceItem.getPriceFuelValue().getValue();
                }
            }
        }
        return 0L;
    }

    /**
     * Keeps the relations as declared and sets type to an empty string; the boolean argument is
     * not read.
     */
    public FuelStation(boolean unused) {
        this.compareDistance = this.compareDistance;
        this.type = "";
    }

    public ToOne<AvailableFuelStationsResponse> getAvailableFuelStationsResponseToOne() {
        return availableFuelStationsResponseToOne;
    }

    public void setAvailableFuelStationsResponseToOne(ToOne<AvailableFuelStationsResponse> fuelPrice) {
        this.availableFuelStationsResponseToOne = fuelPrice;
    }

    @JsonProperty("geometry")
    public Location getGeometryFuelValue() {
        return geometryFuel.getTarget();
    }

    @JsonProperty("geometry")
    public void setGeometryFuelValue(Location geometry) {
        geometryFuel.setTarget(geometry);
    }

    public void setGeometryFuel(ToOne<Location> geometryFuel) {
        this.geometryFuel = geometryFuel;
    }

    public ToOne<Location> getGeometryFuel() {
        return geometryFuel;
    }

    /**
     * Returns null when no Properties target is linked, which getPrice checks for before reading
     * the prices.
     */
    @JsonProperty("properties")
    public Properties getPropertiesValue() {
        return properties.getTarget();
    }

    @JsonProperty("properties")
    public void setPropertiesValue(Properties properties) {
        this.properties.setTarget(properties);
    }

    @JsonProperty("type")
    public String getType() {
        return this.type == null ? "" : this.type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unset reads as 0.0; the setter takes a primitive, so once a value is set it cannot be
     * cleared back to null.
     */
    public Double getCompareDistance() {
        return this.compareDistance == null ? 0d : this.compareDistance;
    }

    public void setCompareDistance(double compareDistance) {
        this.compareDistance = compareDistance;
    }

    public ToOne<Properties> getProperties() {
        return properties;
    }

    public void setProperties(ToOne<Properties> properties) {
        this.properties = properties;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public enum Color {
        green, yellow, red, cheapest, notApplied
    }

}
