/*
 * Holds one parking spot's details as Jackson binds them from and to JSON: nested address, url,
 * payment, price and geometry objects, lists of opening hours, features and restrictions, and
 * plain values such as phone, status and spot counts. The getters never return null; they
 * substitute an empty string, zero, -1, an empty list or a placeholder built with the nested
 * type's flag constructor. Restrictions arrive as a raw array that setRestrictionValue turns into
 * Restriction objects. Any JSON key without a matching property lands in additionalProperties, and
 * the any-getter writes it back out.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Restriction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nulls are omitted when writing, but serialisation goes through the getters, which replace nulls
 * with defaults, so a spot with no phone still writes an empty phone string.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)

@JsonPropertyOrder({"address", "url", "payments", "openingHours", "price", "restrictions", "features", "geometry_pin", "geometry", "max_height", "surface", "api", "api_id", "timezone", "spotType", "_rev"})

public class SpecificSpot {

    @JsonProperty("address")
    private Address address;
    @JsonProperty("url")
    private Url url;
    @JsonProperty("payments")
    private Payments payments;
    @JsonProperty("opening_hours")
    private List<String> openingHours = null;
    @JsonProperty("price")
    private Price price;
    @JsonProperty("restrictions")
    private List<Restriction> restrictions;
    @JsonProperty("features")
    private List<String> features = null;
    @JsonProperty("geometry_pin")
    private GeometryPin geometryPin;
    @JsonProperty("geometry")
    private Geometry geometry;
    @JsonProperty("max_height")
    private Integer maxHeight;
    @JsonProperty("surface")
    private String surface;
    @JsonProperty("api")
    private String api;
    @JsonProperty("apiId")
    private String apiId;
    @JsonProperty("timezone")
    private String timezone;
    @JsonProperty("spot_type")
    private String spotType;
    @JsonProperty("phone")
    private String phone;
    // status carries no annotation of its own; its JSON name comes from the annotated accessors
    // below, and a null value reads as 0.
    private Long status;
    @JsonProperty("total_available_spots")
    private Integer total_available_spots;

    // both spot counts start at -1
    @JsonProperty("disabled_spots")
    private Integer disabled_spots = total_available_spots = -1;

    // The field initializer's chained assignment also sets total_available_spots to -1, so a fresh
    // SpecificSpot returns -1 from this getter and from getTotal_available_spots alike; the setter
    // takes an int and cannot store null, and a null field would also read as -1.
    @JsonProperty("disabled_spots")
    public int getDisabled_spots() {
        if (disabled_spots == null) return -1;
        return disabled_spots;
    }

    @JsonProperty("disabled_spots")
    public void setDisabled_spots(int disabled_spots) {
        this.disabled_spots = disabled_spots;
    }

    // Collects every JSON key that matches no declared property; it is excluded from normal
    // binding, so only setAdditionalProperty fills it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public SpecificSpot() {
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    @JsonProperty("phone")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("status")
    public long getStatus() {
        return status == null ? 0 : status;
    }

    @JsonProperty("status")
    public void setStatus(long status) {
        this.status = status;
    }

    @JsonProperty("total_available_spots")
    public int getTotal_available_spots() {
        // Null falls back to 0 here, unlike disabled_spots, but a new object still returns -1
        // because the field initializer starts the count at -1.
        return total_available_spots == null ? 0 : total_available_spots;
    }

    @JsonProperty("total_available_spots")
    public void setTotal_available_spots(int total_available_spots) {
        this.total_available_spots = total_available_spots;
    }

    @JsonProperty("address")
    public Address getAddress() {
        // When no address is set, each call builds a new placeholder, so changes made to the
        // returned object are lost and setAddress is needed to keep one; the url, payments, price
        // and geometry getters behave the same way.
        return address == null ? new Address(true) : address;
    }

    @JsonProperty("address")
    public void setAddress(Address address) {
        this.address = address;
    }

    @JsonProperty("url")
    public Url getUrl() {
        return url == null ? new Url(true) : url;
    }

    @JsonProperty("url")
    public void setUrl(Url url) {
        this.url = url;
    }

    @JsonProperty("payments")
    public Payments getPayments() {
        return payments == null ? new Payments(true) : payments;
    }

    @JsonProperty("payments")
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    @JsonProperty("openingHours")
    public List<String> getOpeningHours() {
        // When unset, a new empty list is returned on each call, so adding to it does not change
        // this spot; getFeatures works the same way.
        return openingHours == null ? new ArrayList<>() : openingHours;
    }

    @JsonProperty("openingHours")
    public void setOpeningHours(List<String> openingHours) {
        this.openingHours = openingHours;
    }

    @JsonProperty("price")
    public Price getPrice() {
        return price == null ? new Price(true) : price;
    }

    @JsonProperty("price")
    public void setPrice(Price price) {
        this.price = price;
    }

    @JsonProperty("restrictions")
    public ArrayList<Restriction> getRestrictionValue() {
        // Copies only elements that are Restriction instances into a new list, so callers cannot
        // alter the stored list through the result; a null list yields an empty one.
        ArrayList<Restriction> bleArray = new ArrayList<>();
        if (restrictions != null) {
            for (Object bleObj : restrictions.toArray()) {
                if (bleObj instanceof Restriction)
                    bleArray.add((Restriction) bleObj);
            }
        }
        return bleArray;
    }

    @JsonProperty("restrictions")
    public void setRestrictionValue(Object[] value) {
        // The list is created on the first call, and later calls append to it rather than replace
        // it, so setting ["a"] twice leaves two restrictions.
        if (restrictions == null) {
            restrictions = new ArrayList<>();
        }
        if (value != null) {
            Restriction restriction;
            for (Object object : value) {
                // Jackson binds a JSON object inside an Object[] as a LinkedHashMap, and only its
                // MinimumStay or MaximumStay value is read.
                if (object instanceof LinkedHashMap) {
                    restriction = new Restriction();
                    LinkedHashMap thisReRenderer = ((LinkedHashMap) object);
                    // MinimumStay wins when both keys are present, and a map with neither key adds
                    // nothing; each value is cast to String, so a non-string value throws
                    // ClassCastException.
                    if (thisReRenderer.get("MinimumStay") != null) {
                        restriction.setMinimumStay((String) thisReRenderer.get("MinimumStay"));
                        restrictions.add(restriction);
                    } else if (thisReRenderer.get("MaximumStay") != null) {
                        restriction.setMaximumStay((String) thisReRenderer.get("MaximumStay"));
                        restrictions.add(restriction);
                    }
                }

                // A bare string becomes a Restriction through its String constructor; numbers,
                // booleans, nested arrays and null elements match neither branch and are dropped.
                if (object instanceof String) {
                    restrictions.add(new Restriction((String.valueOf(object))));
                }
            }
        }
    }

    @JsonProperty("features")
    public List<String> getFeatures() {
        return features == null ? new ArrayList<>() : features;
    }

    @JsonProperty("features")
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    @JsonProperty("geometryPin")
    public GeometryPin getGeometryPin() {
        return geometryPin == null ? new GeometryPin(true) : geometryPin;
    }

    @JsonProperty("geometryPin")
    public void setGeometryPin(GeometryPin geometryPin) {
        this.geometryPin = geometryPin;
    }

    @JsonProperty("geometry")
    public Geometry getGeometry() {
        return geometry == null ? new Geometry(true) : geometry;
    }

    @JsonProperty("geometry")
    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    @JsonProperty("max_height")
    public Integer getMaxHeight() {
        // The declared type is Integer, yet the result is never null: an unset height reads as 0.
        return maxHeight == null ? 0 : maxHeight;
    }

    @JsonProperty("max_height")
    public void setMaxHeight(Integer maxHeight) {
        this.maxHeight = maxHeight;
    }

    @JsonProperty("surface")
    public String getSurface() {
        return surface == null ? "" : surface;
    }

    @JsonProperty("surface")
    public void setSurface(String surface) {
        this.surface = surface;
    }

    @JsonProperty("api")
    public String getApi() {
        return api == null ? "" : api;
    }

    @JsonProperty("api")
    public void setApi(String api) {
        this.api = api;
    }

    @JsonProperty("apiId")
    public String getApiId() {
        return apiId == null ? "" : apiId;
    }

    @JsonProperty("apiId")
    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    @JsonProperty("timezone")
    public String getTimezone() {
        return timezone == null ? "" : timezone;
    }

    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @JsonProperty("spotType")
    public String getSpotType() {
        return spotType == null ? "" : spotType;
    }

    @JsonProperty("spotType")
    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    // Reads the rev field declared further down, and null reads as an empty string.
    @JsonProperty("_rev")
    public String getRev() {
        return rev == null ? "" : rev;
    }

    @JsonProperty("_rev")
    public void setRev(String rev) {
        this.rev = rev;
    }

    @JsonProperty("_rev")
    private String rev;

    // Returns the live map, so changes made by a caller alter what Jackson writes out.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
