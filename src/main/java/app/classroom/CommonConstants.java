/*
 * Shared message texts and file path parts. FILES_DIR_PATH is computed once when the class
 * initializes, so the app context from AppInfoUtils must exist before that field is first read.
 */
package app.classroom;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

public class CommonConstants {
    public static final String DATA_LOAD_FAILED_MSG = "获取数据失败，请重试";
    public static final String NO_NETWORK_MSG = "当前无网络..";
    public static final String FILES_DIR_PATH = AppInfoUtils.getAppContext().getFilesDir().getPath() + "/";
    public static final String AVATAR_DIR = "/avatar/";
    public static final String AVATAR_AFTER_CROP_DIR = "/avatar/aftercrop/";
    public static final String USER_IMAGE_FILE_NAME = "userImage.jpg";
}
