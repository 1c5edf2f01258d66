/*
 * Lists the stages of a theft recovery report, each enum constant carrying a text label that
 * toString returns in place of the constant name.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

/**
 * Holds the status of the theft recovery report.
 */
public enum TheftRecoveryReportStatus {
	
	INITIATED("Initiated"), 
	CONTACTED_POLICE("ContactedPolice"), 
	REPORTED_TO_POLICE("ReportedToPolice"), 
	CONTACTED_CAC("ContactedCAC"), 
	REPORTED_TO_CAC("ReportedToCAC"), 
	ACTIVATED_THEFT_MODE("ActivatedTheftMode"), 
	DISCONNECTED_CAR("DisconnectedCar"), 
	RETRIEVED_CAR("RetrievedCar");

	private final String status;

	private TheftRecoveryReportStatus(final String text) {
		this.status = text;
	}

	@Override
	public final String toString() {
		// For example, REPORTED_TO_CAC prints as "ReportedToCAC".
		return (status == null) ? "" : status;
	}

}
