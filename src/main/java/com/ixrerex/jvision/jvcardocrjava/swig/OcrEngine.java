/*
 * Wraps a native OCR engine object reached through a JNI handle, and passes that handle, upcast to
 * the base type, to OcrEngineBase. The ownership flag lives in the base class and is shared by
 * both levels. delete frees the native engine at most once, then lets the base clear its own
 * handle. Sessions made here come back as owned OcrEngineSession wrappers.
 */
package com.ixrerex.jvision.jvcardocrjava.swig;

public class OcrEngine extends OcrEngineBase {
  private transient long cPtr;
  
  public OcrEngine(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast pointer, which may differ from this class's cPtr.
    super(JVCardOcrJavaJNI.OcrEngine_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }
  
    public static long getCPtr(OcrEngine obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }


  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(cPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        // The flag is cleared before the native delete, so a repeat call, such as from finalize,
        // skips this branch.
        JVCardOcrJavaJNI.delete_OcrEngine(cPtr);
      }
      cPtr = 0;
    }
    // The base runs after the flag is already false, so it only zeroes its handle and does not
    // free the object a second time.
    super.delete();
  }


  public OcrEngine(OcrEngineInternalSettings settings) {
    this(JVCardOcrJavaJNI.new_OcrEngine(OcrEngineInternalSettings.getCPtr(settings), settings), true);
  }


  public OcrEngineSession createSession(ResultAcceptorInterface resultAcceptor) {
    long cPtr = JVCardOcrJavaJNI.OcrEngine_createSession__SWIG_0(this.cPtr, this, ResultAcceptorInterface.getCPtr(resultAcceptor), resultAcceptor);
    // A 0 pointer from native code becomes null; any other pointer yields a session that frees its
    // native object on delete.
    return (cPtr == 0) ? null : new OcrEngineSession(cPtr, true);
  }


  public OcrEngineSession createSession() {
    long cPtr = JVCardOcrJavaJNI.OcrEngine_createSession__SWIG_1(this.cPtr, this);
    return (cPtr == 0) ? null : new OcrEngineSession(cPtr, true);
  }


}
