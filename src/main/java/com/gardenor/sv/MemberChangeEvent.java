/*
 * Java handle for a native member-change event: it holds the native address, and every getter and
 * setter hands it to an SVJNI call that reads or writes the natively stored name, action and
 * memberRole.
 */
package com.gardenor.sv;

public class MemberChangeEvent extends SVEngineEvent {
  /**
   * Native address of this event, reset to zero once delete has run.
   */
  private long swigCPtr;

  protected MemberChangeEvent(long cPtr, boolean cMemoryOwn)
  {
    // The parent gets the address upcast by SVJNI, which may differ from cPtr, so this class keeps
    // its own copy.
    super(SVJNI.MemberChangeEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MemberChangeEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it, clearing ownership first so a repeat
   * call or finalize frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SVJNI.delete_MemberChangeEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static String TypeName() {
    return SVJNI.MemberChangeEvent_TypeName();
  }

  public String EventName()
  {
    return SVJNI.MemberChangeEvent_EventName(swigCPtr, this);
  }

  public void setname(String value) {
    SVJNI.MemberChangeEvent_name_set(swigCPtr, this, value);
  }

  public String getname() {
    return SVJNI.MemberChangeEvent_name_get(swigCPtr, this);
  }

  public void setaction(String value) {
    SVJNI.MemberChangeEvent_action_set(swigCPtr, this, value);
  }

  public String getaction() {
    return SVJNI.MemberChangeEvent_action_get(swigCPtr, this);
  }

  public void setmemberRole(int value) {
    SVJNI.MemberChangeEvent_memberRole_set(swigCPtr, this, value);
  }

  public int getmemberRole() {
    return SVJNI.MemberChangeEvent_memberRole_get(swigCPtr, this);
  }

  /**
   * Allocates a new native event and owns it, so delete or finalize frees it.
   */
  public MemberChangeEvent() {
    this(SVJNI.new_MemberChangeEvent(), true);
  }

}
