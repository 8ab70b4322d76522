/*
 * Draws the current month's lesson consumption against a minimum as a bar that links to home tab
 * 1. Each constructor inflates the view binding, makes its root clickable and adds it to this
 * layout. `setChargeData` uses only the first entry of the module's list. It sets the title and
 * the "used/minimum" text, then sizes `viewProgress` against the screen width minus 56dp. A click
 * switches the tab and logs a click event.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.MinimumChargeModule;

import app.binding7.ItemMinimumChargeBinding;

/**
 * <pre>
 * <p>
 * 课耗进度条
 * </pre>
 */
public class CourseMinimumChargeView extends RelativeLayout implements View.OnClickListener {
    public static final int MIN_WIDTH_DP = 28;
    /**
     * The bar width, in dp, used when nothing has been consumed yet.
     */
    public static final int DEFAULT_WIDTH_DP = 28;
    private ItemMinimumChargeBinding binding;
    /**
     * Holds the first list entry from the last call to `setChargeData` that got past the early
     * returns.
     */
    public MinimumChargeModule.ChargeBean chargeBean;

    public CourseMinimumChargeView(Context context) {
        super(context);
        binding = ItemMinimumChargeBinding.inflate(LayoutInflater.from(getContext()));
        binding.clRoot.setOnClickListener(this);
        addView(binding.getRoot());
    }

    public CourseMinimumChargeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ItemMinimumChargeBinding.inflate(LayoutInflater.from(getContext()));
        binding.clRoot.setOnClickListener(this);
        addView(binding.getRoot());
    }

    public CourseMinimumChargeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemMinimumChargeBinding.inflate(LayoutInflater.from(getContext()));
        binding.clRoot.setOnClickListener(this);
        addView(binding.getRoot());
    }

    public void setChargeData(String firstPopName, MinimumChargeModule data) {
        if (data == null) {
            return;
        }
        // A null or empty list returns early and leaves the previous display as it was.
        if (data.minimumList == null || data.minimumList.size() == 0) {
            return;
        }
        //当前只要第一条就行了
        chargeBean = data.minimumList.get(0);
        if (chargeBean == null) {
            return;
        }

        //标题
        binding.tvTitle.setText(TextUtils.isEmpty(firstPopName) ? "课耗进度" : firstPopName);

        //当月X课时
        binding.tvNum.setText("当月课耗：" + chargeBean.consumeCost + "/" + chargeBean.minimumConsumption);
        //进度条最大宽度
        int width = DensityUtils2.getScreenWidth(getContext().getApplicationContext()) - DensityUtils2.dp2px(56.0F);
        ViewGroup.LayoutParams layoutParams = binding.viewProgress.getLayoutParams();
        // With a zero minimum the text is already set, but the bar keeps its old width and
        // visibility, which also avoids dividing by zero.
        if (chargeBean.minimumConsumption == 0) {
            return;
        }
        // The width is proportional to consumption. For example, with a usable width of 1000px, 3
        // used of a minimum of 10 gives 300px.
        double progress = chargeBean.consumeCost * width / chargeBean.minimumConsumption;
        //最小宽度 width*10%
        double finalProgress = width * 0.1;
        // The bar is never shorter than 10% of the usable width. For example, 1 of 20 at 1000px
        // gives 50px, which is raised to 100px.
        layoutParams.width = progress < finalProgress ? (int) finalProgress : (int) progress;
        binding.tvLeave.setVisibility(chargeBean.leave ? VISIBLE : GONE);
        // The branches below override the width just computed. Zero use gives a fixed 28dp
        // invisible bar, and use at or over the minimum gives the full width. Below the minimum,
        // the proportional width is kept and the square marker is shown.
        if (chargeBean.consumeCost == 0) {
            //是否超过最小消耗量
            binding.viewSquare.setVisibility(INVISIBLE);
            //画为极小值
            layoutParams.width = DensityUtils2.dp2px(DEFAULT_WIDTH_DP);
            //未消课时
            binding.viewProgress.setVisibility(INVISIBLE);
        } else if (chargeBean.consumeCost >= chargeBean.minimumConsumption) { //已过最小消耗量
            binding.viewSquare.setVisibility(INVISIBLE);
            //画当前
            layoutParams.width = width;
            //已课时
            binding.viewProgress.setVisibility(VISIBLE);
        } else if (chargeBean.consumeCost < chargeBean.minimumConsumption) {//未过最小消耗量
            binding.viewSquare.setVisibility(VISIBLE);
            //画当前
            binding.viewProgress.setVisibility(VISIBLE);
        }
        // The layout params are set again so that the changed width takes effect.
        binding.viewProgress.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        PageRouterUtil.getHomeService().switchTab(1);
        // 关键数据点 我的课时首页课耗进度
        DataCollect.onClickEvent(getContext(), "CK_COURSE_EXPEND");
    }
}
