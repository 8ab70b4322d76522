/*
 * Draws one booked course in the schedule list and routes taps on it. setItemData first clears
 * per-row state, then fills the day, weekday and time labels, cover image, title and intro. Next
 * it compares the start and end times with the current clock to get a status, turns that status
 * into a button state, and draws the button. status, btnState and courseBean are fields that the
 * click handlers read later, so a tap acts on whatever the last bind left. lessonType picks the
 * title, what the button does and which page each tap opens.
 */
package com.gardenor.kid.fragment.course.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.activity.course.CourManaYsActivity;
import com.gardenor.kid.activity.course.SmallClasCourseManager;
import com.gardenor.kid.activity.course.SpecialClassCourManagerActivity;
import com.gardenor.kid.activity.course.TestCourseManager;
import com.gardenor.kid.activity.course.prepare.YuXiActivity;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.community.util.ImageOptionsUtil;
import com.gardenor.kid.listener.ItemDataView;
import com.gardenor.kid.fragment.course.RunningAppointListFragment;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.TimeUtil;
import com.gardenor.kid.util.CommonUtil;

import java.util.Calendar;

/**
 * 课表Item
 *
 */
public class CourseItemView extends BaseItemView implements View.OnClickListener, ItemDataView {

    // 日显示 今天
    private static final String TODAY_TEXT    = "今天";
    // 日显示 明天
    private static final String TOMORROW_TEXT = "明天";
    // 1小时毫秒数
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    // 标记位 是、否
    private static final String FLAG_YES = "1";
    private static final String FLAG_NO  = "0";
    // 正在上课 状态
    private static final String STATUS_IN_CLASS = "正在上课";
    /**
     * formatTime appends this after the two-digit day of month, and setItemData looks for it so it
     * can style those trailing characters on their own.
     */
    private static final String DAY_SUFFIX      = " 日";

    /**
     * Time of the lesson relative to now. refreshStatus sets it and updateStatus reads it.
     */
    interface StatusCode {
        // 未来1小时
        int ONE   = 1;
        // 1小时内
        int TWO   = 2;
        // 上课中
        int THREE = 3;
        // 已经过去
        int FOUR  = 4;
    }

    /**
     * 按钮状态statusCode
     */
    interface ButtonCode {
        // 进入教室
        int ONE   = 1;
        // 预习
        int TWO   = 2;
        // 练习
        int THREE = 3;
        // 不显示
        int FOUR  = 4;
    }

    /**
     * Defaults are "more than an hour away" and no button; resetState puts these same values back
     * before each bind.
     */
    private int     status       = StatusCode.ONE;
    private int     btnState     = ButtonCode.FOUR;
    /**
     * initView fetches the loader and its options once, and every cover image drawn by this row
     * reuses them.
     */
    private ImageLoader imageLoader2;
    private DisplayImageOptions displayOptions2;

    /**
     * setItemData sets this from the bean. When it is true and the lesson is more than an hour
     * off, updateStatus picks the preview button.
     */
    private boolean isPreview    = false;
    private boolean pendingFlag  = false;

    @BindView(R.id.tv_day)
    TextView     tvDay;
    @BindView(R.id.tv_time)
    TextView     tvTime;
    @BindView(R.id.iv_ani)
    ImageView    ivAni;
    @BindView(R.id.tv_status)
    TextView     tvStatus;
    @BindView(R.id.iv_pic)
    ImageView    ivPic;
    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.tv_intro)
    TextView     tvIntro;
    @BindView(R.id.iv_tea_avatar)
    TalkImageView ivTeaAvatar;
    @BindView(R.id.tv_tea_name)
    TextView     tvTeaName;
    @BindView(R.id.tv_do)
    TextView     tvDo;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.ll_tea)
    LinearLayout llTea;

    /**
     * Holds the bean from the last setItemData. It is null until the first bind, or after binding
     * null, and in that case onClick returns at once.
     */
    private ScheduleCourListBean.ScheduleCourBean courseBean;

    /**
     * The other two constructors both delegate here, so initView runs once whichever constructor
     * creates the view.
     */
    public CourseItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CourseItemView(@NonNull Context context) {
        this(context, null);
    }

    public CourseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View.inflate(getContext(), R.layout.item_course_ordered, this);
        // This fills every @BindView field, and it works only because the layout was inflated into
        // this view just before.
        ButterKnife.bind(this);

        imageLoader2 = ImageLoader.getInstance();
        displayOptions2 = ImageOptionsUtil.getDisplayOptions(getContext());
    }

    /**
     * Turns status into the status label and, as a side effect, into btnState, so it must run
     * after refreshStatus and before setBtn. Type 8 hides the label and leaves btnState alone.
     * "More than an hour away" hides the label and picks preview only when isPreview is set.
     * "Within the hour" shows a minute countdown, and "in class" shows the in-class text with its
     * icon; either one picks enter-class when canUserAppInClass is "1". A past lesson hides the
     * label and keeps the reset btnState.
     */
    private void updateStatus(int lessonType) {
        // 类型8不显示状态
        if (lessonType != 8) {
            // The view is reused, so any in-class icon left from an earlier bean is cleared first.
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (status == StatusCode.ONE) {
                tvStatus.setVisibility(View.INVISIBLE);
                if (isPreview) {
                    // 因为还没上课仅仅显示预习
                    btnState = ButtonCode.TWO;
                }
            } else if (status == StatusCode.TWO || status == StatusCode.THREE) {
                if (status == StatusCode.TWO) {
                    tvStatus.setVisibility(View.VISIBLE);
                    // The label is emptied first so an old countdown does not stay when millis or
                    // minutes is not positive.
                    tvStatus.setText("");
                    long courseTimeStart = TimeUtil.toMillis(courseBean.courseTimeStart);
                    long millis = courseTimeStart - System.currentTimeMillis();
                    if (millis > 0) {
                        // Whole minutes, rounded down: 150,000 ms left gives 2. Under one minute
                        // this gives 0 and the label stays empty.
                        int minutes = (int) (millis / 1000 / 60);
                        if (minutes > 0) {
                            tvStatus.setText(minutes + "分钟后开课");
                        }
                    }
                } else if (status == StatusCode.THREE) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(STATUS_IN_CLASS);
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                            R.drawable.icon_classing), null, null, null);
                    tvStatus.setCompoundDrawablePadding(CommonUtil.dpToPx(2.0F));
                }
                // 如果允许进去
                if (TextUtils.equals(courseBean.canUserAppInClass, FLAG_YES)) {
                    btnState = ButtonCode.ONE;
                }
            } else {
                tvStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        // Clearing the old state first keeps isPreview and btnState from a previous bean out of
        // this row.
        resetState();

        this.courseBean = data;
        if (data != null) {
            // 非 0 , 且非null
            if (!TextUtils.isEmpty(data.isPreview) && !FLAG_NO.equals(data.isPreview)) {
                isPreview = true;
            }

            // Both times are converted once and reused for the labels and for the status check.
            long courseTimeStart = TimeUtil.toMillis(data.courseTimeStart);
            long courseTimeEnd = TimeUtil.toMillis(data.courseTimeEnd);

            // 设置日期、时间显示
            String[] time = formatTime(courseTimeStart, courseTimeEnd);

            // 解析出来的日期
            String dayText = time[0];
            SpannableString ss = new SpannableString(dayText);
            // Only the suffix gets the day_text style. For "05 日" the length is 4, so the span
            // covers characters 2 to 4. "Today" and "tomorrow" text has no suffix and gets no
            // span.
            if (dayText.contains(DAY_SUFFIX)) {
                int length = dayText.length();
                int start = length - DAY_SUFFIX.length();
                ss.setSpan(new TextAppearanceSpan(getContext(), R.style.day_text), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvDay.setText(ss);

            // 是星期几 + 换行上课的时间
            int week = Integer.valueOf(time[1]);
            // time[1] is Calendar.DAY_OF_WEEK, 1 for Sunday up to 7 for Saturday, and weekdayName
            // maps it to a name.
            tvTime.setText(weekdayName(week) + "\n" + time[2]);

            // The fixed drawable URI is used when the cover is empty or ends with "/".
            String imageUri = "drawable://2130837845";
            if (!TextUtils.isEmpty(data.courseCover) && !data.courseCover.endsWith("/")) {
                imageUri = data.courseCover;
            }
            imageLoader2.displayImage(imageUri, ivPic, displayOptions2);

            setTitle(data);

            // 设置简介(courseNameTop和courseNameUnit)
            if (TextUtils.isEmpty(data.courseNameUnit) && TextUtils.isEmpty(data.courseNameTop)) {
                tvIntro.setVisibility(View.INVISIBLE);
            } else {
                tvIntro.setVisibility(View.VISIBLE);
                // With both parts set they are joined by ">", so top "A" and unit "B" show "A>B";
                // otherwise whichever part is set is shown alone.
                if (!TextUtils.isEmpty(data.courseNameTop) && !TextUtils.isEmpty(data.courseNameUnit)) {
                    tvIntro.setText(data.courseNameTop + ">" + data.courseNameUnit);
                } else if (!TextUtils.isEmpty(data.courseNameTop)) {
                    tvIntro.setText(data.courseNameTop);
                } else if (!TextUtils.isEmpty(data.courseNameUnit)) {
                    tvIntro.setText(data.courseNameUnit);
                }
                tvIntro.setCompoundDrawablePadding(CommonUtil.dpToPx(4.0F));
            }

            // 教师名字
            tvTeaName.setText(data.teaName);
            ivTeaAvatar.setImageUri(data.teaPic, R.drawable.tea);

            // 设置按钮点击监听
            tvDo.setOnClickListener(this);
            // Listeners are set again on each bind. onClick reads courseBean when the tap happens,
            // so it acts on the latest bound bean.
            llWhole.setOnClickListener(this);
            llTea.setOnClickListener(this);

            // Order matters here: refreshStatus sets status, updateStatus reads it to choose
            // btnState, and setBtn draws from btnState.
            refreshStatus(courseTimeStart, courseTimeEnd);
            updateStatus(courseBean.lessonType);
            setBtn(btnState);
            setMaxLines(data.lessonType);
        }
    }

    /***
     * 设置title， 根据课程类型显示不同的title
     * @param data
     */
    private void setTitle(ScheduleCourListBean.ScheduleCourBean data) {
        // Each lesson type takes its title from a different bean field. Type 6 reads the title of
        // OpenClassBean, and types not listed in the switch do not set the title.
        if (data != null) {
            // 设置title
            switch (data.lessonType) {
                case 1:
                case 3:
                    // 课次详情
                    tvTitle.setText(data.courseNameLesson);
                    break;
                case 2:
                case 7:
                    // 课程名称
                    tvTitle.setText(data.courseName);
                    break;
                case 5:
                    tvTitle.setText(data.courseName);
                    break;
                case 6:
                    OpenClassBean bean = (OpenClassBean) data;
                    tvTitle.setText(bean.title);
                    break;
                case 8:
                    tvTitle.setText(data.courseNameLesson);
                    break;
            }
        }
    }

    /**
     * @param courseTimeStart long
     * @param courseTimeEnd   long
     * @return String[3]->{day, weekDay, start - end}
     */
    private String[] formatTime(long courseTimeStart, long courseTimeEnd) {
        // One Calendar is reused: first for the start's day, weekday, hour and minute, then for
        // now, then for now plus one day, and last for the end time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(courseTimeStart);
        int dayOfMonth = calendar.get(Calendar.DATE);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        int year = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        calendar.setTimeInMillis(System.currentTimeMillis());
        int currYear = calendar.get(Calendar.YEAR);
        int currDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Adding a day through Calendar handles the year change: on December 31, nextYear is the
        // next year and nextDayOfYear is 1.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int nextYear = calendar.get(Calendar.YEAR);
        int nextDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(courseTimeEnd);
        int hourOfDayEnd = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteEnd = calendar.get(Calendar.MINUTE);

        StringBuilder timeSB = new StringBuilder();

        if (dayOfMonth < 0) {
            // 应该不会出现负数，数据出问题了，那么日期显示成0
            dayOfMonth = 0;
        }

        String curDate;
        // Today and tomorrow are decided by year and day of year. Other days print as a two-digit
        // day plus DAY_SUFFIX, for example 5 becomes "05 日".
        if (year == currYear && dayOfYear == currDayOfYear) {// 今天
            curDate = TODAY_TEXT;
        } else if (year == nextYear && dayOfYear == nextDayOfYear) {// 明天
            curDate = TOMORROW_TEXT;
        } else {// 其他
            String dayOfMonthStr;
            if (dayOfMonth < 10) {
                dayOfMonthStr = "0" + String.valueOf(dayOfMonth);
            } else {
                dayOfMonthStr = String.valueOf(dayOfMonth);
            }
            curDate = dayOfMonthStr + DAY_SUFFIX;
        }

        // Hours are written without padding and a zero minute prints as "00", so 9:00 to 10:30
        // gives "9:00-10:30".
        timeSB.append(hourOfDay).append(":")
              .append((minute == 0 ? "00" : minute)).append("-")
              .append(hourOfDayEnd).append(":")
              .append((minuteEnd == 0 ? "00" : minuteEnd));
        return (new String[]{curDate, String.valueOf(weekDay), timeSB.toString()});
    }

    /**
     * 更新状态标识
     *
     * @param courseTimeStart long
     * @param courseTimeEnd   long
     */
    private void refreshStatus(long courseTimeStart, long courseTimeEnd) {
        // Both differences use the clock at the time of the call, and a negative startCha means
        // the start has passed. A start 30 minutes away gives startCha 1,800,000, which is below
        // ONE_HOUR_MILLIS (3,600,000), so status becomes TWO. A start 10 minutes ago with the end
        // still ahead gives THREE.
        long startCha = courseTimeStart - System.currentTimeMillis();
        long endCha = courseTimeEnd - System.currentTimeMillis();
        if (startCha > ONE_HOUR_MILLIS) { // 未来一小时
            status = StatusCode.ONE;
        } else if (startCha < ONE_HOUR_MILLIS && startCha >= 0) { // 一小时内
            status = StatusCode.TWO;
        } else if (startCha < 0 && endCha >= 0) { // 上课时间
            status = StatusCode.THREE;
        } else { // 过去了
            status = StatusCode.FOUR;
        }
    }

    /**
     * 刷新按钮状态<br/>
     * 1.进入教室<br/>
     * 2.预习<br/>
     * 3.练习<br/>
     * 4.不显示<br/>
     *
     * @param state
     */
    private void setBtn(int state) {
        // Nothing is drawn before a bean is bound. Enter-class uses white text and no icon.
        // Preview and practice share the dark text, left icon and practice background, and differ
        // only in their label.
        if (courseBean != null) {
            if (courseBean.lessonType == 8) { // lessonType=8 不处理按钮
                tvDo.setVisibility(View.INVISIBLE);
                return;
            }
            Drawable drawableLeft;
            if (state == ButtonCode.ONE) {// 进教室
                tvDo.setVisibility(View.VISIBLE);
                tvDo.setTextColor(getResources().getColor(R.color.white));
                tvDo.setText("进入教室");
                // Clears the left icon that a reused row may still carry from a preview or
                // practice state.
                tvDo.setCompoundDrawables(null, null, null, null);
                tvDo.setBackground(getResources().getDrawable(R.drawable.bg_enter_btn));
            } else if (state == ButtonCode.THREE || state == ButtonCode.TWO) {// 练习/预习 按钮
                tvDo.setVisibility(View.VISIBLE);
                tvDo.setTextColor(getResources().getColor(R.color.color_1E1E1E));
                if (state == ButtonCode.THREE) {
                    tvDo.setText("练习");
                } else if (state == ButtonCode.TWO) {
                    tvDo.setText("预习");
                }
                drawableLeft = getResources().getDrawable(R.drawable.icon_course_do);
                tvDo.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                tvDo.setBackground(getResources().getDrawable(R.drawable.bg_practice_btn));
            } else {// 不显示按钮
                tvDo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Indexed by DAY_OF_WEEK minus one, starting with Sunday.
     */
    String[] weekdayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",};

    /**
     * Maps a Calendar weekday to its name and clamps anything out of range. 1 goes to index 0, the
     * first name; 0 or less also gives the first name, and 8 or more gives the last.
     */
    private String weekdayName(int which) {
        which = which - 1;
        if (which < 0) {
            which = 0;
        } else if (which >= weekdayNames.length) {
            which = weekdayNames.length - 1;
        }
        return weekdayNames[which];
    }

    /***
     * item点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Ignores taps when no bean is bound, or when null was bound. The whole row, the teacher
        // area and the button each pass the lesson type to their own handler.
        if (courseBean == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_whole:
                onItemClick(courseBean.lessonType);
                break;
            case R.id.ll_tea:
                onTeacherClick(courseBean.lessonType);
                break;
            case R.id.tv_do:
                onBtnClick(courseBean.lessonType);
                break;
            default:
                break;
        }

    }

    /**
     * 点击标识 点击选区事件
     *
     * @param lessonType 课程类型
     */
    private void onBtnClick(int lessonType) {
        // Uses btnState from the last bind. For types 1, 3, 2, 7 and 5, preview opens a page for
        // that type and enter-class calls bindCourse; any other state does nothing. Types 6 and 8
        // ignore btnState.
        switch (lessonType) {
            case 1:
            case 3:
                if (btnState == ButtonCode.TWO) {
                    YuXiActivity.startActivity(context, courseBean.courseID, courseBean.appointId);
                } else if (btnState == ButtonCode.ONE) {
                    bindCourse(courseBean);
                }
                break;
            case 2:
            case 7:
                if (btnState == ButtonCode.TWO) {
                    // Sends the same extras that a row tap on these types sends.
                    Intent intent = new Intent(context, SmallClasCourseManager.class);
                    intent.putExtra("key_appoint_id", courseBean.appointId);
                    intent.putExtra("key_lesson_type", courseBean.lessonType);
                    intent.putExtra("courseID", courseBean.courseID);
                    intent.putExtra("key_course_tag", courseBean.courState);
                    context.startActivity(intent);
                } else if (btnState == ButtonCode.ONE) {
                    bindCourse(courseBean);
                }
                break;
            case 5:
                if (btnState == ButtonCode.TWO) {
                    Intent intent = new Intent(context, SpecialClassCourManagerActivity.class);
                    intent.putExtra("key_appoint_id", courseBean.appointId);
                    intent.putExtra("roomId", courseBean.roomId);
                    context.startActivity(intent);
                } else if (btnState == ButtonCode.ONE) {
                    bindCourse(courseBean);
                }
                break;
            case 6:
                if (courseBean instanceof OpenClassBean) {
                    OpenClassBean bean = (OpenClassBean) courseBean;
                    // The cast needs this view's context to be an Activity.
                    RunningAppointListFragment.startOpenClass((Activity) getContext(), bean);
                }
                break;
            case 8:
                if (!TextUtils.isEmpty(courseBean.clickTip)) {
                    ToastUtil.showToast(context, courseBean.tipText);
                }
                break;
        }
    }

    /**
     * 点击整个选区(并没有点击按钮事件)
     *
     * @param lessonType 课程类型
     */
    private void onItemClick(int lessonType) {
        // Opens a page for each lesson type, whatever the status or button state. Types 1, 3 and 8
        // pass the whole bean under "course_pdf_url", so the bean type must be Serializable or
        // Parcelable.
        Intent intent;
        switch (lessonType) {
            case 1:
            case 3:
                intent = new Intent(context, TestCourseManager.class);
                intent.putExtra("course_pdf_url", courseBean);
                context.startActivity(intent);
                break;
            case 2:
            case 7:
                intent = new Intent(context, SmallClasCourseManager.class);
                intent.putExtra("key_appoint_id", courseBean.appointId);
                intent.putExtra("key_lesson_type", courseBean.lessonType);
                intent.putExtra("courseID", courseBean.courseID);
                intent.putExtra("key_course_tag", courseBean.courState);
                context.startActivity(intent);
                break;
            case 5:
                intent = new Intent(context, SpecialClassCourManagerActivity.class);
                intent.putExtra("key_appoint_id", courseBean.appointId);
                intent.putExtra("roomId", courseBean.roomId);
                context.startActivity(intent);
                break;
            case 6: {
                if (courseBean instanceof OpenClassBean) {
                    OpenClassBean bean = (OpenClassBean) courseBean;
                    RunningAppointListFragment.startOpenClass((Activity) getContext(), bean);
                }
            }
            break;
            case 8:
                intent = new Intent(context, CourManaYsActivity.class);
                intent.putExtra("course_pdf_url", courseBean);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * 点击老师区域，跳转老师详情
     */
    private void onTeacherClick(int lessonType) {
        // Only types 1 and 3 open teacher detail. teaID must be non-empty, and CommonUtil.parseInt
        // called with 0 as its second argument must not return 0.
        switch (lessonType) {
            case 1:
            case 3:
                String teaId = courseBean.teaID;
                if (!TextUtils.isEmpty(teaId) && CommonUtil.parseInt(teaId, 0) != 0) {
                    Intent intent = new Intent(context, TeacherDetailActivity.class);
                    intent.putExtra("coll_tea_id", teaId);
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * setItemData calls this last, so every bind sets the limit again: one line for types 6 and 7,
     * two lines for all others.
     */
    private void setMaxLines(int lessonType) {
        // 类型 6、7 题目显示一行
        if (lessonType == 6
                || lessonType == 7) {
            tvTitle.setMaxLines(1);
        } else
            tvTitle.setMaxLines(2);

    }

    /**
     * These values must match the field initializers so that a reused row behaves like a freshly
     * created one.
     */
    private void resetState() {
        courseBean = null;
        status = StatusCode.ONE;
        btnState = ButtonCode.FOUR;

        isPreview = false;
    }
}
