/*
 * Request body for looking up one spot: its id under "_id", a language code, and a timestamp sent
 * as "requestDate". The three-argument constructor sets the fields through the setters. The
 * language and timestamp getters map null to "", but getId returns null unchanged, so an unset id
 * is written as JSON null under Jackson's default inclusion.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RequestSpecificSpot {
    private String id;
    private String languageCode;
    private String timeStamp;

    /**
     * No args constructor for use in serialization
     */
    public RequestSpecificSpot() {
    }

    @JsonProperty("languageCode")
    public String getLanguageCode() {
        return languageCode == null ? "" : languageCode;
    }

    @JsonProperty("languageCode")
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @JsonProperty("requestDate")
    public String getTimeStamp() {
        return timeStamp == null ? "" : timeStamp;
    }

    @JsonProperty("requestDate")
    public void setTimeStamp(String timestamp) {
        this.timeStamp = timestamp;
    }

    /**
     * The arguments come in the order id, timestamp, language code, which differs from the field
     * order, so callers must follow the parameter list.
     */
    public RequestSpecificSpot(String id, String timeStamp, String languageCode) {
        super();
        this.setId(id);
        this.setTimeStamp(timeStamp);
        this.setLanguageCode(languageCode);
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

}
