/*
 * Wraps a native OCR session. processImage sends the image handle, plus optional per-call
 * settings, to native code. It returns an owned OcrResult, or null when native code gives 0, and
 * may throw OcrException. resetSession acts on the same handle. After delete the handle is 0, and
 * any later call still passes that 0 to native code.
 */
package com.ixrerex.jvision.jvcardocrjava.swig;

import com.ixrerex.jvision.jvcorejava.swig.ImageSource;

public class OcrEngineBaseSession {
  private transient boolean memOwn;
  private transient long cPtr;
  
  /**
   * Protected, so sessions are made by the engines' createSession methods or by subclasses.
   */
  protected OcrEngineBaseSession(long cPtr, boolean cMemoryOwn) {
    this.memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  protected static long getCPtr(OcrEngineBaseSession obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(cPtr != 0) {
      if(memOwn) {
        // Clearing ownership first keeps a second delete from freeing the native session again.
        memOwn = false;
        JVCardOcrJavaJNI.delete_OcrEngineBaseSession(cPtr);
      }
      cPtr = 0;
    }
  }


  public OcrResult processImage(ImageSource image, OcrEngineSettings settings) throws OcrException {
    // A null settings object is sent as handle 0.
    long cPtr = JVCardOcrJavaJNI.OcrEngineBaseSession_processImage__SWIG_0(this.cPtr, this, ImageSource.getCPtr(image), image, OcrEngineSettings.getCPtr(settings), settings);
    return (cPtr == 0) ? null : new OcrResult(cPtr, true);
  }


  public OcrResult processImage(ImageSource image) throws OcrException {
    long cPtr = JVCardOcrJavaJNI.OcrEngineBaseSession_processImage__SWIG_1(this.cPtr, this, ImageSource.getCPtr(image), image);
    return (cPtr == 0) ? null : new OcrResult(cPtr, true);
  }


  public void resetSession() {
    JVCardOcrJavaJNI.OcrEngineBaseSession_resetSession(cPtr, this);
  }


}
