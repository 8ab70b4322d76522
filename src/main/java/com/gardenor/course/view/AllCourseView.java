/*
 * Shows a promotion row for buying all courses: setItemData fills the button label and an
 * HTML-formatted text from a PayCourseBean, and tapping the button opens the course list page.
 * Views are inflated and bound to the annotated fields during construction, so the fields are
 * usable as soon as any constructor returns.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.course.bean.PayCourseBean;

import app.res2.R2;

/**
 * 购买全部课程
 */
public class AllCourseView extends RelativeLayout {
    @BindView(R2.id.tv_text)
    TextView tvText;
    @BindView(R2.id.tv_btn)
    TextView tvBtn;

    @BindView(R2.id.ll_content)
    LinearLayout llContent;


    public AllCourseView(Context context) {
        this(context, null);
    }


    public AllCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before binding, because binding looks up tv_text, tv_btn and ll_content
     * inside the layout that was just added to this view.
     */
    private void initView() {
        inflate(getContext(), R2.layout.v_all_course, this);
        ButterKnife.bind(this);
        tvBtn.setOnClickListener(this::onBtnClick);
    }

    private void onBtnClick(View v) {
        PageRouterUtil.openCourseList(getContext());
    }

    public void setItemData(PayCourseBean dataBean) {
        if (dataBean == null) {
            return;
        }
        tvBtn.setText(dataBean.scheduleName);
        // Each '#' in the title becomes the course count wrapped in a colored font tag, and
        // newlines become <br> because Html.fromHtml ignores plain line breaks; with courseNum 5,
        // "Buy #" turns into "Buy <font ...>5节</font>". An empty title leaves the previous text as
        // it was.
        if (!TextUtils.isEmpty(dataBean.scheduleTitle)) {
            String str = dataBean.scheduleTitle.replace("#", "<font color='#FF7171'>" + dataBean.courseNum + "节</font>"); //替换#
            str = str.replaceAll("\n", "<br>");                 // 转换换行
            tvText.setText(Html.fromHtml(str));
        }
    }

    /**
     * The dp value is converted to pixels for the top and bottom padding of the content row, and
     * left and right stay at zero.
     */
    public void setPadding(int padding) {
        llContent.setPadding(DensityUtils2.dp2px(0F)
                , DensityUtils2.dp2px((float) padding)
                , DensityUtils2.dp2px(0F)
                , DensityUtils2.dp2px((float) padding));
    }
}
