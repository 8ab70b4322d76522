/*
 * Wraps a native growable array of signed bytes; both public constructors allocate it and take
 * ownership, and every other method forwards the pointer to native code.
 */
package com.gardenor.sv;

public class SVInt8Array {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected SVInt8Array(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(SVInt8Array obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native array at most once: the flag is cleared before the call and the pointer
	 * zeroed after it, so repeat calls and a later finalize do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SVJNI.delete_Int8Array(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public SVInt8Array() {
		this(SVJNI.new_Int8Array__SWIG_0(), true);
	}

	public SVInt8Array(long n) {
		this(SVJNI.new_Int8Array__SWIG_1(n), true);
	}

	public long size() {
		return SVJNI.Int8Array_size(swigCPtr, this);
	}

	public long capacity() {
		return SVJNI.Int8Array_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		SVJNI.Int8Array_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return SVJNI.Int8Array_isEmpty(swigCPtr, this);
	}

	public void clear() {
		SVJNI.Int8Array_clear(swigCPtr, this);
	}

	public void add(byte x) {
		SVJNI.Int8Array_add(swigCPtr, this, x);
	}

	public byte get(int i) {
		return SVJNI.Int8Array_get(swigCPtr, this, i);
	}

	public void set(int i, byte val) {
		SVJNI.Int8Array_set(swigCPtr, this, i, val);
	}

}
