/*
 * Callback contract for a CAC number lookup: one method receives the parsed response, the other a
 * failure code string.
 */
package com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces;

import com.ibm.cio.be.daimler.readyTo.theft.model.cac.CacNumberResponse;

public interface CACOnResultCallback {
    public void onFailure(String errorCode);
    public void onResponse(CacNumberResponse cacNumberResponse);
}
