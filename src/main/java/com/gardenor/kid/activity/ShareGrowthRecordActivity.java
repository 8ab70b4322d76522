/*
 * Shows a child's growth-record card loaded from the server and lets the user share it to WeChat
 * Moments, WeChat friends or QQ Zone. init hides the buttons for apps that are not installed and
 * builds the ShareManager. initData, or refresh, posts the appointment id, and the reply fills the
 * on-screen card, starts an avatar download and keeps the record in mGrowthBean for the share
 * handlers. On the two WeChat paths, a record with isShareAvatar 0 first fetches the user's
 * platform info and uploads it before sharing. The other paths share at once, and a finished or
 * cancelled share closes the activity.
 */
package com.gardenor.kid.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.imageloader.core.assist.FailReason;
import com.gardenor.afast.imageloader.core.listener.SimpleImageLoadingListener;
import com.gardenor.afast.zxing.ZXingUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.account.AccountImageCache;
import com.gardenor.coursedetail.bean.ShareGrowthRecordBean;
import com.gardenor.kid.bean.ToastBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.share.QqInstallChecker;
import com.gardenor.kid.share.ShareManager;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.kid.purchase.pay.PayManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewCapture;
import com.gardenor.coursedetail.view.ShareGrowthView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShareGrowthRecordActivity extends AbsBaseActivity {

	/**
	 * Intent extra key whose value is sent to the server as the appointment id.
	 */
	public static final String BABY_SHAR_EXTRA = "baby_share_extra";
	private Bitmap mSourceBitmap;
	private Bitmap mShareBitmap;
	/**
	 * Read from the intent in initData and reused by refresh; getStringExtra gives null when the
	 * extra is absent, and that null goes into the request map unchanged.
	 */
	private String mAppointId;
	/**
	 * Null until a query succeeds; every share path checks it, and its shareBean.title is
	 * overwritten per platform before each share.
	 */
	private ShareGrowthRecordBean mGrowthBean;
	/**
	 * Friend and QQ Zone title saved at load time, because the Moments click overwrites
	 * shareBean.title with circleTitle and the other buttons must restore it.
	 */
	private String mShareTitle = "";

	@BindView(R.id.rl_share_content)
	ShareGrowthView mLayoutShareContent;
	@BindView(R.id.iv_close)
	ImageView mIvClose;
	@BindView(R.id.tv_moments)
	TextView mTvMoments;
	@BindView(R.id.tv_wechat)
	TextView mTvWechat;
	@BindView(R.id.tv_qzone)
	TextView mTvQzone;
	ShareManager mShareManage;
	/**
	 * Off-screen copy of the card, separate from the laid-out mLayoutShareContent; created anew on
	 * each successful query.
	 */
	private ShareGrowthView mShareView;

	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);
		setContentView(initLayout(R.layout.activity_record_growth_share));
	}

	@Override
	public void init() {
		super.init();
		ButterKnife.bind(this);

		PayManager.init(this);
		// Both WeChat entries depend on the same app, so one check hides Moments and friends
		// together.
		if (!PayManager.isWechatInstalled()) {
			mTvMoments.setVisibility(View.GONE);
			mTvWechat.setVisibility(View.GONE);
		}

		if (!QqInstallChecker.isQqInstalled(this)) {
			mTvQzone.setVisibility(View.GONE);
		}

		// Must run in init, before any click, because every share and platform-info call uses
		// mShareManage.
		initShareManager();

	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		// Without an intent there is no appointment id to query, so only the error hint is shown.
		if (intent == null) {
			showDefaultErrorHint();
		} else {

			mAppointId = intent.getStringExtra(BABY_SHAR_EXTRA);
			startLoadingAnim();
			queryData(mAppointId);
		}
	}

	@Override
	protected void refresh() {
		super.refresh();
		startLoadingAnim();
		queryData(mAppointId);
	}

	/**
	 * Posts the current user id and the appointment id; success fills the card, and any business
	 * error only stops the loading animation and shows the error hint.
	 */
	private void queryData(String appointId) {
		final Map<String, String> params = new HashMap<>();
		params.put("userId", AppConfig.userId);
		params.put("appointId", appointId);

		postRequest(ApiConfig.baseUrl + "/Experience/getShareCourseInfo", params,
				new JsonBizCallback() {

					@Override
					public void onSuccessBiz(Object obj) {
						// Unchecked cast: the callback hands back a plain Object that is assumed
						// to wrap a ShareGrowthRecordBean.
						handleQueryResponse((BaseResp<ShareGrowthRecordBean>) obj);
					}

					@Override
					public void onErrorBiz(int code, String msg) {
						stopLoadingAnim();
						showDefaultErrorHint();
					}

					public void handleQueryResponse(
							BaseResp<ShareGrowthRecordBean> response) {
						// The reply can arrive after the user has left, so nothing is touched once
						// the activity is finishing; the loading animation is left as is in that
						// case.
						if (isFinishing()) {
							return;
						}
						stopLoadingAnim();

						if (response == null) {
							showDefaultErrorHint();
							return;
						}

						final ShareGrowthRecordBean shareBean = response.res;
						if (shareBean == null) {
							showDefaultErrorHint();
							return;
						}

						// With no nested shareBean a fixed default title is kept, though
						// handleShare will still refuse to share without a shareBean.
						mShareTitle = shareBean.shareBean == null ? "我的宝贝在Lingokid学习很开心，推荐你也带宝贝来体验。"
								: shareBean.shareBean.title;

						mGrowthBean = shareBean;
						// Starts the asynchronous avatar load before the visible card gets its
						// data; the avatar is set on both views later, when the image arrives.
						handleFillData(shareBean);
						mLayoutShareContent.setData(shareBean);

					}
				});
	}

	/**
	 * Creates a fresh off-screen card and loads the avatar URL; on success the image goes to both
	 * cards and is cached under the key "avatar", while failure and cancel leave the views without
	 * an avatar.
	 */
	private void handleFillData(final ShareGrowthRecordBean bean) {
		if (bean != null) {
			mShareView = new ShareGrowthView(this);
			ImageLoader.getInstance().loadImage(bean.avatar,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
							super.onLoadingCancelled(imageUri, view);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								mShareView.setImageAvatar(loadedImage);
								mLayoutShareContent.setImageAvatar(loadedImage);
								AccountImageCache.save(loadedImage, "avatar");
							}

						}
					});
		}
	}

	// 不用
	@SuppressWarnings("unused")
	private void handleCreate720Bitmap(Bitmap loadedImage) {
		if (mSourceBitmap == null) {
			if (loadedImage != null) {
				AccountImageCache.save(loadedImage, "avatar");
				mShareView.setImageAvatar(loadedImage);
				mLayoutShareContent.setImageAvatar(loadedImage);
			}

			int targetSize = 720;
			mShareView.setTextSize(targetSize);
			mShareView.setViewScale(targetSize);
			mShareView.setData(mGrowthBean);
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetSize,
					View.MeasureSpec.EXACTLY);
			int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			mShareView.measure(widthMeasureSpec, heightMeasureSpec);
			int w = mShareView.getMeasuredWidth();
			int h = mShareView.getMeasuredHeight();
			mShareView.layout(0, 0, w, h);

			Bitmap destBitmap = Bitmap.createBitmap(w, h,
					Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(destBitmap);

			mShareView.draw(canvas);

			AccountImageCache.save(destBitmap, "custom");

			mSourceBitmap = destBitmap;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			onBackPressed();
			break;

		// 微信朋友圈
		case R.id.tv_moments:
			// The Moments analytics event is logged on both branches, before the avatar check.
			MobclickAgent.onEvent(getApplicationContext(), "GrowCardSharePYQ");
			if (mGrowthBean != null && mGrowthBean.shareBean != null) {
				// Moments uses its own circleTitle; the friend and QQ Zone cases put mShareTitle
				// back, so switching buttons never leaks this title.
				mGrowthBean.shareBean.title = mGrowthBean.shareBean.circleTitle;
			}

			// isShareAvatar 0 takes the info-and-upload route first; once an upload succeeds it
			// becomes 1, and later clicks share directly.
			if (mGrowthBean != null && mGrowthBean.isShareAvatar == 0) { // 分享头像到服务器
				getPlatformInfo(SHARE_MEDIA.WEIXIN_CIRCLE);
			} else {
				handleShare(SHARE_MEDIA.WEIXIN_CIRCLE);
			}

			break;

		// 微信好友
		case R.id.tv_wechat:
			if (mGrowthBean != null && mGrowthBean.shareBean != null) {
				mGrowthBean.shareBean.title = mShareTitle;
			}

			if (mGrowthBean != null && mGrowthBean.isShareAvatar == 0) { // 分享头像到服务器
				getPlatformInfo(SHARE_MEDIA.WEIXIN);
			} else {
				MobclickAgent.onEvent(getApplicationContext(), "GrowCardShareWX");
				handleShare(SHARE_MEDIA.WEIXIN);
			}

			break;

		// QQ空间
		case R.id.tv_qzone:
			if (mGrowthBean != null && mGrowthBean.shareBean != null) {
				mGrowthBean.shareBean.title = mShareTitle;
			}

			// QQ Zone never goes through the avatar upload, whatever isShareAvatar holds.
			MobclickAgent.onEvent(getApplicationContext(), "GrowCardShareQQzone");
			handleShare(SHARE_MEDIA.QZONE);

			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Every outcome of the info request still ends in handleShare, so a refused or failed
	 * authorisation never blocks the share itself. Example: the user cancels, onCancel runs, and
	 * the card is shared without uploading.
	 */
	private void getPlatformInfo(final SHARE_MEDIA platform) {
		mShareManage.getPlatformInfo(platform, new ShareManager.AuthListener() {
			@Override
			public void onComplete(SHARE_MEDIA media, int action,
					Map<String, String> data) {
				super.onComplete(media, action, data);

				if (data != null) {
					// The upload request is only posted here; handleShare on the next line runs
					// without waiting for its reply.
					uploadWechatAvatar(data);
				}
				handleShare(platform);

			}

			@Override
			public void onCancel(SHARE_MEDIA media, int action) {
				super.onCancel(media, action);
				handleShare(platform);
			}

			@Override
			public void onError(SHARE_MEDIA media, int action,
					Throwable error) {
				super.onError(media, action, error);
				ToastUtil.showToast(getApplicationContext(), "授权错误" + error.toString());
				handleShare(platform);
			}
		});
	}

	/**
	 * String.valueOf turns a missing map entry into the text "null", so each of the six parameters
	 * is always a non-null string.
	 */
	private void uploadWechatAvatar(final Map<String, String> data) {
		String nickname = String.valueOf(data.get("name"));
		String unionid = String.valueOf(data.get("unionid"));
		String headimgurl = String.valueOf(data.get("profile_image_url")); // 头像图片地址
		String gender = String.valueOf(data.get("gender"));
		String openid = String.valueOf(data.get("openid"));

		final Map<String, String> params = new HashMap<>();
		params.put("userId", AppConfig.userId);
		params.put("headimgurl", headimgurl);
		params.put("nickname", nickname);
		params.put("sex", gender);
		params.put("openid", openid);
		params.put("unionid", unionid);

		postRequest(ApiConfig.baseUrl + "/Experience/uploadWxAvatar", params,
				new JsonBizCallback() {

					@Override
					public void onSuccessBiz(Object obj) {
						handleUploadResponse((BaseResp<ToastBean>) obj);
					}

					@Override
					public void onErrorBiz(int code, String msg) {
					}

					public void handleUploadResponse(
							BaseResp<ToastBean> response) {

						if (response == null || !response.isSuccessful()) {
							return;
						}

						// Marks the avatar as shared so that later WeChat clicks in this activity
						// skip the info request.
						mGrowthBean.isShareAvatar = 1;

					}
				});
	}

	private void handleAuthPlatform(final SHARE_MEDIA platform) {

		mShareManage.authorize(platform, new ShareManager.AuthListener() {
			@Override
			public void onComplete(SHARE_MEDIA media, int action,
					Map<String, String> data) {
				super.onComplete(media, action, data);

				getPlatformInfo(platform);
			}

			@Override
			public void onError(SHARE_MEDIA media, int action,
					Throwable error) {
				super.onError(media, action, error);
				ToastUtil.showToast(getApplicationContext(), "授权错误" + error.toString());
				handleShare(platform);
			}

			@Override
			public void onCancel(SHARE_MEDIA media, int action) {
				super.onCancel(media, action);
				handleShare(platform);
			}
		});
	}

	/**
	 * A missing record or shareBean means the query never succeeded, so a no-network toast is
	 * shown instead of sharing.
	 */
	private void handleShare(SHARE_MEDIA platform) {
		if (mGrowthBean != null && mGrowthBean.shareBean != null) {
			mShareManage.share(platform, mGrowthBean.shareBean);
		} else {
			ToastUtil.toast("当前无网络..");
		}
	}

	private void initShareManager() {
		if (mShareManage == null) {
			mShareManage = new ShareManager(this);
			// Success and cancel both close the activity; the isFinishing check avoids a second
			// finish if it is already closing.
			mShareManage.setShareListener(new ShareManager.ShareListener() {

				@Override
				public void onShareSuccess(SHARE_MEDIA platform) {
					super.onShareSuccess(platform);
					if (!isFinishing()) {
						finish();
					}
				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					super.onCancel(platform);
					if (!isFinishing()) {
						finish();
					}
				}
			});
		}
	}

	private Bitmap handleCutScreen(View view) {
		return ViewCapture.capture(view);
	}

	private Bitmap handleCreateQRCode(Bitmap sourceBitmap, boolean isRecycle,
			String sourceCode) {
		if (sourceBitmap != null && !sourceBitmap.isRecycled()
				&& !TextUtils.isEmpty(sourceCode)) {
			int w = sourceBitmap.getWidth();
			int h = sourceBitmap.getHeight();
			int bh = 232; // 二维码区域高度
			Bitmap destBitmap = Bitmap.createBitmap(w, h + bh,
					Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(destBitmap);
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(sourceBitmap, 0, 0, null);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			{
				int codeSize = 144;
				Bitmap codeBitmap = ZXingUtil.createBitmap(sourceCode,
						codeSize, codeSize);
				canvas.drawBitmap(codeBitmap, 70, h + 44, null);
			}

			paint.setTextSize(34); // 字体大小
			Paint.FontMetrics fm = paint.getFontMetrics();
			float iHeight = fm.descent - fm.ascent;
			float iInterval = 12; // 文字间隔区域高度
			int iTitleCenter = h + 70 + (int) iHeight / 2;
			canvas.drawText("Lingokid让宝贝开心学英语", 268, iTitleCenter, paint);
			paint.setTextSize(26); // 字体大小
			Paint.FontMetrics fm2 = paint.getFontMetrics();
			float iTitleHeight = fm2.descent - fm2.ascent;
			float iTextCenter = iTitleCenter + iHeight + iInterval + iTitleHeight
					/ 2;
			canvas.drawText("长按扫描二维码 了解更多", 268, iTextCenter, paint);

			// 回收图片
			if (isRecycle) {
				if (sourceBitmap != null) {
					sourceBitmap.recycle();
				}
			}
			sourceBitmap = destBitmap;
		}
		return sourceBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to ShareManager as well, since the platform login and share
		// screens reply through this activity.
		ShareManager.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called on every destroy so ShareManager can drop what it holds for this activity.
		ShareManager.release(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Replaces the default exit transition with a slide out to the bottom; the close button
		// reuses this path.
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
	}
}
