package com.ixtatia.ldsso.data;

import java.io.Serializable;
import java.util.Date;

/**
 * One legal document as HTML with the time it was fetched.
 */
public final class LegalInfo implements Serializable {
    private final String htmlContent;
    private final Date date;

    public LegalInfo(String htmlContent, Date date) {
        this.htmlContent = htmlContent;
        this.date = date;
    }

    public final String getHtmlContent() {
        return htmlContent;
    }

    public final Date getDate() {
        return date;
    }
}
