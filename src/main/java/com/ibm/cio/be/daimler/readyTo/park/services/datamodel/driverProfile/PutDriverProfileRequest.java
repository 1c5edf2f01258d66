/*
 * Wraps the park filter settings sent in a driver profile update, under the JSON key
 * parkFilterSettings.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Driver profile update request.
 *
 */

public class PutDriverProfileRequest {

    /**
     * The Park Filter settings object
     *
     *
     */
    private NewParkFilterSettings parkFilterSettings = null;

    public PutDriverProfileRequest(){
        //Blank Constructor
    }

    public PutDriverProfileRequest(NewParkFilterSettings parkFilterSettings) {
        super();
        this.parkFilterSettings = parkFilterSettings;
    }

    @JsonProperty("parkFilterSettings")
    public NewParkFilterSettings getParkFilterSettings() {
        // There is no placeholder here: the value stays null until it is set, so callers must
        // check it before reading the flags.
        return parkFilterSettings;
    }

    @JsonProperty("parkFilterSettings")
    public void setParkFilterSettings(NewParkFilterSettings parkFilterSettings) {
        this.parkFilterSettings = parkFilterSettings;
    }

}
