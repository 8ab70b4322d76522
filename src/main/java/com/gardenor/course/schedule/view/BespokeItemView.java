/*
 * Shows a reminder item about the lessons left to book. `init` inflates the layout and wires the
 * clicks, and `setItemData` stores the bean and builds the tip text. Each '#' in the tip is
 * replaced by the count, and the first replacement is enlarged and coloured. A click on the
 * booking button switches the home screen to tab 1, but only once a bean has been bound.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

import app.res2.R2;

/**
 * 课程预约提示item
 */
public class BespokeItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    private TextView tvBespoke, tvRemaining, tvTipDesc;

    /**
     * Stays null until `setItemData` receives a non-null bean, and `onClick` checks it first.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleBean;

    public BespokeItemView(Context context) {
        super(context);
    }

    public BespokeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BespokeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        View view = View.inflate(context, R2.layout.itemview_bespoke, this);
        tvRemaining = view.findViewById(R2.id.tv_remaining);
        tvTipDesc = view.findViewById(R2.id.tv_tip_desc);

        tvBespoke = view.findViewById(R2.id.tv_bespoke);
        tvBespoke.setOnClickListener(this);
        // The whole item also listens, but `onClick` only acts on the booking button's id, so
        // other clicks do nothing.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks that come before any data is bound are ignored.
        if (null == scheduleBean) return;

        final int id = v.getId();
        if (id == R2.id.tv_bespoke) { // 點擊预约课按鈕
            PageRouterUtil.getHomeService().switchTab(1);
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {

        if (bean == null) {
            return;
        }
        this.scheduleBean = bean;

        // 解析 剩余课程个数
        String tip = bean.tipText;
        // A null count becomes "" so that `replace` and the span arithmetic below do not fail.
        String num = bean.num == null ? "" : bean.num;
        // `split` drops trailing empty strings, so a tip made only of '#' gives an empty array and
        // takes the plain-text branch below.
        String[] array = tip == null ? new String[0] : tip.split("#");

        int len = array.length;
        SpannableStringBuilder ssb = new SpannableStringBuilder(TextUtils.isEmpty(tip) ? "" :
                tip.replace("#", num));
        if (len > 0 && tip.contains("#")) {
            // The highlight starts after the text before the first '#'. For example, tip "剩余#节课"
            // with num "12" displays "剩余12节课", and the span runs from 2 to 4, covering "12". Any
            // later '#' is replaced but not styled.
            int wordBeforeNum = array[0].length();
            int wordAfterNum = wordBeforeNum + num.length();

            ssb.setSpan(new RelativeSizeSpan(1.25f), wordBeforeNum, wordAfterNum, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R2.color.color_FF4E18)), wordBeforeNum, wordAfterNum, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvRemaining.setText(ssb);
        } else {
            // Without a '#', the tip is shown unchanged, and a null tip clears the text.
            tvRemaining.setText(tip);
        }

        tvTipDesc.setText(bean.tipTextDesc);
    }
}
