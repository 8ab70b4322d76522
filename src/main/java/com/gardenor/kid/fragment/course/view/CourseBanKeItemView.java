/*
 * Class-course list item. It shares the one-to-one item's four timing states, but its enter button
 * only ever offers "上课", and its unit line shows courseName. Tapping the button goes through
 * bindCourse into the base class's attend-and-enter flow. Tapping elsewhere opens
 * SpecialClassCourManagerActivity with the appoint id and room id.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.course.SpecialClassCourManagerActivity;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.item.ItemDataView;
import com.gardenor.kid.util.TimeUtil;

import java.util.Date;

import skin.support.c.e;

/**
 * 课表列表班课条目
 */
public class CourseBanKeItemView extends BaseItemView implements View.OnClickListener, ItemDataView {

    private TextView dateText;
    private TextView timeText;
    private TextView typeText;
    private ImageView coverImage;
    private TextView lessonTypeText;
    private TextView unitText;
    private TextView nameText;
    private TextView costText;
    private TalkImageView teacherImage;
    private TextView teacherNameText;
    private TextView enterButton;
    private View rootView;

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
        // View.inflate with a root returns that root, so rootView is this item. It is the parent
        // searched for the cover stub.
        rootView = View.inflate(context, R.layout.itemview_tese_banke, this);

        dateText = (TextView) rootView.findViewById(R.id.tv_course_date);
        timeText = (TextView) rootView.findViewById(R.id.tv_course_time);
        typeText = (TextView) rootView.findViewById(R.id.tv_course_type);

        coverImage = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        lessonTypeText = (TextView) rootView.findViewById(R.id.tv_class_type);
        unitText = (TextView) rootView.findViewById(R.id.tv_course_unit);
        nameText = (TextView) rootView.findViewById(R.id.tv_course_name);
        costText = (TextView) rootView.findViewById(R.id.tv_cost_type);


        teacherImage = (TalkImageView) rootView.findViewById(R.id.iv_tea_pic);
        teacherNameText = (TextView) rootView.findViewById(R.id.tv_tea_name);
        enterButton = (TextView) rootView.findViewById(R.id.btn_enter_class);
        setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * Replaced on every setItemData and read by onClick.
     */
    ScheduleCourBean courseBean;

    @Override
    public void setItemData(ScheduleCourBean bean) {
        // No null check is made here, so callers must pass non-null data.
        this.courseBean = bean;
        typeText.setText(bean.teachTypeText);
        imageLoader.displayImage(bean.courseCover, coverImage, displayOptions);
        lessonTypeText.setText(bean.lessonTypeText);
        unitText.setText(bean.courseName);
        nameText.setText(bean.courseNameLesson);
        costText.setText(bean.costText);
        teacherImage.setImageUri(bean.teaPic, R.drawable.tea);
        teacherNameText.setText(bean.teaName);
        updateTimeState(bean);
    }

    /**
     * 根据课程时间判断课程状态（上课前1小时，上课时间内，课程结束）
     */
    private void updateTimeState(ScheduleCourBean courseBean) {
        Date startDate = TimeUtil.parseDate(courseBean.courseTimeStart);
        Date endDate = TimeUtil.parseDate(courseBean.courseTimeEnd);
        // Same thresholds as the one-to-one item. For example, a start 45.9 minutes away gives
        // minuteCount 45 and the countdown branch. Less than a minute before start counts as in
        // class while the end is still ahead.
        long span = startDate.getTime() - System.currentTimeMillis();
        long minuteCount = span / 1000 / 60;
        if (span <= 60 * 60 * 1000 && minuteCount > 0) {
            dateText.setText(formatTimeRange(courseBean.courseTimeStart, courseBean.courseTimeEnd, false));
            timeText.setText(minuteCount + "分钟后开课");
            timeText.setVisibility(VISIBLE);
            showClassButton(courseBean);
            hideCover();
        } else if (minuteCount <= 0 && endDate.getTime() - System.currentTimeMillis() >= 0) {
            dateText.setText(formatTimeRange(courseBean.courseTimeStart, courseBean.courseTimeEnd, false));
            timeText.setText("正在上课");
            timeText.setVisibility(VISIBLE);
            showClassButton(courseBean);
            startCoverAnimation(rootView);
        } else if (span > 60 * 60 * 1000) {
            // More than an hour before start there is no preview action, so the button is simply
            // hidden.
            enterButton.setVisibility(GONE);
            timeText.setVisibility(GONE);
            dateText.setText(formatTimeRange(courseBean.courseTimeStart, courseBean.courseTimeEnd, true));
            hideCover();
        } else { // 课程已结束
            dateText.setText("课程已结束");
            timeText.setVisibility(GONE);
            enterButton.setVisibility(GONE);
            hideCover();
        }
    }

    // 课前一小时和上课，显示“上课”按钮
    private void showClassButton(ScheduleCourBean bean) {
        // canUserAppInClass为1时可进课堂
        if (TextUtils.equals(bean.canUserAppInClass, "1")) {
            enterButton.setVisibility(VISIBLE);
            enterButton.setText("上课");
            enterButton.setBackgroundDrawable(e.b(R.drawable.selector_allbutton));
            enterButton.setTextColor(e.a(R.color.skin_main_text_color));
        } else {
            enterButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before the first setItemData are ignored.
        ScheduleCourBean bean = courseBean;
        if (bean == null)
            return;
        switch (v.getId()) {
            case R.id.btn_enter_class:
                bindCourse(bean);
                break;
            default:
                // Every id other than the enter button, including the item itself, opens the class
                // management screen.
                Intent intent = new Intent(context, SpecialClassCourManagerActivity.class);
                intent.putExtra("key_appoint_id", bean.appointId);
                intent.putExtra("roomId", bean.roomId);
                context.startActivity(intent);
                break;
        }
    }

}
