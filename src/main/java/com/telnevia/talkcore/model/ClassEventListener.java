package com.telnevia.talkcore.model;

/**
 * 听课堂事件的界面（事件以消息交给它的 handleMessage）
 */
public interface ClassEventListener {
}
