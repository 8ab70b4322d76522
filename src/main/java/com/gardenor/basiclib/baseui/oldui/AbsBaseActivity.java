/*
 * A base activity that drives a fixed chain of subclass hooks from onCreate and, through
 * initLayout, wraps each page in a shell made of a title row, a content area, a centred progress
 * bar and a tap-to-retry error panel. Lifecycle callbacks are forwarded to
 * ActivityLifeCycleListener objects held in a copy-on-write list. Network and Wi-Fi flags are read
 * again on each resume unless that is switched off. The option-dialog helpers keep a single
 * TalkAlertDialog and route its button taps to overridable callbacks. onDestroy releases what the
 * class holds: both dialogs, the media player, EventBus registration and requests sent with this
 * activity as their HttpClient tag.
 */
package com.gardenor.basiclib.baseui.oldui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.ResponseCallback;
import com.gardenor.kid.core.ActivityLifeCycleListener;
import com.gardenor.kid.core.PageStateHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import h5.AppResources;

/**
 * Activity 基类（旧版页面）。
 * onCreate 依次调用 setLayout()、init()、initData()；needEventBus() 为 true 时在 onCreate/onDestroy 注册/注销 EventBus。
 */
public abstract class AbsBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** onResume 后为 true，onPause 后为 false */
    protected boolean mResumed;
    /**
     * Set in onCreate and updated on every getNetWork() call, including the one onResume makes
     * unless setAutoRefreshNetState(false) was called.
     */
    protected boolean mNetWorkAvailable;
    /** 页面是否需要网络，在 setLayout 里设置 */
    protected boolean mNetworkNeeded = true;
    /** onPause 时释放的播放器 */
    protected MediaPlayer mMediaPlayer = null;
    /** 为 true 时 onPause 不释放播放器 */
    protected boolean mIsStopMedia = false;
    /** onDestroy 时关闭的对话框 */
    protected Dialog mDialog;
    /**
     * Holds the most recent option dialog. showOptionDialog replaces it with each new dialog, and
     * onDestroy dismisses it.
     */
    protected TalkAlertDialog mDialogBuilder;
    /**
     * Read only inside initLayout, so setTitleState must be called before initLayout to hide the
     * title row.
     */
    private boolean mTitleIsShow = true;
    private boolean mForceVertical = true;
    private boolean mImmersiveMode = true;

    /**
     * mImmersiveMode and mForceVertical are read only here: setImmersiveMode and setForceVertical
     * must be called before super.onCreate() to take effect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mImmersiveMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mForceVertical) {
            // 设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Takes a first reading before any hook runs, so setLayout and the hooks after it can
        // check mNetWorkAvailable.
        mNetWorkAvailable = NetworkUtils.isConnected(this);
        // The isRegistered check stops a second register call from throwing if the subclass
        // already registered itself.
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Listeners are told about onCreate before setLayout and the other hooks run, so a
        // listener registered inside those hooks never receives this onCreate callback.
        notifyListeners(CALLBACK_TYPE_ONCREATE);
        // Hooks run in this order: setLayout, init, setEventListener, initData, loadData, setData.
        // Title and loading helpers need the views from initLayout, so they work only in hooks
        // after the one that builds the layout.
        setLayout();
        init();
        setEventListener();
        initData();
        loadData();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // getNetWork() and getWifi() are called for their side effect of updating
        // mNetWorkAvailable and mWifiAvailable. Their return values are dropped.
        if (mRefreshNetStateWhenResume) {
            getNetWork();
            getWifi();
        }
        // By the time listeners see onResume, mResumed is already true.
        notifyListeners(CALLBACK_TYPE_ONRESUME);
        deferStartLoadingAnim();
    }

    /**
     * onResume 最后调用：页面 resume 后再开始加载（如等网络连上）
     */
    protected void deferStartLoadingAnim() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are notified while mResumed is still true, and it is cleared afterwards.
        notifyListeners(CALLBACK_TYPE_ONPAUSE);
        mResumed = false;
        // By default the player is released on every pause. A subclass sets mIsStopMedia to keep
        // audio playing in the background.
        if (!mIsStopMedia) {
            stopMediaPlayer();
        }
    }

    /**
     * 释放播放器，重复调用无影响
     */
    protected void stopMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // mDialog is cleared after dismissing, while mDialogBuilder is dismissed but kept.
        // dismiss(Dialog) accepts null, so no check is needed for it.
        if (mDialog != null) {
            dismiss(mDialog);
            mDialog = null;
        }
        dismiss(mDialogBuilder);
        stopMediaPlayer();
        // Unregisters whenever registered, not only when needEventBus() is true, so it also covers
        // a subclass that registered on its own.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels by the same tag that postRequest attaches, which is this activity.
        HttpClient.getInstance().cancel(this);
        super.onDestroy();
        // Unlike the other callbacks, ONDESTROY is sent after super.onDestroy() has run.
        notifyListeners(CALLBACK_TYPE_ONDESTROY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        notifyListeners(CALLBACK_TYPE_ONSTOP);
    }

    /**
     * These are the callback codes notifyListeners switches on. Any other value stops the
     * notification loop without calling anything.
     */
    public static final int CALLBACK_TYPE_ONCREATE = 0;
    public static final int CALLBACK_TYPE_ONRESUME = 1;
    public static final int CALLBACK_TYPE_ONPAUSE = 2;
    public static final int CALLBACK_TYPE_ONSTOP = 3;
    public static final int CALLBACK_TYPE_ONDESTROY = 4;

    /**
     * Stays null until the first registration, so a page with no listeners never allocates the
     * list.
     */
    private List<ActivityLifeCycleListener> mLifeCycleListeners;

    /**
     * 页面上的列表等随页面的生命周期走（如暂停时停止播放）；列表在第一次注册时建立
     */
    public void registerLifyCycleListener(ActivityLifeCycleListener listener) {
        if (mLifeCycleListeners == null) {
            mLifeCycleListeners = new CopyOnWriteArrayList<ActivityLifeCycleListener>();
        }
        // Duplicates are not filtered out. A listener added twice gets every callback twice, and
        // each unregister removes only one copy.
        mLifeCycleListeners.add(listener);
    }

    public void unregisterLifyCycleListener(ActivityLifeCycleListener listener) {
        if (mLifeCycleListeners != null) {
            mLifeCycleListeners.remove(listener);
        }
    }

    /**
     * Lifecycle overrides call this with one of the CALLBACK_TYPE codes to fan the event out to
     * every registered listener.
     */
    private void notifyListeners(int callbackType) {
        if (mLifeCycleListeners == null || mLifeCycleListeners.size() <= 0) {
            return;
        }
        // The copy-on-write list iterates over a snapshot, so a listener can unregister itself, or
        // register another, from inside its callback without a ConcurrentModificationException.
        // The change applies from the next event on.
        for (ActivityLifeCycleListener listener : mLifeCycleListeners) {
            if (listener != null) {
                switch (callbackType) {
                    case CALLBACK_TYPE_ONCREATE:
                        listener.onCreate();
                        break;
                    case CALLBACK_TYPE_ONRESUME:
                        listener.onResume();
                        break;
                    case CALLBACK_TYPE_ONPAUSE:
                        listener.onPause();
                        break;
                    case CALLBACK_TYPE_ONSTOP:
                        listener.onStop();
                        break;
                    case CALLBACK_TYPE_ONDESTROY:
                        listener.onDestroy();
                        break;
                    // An unknown code returns from the whole method on the first non-null
                    // listener, so no listener is called.
                    default:
                        return;
                }
            }
        }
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
    private View mTitleBottomLine;
    protected boolean mWifiAvailable;
    /** onResume 时是否重新读取网络状态 */
    private boolean mRefreshNetStateWhenResume = true;

    /**
     * 标题栏在上、页面布局在下，返回根视图交给 setContentView
     */
    protected View initLayout(int layoutId) {
        return initLayout(View.inflate(this, layoutId, null));
    }

    /**
     * 同上，页面布局已经建好（ViewBinding）
     */
    protected View initLayout(View content) {
        // Builds a vertical stack: an optional title row, a 1 px divider, then a body frame that
        // fills the rest of the height. The body holds the page content, a loading indicator and
        // an error panel, layered in that order.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(this);
        title.setGravity(Gravity.CENTER_VERTICAL);
        mTvLeft = new TextView(this);
        mTvLeft.setOnClickListener(v -> onTopLeftClicked());
        mTvTitle = new TextView(this);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvRight = new TextView(this);
        // The right title view is the only one given an id, so code elsewhere can find it by
        // AppResources.Id.tv_right.
        mTvRight.setId(AppResources.Id.tv_right);
        mTvRight.setOnClickListener(v -> onTopRightClicked());
        title.addView(mTvLeft);
        title.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title.addView(mTvRight);
        // The title TextViews are created even when the row is left out, so initTitle and
        // getTitleRightView still work when the row is hidden.
        if (mTitleIsShow) {
            root.addView(title);
        }
        // The divider starts hidden. showTitleBottomLine and hideTitleBottomLine switch it.
        mTitleBottomLine = new View(this);
        mTitleBottomLine.setBackgroundColor(0xFFE5E5E5);
        mTitleBottomLine.setVisibility(View.GONE);
        root.addView(mTitleBottomLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        FrameLayout body = new FrameLayout(this);
        mUpperView = content;
        body.addView(mUpperView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Later children draw on top. The error panel, added last, covers both the content and the
        // spinner when it is visible.
        mLoadingView = new ProgressBar(this);
        mLoadingView.setVisibility(View.GONE);
        body.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorLayout = new LinearLayout(this);
        mErrorLayout.setOrientation(LinearLayout.VERTICAL);
        mErrorLayout.setGravity(Gravity.CENTER);
        mErrorImg = new ImageView(this);
        mErrorImg.setImageResource(AppResources.CourseImageDefaults.icon_no_internet);
        mErrorText = new TextView(this);
        mErrorLayout.addView(mErrorImg);
        mErrorLayout.addView(mErrorText);
        // A tap on the error panel goes through doRefresh, which checks mNeedRefresh and
        // connectivity before calling refresh().
        mErrorLayout.setOnClickListener(v -> doRefresh());
        mErrorLayout.setVisibility(View.GONE);
        body.addView(mErrorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A height of 0 with weight 1 gives the body all the vertical space left under the title
        // row and divider.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * initLayout 放进来的页面布局
     */
    protected View getUpperView() {
        return mUpperView;
    }

    private LinearLayout mErrorLayout;
    private ImageView mErrorImg;
    private TextView mErrorText;
    protected boolean mNeedRefresh = true;

    // 显示默认的错误提示，点击会尝试重新连接
    protected void showDefaultErrorHint() {
        showErrorHint("获取数据失败，请重试");
    }

    protected void showErrorHint(String message) {
        showErrorHint(message, -1);
    }

    protected void showErrorHint(String message, int errorImageResId) {
        showErrorHint(message, errorImageResId, true);
    }

    /**
     * 隐藏页面内容，显示错误提示；图片 id 为 -1 时保留原来的图片，canRefresh 为 false 时点击不刷新
     */
    protected void showErrorHint(String message, int errorImageResId, boolean canRefresh) {
        // Stored so that a later tap on the panel can be ignored. For example, showErrorHint(msg,
        // -1, false) shows a panel that cannot be refreshed.
        mNeedRefresh = canRefresh;
        mUpperView.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorText.setText(message);
        // -1 marks "keep the current image". The panel starts with the no-internet image set in
        // initLayout.
        if (errorImageResId != -1) {
            mErrorImg.setImageResource(errorImageResId);
        }
    }

    /* 点击错误提示时调用：有网络时收起提示、显示页面并 refresh() */
    protected void doRefresh() {
        if (!mNeedRefresh) {
            return;
        }
        // This short-circuits. When getNetWork() is true, getWifi() is not called and
        // mWifiAvailable keeps its older value. With no connection, the error panel stays up and
        // refresh() is not called.
        if (getNetWork() || getWifi()) {
            mErrorLayout.setVisibility(View.GONE);
            mUpperView.setVisibility(View.VISIBLE);
            // The content is shown again before refresh() runs, so refresh can start a loading
            // animation or show a new error over it.
            refresh();
        }
    }

    /**
     * An empty hook called by doRefresh and by the page-state error and empty views. A subclass
     * overrides it to reload data.
     */
    protected void refresh() {
    }

    /**
     * Takes effect only if it is called before initLayout, which reads the flag once.
     */
    protected void setTitleState(boolean show) {
        this.mTitleIsShow = show;
    }

    protected void setForceVertical(boolean forceVertical) {
        this.mForceVertical = forceVertical;
    }

    protected void setImmersiveMode(boolean immersive) {
        this.mImmersiveMode = immersive;
    }

    /**
     * 异常被吞掉，关闭时不会崩溃
     */
    protected void dismiss(Dialog dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            // may be handle dialog not exits;
        }
    }

    ////////////////////弹框/////////////////////////////
    protected void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr) {
        showOptionDialog(msg, leftBtnStr, rightBtnStr, "温馨提示");
    }

    /**
     * 上一个对话框还在显示时不再弹出；右边按钮的文字为空时只有一个按钮
     */
    protected void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr, String title) {
        showOptionDialog(msg, leftBtnStr, rightBtnStr, title, null);
    }

    /**
     * 同上；按钮回调带上 key（onOptionDlgBtn1Clicked(int)/onOptionDlgBtn2Clicked(int)）
     */
    protected void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr, String title, int key) {
        showOptionDialog(msg, leftBtnStr, rightBtnStr, title, Integer.valueOf(key));
    }

    private void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr, String title, Integer key) {
        // Only one option dialog is shown at a time. A new request while one is showing is
        // dropped, unless the activity is finishing, in which case the guard is skipped and
        // nothing is shown anyway.
        if (!isFinishing() && mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }
        // A new dialog is built on every call that passes the guard. The previous one, no longer
        // showing, is replaced.
        mDialogBuilder = new TalkAlertDialog(this, AppResources.DialogLayouts.dialog_untran);
        mDialogBuilder.withTitle(title).withTitleColor("#020202").withMessage(msg).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(leftBtnStr)
                .setButton1Click(v -> {
                    dismiss(mDialogBuilder);
                    // A null key means the caller used an overload without a key, so the
                    // no-argument callbacks are used. A boxed key routes to the int overloads.
                    if (key == null) {
                        onOptionDlgBtn1Clicked();
                    } else {
                        onOptionDlgBtn1Clicked(key);
                    }
                });
        // A null or empty right text leaves a single-button dialog with no second handler.
        if (!TextUtils.isEmpty(rightBtnStr)) {
            mDialogBuilder.withButton2Text(rightBtnStr).setButton2Click(v -> {
                dismiss(mDialogBuilder);
                if (key == null) {
                    onOptionDlgBtn2Clicked();
                } else {
                    onOptionDlgBtn2Clicked(key);
                }
            });
        }
        // The dialog is built even while finishing but never shown then, which avoids showing a
        // window for an activity that is going away.
        if (!isFinishing()) {
            mDialogBuilder.show();
        }
    }

    protected void onOptionDlgBtn1Clicked() {
    }

    protected void onOptionDlgBtn2Clicked() {
    }

    protected void onOptionDlgBtn1Clicked(int key) {
    }

    protected void onOptionDlgBtn2Clicked(int key) {
    }

    /**
     * 初始化标题栏
     */
    protected void initTitle(Drawable drawable, String title) {
        // mTvLeft and mTvTitle exist only after initLayout, so every initTitle variant must run
        // after it. A null drawable clears the left icon but leaves any left text in place.
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTvTitle.setText(title);
    }

    protected void initTitle(Drawable drawable, String title, String content) {
        initTitle(drawable, title);
        mTvRight.setText(content);
    }

    /**
     * 标题栏左侧显示文字（不带图标）
     */
    protected void initTitle(String left, String title, String right) {
        // The cast selects the Drawable overload. An uncast null would fit both that overload and
        // this String one, and would not compile.
        initTitle((Drawable) null, title, right);
        mTvLeft.setText(left);
    }

    protected void initTitle(Drawable drawable, String title, Drawable rightDrawable) {
        initTitle(drawable, title);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
    }

    /**
     * 搜索老师页的标题：左边图标，右边文字
     */
    protected void initSeaTeaTitle(int leftArrow, String rightText) {
        // leftArrow is a drawable resource id, and 0 in the other positions means no icon there.
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(leftArrow, 0, 0, 0);
        // A null rightText leaves the current right text unchanged instead of clearing it.
        if (rightText != null) {
            mTvRight.setText(rightText);
        }
    }

    protected void initTitle(String title) {
        // Clears any left icon and shows 返回 as the left text instead.
        initTitle(null, title);
        mTvLeft.setText("返回");
    }

    protected void initTitle(@StringRes int titleRes) {
        initTitle(getString(titleRes));
    }

    /**
     * 标题栏右侧的文字（initTitle 的 content）
     */
    protected TextView getTitleRightView() {
        return mTvRight;
    }

    /**
     * 显示标题栏下面的分割线
     */
    protected void showTitleBottomLine() {
        mTitleBottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏标题栏下面的分割线
     */
    protected void hideTitleBottomLine() {
        mTitleBottomLine.setVisibility(View.GONE);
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
        // The spinner sits centred over the content. Passing View.INVISIBLE instead of the default
        // GONE hides the content but keeps its space.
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
        // The error panel is not touched, so a visible error hint stays up after loading stops.
        mLoadingView.setVisibility(View.GONE);
        mUpperView.setVisibility(visibility);
    }

    protected final void stopLoadingAnim() {
        stopLoadingAnim(View.VISIBLE);
    }

    /**
     * 状态页面辅助类
     */
    protected PageStateHelper mStateHelper;

    /**
     * 设置页面加载状态
     */
    public void setPageState(PageStateHelper.PageState pageState) {
        // The helper is built once from mUpperView on first use and reused afterwards, so
        // initLayout must have run by then.
        if (mStateHelper == null) mStateHelper = PageStateHelper.build(mUpperView);
        mStateHelper.setState(pageState);
        if (pageState == PageStateHelper.PageState.NET_ERROR) {
            // Unlike the error panel, these taps call refresh() directly, with no check of
            // mNeedRefresh or connectivity. The listener is set again on every NET_ERROR call.
            mStateHelper.setNetErrorStateListener("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        if (pageState == PageStateHelper.PageState.NO_DATA) {
            // The empty-data view also reloads on tap, through the same direct refresh() call.
            mStateHelper.getNoDataView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    /**
     * Passing false stops onResume from reading the network state again, so mNetWorkAvailable and
     * mWifiAvailable keep the values from their last explicit reads.
     */
    protected void setAutoRefreshNetState(boolean refreshNetStateWhenResume) {
        mRefreshNetStateWhenResume = refreshNetStateWhenResume;
    }

    /**
     * 同时更新 mNetWorkAvailable
     */
    public boolean getNetWork() {
        // Reads the connection state again on every call instead of caching it.
        mNetWorkAvailable = NetworkUtils.isConnected(this);
        return mNetWorkAvailable;
    }

    /**
     * 同时更新 mWifiAvailable
     */
    public boolean getWifi() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when an active network exists, is connected and is of Wi-Fi type. With no
        // active network, info is null and the result is false.
        mWifiAvailable = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        return mWifiAvailable;
    }

    public Context getContext() {
        return this;
    }

    /**
     * An empty hook that onCreate calls first of the six.
     */
    public void setLayout() {
    }

    public void init() {
    }

    public void setEventListener() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void setData() {
    }

    /**
     * This only stores the flag. It defaults to true.
     */
    protected void setNeedNetwork(boolean needed) {
        mNetworkNeeded = needed;
    }

    /**
     * Present so that subclasses can pass this to setOnClickListener and override a single
     * handler. By default it does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 页面范围内的 ViewModel
     */
    protected <T extends AbsViewModel> T createStateful(Class<T> clazz) {
        // The ViewModel is scoped to this activity, so calls with the same class get the same
        // instance, and it survives configuration changes.
        return new ViewModelProvider(this).get(clazz);
    }

    /**
     * POST 表单请求，页面销毁时取消
     */
    protected <T> void postRequest(String url, Map<String, String> params, ResponseCallback<T> callback) {
        // The tag is this activity, the same value onDestroy passes to
        // HttpClient.getInstance().cancel.
        HttpClient.post(url).params(params).tag(this).enqueue(callback);
    }
}
