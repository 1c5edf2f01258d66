// Stand-in for the identity-scan SDK's native OCR library binding (no artifact; the native library is not available here).
package com.ixrerex.jvision.jvcorejava.swig;

public class Size2i {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public Size2i(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(Size2i obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public Size2i(int width, int height) {
        this(0, true);
        this.width = width;
        this.height = height;
    }

    private int width;
    private int height;
}
