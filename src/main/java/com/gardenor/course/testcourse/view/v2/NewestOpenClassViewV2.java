/*
 * Shows one newest-class entry: cover image, name, a single row of tag labels and a time. init
 * inflates a phone or pad layout, finds its four views, sets side and top margins, and makes the
 * whole view clickable. setData fills the views and rebuilds the tags on each call. Taps go to the
 * listener set through setOnClassClickListener, if there is one.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import app.res2.R2;

/**
 * 最新开课 - 单元子View
 */
public class NewestOpenClassViewV2 extends LinearLayout implements View.OnClickListener {

    private WebImageView coverImage;
    private TextView nameText;
    private SequentialLayout labelLayout;
    private TextView timeText;
    /**
     * Set once in init and read again by setData to choose the cover background and the tag text
     * size.
     */
    boolean isPad = false;
    private OnClassClickListener listener;

    public NewestOpenClassViewV2(Context context) {
        super(context);
        init();
    }

    public NewestOpenClassViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewestOpenClassViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        isPad = DensityUtils2.isPad(getContext());

        View newestOpenClass = LayoutInflater.from(getContext()).inflate(isPad
                        ? R2.layout.v2_newest_openclass_pad : R2.layout.v2_newest_openclass,
                this, false);
        coverImage = newestOpenClass.findViewById(R2.id.wiv_class_icon);
        nameText = newestOpenClass.findViewById(R2.id.tv_class_name);
        labelLayout = newestOpenClass.findViewById(R2.id.sl_class_label);
        timeText = newestOpenClass.findViewById(R2.id.tv_class_time);

        labelLayout.setMaxLines(1);
        labelLayout.setSpacing(DensityUtils2.dp2px(5.0f), -1);

        int marginWith;
        if (isPad) {
            marginWith = DensityUtils2.dp2px(24.0f);
        } else {
            marginWith = DensityUtils2.dp2px(16.0f);
        }

        LayoutParams params = new LayoutParams(-1, -2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the entry gets a 16 dp top margin on phones
        // and 20 dp on pads, with 16 or 24 dp at each side.
        params.topMargin = DensityUtils2.dp2px(isPad ? 20.0f : 16.0f);
        params.leftMargin = marginWith;
        params.rightMargin = marginWith;
        addView(newestOpenClass, params);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (null != listener) {
            listener.onClassClick();
        }
    }

    public void setData(ExpClassModuleBean.ModuleOpenClassSubV2 openClass) {
        // A null bean leaves the previous content in place.
        if (null == openClass) {
            return;
        }

        // The default background sits behind the cover image, with the pad variant used on pads.
        coverImage.setBackgroundResource(!isPad ? R2.drawable.course_item_default_bg :
                R2.drawable.course_item_default_bg_pad);
        coverImage.loadImage(openClass.cover, 0);
        nameText.setText(openClass.title);
        timeText.setText(openClass.time);

        // One params object, with an 8 dp top margin and a 5 dp right margin, is shared by every
        // tag label built below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.topMargin = DensityUtils2.dp2px(8.0f);
        params.rightMargin = DensityUtils2.dp2px(5.0f);
        // Removing old labels first keeps repeated setData calls from stacking tags; null tags
        // leave no labels at all.
        labelLayout.removeAllViews();
        if (null != openClass.tags) {
            for (int i = 0, len = openClass.tags.size(); i < len; i++) {
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R2.drawable.bg_class_type);
                textView.setPadding(DensityUtils2.dp2px(3.0f), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(3.0f), DensityUtils2.dp2px(1.0f));
                textView.setTextColor(0xff666666);
                textView.setText(openClass.tags.get(i));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, !isPad ? 12 : 18);
                textView.setLayoutParams(params);
                labelLayout.addView(textView);
            }
        }

    }

    public void setOnClassClickListener(OnClassClickListener listener) {
        // Replaces any earlier listener; passing null turns click handling off.
        this.listener = listener;
    }

    /**
     * The callback carries no arguments, so the caller must track which class each entry shows.
     */
    public interface OnClassClickListener {
        void onClassClick();
    }

}
