/*
 * Shows a schedule entry that tells how many sessions are left to book, with the count inside the
 * tip text enlarged and colored, plus a button that switches the home screen's tab. initViews
 * inflates the layout and sets this view as click listener for the button and for the whole item.
 * setItemData stores the bean and fills both text lines. onClick reads that stored bean and
 * ignores every click until a non-null bean has been set.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.schedule.contract.IScheduleItemView;
import com.gardenor.course.view.BaseItemView;
import com.gardenor.kid.R;
import com.gardenor.main.app.HomeActivity;

public class BespokeItemView extends BaseItemView implements View.OnClickListener, IScheduleItemView {

    /**
     * 剩余多少节可预约
     */
    private TextView remainingView;
    private TextView tipDescView;
    private TextView bespokeView;

    /**
     * Set only by setItemData when given a non-null bean; onClick returns early while it is still
     * null.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleBean;

    public BespokeItemView(Context context) {
        super(context);
    }

    public BespokeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BespokeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * 初始化视图
     *
     * @param context
     * @see com.gardenor.course.view.BaseItemView#initViews(android.content.Context)
     */
    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // Inflating with this as root attaches the layout's children to this view, so the returned
        // view is this itself and the lookups search under it.
        View view = View.inflate(context, R.layout.itemview_bespoke, this);
        remainingView = (TextView) view.findViewById(R.id.tv_remaining);
        tipDescView = (TextView) view.findViewById(R.id.tv_tip_desc);
        bespokeView = (TextView) view.findViewById(R.id.tv_bespoke);
        bespokeView.setOnClickListener(this);
        // The item and the button share one listener; onClick acts only on the button's id, so
        // taps elsewhere on the item do nothing.
        this.setOnClickListener(this);
    }

    /*
     * 设置数据
     *
     * @param bean
     * @see
     * com.gardenor.course.schedule.contract.IScheduleItemView#setItemData(com.gardenor.course.bean.ScheduleCourListBean
     * .ScheduleCourBean)
     */
    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        // A null bean leaves the earlier bean and texts in place.
        if (bean == null) {
            return;
        }
        this.scheduleBean = bean;
        SpannableStringBuilder sb = null;
        String tipText = bean.tipText;
        // num defaults to "" so replace and length below never get null.
        String num = bean.num == null ? "" : bean.num;
        int partIndex = -1;
        String[] strings = new String[0];
        if (null != tipText) {
            strings = tipText.split("#");
        }
        int len = strings.length;
        // "#" 是数量的占位符
        sb = new SpannableStringBuilder(TextUtils.isEmpty(tipText) ? "" : tipText.replace("#", num));
        // Example: tipText "还剩#节" with num "3" gives strings[0] "还剩" of length 2 and text "还剩3节",
        // so both spans cover index 2 to 3, the "3", at 1.25 times size in the accent color. len >
        // 0 also guards the read of strings[0].
        if (len > 0 && tipText.contains("#")) {
            partIndex = strings[0].length();
            int numLen = num.length();
            sb.setSpan(new RelativeSizeSpan(1.25f), partIndex, partIndex + numLen,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF4E18)), partIndex,
                    partIndex + numLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            remainingView.setText(sb);
        } else {
            // With no placeholder, or a null tipText, the text is shown as given without styling.
            remainingView.setText(tipText);
        }

        tipDescView.setText(bean.tipTextDesc);
    }

    /*
     * 点击事件
     *
     * @param v
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (scheduleBean == null) {
            return;
        }
        int viewID = v.getId();
        // Only the button's id leads anywhere; it asks the shared HomeActivity instance to switch
        // to tab index 1.
        if (viewID == R.id.tv_bespoke) { // 跳转到预约课程
            HomeActivity.getInstance().switchTab(1);
        }
    }

}
