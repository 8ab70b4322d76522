/*
 * Base class for the pages of the post-lesson evaluation screen. onAttach keeps the host Activity
 * when the context is one. onViewCreated hands clicks on iv_close to that Activity if it
 * implements View.OnClickListener. Subclasses fill in setData and may override the submit hooks.
 * The listener set through setEvaluateListener is read back with getEvaluateListener.
 */
package com.gardenor.kid.biz.course.evaluate.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.evaluate.FindEvaluationInfoBean;

/**
 * 课后评价页（EvaluateResultActivity）里各页的基类：页面拿到评价内容后显示，提交的点评交给 EvaluateListener
 */
public abstract class BaseEvaluateFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    private EvaluateListener mEvaluateListener;

    public interface EvaluateListener {
        /** 提交点评，text 为输入的内容 */
        void onSubmit(String text);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With a non-Activity context mActivity stays null, and the instanceof checks that use it
        // then do nothing.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 关闭按钮由页面所在的 Activity 处理
        View close = view.findViewById(R.id.iv_close);
        // A subclass overriding onViewCreated must call super to get this wiring. A layout without
        // iv_close is skipped.
        if (close != null && mActivity instanceof View.OnClickListener) {
            close.setOnClickListener((View.OnClickListener) mActivity);
        }
    }

    public void setEvaluateListener(EvaluateListener listener) {
        mEvaluateListener = listener;
    }

    public EvaluateListener getEvaluateListener() {
        return mEvaluateListener;
    }

    /** 显示评价内容 */
    public abstract void setData(FindEvaluationInfoBean bean);

    /** 点评提交成功 */
    public void onSubmitSuccess() {
    }

    /** 关闭页面时提交 */
    public void doSubmitWhenClose() {
    }

    @Override
    public void onClick(View v) {
    }
}
