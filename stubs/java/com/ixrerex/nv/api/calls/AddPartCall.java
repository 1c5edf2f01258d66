// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The identity-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.nv.api.calls;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.multipart.MultipartApiCall;
import com.ixrerex.nv.models.NVScanPartModel;

public class AddPartCall extends MultipartApiCall<String> {
    private final NVScanPartModel scanPartModel;
    private final byte[] imageData;

    public AddPartCall(Context context, DynamicProvider dynamicProvider, NVScanPartModel scanPartModel,
                       byte[] imageData, Subscriber<String> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.scanPartModel = scanPartModel;
        this.imageData = imageData;
    }

    @Override
    public String getUri() {
        return "";
    }

    @Override
    public void prepareData() throws Exception {
        if (imageData != null) {
            addPart(new String[]{"Content-Disposition: form-data; name=\"" + scanPartModel.getSideToScan() + "\";",
                    "Content-Type: application/octet-stream"}, imageData);
        }
    }

    @Override
    protected String parseResponse(String response) {
        return response;
    }
}
