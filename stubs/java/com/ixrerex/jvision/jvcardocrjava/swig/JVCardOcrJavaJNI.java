// Stand-in for the identity-scan SDK's native OCR library binding (no artifact; the native library is not available here).
package com.ixrerex.jvision.jvcardocrjava.swig;

import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
public class JVCardOcrJavaJNI {
    public final static native void delete_OcrEngineBaseSession(long p0);
    public final static native void OcrEngineBaseSession_resetSession(long p0, OcrEngineBaseSession p1);
    public final static native long OcrEngineSession_SWIGSmartPtrUpcast(long p0);
    public final static native void delete_OcrEngineSession(long p0);
    public final static native void delete_OcrException(long p0);
    public final static native long new_OcrException(String p0);
    public final static native String OcrException_what(long p0, OcrException p1);
    public final static native void delete_OcrEngineBase(long p0);
    public final static native long OcrEngineBase_createSession__SWIG_1(long p0, OcrEngineBase p1);
    public final static native long OcrEngine_SWIGUpcast(long p0);
    public final static native void delete_OcrEngine(long p0);
    public final static native long OcrEngine_createSession__SWIG_1(long p0, OcrEngine p1);
    public final static native long OcrEngineBaseSession_processImage__SWIG_0(long p0, OcrEngineBaseSession p1, long p2, ImageSource p3, long p4, OcrEngineSettings p5);
    public final static native long OcrEngineBaseSession_processImage__SWIG_1(long p0, OcrEngineBaseSession p1, long p2, ImageSource p3);
    public final static native long new_OcrEngineBase(Object p0, OcrEngineInternalSettings p1);
    public final static native long OcrEngineBase_createSession__SWIG_0(long p0, OcrEngineBase p1, long p2, ResultAcceptorInterface p3);
    public final static native long new_OcrEngine(Object p0, OcrEngineInternalSettings p1);
    public final static native long OcrEngine_createSession__SWIG_0(long p0, OcrEngine p1, long p2, ResultAcceptorInterface p3);
}
