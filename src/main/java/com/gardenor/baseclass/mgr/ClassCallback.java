/*
 * Implemented by the classroom page so a manager can reach its activity and room controller, and
 * pass it chat, full-screen, tip, enter and leave events.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;

/**
 * 教室页面提供给教室管理器的回调
 */
public interface ClassCallback {

    Activity getActivity();

    ClassRoomController getClassMgr();

    void enterChat();

    void fullScreen(boolean fullScreen);

    void handleEnterClass(int type, Object data);

    void handleLogOutClass(int type, Object data);

    void showToastTips(String tips, long duration, int align);
}
