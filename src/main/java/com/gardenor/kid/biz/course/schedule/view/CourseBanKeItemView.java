/*
 * Shows one special-class schedule entry. setItemData copies course, cost and teacher text and
 * images into the views found in init. updateTimeState then compares the start and end times with
 * the clock once, at bind time, to choose a countdown, in-progress, upcoming-date or ended state.
 * The enter button can appear only in the first two states. Clicks on the item or the button act
 * on the entry kept from the last setItemData, so they do nothing before data is bound.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.coursedetail.SpecialClassCourManagerActivity;
import com.gardenor.kid.item.ItemDataBindable;
import com.gardenor.kid.util.DateUtils;

import java.util.Date;

import skin.support.c.e;

/**
 * 课表特殊班课条目View
 */

public class CourseBanKeItemView extends BaseItemView implements View.OnClickListener, ItemDataBindable {
    private View rootView;

    private TextView dateText; // 日期显示
    private TextView timeText; // 时间显示
    private TextView typeText; // 上课方式
    private ImageView coursePic; // 课程图片

    private TextView classTypeText; // 课程类型
    private TextView unitText; // 单元
    private TextView nameText; // 课程名称
    private TextView costText; // 是否消费

    private TalkImageView teacherPic; // 老师图片
    private TextView teacherNameText; // 老师姓名

    private TextView enterButton; // 进教室按钮

    public CourseBanKeItemView(Context context) {
        super(context);
    }

    public CourseBanKeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseBanKeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Passing this as the root attaches the inflated layout to this view, so every
        // findViewById below searches its children.
        rootView = View.inflate(context, R.layout.itemview_tese_banke, this);

        dateText = rootView.findViewById(R.id.tv_course_date);
        timeText = rootView.findViewById(R.id.tv_course_time);
        typeText = rootView.findViewById(R.id.tv_course_type);
        coursePic = rootView.findViewById(R.id.iv_course_pic);

        classTypeText = rootView.findViewById(R.id.tv_class_type);
        unitText = rootView.findViewById(R.id.tv_course_unit);
        nameText = rootView.findViewById(R.id.tv_course_name);
        costText = rootView.findViewById(R.id.tv_cost_type);

        teacherPic = rootView.findViewById(R.id.iv_tea_pic);
        teacherNameText = rootView.findViewById(R.id.tv_tea_name);

        enterButton = rootView.findViewById(R.id.btn_enter_class);

        // One listener serves both the whole item and the enter button, and onClick tells them
        // apart by view id.
        setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * Last bound entry. It is null until setItemData runs, and onClick ignores clicks while it is
     * null.
     */
    ScheduleCourListBean.ScheduleCourBean itemBean;

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        this.itemBean = data;

        typeText.setText(data.teachTypeText);
        imageLoader.displayImage(data.courseCover, coursePic, imageOptions);

        classTypeText.setText(data.lessonTypeText);
        unitText.setText(data.courseName);
        nameText.setText(data.courseNameLesson);

        costText.setText(data.costText);

        teacherPic.setImageUri(data.teaPic, R.drawable.tea);
        teacherNameText.setText(data.teaName);

        updateTimeState(data);
    }

    private void updateTimeState(ScheduleCourListBean.ScheduleCourBean data) {
        // Every branch below sets the visibility of both timeText and enterButton, so binding new
        // data leaves nothing shown from earlier data.
        Date startTime = DateUtils.parseDate(data.courseTimeStart);
        Date endTime = DateUtils.parseDate(data.courseTimeEnd);

        // Milliseconds until the start, negative once the class has begun.
        long startDiff = startTime.getTime() - System.currentTimeMillis();

        // Whole minutes, truncated toward zero. For example, 1,530,000 ms gives 25, while anything
        // under 60,000 ms gives 0.
        long deffM = (startDiff/1000) /60;

        // 一小时内开课
        if(startDiff <= 3600000L && deffM > 0) {
            // Start 1 to 60 minutes away. A start exactly 3,600,000 ms away gives 60 and still
            // lands here.
            dateText.setText(formatScheduleTime(data.courseTimeStart, data.courseTimeEnd, false));
            timeText.setText(deffM + "分钟后开课");
            timeText.setVisibility(View.VISIBLE);

            updateEnterButton(data);

            stopCoverAnimation();
        } else if (deffM <= 0 && endTime.getTime() - System.currentTimeMillis() >= 0) {
            // 课程进行中
            dateText.setText(formatScheduleTime(data.courseTimeStart, data.courseTimeEnd, false));
            // Reached when under a minute remains or the start has passed, as long as the end has
            // not. A class starting in 30 seconds already reads as in progress.
            timeText.setText("正在上课");
            timeText.setVisibility(View.VISIBLE);

            updateEnterButton(data);

            startCoverAnimation();
        } else {
            // Reached when neither test above holds. Either the start is over an hour away, shown
            // with the date form of formatScheduleTime, or the end time has passed.
            if (startDiff > 3600000L) {
                enterButton.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                dateText.setText(formatScheduleTime(data.courseTimeStart, data.courseTimeEnd, true));

                stopCoverAnimation();
            } else {
                // 课程结束
                dateText.setText("课程已结束");

                timeText.setVisibility(View.GONE);
                enterButton.setVisibility(View.GONE);

                stopCoverAnimation();
            }
        }
    }

    private void updateEnterButton(ScheduleCourListBean.ScheduleCourBean data) {
        // Only the exact string "1" shows the button. A null field is not equal to it, so the
        // button is hidden.
        if(TextUtils.equals(data.canUserAppInClass, "1")) {
            // 进教室按钮
            enterButton.setVisibility(View.VISIBLE);
            enterButton.setText("上课");
            enterButton.setBackgroundDrawable(e.b(R.drawable.selector_allbutton));
            enterButton.setTextColor(e.a(R.color.skin_main_text_color));

        } else {
            enterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemBean != null) {
            ScheduleCourListBean.ScheduleCourBean bean = itemBean;
            // The button opens course detail. A click anywhere else on the item passes appointId
            // and roomId to SpecialClassCourManagerActivity.
            switch (v.getId()) {
                case R.id.btn_enter_class:
                    openCourseDetail(bean);
                    break;
                default:
                    // 进入特殊班课详情界面
                    Intent intent = new Intent(context, SpecialClassCourManagerActivity.class);
                    intent.putExtra("key_appoint_id", bean.appointId);
                    intent.putExtra("roomId", bean.roomId);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
