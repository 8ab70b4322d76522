/*
 * Callbacks from the chat page to the class-type pages: one for outgoing text, one for speaking
 * rights and one for classroom setting changes.
 */
package com.gardenor.ac.newclassrooms.msg;

/**
 * 聊天页给子类（公开课、班课、小班课）的回调：发出文字前、发言权限和教室设置变化时
 */
public interface MsgCallback {

	void onSendTextChat(String msg);

	void onUserRightCallback(int right);

	void classSettingNotify(int setting);
}
