/*
 * Shows a full-screen, half-dimmed overlay on an activity's decor view, holding a guide card with
 * a confirm button, and fades it away when confirm is tapped. show records the activity and decor
 * view and adds the overlay, then attachGuideView inflates the card on first use, sets its margins
 * and adds it; later shows reuse the same card view. A confirm tap goes through onClick to
 * dismissWithAnimation, which fades alpha to 0 over 200 ms and then removes the overlay from its
 * parent.
 */
package com.gardenor.bespoke.ui.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.res.R2;

/**
 * 学习计划引导图
 */
public class StudyPlanGuide extends FrameLayout implements View.OnClickListener {

    /**
     * Used as the inflation context, so show must set it before attachGuideView inflates the card.
     */
    private Activity activity;
    private View guideView;
    private ViewGroup decorView;

    public StudyPlanGuide(@NonNull Context context) {
        this(context, null);
    }

    public StudyPlanGuide(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyPlanGuide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 0x80 is 128 of 255, so the scrim is black at about 50% opacity.
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
    }

    private void inflateGuideView() {
        // attachToRoot is false, so the card gets FrameLayout LayoutParams from this parent
        // without being added; the cast in attachGuideView depends on that.
        guideView = LayoutInflater.from(activity).inflate(R2.layout.layout_guide_study_plan, this, false);
        ButterKnife.bind(this, guideView);
    }

    private void attachGuideView() {
        if (guideView == null) {
            inflateGuideView();
        }
        LayoutParams params = (LayoutParams) guideView.getLayoutParams();
        // Removing first lets a repeat show re-add the same card, since addView throws while the
        // view still has a parent.
        removeView(guideView);
        // dp values are converted to pixels for the current density; for example, 98 dp at density
        // 2 gives 196 px.
        params.topMargin = DensityUtils2.dp2px(98f);
        params.leftMargin = DensityUtils2.dp2px(82f);
        params.rightMargin = DensityUtils2.dp2px(16f);

        Button btnConfirm = guideView.findViewById(R2.id.btn_guide_confirm);
        btnConfirm.setOnClickListener(this);
        addView(guideView, params);
    }

    private void dismissWithAnimation() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the overlay from the parent captured when the fade began.
                parent.removeView(StudyPlanGuide.this);
            }
        }).start();
    }

    public void show(Activity activity) {
        if (activity == null) {
            return;
        }
        // A repeat show stops the earlier dismiss fade and undoes its alpha 0, so the overlay is
        // seen again. Leaving any earlier parent first lets it move onto this activity's decor
        // view instead of throwing on addView.
        animate().cancel();
        setAlpha(1f);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        this.activity = activity;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        // MATCH_PARENT on both axes makes the scrim and its touch handling cover the whole window.
        decorView.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachGuideView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.id.btn_guide_confirm) {
            dismissWithAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps from reaching views beneath the overlay, so only the
        // confirm button closes it.
        return true;
    }
}
