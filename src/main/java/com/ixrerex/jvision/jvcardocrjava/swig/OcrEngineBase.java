/*
 * Holds a native handle to an engine base object and a flag that says whether this wrapper must
 * free it. The settings constructor always creates an owned object, while the raw-pointer
 * constructor takes ownership from its caller. delete frees the native object at most once, and
 * finalize calls it as a fallback. createSession wraps the returned session pointer as an owned
 * OcrEngineBaseSession, or gives null when it is 0.
 */
package com.ixrerex.jvision.jvcardocrjava.swig;

public class OcrEngineBase {
  /**
   * Protected so that subclass delete methods can clear it before this class's delete runs.
   */
  protected transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public OcrEngineBase(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  public static long getCPtr(OcrEngineBase obj) {
    // A null wrapper maps to handle 0.
    return (obj == null) ? 0 : obj.cPtr;
  }


  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(cPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        JVCardOcrJavaJNI.delete_OcrEngineBase(cPtr);
      }
      cPtr = 0;
    }
  }


  public OcrEngineBase(OcrEngineInternalSettings settings) {
    this(JVCardOcrJavaJNI.new_OcrEngineBase(OcrEngineInternalSettings.getCPtr(settings), settings), true);
  }


  public OcrEngineBaseSession createSession(ResultAcceptorInterface resultAcceptor) {
    // The acceptor goes down as both its handle and its Java object; a null acceptor gives handle
    // 0.
    long cPtr = JVCardOcrJavaJNI.OcrEngineBase_createSession__SWIG_0(this.cPtr, this, ResultAcceptorInterface.getCPtr(resultAcceptor), resultAcceptor);
    return (cPtr == 0) ? null : new OcrEngineBaseSession(cPtr, true);
  }


  public OcrEngineBaseSession createSession() {
    long cPtr = JVCardOcrJavaJNI.OcrEngineBase_createSession__SWIG_1(this.cPtr, this);
    return (cPtr == 0) ? null : new OcrEngineBaseSession(cPtr, true);
  }


}
