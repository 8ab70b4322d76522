/*
 * Shows a full-screen dialog with a background image and two text buttons, forwarding their taps
 * to the ok and cancel listeners given at construction. The constructor sizes the window and
 * inflates and styles the views. Because of that, bindInfo can be called right after construction
 * to load the image and button texts from an AppInfoBean.
 */
package com.gardenor.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.bean.AppInfoBean;

import screen.ScreenHelper;
import app.res2.R2;

/**
 * 展示红包信息
 */

public class HongbaoDialog extends Dialog implements View.OnClickListener{
    private ImageView bgImage; //背景图片
    private TextView noText; //不要
    private TextView okText; //点亮
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public HongbaoDialog(@NonNull Context context, View.OnClickListener ok, View.OnClickListener cancel) {
        super(context, R2.style.share_dialog);
        // Must run before setContentView, because requesting a window feature after content has
        // been added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        okListener = ok;
        cancelListener = cancel;
        Window dialogWindow = this.getWindow();
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // The window is set to the full display size in pixels, read from the context that is
        // passed in.
        wl.width = dm.widthPixels;
        wl.height = dm.heightPixels;
        dialogWindow.setAttributes(wl);
        setContentView(R2.layout.dialog_hongbao);
        ScreenHelper.applyImmersive(getWindow());
        initViews();
    }

    private void initViews() {
        bgImage = (ImageView) findViewById(R2.id.hongbao_bg);
        noText = (TextView) findViewById(R2.id.tv_hongbao_no);
        okText = (TextView) findViewById(R2.id.tv_hongbao_ok);
        okText.setTextColor(Color.parseColor("#ff7d00"));
        noText.setTextColor(Color.parseColor("#888888"));
        // A flat color is shown until bindInfo loads the picture.
        bgImage.setImageResource(R2.color.color_E3E3E3);
        okText.setOnClickListener(this);
        noText.setOnClickListener(this);
    }

    public void bindInfo(AppInfoBean result) {
//        显示图片和按钮文字
        if (result != null) {
            ImageLoader.getInstance().displayImage(result.updateImg, bgImage);
            okText.setText(result.upgradeText);
            noText.setText(result.cancelText);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id, and a null listener leaves its button inert; this class
        // never dismisses the dialog on a tap, so closing is left to the listeners or to
        // back/outside cancel.
        if (v.getId() == R2.id.tv_hongbao_no) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        } else if (v.getId() == R2.id.tv_hongbao_ok) {
            if (okListener != null) {
                okListener.onClick(v);
            }
        }
    }
}
