package com.ibm.cio.be.daimler.readyTo.auto.services.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the module activation call: the vehicle and the module ("readyToPark" or "fuel").
 */
public class ActivateRequestBody {

    private String vin;
    private String module;

    public ActivateRequestBody(String vin, String module) {
        this.vin = vin;
        this.module = module;
    }

    @JsonProperty("vin")
    public String getVin() {
        return vin;
    }

    @JsonProperty("module")
    public String getModule() {
        return module;
    }
}
