/*
 * Wraps a native event listener through swigCPtr; the public constructor creates and owns the
 * native object and connects it back to this Java object, so native events and tasks can reach
 * OnEvent and OnTask overrides. Ownership can be handed over or taken back, and delete frees the
 * native object only when owned.
 */
package com.gardenor.sv;

public class SVEngineEventListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SVEngineEventListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SVEngineEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SVJNI.delete_EngineEventListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership first makes delete clear the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call delete no longer frees the native object.
    SVJNI.EngineEventListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SVJNI.EngineEventListener_change_ownership(this, swigCPtr, true);
  }

  public void OnEvent(SVEngineEvent event) {
    SVJNI.EngineEventListener_OnEvent(swigCPtr, this, SVEngineEvent.getCPtr(event), event);
  }

  public void OnTask(SVEngineTask task) {
    SVJNI.EngineEventListener_OnTask(swigCPtr, this, SVEngineTask.getCPtr(task), task);
  }

  public SVEngineEventListener() {
    this(SVJNI.new_EngineEventListener(), true);
    SVJNI.EngineEventListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
