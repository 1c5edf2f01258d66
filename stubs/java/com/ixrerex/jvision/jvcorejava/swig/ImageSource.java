// Stand-in for the identity-scan SDK's native OCR library binding (no artifact; the native library is not available here).
package com.ixrerex.jvision.jvcorejava.swig;

public class ImageSource {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ImageSource(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ImageSource obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static native ImageSource Warp(ImageSource source, float tlx, float tly, float trx, float try_,
                                          float brx, float bry, float blx, float bly, float x1, float y1,
                                          float x2, float y2, Size2i size);
}
