/*
 * Receives the outcome of a spot call: a success message or an error text.
 */
package com.ibm.cio.be.daimler.readyTo.spot.network;

public interface SpotOnResultCallback {
    void onSuccess(String message);

    void onFailure(String error);
}
