/*
 * An item view for a past course that inflates item_course_past into this FrameLayout and lets
 * ButterKnife fill its five annotated fields.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.interfaces.ItemDataView;

public class CoursePastItemView extends FrameLayout implements ItemDataView {

    /**
     * Bound fields stay package-private because CoursePastItemView_ViewBinding, in the same
     * package, assigns them directly.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tea_avatar)
    TalkImageView ivTeaAvatar;
    @BindView(R.id.tv_tea_name)
    TextView tvTeaName;
    @BindView(R.id.tv_do)
    TextView tvDo;

    /**
     * The shorter constructors pass null attributes and a zero style to the three-argument one, so
     * initView runs once however the view is built.
     */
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
        View.inflate(getContext(), R.layout.item_course_past, this);
        // Binding must come after the inflate call, because the required-view lookups fail if the
        // children are not yet attached.
        ButterKnife.bind(this);

    }

    private void updateTimeRange(int time, long time2, long countDownTime) {

    }

    public void refresh() {

    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
    }

}
