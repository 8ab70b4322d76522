/*
 * Base fragment that builds its root from a no-title layout holding two view stubs, one for a
 * network-error panel and one for a loading overlay, and lets subclasses add their own content
 * view into it through initLayout. The content view is then swapped against the error panel or the
 * loading overlay by the show/start/stop methods. onAttach keeps the activity and may register
 * with EventBus, onCreate inflates the base layout, and onActivityCreated runs the template hooks
 * in a fixed order. onResume and onPause refresh network flags, forward to registered listeners
 * and release the media player, while onDetach cancels HTTP requests tagged with this instance. It
 * also shows option dialogs whose two buttons are routed back to overridable hooks together with a
 * what code and a tag.
 */
package com.gardenor.basiclib.baseui.oldui;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.kid.core.ActivityLifeCycleListener;
import com.gardenor.basiclib.network.request.FormRequest;

import h5.AppResources;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import com.gardenor.basiclib.network.callback.ResponseCallback;

public class AbsNoTitleBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Codes handed back to the option-dialog click hooks as what; the three-argument
     * showOptionDialog uses MSG_NIFTY_FIRST.
     */
    protected static final int MSG_NIFTY_FIRST = 1;
    protected static final int MSG_NIFTY_SECOND = 2;
    protected static final int MSG_NOFTY_THIRD = 3;
    protected static final int MSG_NOFTY_FOURTH = 4;
    /**
     * Subclasses assign a player here; stopMediaPlayer releases and clears it on every onPause.
     */
    protected MediaPlayer mMediaPlayer = null;

    /**
     * Content view added by initLayout; every show/hide method toggles it against the error panel
     * or loading overlay, so initLayout must run before any of them.
     */
    private View mUpperView;
    /**
     * Found in initBaseView and inflated at most once by prepareLinkErrorLayout, because a
     * ViewStub can only be inflated once.
     */
    private ViewStub mLinkErrorStub;

    private ViewStub mLoadingAnimStub;

    protected ViewGroup mBaseView;
    protected Dialog mDialog;
    protected Activity mActivity;

    /**
     * Inflated error panel, null until the first error is shown; isShowingError and showContent
     * check it for null for that reason.
     */
    private View mLlLinkError;
    /**
     * Created on the first registration; a CopyOnWriteArrayList lets a listener unregister itself
     * while onPause or onResume is iterating, without a ConcurrentModificationException.
     */
    private List<ActivityLifeCycleListener> mLifeCycleListeners;
    private TextView mErrorHint;
    private ImageView mErrorImg;
    /**
     * Private and only read in this class, so onResume re-reads network and wifi state on every
     * resume.
     */
    private boolean mRfreshNetStateWhenResume = true;

    /**
     * 网络是否可以获取到
     */
    protected boolean mNetWorkAvailable;
    /**
     * wifi是否可以获取到
     */
    protected boolean mWifiAvailable;
    /**
     * Inflated loading overlay, null until startLoadingAnim first runs, after which it is reused.
     */
    private View mLoadingView;

    /**
     * True from onResume until the next onPause.
     */
    protected boolean mResumed = false;
    /**
     * Set by showErrorHint; while false, doRefresh returns at once, so tapping the error panel
     * does nothing.
     */
    protected boolean mNeedRefresh = true;

    /**
     * Holds only the dialog shown most recently; each showOptionDialog call overwrites it, and the
     * button hooks and onDestroy dismiss it.
     */
    protected TalkAlertDialog mDialogBuilder;

    /**
     * First template step, so the network flags hold current values before setEventListener,
     * initData, loadData and setData run; it needs mActivity from onAttach.
     */
    public void init() {
        mNetWorkAvailable = NetworkUtils.isNetworkAvailable(mActivity);
        mWifiAvailable = NetworkUtils.isWifiConnected(mActivity);
    }

    public void loadData() {

    }

    public void initData() {

    }

    public void setEventListener() {

    }

    public void setData() {

    }

    /**
     * Runs once per onActivityCreated; subclasses override the empty hooks and rely on this order,
     * e.g. listeners are in place before data is loaded and set.
     */
    private void invokeTempletMothod() {
        init();
        setEventListener();
        initData();
        loadData();
        setData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base view and its stubs are built here, before the view is created, so they exist
        // when subclasses call initLayout.
        initBaseView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        invokeTempletMothod();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // needEventBus is checked again in onDetach, so it must return the same value at both
        // points or registration and unregistration will not pair up.
        if (needEventBus()) {
            EventBus.getDefault().register(this); // 注册需要EventBus
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mActivity is cleared first, so getWifi, getNetWork and showOptionDialog called after
        // detach receive or check a null activity.
        mActivity = null;
        // postRequest tags requests with the instance. This cancels only the pending requests of
        // this fragment instance.
        HttpClient.getInstance().cancel(this);
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Override to return true to have this fragment registered with the default EventBus between
     * attach and detach.
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * No duplicate check: adding the same listener twice makes it run twice per pause or resume.
     */
    public void registerLifyCycleListener(ActivityLifeCycleListener listener) {
        if (mLifeCycleListeners == null) {
            mLifeCycleListeners = new CopyOnWriteArrayList<>();
        }
        mLifeCycleListeners.add(listener);
    }

    /**
     * Safe to call before any registration; List.remove drops only the first matching entry.
     */
    public void unregisterLifyCycleListener(ActivityLifeCycleListener listener) {
        if (mLifeCycleListeners != null) {
            mLifeCycleListeners.remove(listener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLifeCycleListeners != null) {
            for (ActivityLifeCycleListener listener : mLifeCycleListeners) {
                listener.onPause();
            }
        }
        // Cleared after the listeners are told, so they still see mResumed as true during their
        // onPause.
        mResumed = false;
        stopMediaPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks run here because they are separate calls, unlike doRefresh where the wifi
        // check can be skipped.
        if (mRfreshNetStateWhenResume) {// 刷新网络状态
            // 优化更新网络信息
            getNetWork();
            getWifi();
        }
        mResumed = true;
        // Hook for subclasses to restart an animation that was running before the pause; empty by
        // default.
        deferStartLoadingAnim();
        if (mLifeCycleListeners != null) {
            for (ActivityLifeCycleListener listener : mLifeCycleListeners) {
                listener.onResume();
            }
        }
    }

    protected void deferStartLoadingAnim() {
        // 自动重新开启加载动画 如果有设置
    }

    /**
     * Default hides the content view while the overlay shows.
     */
    protected final void startLoadingAnim() {
        startLoadingAnim(View.GONE);
    }

    /**
     * The stub is looked up again only if it was not found during initBaseView; with no base view
     * at all the method returns without showing anything. After the single inflation the overlay
     * is cached in mLoadingView, and every call makes it visible and applies visibility to the
     * content view.
     */
    protected final void startLoadingAnim(int visibility) {
        if (mLoadingView == null) {
            if (mLoadingAnimStub == null && mBaseView != null) {
                mLoadingAnimStub = (ViewStub) mBaseView.findViewById(AppResources.Id.loading_animation_stub);
            } else if (mLoadingAnimStub == null && mBaseView == null) {
                return;
            }
            mLoadingView = mLoadingAnimStub.inflate();
        }
        // 424105528 为特殊值，表示不改变内容视图的可见性
        if (visibility != 424105528) {
            mUpperView.setVisibility(visibility);
        }
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Default shows the content view again.
     */
    protected final void stopLoadingAnim() {
        stopLoadingAnim(View.VISIBLE);
    }

    /**
     * Hiding the overlay is skipped when it was never inflated, but the content view visibility is
     * still applied, so mUpperView must already exist.
     */
    protected final void stopLoadingAnim(int visibility) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        // 424105528 为特殊值，表示不改变内容视图的可见性
        if (visibility != 424105528) {
            mUpperView.setVisibility(visibility);
        }
    }

    /* 刷新时调用 */
    protected void doRefresh() {
        // Runs when the error panel is tapped. If neither check reports a connection nothing
        // changes and the panel stays; because of ||, getWifi is not called (and mWifiAvailable is
        // not updated) when the network check already succeeds.
        if (!mNeedRefresh) {
            return;
        }

        if (getNetWork() || getWifi()) {
            if (mLlLinkError != null) {
                mLlLinkError.setVisibility(View.GONE);
            }
            mUpperView.setVisibility(View.VISIBLE);
            refresh();
        }
    }

    /**
     * Returns false both after detach and while the host activity is finishing.
     */
    protected boolean isActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    protected String getNetUnavailableHint() {
        return "未连接到网络,点击刷新~";
    }

    /**
     * Inflates and wires the error panel only on the first call; later calls just make it visible
     * again. The fragment is the panel's click listener, which is how onClick reaches doRefresh.
     */
    private void prepareLinkErrorLayout() {
        if (mLlLinkError == null) {
            mLlLinkError = mLinkErrorStub.inflate();
            mLlLinkError.setOnClickListener(this);
            mErrorImg = (ImageView) mLlLinkError.findViewById(AppResources.Id.error_hint_img);
            mErrorHint = (TextView) mLlLinkError.findViewById(AppResources.Id.error_hint);
        }

        mLlLinkError.setVisibility(View.VISIBLE);
    }

    /** 收起错误提示，显示内容 */
    protected void showContent() {
        if (mLlLinkError != null) {
            mLlLinkError.setVisibility(View.GONE);
        }
        mUpperView.setVisibility(View.VISIBLE);
    }

    protected void showDefaultErrorHint() {
        // -1 keeps whatever image the panel already shows.
        showErrorHint("获取数据失败，请重试", -1);
    }

    protected void showErrorHint(String hint) {
        showErrorHint(hint, -1);
    }

    protected void showErrorHint(String hint, int resId) {
        showErrorHint(hint, resId, true);
    }

    /**
     * needRefresh is stored before anything else; passing false makes the panel ignore taps until
     * a later call passes true. prepareLinkErrorLayout must run before setText because it assigns
     * mErrorHint and mErrorImg on first inflation.
     */
    protected void showErrorHint(String hint, int resId, boolean needRefresh) {
        mNeedRefresh = needRefresh;
        mUpperView.setVisibility(View.GONE);
        prepareLinkErrorLayout();
        mErrorHint.setText(hint);
        if (resId != -1) {
            mErrorImg.setImageResource(resId);
        }
    }

    /**
     * 刷新接口
     */
    protected void refresh() {

    }

    @Override
    public void onClick(View v) {
        // Reacts only to a view whose id is link_error; clicks from other views routed here are
        // ignored.
        if (v.getId() == AppResources.Id.link_error) {
            doRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before super.onDestroy and the fields cleared so the destroyed
        // fragment no longer holds them.
        if (mDialog != null) {
            dismiss(mDialog);
            mDialog = null;
        }
        if (mDialogBuilder != null) {
            dismiss(mDialogBuilder);
            mDialogBuilder = null;
        }
        super.onDestroy();
    }

    /**
     * Any exception thrown by dismiss is swallowed, so callers can dismiss dialogs whose window
     * may already be gone.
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

    /**
     * 判断wifi是否可用
     */
    protected boolean getWifi() {
        // Updates the field as a side effect, so callers and later readers of mWifiAvailable see
        // the same value.
        mWifiAvailable = NetworkUtils.isWifiConnected(mActivity);
        return mWifiAvailable;
    }

    /**
     * 判断网络是否可用
     */
    protected boolean getNetWork() {
        mNetWorkAvailable = NetworkUtils.isNetworkAvailable(mActivity);
        return mNetWorkAvailable;
    }

    protected void showOptionDialog(String mContent, String mOptionOne, String mbtnTxtTwo) {
        // Uses the default title and MSG_NIFTY_FIRST with no tag.
        showOptionDialog(mContent, mOptionOne, mbtnTxtTwo, "温馨提示", MSG_NIFTY_FIRST, null);
    }

    protected void showOptionDialog(String mContent, String mOptionOne, String mbtnTxtTwo, int what) {
        // 常用的
        showOptionDialog(mContent, mOptionOne, mbtnTxtTwo, "温馨提示", what, null);
    }

    protected void showOptionDialog(String mContent, String mOptionOne, String mbtnTxtTwo, int what, Object tag) {
        showOptionDialog(mContent, mOptionOne, mbtnTxtTwo, "温馨提示", what, tag);
    }

    /**
     * Button handlers dismiss mDialogBuilder, the dialog shown most recently. An empty or null
     * second label gives a one-button dialog. what and tag are handed back to the click hooks.
     * Does nothing when the fragment is detached.
     */
    protected void showOptionDialog(String mContent, String mOptionOne, String mbtnTxtTwo, String title, final int what, final Object tag) {
        // Detached fragments show nothing, since the dialog needs an activity context.
        if (mActivity == null) {
            return;
        }
        // A new dialog is built on every call; the reference to any earlier one is overwritten.
        mDialogBuilder = new TalkAlertDialog(mActivity, AppResources.DialogLayouts.dialog_untran);
        mDialogBuilder.withTitle(title).withTitleColor("#020202").withMessage(mContent).withMessageColor("#000000").withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false).withButton1Text(mOptionOne).setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionDlgBtn1Clicked(what, tag);
                    }
                });
        // TextUtils.isEmpty treats null and "" alike, so either leaves the dialog with one button.
        if (!TextUtils.isEmpty(mbtnTxtTwo)) {
            mDialogBuilder.withButton2Text(mbtnTxtTwo).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionDlgBtn2Clicked(what, tag);
                }
            });
        }
        mDialogBuilder.show();
    }

    protected void onOptionDlgBtn1Clicked(int what) {
    }

    /**
     * Dismisses the current dialog, then forwards to the one-argument hook; a subclass that
     * overrides this version without calling super must dismiss the dialog itself.
     */
    protected void onOptionDlgBtn1Clicked(int what, Object tag) {
        dismiss(mDialogBuilder);
        onOptionDlgBtn1Clicked(what);
    }

    protected void onOptionDlgBtn2Clicked(int what) {
    }

    /**
     * Same pattern as the first button: dismiss, then forward what to the one-argument hook.
     */
    protected void onOptionDlgBtn2Clicked(int what, Object tag) {
        dismiss(mDialogBuilder);
        onOptionDlgBtn2Clicked(what);
    }

    /**
     * activity onPause时需要暂停播放的播放器
     */
    protected void stopMediaPlayer() {
        // release frees the native player; setting the field to null makes repeated calls do
        // nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    /**
     * Override to supply another base layout; it must contain views with the link_error_stub and
     * loading_animation_stub ids, which initBaseView looks up.
     */
    protected int getLayoutResource() {
        return AppResources.Layout2.activity_base_no_title;
    }

    protected void initBaseView() {
        // Inflated with no parent; it becomes the fragment's root only through the value
        // initLayout returns.
        mBaseView = (ViewGroup) View.inflate(getActivity(), getLayoutResource(), null);
        mLinkErrorStub = (ViewStub) mBaseView.findViewById(AppResources.Id.link_error_stub);
        mLoadingAnimStub = (ViewStub) mBaseView.findViewById(AppResources.Id.loading_animation_stub);
    }

    /**
     * Appends the given layout to the base view with MATCH_PARENT on both sides and returns the
     * base view, not the layout, so the result is meant to be the fragment's root view. Offline at
     * this moment, the error panel is shown at once with getNetUnavailableHint and the layout
     * starts GONE.
     */
    protected View initLayout(int mLayoutResID) {
        View layout = View.inflate(getActivity(), mLayoutResID, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mBaseView.addView(layout);
        // Wifi is checked first here; when it is true, getNetWork is skipped and mNetWorkAvailable
        // keeps its earlier value.
        if (getWifi() || getNetWork()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            prepareLinkErrorLayout();
            mErrorHint.setText(getNetUnavailableHint());
            layout.setVisibility(View.GONE);
        }

        mUpperView = layout;
        return mBaseView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int mId) {
        return null == mBaseView ? null : (T) mBaseView.findViewById(mId);
    }

    /**
     * False until the error panel has been inflated at least once.
     */
    protected boolean isShowingError() {
        return mLlLinkError != null && mLlLinkError.getVisibility() == View.VISIBLE;
    }

    /**
     * Tags the request with this instance, which is what lets onDetach cancel exactly this
     * fragment's pending requests.
     */
    protected <T> void postRequest(String url, Map<String, String> params, ResponseCallback<T> callback) {
        ((FormRequest) HttpClient.newPostRequest(url).withParams(params).withTag(this)).execute(callback);
    }

}
