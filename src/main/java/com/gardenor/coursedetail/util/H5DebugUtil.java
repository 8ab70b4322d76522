/*
 * Holds debug H5 overrides in shared preferences under the group debug_h5_key and copies them onto
 * a course model.
 */
package com.gardenor.coursedetail.util;

import android.text.TextUtils;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.common.utils.SpUtils;

/**
 * H5 联调开关封装。
 */
public class H5DebugUtil {

    /**
     * 如果 SP 里设置过调试用 source 和 controller，就覆盖到模型上。
     */
    public static void applyDebugH5Config(Course1v1DetailBean detailModel) {
        String courseH5Source = getDebugValue("h5DebugSource");
        String controller = getDebugValue("h5DebugController");
        // Both overrides must be non-empty; otherwise the model is left untouched.
        if (TextUtils.isEmpty(courseH5Source) || TextUtils.isEmpty(controller)) {
            return;
        }
        detailModel.courseH5Source = courseH5Source;
        detailModel.controller = controller;
        detailModel.H5Cdn = null;
    }

    public static void setDebugValue(String key, String value) {
        SpUtils.putString("debug_h5_key", key, value);
    }

    public static String getDebugValue(String key) {
        return SpUtils.getString("debug_h5_key", key);
    }
}
