/*
 * A Jackson-mapped response that holds whether in-car app access is granted and a list of active
 * modules. Any JSON key not bound to a field goes into a map, so unknown keys do not stop
 * deserialization. The two helpers scan the module list, so callers can ask whether a park or fuel
 * module is present without writing the loop themselves.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoEnabledResponse1 {

    @JsonProperty("accessToInCarAppGranted")
    private boolean accessToInCarAppGranted;
    @JsonProperty("modules")
    private List<AutoActivateModules> activeModules;
    /**
     * setAdditionalProperty fills this map for each unmatched JSON key, and
     * getAdditionalProperties writes the entries back out, so unknown keys survive a read followed
     * by a write. If a key repeats, the HashMap put keeps the last value.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Returns false when the list was never set, for example when the JSON had no such key. An
     * empty list also gives false. Otherwise it returns true as soon as any module reports
     * isParkService.
     */
    public boolean isParkPresented() {
        if (getActiveModules() == null)
            return false;

        for (AutoActivateModules serv : getActiveModules()) {
            if (serv.isParkService())
                return true;
        }
        return false;
    }

    /**
     * Same scan as isParkPresented, but on isFuelService. For the modules [park, fuel] it stops at
     * the second element and returns true.
     */
    public boolean isFuelPresented() {

        if (getActiveModules() == null)
            return false;

        for (AutoActivateModules serv : getActiveModules()) {
            if (serv.isFuelService())
                return true;
        }
        return false;
    }

    /**
     * @return The accessToInCarAppGranted
     */
    @JsonProperty("accessToInCarAppGranted")
    public boolean isAccessToInCarAppGranted() {
        return accessToInCarAppGranted;
    }

    /**
     * @param accessToInCarAppGranted The accessToInCarAppGranted
     */
    @JsonProperty("accessToInCarAppGranted")
    public void setAccessToInCarAppGranted(boolean accessToInCarAppGranted) {
        this.accessToInCarAppGranted = accessToInCarAppGranted;
    }

    /**
     * @return The activeModules
     */
    @JsonProperty("services")
    public List<AutoActivateModules> getActiveModules() {
        return activeModules;
    }

    /**
     * @param activeModules The activeModules
     */
    @JsonProperty("modules")
    public void setActiveModules(List<AutoActivateModules> activeModules) {
        this.activeModules = activeModules;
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
