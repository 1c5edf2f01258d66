/*
 * Actions on a theft recovery report, each carrying a fixed string that toString returns. The
 * constant names differ from those strings; for example, REFERENCE_NUMBER_PROVIDED gives
 * "Police_Reported".
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

public enum TheftRecoveryReportAction {
    POLICE_CALLED("Police_Contacted"),
    REFERENCE_NUMBER_PROVIDED("Police_Reported"),
    CAC_CONTACTED("CAC_Contacted"),
    CAC_REPORTED("CAC_Reported"),
    THEFT_ACTIVATED("Theft_Activated"),
    CAR_FOUND("Car_Found"),
    CAR_NOT_FOUND("Car_NotFound");

    private final String action;

    TheftRecoveryReportAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action == null ? "" : action;
    }
}
