/*
 * Holds a next opening date and its details as a JSON-mapped object that ObjectBox can also store
 * under the numeric key obId. Jackson fills the two known fields through the annotated setters and
 * routes any other JSON key into additionalProperties, which are emitted again on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)

@JsonPropertyOrder({
        "openingDate",
        "nextOpeningDetails"
})

@Entity
public class NextOpeningInformation {
    // The ObjectBox key; NextOpeningInformationCursor.put writes the assigned id back here.
    private long obId;

    private String openingDate;
    private String nextOpeningDetails;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("openingDate")
    public String getOpeningDate() {
        // Returns an empty string in place of null. With NON_NULL the key is still written out as
        // an empty string, and the cursor always stores a value. The same holds for
        // getNextOpeningDetails.
        return (openingDate == null)? "" : openingDate;
    }

    @JsonProperty("openingDate")
    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    @JsonProperty("nextOpeningDetails")
    public String getNextOpeningDetails() {
        return (nextOpeningDetails == null)? "" : nextOpeningDetails;
    }

    @JsonProperty("nextOpeningDetails")
    public void setNextOpeningDetails(String nextOpeningDetails) {
        this.nextOpeningDetails = nextOpeningDetails;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId=obId;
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
