/*
 * Base class for the schedule list's item views. init sets up an image loader and rounded-corner
 * display options that subclasses use for course covers. formatTimeRange and dayOffset build the
 * date label, and bindCourse followed by onConfirm runs an attend check and then enters the class.
 * showCover, startCoverAnimation and hideCover manage an "in class" overlay that is inflated on
 * first use. Subclasses override init, call super.init first and then inflate their own layout.
 */
package com.gardenor.kid.fragment.course.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.imageloader.core.display.RoundedBitmapDisplayer;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.TimeUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 课表列表条目封装基类
 */
public class BaseItemView extends FrameLayout implements CommonUtil.AttendListener {

    /**
     * Set by bindCourse and read later by onConfirm. It is private, so it is separate from the
     * courseBean fields that subclasses declare.
     */
    private ScheduleCourBean courseBean;
    /**
     * Looked up in showCover only while coverView is still null; once inflated, the stub leaves
     * the hierarchy, so it is never searched for again.
     */
    private ViewStub coverStub;
    private View coverView;
    private View animationView;

    public BaseItemView(Context context) {
        super(context);
        // init runs inside the superclass constructor, before any subclass field initializers.
        // Fields that subclasses assign in init must therefore have no initializer at their
        // declaration, or that initializer would overwrite the value afterwards.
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
     * bindCourse casts this to Activity, so these views must be created with an Activity context
     * or the cast throws ClassCastException.
     */
    protected Context context;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;

    protected void init(Context context) {
        this.context = context;

        imageLoader = ImageLoader.getInstance();
        // Shows placeholder drawables while loading and on an empty or failed URI. Caches in
        // memory and on disk, decodes to RGB_565, and rounds corners by 5dp converted to pixels.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.course1v1_img_load_fail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.course1v1_img_load_fail)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(CommonUtil.dip2px(5.0F)))
                .build();
    }

    /**
     * For today or tomorrow, the label is a day word plus the weekday in parentheses, and the
     * start-end times are added only when showAll is true. For example, a course today from 14:00
     * to 14:45 with showAll true gives "今天 (周…) 14:00-14:45". Any other date gets the month, day,
     * weekday and start time, followed by "-" and the end time.
     */
    protected static String formatTimeRange(String startTime, String endTime, boolean showAll) {
        StringBuilder buffer = new StringBuilder();
        int dayOffset = dayOffset(startTime);
        if (dayOffset != DAY_NONE) {
            // Any value other than DAY_NONE or DAY_TODAY reaches here as tomorrow, so that branch
            // prints "明天".
            buffer.append(dayOffset == DAY_TODAY ? "今天 " : "明天");
            buffer.append(TimeUtil.formatDate(startTime, "(周EEEEE) "));
            if (showAll) {
                buffer.append(TimeUtil.formatDate(startTime, "HH:mm"));
                buffer.append("-");
                buffer.append(TimeUtil.formatDate(endTime, "HH:mm"));
            }
        } else {
            buffer.append(TimeUtil.formatDate(startTime, "MM月dd日 周EEEEE HH:mm"));
            buffer.append("-");
            buffer.append(TimeUtil.formatDate(endTime, "HH:mm"));
        }
        return buffer.toString();
    }

    private static final int DAY_NONE = 0;
    private static final int DAY_TODAY = 1;
    private static final int DAY_TOMORROW = 2;

    /**
     * DateFormat.parse reads from the start of the string and ignores trailing text, so
     * "yyyy-MM-dd HH:mm:ss" values parse to their date alone. Both sides are then reformatted as
     * day strings and compared, which drops the time of day. The result is DAY_TODAY on a match
     * with the current date, DAY_TOMORROW on a match with the string CommonUtil.getOffsetDate
     * returns, and DAY_NONE otherwise.
     */
    protected static int dayOffset(String dateString) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateString);
            String today = format.format(new Date());
            String nextDay = CommonUtil.getOffsetDate(7, 1, "yyyy-MM-dd");
            String dateStr = format.format(date);
            if (TextUtils.equals(today, dateStr)) {
                return DAY_TODAY;
            }

            if (TextUtils.equals(nextDay, dateStr)) {
                return DAY_TOMORROW;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DAY_NONE;
    }

    /**
     * 进入教室
     */
    protected void bindCourse(ScheduleCourBean courseBean) {
        // Stored before the check starts, because onConfirm runs afterwards and has no other way
        // to know which course to enter.
        this.courseBean = courseBean;
        // The wrapper registers this view as the AttendListener with request code 0x3e9. onConfirm
        // does not read the request code.
        CommonUtil.checkAttend(new WeakReference<Activity>((Activity) context), new CommonUtil.AttendCallbackWrapper<CommonUtil.AttendListener>(this, 0x3e9));
    }
    /**
     * Copies the course fields stored by bindCourse into the entry parameters; lessonType is
     * converted to a String. This requires bindCourse to have run first, otherwise courseBean is
     * null and this throws.
     */
    @Override
    public void onConfirm(int requestCode) {
        CommonUtil.ClassEntryParams params = new CommonUtil.ClassEntryParams();
        params.classTypeId = courseBean.classTypeId;
        params.teacherPic = courseBean.teaPic;
        params.appointId = courseBean.appointId;
        params.courseId = courseBean.courseID;
        params.roomId = courseBean.roomId;
        params.teacherName = courseBean.teaName;
        params.lessonName = courseBean.courseNameLesson;
        params.isVideo = courseBean.bbsIsVideo;
        params.startTime = courseBean.courseTimeStart;
        params.endTime = courseBean.courseTimeEnd;
        params.courseUrl = courseBean.courseUrl;
        params.lessonType = String.valueOf(courseBean.lessonType);
        params.teacherId = courseBean.teaID;
        CommonUtil.enterClass(params, context);
    }

    /**
     * The parent is searched only on the first successful call. If it has no rl_classing_cover
     * stub, the method returns quietly and coverView stays null, which makes the animation and
     * hideCover no-ops.
     */
    protected void showCover(View parent) {
        if (coverView == null) {
            coverStub = (ViewStub) parent.findViewById(R.id.rl_classing_cover);
            if (coverStub == null) {
                return;
            }
            coverView = coverStub.inflate();
            animationView = coverView.findViewById(R.id.animation);
        }
        coverView.setVisibility(View.VISIBLE);

    }

    /**
     * Starts the frame animation only when the animation view's background is an
     * AnimationDrawable; any other background is left alone.
     */
    protected void startCoverAnimation(View parent) {
        showCover(parent);
        if (animationView != null) {
            Drawable background = animationView.getBackground();
            if (background instanceof AnimationDrawable) {
                ((AnimationDrawable) background).start();
            }
        }
    }

    /**
     * Does nothing before the cover has been inflated. Otherwise it hides the cover and stops its
     * frame animation.
     */
    protected void hideCover() {
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
            if (animationView != null) {
                Drawable background = animationView.getBackground();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).stop();
                }
            }
        }
    }
}
