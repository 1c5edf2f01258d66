/*
 * A Jackson wrapper that places a NewParkInCarFilterSettings object under the single JSON key
 * parkInCarFilterSettings. The serialized form is an object with that one property. A null
 * constructor argument gives a null value under the key.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkInCarFilterSettings;

public class PutParkInCarFilterSettings {
    private NewParkInCarFilterSettings parkInCarFilterSettings = null;

    public PutParkInCarFilterSettings(NewParkInCarFilterSettings fs) {
        parkInCarFilterSettings = fs;
    }

    @JsonProperty("parkInCarFilterSettings")
    public NewParkInCarFilterSettings getParkInCarFilterSettings() {
        return parkInCarFilterSettings;
    }

    @JsonProperty("parkInCarFilterSettings")
    public void setParkInCarFilterSettings(NewParkInCarFilterSettings parkInCarFilterSettings) {
        this.parkInCarFilterSettings = parkInCarFilterSettings;
    }

}
