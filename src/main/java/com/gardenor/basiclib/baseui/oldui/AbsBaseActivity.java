package com.gardenor.basiclib.baseui.oldui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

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
        if (mRefreshNetStateWhenResume) {
            getNetWork();
            getWifi();
        }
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

    /** 页面内容（initLayout 加进来的布局）、标题栏和加载中的视图 */
    private View mUpperView;
    private TextView mTvLeft;
    private TextView mTvTitle;
    private TextView mTvRight;
    private View mLoadingView;
    protected boolean mWifiAvailable;
    /** onResume 时是否重新读取网络状态 */
    private boolean mRefreshNetStateWhenResume = true;

    /**
     * 标题栏在上、页面布局在下，返回根视图交给 setContentView
     */
    protected View initLayout(int layoutId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(this);
        title.setGravity(Gravity.CENTER_VERTICAL);
        mTvLeft = new TextView(this);
        mTvLeft.setOnClickListener(v -> onTopLeftClicked());
        mTvTitle = new TextView(this);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvRight = new TextView(this);
        mTvRight.setOnClickListener(v -> onTopRightClicked());
        title.addView(mTvLeft);
        title.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title.addView(mTvRight);
        root.addView(title);
        FrameLayout body = new FrameLayout(this);
        mUpperView = View.inflate(this, layoutId, null);
        body.addView(mUpperView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingView = new ProgressBar(this);
        mLoadingView.setVisibility(View.GONE);
        body.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * 初始化标题栏
     */
    protected void initTitle(Drawable drawable, String title) {
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTvTitle.setText(title);
    }

    protected void initTitle(Drawable drawable, String title, String content) {
        initTitle(drawable, title);
        mTvRight.setText(content);
    }

    protected void initTitle(String title) {
        initTitle(null, title);
        mTvLeft.setText("返回");
    }

    protected void initTitle(@StringRes int titleRes) {
        initTitle(getString(titleRes));
    }

    protected void onTopLeftClicked() {
        finish();
    }

    protected void onTopRightClicked() {
    }

    /**
     * 开始加载动画，页面内容按 visibility 显示或隐藏
     */
    protected final void startLoadingAnim(int visibility) {
        mUpperView.setVisibility(visibility);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    protected final void startLoadingAnim() {
        startLoadingAnim(View.GONE);
    }

    /**
     * 关闭加载动画
     */
    protected final void stopLoadingAnim(int visibility) {
        mLoadingView.setVisibility(View.GONE);
        mUpperView.setVisibility(visibility);
    }

    protected final void stopLoadingAnim() {
        stopLoadingAnim(View.VISIBLE);
    }

    protected void setAutoRefreshNetState(boolean refreshNetStateWhenResume) {
        mRefreshNetStateWhenResume = refreshNetStateWhenResume;
    }

    /**
     * 同时更新 mNetWorkAvailable
     */
    public boolean getNetWork() {
        mNetWorkAvailable = NetworkUtils.isConnected(this);
        return mNetWorkAvailable;
    }

    /**
     * 同时更新 mWifiAvailable
     */
    public boolean getWifi() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        mWifiAvailable = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        return mWifiAvailable;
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
