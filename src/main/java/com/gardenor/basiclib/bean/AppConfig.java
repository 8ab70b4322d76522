/*
 * Static getters and setters for three local boolean switches. Each switch is stored under its own
 * key in SpUtils' default file and read with false as the default, so a key that was never written
 * reads as off.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.common.utils.SpUtils;

/**
 * 上课相关的调试开关（关于页连点 5 次打开的上课设置页里修改），保存在本地，默认都关闭
 */
public class AppConfig {

    /**
     * Changing a key string makes values saved under the old key read back as false.
     */
    private static final String KEY_CLASS_SETTING = "class_setting_switch";
    private static final String KEY_AUTO_ROTATION_CAMERA = "auto_rotation_camera_switch";
    private static final String KEY_H5_AUDIO = "h5_audio_switch";

    /** 设置页是否显示“上课设置”入口 */
    public static boolean getClassSettingSwitch() {
        return SpUtils.getBoolean(SpUtils.DEFAULT_FILE, KEY_CLASS_SETTING, false);
    }

    public static void setClassSettingSwitch(boolean on) {
        SpUtils.putBoolean(SpUtils.DEFAULT_FILE, KEY_CLASS_SETTING, on);
    }

    /** 上课时摄像头画面是否跟随屏幕方向旋转 */
    public static boolean getAutoRotationCameraSwitch() {
        return SpUtils.getBoolean(SpUtils.DEFAULT_FILE, KEY_AUTO_ROTATION_CAMERA, false);
    }

    public static void setAutoRotationCameraSwitch(boolean on) {
        SpUtils.putBoolean(SpUtils.DEFAULT_FILE, KEY_AUTO_ROTATION_CAMERA, on);
    }

    /** H5 课件的声音是否由 H5 自己播放 */
    public static boolean getH5AudioSwitch() {
        return SpUtils.getBoolean(SpUtils.DEFAULT_FILE, KEY_H5_AUDIO, false);
    }

    public static void setH5AudioSwitch(boolean on) {
        SpUtils.putBoolean(SpUtils.DEFAULT_FILE, KEY_H5_AUDIO, on);
    }
}
