/*
 * Holds the teacher's cursor position. PARSE_TYPE has one letter per entry of FIELD_NAMES, and
 * both follow the declared field names and order, so any field change must update all three.
 */
package com.gardenor.baseclass.socket.pencil;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 老师光标位置
 */
public class CursorPosResponseBean extends BaseSocketBean {
    // 各字段的解析类型，依次对应 FIELD_NAMES
    public static final String PARSE_TYPE = "llbtttt";
    public static final String[] FIELD_NAMES = {
            "cid", "sentTime", "PencilType", "pdfWidth", "x_offset", "pdfHeight", "y_offset"
    };

    public long cid;
    public long sentTime;
    public byte PencilType;
    public short pdfWidth;
    public short x_offset;
    public short pdfHeight;
    public short y_offset;
}
