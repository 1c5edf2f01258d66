/*
 * Callback pair for a module list request: it receives either the parsed model or a failure text.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services;

import com.ibm.cio.be.daimler.readyTo.auto.services.model.ModulesResponseModel;

public interface ModulesResponse {
    void onGetModuleResponse(ModulesResponseModel response);
    void onGetModulesFailure(String errorMessage);
}
