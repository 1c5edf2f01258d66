package com.ixrerex.jvision.jvcardocrjava.swig;

public class OcrEngineSession extends OcrEngineBaseSession {
  private transient boolean memOwnDerived;
  private transient long cPtr;
  
  protected OcrEngineSession(long cPtr, boolean cMemoryOwn) {
    // the base part is reached through the smart pointer upcast and always owned by the base class
    super(JVCardOcrJavaJNI.OcrEngineSession_SWIGSmartPtrUpcast(cPtr), true);
    this.memOwnDerived = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  protected static long getCPtr(OcrEngineSession obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(cPtr != 0) {
      if(memOwnDerived) {
        memOwnDerived = false;
        JVCardOcrJavaJNI.delete_OcrEngineSession(cPtr);
      }
      cPtr = 0;
    }
    // Runs even when this wrapper owned nothing, so the upcast base part, always marked owned, is
    // still freed.
    super.delete();
  }


}
