package com.gardenor.coursedetail.util;

import android.content.Context;

import com.gardenor.basiclib.baseui.util.PromptManager;

/**
 * 课程详情模块的提示工具。
 */
public class CourseDetailUtils {

    /**
     * 以 toast 显示一条提示文案
     */
    public static void showTip(Context context, int resId) {
        if (context == null) {
            return;
        }
        PromptManager.showToast(context, resId);
    }
}
