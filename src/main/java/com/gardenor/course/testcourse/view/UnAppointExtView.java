/*
 * Builds, in code, a vertical block of an image banner over a centered caption, fills both from an
 * UnAppoint bean and reports taps on the image through a callback. Every constructor calls
 * initView, which creates both children and makes this view the image's click listener. setData
 * chooses the image and caption and stores the bean as the image's tag, and onClick hands that tag
 * to the callback set through setCallback.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.course.testcourse.bean.ExpClassBean.UnAppoint;

import app.res2.R2;

public class UnAppointExtView extends LinearLayout implements View.OnClickListener{

    public UnAppointExtView(Context context) {
        super(context);
        initView();
    }

    public UnAppointExtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnAppointExtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ImageView imageView;
    private TextView textView;

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // The margin is given in dp and converted to pixels, so the image keeps 16dp of space on
        // top and on both sides at any screen density.
        final int margin = DensityUtils2.dp2px(16);
        imageView = new ImageView(getContext());
        imageView.setImageResource(R2.drawable.bg_test_course_unappoint);
        imageView.setOnClickListener(this);
        addView(imageView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        params.leftMargin = margin;
        params.rightMargin = margin;
        imageView.setLayoutParams(params);

        textView = new TextView(getContext());
        textView.setTextColor(0xff999999);
        textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(0, DensityUtils2.dp2px(8), 0, 0);
        // Added without explicit params, so the caption takes this layout's defaults and sits 8dp
        // below the image through its top padding.
        addView(textView);
    }

    @Override
    public void onClick(View v) {
        // Taps before a callback is set are ignored; the bean passed on is null if setData has not
        // run yet.
        if (callback == null) {
            return;
        }
        callback.onUnAppointClick((UnAppoint) v.getTag());
    }

    public void setData(UnAppoint bean) {
        // Tablets get their own image
        String imgUrl = DensityUtils2.isPad(getContext()) ? bean.ipadImg : bean.img;
        ImageLoader.getInstance().displayImage(imgUrl, imageView,
                PromptManager.getCustomImageOptions(R2.drawable.bg_test_course_unappoint,
                        R2.drawable.bg_test_course_unappoint, 0));
        imageView.setTag(bean);
        // An empty or null evaluateCount hides the caption completely, so no sentence with a blank
        // count appears; otherwise the count text replaces the %s in the sentence.
        if (TextUtils.isEmpty(bean.evaluateCount)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            String text = String.format("已有%s位学员获赠口语测评课，并生成了专属学习测评报告", bean.evaluateCount);
            textView.setText(text);
        }
    }

    private UnAppointCallback callback;

    public void setCallback(UnAppointCallback callback) {
        this.callback = callback;
    }

    public interface UnAppointCallback {
        void onUnAppointClick(UnAppoint bean);
    }

}
