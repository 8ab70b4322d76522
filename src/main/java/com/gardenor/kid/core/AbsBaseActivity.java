/*
 * Base activity that gives every page a shared frame: a title bar, a link-error view, two loading
 * overlays and page-state views around the subclass's own layout. onCreate applies immersive and
 * portrait settings, pushes the activity onto the application's activity stack and samples network
 * state, and initLayout inflates the base layout, adds the subclass layout into it and hides that
 * layout behind the link-error view when the page needs network and none is connected. Loading,
 * error and state helpers then switch the subclass view (mUpperView) on and off, and retries reach
 * the refresh() hook. Lifecycle events are passed to registered listeners, and onDestroy undoes
 * the setup, including cancelling HTTP requests tagged with this class.
 */
package com.gardenor.kid.core;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.common.device.DeviceUtil;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.common.utils.ObserverList;
import com.gardenor.kid.R;
import com.gardenor.kid.callback.MemoryConditionCallback;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.ResponseCallback;

import java.util.Map;

import skin.support.app.SkinCompatActivity;

import z.frame.Frame;

/**
 * Activity 基类
 */

public class AbsBaseActivity extends SkinCompatActivity implements View.OnClickListener, MemoryConditionCallback {
    /**
     * Title bar container, looked up by initView; it stays null until initLayout runs, which is
     * why setTitlebarColor checks it.
     */
    protected LinearLayout mDefTitle;
    private View ll_left;
    private View ll_right;
    /**
     * True from the end of onResume until onPause.
     */
    protected boolean mResumed = false;
    /**
     * Cleared by showErrorHint when canRefresh is false; doRefresh then does nothing until a later
     * showErrorHint passes true.
     */
    protected boolean mNeedRefresh = true;
    protected MediaPlayer mMediaPlayer = null;
    /**
     * Read in onResume; when true, the cached network and wifi flags are sampled again on every
     * resume.
     */
    private boolean mRfreshNetStateWhenResume = true; // 是否在resume时自动更新网络状态
    private boolean mTitleIsShow = true;
    /**
     * Read in onCreate, so a subclass must change it before calling super.onCreate for it to take
     * effect; the same holds for mImmersiveMode.
     */
    private boolean mForceVertical = true;
    private boolean mImmersiveMode = true;
    /**
     * Read only by initLayout, so setNeedNetwork must be called before that.
     */
    private boolean mNetworkNeeded = true; //本页面是否需要依靠网络
    /**
     * When true, onPause leaves mMediaPlayer alone; otherwise it is released on every pause.
     */
    protected boolean mIsStopMedia = false;

    /**
     * Cached connectivity; getNetWork and getWifi overwrite these each time they run.
     */
    protected boolean mNetWorkAvailable;
    protected boolean mWifiAvailable;

    private View mNormalTitle;
    private ViewStub mSearchTeacherStub;
    private ImageView mSeaTvLeft;
    private TextView mSeaTvRight;//老师搜索页面的标题title

    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mTvTitle;

    private MainApplication application;
    /**
     * The subclass content view added by initLayout; the loading, error and refresh helpers change
     * its visibility, so they need initLayout to have run first.
     */
    private View mUpperView; //不需要显示loading动画的view

    private View mLoadingView;
    private ViewStub mLoadingAnimStub;
    private Animation mLoadingAnimation;
    private AnimationDrawable mAnimLoding;

    private View mLoadingView2;
    private ViewStub mLoadingAnimStub2;

    private ViewStub mLinkErrorStub;
    private View mLlLinkError;

    private ImageView mErrorImg;
    private TextView mErrorText;

    protected Dialog mDialog;
    protected CommonDialogBuilder mDialogBuilder;
    private TextView mTvLoging;
    /**
     * Lines cycled by mDynamicTask; mIndex starts at 1 because entry 0 is shown as soon as the
     * animation starts.
     */
    private String[] mDynamicTxtArr;
    private int mIndex = 1;

    /**
     * 状态页面辅助类
     */
    protected PageStateHelper mStateHelper;

    /**
     * 保证不改变View原来的Visibility的标志
     */
    public static final int FLAG_CONTENT_VISIBILITY_UNCHANGED = 0x19475638;
    /**
     * View不可见的标志
     */
    public static final int FLAG_CONTENT_VISIBILITY_INVISIBLE = 0x8;
    /**
     * View可见的标志
     */
    public static final int FLAG_CONTENT_VISIBILITY_VISIBLE = 0x0;

    /**
     * Takes effect only if set before super.onCreate, where it is read.
     */
    protected void setForceVertical(boolean forceVertical) {
        this.mForceVertical = forceVertical;
    }

    /**
     * Created lazily on the first registration, so notifyListeners must handle it being null.
     */
    private ObserverList<ActivityLifeCycleListener> mLifeCycleListeners;

    /**
     * A listener registered after super.onCreate has run misses the create callback; it first
     * hears about resume.
     */
    public void registerLifyCycleListener(ActivityLifeCycleListener listener) {
        if (mLifeCycleListeners == null) {
            mLifeCycleListeners = new ObserverList<ActivityLifeCycleListener>();
        }
        mLifeCycleListeners.add(listener);
    }

    public void unregisterLifyCycleListener(ActivityLifeCycleListener listener) {
        if (mLifeCycleListeners != null) {
            mLifeCycleListeners.remove(listener);
        }
    }

    /**
     * Activity生命周期回调
     */
    public static final int CALLBACK_TYPE_ONCREATE = 0;
    /**
     * notifyListeners maps each of these values, 0 to 4, to the listener method of the same name.
     */
    public static final int CALLBACK_TYPE_ONRESUME = 1;
    public static final int CALLBACK_TYPE_ONPAUSE = 2;
    public static final int CALLBACK_TYPE_ONSTOP = 3;
    public static final int CALLBACK_TYPE_ONDESTROY = 4;

    ////////////////////弹框/////////////////////////////
    protected void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr) {
        // Falls back to a fixed default title.
        showOptionDialog(msg, leftBtnStr, rightBtnStr, "温馨提示");
    }

    protected void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr, String title) {
        // While an earlier dialog is still showing on a live activity, the new request is dropped,
        // so prompts never stack; in every other case a new builder replaces mDialogBuilder.
        if (!isFinishing() && mDialogBuilder != null) {
            if (mDialogBuilder.isShowing()) {
                return;
            }
        }
        mDialogBuilder = new CommonDialogBuilder(this, R.style.dialog_untran);
        // The positive button carries leftBtnStr; its listener calls the hook, then dismisses
        // whatever builder mDialogBuilder holds when it is clicked.
        mDialogBuilder.setTitleText(title).setTitleColor("#020202").setMessage(msg).setMessageColor("#000000")
                .setEffect(Effectstype.FadeIn).setDialogCancelable(false).setPositiveButton(leftBtnStr).setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionDlgBtn1Clicked();
                        dismiss(mDialogBuilder);
                    }
                });
        // The negative button is added only for non-empty text, so null or "" gives a dialog with
        // one button.
        if (!TextUtils.isEmpty(rightBtnStr)) {
            mDialogBuilder.setNegativeButton(rightBtnStr).setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionDlgBtn2Clicked();
                    dismiss(mDialogBuilder);
                }
            });
        }
        // Showing is skipped while the activity is finishing.
        if (!isFinishing() && !mDialogBuilder.isShowing()) {
            mDialogBuilder.show();
        }
    }

    /**
     * Same flow as the variant above, but key is passed to the keyed hooks so one subclass can
     * tell which dialog was answered.
     */
    protected void showOptionDialog(String msg, String leftBtnStr, String rightBtnStr, String title, final int key) {
        if (!isFinishing() && mDialogBuilder != null) {
            if (mDialogBuilder.isShowing()) {
                return;
            }
        }
        mDialogBuilder = new CommonDialogBuilder(this, R.style.dialog_untran);
        mDialogBuilder.setTitleText(title).setTitleColor("#020202").setMessage(msg).setMessageColor("#000000")
                .setEffect(Effectstype.FadeIn).setDialogCancelable(false).setPositiveButton(leftBtnStr).setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionDlgBtn1Clicked(key);
                        dismiss(mDialogBuilder);
                    }
                });
        if (!TextUtils.isEmpty(rightBtnStr)) {
            mDialogBuilder.setNegativeButton(rightBtnStr).setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionDlgBtn2Clicked(key);
                    dismiss(mDialogBuilder);
                }
            });
        }
        if (!isFinishing() && !mDialogBuilder.isShowing()) {
            mDialogBuilder.show();
        }
    }

    /**
     * Default hooks only dismiss. Each button listener dismisses again after the hook runs, so an
     * override does not need to dismiss.
     */
    protected void onOptionDlgBtn1Clicked() {
        dismiss(mDialogBuilder);
    }

    protected void onOptionDlgBtn2Clicked() {
        dismiss(mDialogBuilder);
    }

    protected void onOptionDlgBtn1Clicked(final int key) {
        dismiss(mDialogBuilder);
    }

    protected void onOptionDlgBtn2Clicked(final int key) {
        dismiss(mDialogBuilder);
    }

    ///////////////////////////////////////////////////////////////////////
    protected void setNeedNetwork(boolean needed) {
        this.mNetworkNeeded = needed;
    }

    /**
     * Empty hook run at the end of each onResume, after mResumed is set to true.
     */
    protected void deferStartLoadingAnim() {

    }

    /**
     * Calls the method that matches callbackType on each non-null listener, in ObserverList order.
     * An unknown type returns at the first non-null listener, so no listener is called.
     */
    private void notifyListeners(int callbackType) {
        if (mLifeCycleListeners == null || mLifeCycleListeners.size() <= 0) {
            return;
        }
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
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Listeners hear about the pause after the framework's onPause; the media player is released
     * unless mIsStopMedia is set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        notifyListeners(CALLBACK_TYPE_ONPAUSE);
        mResumed = false;
        if (!mIsStopMedia) {
            stopMediaPlayer();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        notifyListeners(CALLBACK_TYPE_ONSTOP);
    }

    /**
     * mImmersiveMode and mForceVertical are read after super.onCreate, but a subclass must set
     * them before calling this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mImmersiveMode) {
            DeviceUtil.setImmersive(getWindow());
        }
        application = (MainApplication) getApplication();
        // Pushed here and popped in onDestroy, so the application's stack holds every created
        // activity that has not yet been destroyed.
        application.getActivityManager().pushActivity(this);
        // Initial connectivity snapshot; onResume refreshes it again when auto-refresh is on.
        mNetWorkAvailable = NetworkUtils.isNetworkConnected(this);
        mWifiAvailable = NetworkUtils.isWifiConnected(this);
        if (mForceVertical) {
            // 设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Only listeners registered before this point, for example from a subclass's field
        // initialisers, receive the create callback.
        notifyListeners(CALLBACK_TYPE_ONCREATE);
    }

    protected void setAutoRefreshNetState(boolean rfreshNetStateWhenResume) {
        this.mRfreshNetStateWhenResume = rfreshNetStateWhenResume;
    }

    /**
     * Queries the live state each time and updates the cached field as a side effect.
     */
    public boolean getNetWork() {
        mNetWorkAvailable = NetworkUtils.isNetworkConnected(this);
        return mNetWorkAvailable;
    }

    public boolean getWifi() {
        mWifiAvailable = NetworkUtils.isWifiConnected(this);
        return mWifiAvailable;
    }

    protected void setTitleState(boolean show) {
        this.mTitleIsShow = show;
    }

    protected void setImmersiveMode(boolean immersive) {
        this.mImmersiveMode = immersive;
    }

    /**
     * Network flags are updated before listeners run so they see current values; the activity is
     * marked current in the frame's activity manager when one exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mRfreshNetStateWhenResume) {
            //先去更新一遍状态
            getNetWork();
            getWifi();
        }
        if (Frame.instance.activityManager != null) {
            Frame.instance.activityManager.setCurrentActivity(this);
        }
        notifyListeners(CALLBACK_TYPE_ONRESUME);
        mResumed = true;
        deferStartLoadingAnim();
    }

    /**
     * This and the five empty overrides below are default no-ops; nothing in this class calls
     * them.
     */
    @Override
    public void setLayout() {
    }

    @Override
    public void init() {
    }

    @Override
    public void setEventListener() {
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

    /**
     * 根据layoutId加载布局文件
     */
    protected View initLayout(int layoutId) {
        // 初始化页面
        initView();
        // mTitleIsShow must be set with setTitleState before this call; a later change has no
        // effect on the title.
        if (!mTitleIsShow) {
            mDefTitle.setVisibility(View.GONE);
        }
        setListener();
        // Inflated with no parent, then given MATCH_PARENT params so it fills mLlBase.
        View view = View.inflate(this, layoutId, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        mLlBase.addView(view);
        // Content is hidden only when the page needs network and neither wifi nor any network is
        // connected. For example, an offline page with the default mNetworkNeeded shows the
        // link-error view, while after setNeedNetwork(false) it shows its content.
        if (mNetworkNeeded && !getWifi() && !getNetWork()) {
            prepareLinkErrorLayout();
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        mUpperView = view;

        // The page-state helper works over the same content view that the loading and error
        // helpers toggle.
        mStateHelper = PageStateHelper.build(mUpperView);

        // Returns the inner container mLlBase, not the root mView of the base layout.
        return mLlBase;
    }

    /**
     * The stub is inflated once and the references are kept; later calls only make it visible
     * again. Its click listener sends an R.id.link_error click to doRefresh.
     */
    private void prepareLinkErrorLayout() {
        if (mLlLinkError == null) {
            mLlLinkError = mLinkErrorStub.inflate();
            mLlLinkError.setOnClickListener(this);
            mErrorImg = (ImageView) mLlLinkError.findViewById(R.id.error_hint_img);
            mErrorText = (TextView) mLlLinkError.findViewById(R.id.error_hint);
        }
        mLlLinkError.setVisibility(View.VISIBLE);
    }

    private void initSearchTeaTitle(View v) {
        mSeaTvLeft = (ImageView) v.findViewById(R.id.tv_sea_left);
        mSeaTvRight = (TextView) v.findViewById(R.id.tv_sea_right);
    }

    private ViewGroup mLlBase;

    private View mView;

    /**
     * 初始化
     */
    private void initView() {
        // Inflates a new base layout on each call and replaces every title and stub reference, so
        // calling initLayout twice leaves the older views orphaned.
        mView = View.inflate(this, R.layout.activity_base, null);
        mLlBase = (ViewGroup) mView.findViewById(R.id.ll_base);
        mDefTitle = (LinearLayout) mView.findViewById(R.id.def_title);
        mNormalTitle = mView.findViewById(R.id.ll_title_normal);
        mSearchTeacherStub = (ViewStub) mView.findViewById(R.id.search_tea_stub);
        mLinkErrorStub = (ViewStub) mView.findViewById(R.id.link_error_stub);
        ll_left = mView.findViewById(R.id.left);
        ll_right = mView.findViewById(R.id.right);
        mTvLeft = (TextView) mView.findViewById(R.id.tv_left);
        mTvRight = (TextView) mView.findViewById(R.id.tv_right);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mLoadingAnimStub = (ViewStub) mView.findViewById(R.id.loading_animation_stub);
        mLoadingAnimStub2 = (ViewStub) mView.findViewById(R.id.loading_animation_bg_stub);
    }

    /**
     * 全局监听
     */
    private void setListener() {
        // Both title sides go through onClick, which dispatches them to onTopLeftClicked and
        // onTopRightClicked.
        ll_left.setOnClickListener(this);
        ll_right.setOnClickListener(this);
    }

    /**
     * Teardown order: leave the activity stack, stop the rotating loading text, dismiss mDialog,
     * run the framework's onDestroy, notify listeners, then cancel requests tagged with this
     * class, which is the tag postRequest and getRequest set.
     */
    @Override
    protected void onDestroy() {
        application.getActivityManager().popActivity(this);
        if (mTvLoging != null) {
            mTvLoging.removeCallbacks(mDynamicTask);
        }
        if (mDialog != null) {
            dismiss(mDialog);
            mDialog = null;
        }
        super.onDestroy();
        notifyListeners(CALLBACK_TYPE_ONDESTROY);
        HttpClient.getInstance().cancel(this.getClass());
    }

    /**
     * Null is ignored and any exception from dismiss is swallowed, so callers can use this on
     * dialogs that are already gone.
     */
    protected void dismiss(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing when refreshing is switched off or the device is offline; otherwise hides the
     * link-error view, shows the content and calls refresh().
     */
    protected void doRefresh() {
        if (!mNeedRefresh) {
            return;
        }
        // 如果连接wifi或者有网，则重试，否则不作操作
        if (getNetWork() || getWifi()) {
            if (mLlLinkError != null) {
                mLlLinkError.setVisibility(View.GONE);
            }
            mUpperView.setVisibility(View.VISIBLE);
            refresh();
        }
    }

    // 显示默认的错误提示，点击会尝试重新连接
    protected void showDefaultErrorHint() {
        showErrorHint("获取数据失败，请重试");
    }

    protected void showErrorHint(String message) {
        showErrorHint(message, -1);
    }

    /**
     * An image id of -1 keeps whatever image the error view already shows.
     */
    protected void showErrorHint(String message, int errorImageResId) {
        showErrorHint(message, errorImageResId, true);
    }

    protected void showErrorHint(String message, int errorImageResId, boolean canRefresh) {
        // canRefresh set to false makes clicks on the error view do nothing, because doRefresh
        // checks mNeedRefresh.
        mNeedRefresh = canRefresh;
        mUpperView.setVisibility(View.GONE);
        prepareLinkErrorLayout();
        mErrorText.setText(message);
        if (errorImageResId != -1) {
            mErrorImg.setImageResource(errorImageResId);
        }
    }

    protected void refresh() {
    }

    /**
     * By default the left title action closes the page.
     */
    protected void onTopLeftClicked() {
        finish();
    }

    protected void onTopRightClicked() {
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the link-error view and the two title sides; any other id is ignored.
        int id = v.getId();
        if (id == R.id.link_error) {
            doRefresh();
        } else if (id == R.id.left) {
            onTopLeftClicked();
        } else if (id == R.id.right) {
            onTopRightClicked();
        }
    }

    /**
     * 初始化标题栏
     */
    protected void initTitle(Drawable drawable, String title) {
        setTopLeftDrawable(drawable);
        setTitle(title);
    }

    protected void initTitle(String left, String title, String right) {
        setTopLeftText(left);
        setTitle(title);
        setTopRightText(right);
    }

    /**
     * Hides the normal title and inflates the search-title stub. A ViewStub can be inflated only
     * once, so this can run only once after each initLayout.
     */
    protected void initSeaTeaTitle(int leftArrow, String rightText) {
        mNormalTitle.setVisibility(View.GONE);
        initSearchTeaTitle(mSearchTeacherStub.inflate());
        mSeaTvLeft.setImageResource(leftArrow);
        if (rightText != null) {
            mSeaTvRight.setText(rightText);
        }
    }

    /**
     * Uses a back-arrow drawable on the left side, then calls the hideTitleBottomLine hook, which
     * is empty here.
     */
    protected void initTitle(String title) {
        initTitle(getContext().getResources().getDrawable(R.drawable.ic_back_black), title);
        hideTitleBottomLine();
    }

    protected void initTitle(@StringRes int titleRes) {
        initTitle(getContext().getResources().getDrawable(R.drawable.ic_back_black), getString(titleRes));
        hideTitleBottomLine();
    }

    protected void hideTitleBottomLine() {
    }

    protected void initTitle(Drawable drawable, String title, String content) {
        setTopLeftDrawable(drawable);
        setTitle(title);
        setTopRightText(content);
    }

    protected void initTitle(String title, Drawable drawable) {
        setTitle(title);
        setTopRightDrawable(drawable);
    }

    protected void initTitle(Drawable drawable1, String title, Drawable drawable2) {
        setTopLeftDrawable(drawable1);
        setTitle(title);
        setTopRightDrawable(drawable2);
    }

    /**
     * Null text or drawables leave that part of the title as it was, because each setter checks
     * its argument.
     */
    protected void initTitle(String textLeft, Drawable drawable1,
                             String title, String textRight, Drawable drawable2) {
        setTopLeftText(textLeft);
        setTopLeftDrawable(drawable1);
        setTitle(title);
        setTopRightText(textRight);
        setTopRightDrawable(drawable2);
    }

    /**
     * 标题左侧文字
     */
    private void setTopLeftText(String left) {
        if (left != null) {
            mTvLeft.setText(left);
        }
    }

    protected void setTitleSize(int unit, float size) {
        mTvTitle.setTextSize(unit, size);
    }

    /**
     * isLeft picks the left text view; false picks the right one.
     */
    protected void setTextSize(boolean isLeft, int unit, float size) {
        final TextView textView = isLeft ? mTvLeft : mTvRight;
        textView.setTextSize(unit, size);
    }

    protected void setTextColor(boolean isLeft, int color) {
        TextView textView = isLeft ? mTvLeft : mTvRight;
        textView.setTextColor(color);
    }

    protected void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * 标题左侧 图片
     */
    private void setTopLeftDrawable(Drawable drawable) {
        // instanceof is false for null, so a null drawable keeps the current background.
        if (drawable instanceof Drawable) {
            mTvLeft.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 标题颜色
     */
    private void setTitle(String title) {
        // Forces the title colour to 0xFF1E1E1E every time, so setTitleTextColor must be called
        // after initTitle to keep a custom colour.
        if (title != null) {
            mTvTitle.setTextColor(0xFF1E1E1E);
            mTvTitle.setText(title);
        }
    }

    /**
     * 标题右侧文字
     */
    private void setTopRightText(String content) {
        if (content != null) {
            mTvRight.setText(content);
        }
    }

    /**
     * Returns the right text view, while getTopRightView returns its clickable container.
     */
    protected final View getTitleRightView() {
        return mTvRight;
    }

    protected final View getTopRightView() {
        return ll_right;
    }

    /**
     * 标题右侧图片
     */
    private void setTopRightDrawable(Drawable drawable) {
        if (drawable instanceof Drawable) {
            mTvRight.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 开始加载动画
     */
    protected final void startLoadingAnim(int vistateFlag) {
        // Any flag other than the value of FLAG_CONTENT_VISIBILITY_UNCHANGED is applied as
        // mUpperView's visibility. FLAG_CONTENT_VISIBILITY_INVISIBLE is 0x8, which equals
        // View.GONE.
        if (vistateFlag != 0x19475638) {
            mUpperView.setVisibility(vistateFlag);
        }
        // The plain loading overlay is inflated on first use only.
        if (mLoadingView == null) {
            // 如果不存在，需要将加载动画填充到布局中
            mLoadingView = mLoadingAnimStub.inflate();
        }

        // Hides the dynamic-text overlay so only one loading view is visible at a time.
        if (mLoadingView2 != null) {
            mLoadingView2.setVisibility(View.GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始加载动画
     */
    protected final void startLoadingAnim() {
        // Hides the content with GONE while loading.
        startLoadingAnim(View.GONE);
    }

    /**
     * 设置页面加载状态
     */
    public void setPageState(PageStateHelper.PageState pageState) {
        // Builds the helper lazily when initLayout has not created it, then attaches a refresh()
        // retry to the net-error and no-data states.
        if (mStateHelper == null) mStateHelper = PageStateHelper.build(mUpperView);
        mStateHelper.setState(pageState);
        if (pageState == PageStateHelper.PageState.NET_ERROR) {
            mStateHelper.setNetErrorStateListener("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        if (pageState == PageStateHelper.PageState.NO_DATA) {
            mStateHelper.getNoDataView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    /**
     * 设置无数据状态页面的数据内容
     */
    public void setPageNoDataStateInfo(int iconResId, String desText) {
        // Needs mStateHelper to exist, so initLayout or setPageState must run first.
        mStateHelper.setNoDataStateData(iconResId, desText);
    }

    public void setPageNoDataStateInfo(int iconResId, String desText, final String text, final View.OnClickListener listener) {
        mStateHelper.setNoDataStateData(iconResId, desText);
        // The extra action is attached only when its label is non-empty.
        if (!TextUtils.isEmpty(text)) {
            mStateHelper.setNoDataStateListener(text, listener);

        }
    }

    /**
     * A click anywhere on the net-error view calls refresh().
     */
    public void setPageNetErrorStateInfo(int iconResId, String desText) {
        mStateHelper.setNetErrorStateData(iconResId, desText);
        mStateHelper.getNetErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    public void setPageNetErrorStateInfo(int iconResId, String desText, final String text, final View.OnClickListener listener) {
        mStateHelper.setNetErrorStateData(iconResId, desText);
        mStateHelper.getNetErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // The labelled action is added on top of the whole-view refresh click, not in place of it.
        if (!TextUtils.isEmpty(text)) {
            mStateHelper.setNetErrorStateListener(text, listener);
        }
    }

    /**
     * 部分活动和视频涉及多行动态文字
     */
    protected final void startLoadingAnim(String[] dynamicTxtArr) {
        // Hides the content, shows the second overlay and hides the plain one, then spins the
        // image and starts cycling the texts every 1500 ms.
        mUpperView.setVisibility(View.GONE);
        if (mLoadingView2 == null) {
            // 如果不存在，需要将加载动画填充到布局中
            mLoadingView2 = mLoadingAnimStub2.inflate();
        }

        mLoadingView2.setVisibility(View.VISIBLE);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        // If the overlay has no spinner image, neither the spinner nor the text cycling starts.
        ImageView loadImageView = (ImageView) mLoadingView2.findViewById(R.id.iv_loading_animation_list2);
        if (loadImageView != null) {
            // 获取加载自定义动画
            mLoadingAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.loading_dialog_rotate);
            // 在视图上使用自定义动画
            loadImageView.startAnimation(mLoadingAnimation);
            // For {"A","B","C"}, A shows at once; the task then shows mIndex 1 (B) at 1.5 s, 2 (C)
            // at 3 s, and 3 % 3 = 0 (A) at 4.5 s.
            mIndex = 1;
            mTvLoging = (TextView) mLoadingView2.findViewById(R.id.tv_loding);
            if (dynamicTxtArr != null && dynamicTxtArr.length > 0) {
                mTvLoging.setText(dynamicTxtArr[0]);
            }
            this.mDynamicTxtArr = dynamicTxtArr;
            // 开始换行动画
            mTvLoging.removeCallbacks(mDynamicTask);
            // Callbacks already queued on the text view were removed just before, so calling this
            // again leaves one pending task, not two.
            mTvLoging.postDelayed(mDynamicTask, 1500);
        }

    }

    /**
     * Looks the tip up through the activity, so it finds nothing and does nothing until a loading
     * overlay with that id has been inflated.
     */
    protected void setLoadingTip(int txtRes) {
        TextView loginTip = (TextView) findViewById(R.id.tv_loding);
        if (loginTip != null) {
            loginTip.setText(txtRes);
        }
    }

    /**
     * Reschedules itself every 1500 ms. It stops only when the array is null or empty, or when
     * stopLoadingAnim() or onDestroy removes it; stopLoadingAnim(int) does not.
     */
    final Runnable mDynamicTask = new Runnable() {

        @Override
        public void run() {
            if (mDynamicTxtArr != null && mDynamicTxtArr.length > 0) {
                int length = mDynamicTxtArr.length;
                // The modulo wraps mIndex back to the start of the array.
                mTvLoging.setText(mDynamicTxtArr[mIndex % length]);
                mIndex++;
                mTvLoging.postDelayed(mDynamicTask, 1500);
            }
        }

    };

    /**
     * 停止加载动画
     */
    protected final void stopLoadingAnim(int vistateFlag) {
        // Hides both overlays before applying the flag to the content view, using the same rule as
        // startLoadingAnim.
        if (mLoadingView2 != null) {
            mLoadingView2.setVisibility(View.GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (vistateFlag != 0x19475638) {
            mUpperView.setVisibility(vistateFlag);
        }
    }

    /**
     * 关闭加载动画
     */
    protected final void stopLoadingAnim() {
        // Shows the content again, then stops the text cycling and resets mIndex so the next run
        // starts from the second entry.
        stopLoadingAnim(View.VISIBLE);
        if (mTvLoging != null) {
            mTvLoging.removeCallbacks(mDynamicTask);
            mIndex = 1;
        }
    }

    protected void stopMediaPlayer() {
        if (this.mMediaPlayer != null) {
            // Nulling after release makes repeated calls, such as one on every pause, do nothing.
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
    }

    /**
     * 释放内存时回调
     */
    @Override
    public void onMemoryCondition(int level) {
        // 由需要的子类重写
    }

    /**
     * Tagged with the activity class so the cancel in onDestroy covers this request.
     */
    protected <T> void postRequest(String url, Map<String, String> params, ResponseCallback<T> callback) {
        HttpClient.post(url)
                .params(params)
                .tag(this.getClass())
                .execute(callback);
    }

    /**
     * Same tagging as postRequest.
     */
    protected <T> void getRequest(String url, Map<String, String> params, ResponseCallback<T> callback) {
        HttpClient.get(url)
                .params(params)
                .tag(this.getClass())
                .execute(callback);
    }

    /**
     * Ignored before initLayout, when the title bar does not yet exist.
     */
    protected void setTitlebarColor(int color) {
        if (mDefTitle != null) {
            mDefTitle.setBackgroundColor(color);
        }
    }
}
