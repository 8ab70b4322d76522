/*
 * Drives the red-packet reward flow for an activity. A share to WeChat Moments, or a direct call
 * to getOpenClassRedPacket, starts a signed background request, and its HongBaoToastBean comes
 * back through mCallback. From there, handleHongBaoSuccess either shows a delayed custom toast,
 * opens a guide page or shows an error dialog. Every reward request carries the day-based MD5 sign
 * from md5Sign. All tasks share mActivity, which the callback checks before touching the UI, and
 * the dialog and toast view are kept in fields so later calls replace or reuse them.
 */
package com.gardenor.kid.core.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.Md5Utils;
import com.gardenor.common.utils.SharedBoolUtils;
import com.gardenor.share.ShareBean;
import com.gardenor.share.ShareManager;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.HongBaoToastBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.task.ShareStatRunnable;
import com.gardenor.kid.util.AnimationUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;

import org.json.JSONException;

/**
 * 处理微信红包的操作的公用类
 */
public class WxHongBaoManager {
	CommonDialogBuilder mDialogBuilder;
	private LinearLayout.LayoutParams params;
	private Activity mActivity = null;
	private ShareManager mShareManager = null;
	
	/**
	 * Request codes pick the handler: 1001 and 1003 are reward requests whose bean goes to
	 * handleHongBaoSuccess, and 1002 is the WeChat info upload whose response code is stored under
	 * upWechatInfoState. Results that arrive after the activity is gone or finishing are dropped.
	 */
	private final TaskCallback mCallback = new TaskCallback() {
		@Override
		public void onPostExecute(Object result, int requestCode) {
			// 保护代码
			if (mActivity == null || mActivity.isFinishing()) {
				return;
			}
			// A null 1002 result is dropped here because reading rb.code would throw, while null
			// 1001 or 1003 results still pass on so the failure toast appears.
			if (result == null && requestCode == 1002) {
				return;
			}
			if (requestCode == 1001) {
				handleHongBaoSuccess(result);
			} else if (requestCode == 1002) {
				// 更新wechat info 完成
				ResBean rb = (ResBean) result;
				SharedBoolUtils.put("upWechatInfoState", rb.code);
			} else if (requestCode == 1003) {
				handleHongBaoSuccess(result);
			}
		}
	};
	
	/**
	 * mActivity must be a live activity, because every task, toast, dialog and share started by
	 * this manager uses it.
	 */
	public WxHongBaoManager(Activity activity) {
		mActivity = activity;
		if (mShareManager == null) {
			mShareManager = new ShareManager(mActivity);
		}
	}
	
	/**
	 * A null bean means the request failed or its JSON could not be parsed. Code 1 shows the
	 * reward toast, and 103001 opens the guide page at the returned url, doing nothing when url is
	 * empty. Any other code shows toastContent in a dialog.
	 */
	private void handleHongBaoSuccess(Object hongBaoBean) {
		final HongBaoToastBean mToastBean = (HongBaoToastBean) hongBaoBean;
		if (mToastBean == null) {
			// 领取红包失败
			ToastUtils.showToast(mActivity.getApplicationContext(), "红包领取失败，请重试!");
		} else if (mToastBean.code == 1) {
			// 领取成功
			sendMoney(mToastBean.toastContent, 

					mToastBean.type);
		} else if (mToastBean.code == 103001) {	// 未关注
			if (!TextUtils.isEmpty(mToastBean.url)) {
				GuideACACtivity.Params params = new GuideACACtivity.Params();
				params.url = mToastBean.url;
				params.title = "获得红包";
				params.addShareParamOnEntry = true;
				UserUtils.startGuide(mActivity, params);
				MobclickAgent.onEvent(mActivity, "Weixindisplay", "关注公众号");
			}
		} else {
			// 不能领取
			showHongbaoError(mActivity, mToastBean.toastContent);
		}
	}
	
	/**
	 * 分享红包
	 * @param shareText 分享文本格式
	 * @param shareUrl 分享url
	 * @param shareImgUrl 分享标题
	 * @param simpleType 简短分享类型标识
	 * @param hongbaoId 活动类型id
	 */
	public void shareHongbao(String shareText, String shareUrl, String shareImgUrl, String simpleType, String hongbaoId) {
		// Empty classId and classHongbaoId send a successful share down the public-class branch of
		// handleHongbaoResult.
		shareHongbao(shareText, shareUrl, shareImgUrl, simpleType, hongbaoId, "", "");
	}
	
	/**
	 * 线下课分享红包
	 * @param shareText 分享文本格式
	 * @param shareUrl 分享url
	 * @param shareImgUrl 分享标题
	 * @param classId 课程id
	 */
	public void shareHongbao(String shareText, String shareUrl, String shareImgUrl, String simpleType, String hongbaoId, String classId, String classHongbaoId) {
		// shareText is a format pattern filled with the app id, so a pattern with more than one
		// argument specifier makes String.format throw.
		final String finalShareTxt = String.format(shareText, AppConfig.appId);
		// The reward request starts only from onResult, so a failed share never claims a packet.
		mShareManager.setCallback(new ShareManager.ShareCallback() {
			@Override
			public void onResult(SHARE_MEDIA platform) {
				super.onResult(platform);
				ToastUtils.showToast(mActivity, "分享成功");
				shareSuccess(simpleType, hongbaoId, classId, classHongbaoId);
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				super.onError(platform, t);
				ToastUtils.showToast(mActivity, "分享失败，请重试");
			}
		});
		ShareBean shareBean = new ShareBean();
		shareBean.url = shareUrl;
		shareBean.shareType = 0;
		shareBean.imageUrl = shareUrl;		// 分享imgUrl 即分享链接
		shareBean.imagePath = null;
		shareBean.title = shareImgUrl;
		shareBean.text = finalShareTxt;
		mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
	}
	
	/**
	 * 分享成功获得红包
	 * @param simpleType 简短分享类型标识
	 * @param hongbaoId 活动类型id
	 * @param classId 课程id
	 */
	private void shareSuccess(String simpleType, String hongbaoId, String classId, String classHongbaoId) {
		// The share statistic runs on its own thread and is not waited for; the reward request
		// follows at once with an empty openId.
		new Thread(new ShareStatRunnable(AppConfig.appId, mActivity)).start();
		handleHongbaoResult(classId, "", simpleType, classHongbaoId, hongbaoId);
	}
	
	/**
	 * 领取红包失败时弹出提示对话框
	 */
	private void showHongbaoError(final Activity context, String mContent) {
		// Dismissing any earlier dialog keeps at most one error dialog on screen.
		if (mDialogBuilder != null) {
			mDialogBuilder.dismiss();
		}
		// The dialog is not cancelable, so only the positive button closes it, and that button
		// also clears the field.
		mDialogBuilder = new CommonDialogBuilder(context, R.style.dialog_untran);
		mDialogBuilder.setTitle("温馨提示")
		.setTitleColor("#020202")
		.setMessage(mContent)
		.setMessageColor("#000000")
		.setEffect(Effectstype.FadeIn)
		.setCancelable(false)
		.setPositiveButton("我知道了")
		.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDialogBuilder != null) {
					mDialogBuilder.dismiss();
					mDialogBuilder = null;
				}
			}
		});
		mDialogBuilder.show();
	}
	
	/**
	 * 处理领取红包的过程
	 * @param classId 课程id
	 * @param openId 微信openID
	 * @param simpleType 红包活动类型标识
	 * @param classHongbaoId 课程领取红包类型
	 * @param hongbaoId 红包类型
	 */
	private void handleHongbaoResult(String classId, String openId, String simpleType, String classHongbaoId, String hongbaoId) {
		// Example: a share from the five-argument overload arrives with an empty classId and goes
		// to upSignInfo with hongbaoId. A non-empty classId goes to getClassHongBao, which
		// receives classHongbaoId as its hongbaoId.
		String mSign = md5Sign();
		// 根据classId来请求界面
		if (TextUtils.isEmpty(classId)) {
			// 公开课领取红包
			upSignInfo(openId, mSign, simpleType, hongbaoId);
		} else {
			// 线下课领取红包 classId不为空
			getClassHongBao(classId, openId, mSign,

					simpleType, classHongbaoId);
		}
	}
	
	/**
	 * The sign is the uppercase MD5 of appId, the current date as yyyy-MM-dd and a constant
	 * suffix. It is therefore identical for every request on one calendar day and changes when the
	 * date changes.
	 */
	private String md5Sign() {
		String strDate = (String) DateFormat.format("yyyy-MM-dd", 
															   Calendar.getInstance());
		String str = AppConfig.appId + strDate + "SIGN_SALT_PLACEHOLDER";
		String sign = Md5Utils.encrypt(str).toUpperCase();
		return sign;
	}
	
	/**
	 * 上传微信用户信息
	 */
	private void upWechatInfo (String wUnionid, String wNickname, String wHeadimgurl,
			String wCountry, String wProvince, String wCity, String wSex) {
		// Code 1002 makes mCallback store the server's response code instead of showing anything.
		UpWechatInfoTask wechatInfotask = new UpWechatInfoTask(mActivity, mCallback, 1002);
		wechatInfotask.wUnionid = wUnionid;
		wechatInfotask.wNickname = wNickname;
		wechatInfotask.wHeadimgurl = wHeadimgurl;
		wechatInfotask.wCountry = wCountry;
		wechatInfotask.wProvince = wProvince;
		wechatInfotask.wCity = wCity;
		wechatInfotask.wSex = wSex;
		wechatInfotask.execute();
	}
	
	private void upSignInfo(String mWechatOpenId, String mSign, String simpleType, String hongbaoId) {
		// 分享成功领取红包
		UpSignTask upSigntask = new UpSignTask(mActivity, mCallback, 1001);
		upSigntask.mOpenId = mWechatOpenId;
		upSigntask.hongbaoId = hongbaoId;
		upSigntask.mSign = mSign;
		upSigntask.simpleType = simpleType;
		upSigntask.execute();
	}
	
	private void getClassHongBao(String classId, String openId, String sign, String simpleType, String hongbaoId) {
		// 获取线下课微信奖励
		ClassHongBaoTask classHongbaoTask = new ClassHongBaoTask(mActivity, mCallback, 1003);
		classHongbaoTask.classId = classId;
		classHongbaoTask.hongbaoId = hongbaoId;
		classHongbaoTask.openid = openId;
		classHongbaoTask.sign = sign;
		classHongbaoTask.simpleType = simpleType;
		classHongbaoTask.execute();
	}
	
	/**
	 * Inflated on the first makeToast call and reused by every later toast.
	 */
	private View toastView = null;
	/**
	 * 发放微信奖励
	 * @param content
	 * @param type
	 */
	private void sendMoney(final String content, final int type) {
		// delay 1.5s
		Handler handler = new Handler();
		// new Handler() binds to the looper of the thread calling sendMoney, so this must run on a
		// looper thread, and the toast shows 1500 ms later on that thread.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				makeToast(content, type);
			}
		}, 1500);
	}
	
	/**
	 * 制作toast提示
	 * @param toastMsg
	 * @param type
	 */
	private void makeToast(String toastMsg, int type) {
		int screenWidth = AnimationUtil.getScreenWidth(mActivity == null ? MainApplication.inst() : mActivity);
		// The view and its layout params are built once, so the text width stays at the screen
		// width measured at first use.
		if (toastView == null) {
			LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			params = new LinearLayout.LayoutParams(screenWidth, -1);
			params.gravity = Gravity.CENTER_VERTICAL;
			toastView = inflater .inflate(R.layout.my_toast, null);
		}
		ImageView iv_toast_bg = (ImageView) toastView.findViewById(R.id.iv_toast_bg);
		int[] resId = new int[] { R.drawable.toast_cika, R.drawable.toast_xuedou, R.drawable.toast_hongbao };
		// type picks the background: 1 gives toast_xuedou and 2 gives toast_hongbao, while 0,
		// negatives and anything above 2 fall back to toast_cika.
		if (type > 0 && type < 3) {
			iv_toast_bg.setImageResource(resId[type]);
		} else {
			iv_toast_bg.setImageResource(resId[0]);
		}
		TextView tvToast = (TextView) toastView.findViewById(R.id.tv_toast);
		tvToast.setLayoutParams(params);
		tvToast.setText(toastMsg);
		
		// A new Toast is made each time, but it shares the one cached view.
		Toast toast = new Toast(mActivity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastView);
		toast.show();
	}
	
	/**
	 * 领取分享红包
	 * @param userId	用户id
	 * @param classId	课程id
	 * @param hongbaoId	活动id
	 */
	public void getOpenClassRedPacket(String userId, String classId, String hongbaoId) {
		String mSign = md5Sign();
		// Code 1001 sends the result through the share-reward handling, but this request carries
		// userId and no openId.
		OpenClassRedPacketInfoTask task = new OpenClassRedPacketInfoTask(mActivity, mCallback, 1001);
		task.classId = classId;
		task.userId = userId;
		task.sign = mSign;
		task.hongbaoId = hongbaoId;
		task.execute();
	}
	
	private class OpenClassRedPacketInfoTask extends BaseAsyncTask<Void, Void, HongBaoToastBean> {
		public String userId;
		public String classId;
		public String sign;
		public String hongbaoId;
 		public OpenClassRedPacketInfoTask(Activity activity,
				TaskCallback callback, int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected HongBaoToastBean doInBackground(Void... params) {
			// A JSONException is logged and leaves null, which the callback reports as a failed
			// claim.
			HongBaoToastBean hongbaobean = null;
			try {
				hongbaobean = UserApi.getOpenClassRedPacket(userId, classId, sign, mAppContext, hongbaoId);
			} catch (JSONException e) {
				LogUtils2.e("RedPacket", "领取公开课微信奖励红包失败： " + e.toString());
			}
			return hongbaobean;
		}
	}
	
	/**
	 * 上传微信用户信息
	 *
	 */
	private class UpWechatInfoTask extends BaseAsyncTask<Void, Void, ResBean> {
		public String wUnionid;	// 微信Unionid
		public String wNickname;	// 微信昵称
		public String wHeadimgurl;	// 微信头像
		public String wCountry;	// 国家
		public String wProvince;	// 省份
		public String wCity;	// 城市
		public String wSex;	// 微信性别

		public UpWechatInfoTask(Activity activity, TaskCallback callback,
				int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected ResBean doInBackground(Void... params) {
			// A null result from a parse failure is dropped by mCallback without any message.
			ResBean rb = null;
			try {
				rb = UserApi.upWechatInfo(mAppContext, AppConfig.appId, 
										  wUnionid, wNickname, wHeadimgurl, wCountry, 
										  wProvince, wCity, wSex);
			} catch (JSONException e) {
				LogUtils2.e("WechatInfo", "上传wechat info 接口返回数据 失败的原因为 >>>>>> " + e.toString());
				rb = null;
			}
			return rb;
		}	
	}
	
	/**
	 * 课程分享领取红包
	 *
	 */
	private class UpSignTask extends BaseAsyncTask<Void, Void, HongBaoToastBean> {
		public String mOpenId;
		public String mSign;
		public String simpleType;
		public String hongbaoId;	// 活动类型

		public UpSignTask(Activity activity, TaskCallback callback,
				int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected HongBaoToastBean doInBackground(Void... params) {
			HongBaoToastBean bean = null;
			try {
				// Uppercasing again leaves a sign from md5Sign unchanged.
				bean = UserApi.upSignInfo(mAppContext, AppConfig.appId, mOpenId, mSign.toUpperCase(), simpleType, hongbaoId);
			} catch (JSONException e) {
				e.printStackTrace();
				bean = null;
			}
			return bean;
		}
	}
	
	/**
	 * 请求线下课红包奖励
	 *
	 */
	private class ClassHongBaoTask extends BaseAsyncTask<Void, Void, HongBaoToastBean> {
		public String sign;
		public String openid;
		public String simpleType;
		public String classId;	// 课程id
		public String hongbaoId;	// 活动类型

		public ClassHongBaoTask(Activity activity, TaskCallback callback,
				int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected HongBaoToastBean doInBackground(Void... params) {
			HongBaoToastBean bean = null;
			try {
				// As in the other reward tasks, a parse failure returns null and surfaces as the
				// failure toast.
				bean = UserApi.getClassHongBao(mAppContext, AppConfig.appId, classId, hongbaoId, openid, sign, simpleType);
			} catch (JSONException e) {
				e.printStackTrace();
				bean = null;
			}
			return bean;
		}
	}
}
