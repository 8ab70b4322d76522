package com.gardenor.ac.state;

/**
 * 旧版教室的运行状态：当前使用的音视频 SDK（2 YY，8 Blitz）
 */
public class ClassState {
    public static int sdkType = -1;
}
