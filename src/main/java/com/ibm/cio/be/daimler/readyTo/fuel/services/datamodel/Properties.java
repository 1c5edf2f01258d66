/*
 * Holds one fuel station's details as both a Jackson-mapped JSON object and an ObjectBox entity:
 * brand, id, kind, distance, colour fields, a cheapest flag, an address link, and lists of fuel
 * prices and opening hours. Getters replace null strings with empty strings and a null cheapest
 * with false, so PropertiesCursor always writes those fields. The JSON address, openingHours and
 * fuelPrices values are routed into the ToOne and ToMany relations and read back as a plain object
 * or as fresh lists. setColor derives colorIndex and cheapest from a colour. Keys with no matching
 * property are kept in a map.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Entity
public class Properties {
    /**
     * PropertiesCursor.put does not write this field; only the colorIndex and cheapest values that
     * setColor derives from it are stored.
     */
    private FuelStation.Color color = FuelStation.Color.notApplied;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @JsonProperty("distance")
    public String getDistance() {
        return distance == null ? "" : distance;
    }

    @JsonProperty("distance")
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Links to one AddressFuel. The JSON address object becomes its target, and
     * PropertiesCursor.put saves that target before this object.
     */
    private ToOne<AddressFuel> address = new ToOne<>(this, Properties_.address);

    @JsonProperty("address")
    public void setAddressValue(AddressFuel s) {
        address.setTarget(s);
    }

    @JsonProperty("address")
    public AddressFuel getAddressValue() {
        return address.getTarget();
    }

    /**
     * Replaces the relation object itself, unlike setAddressValue, which only changes its target.
     */
    public void setAddress(ToOne<AddressFuel> address) {
        this.address = address;
    }

    public ToOne<AddressFuel> getAddress() {
        return address;
    }

    public FuelStation.Color getColor() {
        return color == null ? FuelStation.Color.notApplied : color;
    }

    /**
     * color must not be null: the switch throws on null after the field is assigned. red falls
     * through to notApplied, so it also clears cheapest. notApplied leaves colorIndex as it was.
     */
    public void setColor(FuelStation.Color color) {
        this.color = color;
        switch (color)
        {
            case yellow:
                cheapest = false;
                colorIndex = "yellow";
                break;
            case red:
                colorIndex = "red";
            case notApplied:
                cheapest = false;
                break;
            case green:
                cheapest = false;
                colorIndex = "green";
                break;
            case cheapest:
                cheapest = true;
                colorIndex = "green";
                break;
        }

    }

    @JsonProperty("openingHours")
    public ArrayList<OpeningHourFuel> getOpeningHourFuelsArray() {
        if (openingHourFuels == null) {
            return new ArrayList<>();
        } else {
            // Copies the relation into a new list, so changing the returned list leaves the
            // relation as it was. Each get may load its item from the store when this object is
            // attached.
            ArrayList<OpeningHourFuel> arrayList = new ArrayList<>();
            for (int i = 0; i < openingHourFuels.size(); i++) {
                arrayList.add(openingHourFuels.get(i));
            }
            return arrayList;
        }
    }

    @JsonProperty("openingHours")
    public void  setOpeningHourFuelsArray(OpeningHourFuel[] openingHourFuels) {
        // Appends to the current relation instead of replacing it, so JSON items add to any
        // already present. A null array throws NullPointerException.
        for( OpeningHourFuel element : openingHourFuels) {
            this.openingHourFuels.add(element);
        }
    }

    @JsonProperty("fuelPrices")
    public ArrayList<FuelPrice>  getFuelPricesArray() {
        if (fuelPrices == null) {
            return new ArrayList<>();
        } else {
            ArrayList<FuelPrice> arrayList = new ArrayList<>();
            for (int i = 0; i < fuelPrices.size(); i++) {
                arrayList.add(fuelPrices.get(i));
            }
            return arrayList;
        }
    }

    @JsonProperty("fuelPrices")
    public void  setFuelPricesArray(FuelPrice[] fuelPrices) {
        for( FuelPrice element : fuelPrices) {
            this.fuelPrices.add(element);
        }
    }

    /**
     * Changes here are written only when PropertiesCursor.put applies them, after this object has
     * its id.
     */
    private ToMany<FuelPrice> fuelPrices = new ToMany<>(this, Properties_.fuelPrices);

    public ToMany<FuelPrice> getFuelPrices() {
        return fuelPrices;
    }

    public ToMany<OpeningHourFuel> getOpeningHourFuels() {
        return openingHourFuels;
    }

    public void setFuelPrices(ToMany<FuelPrice> fuelPrices) {
        this.fuelPrices = fuelPrices;
    }

    public void setOpeningHourFuels(ToMany<OpeningHourFuel> openingHourFuels) {
        this.openingHourFuels = openingHourFuels;
    }

    private ToMany<OpeningHourFuel> openingHourFuels = new ToMany<>(this, Properties_.openingHourFuels);

    private String brandName;
    private String idx;
    private String kind;
    private String distance;
    private String colorIndex;
    /**
     * A separate value under the JSON key color_index; setColor updates colorIndex only.
     */
    private String color_index;

    @JsonProperty("brandName")
    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }
    @JsonProperty("brandName")
    public void setBrandName(String s) {
        this.brandName=s;
    }

    @JsonProperty("id")
    public String getIdx() {
        return idx == null ? "" : idx;
    }
    @JsonProperty("id")
    public void setIdx ( String s) {
        this.idx = s;
    }

    @JsonProperty("kind")
    public String getKind() {
        return kind == null ? "" : kind;
    }
    @JsonProperty("kind")
    public void setKind (String s) {
        this.kind = s;
    }

    @JsonProperty("colorIndex")
    public String getColorIndex() {
        return colorIndex == null ? "" : colorIndex;
    }
    @JsonProperty("colorIndex")
    public void setColorIndex(String colorIndex) {
        this.colorIndex = colorIndex;
    }

    @JsonProperty("color_index")
    public String getColor_index() { return  color_index == null ? "" : color_index; }
    @JsonProperty("color_index")
    public void setColor_index(String s) {
        this.color_index = s;
    }

    @JsonProperty("cheapest")
    public boolean getCheapest() {
        // Null until setColor or setCheapest runs. It reads as false, so the cursor always writes
        // 0 or 1.
        if (cheapest == null) {
            return false;
        } else {
            return cheapest;
        }
    }

    @JsonProperty("cheapest")
    public void setCheapest(boolean c) {
        cheapest = c;
    }

    private Boolean cheapest;



    private long obId;
    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    /**
     * Any-getter: Jackson writes each map entry as a top-level field next to the declared
     * properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return  this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String key, Object value) {
        this.additionalProperties.put(key, value);
    }

    /**
     * Set by PropertiesCursor.put through attachEntity; transient, so Java serialization skips it.
     */
    transient BoxStore __boxStore;

}
