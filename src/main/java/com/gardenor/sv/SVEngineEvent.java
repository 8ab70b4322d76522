package com.gardenor.sv;

/**
 * Base of the engine's events. The typed events (MemberChangeEvent, RoomActionEvent,
 * SVPublishStatusEvent) are built from the same native object by the name EventName() gives.
 */
public class SVEngineEvent {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SVEngineEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SVEngineEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SVJNI.delete_EngineEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String EventName() {
    return SVJNI.EngineEvent_EventName(swigCPtr, this);
  }
}
