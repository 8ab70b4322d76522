/*
 * Holds a pointer to a native engine task; delete frees it only when this wrapper owns it,
 * finalize calls delete, and Run and the identify accessors forward the pointer to native code.
 */
package com.gardenor.sv;

public class SVEngineTask {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected SVEngineTask(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(SVEngineTask obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SVJNI.delete_EngineTask(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void Run() {
		SVJNI.EngineTask_Run(swigCPtr, this);
	}

	public void setIdentify(int value) {
		SVJNI.EngineTask_Identify_set(swigCPtr, this, value);
	}

	public int getIdentify() {
		return SVJNI.EngineTask_Identify_get(swigCPtr, this);
	}

}
