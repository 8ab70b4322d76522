/*
 * One-to-one lesson item. setItemData fills the texts and images, tags the bean onto the teacher
 * image and the enter button, then calls updateTimeState. That method compares the current time
 * with the start and end and picks one of four states. The enter button carries an action tag
 * (preview or class), which onClick passes to handleEnterAction: preview opens YuXiActivity, and
 * class goes through bindCourse into the base class's attend-and-enter flow. Tapping anywhere else
 * on the item opens TestCourseManager.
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
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.activity.course.TestCourseManager;
import com.gardenor.kid.activity.course.prepare.YuXiActivity;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.item.ItemDataView;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.TimeUtil;

import java.util.Date;

import skin.support.c.e;

/**
 * 课表列表1对1条目
 */
public class Course1V1ItemView extends BaseItemView implements View.OnClickListener, ItemDataView {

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
    /**
     * View.inflate with a root returns that root, so this is the item view itself. It is passed to
     * startCoverAnimation to find the cover stub.
     */
    private View rootView;

    public Course1V1ItemView(Context context) {
        super(context);
    }

    public Course1V1ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Course1V1ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        rootView = View.inflate(context, R.layout.itemview_couse_1v1, this);
        dateText = (TextView) rootView.findViewById(R.id.tv_course_date);
        timeText = (TextView) rootView.findViewById(R.id.tv_course_time);
        typeText = (TextView) rootView.findViewById(R.id.tv_course_type);

        coverImage = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        lessonTypeText = (TextView) rootView.findViewById(R.id.tv_class_type);
        unitText = (TextView) rootView.findViewById(R.id.tv_course_unit);
        nameText = (TextView) rootView.findViewById(R.id.tv_course_name);
        costText = (TextView) rootView.findViewById(R.id.tv_cost_type);


        teacherImage = (TalkImageView) rootView.findViewById(R.id.iv_tea_pic);
        teacherImage.setOnClickListener(this);
        teacherNameText = (TextView) rootView.findViewById(R.id.tv_tea_name);
        enterButton = (TextView) rootView.findViewById(R.id.btn_enter_class);

        setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * Replaced on every setItemData and read by onClick and handleEnterAction.
     */
    ScheduleCourBean courseBean;

    @Override
    public void setItemData(ScheduleCourBean bean) {
        // The bean is dereferenced without a check, so callers must pass non-null data.
        this.courseBean = bean;
        typeText.setText(bean.teachTypeText);
        imageLoader.displayImage(bean.courseCover, coverImage, displayOptions);
        lessonTypeText.setText(bean.lessonTypeText);

        // Example: courseNameTop "Level 1" with courseNameUnit "Unit 2" shows "Level 1 > Unit 2".
        // If only one of them is set, it is shown alone, and if both are empty the line is hidden.
        boolean emptyFirst = TextUtils.isEmpty(bean.courseNameTop);
        boolean emptySecond = TextUtils.isEmpty(bean.courseNameUnit);
        if (emptyFirst && emptySecond) {
            unitText.setVisibility(GONE);
        } else {
            unitText.setVisibility(VISIBLE);
            if (emptyFirst) {
                unitText.setText(bean.courseNameUnit);
            } else if (emptySecond) {
                unitText.setText(bean.courseNameTop);
            } else {
                unitText.setText(bean.courseNameTop + " > " + bean.courseNameUnit);
            }
        }

        nameText.setText(bean.courseNameLesson);
        costText.setText(bean.costText);
        teacherImage.setImageUri(bean.teaPic, R.drawable.tea);
        teacherNameText.setText(bean.teaName);
        // The teacher click reads the bean from this tag instead of from the field.
        teacherImage.setTag(R.id.tag_first, bean);
        enterButton.setTag(R.id.tag_first, bean);

        updateTimeState(bean);
    }

    /**
     * 根据课程时间判断课程状态（上课前1小时，上课时间内，课程结束）
     */
    private void updateTimeState(ScheduleCourBean courseBean) {
        Date startDate = TimeUtil.parseDate(courseBean.courseTimeStart);
        Date endDate = TimeUtil.parseDate(courseBean.courseTimeEnd);
        // minuteCount truncates toward zero. With a start 30.5 minutes away, span is 1830000 and
        // minuteCount is 30, so the first branch shows "30分钟后开课". With a start 40 seconds away,
        // minuteCount is 0, so the in-class branch runs if the end has not passed. A start two
        // hours away reaches the third branch. If minuteCount is at most 0 and the end has passed,
        // the last branch runs.
        long span = startDate.getTime() - System.currentTimeMillis();
        long minuteCount = span / 1000 / 60;
        if (span <= 60 * 60 * 1000 && minuteCount > 0) { // 小于一个小时
            dateText.setText(formatTimeRange(courseBean.courseTimeStart, courseBean.courseTimeEnd, false));
            timeText.setText(minuteCount + "分钟后开课");
            timeText.setVisibility(VISIBLE);
            showClassButton(courseBean);
            hideCover();
        } else if (minuteCount <= 0 && endDate.getTime() - System.currentTimeMillis() >= 0) { // 上课时间内
            dateText.setText(formatTimeRange(courseBean.courseTimeStart, courseBean.courseTimeEnd, false));
            timeText.setText("正在上课");
            // Passes the item view so the cover stub is found in this item's own layout.
            startCoverAnimation(rootView);
            timeText.setVisibility(VISIBLE);
            showClassButton(courseBean);
        } else if (span > 60 * 60 * 1000) { // 大于一个小时，隐藏倒计时
            showPreviewButton(courseBean);
            timeText.setVisibility(GONE);
            dateText.setText(formatTimeRange(courseBean.courseTimeStart, courseBean.courseTimeEnd, true));
            hideCover();
        } else { // 课程结束
            dateText.setText("课程已结束");
            timeText.setVisibility(GONE);
            enterButton.setVisibility(GONE);
            hideCover();
        }

        courseBean.courState = 0;
    }

    // 课前一小时和上课，显示“上课”按钮
    private void showClassButton(ScheduleCourBean bean) {
        // canUserAppInClass为1时可进课堂
        if (TextUtils.equals(bean.canUserAppInClass, "1")) {
            // The ACTION_CLASS tag set below is what onClick reads to route the tap into
            // bindCourse.
            enterButton.setVisibility(VISIBLE);
            enterButton.setText("上课");
            enterButton.setBackgroundDrawable(e.b(R.drawable.selector_allbutton));
            enterButton.setTextColor(e.a(R.color.skin_main_text_color));
            enterButton.setTag(R.id.tag_secend, ACTION_CLASS);
        } else {
            enterButton.setVisibility(GONE);
        }
    }

    // 课前大于一小时，显示“预习”按钮
    private void showPreviewButton(ScheduleCourBean bean) {
        // isPreview为空或0时不可预习
        if (TextUtils.isEmpty(bean.isPreview) || TextUtils.equals(bean.isPreview, "0")) {
            // While the button is hidden, its action tag is left at whatever it was last set to.
            enterButton.setVisibility(GONE);
        } else {
            enterButton.setVisibility(VISIBLE);
            enterButton.setText("预习");
            enterButton.setBackgroundResource(R.drawable.course_history_eva_bg);
            enterButton.setTextColor(0xff999999);
            // Marks the button so handleEnterAction opens the preview screen.
            enterButton.setTag(R.id.tag_secend, ACTION_PREVIEW);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before the first setItemData are ignored.
        if (courseBean == null)
            return;
        switch (v.getId()) {
            case R.id.iv_tea_pic:
                ScheduleCourBean tag = (ScheduleCourBean) v.getTag(R.id.tag_first);
                if (tag != null) {
                    String teaID = tag.teaID;
                    // The teacher page opens only when teaID is non-empty and CommonUtil.parseInt
                    // gives a non-zero value.
                    if (!TextUtils.isEmpty(teaID) && CommonUtil.parseInt(teaID, 0) != 0) {
                        Intent intent = new Intent(context, TeacherDetailActivity.class);
                        intent.putExtra("coll_tea_id", teaID);
                        context.startActivity(intent);
                    }
                }
                break;
            case R.id.btn_enter_class:
                // Unboxes the action tag that showClassButton or showPreviewButton set.
                int action = (int) v.getTag(R.id.tag_secend);
                handleEnterAction(action);
                break;
            default:
                // The item itself and any other id pass the whole bean as an extra under
                // "course_pdf_url". This putExtra call compiles only because ScheduleCourBean is
                // Serializable or Parcelable.
                Intent intent = new Intent(context, TestCourseManager.class);
                intent.putExtra("course_pdf_url", courseBean);
                context.startActivity(intent);
                break;
        }
    }

    private static final int ACTION_PREVIEW = 0x1;
    private static final int ACTION_CLASS = 0x2;

    /**
     * Values other than the two action constants are ignored.
     */
    private void handleEnterAction(int action) {
        ScheduleCourBean bean = courseBean;
        switch (action) {
            case ACTION_PREVIEW:
                YuXiActivity.startActivity(context, bean.courseID, bean.appointId);
                break;
            case ACTION_CLASS:
                bindCourse(bean);
                break;
        }
    }
}
