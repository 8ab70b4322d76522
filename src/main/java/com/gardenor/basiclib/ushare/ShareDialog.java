/*
 * Share panel dialog with channel entries and a copy link entry. A click on a channel first
 * reports a position code through ShareCallback, then gives the content to the dialog's own
 * ShareHelper; results go to the ShareHelper.ShareListener set through setShareListener. The tip
 * text and channel visibilities are kept in fields, and applyChannels copies them onto the views
 * once onCreate has created the binding, so the setters work before or after the dialog is shown.
 * Nothing happens on a click until setShareContent has been called.
 */
package com.gardenor.basiclib.ushare;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;

import app.ui.binding.ShareDialogBinding;

/**
 * 分享面板：微信好友、朋友圈、QQ、微博，复制链接
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Background dim for the window, applied in onCreate; 0 gives no dimming and 1 gives full
     * black.
     */
    private final float dimAmount;
    private final ShareHelper shareHelper;
    private ShareContent shareContent;
    /** 分享的是 banner（活动页），不是普通网页 */
    private boolean bannerShare;
    /**
     * Null until onCreate runs; applyChannels checks for null so setters called early only store
     * values.
     */
    private ShareDialogBinding binding;
    private ShareCallback shareCallback;
    /** 标题处的提示；各平台入口的可见性 */
    private String tipText;
    /**
     * Visibility values are passed as they are to View.setVisibility, for example View.GONE
     * removes an entry.
     */
    private int wechatVisibility = View.VISIBLE;
    private int momentsVisibility = View.VISIBLE;
    private int qqVisibility = View.VISIBLE;
    private int weiboVisibility = View.VISIBLE;

    public ShareDialog(Activity activity, float dimAmount) {
        super(activity);
        setOwnerActivity(activity);
        this.dimAmount = dimAmount;
        // The helper uses the activity as its context, so install checks and the share calls run
        // against this activity.
        shareHelper = new ShareHelper(activity);
    }

    public void setShareContent(ShareContent content) {
        this.shareContent = content;
    }

    public void setBannerShare(boolean bannerShare) {
        this.bannerShare = bannerShare;
    }

    public void setShareListener(ShareHelper.ShareListener listener) {
        shareHelper.setShareListener(listener);
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    /**
     * A null tip leaves the title text from the layout in place.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
        applyChannels();
    }

    public void setWechatVisibility(int visibility) {
        wechatVisibility = visibility;
        applyChannels();
    }

    public void setMomentsVisibility(int visibility) {
        momentsVisibility = visibility;
        applyChannels();
    }

    public void setQqVisibility(int visibility) {
        qqVisibility = visibility;
        applyChannels();
    }

    public void setWeiboVisibility(int visibility) {
        weiboVisibility = visibility;
        applyChannels();
    }

    /**
     * Returns at once before onCreate; onCreate calls it again so that values stored earlier reach
     * the views.
     */
    private void applyChannels() {
        if (binding == null) {
            return;
        }
        if (tipText != null) {
            binding.shareDialogTitle.setText(tipText);
        }
        binding.shareWechatLayout.setVisibility(wechatVisibility);
        binding.shareTimelineLayout.setVisibility(momentsVisibility);
        binding.shareQqLayout.setVisibility(qqVisibility);
        binding.shareWeiboLayout.setVisibility(weiboVisibility);
    }

    /** 点击了哪个平台：0 QQ，1 微信好友，2 朋友圈，3 微博 */
    public interface ShareCallback {
        /**
         * Fired before the share starts. The copy link entry fires no callback.
         */
        void onShareClick(int pos);
    }

    private void onShareClick(int pos) {
        if (shareCallback != null) {
            shareCallback.onShareClick(pos);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, not in the constructor, so the view exists only once the
        // dialog is first shown.
        binding = ShareDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(dimAmount);
        }
        binding.shareWechatLayout.setOnClickListener(this);
        binding.shareTimelineLayout.setOnClickListener(this);
        binding.shareQqLayout.setOnClickListener(this);
        binding.shareWeiboLayout.setOnClickListener(this);
        binding.shareCopyLayout.setOnClickListener(this);
        applyChannels();
    }

    @Override
    public void onClick(View v) {
        // With no content a click neither shares nor dismisses, so the dialog stays open.
        if (shareContent == null) {
            return;
        }
        if (v == binding.shareWechatLayout) {
            // Position 1 is WeChat friends; the code order here (QQ 0, friends 1, Moments 2, Weibo
            // 3) must match the ShareCallback contract.
            onShareClick(1);
            shareHelper.share(SHARE_MEDIA.WEIXIN, shareContent);
        } else if (v == binding.shareTimelineLayout) {
            onShareClick(2);
            shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
        } else if (v == binding.shareQqLayout) {
            onShareClick(0);
            shareHelper.share(SHARE_MEDIA.QQ, shareContent);
        } else if (v == binding.shareWeiboLayout) {
            onShareClick(3);
            shareHelper.share(SHARE_MEDIA.SINA, shareContent);
        } else if (v == binding.shareCopyLayout) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the url, under the clip label "url"; a null url puts an empty clip.
            cm.setPrimaryClip(ClipData.newPlainText("url", shareContent.url));
        }
        // Dismisses after every handled click, including a share that then reports an error
        // through the listener.
        dismiss();
    }
}
