/*
 * Builds a share dialog anchored to the bottom-right that lists share targets as icon-and-label
 * buttons and reports the chosen SHARE_MEDIA to a ShareListener. The constructor configures the
 * window, sets the layout, hooks the close button and sets the column spacing. onCreate, which
 * runs when the dialog is first created, checks which apps are installed, builds the item list and
 * adds one TextView per item to the ColumnLayout. Every click, whether on close or on an item,
 * ends in onClick, which dismisses first and forwards only views that carry a ShareItemModel tag.
 */
package com.gardenor.coursedetail.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.CourseDetailResources;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 卡片分享控件, 使用独立UI.
 * </p>
 */
public class WonderfulShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Found after setContentView in the constructor. It receives the item views in onCreate.
     */
    private ColumnLayout columnLayout;
    /**
     * Items are appended in onCreate in display order. The list holds at most four entries: two
     * for WeChat, one for QQ and one for SINA.
     */
    private List<ShareItemModel> shareItems = new ArrayList<>(4);
    private ShareListener shareListener;

    public WonderfulShareDialog(@NonNull Context context) {
        super(context, CourseDetailResources.StyleIds.share_dialog);
        setupWindow();
        setContentView(CourseDetailResources.LayoutRes.dialog_wonderful_share);
        findViewById(CourseDetailResources.IdRes.im_close).setOnClickListener(this);
        columnLayout = (ColumnLayout) findViewById(CourseDetailResources.IdRes.column_layout);
        int spacing = DensityUtils2.dp2px(35);
        columnLayout.setSpacing(DensityUtils2.dp2px(30), spacing);
    }

    private View createShareItemView(ShareItemModel itemModel) {
        TextView textView = new TextView(getOwnerActivity());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Passing the drawable in the second slot puts the icon above the label.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, itemModel.drawable, 0, 0);
        textView.setCompoundDrawablePadding(DensityUtils2.dp2px(8));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(itemModel.title);
        textView.setOnClickListener(this);
        // The tag is what lets onClick tell items from the close button, which has no tag.
        textView.setTag(itemModel);
        return textView;
    }

    private void setupWindow() {
        Window window = getWindow();
        // Without a window the whole setup is skipped, including cancel-on-touch-outside.
        if (window == null)
            return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils2.dp2px(250);
        // The height is the short screen side converted to int pixels, and the gravity pins the
        // 250dp-wide window to the bottom-right corner.
        params.height = (int) AppInfoUtils.screenShortSide;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        window.setAttributes(params);
        // The mask equals the flag, so only the fullscreen bit is set and other window flags are
        // kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setWindowAnimations(CourseDetailResources.StyleIds.dialog_share_anim);
        setCanceledOnTouchOutside(true);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before the checks, so any click closes the dialog even when no listener
        // is set.
        dismiss();
        if (shareListener == null)
            return;
        Object tag = v.getTag();
        if (tag == null)
            return;
        // Only item views get a tag here, so any tagged view carries a ShareItemModel.
        ShareItemModel model = (ShareItemModel) tag;
        shareListener.onShareClick(model.media);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getOwnerActivity();
        // The helper is initialised with the owner activity before WeChat installation is queried.
        ShareHelper.init(activity);
        if (ShareHelper.isWxInstalled()) {
            shareItems.add(new ShareItemModel(CourseDetailResources.DrawableRes.icon_moments, SHARE_MEDIA
                    .WEIXIN_CIRCLE, "朋友圈"));
            shareItems.add(new ShareItemModel(CourseDetailResources.DrawableRes.icon_weixin, SHARE_MEDIA
                    .WEIXIN, "微信"));
        }
        if (ShareUtils.isQqInstalled(activity)) {
            shareItems.add(new ShareItemModel(CourseDetailResources.DrawableRes.icon_share_qq, SHARE_MEDIA
                    .QQ, "QQ"));
        }
        // SINA is always added. With both WeChat and QQ installed the order is moments, WeChat,
        // QQ, Weibo, and with neither installed it is only Weibo.
        shareItems.add(new ShareItemModel(CourseDetailResources.DrawableRes.icon_weibo, SHARE_MEDIA
                .SINA, "微博"));

        for (ShareItemModel shareItem : shareItems) {
            columnLayout.addView(createShareItemView(shareItem));
        }
    }

    public interface ShareListener {
        void onShareClick(SHARE_MEDIA media);
    }

    /**
     * Immutable holder for one share target: the icon resource, the media passed to the listener,
     * and the label.
     */
    static class ShareItemModel implements Serializable {
        SHARE_MEDIA media;
        int drawable;
        String title;

        private ShareItemModel(int drawable, SHARE_MEDIA media, String title) {
            this.drawable = drawable;
            this.media = media;
            this.title = title;
        }
    }
}
