/*
 * Shows one finished 1v1 class as a card and opens that class's detail page when the card is
 * tapped. init inflates a phone or pad layout into this view and binds the annotated fields.
 * setData(Course1v1Info) fills the texts and images, keeps the course for later clicks and
 * registers the click listener. The ScheduleCourBean overload copies a schedule entry into a new
 * Course1v1Info and passes it to the first overload. When fromHome is set, setData also sizes the
 * card and onClick also logs a click event.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import app.classroom.AppState;

import app.res2.R2;

/**
 * 1v1体验课上完后的样式：点击进入课程详情
 **/
public class ExpCourseAfter1V1ViewV2 extends BaseItemView implements View.OnClickListener {

    @BindView(R2.id.ll_course_content)
    LinearLayout mLLCourseContent;
    @BindView(R2.id.tv_course_time)
    TextView mTVTime;
    @BindView(R2.id.tv_course_type)
    TextView mTVCourseType;
    @BindView(R2.id.tv_course_name_ch)
    TextView mTVCourseNameCH;
    @BindView(R2.id.wiv_course_icon)
    WebImageView mIVCourseIcon;
    @BindView(R2.id.wiv_course_teacher_icon)
    WebImageView mIVTeacherIcon;
    @BindView(R2.id.tv_course_teacher_name)
    TextView mTVTeacherName;
    @BindView(R2.id.tv_course_enter)
    TextView mTVEnter;

    /**
     * The course currently shown. It stays null until setData receives a non-null course, and
     * onClick does nothing while it is null.
     */
    private ExpClassBean.Course1v1Info courseInfo;
    /**
     * Read only in setData and onClick, which run after construction, so assigning it after the
     * delegating constructor returns is early enough.
     */
    boolean fromHome = false;//是否在首页展示的课后

    public ExpCourseAfter1V1ViewV2(Context context) {
        super(context);
    }

    /**
     * Delegates to the one-argument constructor first and only then stores the flag.
     */
    public ExpCourseAfter1V1ViewV2(Context context, boolean fromHome) {
        this(context);
        this.fromHome = fromHome;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // AppState.isPad picks the pad or phone layout; both are inflated with this view as the
        // root and must contain every id bound above.
        inflate(context, AppState.isPad ? R2.layout.item_open_class_after_view_v2_pad
                : R2.layout.item_open_class_after_view_v2, this);
        // Binding has to follow inflate, since the @BindView ids are searched for in the views
        // inflate just added.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the content row count, and only after a course was set; the listener itself
        // is registered in setData.
        if (v.getId() == R2.id.ll_course_content && courseInfo != null) {
            // 课程详情
            PageRouterUtil.openCourseDetail(mContext, courseInfo.appointId, courseInfo.lessonType);
            // The analytics event goes out only for cards shown on the home page, with the
            // appointment id as its single parameter.
            if (fromHome) {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A",
                        new Pair<>("appointment_id", courseInfo.appointId));
            }
        }
    }

    public void setData(ExpClassBean.Course1v1Info course) {
        // A null course leaves the view and courseInfo exactly as they were.
        if (course == null) {
            return;
        }
        if (fromHome) {
            // On a pad the card is 480dp wide; on a phone it is the screen width less 13dp. For
            // example, if getScreenWidth returns 1080 and dp2px(13f) returns 39, the width is 1041
            // pixels.
            int width = AppState.isPad ? DensityUtils2.dp2px(480f) : DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(13f);
            // The height of -2 is LinearLayout.LayoutParams.WRAP_CONTENT. These params are built
            // for a LinearLayout parent.
            this.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
        }
        courseInfo = course;
        // The enter label is hidden on every call, whatever the course data holds.
        mTVEnter.setVisibility(View.GONE);
        mTVTime.setText(DateUtils2.formatTimeRange(course.startTimestamp, course.endTimestamp));
        mTVCourseType.setText(course.lessonText);
        mTVCourseNameCH.setText(course.courseNameCn);
        // The same default drawable, pad or phone by AppState.isPad, is passed for both extra
        // arguments of loadImage.
        mIVCourseIcon.loadImage(course.courseCover,
                AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg,
                AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg);
        mIVTeacherIcon.loadImage(course.teaPic, R2.drawable.tea, R2.drawable.tea);
        mTVTeacherName.setText(course.teaName);
        // Registering the listener here, and not in init, means taps before the first non-null
        // setData do nothing.
        mLLCourseContent.setOnClickListener(this);
    }

    /**
     * 课表（历史）里的一节课：取它的字段按 1v1 课展示
     */
    public void setData(ScheduleCourListBean.ScheduleCourBean bean) {
        if (bean == null) {
            return;
        }
        // Only the nine fields copied below are filled; any other field of the new Course1v1Info
        // keeps its default. The schedule's lessonTypeText becomes lessonText.
        ExpClassBean.Course1v1Info course = new ExpClassBean.Course1v1Info();
        course.appointId = bean.appointId;
        course.lessonType = bean.lessonType;
        course.lessonText = bean.lessonTypeText;
        course.courseNameCn = bean.courseNameCn;
        course.courseCover = bean.courseCover;
        course.teaName = bean.teaName;
        course.teaPic = bean.teaPic;
        course.startTimestamp = bean.startTimestamp;
        course.endTimestamp = bean.endTimestamp;
        setData(course);
    }
}
