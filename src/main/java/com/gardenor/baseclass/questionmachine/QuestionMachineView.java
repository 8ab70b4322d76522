/*
 * Declares the callbacks a question-machine page receives: a web controller to host, then load
 * failure or completion.
 */
package com.gardenor.baseclass.questionmachine;

import com.gardenor.basiclib.baseui.mvp.IBaseView;

/**
 * 答题器页面：拿到 H5WebController 放入容器，并被告知加载失败或完成
 */
public interface QuestionMachineView extends IBaseView {

    void h5Init(H5WebController webLoader);

    void h5LoadError(String msg);

    void h5LoadFinished();
}
