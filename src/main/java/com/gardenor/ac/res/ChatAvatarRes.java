/*
 * An interface holding a single constant, read as ChatAvatarRes.LOG_TAG or inherited by
 * implementing classes.
 */
package com.gardenor.ac.res;

/**
 * 教室页面共用的常量：日志标签
 */
public interface ChatAvatarRes {
    String LOG_TAG = "ClassRoom";
}
