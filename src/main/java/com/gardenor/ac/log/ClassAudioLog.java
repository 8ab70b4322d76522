package com.gardenor.ac.log;

/**
 * 课堂日志（ClassAudioRecord）的开关：recordClassPro 为 true 时记录课堂过程
 */
public class ClassAudioLog {
    public static boolean recordClassPro;
}
