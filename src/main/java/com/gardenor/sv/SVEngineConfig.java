/*
 * Wraps a native engine configuration object held through the swigCPtr pointer; every getter and
 * setter forwards the pointer to SVJNI. The public constructor allocates the native object and
 * owns it, delete frees it at most once, and finalize calls delete.
 */
package com.gardenor.sv;

public class SVEngineConfig {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SVEngineConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SVEngineConfig obj) {
    // A null wrapper yields a pointer of 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The native object is freed only when this wrapper owns it; the pointer is cleared either
      // way, so later calls find 0.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SVJNI.delete_EngineConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTrace(String value) {
    SVJNI.EngineConfig_trace_set(swigCPtr, this, value);
  }

  public String getTrace() {
    return SVJNI.EngineConfig_trace_get(swigCPtr, this);
  }

  public void setUserId(String value) {
    SVJNI.EngineConfig_userId_set(swigCPtr, this, value);
  }

  public String getUserId() {
    return SVJNI.EngineConfig_userId_get(swigCPtr, this);
  }

  public void setToken(SVUInt8Array value) {
    SVJNI.EngineConfig_token_set(swigCPtr, this, SVUInt8Array.getCPtr(value), value);
  }

  public SVUInt8Array getToken() {
    long cPtr = SVJNI.EngineConfig_token_get(swigCPtr, this);
    // The returned array does not own its native memory, and a null native pointer gives null.
    return (cPtr == 0) ? null : new SVUInt8Array(cPtr, false);
  }

  public void setLbs(String value) {
    SVJNI.EngineConfig_lbs_set(swigCPtr, this, value);
  }

  public String getLbs() {
    return SVJNI.EngineConfig_lbs_get(swigCPtr, this);
  }

  public void setAndroidJavaVM(Object value) {
    SVJNI.EngineConfig_androidJavaVM_set(swigCPtr, this, value);
  }

  public void setAndroidEnv(Object value) {
    SVJNI.EngineConfig_androidEnv_set(swigCPtr, this, value);
  }

  public void setAndroidContext(Object value) {
    SVJNI.EngineConfig_androidContext_set(swigCPtr, this, value);
  }

  public SVEngineConfig() {
    this(SVJNI.new_EngineConfig(), true);
  }

}
