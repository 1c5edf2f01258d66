package com.ibm.cio.be.daimler.readyTo.theft.model;

/**
 * Possible types of report
 */
public enum ReportType {
    /**
     * toString gives the lowercase string, not the constant name; use name() to get "POLICE".
     */
    POLICE("police"),
    INSURANCE("insurance");

    /* Type in String format */
    private final String type;

    /**
     * Constructor
     * @param type
     */
    ReportType(String type) {
        this.type = type;
    }

    /**
     * Returns the type in String
     * @return String with the type
     */
    @Override
    public String toString() {
        // Changing this string changes every toString of the constant.
        return type;
    }
}
