/*
 * Static, mutable classroom state shared across the whole process. sdkType and currentMedia start
 * at -1; the other fields start at false, 0 or null.
 */
package com.gardenor.ac.state;

import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;

/**
 * 旧版教室的运行状态：当前使用的音视频 SDK（2 YY，8 Blitz）；公开课竖屏交给横屏的老师在不在、
 * 麦状态、音视频 SDK、老师视频是否打开、白板光标
 */
public class ClassState {
    public static int sdkType = -1;
    public static boolean teacherInClass;
    public static int state;
    public static int currentMedia = -1;
    public static boolean videoShowing;
    public static boolean pointVisible;
    public static CursorPosResponseBean pointData;
}
