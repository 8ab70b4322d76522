/*
 * Builds a centered empty-state column in code: an image, a message, and a reload text. The image
 * and message stay blank until showEmpty supplies them. Tapping reload calls whichever listener
 * was set last.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 约课页老师列表为空时的提示：图片、提示语和“重新加载”
 */
public class BespokeEmptyView extends LinearLayout {

    public interface EmptyViewReloadListener {
        void onReload();
    }

    private ImageView mImageView;
    private TextView mMsgView;
    private EmptyViewReloadListener mReloadListener;

    public BespokeEmptyView(Context context) {
        this(context, null);
    }

    public BespokeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DensityUtils2.dp2px(20f);
        // With pad at 20 dp this gives 40 dp above the image and 20 dp on the other sides.
        setPadding(pad, pad * 2, pad, pad);
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(DensityUtils2.dp2px(120f), DensityUtils2.dp2px(120f)));
        mMsgView = new TextView(context);
        mMsgView.setTextColor(0xff666666);
        mMsgView.setTextSize(14);
        mMsgView.setGravity(Gravity.CENTER);
        mMsgView.setPadding(0, pad, 0, pad);
        addView(mMsgView);
        TextView reload = new TextView(context);
        reload.setText("重新加载");
        reload.setTextColor(0xff26B7FF);
        reload.setTextSize(15);
        // The listener is read at tap time, so it may be set or replaced after construction; with
        // none set the tap does nothing.
        reload.setOnClickListener(v -> {
            if (mReloadListener != null) {
                mReloadListener.onReload();
            }
        });
        addView(reload);
    }

    public void setReloadListener(EmptyViewReloadListener listener) {
        mReloadListener = listener;
    }

    /**
     * Can be called again to switch the image and message without rebuilding the view.
     */
    public void showEmpty(int imageRes, String msg) {
        mImageView.setImageResource(imageRes);
        mMsgView.setText(msg);
    }
}
