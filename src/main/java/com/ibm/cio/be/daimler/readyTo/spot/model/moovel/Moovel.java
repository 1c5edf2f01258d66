/*
 * Holds up to three results, under the JSON keys taxi, transit and carSharing, each a
 * GeneralResult. Both the fields and the accessors are annotated, so the Java spellings never
 * become JSON keys. A null result is left out on write, and its getter returns null rather than a
 * default.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.spot.model.general.GeneralResult;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Moovel {
    @JsonProperty("taxi")
    private GeneralResult TAXI;
    @JsonProperty("transit")
    private GeneralResult tRANSIT;
    @JsonProperty("carSharing")
    private GeneralResult CAR_SHARING;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("taxi")
    public GeneralResult getTAXI() {
		return TAXI;
	}
    @JsonProperty("taxi")
	public void setTAXI(GeneralResult tAXI) {
		// No this. is needed because the parameter differs from the field in case.
		TAXI = tAXI;
	}

    @JsonProperty("transit")
	public GeneralResult getTRANSIT() {
		return tRANSIT;
	}
    @JsonProperty("transit")
	public void setTRANSIT(GeneralResult tRANSIT) {
		// Here this. is required because the parameter has exactly the field's spelling and would
		// otherwise assign to itself.
		this.tRANSIT = tRANSIT;
	}

    @JsonProperty("carSharing")
	public GeneralResult getCAR_SHARING() {
		return CAR_SHARING;
	}
    @JsonProperty("carSharing")
	public void setCAR_SHARING(GeneralResult cAR_SHARING) {
		CAR_SHARING = cAR_SHARING;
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
