/*
 * A list item that shows one small-class course bean and picks its status from the current clock.
 * init inflates the layout into this view, caches its children and makes both this view and the
 * enter button click targets. setItemData fills the course fields and then calls
 * refreshCourseStatus, which chooses one of four states from the start and end times. Clicks are
 * ignored until setItemData has run. The enter button calls the inherited bindCourse; a click
 * anywhere else opens SmallClasCourseManager with the bean's ids.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.course.SmallClasCourseManager;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.listener.ItemDataView;
import com.gardenor.kid.util.TimeUtil;

import java.util.Date;

import skin.support.c.e;

public class SmallClassItemView extends BaseItemView implements View.OnClickListener, ItemDataView {
    /**
     * Stays null until setItemData runs; onClick checks it before using it.
     */
    ScheduleCourListBean.ScheduleCourBean itemData;
    private TextView tvCourseDate;
    private TextView tvCourseTime;
    private TextView tvCourseType;
    private ImageView ivCoursePic;
    private TextView tvClassType;
    private TextView tvCourseName;
    private TextView tvCostType;
    private TalkImageView ivTeaPic;
    private TextView tvTeaName;
    private TextView btnEnterClass;
    private View rootView;

    public SmallClassItemView(Context context) {
        super(context);
    }

    public SmallClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // When a root is given, View.inflate attaches the layout to it and returns that root, so
        // rootView is this view itself.
        rootView = View.inflate(context, R.layout.itemview_small_class, this);
        tvCourseDate = (TextView) rootView.findViewById(R.id.tv_course_date);
        tvCourseTime = (TextView) rootView.findViewById(R.id.tv_course_time);
        tvCourseType = (TextView) rootView.findViewById(R.id.tv_course_type);
        ivCoursePic = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        tvClassType = (TextView) rootView.findViewById(R.id.tv_class_type);
        tvCourseName = (TextView) rootView.findViewById(R.id.tv_course_name);
        tvCostType = (TextView) rootView.findViewById(R.id.tv_cost_type);
        ivTeaPic = (TalkImageView) rootView.findViewById(R.id.iv_tea_pic);
        tvTeaName = (TextView) rootView.findViewById(R.id.tv_tea_name);
        btnEnterClass = (TextView) rootView.findViewById(R.id.btn_enter_class);
        // A click on the button reaches onClick with the button's id; a click anywhere else
        // reaches it with this view's id and falls to the default branch.
        setOnClickListener(this);
        btnEnterClass.setOnClickListener(this);

    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        this.itemData = bean;
        tvCourseType.setText(bean.teachTypeText);
        imageLoader.displayImage(bean.courseCover, ivCoursePic, displayOptions);
        tvClassType.setText(bean.lessonTypeText);
        tvCourseName.setText(bean.courseName);
        tvCostType.setText(bean.costText);
        ivTeaPic.setImageUri(bean.teaPic, R.drawable.tea);
        tvTeaName.setText(bean.teaName);
        btnEnterClass.setTag(R.id.tag_first, bean);
        // The status is recomputed against the current time on every bind.
        refreshCourseStatus(bean);
    }

    //刷新上课状态： 未开始，在1小时内显示分钟上课按钮，未到1小时显示时间，
    //上课中 显示上课按钮
    //已结束显示已结束字样，将遮罩隐藏
    private void refreshCourseStatus(ScheduleCourListBean.ScheduleCourBean bean) {
        Date startDate = TimeUtil.parseDate(bean.courseTimeStart);
        Date endDate = TimeUtil.parseDate(bean.courseTimeEnd);
        long timeDifferent = startDate.getTime() - System.currentTimeMillis();
        // Integer division truncates toward zero: with 90 seconds left timeMinute is 1, while with
        // 30 seconds left or 30 seconds past the start it is 0.
        long timeMinute = timeDifferent / 1000 / 60;
        //课程开始之前一小时
        if(timeDifferent <= 60 * 60 * 1000 && timeMinute > 0){
            // Example: 45 minutes before start, the label reads "45分钟后开课", and the date uses the
            // false-flag form of formatTimeRange.
            tvCourseDate.setText(formatTimeRange(bean.courseTimeStart, bean.courseTimeEnd, false));
            tvCourseTime.setText(timeMinute + "分钟后开课");
            tvCourseTime.setVisibility(VISIBLE);
            updateEnterButton(bean);
            hideCover();
        }else if(timeMinute <= 0 && endDate.getTime() - System.currentTimeMillis() > 0){
            //上课中
            tvCourseDate.setText(formatTimeRange(bean.courseTimeStart, bean.courseTimeEnd, false));
            // This branch is reached once fewer than 60 seconds remain before the start, or the
            // start has passed, while the end is still ahead. Here the cover animation starts
            // instead of being hidden.
            tvCourseTime.setText("正在上课");
            tvCourseTime.setVisibility(VISIBLE);
            updateEnterButton(bean);
            startCoverAnimation(rootView);
        }else if(timeDifferent > 60 * 60 * 1000){
            //课程提前一小时以上
            tvCourseTime.setVisibility(GONE);
            btnEnterClass.setVisibility(GONE);
            // More than an hour before the start, the countdown and the button are hidden, and the
            // date uses the true-flag form of formatTimeRange.
            tvCourseDate.setText(formatTimeRange(bean.courseTimeStart, bean.courseTimeEnd, true));
            hideCover();
        }
        else{ //已结束
            // The remaining case is an end time that is not in the future, including the exact end
            // moment.
            tvCourseDate.setText("课程已结束");
            tvCourseTime.setVisibility(GONE);
            btnEnterClass.setVisibility(GONE);
            hideCover();
        }
    }

    /**
     * Only the exact string "1" shows the button, and TextUtils.equals treats null as not equal.
     * Both branches set the visibility, so a previous bean's button state never carries over.
     */
    private void updateEnterButton(ScheduleCourListBean.ScheduleCourBean bean) {
        //可以上课
        if(TextUtils.equals(bean.canUserAppInClass,"1")){
            btnEnterClass.setVisibility(VISIBLE);
            btnEnterClass.setText("上课");
            btnEnterClass.setBackgroundDrawable(e.b(R.drawable.selector_allbutton));
            btnEnterClass.setTextColor(e.a(R.color.skin_main_text_color));
        }
        else{ //不能上课
            btnEnterClass.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A click before any data is bound does nothing.
        if(itemData == null){
            return;
        }
        ScheduleCourListBean.ScheduleCourBean bean = itemData;
        switch (v.getId()) {
            case R.id.btn_enter_class:
                bindCourse(bean);
                break;
            default:
                //进入预约详情界面
                Intent intent = new Intent(context, SmallClasCourseManager.class);
                // The receiving screen can get these four values only by reading these same key
                // strings.
                intent.putExtra("key_appoint_id", bean.appointId);
                intent.putExtra("key_lesson_type", bean.lessonType);
                intent.putExtra("courseID", bean.courseID);
                intent.putExtra("key_course_tag", bean.courState);
                context.startActivity(intent);
                break;
        }
    }
}
