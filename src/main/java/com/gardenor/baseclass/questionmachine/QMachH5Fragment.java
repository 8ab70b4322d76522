/*
 * Fragment that hosts the question machine web page inside its root view and moves data between
 * the app and that page through a QuestionMachinePresenter. initParam reads the course and the
 * initial page data from the arguments, shows a loading state and starts the presenter. The
 * presenter then calls h5Init to place the web view, and calls h5LoadFinished or h5LoadError.
 * transferData events from the EventBus are forwarded to the page while the fragment is attached.
 * On detach, the fragment tears down the presenter and reports action 15 to its TitleBarCallback.
 */
package com.gardenor.baseclass.questionmachine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import baseconfig.R2;

import androidx.annotation.Nullable;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;

import app.h5.TitleBarCallback;

import event.H5Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课堂相关h5容器
 */
public class QMachH5Fragment extends AbsLifecycleFragment implements QuestionMachineView {

    public static final String QMACH_H5_URL = "https://qmach-tool.example/index.html#/";
    public static final int APP_DEAL = 0;
    public static final int TO_QMACH_H5 = 501;
    public static final String SVC_WANT_STATUS_UPDATE = "update";
    public static final String SVC_WANT_STATUS_TRYUPDATE = "try_update";
    public static final int TO_MATERIAL_H5 = 1;

    private ViewGroup mH5ViewGroup;
    private QuestionMachinePresenter mQMachH5Presenter;
    private CourseBean mClassInfoBean;// 课堂信息

    private TitleBarCallback mCallback;
    /**
     * Holds the parsed initial data from the arguments; it is sent to the page as gSetData once
     * loading finishes.
     */
    private JsonUtils mDataToQMachH5 = new JsonUtils();

    private void APPToQMachH5(String command) {
        if (mQMachH5Presenter == null) {
            return;
        }
        mQMachH5Presenter.onCommand(command);
    }

    public void fromAcToQMachH5(String name, JsonUtils jsonUtils) {
        if (mQMachH5Presenter == null) {
            return;
        }
        mQMachH5Presenter.onH5Message(name, jsonUtils);
    }

    @Override
    public int getLayoutId() {
        return R2.layout.fragment_h5_question_machine;
    }

    @Override
    public void h5Init(H5WebController webLoader) {
        // The root view from initView becomes the web container, so initView must already have run
        // when the presenter calls this.
        webLoader.setContainer(mH5ViewGroup);
    }

    @Override
    public void h5LoadError(String uri) {
        // 加载失败
        LogUtils.log("shangke", "QMach h5LoadError "+uri);
        showPageError(R2.drawable.icon_no_internet, "加载失败，点击重试");
    }

    @Override
    public void h5LoadFinished() {
        hidePageLoading();
        LogUtils.log("shangke", "QMach h5LoadFinished");
        // 下发数据后初始化答题器
        fromAcToQMachH5("gSetData", mDataToQMachH5);
        APPToQMachH5("init");
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Expects arguments carrying classinfo and data_to_qmach_h5, as
        // QMachH5Manager.showFragment supplies. It also runs again each time the fragment is
        // shown, which re-parses the data and restarts the presenter.
        mClassInfoBean = (CourseBean) bundle.getSerializable("classinfo");
        String data_to_gmach_h5 = bundle.getString("data_to_qmach_h5");
        mDataToQMachH5.parse(data_to_gmach_h5);
        showPageLoading();
        if (mQMachH5Presenter == null) {
            mQMachH5Presenter = new QuestionMachinePresenter(getContext());
        }
        // Attaching on every call keeps the view bound even when an existing presenter is reused.
        mQMachH5Presenter.attachView(this);
        mQMachH5Presenter.start(mClassInfoBean);
    }

    @Override
    public void initView(@Nullable View rootView) {
        mH5ViewGroup = (ViewGroup) rootView;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        LogUtils.log("shangke", "QMachH5 FragmentContainer onAttach");
        super.onAttach(context);
        // The subscription is made here and removed in onDetach, so events arrive only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        LogUtils.log("shangke", "QMachH5 FragmentContainer onDetach");
        if (mQMachH5Presenter != null) {
            mQMachH5Presenter.onDestroy();
        }

        if (mCallback != null) {
            // QMachH5Manager's callback treats 15 as "closed" and hides the container.
            mCallback.onAction(15);
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event h5Event) {
        // Only command 20015 carrying transferData with SourceType 501 (TO_QMACH_H5) reaches the
        // page; every other event is dropped.
        if (h5Event.cmd != 20015) {
            return;
        }
        if ("transferData".equalsIgnoreCase(h5Event.name)) {
            JsonUtils jsonUtils = (JsonUtils) h5Event.data;
            int source = jsonUtils.getInt(0, "SourceType");
            switch(source) {
                case TO_QMACH_H5:
                    fromAcToQMachH5(h5Event.name, (JsonUtils) h5Event.data);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Showing the fragment again re-runs the full start sequence, because hiding it
            // destroyed the presenter.
            initParam(getArguments());
        } else {
            // 隐藏时关闭答题器
            if (mQMachH5Presenter != null) {
                mQMachH5Presenter.onDestroy();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        // A presenter that already exists was attached in initParam, so attachView is needed only
        // for a new one.
        if (mQMachH5Presenter == null) {
            mQMachH5Presenter = new QuestionMachinePresenter(getContext());
            mQMachH5Presenter.attachView(this);
        }
        mQMachH5Presenter.start(mClassInfoBean);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置回调监听
     *
     * @param callback 回调
     */
    public void setCallback(TitleBarCallback callback) {
        this.mCallback = callback;
    }
}
