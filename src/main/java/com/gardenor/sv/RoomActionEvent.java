/*
 * Java handle for a native room-action event: it stores the native address and forwards each
 * getter and setter to SVJNI, which reads or writes UserId, eventid, eventtype and ssrc on the
 * native object.
 */
package com.gardenor.sv;

public class RoomActionEvent extends SVEngineEvent {
  /**
   * Address of the native event; zero after delete.
   */
  private long swigCPtr;

  protected RoomActionEvent(long cPtr, boolean cMemoryOwn)
  {
    // SVJNI converts cPtr to the base-class address the parent stores, while this class keeps the
    // original.
    super(SVJNI.RoomActionEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RoomActionEvent obj) {
    // A null event maps to address 0, the value native calls receive for no object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Native memory is released only if owned, with ownership dropped beforehand so finalize after
   * an explicit delete does nothing; the parent then clears its own address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SVJNI.delete_RoomActionEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static String TypeName() {
    return SVJNI.RoomActionEvent_TypeName();
  }

  public String EventName()
  {
    return SVJNI.RoomActionEvent_EventName(swigCPtr, this);
  }

  public void setUserId(String value) {
    SVJNI.RoomActionEvent_UserId_set(swigCPtr, this, value);
  }

  public String getUserId() {
    return SVJNI.RoomActionEvent_UserId_get(swigCPtr, this);
  }

  public void seteventid(int value) {
    SVJNI.RoomActionEvent_eventid_set(swigCPtr, this, value);
  }

  public int geteventid() {
    return SVJNI.RoomActionEvent_eventid_get(swigCPtr, this);
  }

  public void seteventtype(int value) {
    SVJNI.RoomActionEvent_eventtype_set(swigCPtr, this, value);
  }

  public int geteventtype() {
    return SVJNI.RoomActionEvent_eventtype_get(swigCPtr, this);
  }

  public void setssrc(int value) {
    SVJNI.RoomActionEvent_ssrc_set(swigCPtr, this, value);
  }

  public int getssrc() {
    return SVJNI.RoomActionEvent_ssrc_get(swigCPtr, this);
  }

  /**
   * Creates and owns a fresh native event.
   */
  public RoomActionEvent() {
    this(SVJNI.new_RoomActionEvent(), true);
  }

}
