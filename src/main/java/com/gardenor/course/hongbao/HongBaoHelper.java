/*
 * Claims red packets and shows what came of each claim. Callers either claim a packet directly, or
 * share a link to the WEIXIN_CIRCLE target and claim once the share succeeds. Each request runs as
 * a BaseAsyncTask whose string fields the caller fills in before execute(). Every task reports to
 * the single `callback`, which picks a handler from the task's message code: 1001 for the receive
 * and WeChat claims, 1002 for the profile upload, 1003 for the class claim. Claim results become a
 * toast delayed by 1.5 s, an opened web page, or a warning dialog, chosen by the result code. The
 * toast view and the dialog are fields kept between calls.
 */
package com.gardenor.course.hongbao;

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

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.course.bean.HongBaoToastBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.StatUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.PreparePopHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;

import org.json.JSONException;

import app.classroom.AppState;
import result.ApiResult;
import app.res2.R2;
import task.ShareRecordTask;

/**
 * 红包助手类：领取红包、上传微信用户信息、分享到朋友圈及领取红包
 */

public class HongBaoHelper {

	private Activity activity = null;
	private ShareHelper shareHelper = null;

	public HongBaoHelper(Activity activity){
		this.activity = activity;
		if (null == shareHelper){
			shareHelper = new ShareHelper(this.activity);
		}
	}

	/**
	 * Claims a packet for a given user and class; the four public fields must be set before
	 * execute(). A JSONException is logged and yields null, which the callback turns into the
	 * "claim failed" toast.
	 */
	private class ReceiveHongBaoTask extends BaseAsyncTask<Void, Void, HongBaoToastBean>{
		
		public String userId, classId, sign, hongbaoId;

		public ReceiveHongBaoTask(Activity activity, Callback2 cb, int msg) {
			super(activity, cb, msg);
		}

		@Override
		protected HongBaoToastBean doInBackground(Void... params) {
			HongBaoToastBean bean = null;
			try {
				bean = HongBaoDao.openClassPick(userId,classId,sign, mAppContext,hongbaoId);
			} catch (JSONException e) {
				LogUtils.error("xyz", "领取公开课微信奖励红包失败： " + e.toString());
			}
			return bean;
		}

	}

	/**
	 * Claims a packet by openId; it always sends AppState.userId, not a caller-supplied user. sign
	 * must be non-null because it is upper-cased here.
	 */
	private class WechatHongBaoTask extends BaseAsyncTask<Void, Void, HongBaoToastBean>{
		
		public String openId, sign, hongbaoType, hongbaoId;

		public WechatHongBaoTask(Activity activity, Callback2 cb, int msg) {
			super(activity, cb, msg);
		}

		@Override
		protected HongBaoToastBean doInBackground(Void... params) {
			HongBaoToastBean bean = null;
			try {
				bean = HongBaoDao.pickHongbao(mAppContext, AppState.userId,openId, sign.toUpperCase(), hongbaoType,hongbaoId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	/**
	 * Claims a class packet and reports under code 1003; like the other claim tasks, it returns
	 * null when the JSON cannot be parsed.
	 */
	private class ClassHongBaoTask extends BaseAsyncTask<Void, Void, HongBaoToastBean>{

		public String hongbaoId,classId,openId,sign,type;

		public ClassHongBaoTask(Activity activity, Callback2 cb, int msg) {
			super(activity, cb, msg);
		}

		@Override
		protected HongBaoToastBean doInBackground(Void... params) {
			HongBaoToastBean bean = null;
			try {
				bean = HongBaoDao.grabHongbao(mAppContext,AppState.userId,classId,hongbaoId,openId,sign,type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	/**
	 * Sends the WeChat profile fields for AppState.userId; its result only feeds a stat counter,
	 * and nothing is shown to the user.
	 */
	private class UploadWechatInfoTask extends BaseAsyncTask<Void,Void, ApiResult>{

		public String nickname, headimgurl, country, province, city, sex, unionid;

		public UploadWechatInfoTask(Activity activity, Callback2 cb, int msg) {
			super(activity, cb, msg);
		}

		@Override
		protected ApiResult doInBackground(Void... params) {
			ApiResult aResult = null;
			try {
				aResult = HongBaoDao.uploadWxAuthUser(mAppContext, AppState.userId, unionid, nickname, headimgurl, country, province, city, sex);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return aResult;
		}
	}


	/**
	 * @param userId:用户userId
	 * @param classId:课程编号
	 * @param hongbaoId:红包编号
	 */
	public void receiveHongBao(String userId, String classId, String hongbaoId) {
		// The signature depends on AppState.userId and today's date, not on the userId argument.
		String sign = buildSignature();
		// Code 1001 sends the result to handleHongBaoResult, the same path as the WeChat claim.
		ReceiveHongBaoTask task = new ReceiveHongBaoTask(activity, callback, 1001);
		task.classId = classId;
		task.userId = userId;
		task.sign = sign;
		task.hongbaoId = hongbaoId;
		task.execute();
	}

	/**
	 * 上传微信用户信息
	 * @param unionid		用户unionid
	 * @param nickname	用户昵称
	 * @param headimgurl	头像地址
	 * @param country		国家
	 * @param province	省份
	 * @param city			城市
	 * @param sex			性别
	 */
	private void uploadWechatInfo(String unionid,String nickname,String headimgurl,String country,String province,
											String city,String sex){
		UploadWechatInfoTask task = new UploadWechatInfoTask(activity,callback,1002);
		task.unionid=unionid;
		task.nickname=nickname;
		task.headimgurl=headimgurl;
		task.country=country;
		task.province=province;
		task.city=city;
		task.sex=sex;
		task.execute();
	}


	/**
	 * 请求领取微信红包
	 */
	private void requestWechatHongBao(String w, String sign, String isDanTiao, String hongBaoId){
		WechatHongBaoTask task = new WechatHongBaoTask(activity,callback,1001);
		task.openId = w;
		task.hongbaoId = hongBaoId;
		task.sign = sign;
		task.hongbaoType = isDanTiao;
		task.execute();
	}

	/**
	 * @param classId : 课程ID
	 * @param weixin : 微信
	 */
	private void requestClassHongBao(String classId, String weixin, String sign, String from,
									 String hongbaoId){

		// Code 1003 also goes to handleHongBaoResult, but unlike 1001 it is not used by any other
		// task.
		ClassHongBaoTask task = new ClassHongBaoTask(activity,callback,1003);
		task.classId = classId;
		task.hongbaoId = hongbaoId;
		task.openId = weixin;
		task.sign = sign;
		task.type = from;
		task.execute();
	}


	/**
	 * Drops every result once the activity is gone or finishing, so no toast or dialog is tied to
	 * a dead window.
	 */
	private final BaseAsyncTask.Callback2 callback=new BaseAsyncTask.Callback2() {
		@Override
		public void onPostExecute(Object result, int msg) {
			if (activity == null || activity.isFinishing()){
				return;
			}
			if (result == null && msg != 1001 && msg != 1003){
				return;
			}

			if (msg == 1001 || msg == 1003){
				handleHongBaoResult(result);
			}else if (msg == 1002){
				// 微信授权的用户信息上传状态
				ApiResult aResult = (ApiResult) result;
				StatUtils.put("upWechatInfoState",aResult.code);
			}
		}
		
	};

	/**
	 * 处理红包结果
	 * @param result
	 */
	private void handleHongBaoResult(Object result) {
		HongBaoToastBean hongBaoToastBean = (HongBaoToastBean) result;
		if (hongBaoToastBean == null){
			PromptManager.showToast(activity.getApplicationContext(), "红包领取失败，请重试!");
			return;
		}

    	// Code 1 shows the reward toast, 103001 opens the follow page, and any other code shows
    	// toastContent in a warning dialog.
    	if (hongBaoToastBean.code == 1){
    		showToastLater(hongBaoToastBean.toastContent,hongBaoToastBean.type);
    	}else if (hongBaoToastBean.code == 103001){
			//需要关注公众号
			if (!TextUtils.isEmpty(hongBaoToastBean.url)) {
				// This branch runs only when the result carries a URL; a 103001 with an empty url
				// shows nothing at all.
				H5Params h5Params = new H5Params();
				h5Params.url = hongBaoToastBean.url;
				h5Params.title = "获得红包";
				h5Params.addShareParamOnEntry = true;
				PageRouterUtil.openWebPage(activity, h5Params);
				MobclickAgent.onEvent(activity,"Weixindisplay","关注公众号");
			}
		} else {
    		// 显示其他警告信息对话框
			showWarningDialog(activity,hongBaoToastBean.toastContent);
    	}
	}

	/**
	 * 分享到朋友圈，成功后领取红包
	 */
	public void share(String targetUrl, String desc, String imgUrl, String type,
					  String hongbaoId){
		// An empty classId makes dispatchHongBaoRequest take the WeChat-packet path, so
		// classHongbaoId is ignored.
		shareWithCallback(targetUrl,desc,imgUrl,type,hongbaoId,"","");
	}

	public void shareWithCallback(String targetUrl, String desc, String imgUrl, final String type,
					  final String hongbaoId,final String classId,final String classHongbaoId){

		// targetUrl is a format string; a %s in it takes the user id, and a malformed pattern
		// throws IllegalFormatException before anything is shared.
		String url = String.format(targetUrl, AppState.userId);

		// shareHelper is shared, so each call replaces the listener and only the latest call's ids
		// are claimed on success.
		shareHelper.setShareListener(new ShareHelper.ShareListener() {
			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				super.onError(platform, t);
				PromptManager.showToast(activity,"分享失败，请重试");
			}

			@Override
			public void onSuccess(SHARE_MEDIA platform) {
				super.onSuccess(platform);
				PromptManager.showToast(activity,"分享成功");
				onShareSuccess(type,hongbaoId,classId,classHongbaoId);
			}
		});

		ShareContent shareContent = new ShareContent();
		shareContent.description = desc;
		shareContent.type = 0;
		shareContent.title = desc;
		shareContent.thumb = null;
		shareContent.imageUrl = imgUrl;
		shareContent.url = url;
		shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
	}

	private void onShareSuccess(String type,String hongbaoId,String classId,String classHongbaoId){
		// 提交上报分享成功
		new Thread(new ShareRecordTask(AppState.userId,activity)).start();

		// The teacher WeChat id passed on is empty, so the claim task runs with an empty openId.
		dispatchHongBaoRequest("",type,hongbaoId,classId,classHongbaoId);
	}

	/**
	 * @param weixin    教师微信号
	 * @param hongBaoId 微信红包
	 * @param classId   课程ID，为空时领取微信红包
	 * @param classHongbaoId 公开课红包
	 */
	private void dispatchHongBaoRequest(String weixin,String type, String hongBaoId,
										String classId,String classHongbaoId) {
		// One signature serves both paths; which path runs depends only on classId.
		String sign = buildSignature();
		if (TextUtils.isEmpty(classId)){
			requestWechatHongBao(weixin, sign,type,hongBaoId);
		}else {
			// On this path hongBaoId is not used, and the class claim carries classHongbaoId
			// instead.
			requestClassHongBao(classId, weixin,sign,type,classHongbaoId);
		}
	}

	/**
	 * Upper-case MD5 of userId, then the day as yyyy-MM-dd, then a constant suffix. The value
	 * changes at local midnight, so a signature built just before and sent just after midnight is
	 * for the previous day.
	 */
	private String buildSignature() {
		String currentDate = (String) DateFormat.format("yyyy-MM-dd",
				Calendar.getInstance());

		StringBuilder builder = new StringBuilder();
		builder.append(AppState.userId);
		builder.append(currentDate);
		builder.append("SIGN_SALT_PLACEHOLDER");

		return Md5Utils.md5(builder.toString()).toUpperCase();	}

    private void showToastLater(final String toastContent, final int type) {
        // 延迟1.5s提示
        Handler delayHandler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the toast appears 1500 ms later.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showHongBaoToast(toastContent, type);
            }
        }, 1500);
    }

	/**
	 * toastView and its layout params are built once and reused for every later toast.
	 */
	private View toastView = null;
	private LinearLayout.LayoutParams toastLayoutParams;
	private void showHongBaoToast(final String msg, final int type) {

        Context context = activity != null ? activity : AppInfoUtils
                .getAppContext();
        int screenWidth = PreparePopHelper.getScreenWidth(context);
        // The width is read on each call but only used at first inflation, so later toasts keep
        // the first screen width.
        if (toastView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            toastLayoutParams = new LinearLayout.LayoutParams(screenWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            toastLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            toastView = layoutInflater.inflate(R2.layout.my_toast,null);
        }

        // 设置toast的样式
        ImageView imageView = (ImageView) toastView
                .findViewById(R2.id.iv_toast_bg);

        // toast背景图片资源数组
        int[] toastImgResArray = new int[3];
        // 次卡toast图标
        toastImgResArray[0] = R2.drawable.toast_cika;
        // 学豆toast图标
        toastImgResArray[1] = R2.drawable.toast_xuedou;
        // 红包toast图标
        toastImgResArray[2] = R2.drawable.toast_hongbao;

        // 默认使用第一张
        int toastImgResId = toastImgResArray[0];

        // type 1 picks the study-bean icon and 2 the red-packet icon. 0, negatives and 3 or more
        // fall back to index 0, the card icon; for example, type 5 gives toast_cika.
        if (type > 0 && type < 3) {
            toastImgResId = toastImgResArray[type];
        }

        imageView.setImageResource(toastImgResId);

        // 设置toast的文本信息
        TextView textView = (TextView) toastView.findViewById(R2.id.tv_toast);
        textView.setLayoutParams(toastLayoutParams);
        textView.setText(msg);

        // A fresh Toast is made each time but reuses the one cached view.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

	TalkAlertDialog dialog;
	private void showWarningDialog(final Activity activity,String title) {
		// Dismissing the earlier dialog keeps at most one warning on screen.
		if (dialog != null) {
			dialog.dismiss();
		}

		dialog = new TalkAlertDialog(activity, R2.style.dialog_untran);
		dialog.withTitle("温馨提示").withTitleColor("#020202").withMessage(title).withMessageColor("#000000")
				.withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
				.withButton1Text("我知道了").setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					// Clearing the field after dismissing means the next showWarningDialog will
					// not dismiss a closed dialog.
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
				}
		});
		dialog.show();

	}

}
