/*
 * Wraps a native vector of strings with list-like operations that each forward the native address
 * and this to a JNI call. Ownership follows the same pattern as the other wrappers: delete frees
 * the vector at most once if owned and then zeroes the address, and finalize calls delete.
 */
package com.ixrerex.jvision.jvdocjava.swig;

public class StringVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        JVDocJavaJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public StringVector() {
    this(JVDocJavaJNI.new_StringVector__SWIG_0(), true);
  }
  
  /**
   * The size goes straight to native code, and the wrapper takes ownership of the new vector.
   */
  public StringVector(long sz) {
    this(JVDocJavaJNI.new_StringVector__SWIG_1(sz), true);
  }
  
  public long size() {
    return JVDocJavaJNI.StringVector_size(swigCPtr, this);
  }
  
  public long capacity() {
    return JVDocJavaJNI.StringVector_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    JVDocJavaJNI.StringVector_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return JVDocJavaJNI.StringVector_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    JVDocJavaJNI.StringVector_clear(swigCPtr, this);
  }
  
  public void add(String x) {
    JVDocJavaJNI.StringVector_add(swigCPtr, this, x);
  }
  
  /**
   * Takes an int index while size returns a long; no bounds check happens on the Java side.
   */
  public String get(int i) {
    return JVDocJavaJNI.StringVector_get(swigCPtr, this, i);
  }
  
  public void set(int i, String val) {
    JVDocJavaJNI.StringVector_set(swigCPtr, this, i, val);
  }
  
}
