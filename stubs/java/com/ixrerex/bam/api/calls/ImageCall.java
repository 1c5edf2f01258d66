// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The card-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.bam.api.calls;

import android.content.Context;

import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.commons.utils.FileUtil;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.multipart.MultipartApiCall;

public class ImageCall extends MultipartApiCall<String> {
    private final ImageData imageData;
    private final byte[] frontSideImage;
    private final String filePath;

    public ImageCall(Context context, DynamicProvider dynamicProvider, ImageData imageData, byte[] frontSideImage,
                     String filePath, Subscriber<String> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.imageData = imageData;
        this.frontSideImage = frontSideImage;
        this.filePath = filePath;
    }

    @Override
    public String getUri() {
        return "";
    }

    @Override
    public void prepareData() throws Exception {
        byte[] image = frontSideImage != null ? frontSideImage : FileUtil.readFile(filePath, null);
        addPart(new String[]{"Content-Disposition: form-data; name=\"image\";", "Content-Type: image/jpeg"}, image);
    }

    @Override
    protected String parseResponse(String response) {
        return filePath;
    }
}
