// Stand-in for the identity-scan SDK's native OCR library binding (no artifact; the native library is not available here).
package com.ixrerex.jvision.jvdocjava.swig;

public class TemplateInfo {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public TemplateInfo(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(TemplateInfo obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public native Polygon getPolygon();

    public native int getFrameIndex();

    public native int getTemplateWidth();

    public native int getTemplateHeight();

    public static class Polygon {
        public native float getTLx();

        public native float getTLy();

        public native float getTRx();

        public native float getTRy();

        public native float getBRx();

        public native float getBRy();

        public native float getBLx();

        public native float getBLy();
    }
}
