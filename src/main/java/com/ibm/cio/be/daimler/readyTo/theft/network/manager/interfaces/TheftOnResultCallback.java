/*
 * Receives outcomes of a theft recovery request: a parsed response, a raw OkHttp body for streamed
 * content, or a failure code string.
 */
package com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces;

import com.ibm.cio.be.daimler.readyTo.theft.model.v2.InitiateTheftRecoveryResponse;

import okhttp3.ResponseBody;

public interface TheftOnResultCallback {
    void onFailure(String errorCode);

    void onResponse(InitiateTheftRecoveryResponse response);

    void onStreameResponse(ResponseBody body);
}
