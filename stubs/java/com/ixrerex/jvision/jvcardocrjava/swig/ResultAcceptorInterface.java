// Stand-in for the identity-scan SDK's native OCR library binding (no artifact; the native library is not available here).
package com.ixrerex.jvision.jvcardocrjava.swig;

public class ResultAcceptorInterface {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ResultAcceptorInterface(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ResultAcceptorInterface obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
