/*
 * Typed event exposing a user id; it keeps the derived native pointer, while the superclass holds
 * the upcast pointer to the same object.
 */
package com.gardenor.sv;

public class SVPublishStatusEvent extends SVEngineEvent {
	private long swigCPtr;

	protected SVPublishStatusEvent(long cPtr, boolean cMemoryOwn) {
		super(SVJNI.SVPublishStatusEvent_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(SVPublishStatusEvent obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Clearing the shared ownership flag here means super.delete() below only zeroes
				// its own pointer and does not free the object a second time.
				swigCMemOwn = false;
				SVJNI.delete_SVPublishStatusEvent(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public static String TypeName() {
		return SVJNI.SVPublishStatusEvent_TypeName();
	}

	public String EventName() {
		return SVJNI.SVPublishStatusEvent_EventName(swigCPtr, this);
	}

	public void setUserId(String value) {
		SVJNI.SVPublishStatusEvent_UserId_set(swigCPtr, this, value);
	}

	public String getUserId() {
		return SVJNI.SVPublishStatusEvent_UserId_get(swigCPtr, this);
	}

	public SVPublishStatusEvent() {
		this(SVJNI.new_SVPublishStatusEvent(), true);
	}

}
