/*
 * A list item for a booked lesson. `init` inflates the layout and caches its views. `setItemData`
 * fills in the cover, lesson type, unit, lesson name and teacher, and stores the bean on the
 * teacher avatar. It then calls `updateTimeStatus`, which compares the lesson's start and end with
 * the current time to choose the header text and the ongoing animation. Clicking the item opens
 * the course detail page for the bound lesson.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.Date;

import app.res2.R2;

/**
 * 课程预约页item
 */
public class CourseNewBankeItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    private TextView dateText;
    private TextView timeText;
    private ImageView coursePic;
    private TextView classTypeText;
    private TextView unitText;
    private TextView courseNameText;
    private WebImageView teaPic;
    private TextView teaNameText;
    private View rootView;

    private ScheduleCourListBean.ScheduleCourBean scheduleBean;

    public CourseNewBankeItemView(Context context) {
        super(context);
    }

    public CourseNewBankeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseNewBankeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Inflating with this view as root returns this view, so the lookups below search this
        // item's own hierarchy.
        rootView = View.inflate(context, R2.layout.itemview_couse_new_banke, this);
        dateText = rootView.findViewById(R2.id.tv_course_date);
        timeText = rootView.findViewById(R2.id.tv_course_time);
        coursePic = rootView.findViewById(R2.id.iv_course_pic);
        classTypeText = rootView.findViewById(R2.id.tv_class_type);
        unitText = rootView.findViewById(R2.id.tv_course_unit);
        courseNameText = rootView.findViewById(R2.id.tv_course_name);
        teaPic = rootView.findViewById(R2.id.iv_tea_pic);
        // The avatar has its own listener, so its clicks take the avatar branch in `onClick`
        // instead of opening the course detail.
        teaPic.setOnClickListener(this);
        teaNameText = rootView.findViewById(R2.id.tv_tea_name);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (scheduleBean == null) return;
        final int id = v.getId();
        if (id == R2.id.iv_tea_pic) {
            // The avatar branch reads the bean stored under `tag_first` by `setItemData`, not
            // `scheduleBean`.
            ScheduleCourListBean.ScheduleCourBean bean = (ScheduleCourListBean.ScheduleCourBean) v.getTag(R2.id.tag_first);
            if (bean == null) return;
            String teaId = bean.teaID;
            if (!TextUtils.isEmpty(teaId)) {
                ParseUtils.parseIntOr(teaId, 0);
            }
        } else {
            // 跳转到课程详情
            if (scheduleBean == null) return;
            PageRouterUtil.openCourseDetail(mContext, scheduleBean.appointId, scheduleBean.lessonType);
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        // There is no null check, so the bean must be non-null.
        this.scheduleBean = bean;
        mImageLoader.displayImage(bean.courseCover, coursePic, mCoursePicOpt);
        classTypeText.setText(bean.lessonTypeText);
        unitText.setText(bean.courseNameTop);
        courseNameText.setText(bean.courseNameLesson);
        teaPic.loadImage(bean.teaPic, R2.drawable.tea);
        teaNameText.setText(bean.teaName);

        // Stored under `tag_first` so that the avatar click can recover this bean.
        teaPic.setTag(R2.id.tag_first, bean);

        // 动态更新下时间显示
        updateTimeStatus(bean);
    }

    /**
     * 根据课程状态逻辑
     */
    private void updateTimeStatus(ScheduleCourListBean.ScheduleCourBean bean) {
        // Start and end are read as GMT+8 date-time strings.
        Date startDate = DateUtils2.parseDateTimeGmt8(bean.courseTimeStart);
        Date endDate = DateUtils2.parseDateTimeGmt8(bean.courseTimeEnd);
        long diffTime = startDate.getTime() - System.currentTimeMillis();
        // Integer division truncates toward zero. For example, 90 seconds gives 1 minute and -30
        // seconds gives 0.
        long diffMinute = diffTime / 1000 / 60;
        /**
         如果【距离开课时间<=60分钟】&【距离开课时间>0分钟】
         顶部时间显示：x分钟后开课；
         如果【距离开课时间<=0】&【结束时间-当前时间>=0】
         顶部时间显示：正在上课；
         如果【距离开课时间>60分钟】
         顶部时间显示原来显示的内容；
         否则显示：课程已结束
         */

        if (diffTime <= 3600000L && diffMinute > 0) {
            dateText.setText(getCourseDate(bean.courseTimeStart, bean.courseTimeEnd, false));
            timeText.setText(diffMinute + "分钟后开课");
            timeText.setVisibility(VISIBLE);
            stopOnGoingAnim();
        } else if (diffMinute <= 0 && endDate.getTime() - System.currentTimeMillis() >= 0) {
            dateText.setText(getCourseDate(bean.courseTimeStart, bean.courseTimeEnd, false));
            timeText.setText("正在上课");
            startOnGoingAnim();
            timeText.setVisibility(VISIBLE);
        } else if (diffTime > 3600000L) {
            timeText.setVisibility(GONE);
            dateText.setText(getCourseDate(bean.courseTimeStart, bean.courseTimeEnd, true));
            stopOnGoingAnim();
        } else {
            dateText.setText("课程已结束");
            timeText.setVisibility(GONE);
            stopOnGoingAnim();
        }
    }
}
