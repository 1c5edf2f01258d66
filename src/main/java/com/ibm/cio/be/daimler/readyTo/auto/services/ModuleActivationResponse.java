package com.ibm.cio.be.daimler.readyTo.auto.services;

/**
 * Receives the HTTP status of an activation call, or 0 when the call got no answer; 401
 * never arrives here.
 */
public interface ModuleActivationResponse {
    void onGetModuleActivationResponse(int responseCode);
}
