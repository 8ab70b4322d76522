/*
 * Provides the shared base for schedule list item views: a FrameLayout that sets up one image
 * loader configuration, opens the class for a chosen course, and drives a cover overlay shown
 * while a class is running. Every constructor calls the overridable init, so a subclass's init
 * runs inside the superclass constructor, before any subclass field initializers. The cover
 * methods share the lazily found coverView and animationView: showClassingCover looks them up,
 * startCoverAnimation shows the cover and starts its frame animation, and stopCoverAnimation hides
 * it only after that lookup has happened. The deprecated static helpers turn start time strings
 * into day and time labels.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenor.afast.imageloader.DisplayImageOptions;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.common.utils.DateTimeUtils;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.util.DateUtils;
import com.gardenor.kid.util.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseItemView extends FrameLayout {

    /**
     * Day codes returned by getDayOffset; anything that is not today or tomorrow, including an
     * unparsable time, maps to DAY_OTHER.
     */
    private static final int DAY_OTHER = 0;
    private static final int DAY_TODAY = 1;
    private static final int DAY_TOMORROW = 2;
    protected Context context;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions imageOptions;
    //只是用来保存点击的当前课程
    private ScheduleCourListBean.ScheduleCourBean scheduleBean;
    /**
     * Both views are found on first use by showClassingCover and cached; they stay null when the
     * layout has no cover, and the lookup is then retried on each later call.
     */
    private View animationView;
    private View coverView;

    public BaseItemView(Context context) {
        super(context);
        init(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so subclasses override it to inflate their own layout after
     * calling super, which fills context and the image options first.
     */
    protected void init(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        // One option set per item view: the fail drawable is used for an empty URI and a failed
        // load, another drawable while loading, with corners rounded by 5dp converted to pixels.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.course1v1_img_load_fail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.course1v1_img_load_fail)
                .showCornerRadius(DensityUtils.dip2px(5.0F))
                .build();
    }

    @Deprecated
    protected static String formatScheduleTime(String startTime, String endTime, boolean showHourAndMinute) {
        StringBuilder stringBuilder = new StringBuilder();

        // The offset decides the format: today or tomorrow gets a word label plus an optional time
        // range, any other day gets only its day of month.
        int diffDay = getDayOffset(startTime);
        if (diffDay != DAY_OTHER) {
            stringBuilder.append(diffDay == DAY_TODAY ? "今天 " : "明天");
            //设置时间
            if (showHourAndMinute) {
                stringBuilder.append(DateUtils.formatDate(startTime, "HH:mm"));
                stringBuilder.append("-");
                stringBuilder.append(DateUtils.formatDate(endTime, "HH:mm"));
            }
        } else {
            stringBuilder.append(DateUtils.formatDate(startTime, "dd \u65E5"));
        }
        return stringBuilder.toString();
    }

    @Deprecated
    private static String formatWeekAndTime(String startTime, String endTime) {
        return new StringBuilder().append(DateUtils.formatDate(startTime, "星期EEEEE")).append("\n").
                append(DateUtils.formatDate(startTime, "HH:mm")).append("-").append(DateUtils.formatDate(endTime, "HH:mm")).toString();
    }

    @Deprecated
    private static int getDayOffset(String startTime) {
        try {
            // Parsing reads only the yyyy-MM-dd prefix, so a start time that also carries a time
            // of day is reduced to its date, and a string without that prefix ends in
            // ParseException and DAY_OTHER.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date startTimeDate = simpleDateFormat.parse(startTime);
            String todayDateStr = simpleDateFormat.format(new Date());
            // Tomorrow is compared as text, so the comparison only matches when this helper
            // returns the same yyyy-MM-dd pattern as todayDateStr.
            String tomorrowStr = DateTimeUtils.getOffsetDate(Calendar.DAY_OF_WEEK, 1, "yyyy-MM-dd");
            // Re-formatting the parsed date gives a normalized string, so a start time with a time
            // part still equals todayDateStr on the same day.
            String startTimeStr = simpleDateFormat.format(startTimeDate);
            if (TextUtils.equals(todayDateStr, startTimeStr)) {
                return DAY_TODAY;
            } else if (TextUtils.equals(tomorrowStr, startTimeStr)) {
                return DAY_TOMORROW;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return DAY_OTHER;
        }
        return DAY_OTHER;
    }

    //开启课程
    protected void openCourseDetail(ScheduleCourListBean.ScheduleCourBean courseBean) {
        // The chosen course is kept on the view before the class is entered.
        this.scheduleBean = courseBean;
        // Copies the course fields the class entry needs into a ClassEnterInfo; lessonType is an
        // int on the bean and is turned into its decimal text here.
        UserUtils.ClassEnterInfo enterInfo = new UserUtils.ClassEnterInfo();
        enterInfo.courseId = courseBean.courseID;
        enterInfo.roomId = courseBean.roomId; // 教室号
        enterInfo.teaName = courseBean.teaName;
        enterInfo.appointId = courseBean.appointId;
        enterInfo.courseNameLesson = courseBean.courseNameLesson;
        enterInfo.courseTimeStart = courseBean.courseTimeStart;
        enterInfo.teaPic = courseBean.teaPic;
        enterInfo.courseUrl = courseBean.courseUrl; // 课件地址
        enterInfo.classTypeId = courseBean.classTypeId;
        enterInfo.bbsIsVideo = courseBean.bbsIsVideo;
        enterInfo.courseTimeEnd = courseBean.courseTimeEnd;
        enterInfo.teaId = courseBean.teaID;
        enterInfo.lessonType = String.valueOf(courseBean.lessonType);
        UserUtils.enterClass(enterInfo, context);
    }

    //显示遮罩
    protected void showClassingCover() {
        // The lookup runs only while coverView is still null, so a found cover and its animation
        // child are looked up once and reused.
        if (coverView == null) {
            coverView = findViewById(R.id.rl_classing_cover);
            if (coverView != null) {
                animationView = coverView.findViewById(R.id.animation);
            }
        }
        if (coverView != null) {
            coverView.setVisibility(VISIBLE);
        }
    }

    //遮罩动画显示
    protected void startCoverAnimation() {
        // Called first so the lazy lookup has filled animationView before it is read below.
        showClassingCover();
        if (animationView != null) {
            Drawable drawable = animationView.getBackground();
            // The animation runs only when the view background is an AnimationDrawable; any other
            // background is left alone.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.start();
            }
        }
    }

    //遮罩动画消除
    protected void stopCoverAnimation() {
        // Does nothing until showClassingCover has found the cover, so stopping on a fresh view is
        // a no-op.
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
            if (animationView != null) {
                Drawable drawable = animationView.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    animationDrawable.stop();
                }
            }
        }
    }

}
