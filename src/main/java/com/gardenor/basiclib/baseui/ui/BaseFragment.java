/*
 * Abstract fragment base that wraps the subclass layout in a vertical container with a hidden
 * title bar above a PageLayout that can overlay loading, empty and error screens. onCreateView
 * registers with NetworkRegistry, inflates the layout, calls initView on it and builds the
 * container; onActivityCreated then calls initParam and loadData. The context saved in onAttach is
 * needed to build the container and is cleared in onDetach along with optional EventBus
 * unregistration.
 */
package com.gardenor.basiclib.baseui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.DrawableRes;

import com.gardenor.basiclib.network.NetworkRegistry;

import h5.AppResources;

import com.gardenor.baseui.ui.PageLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类简化
 */
public abstract class BaseFragment extends Fragment implements PageLayout.OnRetryClickListener, View.OnClickListener, BaseTitleBar.TitleBarListener {

    /**
     * Created hidden in initRootView; showTitle(true) makes it visible.
     */
    private BaseTitleBar mTitlebar;

    /**
     * page layout
     */
    private PageLayout mPageLayout;

    /**
     * Context
     */
    protected Context mCtx;

    /**
     * Plain id for callers to set and read through setFragId and getFragId; 0 until set.
     */
    private int mFragmentId = 0;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers on every view creation.
        NetworkRegistry.instance.register(this);

        int layoutId = getLayoutId();
        // With 0 no container is built, so mPageLayout and mTitlebar stay null and the
        // null-checked methods do nothing.
        if (layoutId != 0) {
            View contentView = inflater.inflate(layoutId, null);
            // initView gets the bare content view before it is wrapped in the PageLayout.
            initView(contentView);
            return initRootView(contentView);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    private View initRootView(View contentView) {
        // mCtx is set in onAttach, which comes before onCreateView; without it there is no root
        // view at all.
        if (mCtx == null) {
            return null;
        }
        mTitlebar = new BaseTitleBar(mCtx);
        mTitlebar.setMListener(this);
        mTitlebar.setVisibility(View.GONE);

        LinearLayout mContentContainer = new LinearLayout(mCtx);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);

        // The content view goes into the PageLayout at MATCH_PARENT, and retry taps come back to
        // onRetry.
        mPageLayout = new PageLayout.Builder(mCtx).initPage(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setOnRetryListener(this)
                .create();

        mContentContainer.addView(mTitlebar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mContentContainer.addView(mPageLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return mContentContainer;
    }

    public BaseTitleBar getTitleBar() {
        return mTitlebar;
    }

    public boolean needEventBus() {
        return false;
    }

    /**
     * 传递参数
     */
    public abstract void initParam(@Nullable Bundle args);

    /**
     * 初始化View
     */
    public abstract void initView(@Nullable View view);

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initParam and loadData see the views already built;
        // getArguments may be null.
        initParam(getArguments());
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here means events can arrive before the view exists.
        this.mCtx = context;
        // 是否有需要注册事件
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; a later onCreateView without a new attach would return a null root.
        this.mCtx = null;
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Null-checked because no page layout exists when getLayoutId returns 0 or mCtx was null.
     */
    public void showPageLoading() {
        if (mPageLayout != null) {
            mPageLayout.showLoading();
        }
    }

    public void hidePageLoading() {
        if (mPageLayout != null) {
            mPageLayout.hide();
        }
    }

    public void showPageEmptyDefault() {
        showPageEmpty(AppResources.CourseImageDefaults.icon_empty_content, "暂时还没有数据");
    }

    /**
     * Not null-checked, unlike the loading methods.
     */
    public void showPageEmpty(@DrawableRes int image, String content) {
        mPageLayout.showMessage(image, content, false);
    }

    public void showPageErrorDefault() {
        showPageError(AppResources.CourseImageDefaults.icon_no_internet, "网络连接失败，请查看网络设置");
    }

    public void showPageError(@DrawableRes int image, String content) {
        mPageLayout.showMessage(image, content, true);
    }

    /**
     * Does nothing while the title bar is null.
     */
    public void initTitle(@DrawableRes int leftResId, String title, @DrawableRes int rightResId) {
        if (mTitlebar != null) {
            mTitlebar.setLeftRes(leftResId).setTitleText(title).setRightRes(rightResId);
        }
    }

    public void initTitle(@DrawableRes int leftResId, @StringRes int title, @DrawableRes int rightResId) {
        initTitle(leftResId, getString(title), rightResId);
    }

    public void initTitle(String title) {
        // Uses 0 for both icons, unlike the activity version, which adds a back icon.
        initTitle(0, title, 0);
    }

    public void initTitle(@StringRes int title) {
        initTitle(0, getString(title), 0);
    }

    public void showTitle(boolean show) {
        if (mTitlebar != null) {
            mTitlebar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public int getFragId() {
        return mFragmentId;
    }

    public void setFragId(int mFragmentId) {
        this.mFragmentId = mFragmentId;
    }

    @Override
    public void onClickLeft() {

    }

    @Override
    public void onClickRight() {

    }
}
