/*
 * Shows a title and, when tapped, opens the more-lessons page unless a caller replaces the click
 * listener. The layout is inflated into this view, and the title view is looked up directly rather
 * than through an annotated field.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

import app.res2.R2;

public class CourseMoreItemView extends FrameLayout implements ICourseItemInterface, View.OnClickListener{
    View rootView;
    TextView titleView;
    public CourseMoreItemView(@NonNull Context context) {
        this(context, null);
    }

    public CourseMoreItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseMoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a root given, inflate returns that root, so rootView is this view itself and a tap
        // anywhere on the item reaches the listener.
        rootView = inflate(getContext(), R2.layout.courselist_item_more, this);
        ButterKnife.bind(this);
        // The default handler is onClick below. setItemOnClick replaces it.
        rootView.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R2.id.tv_title);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {

    }

    public void setTitleTxt(String text) {
        titleView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Matches only rootView, the one view this class registers on.
        if (v == rootView) {
            PageRouterUtil.openMoreLessonsActivity(getContext());
        }
    }

    /**
     * Replaces this class's own handler, so the default navigation to the more-lessons page no
     * longer runs.
     */
    public void setItemOnClick(OnClickListener clickListener) {
        rootView.setOnClickListener(clickListener);
    }
}
