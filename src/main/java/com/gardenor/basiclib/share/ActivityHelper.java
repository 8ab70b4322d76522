/*
 * Lets a page share through a ShareHelper and reduces that helper's three outcomes to two events
 * on its own ShareListener: success, or finished for both error and cancel. share copies this
 * package's ShareContent into the ushare ShareContent before sending. The static methods hand the
 * page lifecycle, activity results and the WeChat install check to ShareHelper. authorize and
 * getUserInfo never reach a platform and report failure at once through the AuthListener.
 */
package com.gardenor.basiclib.share;

import android.app.Activity;
import android.content.Intent;

import com.gardenor.basiclib.ushare.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 页面里的分享和第三方授权：分享经 ShareHelper 发出，结果回调给 ShareListener
 */
public class ActivityHelper {
    /**
     * Action codes passed back to AuthListener.onError, so one listener shared by both requests
     * can tell which one failed.
     */
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;

    private final ShareHelper mShareHelper;
    /**
     * Set after construction; the wrapper installed in the constructor reads it on every callback,
     * so a listener set later still gets results, and a null one drops them.
     */
    private ShareListener mShareListener;

    public ActivityHelper(Activity activity) {
        mShareHelper = new ShareHelper(activity);
        mShareHelper.setShareListener(new ShareHelper.ShareListener() {
            @Override
            public void onSuccess(SHARE_MEDIA platform) {
                if (mShareListener != null) {
                    mShareListener.onShareSuccess(platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Error and cancel both become onShareFinished, and the Throwable is not passed
                // on, so the listener cannot tell a failure from a cancel.
                if (mShareListener != null) {
                    mShareListener.onShareFinished(platform);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (mShareListener != null) {
                    mShareListener.onShareFinished(platform);
                }
            }
        });
    }

    /**
     * 页面创建时登记（分享 SDK 的回调挂在页面上）
     */
    public static void register(Activity activity) {
    }

    /**
     * 页面销毁时释放分享 SDK 持有的页面
     */
    public static void unregister(Activity activity) {
        // Releases the UMShareAPI held for this activity; pair it with register when the page is
        // destroyed.
        ShareHelper.release(activity);
    }

    public static boolean isWeixinInstalled() {
        return ShareHelper.isWxInstalled();
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ShareHelper.handleActivityResult(activity, requestCode, resultCode, data);
    }

    public void setShareListener(ShareListener listener) {
        mShareListener = listener;
    }

    public void share(SHARE_MEDIA media, ShareContent content) {
        // Field mapping: content becomes description and bitmap becomes thumb. momentsTitle is not
        // copied, and the mini program fields stay null.
        com.gardenor.basiclib.ushare.ShareContent shareContent = new com.gardenor.basiclib.ushare.ShareContent();
        shareContent.type = content.type;
        shareContent.id = content.id;
        shareContent.title = content.title;
        shareContent.description = content.content;
        shareContent.url = content.url;
        shareContent.imageUrl = content.imageUrl;
        shareContent.thumb = content.bitmap;
        mShareHelper.share(media, shareContent);
    }

    /**
     * 第三方授权；这里没有第三方登录服务，回调 onError
     */
    public void authorize(Activity activity, SHARE_MEDIA media, AuthListener listener) {
        // The listener is called synchronously, before this method returns, and must not be null.
        listener.onError(media, ACTION_AUTHORIZE, new UnsupportedOperationException("no sign-in service for " + media));
    }

    /**
     * 取第三方用户资料（昵称、头像、openid）；这里没有第三方登录服务，回调 onError
     */
    public void getUserInfo(Activity activity, SHARE_MEDIA media, AuthListener listener) {
        listener.onError(media, ACTION_GET_PROFILE, new UnsupportedOperationException("no sign-in service for " + media));
    }

    /**
     * 分享结果，按需覆盖
     */
    public static class ShareListener {
        public void onShareSuccess(SHARE_MEDIA platform) {
        }

        /** 分享结束（取消或失败） */
        public void onShareFinished(SHARE_MEDIA platform) {
        }
    }

    /**
     * 授权结果，按需覆盖
     */
    public static class AuthListener {
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
        }

        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    }
}
