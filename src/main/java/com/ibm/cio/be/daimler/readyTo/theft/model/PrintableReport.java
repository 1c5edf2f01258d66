package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;

/**
 * Holds the url and the theft id of a printable report.
 */
public class PrintableReport implements Serializable {

    /**
     * The url of the report
     */
    private String url;
    /**
     * Unlike the other models, these getters can return null.
     */
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The id of the theft.
     */
    private String theftId;
    public String getTheftId() {
        return theftId;
    }
    public void setTheftId(String theftId) {
        this.theftId = theftId;
    }
    @Override
    public String toString() {
        // Both fields are printed as-is, so an unset value appears as 'null'.
        return "PrintableReport{" +
                "url='" + url + '\'' +
                ", theftId='" + theftId + '\'' +
                '}';
    }

}
