/*
 * Keeps the static WeChat setup (appId, umengKey, and a wxApi made once by init) and sends shares
 * for each instance, reporting to a ShareListener. share returns on null content, reports onError
 * when the platform client is missing, and sends only WeChat friends and Moments, through the
 * WeChat SDK; other platforms get onError. A WeChat share counts as success as soon as sendReq
 * accepts the request, before the user finishes in WeChat. appId must be assigned before init,
 * because wxApi is created with it only once.
 */
package com.gardenor.basiclib.ushare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

/**
 * 分享（友盟）初始化，以及分享到各平台
 */
public class ShareHelper {
    /**
     * 友盟 appkey
     */
    public static String umengKey = "";
    /**
     * 微信开放平台 appId
     */
    public static String appId = "";
    /**
     * 微信 api，init 后可用
     */
    public static IWXAPI wxApi;
    /**
     * Application context saved by init, so the wxApi does not hold an activity.
     */
    private static Context appContext;

    /**
     * Per-instance context used for the package install checks and for the Xiaohongshu share.
     */
    private final Context context;
    private ShareListener shareListener;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * 用户同意隐私政策后调用
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (wxApi == null) {
            // Created only on the first call; a later init with a changed appId keeps the first
            // api.
            wxApi = WXAPIFactory.createWXAPI(appContext, appId, true);
            wxApi.registerApp(appId);
        }
    }

    /**
     * 没有配置微信 appId 时不显示微信登录
     */
    public static boolean isWeChatHidden() {
        return appId.isEmpty();
    }

    public static boolean isWxInstalled() {
        // False before init because wxApi is null, so WeChat shares report "not installed" until
        // init has run.
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    /**
     * 平台客户端是否安装
     */
    public static boolean isPlatformInstalled(Context context, SHARE_MEDIA media) {
        // Maps each media to a package check. QQ and QZONE share the QQ check, and any media not
        // listed returns false, so share reports it as not installed.
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return isWxInstalled();
            case QQ:
            case QZONE:
                return ShareUtils.isQqInstalled(context);
            case SINA:
                return ShareUtils.isAppInstalled(context, "com.sina.weibo");
            case FACEBOOK:
                return ShareUtils.isAppInstalled(context, "com.facebook.katana");
            case WHATSAPP:
                return ShareUtils.isAppInstalled(context, "com.whatsapp");
            case LINE:
                return ShareUtils.isAppInstalled(context, "jp.naver.line.android");
            default:
                return false;
        }
    }

    /**
     * 分享结果回传给友盟
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Must be forwarded from the page's onActivityResult for the Umeng SDK to finish its own
        // flows.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * 分享到指定平台；客户端未安装时回调 onError
     */
    public void share(SHARE_MEDIA media, ShareContent content) {
        if (content == null) {
            return;
        }
        // Checked before the type branch, so a platform with no share service still reports "not
        // installed" first when its client is absent.
        if (!isPlatformInstalled(context, media)) {
            onError(media, new IllegalStateException("app of " + media + " not installed"));
            return;
        }
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareToWeChat(media, content);
        } else {
            // 其他平台经友盟分享面板，这里没有友盟分享服务
            onError(media, new UnsupportedOperationException("no share service for " + media));
        }
    }

    /**
     * type 0 网页，2 大图，10 小程序（只能分享给好友）
     */
    private void shareToWeChat(SHARE_MEDIA media, ShareContent content) {
        WXMediaMessage msg;
        // Choice of message: type 10 builds a mini program, type 2 with a thumb sends the bitmap
        // as an image, and anything else, including type 2 without a thumb, sends a webpage with
        // the url.
        if (content.type == 10) {
            WXMiniProgramObject mini = new WXMiniProgramObject();
            mini.webpageUrl = content.url;
            mini.userName = content.miniProgramId;
            mini.path = content.miniProgramPath;
            msg = new WXMediaMessage(mini);
        } else if (content.type == 2 && content.thumb != null) {
            msg = new WXMediaMessage(new WXImageObject(content.thumb));
        } else {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = content.url;
            msg = new WXMediaMessage(page);
        }
        msg.title = content.title;
        msg.description = content.description;
        if (content.thumb != null) {
            // The thumbnail is a 150x150 scaled copy encoded as JPEG, while an image share sends
            // the full bitmap itself.
            msg.thumbData = ShareUtils.toJpegBytes(Bitmap.createScaledBitmap(content.thumb, 150, 150, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction tag made unique by the current millisecond time.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        // WEIXIN_CIRCLE goes to the Moments timeline; WEIXIN goes to a chat session.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // true only means WeChat accepted the request; onSuccess fires here synchronously, and
        // onCancel is never called by this class.
        if (wxApi.sendReq(req)) {
            if (shareListener != null) {
                shareListener.onSuccess(media);
            }
        } else {
            onError(media, new IllegalStateException("WeChat refused the share"));
        }
    }

    /**
     * 分享笔记到小红书
     */
    public void shareToXhs(XhsNote note) {
        if (!ShareUtils.isAppInstalled(context, "com.xingin.xhs")) {
            // No SHARE_MEDIA fits Xiaohongshu, so the listener receives null as the platform.
            onError(null, new IllegalStateException("Xiaohongshu not installed"));
            return;
        }
        // An empty or null result from shareNote counts as failure; a successful note sends no
        // success callback.
        if (TextUtils.isEmpty(XhsShareSdk.shareNote(context, note))) {
            onError(null, new IllegalStateException("Xiaohongshu refused the note"));
        }
    }

    /**
     * With no listener set, a failure shows a toast instead, so a page without callbacks still
     * sees the error.
     */
    private void onError(SHARE_MEDIA media, Throwable t) {
        if (shareListener != null) {
            shareListener.onError(media, t);
        } else {
            // 页面没有设回调时，提示同分享面板（openclass ShareDialog）的回调
            PromptManager.showToast("分享失败");
        }
    }

    /**
     * 分享回调，按需覆盖
     */
    public static class ShareListener {
        public void onSuccess(SHARE_MEDIA platform) {
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
