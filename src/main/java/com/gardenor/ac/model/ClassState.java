package com.gardenor.ac.model;

import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;

/**
 * 公开课横屏教室接着用的课堂状态：老师是否在教室、上麦状态（0 挂麦，1 待上麦，2 上麦）、
 * 当前音视频 SDK、视频是否显示、白板光标及其数据
 */
public class ClassState {
    public static boolean teacherInClass;
    public static int micState;
    public static int currentMedia;
    public static boolean isVideoShowing;
    public static boolean isPointShowing;
    public static CursorPosResponseBean whiteBoardData;
}
