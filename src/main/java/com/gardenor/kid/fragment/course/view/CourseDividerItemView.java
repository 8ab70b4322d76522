/*
 * Shows one divider row in the course schedule list. init inflates the divider layout into this
 * view and binds its label, and setItemData copies the bean's tipText into that label. A null bean
 * leaves the label's current text as it is.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.listener.ItemDataView;

/**
 * 课表分割项ItemView
 *
 */
public class CourseDividerItemView extends BaseItemView implements ItemDataView {

    @BindView(R.id.tv_divider_day_text)
    TextView mTvText;

    public CourseDividerItemView(Context context) {
        super(context);
    }

    public CourseDividerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDividerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout has to be inflated before ButterKnife.bind, because binding looks up
        // tv_divider_day_text among the children this call adds.
        View.inflate(context, R.layout.itemview_course_divider, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        if (data != null) {
            mTvText.setText(data.tipText);
        }
    }
}
