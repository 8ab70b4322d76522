/*
 * Displays one class entry with teaching form, cover, type, name, cost and teacher, plus a date
 * line, a countdown line and an enter button. setItemData fills the views, keeps the bean and
 * calls refreshTimeStatus, which picks one of four time states. In the two states near or during
 * class, updateEnterButton shows or hides the button by canUserAppInClass; the other two states
 * always hide it. onClick sends button taps to openClassInfo and any other tap on the item to the
 * detail page, both with the kept bean.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.schedule.contract.IScheduleItemView;
import com.gardenor.course.view.BaseItemView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.util.CourseDetailNavigator;

import java.util.Date;

public class SmallClassItemView extends BaseItemView implements View.OnClickListener, IScheduleItemView {

    /**
     * 课程日期
     */
    private TextView dateView;
    /**
     * 课程上课时间
     */
    private TextView timeView;
    /**
     * 上课形式
     */
    private TextView typeView;
    /**
     * 课程图片
     */
    private ImageView picView;
    /**
     * 课程类型
     */
    private TextView classTypeView;
    /**
     * 课程名字
     */
    private TextView nameView;
    /**
     * 课程费用
     */
    private TextView costView;
    /**
     * 老师头像
     */
    private WebImageView teaPicView;
    /**
     * 老师名字
     */
    private TextView teaNameView;

    private View rootView;
    /**
     * 进入课堂
     */
    private TextView enterButton;

    /**
     * Last bean passed to setItemData; onClick ignores taps while it is null.
     */
    ScheduleCourListBean.ScheduleCourBean scheduleBean3;

    public SmallClassItemView(Context context) {
        super(context);
    }

    public SmallClassItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallClassItemView(Context context, AttributeSet attrs, int defStyle) {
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
        rootView = View.inflate(context, R.layout.itemview_small_class, this);
        dateView = (TextView) rootView.findViewById(R.id.tv_course_date);
        timeView = (TextView) rootView.findViewById(R.id.tv_course_time);
        typeView = (TextView) rootView.findViewById(R.id.tv_course_type);
        picView = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        classTypeView = (TextView) rootView.findViewById(R.id.tv_class_type);
        nameView = (TextView) rootView.findViewById(R.id.tv_course_name);
        costView = (TextView) rootView.findViewById(R.id.tv_cost_type);
        teaPicView = (WebImageView) rootView.findViewById(R.id.iv_tea_pic);
        teaNameView = (TextView) rootView.findViewById(R.id.tv_tea_name);
        enterButton = (TextView) rootView.findViewById(R.id.btn_enter_class);

        this.setOnClickListener(this);
        // The item and the button share one listener, and onClick tells them apart by the button's
        // id.
        enterButton.setOnClickListener(this);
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
        scheduleBean3 = bean;
        // 上课形式设置
        typeView.setText(bean.teachTypeText);

        // 课程图片
        imageLoader.displayImage(bean.courseCover, picView, displayOptions);

        // 课程类型
        classTypeView.setText(bean.lessonTypeText);

        // 获取课程名字
        nameView.setText(bean.courseName);

        // 课程费用展示
        costView.setText(bean.costText);

        // 设置老师的图片和名字
        teaPicView.loadImage(bean.teaPic, R.drawable.tea);
        teaNameView.setText(bean.teaName);

        enterButton.setTag(R.id.tag_first, bean);

        refreshTimeStatus(bean);
    }

    /**
     * <b>Function: 刷新课程的时间状态</b><br>
     *
     * @param bean
     */
    private void refreshTimeStatus(ScheduleCourListBean.ScheduleCourBean bean) {
        // Both dates are dereferenced below without a check, so courseTimeStart and courseTimeEnd
        // must parse.
        Date date = DateUtils.parseDate(bean.courseTimeStart);
        Date end = DateUtils.parseDate(bean.courseTimeEnd);
        long startTime = date.getTime() - System.currentTimeMillis();
        // Example: 45 minutes ahead gives startTime 2,700,000 ms and minutes 45, which takes the
        // first branch and shows "45分钟后开课".
        long minutes = (startTime / 1000 / 60);
        if (startTime <= 60 * 60 * 1000 && minutes > 0) {
            // 一小时内
            dateView.setText(formatDayLabel(bean.courseTimeStart, bean.courseTimeEnd, false));
            timeView.setText(minutes + "分钟后开课");
            timeView.setVisibility(View.VISIBLE);
            // Button visibility here depends only on canUserAppInClass; the time state just
            // decides whether it is checked at all.
            updateEnterButton(bean);

            hideCover();
        } else if (minutes <= 0 && end.getTime() - System.currentTimeMillis() > 0) {
            // 上课中
            dateView.setText(formatDayLabel(bean.courseTimeStart, bean.courseTimeEnd, false));
            timeView.setText("正在上课");
            timeView.setVisibility(View.VISIBLE);
            updateEnterButton(bean);

            startCoverAnimation();
        } else if (startTime > 60 * 60 * 1000) {
            // 一小时外
            timeView.setVisibility(View.GONE);
            enterButton.setVisibility(View.GONE);
            dateView.setText(formatDayLabel(bean.courseTimeStart, bean.courseTimeEnd, true));
            hideCover();
        } else {
            dateView.setText("课程已结束");
            timeView.setVisibility(View.GONE);
            enterButton.setVisibility(View.GONE);
            hideCover();
        }
    }

    /**
     * <b>Function: 更新进入教室</b><br>
     *
     * @param bean
     */
    private void updateEnterButton(ScheduleCourListBean.ScheduleCourBean bean) {

        // Only the exact string "1" shows the button; TextUtils.equals treats null as unequal, so
        // null or any other value hides it.
        if (TextUtils.equals(bean.canUserAppInClass, "1")) {
            String text = "上课";
            enterButton.setVisibility(View.VISIBLE);
            enterButton.setText(text);
            // Text, background and text color are set each time the button is shown, so the shown
            // state does not depend on the layout's defaults.
            enterButton.setBackgroundResource(R.drawable.selector_allbutton);
            enterButton.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_main_text_color));
        } else {
            enterButton.setVisibility(View.GONE);
        }
    }

    /*
     * 点击事件处理
     *
     * @param v
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (scheduleBean3 == null) {
            return;
        }
        int viewID = v.getId();
        // The button opens the class through openClassInfo; any other tap opens the detail page
        // with appointId, lessonType, courseID and courState, more fields than
        // CourseNewBankeItemView passes.
        if (viewID == R.id.btn_enter_class) { // 进入教室
            openClassInfo(scheduleBean3);
        } else {
            CourseDetailNavigator.openCourseDetail(context, scheduleBean3.appointId, scheduleBean3.lessonType, scheduleBean3.courseID, scheduleBean3.courState);
        }
    }
}
