/*
 * Opaque holder for a native function pointer; it never frees anything, ignores futureUse, and
 * getCPtr yields 0 for null.
 */
package com.gardenor.sv;

public class SWIGTYPE_p_f_int_a___short_int_int_bool__void {
	private long swigCPtr;

	protected SWIGTYPE_p_f_int_a___short_int_int_bool__void(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_f_int_a___short_int_int_bool__void() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_f_int_a___short_int_int_bool__void obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

}
