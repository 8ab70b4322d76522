/*
 * Reports an app event named "image_load_failure_" followed by the given kind, for example DEFAULT
 * gives "image_load_failure_default", using the application context.
 */
package com.gardenor.basiclib.util;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

/**
 * 图片加载失败（用了后备图）的统计上报
 */
public class ImageLoadFailure {

    /** 没有专门分类的图片 */
    public static final String DEFAULT = "default";

    public static void report(String kind) {
        DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "image_load_failure_" + kind);
    }
}
