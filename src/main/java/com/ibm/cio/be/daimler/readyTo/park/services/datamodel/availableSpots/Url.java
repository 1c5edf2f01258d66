/*
 * Holds a link with a type and a bookable flag, stored by ObjectBox under a to-one relation to Pin
 * and mapped to JSON by Jackson. The getters replace null with defaults, so UrlCursor always
 * writes url, type and bookable, together with the Pin id. JSON keys with no matching property
 * collect in an in-memory map that the cursor does not store.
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
public class Url {

    private Boolean bookable;
    private String type;
    private String url;
    private long obId;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * Given the cursor's BoxStore after every put; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    private ToOne<Pin> pin = new ToOne<>(this, Url_.pin);

    public ToOne<Pin> getPin() {
        return pin;
    }

    public void setPin(ToOne<Pin> pin) {
        this.pin = pin;
    }

    /**
     * @return The bookable
     */
    @JsonProperty("bookable")
    public Boolean getBookable() {
        // Null reads as FALSE, so UrlCursor always writes a flag and an unset bookable is saved as
        // false.
        return bookable == null ? Boolean.FALSE : bookable;
    }

    /**
     * @param bookable The bookable
     */
    @JsonProperty("bookable")
    public void setBookable(Boolean bookable) {
        this.bookable = bookable;
    }

    /**
     * @return The type
     */
    @JsonProperty("type")
    public String getType() {
        // Null reads as an empty string, so a stored type is never null.
        return type == null ? "" : type;
    }

    /**
     * @param type The type
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The url
     */
    @JsonProperty("url")
    public String getUrl() {
        // Same null-to-empty rule as type; a missing url is saved as an empty string.
        return url == null ? "" : url;
    }

    /**
     * @param url The url
     */
    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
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

}
