/*
 * Shows one line of tip text separating groups in the special-class schedule. init inflates the
 * layout and binds mTvText through ButterKnife, and setItemData writes the entry's tipText into
 * it.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.item.ItemDataBindable;

/**
 * 特殊班课课表的分割线
 */

public class CourseDividerItemView extends BaseItemView implements ItemDataBindable {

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

        View.inflate(context, R.layout.itemview_course_divider, this);
        // Binding must come after the inflate, because mTvText is looked up among the children
        // just added.
        ButterKnife.bind(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        // A null entry leaves the previous text in place.
        if (data != null) {
            mTvText.setText(data.tipText);
        }
    }
}
