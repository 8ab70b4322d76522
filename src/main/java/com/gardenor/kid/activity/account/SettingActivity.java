/*
 * Settings screen that loads the user's lesson type and the cache folder size on background tasks,
 * then routes taps on its rows to other screens, the app market, a cache-clearing popup or a
 * logout dialog. Both background tasks report to onPostExecute, told apart by tag 1001 for the
 * lesson type and 1002 for the cache size. The cache cleaner instead posts to a SafeHandler that
 * calls handleMsg, with what 1001 for success and 1002 for failure. A result from the lesson-type
 * picker updates the label through fillTeachType. The screen closes after a password change, seen
 * either as RESULT_OK or as a stored flag read on resume.
 */
package com.gardenor.kid.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.config.PathConfig;
import com.gardenor.kid.activity.AboutActivity;
import com.gardenor.kid.activity.NotificationSettingActivity;
import com.gardenor.kid.activity.dailyTask.user_guide.VideoGuideActivity;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.task.CacheCleaner;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.kid.util.AppUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.SafeHandler.MessageListener;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;

/**
 * Acts as its own click listener, task callback and handler listener, so every click, task result
 * and cleaner message arrives in a method of this class.
 */
public class SettingActivity extends AbsBaseActivity implements OnClickListener, TaskCallback, MessageListener {

	private static final String TAG = SettingActivity.class.getSimpleName();

	private TextView mClassType, mTvCacheSize;

	private static final int REQ_CODE_CHANGE_PASSWORD = 10001;

	/**
	 * Being static, it holds no implicit reference to the outer activity; the activity reaches
	 * BaseAsyncTask only through the constructor argument.
	 */
	private static class LessonTypeTask extends BaseAsyncTask<Void, Void, Object> {

		LessonTypeTask(Activity act, TaskCallback callback, int tag) {
			super(act, callback, tag);
		}

		@Override
		protected Object doInBackground(Void... params) {
			// Starts as the empty string, so a JSONException yields "" rather than null, and
			// onPostExecute then shows an empty label instead of the error hint.
			String mObj = "";
			try {
				mObj = CourseApi2.getLessonType(AppConfig.userId, mAppContext);
			} catch (JSONException e) {
			}
			return mObj;
		}

	}

	@Override
	protected void refresh() {
		loadData();
	}

	@Override
	public void loadData() {
		startLoadingAnim();
		// Tag 1001 must match the first case in onPostExecute.
		LessonTypeTask task = new LessonTypeTask(this, this, 1001);
		task.execute();
	}

	@Override
	public void onPostExecute(Object result, int tag) {
		switch (tag) {
		case 1001:
			stopLoadingAnim();
			// A JSONException in the task produces "", so this branch is not reached for that
			// failure.
			if (result == null) {
				showDefaultErrorHint();
			} else {
				String mObj = (String) result;
				mClassType.setText(mObj);
			}
			break;
		// Only the lesson-type result stops the loading animation; the cache-size result just
		// fills its label.
		case 1002:
			String cacheSize = (String) result;
			mTvCacheSize.setText(cacheSize);
			break;
		}
	}

	private void initViews(View view) {
		view.findViewById(R.id.setting_notification).setOnClickListener(this);
		view.findViewById(R.id.setting_lesson_type).setOnClickListener(this);
		mClassType = (TextView) view.findViewById(R.id.setting_choose_type);
		view.findViewById(R.id.setting_change_password).setOnClickListener(this);
		view.findViewById(R.id.setting_about).setOnClickListener(this);
		view.findViewById(R.id.setting_clear_cache).setOnClickListener(this);
		view.findViewById(R.id.setting_add_score).setOnClickListener(this);
		view.findViewById(R.id.setting_logout).setOnClickListener(this);
		view.findViewById(R.id.rl_hongbao).setOnClickListener(this);
		TextView tvVersion = (TextView) view.findViewById(R.id.setting_version);
		tvVersion.setText("v " + AppUtil.getVersionName(this));

		mTvCacheSize = (TextView) view.findViewById(R.id.setting_cache_size);
		// Started from initViews, so the cache size is computed while the layout is being set up,
		// and its result arrives under tag 1002.
		BaseAsyncTask mTask = new BaseAsyncTask<Void, Void, Object>(this, this, 1002) {

			@Override
			protected Object doInBackground(Void... params) {
				return loadCacheSize(params);
			}

			protected String loadCacheSize(Void... params) {
				long length = CommonUtil.getFolderSize(new File(PathConfig.cacheDir));
				// Casting to int keeps only the low 32 bits, so a length above Integer.MAX_VALUE
				// would wrap. The number is then suffixed with "M" unchanged, so 12 becomes "12M".
				int size = (int) length;
				return size + "M";
			}
		};
		mTask.execute();
	}

	private void showClearCachePop() {
		final PopupWindow popupWindow = new PopupWindow(this);
		View contentView = View.inflate(this, R.layout.clearcache_popup_menu, null);
		contentView.findViewById(R.id.tv_yiyue_cancelCourse).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The handler is created on the first clear and reused after that; CacheCleaner
				// posts its outcome to it, which lands in handleMsg.
				if (mHandler == null) {
					mHandler = new SafeHandler(SettingActivity.this);
				}
				// Cleaning runs on a plain thread rather than a BaseAsyncTask, so its result comes
				// back through the handler and not through onPostExecute.
				new Thread(new CacheCleaner(mHandler)).start();
				popupWindow.dismiss();
			}
		});
		View dimView = contentView.findViewById(R.id.dim_view);
		dimView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// Full width, AppConfig.screenHeight tall and unclipped, so the dim view spans the screen
		// behind the buttons.
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight((int) AppConfig.screenHeight);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setClippingEnabled(false);

		popupWindow.setContentView(contentView);
		// The window is shown first, and only then are the fade and slide animations started on
		// its views.
		popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.TOP, 0, 0);

		View layoutBtns = contentView.findViewById(R.id.layout_btns);

		dimView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue));
		layoutBtns.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_logout:// 退出
			showLoginOutDialog();
			break;
		case R.id.setting_lesson_type:
			MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "上课方式");
			Intent intent = new Intent(this, MyLessionStypeActivity.class);
			// Request code 1001 is matched in onActivityResult; it shares its number with the task
			// tag but travels through a separate callback.
			startActivityForResult(intent, 1001);
			break;
		case R.id.setting_notification:// 通知
			startActivity(new Intent(this, NotificationSettingActivity.class));
			break;
		case R.id.setting_change_password:// 修改密码
			startActivityForResult(new Intent(this, ChangePsdActivity.class), REQ_CODE_CHANGE_PASSWORD);
			break;

		case R.id.setting_clear_cache:// 清理缓存
			showClearCachePop();
			break;
		case R.id.rl_hongbao:
			MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "红包记录");
			Intent intnet = new Intent(this, HongBaoActivity.class);
			startActivity(intnet);
			break;
		case R.id.setting_add_score:// 给个好评
			toAndroidMarket();
			break;
		case R.id.setting_recommend:// 意见反馈
			MobclickAgent.onEvent(MainApplication.getInstance(), "Accountpage", "给我们提建议");
			MobclickAgent.onEvent(MainApplication.getInstance(), "Feedback", "意见反馈");
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.setting_about:// 关于我们
			startActivity(new Intent(this, AboutActivity.class));
			break;
		default:
			// Ids not handled here are passed to the base class handler.
			super.onClick(v);
			break;
		}
	}

	/**
	 * 应用之家：market
	 * ://details?id=(应用程序包名)
	 */
	private void toAndroidMarket() {
		// The market URI names this app's own package.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 为Intent设置Flag
		// 如果没有在"In new task"标识的环境下使用startActivity来开启新的Activity,那么开启的Activity会运行在调用者Activity的Task中
		// 如果被开启的Avtivity与调用者的Activity不在同一个包内，比如调用系统打电话功能就会出现这种状态.
		// 而如果被开启的Activity与调用者Activity在同一个包内,那么被调用的Activity和调用者Activity运行在同一个Task中

		// 判断手机是否已安装应用市场
		if (!AppUtil.isIntentAvailable(intent, this)) {
			ToastUtil.showToast(this, R.string.settings_install_appstore);
		} else {
			try {
				startActivity(intent);
			} catch (Exception e) {
				ToastUtil.showToast(this, R.string.to_market_not_support);
				e.printStackTrace();
			}
			// The page event is recorded whenever some app can handle the intent, even if
			// startActivity then throws.
			DataCollect.onPvEvent(this, "PG_score_me_on_appstore");// PG_为页面级事件
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1001:
			// A cancelled picker or a missing result intent leaves the current label unchanged.
			if (resultCode == RESULT_OK && data != null) {
				String type = data.getStringExtra("method_type");
				fillTeachType(type);
			}
			break;
		case REQ_CODE_CHANGE_PASSWORD:
			if (resultCode == RESULT_OK) {// 如果修改密码成功，则需要重新登录
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 退出登录
	 */
	private AlertDialogBuilder mDialogBuilder;

	private void showLoginOutDialog() {
		// Builds a new dialog only when none is showing, so repeated taps do not stack dialogs.
		if (mDialogBuilder == null || !mDialogBuilder.isShowing()) {
			mDialogBuilder = new AlertDialogBuilder(this, R.style.dialog_untran);
			mDialogBuilder.withTitle((CharSequence) "温馨提示").withTitleColor("#020202").withMessage((CharSequence) "您确定退出该账号吗？").withMessageColor("#000000").withEffect(Effectstype.FadeIn).withCancelable(false)
					.withButton1Text((CharSequence) "确定").withButton2Text((CharSequence) "取消")
					.setButton1Click(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// After dismissal the field is nulled, so a second tap on the same
							// button does nothing.
							if (mDialogBuilder != null) {
								mDialogBuilder.dismiss();
								mDialogBuilder = null;
								// The social logout runs before local user and login info are
								// cleared; then the guide screen opens and this one finishes.
								SocialManager2.getInstance().logout(4097);
					    		CommonUtil.clearUserInfo(SettingActivity.this);
					    		CommonUtil.clearLoginInfo(SettingActivity.this);
					    		Activity mAct = SettingActivity.this;
					    		Intent intent = new Intent(mAct, VideoGuideActivity.class);
					    		mAct.startActivity(intent);
					    		mAct.finish();
							}
						}
					}).setButton2Click(new OnClickListener() {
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
		// initViews runs on the inflated parent before setContentView, which also starts the
		// cache-size task.
		View parentView = initLayout(R.layout.setting_activity);
		initViews(parentView);
		setContentView(parentView);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.settings), "");
	}

	private SafeHandler mHandler;

	@Override
	public void handleMsg(Message msg) {
		// The isFinishing check keeps a late message from the cleaner thread away from a closing
		// screen.
		if (msg != null && !isFinishing()) {
			if (msg.what == 1001) {
				// Success shows a size of zero directly rather than measuring the folder again.
				mTvCacheSize.setText("0M");
				ToastUtil.showToast(this, R.string.clear_cache_ok);
			} else if (msg.what == 1002) {
				ToastUtil.showToast(this, R.string.clear_cache_fail);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 如果修改成功，则关闭改了密码关闭当前页面
		boolean changeSuc = SharedPreferenceUtil.getBooleanValueFromSP("SPChangePsd", "isSuccess", false);
		if (changeSuc) {
			// The flag is reset before finishing; otherwise every later resume of this screen
			// would close it at once.
			SharedPreferenceUtil.setBooleanDataIntoSP("SPChangePsd", "isSuccess", false);
			finish();
		}
		DataCollect.onPvEvent(this, "PG_Set");
	}

	/**
	 * Maps the picker's value to a label: "skype" becomes "Skype", and "51TalkAC" in any case
	 * becomes "手机/51TalkAC" when AppConfig.supportPhone is "y". Any other value, including null,
	 * is passed to setText unchanged.
	 */
	private void fillTeachType(String type) {
		if ("qq".equals(type)) {
			mClassType.setText("QQ");
		} else if ("skype".equals(type)) {
			mClassType.setText("Skype");
		} else if ("51TalkAC".equalsIgnoreCase(type)) {
			if ("y".equals(AppConfig.supportPhone)) {
				mClassType.setText("手机/51TalkAC");
			} else {
				mClassType.setText("51TalkAC");
			}
		} else if ("phone".equals(type)) {
			mClassType.setText("电话包");
		} else {
			mClassType.setText(type);
		}
	}
}
