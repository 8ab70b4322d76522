/*
 * Placeholder for empty or failed pages that shows an image, a line of text and an optional retry
 * button, all from the ui_page_state_view layout. setData fills in the image and text. The retry
 * button stays hidden until a listener is given or showRetryButton(true) is called.
 */
package com.gardenor.kid.core;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.kid.R;

public class TalkPageErrorStateView extends RelativeLayout {

    private ImageView ivHint;
    private TextView tvHint;
    private Button btnRetry;

    public TalkPageErrorStateView(Context context) {
        super(context);
        init();
    }

    public TalkPageErrorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.ui_page_state_view, this);
        ivHint = (ImageView) findViewById(R.id.iv_hint);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        btnRetry = (Button) findViewById(R.id.btn_retry);
        btnRetry.setVisibility(GONE);
        // Gives the retry button a rounded border from a color resource, with the 0.5dp and 15dp
        // sizes converted to pixels first.
        ViewUtils.setBorderRadius(btnRetry, getResources().getColor(R.color.color_999999), DensityUtils2.dp2px(0.5f), DensityUtils2.dp2px(15.0f));
    }

    public void setData(@NonNull int resID, String content) {
        ivHint.setImageResource(resID);
        tvHint.setText(content);
    }

    public void showRetryButton(boolean show) {
        btnRetry.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A null listener is ignored and does not hide the button; showRetryButton(false) does that.
     */
    public void setRetryButtonListener(View.OnClickListener l) {
        if (l != null) {
            btnRetry.setVisibility(VISIBLE);
            btnRetry.setOnClickListener(l);
        }
    }

    public void setRetryButtonListener(String btnText, View.OnClickListener l) {
        if (l != null) {
            // Empty or null text keeps the button's current label.
            if (!TextUtils.isEmpty(btnText)) {
                btnRetry.setText(btnText);
            }
            btnRetry.setVisibility(VISIBLE);
            btnRetry.setOnClickListener(l);
        }
    }
}
