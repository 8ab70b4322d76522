/*
 * A card for one past course. setItemData stores a ScheduleCourBean, and updateView writes the
 * date range, the teacher name and avatar, a description picked by lessonType, a status line and
 * an optional action button. updateView also sets actionType, which onViewClicked later reads to
 * choose between the comment screen and the exercise review. Teacher-area taps open the teacher
 * page only for lessonType 1, and card taps open the history course; button and card taps are also
 * logged to MobclickAgent.
 */
package com.gardenor.kid.fragment.course.view;

import android.app.Activity;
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
import com.gardenor.kid.R;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.activity.course.CourseReviewActivity;
import com.gardenor.kid.adapter.course.CourseHistoryAdapter;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.interfaces.ItemDataView;
import com.gardenor.kid.util.DateFormatter;
import com.gardenor.kid.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

public class PastCourseMainView extends LinearLayout implements ItemDataView {

    @BindView(R.id.iv_avatar)
    public TalkImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_course_desc)
    public TextView tvCourseDesc;
    @BindView(R.id.tv_course_rightState)
    public TextView tvCourseRightState;//课程属性
    @BindView(R.id.tv_button)
    public TextView tvButton;

    /**
     * Values for actionType. A new view starts at MODE_NONE, under which a button tap only logs
     * the event.
     */
    interface ButtonMode {
        int MODE_NONE = 0;
        int MODE_EXERCISE = 1;
        int MODE_COMMENT = 2;
    }

    /**
     * The bean bound last; the click handlers read it, so taps act on whatever was set most
     * recently.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleBean;
    private int actionType;
    @BindView(R.id.ll_tea)
    LinearLayout llTea;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;

    public PastCourseMainView(@NonNull Context context) {
        this(context, null);
    }

    public PastCourseMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View.inflate(getContext(), R.layout.past_course_main_page, this);
        ButterKnife.bind(this);
    }

    public PastCourseMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @OnClick(R.id.tv_button)
    public void onViewClicked(View view) {
        if (null != scheduleBean) {
            if (actionType == ButtonMode.MODE_COMMENT) {
                // Both this call and onItemClick cast getContext() to Activity, so the view must
                // be inflated with an Activity context.
                CourseHistoryAdapter.openCourseComment((Activity) getContext(), scheduleBean);
            } else if (actionType == ButtonMode.MODE_EXERCISE) {
                openReview();
            }
            // 「首页」=>「历史课程」=>「点击历史卡片快捷入口」
            MobclickAgent.onEvent(getContext(), "HoPaHistoryClass", "点击历史卡片快捷入口");
        }
    }

    @OnClick(R.id.ll_tea)
    public void onTeaClick(View view) {
        openTeacherDetail();
    }

    @OnClick(R.id.ll_whole)
    public void onItemClick(View view) {
        CourseHistoryAdapter.openHistoryCourse(scheduleBean, (Activity) getContext());
        // 「首页」=>「历史课程」=>「首页历史课程」
        MobclickAgent.onEvent(getContext(), "HoPaHistoryClass", "首页历史课程");
    }

    /**
     * Stores the bean without touching the views; call updateView afterwards, as setItemData does.
     */
    public void setData(ScheduleCourListBean.ScheduleCourBean scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public void updateView() {
        if (scheduleBean != null) {
            // 更新日期
            String dateText = getDateText();
            tvDate.setText(dateText);
            tvName.setText(scheduleBean.teaName);

            updateDescription(scheduleBean);

            // 更新老师头像
            ivAvatar.setImageUri(scheduleBean.teaPic, R.drawable.tea);

            // absentText wins over the replay flag. A non-empty absence text is shown in
            // color_F64E4E; otherwise isHaveLookBack "1" shows the replay line in color_666666;
            // otherwise the line is emptied.
            if (!TextUtils.isEmpty(scheduleBean.absentText)) {
                tvCourseRightState.setTextColor(getResources().getColor(R.color.color_F64E4E));
                tvCourseRightState.setText(scheduleBean.absentText);
            } else if ("1".equals(scheduleBean.isHaveLookBack)) {
                tvCourseRightState.setTextColor(getResources().getColor(R.color.color_666666));
                tvCourseRightState.setText("课程回放已生成");
            } else {
                tvCourseRightState.setText("");
            }

            // Only the exact string "y" enables the comment button.
            boolean commentEntry = TextUtils.equals("y", scheduleBean.commentEntry);

            // 没有两个按钮，直接消失
            tvButton.setVisibility(INVISIBLE);

            // The comment entry takes precedence, so with commentEntry "y" and isHaveExercise "1"
            // the button reads 评价 and opens comments. Setting INVISIBLE above keeps the button's
            // space when neither applies.
            if (commentEntry) {
                tvButton.setVisibility(VISIBLE);
                tvButton.setText("评价");
                actionType = ButtonMode.MODE_COMMENT;
            } else {
                if ("1".equals(scheduleBean.isHaveExercise)) {
                    tvButton.setVisibility(VISIBLE);
                    actionType = ButtonMode.MODE_EXERCISE;
                    tvButton.setText("练习");
                }
            }
        }
    }

    /**
     * Builds "<month>月<day>日(<weekday>) <start>-<end>" from one DateFormatter, so both time
     * strings must match yyyy-MM-dd HH:mm:ss.
     */
    public String getDateText() {
        DateFormatter formatter = new DateFormatter();
        formatter.parse(scheduleBean.courseTimeStart, "yyyy-MM-dd HH:mm:ss");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.valueOf(formatter.getMonth()))
                .append("月")
                .append(String.valueOf(formatter.getDay()))
                .append("日").append("(")
                .append(String.valueOf(formatter.getWeekday()))
                .append(")").append(" ")
                .append(String.valueOf(formatter.getTime()));
        // Re-parsing overwrites the formatter's fields, which is why every start part is appended
        // before this line.
        formatter.parse(scheduleBean.courseTimeEnd, "yyyy-MM-dd HH:mm:ss");
        return stringBuffer.append("-").append(String.valueOf(formatter.getTime())).toString();
    }

    /**
     * 设置每个条目的数据进行UI更新
     */
    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        this.scheduleBean = data;
        updateView();
    }

    private void updateDescription(ScheduleCourListBean.ScheduleCourBean scheduleBean) {
        if (scheduleBean != null) {
            // Types 1, 3 and 8 show courseNameLesson, types 2, 5 and 7 show courseName, and type 6
            // shows the OpenClassBean title; any other type leaves the previous description in
            // place.
            switch (scheduleBean.lessonType) {
                case 1:
                case 3:
                    tvCourseDesc.setText(scheduleBean.courseNameLesson);
                    break;
                case 2:
                case 7:
                    tvCourseDesc.setText(scheduleBean.courseName);
                    break;
                case 5:
                    tvCourseDesc.setText(scheduleBean.courseName);
                    break;
                case 6://公开课
                    // A bean with lessonType 6 must really be an OpenClassBean, or this cast
                    // throws ClassCastException.
                    OpenClassBean classBean = (OpenClassBean) scheduleBean;
                    tvCourseDesc.setText(classBean.title);
                    break;
                case 8:
                    tvCourseDesc.setText(scheduleBean.courseNameLesson);
                    break;
                default:
                    break;
            }
        }

    }

    private void openReview() {
        if (scheduleBean != null) {
            // Only appointId and courseID are copied into the review request, which is passed
            // under the key LookLessonInfoBean.
            LookLessonInfoBean infoBean = new LookLessonInfoBean();
            infoBean.appointId = scheduleBean.appointId;
            infoBean.courseId = scheduleBean.courseID;
            Intent intent = new Intent(getContext(), CourseReviewActivity.class);
            intent.putExtra("LookLessonInfoBean", infoBean);
            getContext().startActivity(intent);
        }
    }

    //跳转老师详情页
    private void openTeacherDetail() {
        if (scheduleBean != null) {
            // The teacher page opens only for lessonType 1 with a non-empty teaID that compareId
            // does not rank equal to 0; other taps do nothing.
            if (scheduleBean.lessonType == 1) {
                String teaID = scheduleBean.teaID;
                if (!TextUtils.isEmpty(teaID)) {
                    if (CommonUtil.compareId(teaID, 0) != 0) {
                        Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
                        intent.putExtra("coll_tea_id", teaID);
                        getContext().startActivity(intent);
                    }
                }
            }
        }

    }


}
