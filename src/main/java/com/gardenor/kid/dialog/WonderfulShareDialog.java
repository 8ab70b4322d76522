/*
 * A right-anchored, full-height share panel lists one icon per sharing target, with the targets
 * chosen in onCreate by which social apps are installed. The constructor sets up the window,
 * content view and grid spacing; onCreate builds ShareItemModel entries and one TextView for each,
 * tagged with its model. A click on an item or the close icon dismisses the dialog, then hands the
 * tagged model's media to the listener given to setShareListener. getOwnerActivity supplies the
 * context for the app checks and item views.
 */
package com.gardenor.kid.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardenor.basiclib.base.util.DisplayConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.QQShareHelper;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.kid.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 *
 */

public class WonderfulShareDialog extends Dialog implements View.OnClickListener {

    private ColumnLayout columnLayout;
    /**
     * Capacity 4 matches the most items onCreate can add.
     */
    private List<ShareItemModel> shareItems = new ArrayList<>(4);
    private ShareClickListener listener;

    public WonderfulShareDialog(Context context) {
        super(context, R.style.share_dialog);
        // The window is configured before setContentView so size, flags and animation are already
        // in place.
        configureWindow();
        setContentView(R.layout.dialog_wonderful_share);
        findViewById(R.id.im_close).setOnClickListener(this);
        columnLayout = (ColumnLayout) findViewById(R.id.column_layout);
        // 30dp horizontal and 35dp vertical spacing, converted to pixels.
        int verticalSpacing = DensityUtil.dp2px(35);
        columnLayout.setSpacing(DensityUtil.dp2px(30), verticalSpacing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getOwnerActivity();
        // ActivityHelper is prepared with the owner activity before isWxInstalled is queried.
        ActivityHelper.prepare(activity);
        //配置分享信息
        if (ActivityHelper.isWxInstalled()) {
            // Order of adds is display order: moments and chat only with WeChat, QQ only when
            // installed, Weibo always; e.g. no WeChat but QQ gives two items, QQ then Weibo.
            shareItems.add(new ShareItemModel(R.drawable.icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈"));
            shareItems.add(new ShareItemModel(R.drawable.icon_weixin, SHARE_MEDIA.WEIXIN, "微信"));
        }

        if (QQShareHelper.isQQInstalled(activity)) {
            shareItems.add(new ShareItemModel(R.drawable.icon_share_qq, SHARE_MEDIA.QQ, "QQ"));
        }
        shareItems.add(new ShareItemModel(R.drawable.icon_weibo, SHARE_MEDIA.SINA, "微博"));

        for (ShareItemModel model : shareItems) {
            columnLayout.addView(createShareItemView(model));
        }
    }

    /**
     * Stored as each item view's tag so onClick can recover the media.
     */
    static class ShareItemModel implements Serializable {
        int drawable;
        SHARE_MEDIA media;
        String title;

        private ShareItemModel(int drawable, SHARE_MEDIA media, String title) {
            this.drawable = drawable;
            this.media = media;
            this.title = title;
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        // With no window, all setup here is skipped, including cancel-on-touch-outside.
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil.dp2px(250);
        // Height equals the screen height from DisplayConfig and width is 250dp, pinned to the
        // bottom-right corner.
        attributes.height = (int) DisplayConfig.screenHeight;
        attributes.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setWindowAnimations(R.style.dialog_share_anim);
        setCanceledOnTouchOutside(true);
    }

    public void setShareListener(ShareClickListener listener) {
        this.listener = listener;
    }

    /**
     * White 11sp label with the icon drawn above it, 8dp apart; the tag carries the model for
     * onClick.
     */
    private View createShareItemView(ShareItemModel model) {
        TextView textView = new TextView(getOwnerActivity());
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, model.drawable, 0, 0);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(8));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(model.title);
        textView.setOnClickListener(this);
        textView.setTag(model);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first on every click; the close icon has no tag, so it only dismisses.
        dismiss();
        if (listener == null) {
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        ShareItemModel model = (ShareItemModel) tag;
        listener.onShareClick(model.media);
    }

    /**
     * Receives the media of the item the user tapped.
     */
    public interface ShareClickListener {
        void onShareClick(SHARE_MEDIA media);
    }
}
