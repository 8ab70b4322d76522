/*
 * Callback through which the class hands typed messages to the UI and gets an int back.
 */
package com.telnevia.talkcore.model;

/**
 * 课堂交给界面的消息
 */
public interface ActMsgListener {
    int onActMsg(int type, Object obj1, int obj2, Object obj3);
}
