/*
 * Displays one schedule entry with cover, type, unit and lesson names, teacher avatar and name,
 * plus a date line and a countdown line that depend on where the current time falls against the
 * entry's start and end. setItemData fills the views and calls refreshTimeStatus, which picks one
 * of four states and either starts the base class's cover animation or hides the cover. onClick
 * relies on the bean kept by setItemData, telling the avatar apart from the rest of the item by
 * view id.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.schedule.contract.IScheduleItemView;
import com.gardenor.course.view.BaseItemView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.util.CourseDetailNavigator;

import java.util.Date;

/**
 * <p>
 * Description:
 * 新版课程页面课程条目显示，主要用于半课
 */
public class CourseNewBankeItemView extends BaseItemView implements View.OnClickListener, IScheduleItemView {

    private View rootView;
    /**
     * 半课日期
     */
    private TextView dateView;
    /**
     * 半课时间
     */
    private TextView timeView;
    /**
     * 课程图片
     */
    private ImageView picView;
    /**
     * 课程类型
     */
    private TextView typeView;
    /**
     * 课程单元
     */
    private TextView unitView;
    /**
     * 课程名字
     */
    private TextView nameView;

    /**
     * 老师图片
     */
    private WebImageView teaPicView;

    /**
     * 老师名字
     */
    private TextView teaNameView;

    /**
     * Last bean passed to setItemData; onClick ignores taps while it is null.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleBean2;

    public CourseNewBankeItemView(Context context) {
        super(context);
    }

    public CourseNewBankeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseNewBankeItemView(Context context, AttributeSet attrs, int defStyle) {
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
        // Inflating with this as root adds the layout's children to this view, so rootView is this
        // view itself.
        rootView = View.inflate(context, R.layout.itemview_couse_new_banke, this);
        dateView = (TextView) rootView.findViewById(R.id.tv_course_date);
        timeView = (TextView) rootView.findViewById(R.id.tv_course_time);
        picView = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        typeView = (TextView) rootView.findViewById(R.id.tv_class_type);
        unitView = (TextView) rootView.findViewById(R.id.tv_course_unit);
        nameView = (TextView) rootView.findViewById(R.id.tv_course_name);
        teaPicView = (WebImageView) rootView.findViewById(R.id.iv_tea_pic);
        // Only the avatar and the whole item get this listener, and onClick separates them by id.
        teaPicView.setOnClickListener(this);
        teaNameView = (TextView) rootView.findViewById(R.id.tv_tea_name);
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
        // Expects a non-null bean, since its fields are read at once with no check.
        scheduleBean2 = bean;
        // 设置图片
        imageLoader.displayImage(bean.courseCover, picView, displayOptions);
        // 设置课程类型
        typeView.setText(bean.lessonTypeText);
        unitView.setText(bean.courseNameTop);
        nameView.setText(bean.courseNameLesson);
        teaPicView.loadImage(bean.teaPic, R.drawable.tea);
        teaNameView.setText(bean.teaName);
        // The bean is attached to the avatar under tag_first so onClick can read it back from the
        // clicked view.
        teaPicView.setTag(R.id.tag_first, bean);

        // The time state is computed only here, so the countdown text is as current as the last
        // setItemData call.
        refreshTimeStatus(bean);
    }

    /**
     * <b>Function: 刷新半课的时间状态</b><br>
     *
     * @param bean
     */
    private void refreshTimeStatus(ScheduleCourListBean.ScheduleCourBean bean) {
        // Both dates are dereferenced below without a check, so courseTimeStart and courseTimeEnd
        // must parse.
        Date date = DateUtils.parseDate(bean.courseTimeStart);
        Date end = DateUtils.parseDate(bean.courseTimeEnd);
        // startTime is milliseconds until the start and is negative once the entry has begun;
        // minutes truncates toward zero, so 40 seconds ahead gives 0.
        long startTime = date.getTime() - System.currentTimeMillis();
        long minutes = (startTime / 1000 / 60);
        // Example: 30 minutes 40 seconds ahead gives startTime 1,840,000 ms and minutes 30, so
        // "30分钟后开课" shows. Exactly one hour ahead still lands here with minutes 60.
        if (startTime <= 60 * 60 * 1000 && minutes > 0) {
            // 一小时内
            dateView.setText(formatDayLabel(bean.courseTimeStart, bean.courseTimeEnd, false));
            timeView.setText(minutes + "分钟后开课");
            timeView.setVisibility(View.VISIBLE);
            hideCover();
        } else if (minutes <= 0 && end.getTime() - System.currentTimeMillis() >= 0) {
            // 上课中
            dateView.setText(formatDayLabel(bean.courseTimeStart, bean.courseTimeEnd, false));
            timeView.setText("正在上课");
            startCoverAnimation();
            timeView.setVisibility(View.VISIBLE);
        } else if (startTime > 60 * 60 * 1000) {
            // 一小时外
            timeView.setVisibility(View.GONE);
            dateView.setText(formatDayLabel(bean.courseTimeStart, bean.courseTimeEnd, true));
            hideCover();
        } else {
            dateView.setText("课程已结束");
            timeView.setVisibility(View.GONE);
            hideCover();
        }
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
        if (scheduleBean2 == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_tea_pic) { // 老师信息
            ScheduleCourListBean.ScheduleCourBean bean = (ScheduleCourListBean.ScheduleCourBean) v.getTag(R.id.tag_first);
            if (bean == null) {
                return;
            }
            String teaID = bean.teaID;
            if (!TextUtils.isEmpty(teaID) && ParseUtil.parseInt(teaID, 0) == 0) {
            }
        } else {
            // 打开条目详情页
            ScheduleCourListBean.ScheduleCourBean bean = scheduleBean2;
            if (bean == null) {
                return;
            }
            // Any tap other than the avatar opens the detail page with the bean's appointId and
            // lessonType.
            CourseDetailNavigator.openCourseDetail(context, bean.appointId, bean.lessonType);
        }
    }
}
