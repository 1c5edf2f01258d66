/*
 * Wraps one barcode result record held in native memory and exposes each of its text fields as a
 * setter and getter pair, each forwarding the stored native address and this object to a JNI call.
 * The wrapper frees the native record only if it owns it: delete frees it at most once and then
 * zeroes the address, and finalize calls delete if the caller never did. After delete, every
 * accessor passes a zero address to the native side.
 */
package com.ixrerex.jvision.jvdocjava.swig;

public class NVBarcodeResult {
  /**
   * Address of the native record, where zero means none or already released; every accessor and
   * getCPtr read it.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native record; delete clears it
   * before freeing.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native address without allocating anything; with cMemoryOwn false, delete
   * only drops the address and leaves the record for its other holder to free.
   */
  public NVBarcodeResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for a null wrapper, so code passing a missing result to native calls hands over a
   * zero address instead of throwing NullPointerException.
   */
  public static long getCPtr(NVBarcodeResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Runs delete when the collector reclaims the object; after an explicit delete the address is
   * already zero, so this does nothing.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so an explicit call and the finalizer thread cannot both see a nonzero address
   * and free the record twice. For example, on an owned wrapper the first call frees the record
   * and zeroes the address, and a second call finds 0 and returns at once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Ownership is cleared before the native free, so no later path through this method can
        // reach the free again.
        swigCMemOwn = false;
        JVDocJavaJNI.delete_NVBarcodeResult(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper stops pointing at a record it never controlled.
      swigCPtr = 0;
    }
  }
  
  /**
   * Allocates a fresh native record and takes ownership, so delete or finalize frees it.
   */
  public NVBarcodeResult() {
    this(JVDocJavaJNI.new_NVBarcodeResult(), true);
  }
  
  /**
   * Passing this along with the address keeps the wrapper reachable for the length of the native
   * call, so its finalizer cannot free the record while the call is still using it; every accessor
   * below does the same.
   */
  public void setBarcodeText(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setBarcodeText(swigCPtr, this, text_);
  }
  
  /**
   * Each read crosses into native code, so reading a field in a loop fetches it again on every
   * pass instead of using a Java-side cache.
   */
  public String getBarcodeText() {
    return JVDocJavaJNI.NVBarcodeResult_getBarcodeText(swigCPtr, this);
  }
  
  public void setAamvaVersionNumber(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setAamvaVersionNumber(swigCPtr, this, text_);
  }
  
  public String getAamvaVersionNumber() {
    return JVDocJavaJNI.NVBarcodeResult_getAamvaVersionNumber(swigCPtr, this);
  }
  
  public void setCustomerFamilyName(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setCustomerFamilyName(swigCPtr, this, text_);
  }
  
  public String getCustomerFamilyName() {
    return JVDocJavaJNI.NVBarcodeResult_getCustomerFamilyName(swigCPtr, this);
  }
  
  public void setCustomerFirstName(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setCustomerFirstName(swigCPtr, this, text_);
  }
  
  public String getCustomerFirstName() {
    return JVDocJavaJNI.NVBarcodeResult_getCustomerFirstName(swigCPtr, this);
  }
  
  public void setCustomerMiddleName(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setCustomerMiddleName(swigCPtr, this, text_);
  }
  
  public String getCustomerMiddleName() {
    return JVDocJavaJNI.NVBarcodeResult_getCustomerMiddleName(swigCPtr, this);
  }
  
  public void setNameSuffix(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setNameSuffix(swigCPtr, this, text_);
  }
  
  public String getNameSuffix() {
    return JVDocJavaJNI.NVBarcodeResult_getNameSuffix(swigCPtr, this);
  }
  
  /**
   * Dates are plain Strings here as well; the Java side neither parses nor checks their format, so
   * callers must read the layout themselves.
   */
  public void setDateOfBirth(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setDateOfBirth(swigCPtr, this, text_);
  }
  
  public String getDateOfBirth() {
    return JVDocJavaJNI.NVBarcodeResult_getDateOfBirth(swigCPtr, this);
  }
  
  public void setSex(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setSex(swigCPtr, this, text_);
  }
  
  public String getSex() {
    return JVDocJavaJNI.NVBarcodeResult_getSex(swigCPtr, this);
  }
  
  public void setEyeColor(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setEyeColor(swigCPtr, this, text_);
  }
  
  public String getEyeColor() {
    return JVDocJavaJNI.NVBarcodeResult_getEyeColor(swigCPtr, this);
  }
  
  /**
   * These address fields and the residence fields further down are set through separate native
   * calls, each pair reading and writing only its own field.
   */
  public void setAddressStreet(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setAddressStreet(swigCPtr, this, text_);
  }
  
  public String getAddressStreet() {
    return JVDocJavaJNI.NVBarcodeResult_getAddressStreet(swigCPtr, this);
  }
  
  public void setAddressCity(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setAddressCity(swigCPtr, this, text_);
  }
  
  public String getAddressCity() {
    return JVDocJavaJNI.NVBarcodeResult_getAddressCity(swigCPtr, this);
  }
  
  public void setAddressJurisdictionCode(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setAddressJurisdictionCode(swigCPtr, this, text_);
  }
  
  public String getAddressJurisdictionCode() {
    return JVDocJavaJNI.NVBarcodeResult_getAddressJurisdictionCode(swigCPtr, this);
  }
  
  public void setAddressPostalCode(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setAddressPostalCode(swigCPtr, this, text_);
  }
  
  public String getAddressPostalCode() {
    return JVDocJavaJNI.NVBarcodeResult_getAddressPostalCode(swigCPtr, this);
  }
  
  public void setFullAddress(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setFullAddress(swigCPtr, this, text_);
  }
  
  public String getFullAddress() {
    return JVDocJavaJNI.NVBarcodeResult_getFullAddress(swigCPtr, this);
  }
  
  public void setIssuerIdentificationNumber(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setIssuerIdentificationNumber(swigCPtr, this, text_);
  }
  
  public String getIssuerIdentificationNumber() {
    return JVDocJavaJNI.NVBarcodeResult_getIssuerIdentificationNumber(swigCPtr, this);
  }
  
  public void setDocumentIssueDate(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setDocumentIssueDate(swigCPtr, this, text_);
  }
  
  public String getDocumentIssueDate() {
    return JVDocJavaJNI.NVBarcodeResult_getDocumentIssueDate(swigCPtr, this);
  }
  
  public void setDocumentExpirationDate(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setDocumentExpirationDate(swigCPtr, this, text_);
  }
  
  public String getDocumentExpirationDate() {
    return JVDocJavaJNI.NVBarcodeResult_getDocumentExpirationDate(swigCPtr, this);
  }
  
  public void setDocumentExpirationMonth(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setDocumentExpirationMonth(swigCPtr, this, text_);
  }
  
  public String getDocumentExpirationMonth() {
    return JVDocJavaJNI.NVBarcodeResult_getDocumentExpirationMonth(swigCPtr, this);
  }
  
  /**
   * Even this flag is a String rather than a boolean, so callers must interpret its text
   * themselves.
   */
  public void setDocumentNonexpiring(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setDocumentNonexpiring(swigCPtr, this, text_);
  }
  
  public String getDocumentNonexpiring() {
    return JVDocJavaJNI.NVBarcodeResult_getDocumentNonexpiring(swigCPtr, this);
  }
  
  public void setJurisdictionVersionNumber(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setJurisdictionVersionNumber(swigCPtr, this, text_);
  }
  
  public String getJurisdictionVersionNumber() {
    return JVDocJavaJNI.NVBarcodeResult_getJurisdictionVersionNumber(swigCPtr, this);
  }
  
  public void setJurisdictionVehicleClass(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setJurisdictionVehicleClass(swigCPtr, this, text_);
  }
  
  public String getJurisdictionVehicleClass() {
    return JVDocJavaJNI.NVBarcodeResult_getJurisdictionVehicleClass(swigCPtr, this);
  }
  
  public void setJurisdictionRestrictionCodes(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setJurisdictionRestrictionCodes(swigCPtr, this, text_);
  }
  
  public String getJurisdictionRestrictionCodes() {
    return JVDocJavaJNI.NVBarcodeResult_getJurisdictionRestrictionCodes(swigCPtr, this);
  }
  
  public void setJurisdictionEndorsementCodes(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setJurisdictionEndorsementCodes(swigCPtr, this, text_);
  }
  
  public String getJurisdictionEndorsementCodes() {
    return JVDocJavaJNI.NVBarcodeResult_getJurisdictionEndorsementCodes(swigCPtr, this);
  }
  
  /**
   * The ID number travels as text, so leading zeros or letters pass through unchanged on the Java
   * side.
   */
  public void setCustomerIdNumber(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setCustomerIdNumber(swigCPtr, this, text_);
  }
  
  public String getCustomerIdNumber() {
    return JVDocJavaJNI.NVBarcodeResult_getCustomerIdNumber(swigCPtr, this);
  }
  
  public void setCountryIdentification(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setCountryIdentification(swigCPtr, this, text_);
  }
  
  public String getCountryIdentification() {
    return JVDocJavaJNI.NVBarcodeResult_getCountryIdentification(swigCPtr, this);
  }
  
  public void setDocumentDiscriminator(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setDocumentDiscriminator(swigCPtr, this, text_);
  }
  
  public String getDocumentDiscriminator() {
    return JVDocJavaJNI.NVBarcodeResult_getDocumentDiscriminator(swigCPtr, this);
  }
  
  public void setResidenceStreetAddress(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setResidenceStreetAddress(swigCPtr, this, text_);
  }
  
  public String getResidenceStreetAddress() {
    return JVDocJavaJNI.NVBarcodeResult_getResidenceStreetAddress(swigCPtr, this);
  }
  
  public void setResidenceStreetAddress2(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setResidenceStreetAddress2(swigCPtr, this, text_);
  }
  
  public String getResidenceStreetAddress2() {
    return JVDocJavaJNI.NVBarcodeResult_getResidenceStreetAddress2(swigCPtr, this);
  }
  
  public void setResidenceCity(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setResidenceCity(swigCPtr, this, text_);
  }
  
  public String getResidenceCity() {
    return JVDocJavaJNI.NVBarcodeResult_getResidenceCity(swigCPtr, this);
  }
  
  public void setResidenceJurisdictionCode(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setResidenceJurisdictionCode(swigCPtr, this, text_);
  }
  
  public String getResidenceJurisdictionCode() {
    return JVDocJavaJNI.NVBarcodeResult_getResidenceJurisdictionCode(swigCPtr, this);
  }
  
  public void setResidencePostalCode(String text_) {
    JVDocJavaJNI.NVBarcodeResult_setResidencePostalCode(swigCPtr, this, text_);
  }
  
  /**
   * Like every accessor, this passes the current address unchecked, so after delete it hands zero
   * to native code.
   */
  public String getResidencePostalCode() {
    return JVDocJavaJNI.NVBarcodeResult_getResidencePostalCode(swigCPtr, this);
  }
  
}
