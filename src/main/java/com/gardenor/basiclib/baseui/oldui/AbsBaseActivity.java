package com.gardenor.basiclib.baseui.oldui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.ResponseCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类（旧版页面）。
 * onCreate 依次调用 setLayout()、init()、initData()；needEventBus() 为 true 时在 onCreate/onDestroy 注册/注销 EventBus。
 */
public abstract class AbsBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** onResume 后为 true，onPause 后为 false */
    protected boolean mResumed;
    protected boolean mNetWorkAvailable;
    /** 页面是否需要网络，在 setLayout 里设置 */
    protected boolean mNetworkNeeded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetWorkAvailable = NetworkUtils.isConnected(this);
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLayout();
        init();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HttpClient.getInstance().cancel(this);
        super.onDestroy();
    }

    /**
     * 需要接收 EventBus 事件的页面返回 true
     */
    protected boolean needEventBus() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    public void setLayout() {
    }

    public void init() {
    }

    public void initData() {
    }

    protected void setNeedNetwork(boolean needed) {
        mNetworkNeeded = needed;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 页面范围内的 ViewModel
     */
    protected <T extends AbsViewModel> T createStateful(Class<T> clazz) {
        return new ViewModelProvider(this).get(clazz);
    }

    /**
     * POST 表单请求，页面销毁时取消
     */
    protected <T> void postRequest(String url, Map<String, String> params, ResponseCallback<T> callback) {
        HttpClient.post(url).params(params).tag(this).enqueue(callback);
    }
}
