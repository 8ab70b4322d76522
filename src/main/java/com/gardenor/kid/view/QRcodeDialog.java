/*
 * Dialog that shows caption text and a QR code encoding content, with the app icon drawn over its
 * centre; setData must be called before the dialog is shown. onCreateView inflates the layout and
 * posts work that runs once the views are laid out. That work first has alignViews reposition the
 * decoration images from their measured sizes. Then showQrCode builds the bitmap on a background
 * thread and posts it back to iconView, and the delivered bitmap is kept in qrBitmap and recycled
 * when the dialog is dismissed.
 */
package com.gardenor.kid.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.EncodeHintType;
import com.gardenor.afast.zxing.ZXingUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码对话框
 */
public class QRcodeDialog extends DialogFragment {
    TextView textView;
    ImageView iconView;
    ImageView grassView;
    ImageView earthView;
    ImageView cancelView;
    RelativeLayout contentLayout;

    String text;
    String content;
    Bitmap qrBitmap;

    //自定义Dialog样式风格
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_qrcode, container);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        earthView = (ImageView) view.findViewById(R.id.iv_earth);
        grassView = (ImageView) view.findViewById(R.id.iv_grass);
        cancelView = (ImageView) view.findViewById(R.id.iv_cancle);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        textView = (TextView) view.findViewById(R.id.tv_text);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Measured sizes are zero until layout, so the alignment and the QR size, which comes from
        // iconView's measured size, wait for this posted runnable.
        earthView.post(new Runnable() {
            @Override
            public void run() {
                alignViews();
                showQrCode();
            }
        });
        return view;
    }

    private void alignViews() {
        int contentHeight = contentLayout.getMeasuredHeight();
        int grassHeight = grassView.getMeasuredHeight();
        int earthWidth = earthView.getMeasuredWidth();

        RelativeLayout.LayoutParams greenParams = (RelativeLayout.LayoutParams) grassView.getLayoutParams();// 绿色的布局
        // Puts the bottom of the grass image 55 dp below the content height.
        greenParams.topMargin = contentHeight + DensityUtil.dip2px(55.0F) - grassHeight;
        RelativeLayout.LayoutParams worldParms = (RelativeLayout.LayoutParams) earthView.getLayoutParams();// 需要重新定位的布局，地球
        // Centres the earth image on the content's right edge: a right edge at 600 and a width of
        // 200 give a left margin of 500.
        worldParms.leftMargin = contentLayout.getRight() - earthWidth / 2;// 目标右边界
        grassView.setLayoutParams(greenParams);
        earthView.setLayoutParams(worldParms);
    }

    public void setData(String content, String text) {
        // An empty content leaves the earlier values untouched; an empty text is accepted here but
        // makes showQrCode draw nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.text = text;
        this.content = content;
    }

    private void showQrCode() {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(text)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.MARGIN, 0);//设置生成的二维码四周边界为0
                final Bitmap source = ZXingUtil.createBitmap(content, iconView.getMeasuredWidth(), iconView.getMeasuredHeight(), hints);
                Bitmap logo = BitmapFactory.decodeResource(iconView.getResources(), R.drawable.icon);
                logo = ZXingUtil.createRoundConerImageWithBorder(logo, 80, 20);
                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                final Bitmap imgResult = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                float scale = (float) logo.getWidth() / (float) logo.getHeight();
                // The logo is a sixth of the QR width, keeps its aspect ratio and is centred: a
                // 600 x 600 code and a 200 x 100 logo give scale 2 and a rectangle from (250, 275)
                // to (350, 325).
                int left = source.getWidth() / 2 - source.getWidth() / 6 / 2;
                int top = imgResult.getHeight() / 2 - (int) (source.getWidth() / 6 / scale) / 2;
                RectF rectF = new RectF(left, top, left + source.getWidth() / 6, top + (int) (source.getWidth() / 6 / scale));
                Canvas canvas = new Canvas(imgResult);
                canvas.drawBitmap(source, 0, 0, paint);
                canvas.drawBitmap(logo, null, rectF, paint);
                // Only the view update and the qrBitmap assignment go back to the main thread; the
                // drawing above runs on the worker thread.
                iconView.post(new Runnable() {
                    @Override
                    public void run() {
                        qrBitmap = imgResult;
                        iconView.setImageBitmap(imgResult);
                    }
                });
            }
        }.start();
        // Runs on the calling thread at once, without waiting for the QR code.
        textView.setText(text);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // qrBitmap stays null until the posted runnable has run, so only a bitmap already
        // delivered to the view is recycled here.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
