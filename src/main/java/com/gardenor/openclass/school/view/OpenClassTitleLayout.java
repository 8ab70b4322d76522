/*
 * Title text view that animates between two sizes. One shared update listener maps a value from 0
 * to 1 onto a shrink of up to 15% and an upward shift. expand plays 0 to 1 and collapse plays 1 to
 * 0. Each is guarded by the collapsed flag, so repeated calls do nothing, and each animator is
 * created on first use and restarted after that.
 */
package com.gardenor.openclass.school.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 试听相关控件
 */
public class OpenClassTitleLayout extends AppCompatTextView {

    float centerOffset = 0;
    float topPadding = 0;
    private boolean collapsed = true;

    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    /**
     * At value 1 the scale is 0.85 and the view moves up by topPadding - centerOffset. That works
     * out to half the free height minus 5dp: 20dp of free height gives a 5dp lift.
     */
    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();

            float trY = value * (topPadding - centerOffset);
            float scale = 1f - 0.15f * value;

            setScaleX(scale);
            setScaleY(scale);
            setTranslationY(-trY);
        }
    };

    public OpenClassTitleLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public OpenClassTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public OpenClassTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // The pivot sits at the top-left, so scaling keeps the text anchored to its left and top
        // edges.
        setPivotX(0);
        setPivotY(0);

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Free height left in a 44dp bar after the text's line height. It is measured with the
        // text size in effect when this runs during construction.
        float socialTopWithStatusbar = DensityUtils2.dp2px(44) - textHeight;

        centerOffset = socialTopWithStatusbar / 2;
        topPadding = socialTopWithStatusbar - DensityUtils2.dp2px(5);
        setPadding(DensityUtils2.dp2px(20), (int) topPadding, 0, 0);
    }

    public void expand() {
        if (!collapsed) {
            return;
        }
        collapsed = false;
        if (showAnimator != null) {
            showAnimator.start();
        } else {
            showAnimator = ValueAnimator.ofFloat(0, 1);
            showAnimator.addUpdateListener(animatorUpdateListener);
            showAnimator.setDuration(300);
            showAnimator.start();
        }
    }


    public void collapse() {
        if (collapsed) {
            return;
        }
        collapsed = true;
        if (hideAnimator != null) {
            hideAnimator.start();
        } else {
            hideAnimator = ValueAnimator.ofFloat(1, 0);
            hideAnimator.addUpdateListener(animatorUpdateListener);
            hideAnimator.setDuration(300);
            hideAnimator.start();
        }
    }
}
