/*
 * Shows a finished level report as a fixed-ratio card that opens the report web page when tapped.
 * init inflates the layout, binds the views, sizes the card from screen width and device type,
 * then applySizes scales text, margins and the arrow icon by the same width ratio. setData fills
 * the texts and stores the level as the view's tag, and onClick reads that tag back, so taps
 * before setData do nothing.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import app.res2.R;
import app.res2.R2;

/**
 * 生成报告
 */
public class ExpLevelCreatedViewV2 extends FrameLayout implements View.OnClickListener {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_look_report)
    TextView mTvReport;
    @BindView(R2.id.lav_created)
    LottieAnimationView mLAVCreated;

    public ExpLevelCreatedViewV2(@NonNull Context context) {
        super(context);
        init();
    }

    public ExpLevelCreatedViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpLevelCreatedViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_level_created_view_v2, this);
        ButterKnife.bind(this);
        boolean isPad = DensityUtils2.isPad(getContext());
        // 适配
        int dp16 = DensityUtils2.dp2px(isPad ? 24.0f : 16.0f);
        // Card width is the screen width minus a side margin on each side; for example, a 1080 px
        // screen where dp2px(16) returns 48 gives 1080 - 96 = 984 px.
        int width = DensityUtils2.getScreenWidth(getContext()) - 2 * dp16;
        int height;
        if (isPad) {
            height = (int)(width * 141 * 1.0f / 720);
        } else {
            // Keeps a 343:94 width-to-height ratio on phones and 720:141 on pads: 984 * 94 / 343 =
            // 269.67, truncated to 269 px. The int product is formed before the float division.
            height = (int)(width * 94 * 1.0f / 343);
        }
        // These size and margin values hold only when the parent keeps them; a parent that adds
        // this view with its own params replaces them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = dp16;
        params.rightMargin = dp16;
        params.topMargin = DensityUtils2.dp2px(20.0f);
        setLayoutParams(params);

        if (isPad) {
            mLAVCreated.setAnimation("exp_level_created_pad.json");
        }
        applySizes();

        // 事件
        setOnClickListener(this);
    }

    private void applySizes() {
        boolean isPad = DensityUtils2.isPad(getContext());
        // 适配
        int dp16 = isPad ? DensityUtils2.dp2px(24.0f) : DensityUtils2.dp2px(16.0f);
        // Scale is card width over design width, so every size below grows with the card: 984 /
        // 343 is about 2.87, which turns the 12 px title into about 34.4 px.
        float scale = (DensityUtils2.getScreenWidth(getContext()) - 2 * dp16) * 1.0f / (isPad ? 720 : 343);
        float titleSize = isPad ? 22 : 12;
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale);
        float levelSize = isPad ? 28 : 18;
        mTvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelSize * scale);
        float reportSize = isPad ? 16 : 10;
        mTvReport.setTextSize(TypedValue.COMPLEX_UNIT_PX, reportSize * scale);
        // The cast requires the title, level and report views to be direct children of a
        // ConstraintLayout in the inflated layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mTvTitle.getLayoutParams();
        params.topMargin = (int)((isPad ? 18 : 16) * scale);
        mTvTitle.setLayoutParams(params);
        params = (ConstraintLayout.LayoutParams)mTvLevel.getLayoutParams();
        params.topMargin = (int)((isPad ? 8 : 4) * scale);
        mTvLevel.setLayoutParams(params);
        params = (ConstraintLayout.LayoutParams)mTvReport.getLayoutParams();
        params.topMargin = (int)((isPad ? 4 : 3) * scale);
        mTvReport.setLayoutParams(params);
        Drawable drawable = getResources().getDrawable(R.drawable.level_report_right);
        int drawableWidth = (int)((isPad ? 28 : 20) * scale);
        int drawableHeight = (int)((isPad ? 28 : 20) * scale);
        // setCompoundDrawables draws nothing without bounds, so the arrow is sized first: 20 *
        // 2.87 gives 57 px square in the phone example.
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        mTvReport.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onClick(View v) {
        ExpClassBean.Level level = (ExpClassBean.Level)v.getTag();
        if (null == level) {
            return;
        }
        H5Params h5Params = new H5Params();
        h5Params.url = level.url;
        h5Params.addShareParamOnEntry = true;
        // Opens the level's url with share parameters added on entry; the click event is logged
        // afterwards, and only when the level value is present.
        PageRouterUtil.openWebPage(getContext(), h5Params);
        if (null != level.level) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GRADING_REPORT_A", Pair.create("level", level.level));
        }
    }

    /**
     * A null level leaves the texts and tag unchanged, so any earlier level stays shown and
     * clickable.
     */
    public void setData(ExpClassBean.Level level) {
        if (null == level) {
            return;
        }
        mTvLevel.setText(level.levelText);
        mTvTitle.setText(level.name);
        mTvReport.setText(level.actionTip);

        setTag(level);
    }
}
