/*
 * Base FrameLayout for course list items, giving subclasses shared image loading, class entry, an
 * "ongoing" cover animation and date label helpers. init runs from every constructor and sets the
 * context, the shared ImageLoader and the course picture options before any subclass code can use
 * them. handleEnterClass copies a schedule bean into a ClassInfoItem and passes it to the class
 * service from PageRouterUtil. startOnGoingAnim and stopOnGoingAnim show or hide a cover view that
 * is looked up once by id and cached, and start or stop its frame animation.
 */
package com.gardenor.appstub.course.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.R;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseItemView extends FrameLayout {

    /**
     * Set in init for subclasses to load course pictures; the options use placeholder images for
     * loading, failure and empty URIs, and 5dp rounded corners.
     */
    protected ImageLoader mImageLoader;
    protected DisplayImageOptions mCoursePicOpt;
    protected Context mContext;

    /**
     * Each constructor calls init after super, so the protected fields are ready once construction
     * ends.
     */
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
     * Cached cover views, null until inflateAnimLayout finds them; if the layout has no
     * rl_classing_cover they stay null and the animation methods do nothing.
     */
    private View mViewAnimParent, mViewAnimChild;
    /**
     * Holds the bean from the latest handleEnterClass call.
     */
    private ScheduleCourListBean.ScheduleCourBean mLastBean;

    /**
     * Several fields change names on the way: courseNameLesson becomes courseName, courseTimeEnd
     * becomes endTime, courseUrl becomes pdfUrl and teaID becomes teacherId.
     */
    protected void handleEnterClass(ScheduleCourListBean.ScheduleCourBean bean) {
        mLastBean = bean;
        ClassInfoItem objItem = new ClassInfoItem();
        objItem.classTypeId = bean.classTypeId;
        objItem.teaPic = bean.teaPic;
        objItem.appointId = bean.appointId;
        objItem.courseId = bean.courseID;
        objItem.roomId = bean.roomId;
        objItem.teaName = bean.teaName;
        objItem.courseName = bean.courseNameLesson;
        objItem.bbsIsVideo = bean.bbsIsVideo;
        objItem.courseTimeStart = bean.courseTimeStart;
        objItem.endTime = bean.courseTimeEnd;
        objItem.pdfUrl = bean.courseUrl;
        objItem.lessonType = bean.lessonType;
        objItem.teacherId = bean.teaID;

        PageRouterUtil.getClassService().enterClass(objItem, mContext);
    }

    /**
     * The lookup repeats on every call until the parent is found, then the cached views are
     * reused.
     */
    protected void inflateAnimLayout() {
        if (mViewAnimParent == null) {
            mViewAnimParent = findViewById(R.id.rl_classing_cover);
            if (mViewAnimParent != null) {
                mViewAnimChild = mViewAnimParent.findViewById(R.id.animation);
            }
        }
        if (mViewAnimParent != null) {
            mViewAnimParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A subclass that overrides init must call super, or the image loader, options and context
     * stay null.
     */
    protected void init(Context context) {
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
        // 显示的图片
        mCoursePicOpt = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.course1v1_img_load_fail)
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.course1v1_img_load_fail)
                .showCornerRadius(DensityUtils2.dp2px(5.0F))
                .build();
    }

    /**
     * The cover is made visible even when the child's background is not an AnimationDrawable; it
     * then just stays static.
     */
    protected void startOnGoingAnim() {
        inflateAnimLayout();
        if (mViewAnimChild == null) return;
        Drawable background = mViewAnimChild.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    /**
     * Returns early if the cover was never found, and hides the cover before stopping the frame
     * animation.
     */
    protected void stopOnGoingAnim() {
        if (mViewAnimParent == null) return;
        mViewAnimParent.setVisibility(View.GONE);
        if (mViewAnimChild == null) return;
        Drawable background = mViewAnimChild.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
    }

    /**
     * Results of checkDate.
     */
    private static final int NEITHER = 0;
    private static final int TODAY = 1;
    private static final int TOMORROW = 2;

    /**
     * DateFormat.parse reads only the leading yyyy-MM-dd part, so a date-time string is compared
     * by day alone; a parse failure falls through to NEITHER.
     */
    @Deprecated
    private static int checkDate(String dateString) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date courseDate = dateFormat.parse(dateString);
            String today = dateFormat.format(new Date());
            String tomorrow = DateUtils.formatOffsetDate(7, 1, "yyyy-MM-dd");

            // Reformatting with the same pattern as today puts both values in one form, so a plain
            // string compare works.
            String courseDateString = dateFormat.format(courseDate);
            if (TextUtils.equals(today, courseDateString)) {
                return TODAY;
            } else if (TextUtils.equals(tomorrow, courseDateString)) {
                return TOMORROW;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return NEITHER;
    }

    @Deprecated
    protected static String getCourseDate(String dateFrom, String dateTo, boolean withTime) {
        StringBuilder sb = new StringBuilder();

        int result = checkDate(dateFrom);

        if (result != NEITHER) {
            sb.append(result == TODAY ? "今天 " : "明天");
            if (withTime) {
                sb.append(DateUtils2.formatDateString(dateFrom, "HH:mm"));
                sb.append("-");
                sb.append(DateUtils2.formatDateString(dateTo, "HH:mm"));
            }
        } else {
            // In this branch both withTime and dateTo are ignored.
            sb.append(DateUtils2.formatDateString(dateFrom, "dd 日"));
        }

        return sb.toString();
    }

    @Deprecated
    private static String getCourseTime(String dateFrom, String dateTo) {
        StringBuilder sb = new StringBuilder();

        sb.append(DateUtils2.formatDateString(dateFrom, "星期EEEEE"))
                .append("\n")
                .append(DateUtils2.formatDateString(dateFrom, "HH:mm"))
                .append("-")
                .append(DateUtils2.formatDateString(dateTo, "HH:mm"));

        return sb.toString();
    }

}
