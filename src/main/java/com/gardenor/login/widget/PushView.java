/*
 * Shows an in-app push banner by inflating PopupPushTopBinding and adding it directly to the
 * activity's decor view, at full width and wrap-content height. A static sCurrent tracks the
 * banner on screen, and show first dismisses it, so a new push replaces the old one. A banner goes
 * away on a tap, on the delayed timer, or when its view is detached. Each of these paths clears
 * the handler's pending timer and releases sCurrent if it still points to this instance.
 */
package com.gardenor.login.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.course.bean.notfication.NotiBean;

import app.ui.binding.PopupPushTopBinding;

/**
 * 推送弹窗（type 为 popup 的推送）：盖在当前页面顶部，显示标题、内容和图片，点击打开 jumpUrl（没有时打开广告链接），
 * showTime 秒后自动收起；同一时间只显示一个。
 */
public class PushView {
    private static final String TAG = "PushView";

    /**
     * Shared by all instances and read and written without locking, alongside view changes that
     * must happen on the UI thread.
     */
    private static PushView sCurrent;

    private final Activity mActivity;
    private final NotiBean mBean;
    private final String mTaskId;
    private final String mMessageId;
    /**
     * Bound to the main looper, so the auto-dismiss runs on the UI thread wherever the handler was
     * created.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mRoot;

    public PushView(Activity activity, NotiBean bean, String taskId, String messageId) {
        mActivity = activity;
        mBean = bean;
        mTaskId = taskId;
        mMessageId = messageId;
    }

    /**
     * showTime 秒后收起，不大于 0 时不自动收起
     */
    public void show(int showTime) {
        // The previous banner and its timer are removed before this one is inflated and becomes
        // sCurrent.
        dismissCurrent();
        PopupPushTopBinding binding = PopupPushTopBinding.inflate(mActivity.getLayoutInflater());
        binding.titleText.setText(mBean.title);
        if (mBean.noticeAdBean != null) {
            binding.contentText.setText(mBean.noticeAdBean.content);
            if (!TextUtils.isEmpty(mBean.noticeAdBean.pic)) {
                ImageLoader.getInstance().displayImage(mBean.noticeAdBean.pic, binding.picView);
            }
        }
        binding.getRoot().setOnClickListener(v -> {
            // Picks jumpUrl when present, else the ad link, else null. For example, an empty
            // jumpUrl with a null noticeAdBean gives null, and the tap then only closes the
            // banner.
            String url = !TextUtils.isEmpty(mBean.jumpUrl) ? mBean.jumpUrl
                    : mBean.noticeAdBean == null ? null : mBean.noticeAdBean.link;
            dismiss();
            if (!TextUtils.isEmpty(url)) {
                PageRouterUtil.openWebPage(mActivity, url, mBean.title, null);
            }
        });
        mRoot = binding.getRoot();
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(mRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The detach listener covers removal by something else, for example the window going away.
        // The timer is dropped and sCurrent stops holding a view that is gone.
        mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacksAndMessages(null);
                // Compared against this instance because a newer banner may already own sCurrent,
                // and clearing it blindly would lose track of that banner.
                if (sCurrent == PushView.this) {
                    sCurrent = null;
                }
            }
        });
        sCurrent = this;
        if (showTime > 0) {
            // showTime is in seconds, so 5 becomes a 5000 ms delay. The long multiplication keeps
            // large values from overflowing int.
            mHandler.postDelayed(this::dismiss, showTime * 1000L);
        }
        LogUtil.info(TAG, "show task=" + mTaskId + " message=" + mMessageId);
    }

    private void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        // The parent may already be null after some other removal, in which case removeView is
        // skipped. Setting mRoot to null makes a second dismiss do nothing to views.
        if (mRoot != null && mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        mRoot = null;
        if (sCurrent == this) {
            sCurrent = null;
        }
    }

    /**
     * 收起正在显示的弹窗
     */
    public static void dismissCurrent() {
        if (sCurrent != null) {
            sCurrent.dismiss();
        }
    }

    /**
     * 弹窗显示失败时记日志
     */
    public static void reportError(Context context, int code, String msg, String taskId, String messageId) {
        LogUtil.error(TAG, "code=" + code + " msg=" + msg + " message=" + messageId);
    }
}
