/*
 * Sends the POST poi/information call asynchronously and passes its outcome to a
 * POINetworkResultCallback.
 */
package daimler.readyto.ibm.framework.services.manager;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;

import daimler.readyto.ibm.framework.interfaces.POINetworkResultCallback;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends POST poi/information with the Gson client (the body is a Gson JsonObject).
 */
public final class POIV2Manager {

    private POIV2Manager() {
    }

    public static void POI(Context context, JsonObject body, final POINetworkResultCallback callback) {
        // the Gson client reuses the client getInstance builds (with the token header)
        NewServiceCallManager.getInstance(30000, context);
        // enqueue returns at once; Retrofit runs the request in the background and calls back
        // later, on the main thread on Android.
        NewServiceCallManager.getGsonServiceCallManager(context).create(ApiCallInterface.class).poi(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every HTTP response arrives here, error statuses included, so the callback must
                // check the status itself.
                callback.onPOISuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport or conversion failures arrive here, and the throwable's message
                // can be null.
                callback.onPOIFailure(t.getMessage());
            }
        });
    }
}
