/*
 * Serializable entry of a theft recovery progress log. The JSON keys "entry", "timestamp" and
 * "msgId" fill differently named fields. Getters return 0 or an empty string when a value is
 * absent.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class RecoveryProgressLog implements Serializable {

    @SerializedName("entry")
    private Integer entryNumber;

    @SerializedName("timestamp")
    private String creationTimestamp;

    /**
     * getMessage returns whatever the msgId key held.
     */
    @SerializedName("msgId")
    private String message;

    /**
     * Unboxes the nullable Integer, so an entry number missing from the data reads as 0.
     */
    public int getEntryNumber() {
        return entryNumber == null ? 0 : entryNumber;
    }

    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    public String getCreationTimestamp() {
        return creationTimestamp == null ? "" : creationTimestamp;
    }

    public void setCreationTimestamp(String creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public String getMessage(){
        return message == null ? "" : message;
    }
    public void setMessage(String message){
        this.message = message;
    }
}
