/*
 * Holds, for each of several fuel-card schemes, a list of strings that Jackson reads from or
 * writes to JSON, with each scheme stored under a fixed JSON key that differs from its Java field
 * name. Each getter gives back a fresh empty list when its field is unset. Jackson serializes
 * through these getters, so an unset scheme is written as an empty array even though NON_NULL is
 * declared. Keys that match no declared name are collected in a map and written back out at top
 * level. A static switch turns Java field names into their JSON keys for callers that work with
 * field names.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonPropertyOrder({
    "DKV",
    "UTA Full Service",
    "Aral Card Plus",
    "euroShell",
    "TOTALCard Deutschland",
    "TOTALCard Lokal"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Cards {

    // Each public field has the same JSON name as its getter and setter, so Jackson treats the
    // field and the accessor pair as one property.
    @JsonProperty("DKV")
    public List<String> dKV = null;
    @JsonProperty("UTA Full Service")
    public List<String> uTAFullService = null;
    @JsonProperty("Aral Card Plus")
    public List<String> aralCardPlus = null;
    @JsonProperty("euroShell")
    public List<String> euroShell = null;
    @JsonProperty("TOTALCard Deutschland")
    public List<String> tOTALCardDeutschland = null;
    @JsonProperty("TOTALCard Lokal")
    public List<String> tOTALCardLokal = null;
    // Filled by setAdditionalProperty with every unknown key during deserialization; the map is
    // ignored as a property so it is never written as a nested object.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("DKV")
    public List<String> getDKV() {
        // The empty list returned here is not stored in the field, so elements added to it are
        // lost unless the list is passed to the setter; the same holds for every list getter
        // below.
        if(dKV == null){
            return new ArrayList<>();
        }else{
            return dKV;
        }
    }

    @JsonProperty("DKV")
    public void setDKV(List<String> dKV) {
        this.dKV = dKV;
    }

    @JsonProperty("UTA Full Service")
    public List<String> getUTAFullService() {
        if(uTAFullService == null){
            return new ArrayList<>();
        }else{
            return uTAFullService;
        }
    }

    @JsonProperty("UTA Full Service")
    public void setUTAFullService(List<String> uTAFullService) {
        this.uTAFullService = uTAFullService;
    }

    @JsonProperty("Aral Card Plus")
    public List<String> getAralCardPlus() {
        if(aralCardPlus == null){
            return new ArrayList<>();
        }else{
            return aralCardPlus;
        }
    }

    @JsonProperty("Aral Card Plus")
    public void setAralCardPlus(List<String> aralCardPlus) {
        this.aralCardPlus = aralCardPlus;
    }

    @JsonProperty("euroShell")
    public List<String> getEuroShell() {
        if(euroShell == null){
            return new ArrayList<>();
        }else{
            return euroShell;
        }
    }

    @JsonProperty("euroShell")
    public void setEuroShell(List<String> euroShell) {
        this.euroShell = euroShell;
    }

    @JsonProperty("TOTALCard Deutschland")
    public List<String> getTOTALCardDeutschland() {
        if(tOTALCardDeutschland == null){
            return new ArrayList<>();
        }else{
            return tOTALCardDeutschland;
        }
    }

    @JsonProperty("TOTALCard Deutschland")
    public void setTOTALCardDeutschland(List<String> tOTALCardDeutschland) {
        this.tOTALCardDeutschland = tOTALCardDeutschland;
    }

    @JsonProperty("TOTALCard Lokal")
    public List<String> getTOTALCardLokal() {
        if(tOTALCardLokal == null){
            return new ArrayList<>();
        }else{
            return tOTALCardLokal;
        }
    }

    @JsonProperty("TOTALCard Lokal")
    public void setTOTALCardLokal(List<String> tOTALCardLokal) {
        this.tOTALCardLokal = tOTALCardLokal;
    }

    // Returns the live map, so entries that callers put into it are serialized as well.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Matching is exact and case-sensitive against the six Java field names only, so a JSON key
    // passed in or a name in different case falls to the default and yields an empty string.
    public static String convertPropNameToPropperName(String name){
        switch (name) {
            case "dKV":
                return "DKV";
            case "uTAFullService":
                return "UTA Full Service";
            case "aralCardPlus":
                return "Aral Card Plus";
            case "euroShell":
                return "euroShell";
            case "tOTALCardDeutschland":
                return "TOTALCard Deutschland";
            case "tOTALCardLokal":
                return "TOTALCard Lokal";
            default:
                return "";
        }
    }

}
