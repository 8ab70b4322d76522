/*
 * A frame layout for a past-lesson entry. All three constructors chain to the three-argument one.
 * It inflates `item_course_past` into this view and then fills the annotated view fields through
 * ButterKnife.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

/**
 * <pre>
 *     desc   : 我的课时首页过往课程样式view
 * </pre>
 */
public class CoursePastItemView  extends FrameLayout implements ICourseItemInterface{
    /**
     * These fields are package-private so that the ButterKnife binding class in this package can
     * assign them.
     */
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_tea_avatar)
    WebImageView ivTeaAvatar;
    @BindView(R2.id.tv_tea_name)
    TextView tvTeaName;
    @BindView(R2.id.tv_do)
    TextView tvDo;

    public CoursePastItemView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePastItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePastItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come before `bind`, because binding looks each view up by id inside this
        // view's hierarchy.
        View.inflate(getContext(), R2.layout.item_course_past,this);
        ButterKnife.bind(this);
    }

    public void clearData() {

    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {

    }

    private void bindTimeInfo(int classType, long startTime, long endTime) {

    }
}
