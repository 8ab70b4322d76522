/*
 * Base activity that runs a fixed template of subclass hooks from onCreate. Before the hooks run,
 * it samples network state, creates the loading dialog and optionally registers with EventBus.
 * Subclasses must supply setLayout and init. setLayout may call setTitleContentView, which wraps
 * the content in TitleHelper's title-bar layout and then passes it through the overridden
 * setContentView chain. Toast, dialog and system-service helpers are meant for use from the hooks
 * and later callbacks.
 */
package com.gardenor.afast.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.gardenor.afast.R;
import com.gardenor.afast.application.AfastApplication;
import com.gardenor.afast.widget.LoadingDialog;
import com.gardenor.basiclib.baseui.ui.BaseTitleBar;
import com.gardenor.basiclib.common.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import z.frame.Frame;

/**
 * 执行顺序:
 * constructer()
 * 1-getDataFromBefore() child
 * 2-getSavedInstanceState() child
 * 3-setLayout() child
 * 4,1-init() ; 4,2-setEventListener(); ! child
 * 5,1-initData(); 5,2-loadData(); ! child
 * 6-setData() child
 */
public abstract class AfastActivity extends FragmentActivity implements ActivityWrapper {
    private BaseTitleBar titlebarView;
    private Context mContext = null;
    private boolean isSetView;// 是否设置视图
    private boolean isWifi;
    private boolean isNetWork;

    /**
     * 创建Activity执行方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isWifi = NetworkUtils.isWifi(this);
        isNetWork = NetworkUtils.isNetworkAvailable(this);
        // Set before the template runs, so the mContext null checks in the toast and dialog
        // helpers pass when hooks call them.
        mContext = this;
        // Created before the template hooks, so init or loadData can already call
        // showLoadingDialog. An override of obtainLoaingDialog runs before setLayout and so cannot
        // rely on the content views.
        mLoadingDialog = obtainLoaingDialog();
        // greenrobot EventBus throws on register when the class declares no @Subscribe method, so
        // return true from needEventBus only in subclasses that have one.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
        invokeTempletMothod(savedInstanceState);
    }

    /**
     * 设置View
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the layout_ attributes of the XML root. Every overload
        // ends in the three-argument method that sets isSetView.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    /**
     * 设置View
     */
    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (params == null) {
            super.setContentView(view);
        } else {
            super.setContentView(view, params);
        }
        isSetView = true;
    }

    /**
     * 回调方法
     *
     * @param savedInstanceState
     */
    private void invokeTempletMothod(Bundle savedInstanceState) {
        // Order matters: data passed in at launch and saved state are read before setLayout, and
        // views exist before init and setEventListener look them up.
        getDataFromBefore();
        getSavedInstanceState(savedInstanceState);
        setLayout();
        init();
        setEventListener();
        initData();
        loadData();
        setData();
    }

    /**
     * 返回真，则注册EventBus
     */
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // register and unregister are each gated on a fresh call, so needEventBus must return the
        // same value for the whole lifetime or EventBus sees an unmatched call.
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    // ===================================设置共用的效果
    private Dialog mLoadingDialog;

    /**
     * 获取默认的loading dialog，默认使用LoadingDialog
     * 子类可重写此方法返回自定义的Dialog
     *
     * @return
     */
    public Dialog obtainLoaingDialog() {
        return new LoadingDialog(this);
    }

    // ================================ 导航栏
    private View obtainTitleContentView(View contentView) {
        View titleContentView = TitleHelper.obtainTitleContentView(this, contentView);
        titlebarView = (BaseTitleBar) titleContentView.findViewById(R.id.afast_titlebar_view);
        return titleContentView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setTitleContentView(View contentView) {
        setTitleContentView(contentView, null);
    }

    public void setTitleContentView(View contentView, ViewGroup.LayoutParams params) {
        // Call this from setLayout instead of setContentView to get a title bar above the content.
        // params, when non-null, apply to the wrapper layout.
        setContentView(obtainTitleContentView(contentView), params);
    }

    @Override
    public void getSavedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void setEventListener() {

    }

    @Override
    public void getDataFromBefore() {

    }


    @Override
    public void setData() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void loadData() {

    }

    public AfastActivity getContext() {
        return this;
    }

    public void showShortToast(String msg) {
        // mContext is non-null once onCreate has started, so toasts are skipped only before that.
        if (mContext != null)
            showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showShortToast(int resid) {
        if (mContext != null)
            showShortToast(getString(resid));
    }

    public void showLongToast(String msg) {
        if (mContext != null)
            showToast(msg, Toast.LENGTH_LONG);
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    public void showToast(int resid, int duration) {
        Toast.makeText(this, getString(resid), duration).show();
    }

    public AfastApplication getAfastApplication() {
        AfastApplication fastApplication = null;
        try {
            // Returns null instead of throwing when the app's Application class is not an
            // AfastApplication, so callers must check the result.
            fastApplication = ((AfastApplication) getApplication());
        } catch (ClassCastException e) {
        }
        return fastApplication;
    }

    public void showLoadingDialog() {
        // The same guard covers mLoadingDialog, since both fields are assigned together in
        // onCreate.
        if (mContext != null)
            mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mContext != null)
            mLoadingDialog.dismiss();
    }

    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    public final WindowManager getWindowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    public final ActivityManager getActivityManager() {
        return (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    public void hideSoftInputFromInputMethod(IBinder token) {
        getInputMethodManager().hideSoftInputFromInputMethod(token, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards every resume, after the superclass, to the listener held on Frame.current when
        // one is set.
        if (Frame.current.activityListener != null) {
            Frame.current.activityListener.onResume(this);
        }
    }
}
