/*
 * Holds a cursor-position message: two longs, one byte and four shorts.
 */
package com.gardenor.kid.socket;

public class CursorPosResponseBean extends BaseResponseBean {

	// 各字段的解析类型，依次对应 FIELD_NAMES
	public static final String PARSE_TYPE = "l"+"l"+"b"+"t"+"t"+"t"+"t";
	/**
	 * Entry i names the field parsed with PARSE_TYPE character i; both hold seven entries in field
	 * declaration order.
	 */
	public static final String[] FIELD_NAMES = {
		"cid","sentTime", "PencilType", "pdfWidth", "x_offset", "pdfHeight", "y_offset"
	};
	
	public long cid;
	public long sentTime;
	public byte PencilType;
	public short pdfWidth;
	public short x_offset;
	public short pdfHeight;
	public short y_offset;
}
