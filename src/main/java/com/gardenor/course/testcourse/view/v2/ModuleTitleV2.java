/*
 * Draws a module header: a bold title with a rounded colored bar on its left, an optional subtitle
 * below it, and an optional right-hand link with an arrow. initViews builds all three text views
 * in code with default texts. setTexts replaces those texts and hides whichever optional text is
 * empty. Sizes are in sp, so they follow the user's font scale and are larger on pads.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.res2.R2;

public class ModuleTitleV2 extends RelativeLayout {

    private TextView titleText;
    private TextView subtitleText;
    private TextView rightText;

    public ModuleTitleV2(Context context) {
        // The shorter constructors chain to the three-argument one, so initViews runs once per
        // instance.
        this(context, null);
    }

    public ModuleTitleV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTitleV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private Drawable createIconDrawable(boolean isPad) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R2.color.color_FFE83C));
        // setCompoundDrawables needs bounds, so the bar is fixed at 5 dp wide and 19 dp tall, or
        // 23 dp on pads.
        gradientDrawable.setBounds(0, 0, DensityUtils2.dp2px(5.0f), DensityUtils2.dp2px(isPad ? 23.0f : 19.0f));
        gradientDrawable.setCornerRadius(DensityUtils2.dp2px(8.0f));
        return gradientDrawable;
    }

    private void initViews() {
        boolean isPad = DensityUtils2.isPad(getContext());
        titleText = new TextView(getContext());
        titleText.setTextColor(0xff1e1e1e);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 24 : 20);
        // Fake bold thickens the regular typeface when drawing instead of switching to a bold
        // font.
        titleText.getPaint().setFakeBoldText(true);
        titleText.setText("儿童绘本馆");
        titleText.setCompoundDrawables(createIconDrawable(isPad), null, null, null);
        titleText.setCompoundDrawablePadding(DensityUtils2.dp2px(4.0f));
        // The subtitle's layout rules refer to this id, so the title must keep it.
        titleText.setId(R2.id.tag_first);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(titleText, lp);

        subtitleText = new TextView(getContext());
        subtitleText.setTextColor(0xff666666);
        subtitleText.setMaxLines(1);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 16 : 14);
        subtitleText.setText("权威品牌柯林斯大猫 (Big Cat) 分级读物");
        LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(ALIGN_LEFT, R2.id.tag_first);
        lp1.addRule(BELOW, R2.id.tag_first);
        lp1.topMargin = DensityUtils2.dp2px(3.0f);
        // ALIGN_LEFT starts the subtitle at the title's left edge, and this margin shifts it 10 dp
        // right, just past the 5 dp bar plus 4 dp drawable padding.
        lp1.leftMargin = DensityUtils2.dp2px(10.0f);
        addView(subtitleText, lp1);

        rightText = new TextView(getContext());
        rightText.setTextColor(0xff666666);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 16 : 14);
        rightText.setCompoundDrawablePadding(DensityUtils2.dp2px(5.0f));
        // With intrinsic bounds the arrow takes its size from the drawable itself, so unlike the
        // title bar it needs no setBounds.
        rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R2.drawable.icon_right_btn_inc, 0);
        rightText.setText("查看更多");
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.topMargin = DensityUtils2.dp2px(2.0f);
        lp2.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, lp2);

    }

    public void setTexts(String title, String subtitle, String right){
        titleText.setText(title);
        subtitleText.setText(subtitle);
        rightText.setText(right);
        // An empty or null text hides its view with GONE so it takes no space, and a non-empty one
        // shows it again, so the header can be refilled.
        if(TextUtils.isEmpty(subtitle)){
            subtitleText.setVisibility(View.GONE);
        }else{
            subtitleText.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(right)){
            rightText.setVisibility(View.GONE);
        }else{
            rightText.setVisibility(View.VISIBLE);
        }
    }

    public void setRightClick(View.OnClickListener onClickListener){
        // The listener is attached only to the right text, which stays hidden while that text is
        // empty.
        rightText.setOnClickListener(onClickListener);
    }
}
