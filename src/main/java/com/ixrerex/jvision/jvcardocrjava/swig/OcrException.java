/*
 * Exception whose text comes from a wrapped native exception object instead of from Throwable's
 * own message field. The object is freed at most once, by delete or finalize.
 */
package com.ixrerex.jvision.jvcardocrjava.swig;

public class OcrException extends Exception {
  protected transient boolean swigCMemOwn;
  private transient long cPtr;
  
  /**
   * No message is passed to super, so getMessage has to be overridden for this object to report
   * any text.
   */
  public OcrException(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  public static long getCPtr(OcrException obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }


  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(cPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        JVCardOcrJavaJNI.delete_OcrException(cPtr);
      }
      cPtr = 0;
    }
  }

  public String getMessage() {
    return what();
  }


  public OcrException(String message) {
    // The message goes to the native constructor, and the new object is owned.
    this(JVCardOcrJavaJNI.new_OcrException(message), true);
  }


  public String what() {
    // Once delete has run, this passes handle 0 to native code.
    return JVCardOcrJavaJNI.OcrException_what(cPtr, this);
  }


}
