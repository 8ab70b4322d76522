/*
 * A full-screen share sheet for a live open class. The caller passes class details with setExtras.
 * The first tap on any button builds a ShareContent from those extras and caches it, and the
 * tapped target then picks the SHARE_MEDIA platform handed to ShareHelper. The shared listener
 * toasts the outcome. On success it records the share on a background thread, and when a class id
 * is known it may claim a red packet and logs a per-platform click event named with that id.
 */
package com.gardenor.openclass.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import openclass.R;
import screen.ScreenHelper;
import task.ShareRecordTask;
import app.classroom.AppState;

/**
 * 直播间分享弹出层
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Filled from the extras on the first click and empty until then, which makes onSuccess return
     * before the red-packet and event steps.
     */
    private String openClassId = "";
    /**
     * Cached after the first click, so later setExtras calls do not change what is shared.
     */
    private ShareContent shareContent;
    private ShareHelper shareManager;
    private Bundle extras;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.MyTranDialog);
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        setOwnerActivity((Activity) context);
        shareManager = new ShareHelper(getOwnerActivity());
        // shareListener is a field initializer, so it is already assigned when the constructor
        // body runs.
        shareManager.setShareListener(shareListener);
    }

    private Bundle getExtras() {
        return this.extras;
    }

    /**
     * 让dialog与手机窗口一样大小
     */
    private void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
        // The window is sized to the display's pixel dimensions; nothing happens if the dialog has
        // no window.
        lp.height = outMetrics.heightPixels;
        lp.width = outMetrics.widthPixels;
        window.setAttributes(lp);
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // setExtras must have been called before the first click, since every read here goes
        // through getExtras().
        if (shareContent == null) {
            openClassId = getExtras().getString("id");
            // 分享
            ShareContent content = new ShareContent();
            // 分享的标题
            String teacherName = getExtras().getString("teach_name");
            String openName = getExtras().getString("open_course_name");
            // An empty course name falls back to a default title; likewise, the description falls
            // back to a template filled with the teacher and course names.
            String title = TextUtils.isEmpty(openName) ? "Lingua公开课直播啦" : openName;
            content.title = title;
            // 分享的内容
            String fitPeople = getExtras().getString("open_fit_people");
            content.description = TextUtils.isEmpty(fitPeople) ? String.format("%s老师正在Lingua直播【%s】，快来一起看。",
                    teacherName, openName) : fitPeople;
            // 分享出去的图片
            content.imageUrl = getExtras().getString("img_url");
            // 跳转的URL
            String sharedUrl = getExtras().getString("share_url");
            // The res and Y parameters are added only to a non-empty URL; an empty or null one is
            // shared as is.
            if (!TextUtils.isEmpty(sharedUrl)) {
                UrlBuilder builder = new UrlBuilder(sharedUrl);
                builder.addParam("res", "APP");
                builder.addParam("Y", "1");
                sharedUrl = builder.build();
            }

            content.url = sharedUrl;
            content.type = 0;
            shareContent = content;
        }
        // Even the close button goes through the content-building step above before it dismisses.
        int viewId = v.getId();
        if (viewId == R.id.share_wechat_group) {
            shareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
        } else if (viewId == R.id.share_wechat_friends) {
            shareManager.share(SHARE_MEDIA.WEIXIN, shareContent);
        } else if (viewId == R.id.share_qq) {
            // QQ is the only target checked for installation; when it is missing, a toast replaces
            // the share.
            if (ShareUtils.isQqInstalled(getContext())) {
                shareManager.share(SHARE_MEDIA.QQ, shareContent);
            } else {
                PromptManager.showToast(AppInfoUtils.getAppContext(), R.string.please_install_qq);
            }
        } else if (viewId == R.id.share_sina) {
            shareManager.share(SHARE_MEDIA.SINA, shareContent);
        } else if (viewId == R.id.setting_logout) {
            dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogfragment_signup_succ);
        fitWindowToScreen();
        findViewById(R.id.share_wechat_group).setOnClickListener(this);
        findViewById(R.id.share_wechat_friends).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_sina).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
        ScreenHelper.setStatusBarTransparent(this.getWindow());
    }

    /**
     * 分享回调
     */
    public ShareHelper.ShareListener shareListener = new ShareHelper.ShareListener() {
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            super.onError(platform, t);
            PromptManager.showToast(AppInfoUtils.getAppContext(), "分享失败");
        }

        @Override
        public void onSuccess(SHARE_MEDIA platform) {
            super.onSuccess(platform);
            PromptManager.showToast(AppInfoUtils.getAppContext(), "分享成功");
            // ShareRecordTask runs on a new thread so this callback returns at once; it runs for
            // every successful share, before the class-id check.
            Thread thread = new Thread(new ShareRecordTask(AppState.userId, AppInfoUtils.getAppContext()));
            thread.start();

            if (TextUtils.isEmpty(openClassId)) {
                return;
            }
            // 带着红包 取红包一次
            if(getExtras() != null && getExtras().getInt("hongbao") == 1) {
                // The red packet is requested only when the extras hold hongbao == 1, using the
                // hongbaoId extra.
                PageRouterUtil.getCourseService().getOpenClassRedPacket(getOwnerActivity(),AppState.userId,openClassId, getExtras().getString("hongbaoId"));
            }

            // Event names end with the class id; e.g. a WEIXIN share of class 42 logs
            // CK_ShareOPenClass_WXHY_42, and platforms outside these four log nothing.
            if (SHARE_MEDIA.WEIXIN == platform) {
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ShareOPenClass_WXHY_" + openClassId);
            } else if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ShareOPenClass_WXPYQ_" + openClassId);
            } else if (SHARE_MEDIA.QQ == platform) {
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ShareOPenClass_QQ_" + openClassId);
            } else if (SHARE_MEDIA.SINA == platform) {
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ShareOPenClass_Weibo_" + openClassId);
            }
        }
    };
}
