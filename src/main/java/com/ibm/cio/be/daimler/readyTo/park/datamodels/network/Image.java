package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A picture of a parking spot; type "main" pictures are shown in the details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Image {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
