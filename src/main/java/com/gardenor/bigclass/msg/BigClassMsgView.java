/*
 * Extends the open-class message view so that every hide, including one through dismiss, first
 * runs the parent's hide. It then sends action 15 to the callback if one is set.
 */
package com.gardenor.bigclass.msg;

import android.app.Activity;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.view.OpenClassMsgView;

import app.h5.TitleBarCallback;

/**
 * 大班课的互动消息：关闭时通知教室（命令 15），教室据此恢复被聊天窗口挡住的举手弹窗
 */
public class BigClassMsgView extends OpenClassMsgView {
    private TitleBarCallback mCallback;

    public BigClassMsgView(Activity activity, boolean youth, CourseBean courseBean) {
        super(activity, youth, courseBean);
    }

    public void setCallback(TitleBarCallback callback) {
        mCallback = callback;
    }

    public void dismiss() {
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        if (mCallback != null) {
            mCallback.onAction(15);
        }
    }
}
