package com.telnevia.talkcore.model;

/**
 * 课堂的发言状态
 */
public class ClassStatus {
    /** 自己是否可以发言 */
    public boolean selfSpeakAllowed = true;
    /** 全体是否可以发言（老师没有设为静音） */
    public boolean allSpeakAllowed = true;
}
