/*
 * Builds the card shown when no trial class is booked: a rounded light-grey panel holding a module
 * title, a content block inflated from a phone or pad layout, and a line reporting how many
 * students got the evaluation class. setData writes that count and stores the data object as the
 * tag of the booking button. onClick hands that tag back through OnUnAppointClickListener, so a
 * click carries data only after setData has run.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import res.R;

public class UnAppointExtViewV2 extends LinearLayout implements View.OnClickListener {

    private TextView appointButton;
    private TextView titleView;
    private ImageView bgImage;
    private TextView tagView;

    private OnUnAppointClickListener callback;

    private TextView evaluateView;

    public UnAppointExtViewV2(Context context) {
        super(context);
        init();
    }

    public UnAppointExtViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnAppointExtViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        boolean isPad = DensityUtils2.isPad(getContext());
        // 24dp on pads and 16dp on phones. It sets the side margins of the title and the content,
        // and it is subtracted twice in the background-image width below.
        int marigin =
                isPad ?
                        DensityUtils2.dp2px(24) :
                        DensityUtils2.dp2px(16);

        setOrientation(VERTICAL);
        GradientDrawable bgGradDef = new GradientDrawable();
        bgGradDef.setColor(0xfff4f4f4);
        bgGradDef.setCornerRadius(DensityUtils2.dp2px(16));
        setBackground(bgGradDef);

        ModuleTitleV2 titleLayout = new ModuleTitleV2(getContext());
        titleLayout.setTexts("精品体验课", "", "");
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils2.dp2px(50);
        layoutParams.leftMargin = marigin;
        layoutParams.rightMargin = marigin;
        titleLayout.setId(R.id.HOME_TITLE_ID);
        addView(titleLayout, layoutParams);

        // 下面内容
        layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Inflating with this view as parent but not attaching lets the root's XML layout
        // attributes be parsed as LinearLayout params. The params passed to addView below then
        // replace them.
        View content = LayoutInflater.from(getContext())
                .inflate(isPad ? R.layout.v2_testcourse_unappoint_pad : R.layout.v2_testcourse_unappoint,
                        this,
                        false);
        titleView = (TextView) content.findViewById(R.id.tv_appoint_title);
        tagView = (TextView) content.findViewById(R.id.tv_appoint_tag);
        appointButton = (TextView) content.findViewById(R.id.tv_appoint);
        appointButton.setOnClickListener(this);

        bgImage = (ImageView) content.findViewById(R.id.iv_appoint_bg);
        ViewGroup.LayoutParams viewParams = bgImage.getLayoutParams();
        // Width is the screen's short side minus both side margins, and height is a fixed fraction
        // of that width. Example on a phone with a 1080px short side and 16dp = 48px: width = 1080
        // - 96 = 984, and height = (int)(984 × 0.35568514) = 349.
        viewParams.width = (int) (AppInfoUtils.screenShortSide - marigin * 2);
        if (isPad) {
            bgImage.setImageResource(R.drawable.icon_pad_unappoint_bg_v2);
            viewParams.height = (int) (viewParams.width * 0.25416666f);

            ((LinearLayout.LayoutParams) titleView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            // These casts require the title and tag views to sit directly in a LinearLayout in the
            // pad layout. On pads both views are centred horizontally.
            LayoutParams tagParams = (LayoutParams) tagView.getLayoutParams();
            tagParams.gravity = Gravity.CENTER_HORIZONTAL;
            // The pad tag text size is in pixels and scales with the image width; for example, a
            // width of 984px gives about 35.3px.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewParams.width * 0.035842296f);
        } else {
            viewParams.height = (int) (viewParams.width * 0.35568514f);
        }
        layoutParams.leftMargin = marigin;
        layoutParams.rightMargin = marigin;
        addView(content, layoutParams);

        evaluateView = new TextView(getContext());
        evaluateView.setTextColor(0xff999999);
        evaluateView.setGravity(Gravity.CENTER);
        evaluateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 18 : 12);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils2.dp2px(isPad ? 24 : 20);
        addView(evaluateView, layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Without a callback, clicks are dropped.
        if (callback == null) {
            return;
        }

        // The tag is whatever setData stored on the button, so a click before setData passes null.
        callback.onUnAppointClick((ExpClassBean.UnAppoint) v.getTag());
    }

    public void setCallback(OnUnAppointClickListener callback) {
        this.callback = callback;
    }

    /**
     * data must not be null. %s formats evaluateCount through String.valueOf, so a count of 1200
     * reads 已有1200位…, and a null count prints as "null".
     */
    public void setData(ExpClassBean.UnAppoint data) {
        String format = "已有%s位学员获赠口语测评课，并生成了专属学习测评报告";
        String result = String.format(format, data.evaluateCount);
        evaluateView.setText(result);
        appointButton.setTag(data);
    }

    public interface OnUnAppointClickListener {
        void onUnAppointClick(ExpClassBean.UnAppoint object);
    }

}
