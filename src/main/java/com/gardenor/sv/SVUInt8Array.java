/*
 * Has the same structure as SVInt8Array, but element values cross the native boundary as short, so
 * add, get and set use a wider Java type than byte.
 */
package com.gardenor.sv;

public class SVUInt8Array {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected SVUInt8Array(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(SVUInt8Array obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SVJNI.delete_UInt8Array(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public SVUInt8Array() {
		this(SVJNI.new_UInt8Array__SWIG_0(), true);
	}

	/**
	 * Allocates through the native constructor that takes n and owns the result; the protected
	 * constructor with cMemoryOwn false wraps an array that is freed elsewhere.
	 */
	public SVUInt8Array(long n) {
		this(SVJNI.new_UInt8Array__SWIG_1(n), true);
	}

	public long size() {
		return SVJNI.UInt8Array_size(swigCPtr, this);
	}

	public long capacity() {
		return SVJNI.UInt8Array_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		SVJNI.UInt8Array_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return SVJNI.UInt8Array_isEmpty(swigCPtr, this);
	}

	public void clear() {
		SVJNI.UInt8Array_clear(swigCPtr, this);
	}

	public void add(short x) {
		SVJNI.UInt8Array_add(swigCPtr, this, x);
	}

	public short get(int i) {
		return SVJNI.UInt8Array_get(swigCPtr, this, i);
	}

	public void set(int i, short val) {
		SVJNI.UInt8Array_set(swigCPtr, this, i, val);
	}

}
