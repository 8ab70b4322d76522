/*
 * A list row view that shows one past course: the date and time range, the teacher's name and
 * avatar, a description chosen by lesson type, a state text, and an optional action button. Data
 * arrives through setItemData, or through setData followed by bindData. bindData records in
 * buttonState which action the button stands for, and onViewClicked reads it later. The button and
 * the teacher area open other activities from courseBean. Every click path also sends the same
 * analytics event through onItemClick.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.utils.DateParts;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.coursedetail.CourseReviewActivity;
import com.gardenor.kid.biz.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherNewActivity;
import com.gardenor.kid.contract.ItemDataBindable;
import com.umeng.analytics.MobclickAgent;

public class PastCourseMainView extends LinearLayout implements ItemDataBindable {

    /**
     * Action codes that bindData stores in buttonState and onViewClicked checks; NONE equals the
     * int field's default of 0.
     */
    interface ButtonState {
        int NONE = 0;
        int EXERCISE = 1;
        int COMMENT = 2;
    }
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_course_desc)
    public TextView tvCourseDesc;
    @BindView(R.id.iv_avatar)
    public TalkImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_button)
    public TextView tvButton;
    @BindView(R.id.tv_course_rightState)
    public TextView tvCourseRightState;
    @BindView(R.id.ll_tea)
    LinearLayout llTea;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;

    /**
     * Written only by bindData, and only when the button is made visible; until then it stays NONE
     * (0), so a click opens nothing.
     */
    private int buttonState;
    /**
     * Null until setData or setItemData runs; every method that reads it checks for null first,
     * except buildTimeText, which relies on its caller's check.
     */
    private ScheduleCourListBean.ScheduleCourBean courseBean;

    public PastCourseMainView(@NonNull Context context) {
        this(context, null);
    }

    public PastCourseMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so whichever one creates the view, the layout is
     * inflated and bound exactly once.
     */
    public PastCourseMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this view, which must
        // happen before ButterKnife.bind looks those ids up.
        inflate(getContext(), R.layout.past_course_main_page, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_button)
    public void onViewClicked(View view) {
        // Clicks on the button before any bean has been set are ignored. The button opens the
        // action bindData recorded in buttonState: the teacher evaluation or the lesson review.
        if (courseBean != null) {
            if (buttonState == ButtonState.COMMENT) {
                // Passes the teacher, appointment and course ids plus the fixed value 100 to the
                // evaluation screen.
                EvaluateTeacherNewActivity.openEvaluateTeacherNew(getContext(), courseBean.teaID,
                        courseBean.appointId, courseBean.courseID, 100);
            } else if (buttonState == ButtonState.EXERCISE) {
                openCourseReview();
            }
            // Reports the same analytics event as a click on the whole row.
            onItemClick(view);
        }
    }

    @OnClick(R.id.ll_tea)
    public void onTeaClick(View view) {
        // The event is sent even when openTeacherDetail then opens nothing because of the lesson
        // type or the id.
        onItemClick(view);
        openTeacherDetail();
    }

    @OnClick(R.id.ll_whole)
    public void onItemClick(View view) {
        MobclickAgent.onEvent(getContext(), "HoPaHistoryClass", "首页历史课程");
    }

    /**
     * Only stores the bean and leaves the views unchanged; bindData must be called to show it,
     * whereas setItemData does both.
     */
    public void setData(ScheduleCourListBean.ScheduleCourBean courseBean) {
        this.courseBean = courseBean;
    }

    public void bindData() {
        if (courseBean != null) {
            // Safe here only because of the null check above, since buildTimeText dereferences
            // courseBean directly.
            String time = buildTimeText();
            tvDate.setText(time);
            tvName.setText(courseBean.teaName);
            setCourseDesc(courseBean);
            ivAvatar.setImageUri(courseBean.teaPic, R.drawable.tea);

            // Absence text in red takes precedence over the playback notice in grey; in every
            // other case the text is cleared, so nothing left from an earlier bean stays on
            // screen.
            if (!TextUtils.isEmpty(courseBean.absentText)) {
                tvCourseRightState.setTextColor(getResources().getColor(R.color.color_F64E4E));
                tvCourseRightState.setText(courseBean.absentText);
            } else if ("1".equals(courseBean.isHaveLookBack)) {
                tvCourseRightState.setTextColor(getResources().getColor(R.color.color_666666));
                tvCourseRightState.setText("课程回放已生成");
            } else {
                tvCourseRightState.setText("");
            }

            // The button is first set to INVISIBLE, which keeps its layout space. It becomes
            // visible only when comment entry is "y", which wins over the exercise flag, or when
            // the exercise flag is "1".
            boolean isCourseFeedback = TextUtils.equals("y", courseBean.commentEntry);
            tvButton.setVisibility(View.INVISIBLE);
            if (isCourseFeedback) {
			
				// 有评价入口时显示评价按钮
                tvButton.setVisibility(View.VISIBLE);
				tvButton.setText("评价");
				buttonState = ButtonState.COMMENT;
            } else if ("1".equals(courseBean.isHaveExercise)) {
                tvButton.setVisibility(View.VISIBLE);
                buttonState = ButtonState.EXERCISE;
                tvButton.setText("练习");
            }
        }
    }

    /**
     * Builds the label as month, "月", day, "日", the weekday in parentheses, a space, the start
     * hour and minute, then "-" and the end hour and minute; both times are parsed with the
     * pattern yyyy-MM-dd HH:mm:ss.
     */
    public String buildTimeText() {
        DateParts dateParts = new DateParts();
        dateParts.parse(courseBean.courseTimeStart, "yyyy-MM-dd HH:mm:ss");
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(dateParts.getMonth())).append("月").append(String.valueOf(dateParts.getDay()))
                .append("日").append("(").append(String.valueOf(dateParts.getWeekDay())).append(")").append(" ")
                .append(String.valueOf(dateParts.getHourMinute()));
        // Reusing the same DateParts replaces the parsed start time, so every start field has to
        // be appended before this call.
        dateParts.parse(courseBean.courseTimeEnd, "yyyy-MM-dd HH:mm:ss");
        sb.append("-").append(String.valueOf(dateParts.getHourMinute()));
        return sb.toString();
    }

    /**
     * The ItemDataBindable entry point stores the bean and refreshes the views in a single call.
     */
    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        courseBean = bean;
        bindData();
    }

    /**
     * 设置课程描述
     */
    private void setCourseDesc(ScheduleCourListBean.ScheduleCourBean bean) {
        if (bean != null) {
            // Types 1, 3 and 8 show courseNameLesson, types 2, 5 and 7 show courseName, and type 6
            // shows the open-class title; any other type leaves the text view as it was.
            switch (bean.lessonType) {
                case 1:
                case 3:
                    tvCourseDesc.setText(bean.courseNameLesson);
                    break;
                case 2:
                    tvCourseDesc.setText(bean.courseName);
                    break;
                case 5:
                    tvCourseDesc.setText(bean.courseName);
                    break;
                case 6:
                	// Requires every bean with lessonType 6 to be an OpenClassBean instance; any
                	// other bean throws ClassCastException here.
                	OpenClassBean openBean = (OpenClassBean)bean;
                    tvCourseDesc.setText(openBean.title);
                    break;
                case 7:
                    tvCourseDesc.setText(bean.courseName);
                    break;
                case 8:
                    tvCourseDesc.setText(bean.courseNameLesson);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开课程回放
     */
    private void openCourseReview() {
        if (courseBean != null) {
            // Only the appointment and course ids are sent to the review screen, under the extra
            // key "LookLessonInfoBean".
            LookLessonInfoBean lessonInfo = new LookLessonInfoBean();
            lessonInfo.appointId = courseBean.appointId;
            lessonInfo.courseId = courseBean.courseID;

            Intent it = new Intent(getContext(), CourseReviewActivity.class);
            it.putExtra("LookLessonInfoBean", lessonInfo);
            getContext().startActivity(it);
        }
    }
    
    /**
     * 打开老师详情
     */
    private void openTeacherDetail() {
    	// Teacher details open only for lessonType 1. An empty id, or one that NumberUtils.toInt
    	// turns into 0, such as "0", returns without starting anything.
    	if (courseBean != null && courseBean.lessonType == 1) {
    		String teaid = courseBean.teaID;
            if(TextUtils.isEmpty(teaid) || (NumberUtils.toInt(teaid, 0) == 0))
                return;

            Intent it = new Intent(getContext(), TeacherDetailActivity.class);
            it.putExtra("coll_tea_id", teaid);
            getContext().startActivity(it);
    	}
    }

}
