/*
 * Holds one available-spots response as both a Jackson-mapped JSON object and an ObjectBox entity,
 * with its pins kept in a ToMany relation. JSON "pins" arrives as an array through setPinsArray,
 * which appends each Pin to the relation, and leaves again as a copied ArrayList through
 * getPinsArray. getFilteredPinArray narrows that copy using the park filter settings held in the
 * shared DataStorage.DRIVER_PROFILE. The scalar getters replace null fields with defaults, so
 * callers and PinsCursor get those defaults instead of null.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Entity
public class Pins {

    /**
     * Set by PinsCursor after a put so the entity and its relation are bound to the store it was
     * written to.
     */
    transient BoxStore __boxStore;

    private String data;
    private String name;
    private String message;
    /**
     * Boxed types let a value be absent; the getters map null to 0.
     */
    private Long status;
    /**
     * Bound to the Pins_.pins relation info, so ObjectBox resolves and persists the Pin entries
     * listed here.
     */
    private ToMany<Pin> pins = new ToMany<>(this, Pins_.pins);

// Info
    private String queriedRequestTs;
    private Double queriedLat;
    private Double queriedLon;
    private Long time;

    @Id
    private long obId;

    @JsonProperty("data")
    public String getData() {
        // Null comes back as "", and since PinsCursor reads through this getter a missing data
        // field is also stored as "".
        return data == null? "": data;
    }

    @JsonProperty("data")
    public void setData(String data) {
        this.data = data;
    }

    @JsonProperty("status")
    public long getStatus() {
        return status == null? 0: status;
    }

    @JsonProperty("status")
    public void setStatus(long status) {
        this.status = status;
    }

    @JsonProperty("name")
    public String getName() {
        return name ==null? "": name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message == null? "": message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("pins")
    public ArrayList<Pin> getPinsArray() {
        // A new list is built on each call, so changes to it do not touch the relation, although
        // the Pin objects themselves are shared.
        ArrayList<Pin> pinArrayList = new ArrayList<>();
        for (int i=0; i < pins.size(); i++){
            pinArrayList.add(pins.get(i));
        }
        return pinArrayList;
    }

    /**
     * With no driver profile, or a profile without filter settings, every pin is returned.
     * Otherwise a pin is kept if it matches any enabled filter, so with all filters off the result
     * is empty. Example: with street and charging-only on, an on-street charging pin is added at
     * the street check and then skipped at the charging check because contains already finds it.
     */
    public ArrayList<Pin> getFilteredPinArray(){
        ArrayList<Pin> pinArrayList = new ArrayList<>();
        for(Pin pin: getPinsArray()){
            if(DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getParkFilterSettings() != null) {
                if(DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet()){
                    // The null guard keeps pins with no spot type out of this branch.
                    if(pin.getSpotType()!= null && pin.getSpotType().equals("on-street")){
                        pinArrayList.add(pin);
                    }
                }
                // These two branches add without a contains check; a spot type cannot equal both
                // literals, so one pin cannot be added twice by them.
                if(DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments()){
                    if(pin.getSpotType()!= null && pin.getSpotType().equals("off-street")){
                        pinArrayList.add(pin);
                    }
                }
                if(DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable()){
                    // Pins whose api equals this literal are kept when reservable is enabled;
                    // contains, which relies on Pin's equals, prevents a second copy.
                    if(pin.getApi().equals("ampido") && !pinArrayList.contains(pin)){
                        pinArrayList.add(pin);
                    }
                }
                if(DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly()){
                    // Needs an explicit true; a null charging flag counts as not a charging spot.
                    if(pin.getIsChargingSpot() != null && pin.getIsChargingSpot()) {
                        if (!pinArrayList.contains(pin)) {
                            pinArrayList.add(pin);
                        }
                    }
                }
            }else{
                pinArrayList.add(pin);
            }
        }
        return pinArrayList;
    }

    @JsonProperty("pins")
    public void setPinsArray(Pin[] pinArray) {
        // Appends to whatever the relation already holds, so deserializing twice into one instance
        // doubles the pins; a null array throws NullPointerException.
        for (Pin pin: pinArray) { pins.add(pin); }
    }

    public ToMany<Pin> getPins() {
        return pins;
    }

    public void setPins(ToMany<Pin> pins) {
        this.pins = pins;
    }

    @JsonProperty("queried_request_ts")
    public String getQueriedRequestTs() {
        return queriedRequestTs == null? "" : queriedRequestTs;
    }

    @JsonProperty("queried_request_ts")
    public void setQueriedRequestTs(String queriedRequestTs) {
        this.queriedRequestTs = queriedRequestTs;
    }

    @JsonProperty("queriedLat")
    public double getQueriedLat() {
        // A missing latitude reads as -1, while a missing longitude reads as 0.
        return queriedLat == null? -1: queriedLat;
    }

    @JsonProperty("queriedLat")
    public void setQueriedLat(double queriedLat) {
        this.queriedLat = queriedLat;
    }

    /**
     * The JSON key is "queriedLng" while the field and stored property are named queriedLon.
     */
    @JsonProperty("queriedLng")
    public double getQueriedLon() {
        return queriedLon==null? 0: queriedLon;
    }

    @JsonProperty("queriedLng")
    public void setQueriedLon(double queriedLon) {
        this.queriedLon = queriedLon;
    }

    @JsonProperty("time")
    public long getTime() {
        return time == null? 0: time;
    }

    @JsonProperty("time")
    public void setTime(long time) {
        this.time = time;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
