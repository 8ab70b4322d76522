/*
 * Provides the base screen for fragments. initBaseView inflates a base layout holding stubs for a
 * network error view and a loading view, and initLayout adds the subclass content to it as
 * mUpperView. Content and error view swap visibility: initLayout and showErrorHint reveal the
 * error view, and clicking it runs doRefresh, which restores the content and calls refresh once a
 * network is available. Lifecycle callbacks refresh the network flags and forward resume, pause,
 * stop and destroy to registered listeners; the media player is released on pause and dialogs on
 * destroy.
 */
package com.gardenor.kid.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.afast.fragment.AfastFragment;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.common.utils.ObserverList;
import com.gardenor.kid.R;
import com.gardenor.kid.callback.MemoryConditionCallback;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;

/**
 * 不带标题栏的Fragment
 */
public class AbsNoTitleBaseFragment extends AfastFragment implements
		View.OnClickListener, MemoryConditionCallback {
	/** 公共的dialog */
	protected Dialog mDialog;

	protected CommonDialogBuilder mDialogBuilder;

	protected ViewGroup mBaseView;
	private View mUpperView;
	private View mLlLinkError;
	private TextView mErrorHint;
	private ViewStub mLinkErrorStub;
	private ImageView mErrorImg;
	private View mLoadingView;
	private ViewStub mLoadingAnimStub;
	private AnimationDrawable mAnimLoading;
	/**
	 * Set in onAttach and cleared in onDetach; showOptionDialog does nothing while it is null.
	 */
	protected Activity mActivity;

	protected MediaPlayer mMediaPlayer = null;

	private boolean mRfreshNetStateWhenResume = true;

	/**
	 * Codes passed to notifyListeners for resume, pause, stop and destroy; code 0 maps to onCreate
	 * there.
	 */
	protected static final int MSG_NIFTY_FIRST = 1;
	protected static final int MSG_NIFTY_SECOND = 2;
	protected static final int MSG_NOFTY_THIRD = 3;
	protected static final int MSG_NOFTY_FOURTH = 4;

	protected boolean mResumed = false; // 是否在界面显示

	private ObserverList<ActivityLifeCycleListener> mLifeCycleListeners;
	
	/**
	 * Cleared by showErrorHint with needRefresh false, which makes clicks on the error view do
	 * nothing.
	 */
	protected boolean mNeedRefresh = true; // 是否需要刷新
	protected boolean mNetWorkAvailable;

	protected boolean mWifiAvailable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base layout is built here, so mBaseView and the stubs exist before a subclass calls
		// initLayout or findViewById.
		initBaseView();

	}

	protected void showContent() {
		if (mLlLinkError != null)
			mLlLinkError.setVisibility(View.GONE);
		// Requires initLayout to have run, since mUpperView is set only there.
		mUpperView.setVisibility(View.VISIBLE);
	}

	public void registerLifyCycleListener(ActivityLifeCycleListener listener) {
		if (mLifeCycleListeners == null)
			mLifeCycleListeners = new ObserverList<>();
		mLifeCycleListeners.add(listener);
	}

	public void unregisterLifyCycleListener(ActivityLifeCycleListener listener) {
		if (mLifeCycleListeners != null)
			mLifeCycleListeners.remove(listener);
	}

	protected boolean getNetWork() {
		mNetWorkAvailable = NetworkUtils.isNetworkAvailable(mActivity);
		return mNetWorkAvailable;
	}

	protected boolean getWifi() {
		mWifiAvailable = NetworkUtils.isWifiAvailable(mActivity);
		return mWifiAvailable;
	}

	protected <T extends View> T findViewById(int resId) {
		// Unchecked cast to the caller's type; returns null before initBaseView has built
		// mBaseView.
		return (T) (mBaseView == null ? null : mBaseView.findViewById(resId));
	}

	/**
	 * 在onResume中调用，子类可覆盖
	 */
	protected void deferStartLoadingAnim() {

	}

	protected boolean isShowingError() {
		return mLlLinkError != null
				&& mLlLinkError.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The network flags are refreshed before mResumed and deferStartLoadingAnim, so that hook
		// and the listeners see the current state.
		if (mRfreshNetStateWhenResume) {
			getNetWork();
			getWifi();
		}
		mResumed = true;
		deferStartLoadingAnim();
		notifyListeners(MSG_NIFTY_FIRST);
	}
	
	private void notifyListeners(int msg) {
		// Each code picks one callback per listener, and null entries are skipped; an unknown code
		// returns at once without notifying anyone.
		if (mLifeCycleListeners == null || mLifeCycleListeners.size() <= 0)
			return;
		for (ActivityLifeCycleListener listener : mLifeCycleListeners) {
			if (listener == null)
				continue;
			switch (msg) {
			case 0:
				listener.onCreate();
				break;
			case MSG_NIFTY_FIRST:
				listener.onResume();
				break;
			case MSG_NIFTY_SECOND:
				listener.onPause();
				break;
			case MSG_NOFTY_THIRD:
				listener.onStop();
				break;
			case MSG_NOFTY_FOURTH:
				listener.onDestroy();
				break;
			default:
				return;
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		notifyListeners(MSG_NOFTY_THIRD);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Listeners receive onPause while mResumed is still true; the media player is released
		// afterwards.
		notifyListeners(MSG_NIFTY_SECOND);
		mResumed = false;
		stopMediaPlayer();
	}

	protected void dismiss(Dialog dlg) {
		if (dlg != null) {
			try {
				dlg.dismiss();
			} catch (Exception e) { // 忽略关闭时的异常
			}
		}
	}

	@Override
	public void onDestroy() {
		// Dialogs are dismissed before super.onDestroy; listeners receive onDestroy only after it.
		if (mDialog != null) {
			dismiss(mDialog);
			mDialog = null;
		}
		dismiss(mDialogBuilder);
		super.onDestroy();
		notifyListeners(MSG_NOFTY_FOURTH);
	}

	// 初始化baseview内容
	protected View initLayout(int layoutResId) {
		final View v = View.inflate(getActivity(), layoutResId, null);
		// The content fills the base layout, which must already exist from initBaseView. When the
		// Wi-Fi check and then the network check both fail, the error view is inflated with
		// getNetUnavailableHint and the content starts hidden. With Wi-Fi up, getNetWork is not
		// evaluated, so mNetWorkAvailable keeps its older value. The method returns mBaseView, not
		// the content view.
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		mBaseView.addView(v);
		if (!getWifi() && !getNetWork()) {
			prepareLinkErrorLayout();
			mErrorHint.setText(getNetUnavailableHint());
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
		}
		mUpperView = v;
		return mBaseView;
	}
	
	protected String getNetUnavailableHint() {
		return "未连接到网络,点击刷新~";
	}

	/**
	 * 初始化网络和WiFi的可用状态
	 */
	@Override
	public void init() {
		mNetWorkAvailable = NetworkUtils.isNetworkAvailable(mActivity);
		mWifiAvailable = NetworkUtils.isWifiAvailable(mActivity);
	}

	private void prepareLinkErrorLayout() {
		// A ViewStub can be inflated only once, so the error view is created on first use and then
		// reused.
		if (mLlLinkError == null) {
			mLlLinkError = mLinkErrorStub.inflate();
			mLlLinkError.setOnClickListener(this);
			mErrorImg = (ImageView) mLlLinkError
					.findViewById(R.id.error_hint_img);
			mErrorHint = (TextView) mLlLinkError.findViewById(R.id.error_hint);
		}
		mLlLinkError.setVisibility(View.VISIBLE);
	}

	protected void initBaseView() {
		mBaseView = (ViewGroup) View.inflate(getActivity(),
				getLayoutResource(), null);
		mLinkErrorStub = (ViewStub) mBaseView.findViewById(R.id.link_error_stub);
		mLoadingAnimStub = (ViewStub) mBaseView
				.findViewById(R.id.loading_animation_stub);
	}

	protected int getLayoutResource() {
		return R.layout.activity_base_no_title;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mActivity = null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}

	protected void doRefresh() {
		// Because of the short-circuit, getWifi runs only when getNetWork fails. mUpperView must
		// already be set by initLayout.
		if (mNeedRefresh && (getNetWork() || getWifi())) {
			if (mLlLinkError != null)
				mLlLinkError.setVisibility(View.GONE);
			mUpperView.setVisibility(View.VISIBLE);
			refresh();
		}
	}

	protected void showErrorHint(String errorHint) {
		// -1 keeps the current error image, and the shorter forms set mNeedRefresh back to true.
		showErrorHint(errorHint, -1);
	}

	protected void showDefaultErrorHint() {
		showErrorHint("获取数据失败，请重试", -1);
	}

	protected void showErrorHint(String errorHint, int imgResId) {
		showErrorHint(errorHint, imgResId, true);
	}

	protected void showErrorHint(String errorHint, int imgResId,
			boolean needRefresh) {
		mNeedRefresh = needRefresh;
		// A needRefresh of false disables retry from the error view until a later call sets it
		// again.
		mUpperView.setVisibility(View.GONE);
		prepareLinkErrorLayout();
		mErrorHint.setText(errorHint);
		if (imgResId != -1)
			mErrorImg.setImageResource(imgResId);
	}

	protected void refresh() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.link_error)
			doRefresh();
	}

	protected final void startLoadingAnim(int visibility) {
		if (mLoadingView == null) {
			// The loading stub is looked up again if it is missing; with neither stub nor base
			// layout there is nothing to inflate, so the call returns. Once inflated, the loading
			// view is reused.
			if (mLoadingAnimStub == null && mBaseView != null) {
				mLoadingAnimStub = (ViewStub) mBaseView
						.findViewById(R.id.loading_animation_stub);
			} else if (mLoadingAnimStub == null && mBaseView == null) {
				return;
			}
			mLoadingView = mLoadingAnimStub.inflate();
		}
		// The value 424105528 leaves the content view's visibility unchanged, and any other value
		// is applied to it; the no-argument form hides the content while loading.
		if (visibility != 424105528)
			mUpperView.setVisibility(visibility);
		mLoadingView.setVisibility(View.VISIBLE);
	}

	protected final void startLoadingAnim() {
		startLoadingAnim(View.GONE);
	}

	protected final void stopLoadingAnim(int visibility) {
		if (mLoadingView != null)
			mLoadingView.setVisibility(View.GONE);
		if (visibility != 424105528)
			mUpperView.setVisibility(visibility);
	}

	protected final void stopLoadingAnim() {
		stopLoadingAnim(View.VISIBLE);
	}

	protected final boolean loadAnimationRunning() {
		return mAnimLoading != null && mAnimLoading.isRunning();
	}

	protected void stopMediaPlayer() {
		if (mMediaPlayer != null) {
			// Nulling after release turns later calls, such as from each onPause, into no-ops.
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	protected void showOptionDialog(String message, String btn1Text,
			String btn2Text, final int msgId) {
		// The shorter overloads supply a fixed title string, and msgId 1 when none is given.
		showOptionDialog(message, btn1Text, btn2Text, "温馨提示", msgId, null);
	}

	protected void showOptionDialog(String message, String btn1Text,
			String btn2Text) {
		showOptionDialog(message, btn1Text, btn2Text, "温馨提示", 1, null);
	}

	protected void showOptionDialog(String message, String btn1Text,
			String btn2Text, final int msgId, final Object obj) {
		showOptionDialog(message, btn1Text, btn2Text, "温馨提示", msgId, obj);
	}

	protected void showOptionDialog(String message, String btn1Text,
			String btn2Text, String titleStr, final int msgId, final Object obj) {
		// Does nothing when the fragment is detached. Each call replaces
		// mDialogBuilder.
		if (mActivity == null)
			return;
		mDialogBuilder = new CommonDialogBuilder((mActivity == null ? MainApplication
				.inst() : mActivity), R.style.dialog_untran);
		// setCancelable(false) leaves the buttons as the only way to close the dialog; each button
		// goes through a two-argument handler with the same msgId and obj.
		mDialogBuilder.setTitle(titleStr).setTitleColor("#020202")
				.setMessage(message).setMessageColor("#000000")
				.setAnimation(Effectstype.FadeIn).setCancelable(false)
				.setPositiveButton(btn1Text)
				.setPositiveButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onOptionDlgBtn1Clicked(msgId, obj);
					}
				});

		if (!TextUtils.isEmpty(btn2Text)) {
			mDialogBuilder.setNegativeButton(btn2Text)
					.setNegativeButtonListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onOptionDlgBtn2Clicked(msgId, obj);
						}
					});
		}

		mDialogBuilder.show();
	}

	// 对话框第一个按钮的点击事件
	protected void onOptionDlgBtn1Clicked(final int flag) {
	}

	// 对话框第二个按钮的点击事件
	protected void onOptionDlgBtn2Clicked(final int flag) {
	}

	protected void onOptionDlgBtn1Clicked(final int flag, final Object obj) {
		// Dismisses the current builder, then calls the one-argument hook with the flag alone; obj
		// reaches only subclasses that override this overload.
		dismiss(mDialogBuilder);
		onOptionDlgBtn1Clicked(flag);
	}

	protected void onOptionDlgBtn2Clicked(final int flag, final Object obj) {
		dismiss(mDialogBuilder);
		onOptionDlgBtn2Clicked(flag);
	}

	@Override
	public void onMemoryCondition(int type) {
		
	}
}
