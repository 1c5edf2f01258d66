/*
 * Wraps one NewFuelFilterSettings as a JSON body with the single property "fuelFilterSettings".
 * The getter never returns null, because a null field yields a default instance.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;

public class PutFuelFilterSettingsRequest {

    private NewFuelFilterSettings fuelFilterSettings = null;

    public PutFuelFilterSettingsRequest(NewFuelFilterSettings fuelFilterSettings) {
        this.fuelFilterSettings = fuelFilterSettings;
    }

    @JsonProperty("fuelFilterSettings")
    public NewFuelFilterSettings getFuelFilterSettings() {
        // A new default object is built on each call while the field is null, so changes made to
        // the returned instance are not kept.
        if(this.fuelFilterSettings==null){
            return new NewFuelFilterSettings();
        }else {
            return fuelFilterSettings;
        }
    }

    @JsonProperty("fuelFilterSettings")
    public void setFuelFilterSettings(NewFuelFilterSettings fuelFilterSettings) {
        this.fuelFilterSettings = fuelFilterSettings;
    }
}
