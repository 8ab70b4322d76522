/*
 * Settings screen: each row routes through onClick to another screen, a confirmation dialog or a
 * popup. Two background tasks report back through onPostExecute, told apart by task ID: 1001 loads
 * the current teaching type into a label, and 1002 computes the cache folder size. Clearing the
 * cache runs on a plain thread that posts its outcome through a WeakHandler to handleMsg, where
 * 1001 means success and 1002 means failure. Results from child screens arrive in
 * onActivityResult: a new lesson type refreshes the label, and a successful password change closes
 * this screen, as does a preference flag checked on resume.
 */
package com.gardenor.kid.biz.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.telnevia.kid.activity.SecondAct;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.AppUtils;
import com.gardenor.common.utils.FileUtils;
import com.gardenor.common.utils.PrefUtil;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.common.utils.WeakHandler.HandlerCallback;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.biz.account.user.ChangePsdActivity;
import com.gardenor.kid.biz.account.user.FeedBackActivity;
import com.gardenor.kid.biz.account.user.HongBaoActivity;
import com.gardenor.kid.biz.account.user.MyLessionStypeActivity;
import com.gardenor.kid.biz.guide.VideoGuideActivity;
import com.gardenor.kid.config.KidConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.task.ClearCacheRunnable;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;

import z.frame.BaseFragment;

/**
 * 设置
 * 
 */
public class SettingActivity extends AbsBaseActivity implements OnClickListener, HandlerCallback, TaskCallback {
	
	private static final String TAG = SettingActivity.class.getSimpleName();
	/**
	 * Request code for the password screen. It is kept apart from 1001, which onClick and
	 * onActivityResult use as the lesson-type request code.
	 */
	private final static int REQ_CODE_CHANGE_PASSWORD = 10001;

	/**
	 * Made visible and clickable in initViews only when the debug preference flag is set.
	 */
	private RelativeLayout mRlDebug;
	private TextView mClassType;
	private TextView mTvCacheSize;
	/**
	 * Holds the logout dialog while it is up; either button dismisses it and sets this back to
	 * null.
	 */
	private CommonDialogBuilder mDialogBuilder;
	/**
	 * Created the first time a cache clear is confirmed and reused after that; it carries the
	 * clear-cache result messages to handleMsg.
	 */
	private WeakHandler mHandler;
	@SuppressWarnings("unused")
	private SwitchView mVideoSwitch;

	@Override
	protected void refresh() {
	    // 获取上次上课类型
	    this.loadData();
	}
	
	@Override
	public void loadData() {
	    // The animation started here is stopped in case 1001 of onPostExecute, whether or not the
	    // result is null.
	    this.startLoadingAnim();
		// Task ID 1001 selects the teaching-type branch in onPostExecute.
		new LoadTeachTypeTask(SettingActivity.this, this, 1001).execute();
	}
	
	/**
	 * A static nested class carries no hidden reference to the activity; the activity and callback
	 * reach it only through the BaseAsyncTask constructor.
	 */
	private static class LoadTeachTypeTask extends BaseAsyncTask<Void, Void, Object> {
	    
        LoadTeachTypeTask(Activity activity, TaskCallback callback, int taskID) {
            super(activity, callback, taskID);
        }
        
        @Override
        protected Object doInBackground(Void... params) {
            // Starts as an empty string and stays that way on a JSONException. The null branch in
            // onPostExecute is therefore reached only if the API call itself returns null.
            String teachType = "";
            try {
                teachType = UserApi.getTeachType(AppConfig.loginAccount, mAppContext);
            } catch (JSONException e) { /* 获取教学类型失败，默认空 */ }
            return teachType;
        }
    }
	
	@Override
	public void onPostExecute(Object result, int taskID) {
	    // Task 1001 is the teaching-type load from loadData; task 1002 is the cache-size
	    // computation started in initViews.
	    switch (taskID) {
            case 1001:
                this.stopLoadingAnim();
                if(result == null) {
                    this.showDefaultErrorHint();
                } else {
                    String teachType = (String) result;
                    mClassType.setText(teachType);
                }
                break;

            case 1002:
                // Shows the string built by computeCacheSize, such as "12M".
                mTvCacheSize.setText((String) result);
            default:
                break;
        }
	}

	private void initViews(View v) {
	    // findViewById may return null here, which is why the debug block below checks for null.
	    mRlDebug = (RelativeLayout) v.findViewById(R.id.mRlDebug);
	    
		v.findViewById(R.id.setting_notification).setOnClickListener(this);
		v.findViewById(R.id.setting_lesson_type).setOnClickListener(this);
		this.mClassType = (TextView) v.findViewById(R.id.setting_choose_type);
		v.findViewById(R.id.setting_change_password).setOnClickListener(this);

		v.findViewById(R.id.setting_about).setOnClickListener(this);
		v.findViewById(R.id.setting_clear_cache).setOnClickListener(this);
		v.findViewById(R.id.setting_add_score).setOnClickListener(this);
		v.findViewById(R.id.setting_logout).setOnClickListener(this);
		v.findViewById(R.id.rl_hongbao).setOnClickListener(this);
		v.findViewById(R.id.setting_user_address).setOnClickListener(this);
		((TextView) v.findViewById(R.id.setting_version)).setText("v " + AppUtils.getVersionName(this));
		
		// This label is filled later by the cache-size task and reset by handleMsg after a
		// successful clear.
		this.mTvCacheSize = ((TextView) v.findViewById(R.id.setting_cache_size));

		// 获取当前缓存文件的值，并显示出来
		new BaseAsyncTask<Void, Void, Object>(this, this, 1002) {
            @Override
            protected Object doInBackground(Void... params) {
                return computeCacheSize();
            }

            protected String computeCacheSize() {
                // The folder size is cast to int and suffixed with "M", so a size of 12 yields
                // "12M". This runs on the background thread, and the string reaches onPostExecute
                // under task ID 1002.
                return (int) FileUtils.getFolderSize(new File(KidConfig.cacheDir)) + "M";
            }
        }.execute();
		
		// Reads the flag from the "debugOpenClass" preferences; the row is shown and wired only
		// when the flag is true and the view exists.
		boolean debugStatus = PrefUtil.getFlag("debugOpenClass", "isDebugOpen");
		if (debugStatus && null != mRlDebug) {
		    mRlDebug.setVisibility(View.VISIBLE);
		    mRlDebug.setOnClickListener(this);
		}
	}

	/**
	 * 显示清理缓存的弹出菜单
	 */
	private void showClearCachePop() {
		final PopupWindow popupWindow = new PopupWindow(this);
		View popView = View.inflate(this, R.layout.clearcache_popup_menu, null);
		View item = popView.findViewById(R.id.tv_yiyue_cancelCourse);
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs when the user confirms the clear; the handler is built on the first use and
				// reused on later clears.
				if (mHandler == null) {
					mHandler = new WeakHandler(SettingActivity.this);
				}
				// File deletion runs on its own thread, off the UI thread. The popup closes at
				// once, and the result arrives later in handleMsg.
				new Thread(new ClearCacheRunnable(mHandler)).start();
				popupWindow.dismiss();
			}
		});

		// Tapping the dimmed backdrop closes the popup without clearing anything.
		View dimBg = popView.findViewById(R.id.dim_view);
		dimBg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		// The height comes from the app-wide config value rather than from wrapping the content.
		popupWindow.setHeight((int) AppConfig.popupHeight);
		// 设置SelectPicPopupWindow弹出窗体可点击
		popupWindow.setFocusable(true);

		popupWindow.setOutsideTouchable(true);
		// A background drawable, here fully transparent, is needed together with outside-touchable
		// for taps outside the content to dismiss the window.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		// With clipping disabled, the window may extend past the screen bounds when it is shown at
		// the very top.
		popupWindow.setClippingEnabled(false);
		popupWindow.setContentView(popView); // 设置layout在PopupWindow中显示
		// Anchored to the decor view at offset 0,0 with top gravity, so the popup covers the
		// window from its top edge.
		popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.TOP, 0, 0);

		// The animations start after showAtLocation so the views are attached: the backdrop fades
		// in and the button block slides up from the bottom.
		View v = popView.findViewById(R.id.layout_btns);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue);
		dimBg.startAnimation(animation);

		Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue);
		v.startAnimation(animation2);

	}

	@Override
	public void onClick(View v) {
		// IDs not matched below are passed to the base class handler.
		switch (v.getId()) {

		case R.id.setting_logout:
			showLoginOutDialog();
			break;

		case R.id.setting_lesson_type:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "上课方式");
			// The request code 1001 is matched in onActivityResult, which reads the chosen method
			// from the "method_type" extra.
			startActivityForResult(new Intent(this, MyLessionStypeActivity.class), 1001);
			break;

		case R.id.setting_user_address:
			startActivity(new Intent(this, UserAddressActivity.class));
			break;

		case R.id.setting_notification:
			startActivity(new Intent(this, NotificationSettingActivity.class));
			break;

		case R.id.setting_change_password:
			startActivityForResult(new Intent(this, ChangePsdActivity.class), REQ_CODE_CHANGE_PASSWORD);
			break;

		case R.id.setting_clear_cache:
			showClearCachePop();
			break;

		case R.id.rl_hongbao:
		    MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "红包记录");
			startActivity(new Intent(this, HongBaoActivity.class));
			break;

		case R.id.setting_add_score:
			toAndroidMarket();
			break;

		case R.id.setting_recommend:
		    MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "给我们提建议");
		    MobclickAgent.onEvent(MainApplication.inst(), "Feedback", "意见反馈");
			startActivity(new Intent(this, FeedBackActivity.class));
			break;

		case R.id.mRlDebug:
		    // Opens the debug screen through the fragment launcher, passing 3000.
		    new BaseFragment.Launcher(getContext(), SecondAct.class, 3000).launch();
			break;

		case R.id.setting_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 跳转到应用商店
	 */
	private void toAndroidMarket() {
	    Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    // Checks that some activity can handle the URI before launching it; if none can, a toast
	    // asks the user to install an app store.
	    if (!AppUtils.isIntentAvailable(intent, this)) {
	        ToastUtils.showToast(this, R.string.settings_install_appstore);
	    } else {
	        try {
	            // The launch can still throw; the exception becomes a toast instead of a crash.
	            startActivity(intent);
	        } catch (Exception e) {
	            ToastUtils.showToast(this, R.string.to_market_not_support);
	            e.printStackTrace();
	        }
	        
	        // The page-view event is recorded whenever an app store was found, even if the launch
	        // then threw.
	        DataCollect.onPvEvent(this, "PG_score_me_on_appstore");
	    }

	}

	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        switch (requestCode) {
	        case 1001:
	            if (resultCode == Activity.RESULT_OK && data != null) {
	                // Applied only on RESULT_OK with non-null data; a cancelled pick leaves the
	                // label unchanged.
	                fillTeachType(data.getStringExtra("method_type"));
	            }
	            break;
	        case REQ_CODE_CHANGE_PASSWORD:
	            if (resultCode == Activity.RESULT_OK) {
	                // A successful password change closes the settings screen.
	                this.finish();
	            }
	            break;
	        }
    }

	/**
	 * 退出登陆
	 */
	private void showLoginOutDialog() {
		// A new dialog is built only if there is none or the last one is no longer showing, so
		// repeated taps do not stack dialogs.
		if (mDialogBuilder == null || !mDialogBuilder.isShowing()) {
			mDialogBuilder = new CommonDialogBuilder(this, R.style.dialog_untran);
			// The dialog cannot be cancelled, so it closes only through one of its two buttons.
			mDialogBuilder.setTitle("温馨提示").setTitleColor("#020202").setMessage("您确定退出该账号吗？").setMessageColor("#000000").setEffect(Effectstype.FadeIn)
					.setCancelable(false).setPositiveText("确定").setNegativeText("取消").setPositiveListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mDialogBuilder != null) {
							    mDialogBuilder.dismiss();
								mDialogBuilder = null;
								// Order on confirm: the home screen is told to finish, then user
								// data and session are cleared, then the guide screen opens and
								// this screen finishes.
								ObserverManager.getInstance().noticeAll(ObserverManager.FINISH_HOMEACTIVITY);
								UserUtils.clearUserData(SettingActivity.this);
								
								UserUtils.clearSession(SettingActivity.this);
								
								startActivity(new Intent(SettingActivity.this, VideoGuideActivity.class));
								SettingActivity.this.finish();
							}
						}
					}).setNegativeListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mDialogBuilder != null) {
							    mDialogBuilder.dismiss();
								mDialogBuilder = null;
							}
						}
					}).show();
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();

		// initViews runs on the inflated tree before setContentView, so listeners and the
		// cache-size task are set up before the tree is attached.
		View v = initLayout(R.layout.setting_activity);
		initViews(v);
		
		setContentView(v);
	}

	@Override
	public void init() {
		super.init();

		initTitle(getResources().getDrawable(R.drawable.ic_back_black), this.getString(R.string.settings), "");
	}

	@Override
	public void handleMsg(Message msg) {
		// Messages that arrive after the screen starts finishing are ignored.
		if (msg == null || isFinishing()) {
			return;
		}
		
		// A successful clear sets the label to "0M" directly rather than measuring the folder
		// again; a failure leaves the label as it was.
		if (msg.what == 1001) {
			mTvCacheSize.setText("0M");
			ToastUtils.showToast(SettingActivity.this, R.string.clear_cache_ok);
		} else if (msg.what == 1002) {
			ToastUtils.showToast(SettingActivity.this, R.string.clear_cache_fail);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag is cleared before finishing so it closes the screen only once.
		if (PrefUtil.getBoolean("SPChangePsd", "isSuccess", false)) {
            PrefUtil.putBoolean("SPChangePsd", "isSuccess", false);
            finish();
        }
		// Recorded on every resume, including the resume that then finishes.
		DataCollect.onPvEvent(this, "PG_Set");

	}

	/**
	 * 设置上课方式
	 * 
	 * @param language
	 */
	private void fillTeachType(String language) {
		// Maps known method codes to display labels. The third code is compared ignoring case and
		// the others exactly, and its label depends on AppConfig.teachMethodFlag being "y". Any
		// other value, including null, goes to setText unchanged.
		if ("qq".equals(language)) {
			this.mClassType.setText("QQ");
		} else if ("skype".equals(language)) {
			this.mClassType.setText("Skype");
		} else if ("51TalkAC".equalsIgnoreCase(language)) {
			if ("y".equals(AppConfig.teachMethodFlag)) {
				this.mClassType.setText("手机/51TalkAC");
			} else {
			this.mClassType.setText("51TalkAC");
			}
		} else if ("phone".equals(language)) {
		    this.mClassType.setText("电话包");
		} else {
			this.mClassType.setText(language);
		}
	}
}
