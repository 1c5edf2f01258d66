/*
 * Receives the outcome of the POI request: any HTTP response, error statuses included, or a
 * failure's message.
 */
package daimler.readyto.ibm.framework.interfaces;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Network result of POST poi/information.
 */
public interface POINetworkResultCallback {
    void onPOISuccess(Response<ResponseBody> response);

    void onPOIFailure(String message);
}
