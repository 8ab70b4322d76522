/*
 * Abstract activity base that wraps the subclass layout in a vertical container with a title bar
 * on top and a PageLayout below, which can overlay the content with loading, empty and error
 * screens. onCreate builds that tree, then runs initParam, initView and loadData in that order,
 * with optional EventBus registration that onDestroy undoes together with request cancellation.
 * The title bar reports its left and right clicks through TitleBarListener, and left defaults to
 * finish. It also handles one permission request code by logging the user's choice, updating
 * stored calendar permission flags and posting the result on EventBus.
 */
package com.gardenor.basiclib.baseui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.DrawableRes;

import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.util.PermissionUtil;

import h5.AppResources;

import screen.ScreenHelper;

import com.gardenor.baseui.ui.PageLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 简化基类
 */
public abstract class BaseActivity extends AppCompatActivity implements PageLayout.OnRetryClickListener, View.OnClickListener, BaseTitleBar.TitleBarListener {

    /**
     * Created in onCreate, so the null checks below only matter for calls made before then.
     */
    public BaseTitleBar mTitlebar;

    private PageLayout mPageLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before any content is set.
        ScreenHelper.applyWindowFlags(getWindow());
        mTitlebar = new BaseTitleBar(this);
        mTitlebar.setMListener(this);

        LinearLayout mContentContainer = new LinearLayout(this);
        // The container gets a fixed id so it can be found by id.
        mContentContainer.setId(AppResources.Id.base_ui_content_id);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        int layoutId = getLayoutId();
        // Inflated with no parent, so layout attributes on the layout's root are not applied;
        // PageLayout is given MATCH_PARENT on both sides instead.
        View contentView = getLayoutInflater().inflate(layoutId, null);
        mPageLayout = new PageLayout.Builder(this).initPage(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setOnRetryListener(this).create();
        mContentContainer.addView(mTitlebar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mContentContainer.addView(mPageLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The view tree is complete before the hooks run, so initParam, initView and loadData can
        // show page states right away; initParam may get null when the intent has no extras.
        setContentView(mContentContainer);

        // 是否有需要注册事件
        if (needEventBus()) {
            // Paired with the unregister in onDestroy; needEventBus must return the same value at
            // both points.
            EventBus.getDefault().register(this);
        }
        // 实现传递参数
        initParam(getIntent().getExtras());
        // 实现initView
        initView(contentView);
        // 实现loaddata
        loadData();
    }

    public boolean needEventBus() {
        return false;
    }

    /**
     * Inflated in onCreate; the returned resource id must be valid.
     */
    public abstract int getLayoutId();

    /**
     * 传递参数
     */
    public abstract void initParam(@Nullable Bundle extras);

    /**
     * 初始化View
     */
    public abstract void initView(@NonNull View view);

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public void onClickLeft() {
        // Default back behaviour for the left title-bar button.
        finish();
    }

    @Override
    public void onClickRight() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The runtime class is used as the cancel key here, whereas the fragment bases use the
        // instance.
        HttpClient.getInstance().cancel(getClass());
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 显示页面加载状态 默认loading
     */
    public void showPageLoading() {
        // Needs mPageLayout from onCreate; unlike the fragment version there is no null check.
        mPageLayout.showLoading();
    }

    public void showPageEmptyDefault() {
        showPageEmpty(AppResources.CourseImageDefaults.icon_empty_content, "暂时还没有数据");
    }

    public void showPageEmptyContent(String content) {
        showPageEmpty(AppResources.CourseImageDefaults.icon_empty_content, content);
    }

    /**
     * Differs from showPageError only in the false passed as the third argument to showMessage.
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

    public void hidePageLoading() {
        mPageLayout.hide();
    }

    /**
     * Setters are chained on the bar; nothing happens while the bar is null.
     */
    public void initTitle(@DrawableRes int leftResId, String titleResId, @DrawableRes int rightResId) {
        if (mTitlebar != null) {
            mTitlebar.setLeftRes(leftResId).setTitleText(titleResId).setRightRes(rightResId);
        }
    }

    /**
     * The int overload resolves the string resource, then defers to the String version.
     */
    public void initTitle(@DrawableRes int leftResId, @StringRes int titleResId, @DrawableRes int rightResId) {
        initTitle(leftResId, getString(titleResId), rightResId);
    }

    /**
     * Uses the default back icon and 0 for the right resource.
     */
    public void initTitle(String titleResId) {
        initTitle(AppResources.CourseImageDefaults.ic_back_black, titleResId, 0);
    }

    public void initTitle(@StringRes int titleResId) {
        initTitle(AppResources.CourseImageDefaults.ic_back_black, getString(titleResId), 0);
    }

    /**
     * Not null-checked, unlike the left and center setters.
     */
    protected void setTitleBarRight(View hintView) {
        mTitlebar.setRightView(hintView);
    }

    protected void setTitleBarLeft(View hintView) {
        if (hintView != null) {
            mTitlebar.setLeftView(hintView);
        }
    }

    protected void setTitleBarCenter(View hintView) {
        if (hintView != null) {
            mTitlebar.setCenterView(hintView);
        }
    }

    /**
     * show wins; otherwise addGuideHeight keeps the bar in the layout but hides its content
     * through showContentView(false), and without it the bar is removed from layout with GONE.
     */
    public void showTitle(boolean show, boolean addGuideHeight) {
        if (mTitlebar != null) {
            if (show) {
                mTitlebar.setVisibility(View.VISIBLE);
            } else if (addGuideHeight) {
                mTitlebar.showContentView(false);
            } else {
                mTitlebar.setVisibility(View.GONE);
            }
        }
    }

    public void showTitle(boolean show) {
        if (mTitlebar != null) {
            mTitlebar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void showBottomLine(boolean isNeedBottomLine) {
        if (mTitlebar != null) {
            mTitlebar.setHasBottomLine(isNeedBottomLine);
        }
    }

    protected void setTitlebarColor(int color) {
        if (mTitlebar != null) {
            mTitlebar.setBackgroundColor(color);
        }
    }

    protected View getTitleBar() {
        return mTitlebar;
    }

    protected View getTitleLeftView() {
        return mTitlebar.getLeftView();
    }

    protected View getTitleView() {
        return mTitlebar.getCenterView();
    }

    protected boolean useTitleBar() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 10091 is handled here; every code still reaches super below.
        if (requestCode == 10091) {
            // An empty grantResults array, as given when the request is interrupted, counts as
            // denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                DataCollect.onClickEvent(this, "CK_calendarsy_agreeget");
            } else {
                DataCollect.onClickEvent(this, "CK_calendarsy_disagreeget");
            }

            // Records that the prompt was shown; the granted flag is written only when none is
            // saved yet.
            PermissionUtil.markCalendarPermissionPrompted();
            if (!PermissionUtil.hasCalendarPermissionSaved()) {
                PermissionUtil.setCalendarPermissionGranted(true);
            }

            // The outcome is posted as 1 for granted and 0 for denied, with event code 10002.
            EventBus.getDefault().post(new SystemCalendarEvent(10002, Integer.valueOf(granted ? 1 : 0)));
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
