/*
 * Declares an empty class with no fields or methods, only the implicit default constructor.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence;

public class ActivateGeofenceRequest {
}
