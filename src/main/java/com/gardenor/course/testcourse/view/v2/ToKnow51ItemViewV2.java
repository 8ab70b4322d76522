/*
 * Builds one card of the 了解我们 module in code: a fixed-width vertical column with a rounded
 * thumbnail, a centred play icon over it, and a one-line title below. Sizes and text follow a
 * phone or pad scale that init chooses once. setData fills the card from a ModuleElseModuleSubV2
 * item. Any click on the card is passed to the OnClassClickListener with no arguments, so the
 * caller must know which item the card shows.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import res.R;

/**
 * Description: 了解我们 模块 子项
 */
public class ToKnow51ItemViewV2 extends LinearLayout implements View.OnClickListener {

    private WebImageView thumbnail;

    private ImageView playIcon;

    private TextView titleView;

    private OnClassClickListener listener;

    public ToKnow51ItemViewV2(Context context) {
        super(context);
        init();
    }

    public ToKnow51ItemViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToKnow51ItemViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        boolean isPad = DensityUtils2.isPad(getContext());

        // Pad and phone sizes: width 240 or 160dp, thumbnail height 135 or 90dp, right gap 24 or
        // 16dp, and title 24 or 16sp. Both image boxes keep a 16:9 shape, since 240/135 = 160/90.
        int marigin = isPad ? DensityUtils2.dp2px(24) :
                DensityUtils2.dp2px(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtils2.dp2px(isPad ? 240 : 160),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = marigin;
        // The card sets its own layout params, so a LinearLayout parent that adds it without
        // params keeps the fixed width and the right gap to the next card.
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtils2.dp2px(isPad ? 135 : 90));
        RelativeLayout imgLayout = new RelativeLayout(getContext());
        imgLayout.setLayoutParams(layoutParams);
        addView(imgLayout);

        RelativeLayout.LayoutParams rlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        thumbnail = new WebImageView(getContext());
        thumbnail.setRadius(DensityUtils2.dp2px(8));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The default background lies behind the thumbnail, so it is what shows while no image is
        // set.
        thumbnail.setBackgroundResource(isPad ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg);
        thumbnail.setShapeType(0);
        thumbnail.setLayoutParams(rlayoutParams);
        imgLayout.addView(thumbnail);

        playIcon = new ImageView(getContext());
        playIcon.setBackgroundResource(R.drawable.icon_video_star_index);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                DensityUtils2.dp2px(36),
                DensityUtils2.dp2px(36)
        );
        // The 36dp play icon is centred over the thumbnail, which is why both share one
        // RelativeLayout.
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        playIcon.setLayoutParams(rp);
        imgLayout.addView(playIcon);

        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils2.dp2px(isPad ? 15 : 10);

        titleView = new TextView(getContext());
        titleView.setLayoutParams(layoutParams);
        titleView.setPadding(DensityUtils2.dp2px(4), 0, 0, 0);
        titleView.setTextColor(0xff1e1e1e);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 24 : 16);
        addView(titleView);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are ignored.
        if (listener != null) {
            listener.onClassClick();
        }
    }

    /**
     * data must not be null, because its fields are read directly. The play icon shows only when
     * type equals the string "2", and a null type counts as not "2".
     */
    public void setData(ExpClassModuleBean.ModuleElseModuleSubV2 data) {
        thumbnail.setImageUrl(data.thumbImg, 0);
        titleView.setText(data.title);
        if ("2".equals(data.type)) {
            playIcon.setVisibility(VISIBLE);
        } else {
            playIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click callbacks.
     */
    public void setOnClassClickListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    public interface OnClassClickListener {
        void onClassClick();
    }

}
