/*
 * A clickable grade card that inflates its own layout and binds four child views through
 * ButterKnife. setData shows the item's level text and stores the item as this view's tag; a click
 * reads the tag back and hands the item's url to the CourseActionListener given through
 * setOnclickListener.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabRes.CourseTabItemBean;
import com.gardenor.kid.biz.testcourse.listener.CourseActionListener;

public class GradeView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_look_report)
    TextView tvLookReport;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    public GradeView(@NonNull Context context) {
        this(context,null);
    }

    public GradeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the children here, which must happen before
        // ButterKnife.bind looks them up.
        View.inflate(getContext(), R.layout.item_grade_view, this);
        ButterKnife.bind(this);
    }

    public void setData(CourseTabItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        // An empty levelText leaves the grade text as it was, so a reused view can keep a previous
        // value.
        if (!TextUtils.isEmpty(itemBean.levelText)) {
            tvGrade.setText(itemBean.levelText);
        }

        //设置点击监听
        setOnClickListener(this);
        // onClick reads this tag back; without it a click forwards nothing.
        setTag(itemBean);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped.
        if (listener != null) {
            Object tag = v.getTag();
            if (tag instanceof CourseTabItemBean) {
                CourseTabItemBean tabItemBean = (CourseTabItemBean) tag;
                listener.onLinkClick(tabItemBean.url);
            }
        }
    }

    CourseActionListener listener;
    public void setOnclickListener (CourseActionListener listener) {
        this.listener = listener;
    }
}
