/*
 * Straightens a four-cornered region of a source image into an upright image of a computed size
 * using ImageSource.Warp. Two overloads read the corners from a TemplateInfoWrapper and size the
 * output from the bounding box width and the template's aspect ratio. They then call the
 * array-based overload, which does the warp. Any failure is logged and gives null.
 */
package com.ixrerex.nv.ocr.extraction;

import com.ixrerex.commons.camera.Size;
import com.ixrerex.commons.log.Log;
import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
import com.ixrerex.jvision.jvcorejava.swig.Size2i;

public class TemplateMatcherImageProcessor {

    private static final String LOG_TAG = "TemplateMatcher";

    private static final int TLX = 0; // top left x
    private static final int TLY = 1; // top left y
    private static final int TRX = 2; // top right x
    private static final int TRY = 3; // top right y

    private static final int BRX = 4; // bottom right x
    private static final int BRY = 5; // bottom right y
    private static final int BLX = 6; // bottom left x
    private static final int BLY = 7; // bottom left y

    /**
     * The output width equals the bounding box width and the height follows the template aspect
     * ratio; e.g. a 400x200 template with a box width of 300 gives a 300x150 output.
     */
    public static ImageSource doUnwarp(ImageSource src, TemplateInfoWrapper templateInfoWrapper) {
        float [] wrapper = templateInfoWrapper.toArray();
        float aspectRatio = (float) templateInfoWrapper.getTemplateWidth() / (float) templateInfoWrapper.getTemplateHeight();
        int NVWidth = templateInfoWrapper.getBBox().width();
        int NVHeight = (int) (NVWidth / aspectRatio);
        return doUnwarp(src, wrapper, 0f, 0f, NVWidth, NVHeight);
    }

    /**
     * Widens the output by the margin fractions and writes the size into the caller's Size. E.g. a
     * box width of 200 with xMargin 0.1 gives width 220, and each side gets a margin offset of 10.
     */
    public static ImageSource doUnwarp(ImageSource src, float xMargin, float yMargin, Size size, TemplateInfoWrapper templateInfoWrapper) {
        float [] wrapper = templateInfoWrapper.toArray();
        float aspectRatio = ((float) templateInfoWrapper.getTemplateWidth()*(1+xMargin)) / ((float) templateInfoWrapper.getTemplateHeight()*(1+yMargin));
        float xMarginOffset = (templateInfoWrapper.getBBox().width()*xMargin)/2.f;
        float yMarginOffset = (templateInfoWrapper.getBBox().height()*yMargin)/2.f;

        size.width = (int) (templateInfoWrapper.getBBox().width() * (xMargin + 1));
        size.height = (int) (size.width / aspectRatio);

        return doUnwarp(src, wrapper, xMarginOffset, yMarginOffset, size.width, size.height);
    }

    /**
     * Expects eight floats, as x then y, for the top-left, top-right, bottom-right and bottom-left
     * corners. The same offset is passed for both horizontal sides and for both vertical sides.
     */
    public static ImageSource doUnwarp(ImageSource src, float[] wrapper, float xMarginOffset, float yMarginOffset, int NVWidth, int NVHeight) {

        long startTime = System.currentTimeMillis();

        float tlx = wrapper[TLX];
        float tly = wrapper[TLY];
        float trx = wrapper[TRX];
        float Try = wrapper[TRY];
        float brx = wrapper[BRX];
        float bry = wrapper[BRY];
        float blx = wrapper[BLX];
        float bly = wrapper[BLY];

        ImageSource imageWarped = null;

        try {
            imageWarped = ImageSource.Warp(src, tlx, tly, trx, Try, brx, bry, blx, bly, xMarginOffset, xMarginOffset, yMarginOffset, yMarginOffset, new Size2i(NVWidth, NVHeight));
            long endTime = System.currentTimeMillis();
            Log.d(LOG_TAG, "Image warping took " + (endTime - startTime) + " ms");
        } catch (Exception e) {
            // On any exception imageWarped stays null, and that null is returned.
            Log.printStackTrace(e);
        }

        return imageWarped;
    }

}
