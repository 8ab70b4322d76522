/*
 * Base FrameLayout for course list items. It gives subclasses a shared image loader with rounded
 * corners and fallback images, a helper that copies a schedule bean into a ClassInfoItem and opens
 * it, and methods to show or hide a cover view along with its frame animation. The cover and its
 * animation child are looked up by id the first time showCover runs, and hideCover does nothing
 * until that lookup succeeds. Deprecated static helpers turn a yyyy-MM-dd start date into a day
 * label.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenor.basiclib.base.util.CalendarUtil;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.course.R;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.helper.ClassInfoOpener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseItemView extends FrameLayout {
    protected Context context;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;


    public BaseItemView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so an override in a subclass runs while the super constructor
     * is still executing, before the subclass's own field initializers.
     */
    protected void initViews(Context context) {
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        // Empty URIs and failed loads share one fallback drawable, while loading shows a different
        // one; the corner radius is 5dp converted to pixels.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.course1v1_img_load_fail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.course1v1_img_load_fail)
                .showCornerRadius(DensityUtil.dip2px(5.0F))
                .build();
    }

    /**
     * Return codes of dayOffset; DAY_OTHER is also returned when the date fails to parse.
     */
    private static final int DAY_OTHER = 0;
    private static final int DAY_TODAY = 1;
    private static final int DAY_TOMORROW = 2;

    @Deprecated
    protected static String formatDayLabel(String start, String end, boolean withTime) {
        StringBuilder sb = new StringBuilder();
        // Only the date part of start is compared, so any time on today's date yields DAY_TODAY.
        int dayType = dayOffset(start);
        if (dayType != DAY_OTHER) {
            sb.append(dayType == DAY_TODAY ? "今天 " : "明天");
            if (withTime) {
                sb.append(DateUtils.formatDate(start, "HH:mm")).append("-").append(DateUtils.formatDate(end, "HH:mm"));
            }
        } else {
            // For any other day only the day of the month is shown, and withTime is ignored.
            sb.append(DateUtils.formatDate(start, "dd 日"));
        }
        return sb.toString();
    }

    @Deprecated
    private static String formatWeekRange(String start, String end) {
        return DateUtils.formatDate(start, "星期EEEEE") + "\n"
                + DateUtils.formatDate(start, "HH:mm") + "-" + DateUtils.formatDate(end, "HH:mm");
    }

    @Deprecated
    private static int dayOffset(String date) {
        try {
            // parse reads from the start of the string and stops after the day, so trailing time
            // text does not raise a ParseException; the parsed date is formatted again so it can
            // be compared as text with today's string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date time = sdf.parse(date);
            String todayStr = sdf.format(new Date());
            // Tomorrow's string comes from CalendarUtil; today is checked first, so DAY_TOMORROW
            // is returned only when today does not match.
            String tomorrowStr = CalendarUtil.formatOffsetDate(7, 1, "yyyy-MM-dd");
            String timeStr = sdf.format(time);
            if (TextUtils.equals(todayStr, timeStr)) {
                return DAY_TODAY;
            } else if (TextUtils.equals(tomorrowStr, timeStr)) {
                return DAY_TOMORROW;
            }

        } catch (ParseException e) {
            // A string that fails to parse falls through to DAY_OTHER instead of throwing.
            e.printStackTrace();
        }
        return DAY_OTHER;
    }


    /**
     * Remembers the bean most recently passed to openClassInfo.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleBean;

    /**
     * 打开课程详情页
     */
    protected void openClassInfo(ScheduleCourListBean.ScheduleCourBean bean) {
        scheduleBean = bean;
        // Field names differ between the two beans: courseNameLesson becomes courseName,
        // courseTimeEnd becomes endTime, courseUrl becomes pdfUrl, courseID becomes courseId and
        // teaID becomes teacherId.
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = bean.classTypeId;
        item.teaPic = bean.teaPic;
        item.appointId = bean.appointId;
        item.courseId = bean.courseID;
        item.roomId = bean.roomId;
        item.teaName = bean.teaName;
        item.courseName = bean.courseNameLesson;
        item.bbsIsVideo = bean.bbsIsVideo;
        item.courseTimeStart = bean.courseTimeStart;
        item.endTime = bean.courseTimeEnd;
        item.pdfUrl = bean.courseUrl;
        item.lessonType = bean.lessonType;
        item.teacherId = bean.teaID;

        ClassInfoOpener.getInstance().open(item, context);
    }

    private View coverView;
    private View animationView;

    /**
     * 显示封面
     */
    protected void showCover() {
        // The lookup is repeated on each call while the cover id is absent from the layout, and
        // both cover methods do nothing in that case.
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

    /**
     * 显示封面并播放动画
     */
    protected void startCoverAnimation() {
        // showCover is what resolves animationView, so it must run before the null check below.
        showCover();
        if (animationView == null) {
            return;
        }
        // 获取动画
        Drawable drawable = animationView.getBackground();
        // Only an AnimationDrawable background is started; any other background is left as it is.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * 隐藏封面并停止动画
     */
    protected void hideCover() {
        if (coverView == null) {
            return;
        }
        // The cover is hidden even when the animation child is missing.
        coverView.setVisibility(GONE);
        // 动画状态更新
        if (animationView == null) {
            return;
        }
        Drawable drawable = animationView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
