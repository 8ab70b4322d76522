/*
 * Shows a growth-record card for one appointment and shares it to social platforms. initData reads
 * the appointment id from the launching intent, queryData posts it with the current user id, and
 * handleQueryResponse stores the returned bean in mGrowthBean and fills the card view. onClick
 * adjusts the bean's share title, may first fetch the platform profile and upload its avatar
 * through getPlatformInfo, then hands the bean to the ActivityHelper instance in handleShare. The
 * listener set in initShareManager closes the screen once sharing ends, and the static register,
 * unregister and onActivityResult calls tie ActivityHelper to this activity's lifecycle.
 */
package com.gardenor.kid.biz.coursedetail;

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

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ViewBitmapUtils;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.AppInstallChecker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.bean.ShareGrowthRecordBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.coursedetail.view.ShareGrowthView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import qrcode.QrCodeEncoder;

/**
 * Opened by router path; the appointment id arrives as the string extra read in initData.
 */
@Route(path = "/coursedetail/ShareGrowthRecord")
public class ShareGrowthRecordActivity extends AbsBaseActivity {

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

    /**
     * Starts empty and is filled only by a successful query; before that, the click paths find
     * mGrowthBean null and write nothing into it.
     */
    private String mShareTitle = "";
    /**
     * Read once from the intent and reused by refresh and by the share click event; if the extra
     * is absent it stays null and is still sent as the request parameter.
     */
    private String mAppointId;
    /**
     * Created in initShareManager during init; the click and auth paths assume it exists by then.
     */
    ActivityHelper mShareManage;
    /**
     * Null until a query succeeds; the click paths check it before use, and handleUploadResponse
     * changes its isShareAvatar flag.
     */
    private ShareGrowthRecordBean mGrowthBean;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_record_growth_share));
    }

    @Override
    public void init() {
        super.init();
        // Binding must come before the visibility checks below, because the TextView fields stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this);
        ActivityHelper.register(this);
        // Both WeChat targets are hidden when that client is not installed; QZone has its own
        // installation check.
        if (!ActivityHelper.isWeixinInstalled()) {
            mTvMoments.setVisibility(View.GONE);
            mTvWechat.setVisibility(View.GONE);
        }
        if (!AppInstallChecker.isInstalled(this)) {
            mTvQzone.setVisibility(View.GONE);
        }
        // Created here so mShareManage exists before any click can reach handleShare.
        initShareManager();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent there is no appointment id, so the error hint is shown and no request
        // is made.
        if (intent == null) {
            showDefaultErrorHint();
            return;
        }
        mAppointId = intent.getStringExtra("baby_share_extra");
        startLoadingAnim();
        queryData(mAppointId);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The loading animation is restarted so that handleQueryResponse or onErrorBiz can stop it
        // again.
        startLoadingAnim();
        queryData(mAppointId);

    }

    private void queryData(String appointId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("appointId", appointId);
        // The request is asynchronous; a business success goes to handleQueryResponse, while an
        // error stops the spinner and shows the generic error hint.
        postRequest(ApiConfig.baseUrl + "/Experience/getShareCourseInfo", params, new BizCallback<BizResponse<ShareGrowthRecordBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<ShareGrowthRecordBean> result) {
                handleQueryResponse(result);
            }

            @Override
            public void onErrorBiz(int errorType, String errorMsg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    private void handleQueryResponse(ApiResponse<ShareGrowthRecordBean> response) {
        // The callback can arrive after the screen was closed; returning early skips view updates
        // on a finishing activity.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        // A null response and a response without data are both treated as a failed load.
        if (response == null) {
            showDefaultErrorHint();
            return;
        }
        ShareGrowthRecordBean bean = response.data;
        if (bean == null) {
            showDefaultErrorHint();
            return;
        }
        // This fallback title is kept apart from shareBean because the Moments button overwrites
        // shareBean.title. The WeChat and QZone buttons restore it from here.
        mShareTitle = bean.shareBean == null ? "我的宝贝在LearnHub学习很开心，推荐你也带宝贝来体验。" : bean.shareBean.title;
        // Stored before the views are filled so that clicks made afterwards see the loaded data.
        mGrowthBean = bean;
        handleFillData(bean);
        mLayoutShareContent.setData(bean);
    }

    private void handleFillData(ShareGrowthRecordBean bean) {
        if (bean == null) {
            return;
        }
        mLayoutShareContent.setAvatarUrl(bean.avatar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_moments:
                MobclickAgent.onEvent(getApplicationContext(), "GrowCardSharePYQ");
                // Runs before the share call so that handleShare sends the moments title.
                if (mGrowthBean != null && mGrowthBean.shareBean != null) {
                    mGrowthBean.shareBean.title = mGrowthBean.shareBean.momentsTitle;
                }
                // When isShareAvatar is 0 the platform profile is fetched first so the avatar can
                // be uploaded; any other value, or a missing bean, goes straight to handleShare,
                // which shows its own toast when there is no bean.
                if (mGrowthBean != null && mGrowthBean.isShareAvatar == 0) {
                    getPlatformInfo(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    handleShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.tv_wechat:
                if (mGrowthBean != null && mGrowthBean.shareBean != null) {
                    mGrowthBean.shareBean.title = mShareTitle;
                }
                // Same avatar rule as the Moments case; a missing bean falls through to the
                // no-data toast in handleShare.
                if (mGrowthBean != null && mGrowthBean.isShareAvatar == 0) {
                    getPlatformInfo(SHARE_MEDIA.WEIXIN);
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "GrowCardShareWX");
                    handleShare(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_qzone:
                if (mGrowthBean != null && mGrowthBean.shareBean != null) {
                    mGrowthBean.shareBean.title = mShareTitle;
                }
                // QZone skips the avatar step and shares directly.
                MobclickAgent.onEvent(getApplicationContext(), "GrowCardShareQQzone");
                handleShare(SHARE_MEDIA.QZONE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * All three listener outcomes end in handleShare, so the share goes ahead whether the profile
     * lookup completes, is cancelled or fails; only a completed lookup with non-null info triggers
     * the avatar upload.
     */
    private void getPlatformInfo(SHARE_MEDIA shareMedia) {
        mShareManage.getUserInfo(this, shareMedia, new ActivityHelper.AuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                super.onComplete(platform, action, info);
                if (info != null) {
                    uploadWechatAvatar(info);
                }
                // The share starts right after the upload request is posted, without waiting for
                // its response.
                handleShare(shareMedia);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                super.onCancel(platform, action);
                handleShare(shareMedia);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                super.onError(platform, action, t);
                PromptManager.showToast(getApplicationContext(), "授权错误" + t.toString());
                handleShare(shareMedia);
            }
        });
    }

    /**
     * 上传用户微信头像
     */
    private void uploadWechatAvatar(Map<String, String> info) {
        // String.valueOf turns a missing key into the text "null", so absent profile fields are
        // sent as that literal string rather than left out.
        String name = String.valueOf(info.get("name"));
        String unionId = String.valueOf(info.get("unionid"));
        String icon = String.valueOf(info.get("profile_image_url"));
        String gender = String.valueOf(info.get("gender"));
        String openId = String.valueOf(info.get("openid"));
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("headimgurl", icon);
        params.put("nickname", name);
        params.put("sex", gender);
        params.put("openid", openId);
        params.put("unionid", unionId);
        // Failures are ignored, leaving isShareAvatar at 0 so the next WeChat or Moments click
        // asks for the profile again.
        postRequest(ApiConfig.baseUrl + "/Experience/uploadWxAvatar", params, new BizCallback<BizResponse<ToastBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<ToastBean> result) {
                handleUploadResponse(result);
            }

            @Override
            public void onErrorBiz(int errorType, String errorMsg) {
            }
        });
    }

    private void handleUploadResponse(ApiResponse<ToastBean> response) {
        if (response != null && response.isSuccess()) {
            // mGrowthBean is non-null here because the upload is reached only through a click that
            // found isShareAvatar at 0 on a loaded bean; setting 1 makes later WeChat and Moments
            // clicks share directly.
            mGrowthBean.isShareAvatar = 1;
        }
    }

    /**
     * Authorizes the platform and, on success, continues into getPlatformInfo; cancellation or
     * error still shares, without an avatar.
     */
    private void handleAuthPlatform(final SHARE_MEDIA shareMedia) {
        mShareManage.authorize(this, shareMedia, new ActivityHelper.AuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                super.onComplete(platform, action, info);
                getPlatformInfo(shareMedia);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                super.onError(platform, action, t);
                PromptManager.showToast(getApplicationContext(), "授权错误" + t.toString());
                handleShare(shareMedia);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                super.onCancel(platform, action);
                handleShare(shareMedia);
            }
        });
    }

    private void handleShare(SHARE_MEDIA shareMedia) {
        // Needs both the loaded bean and its shareBean; otherwise nothing is shared and a
        // no-network toast is shown.
        if (mGrowthBean != null && mGrowthBean.shareBean != null) {
            mShareManage.share(shareMedia, mGrowthBean.shareBean);
            // 记录
            Map<String, String> params = new HashMap<>(1);
            // Only the appointment id is sent with the share click event.
            params.put("appointid", mAppointId);
            DataCollect.onClickEvent(getContext(), "PG_BABY_GROWTH_CARD_SHARE", params);
        } else {
            PromptManager.showToast("当前无网络..");
        }
    }

    private void initShareManager() {
        // The null check keeps a second call from replacing the manager and its listener.
        if (mShareManage == null) {
            mShareManage = new ActivityHelper(this);
            mShareManage.setShareListener(new ActivityHelper.ShareListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {
                    super.onShareSuccess(share_media);
                    // If both the success and finished callbacks arrive, the isFinishing guard
                    // turns the second one into a no-op.
                    if (isFinishing()) {
                        return;
                    }
                    finish();
                }

                @Override
                public void onShareFinished(SHARE_MEDIA share_media) {
                    super.onShareFinished(share_media);
                    if (isFinishing()) {
                        return;
                    }
                    finish();
                }
            });
        }
    }

    /**
     * 截屏
     */
    private Bitmap handleCutScreen(View content) {
        // Renders the given view into a bitmap through the shared helper.
        return ViewBitmapUtils.getViewBitmap(content);
    }

    /**
     * 合成二维码
     *
     * @param bitmap         分享的图片
     * @param withQrCode     合成后是否回收原图
     * @param qrCodeContents 二维码的内容
     * @return bitmap
     */
    private Bitmap handleCreateQRCode(Bitmap bitmap, boolean withQrCode, String qrCodeContents) {
        // A null or recycled source, or empty QR contents, returns the input unchanged and
        // allocates nothing.
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        if (TextUtils.isEmpty(qrCodeContents)) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 画布的高度需要计算上二维码图片的高度。和二维码图片之间的分割线的高度
        Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height + 232, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(qrCodeBitmap);
        // RGB_565 has no alpha channel, so the area under the picture is painted white before
        // anything is drawn.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // 画二维码
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap qrCodeImage = QrCodeEncoder.encode(qrCodeContents, 144, 144);
        // The QR code sits 70 px from the left edge, starting 44 px below the original image.
        canvas.drawBitmap(qrCodeImage, 70.0F, height + 44, null);
        // 画文字
        float textSize = 34.0F;
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float mainTextWidth = fontMetrics.descent - fontMetrics.ascent;
        // mainTextWidth holds the first line's height (descent minus ascent); it is cast to int
        // before halving, so integer division applies: 39.8 becomes 39, then 19, putting the
        // baseline at height + 89.
        float textHeight = height + 70 + (int) mainTextWidth / 2;
        String mainText = "LearnHub让宝贝开心学英语";
        // Both lines start at x = 268, to the right of the QR code, which ends at 70 + 144 = 214.
        canvas.drawText(mainText, 268.0F, textHeight, paint);

        paint.setTextSize(26.0F);
        Paint.FontMetrics fontMetrics1 = paint.getFontMetrics();
        float secondTextSize = fontMetrics1.descent - fontMetrics1.ascent;
        // The second baseline follows the first by the first line's full height, a 12 px gap and
        // half the smaller line's height.
        float secondTextHeight = textHeight + mainTextWidth + 12.0F + secondTextSize / 2.0F;
        String text = "长按扫描二维码 了解更多";
        canvas.drawText(text, 268.0F, secondTextHeight, paint);
        // The source is recycled only after it has been drawn, so a caller passing true must not
        // use the original bitmap afterwards.
        if (withQrCode) {
            bitmap.recycle();
        }
        return qrCodeBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result, together with this activity, on to ActivityHelper.
        ActivityHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityHelper.register in init.
        ActivityHelper.unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super finishes the activity, so the exit slides down instead of using
        // the default transition.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
