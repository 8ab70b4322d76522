/*
 * Renders one booked course in the schedule list and routes taps on it. setItemData is the entry
 * point. It clears per-item state and fills the day, weekday and time texts, cover, title, unit
 * path and teacher. Then updateTimeStatus classifies the current time against the course window,
 * updateStatus turns that into status text and a button mode, and setBtn draws the bottom button
 * from that mode. The fields timeStatus, buttonMode, previewed and courseBean carry state between
 * those steps and into onClick, so the calls must keep that order. Taps on the whole card, the
 * teacher row and the bottom button are dispatched by lessonType to course screens.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.gardenor.afast.imageloader.DisplayImageOptions;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.community.util.CommunityImageOptions;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.kid.biz.coursedetail.CourManaYsActivity;
import com.gardenor.kid.biz.coursedetail.SmallClasCourseManager;
import com.gardenor.kid.biz.coursedetail.SpecialClassCourManagerActivity;
import com.gardenor.kid.biz.coursedetail.TestCourseManager;
import com.gardenor.kid.contract.ScheduleItemBinder;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;

import java.util.Calendar;

/**
 * 课程条目
 *
 */
public class CourseItemView extends BaseItemView implements View.OnClickListener, ScheduleItemBinder {
   // 时间状态码
   interface StatusCodes {
      int FIRST = 1; // 距离开课时间大于1小时
      int SECOND = 2; // 距离开课时间小于1小时，并且不小于0
      int THIRD = 3; // 当前时间大于课程的开始时间，并小于课程的结束时间
      int FOURTH = 4; // 已经下课
   }

   // 按钮状态
   interface ModeCodes {
      int FIRST_MODE = 1;
      int SECOND_MODE = 2;
      int THIRD_MODE = 3;
      int FOURTH_MODE = 4;
   }

   private static final String TODAY_LABEL = "今天";

   private static final String TOMORROW_LABEL = "明天";


   /**
    * 距离开课时间大于1小时
    */
   private static final long ONE_HOUR_MILLIS = 1 * 60 * 60 * 1000;

   //标识：是
   private static final String FLAG_YES = "1";

   //标识：否
   private static final String FLAG_NO = "0";

   //课中text
   private static final String CLASSING_TEXT = "正在上课";

   /**
    * Appended after the zero-padded day number when the course is neither today nor tomorrow;
    * setItemData styles exactly these two characters with a separate text appearance.
    */
   private static final String DAY_SUFFIX = " 日";

   @BindView(R.id.tv_day)
   TextView tvDay;

   @BindView(R.id.tv_time)
   TextView tvTime;

   @BindView(R.id.iv_ani)
   ImageView ivAni;

   @BindView(R.id.tv_status)
   TextView tvStatus;

   @BindView(R.id.iv_pic)
   ImageView ivPic;

   @BindView(R.id.tv_title)
   TextView tvTitle;

   @BindView(R.id.tv_intro)
   TextView tvIntro;

   @BindView(R.id.iv_tea_avatar)
   TalkImageView ivTeaAvatar;

   @BindView(R.id.tv_tea_name)
   TextView tvTeaName;

   @BindView(R.id.tv_do)
   TextView tvDo;

   @BindView(R.id.ll_whole)
   LinearLayout llWhole;

   @BindView(R.id.ll_tea)
   LinearLayout llTea;

   /**
    * 时间状态 1,2,3,4
    */

   private int timeStatus = StatusCodes.FIRST;

   /**
    * 当前按钮模式 1,2,3,4 模式1：进入教室 模式2：预习 模式3：练习 模式4：隐藏按钮
    */
   private int buttonMode = ModeCodes.FOURTH_MODE;

   /**
    * isPreview 标识为预习
    */
   private boolean previewed = false;

   private boolean isFlagged = false;

   // 课程信息
   private ScheduleCourListBean.ScheduleCourBean courseBean;

   // 图片加载器
   private ImageLoader imageLoader2;

   // 图片显示配置
   private DisplayImageOptions displayOptions;

   public CourseItemView(@NonNull Context context) {
      this(context, null);
   }

   public CourseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CourseItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView();
   }

   /**
    * 初始化布局
    */
   private void initView() {
      // Inflates the item layout into this view itself, so ButterKnife.bind(this) finds the bound
      // views under this view; binding must come after the inflate or the lookups fail.
      inflate(getContext(), R.layout.item_course_ordered, this);
      ButterKnife.bind(this);

      imageLoader2 = ImageLoader.getInstance();
      displayOptions = CommunityImageOptions.getDefaultOptions(getContext());
   }

   /**
    * 更新课程状态
    */
   private void updateStatus(int lessonType) {
      // 类型 8 不显示状态
      if (lessonType == 8) {
         // Lesson type 8 returns before touching buttonMode, and setBtn hides the button for that
         // type anyway.
         tvStatus.setVisibility(View.INVISIBLE);
         return;
      }

      // Clears any classing icon left from an earlier bind, because only the THIRD branch adds one
      // back.
      tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      if (timeStatus == StatusCodes.FIRST) {
         tvStatus.setVisibility(View.INVISIBLE);
         // Before the last hour, a previewed course gets the preview button; otherwise buttonMode
         // stays at the hidden mode that reset set.
         if (previewed) {
            buttonMode = ModeCodes.SECOND_MODE;
         }
      } else if (timeStatus == StatusCodes.SECOND || timeStatus == StatusCodes.THIRD) {
         if (timeStatus == StatusCodes.SECOND) {
            tvStatus.setVisibility(View.VISIBLE);

            // The clock is read again here, separate from updateTimeStatus. Minutes are truncated,
            // e.g. 59 min 59 s gives 59. Under one minute gives 0 and the text stays empty.
            tvStatus.setText("");
            long min = (TimeUtils.toMillis(courseBean.courseTimeStart) - System.currentTimeMillis());
            if (min > 0) {
               int minute = (int) (min / 1000 / 60);
               if (minute > 0) {
                  tvStatus.setText(minute + "分钟后开课");
               }
            }

         } else if (timeStatus == StatusCodes.THIRD) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("正在上课");
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_classing), null, null, null);
            tvStatus.setCompoundDrawablePadding(DensityUtils.dp2px(2.0F));
         }

         // In the last hour or during class, the enter-classroom button appears only when
         // canUserAppInClass is exactly "1"; any other value keeps the hidden mode from reset.
         if (TextUtils.equals(courseBean.canUserAppInClass, FLAG_YES)) {
            buttonMode = ModeCodes.FIRST_MODE;
         }
      } else if (timeStatus == StatusCodes.FOURTH) {
         // After class ends, the status is hidden and buttonMode stays hidden from reset.
         tvStatus.setVisibility(View.INVISIBLE);
      } else {
         tvStatus.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
      // reset runs first so a view bound again never keeps the previous course's mode or preview
      // flag. When bean is null only this reset happens: the old texts stay on screen while
      // onClick ignores taps.
      reset();
      courseBean = bean;
      if (bean != null) {
         // 是否预习过
         if (!TextUtils.isEmpty(bean.isPreview) && !FLAG_NO.equals(bean.isPreview)) {
            previewed = true;
         }

         // 时间、周几
         long starttime = TimeUtils.toMillis(bean.courseTimeStart);
         long endtime = TimeUtils.toMillis(bean.courseTimeEnd);

         String[] dayTimes = formatTimeRange(starttime, endtime);
         String dayTemp = dayTimes[0];
         SpannableString ss = new SpannableString(dayTemp);
         // For "05 日" the length is 4 and the suffix length is 2, so day_text styles characters 2
         // to 4, the space and 日; 今天 and 明天 get no span.
         if (dayTemp.contains(DAY_SUFFIX)) {
            int firtLength = dayTemp.length();
            int secondLength = " 日".length();
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.day_text), firtLength - secondLength, firtLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
         tvDay.setText(ss);
         // dayTimes[1] is Calendar.DAY_OF_WEEK, e.g. "2" for Monday, which getWeekName turns into
         // 星期一; the text then reads like "星期一\n9:05-10:30".
         tvTime.setText(getWeekName(Integer.valueOf(dayTimes[1])) + "\n" + dayTimes[2]);

         String picUrl = TextUtils.isEmpty(bean.courseCover) || bean.courseCover.endsWith("/") ? "drawable://" + R.drawable.default_cover : bean.courseCover;
         imageLoader2.displayImage(picUrl, ivPic, displayOptions);

         // 标题
         bindTitle(bean);

         // 单元
         boolean flag = TextUtils.isEmpty(bean.courseNameUnit) && TextUtils.isEmpty(bean.courseNameTop);
         // The intro line is hidden only when both the top course name and the unit are empty;
         // with both present it reads "top>unit".
         if (flag) {
            tvIntro.setVisibility(View.INVISIBLE);
         } else {
            tvIntro.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.courseNameTop) && !TextUtils.isEmpty(bean.courseNameUnit)) {
               tvIntro.setText(bean.courseNameTop + ">" + bean.courseNameUnit);
            } else if (!TextUtils.isEmpty(bean.courseNameTop)) {
               tvIntro.setText(bean.courseNameTop);
            } else if (!TextUtils.isEmpty(bean.courseNameUnit)) {
               tvIntro.setText(bean.courseNameUnit);
            }
            tvIntro.setCompoundDrawablePadding(DensityUtils.dp2px(4.0F));
         }

         // 老师信息
         tvTeaName.setText(bean.teaName);
         ivTeaAvatar.setImageUri(bean.teaPic, R.drawable.tea);

         tvDo.setOnClickListener(this);
         llWhole.setOnClickListener(this);
         llTea.setOnClickListener(this);

         // updateStatus reads the timeStatus computed here and sets buttonMode, which setBtn then
         // draws, so these three calls must keep this order.
         updateTimeStatus(starttime, endtime);
         updateStatus(courseBean.lessonType);

         setBtn(buttonMode);

         setMaxLines(courseBean.lessonType);
      }
   }

   /**
    * 标题
    */
   private void bindTitle(ScheduleCourListBean.ScheduleCourBean bean) {
      if (bean != null) {
         // Each lesson type reads a different name field. Type 6 requires the bean to be an
         // OpenClassBean, or the cast throws ClassCastException. Types not listed leave the title
         // text as it was.
         switch (bean.lessonType) {
            case 1:
            case 3:
               tvTitle.setText(bean.courseNameLesson);
               break;
            case 2:
            case 7:
               tvTitle.setText(bean.courseName);
               break;
            case 5:
               tvTitle.setText(bean.courseName);
               break;
            case 6: {
               OpenClassBean open = (OpenClassBean) bean;
               tvTitle.setText(open.title);
            }
            break;
            case 8:
               tvTitle.setText(bean.courseNameLesson);
               break;
         }
      }
   }

   /**
    * 格式化时间
    *
    * @return 0:x日/明天/今天 1.周几 2.x:xx-xx:xx
    */
   private String[] formatTimeRange(long start, long end) {
      // One Calendar in the default time zone is reused for course start, for now and now plus one
      // day, and for course end; each group of fields is read before the next setTimeInMillis
      // overwrites the time.
      Calendar c = Calendar.getInstance();
      // 开课
      c.setTimeInMillis(start);
      int d = c.get(Calendar.DAY_OF_MONTH);
      int w = c.get(Calendar.DAY_OF_WEEK);
      int y = c.get(Calendar.YEAR);
      int yd = c.get(Calendar.DAY_OF_YEAR);

      int hs = c.get(Calendar.HOUR_OF_DAY);
      int ms = c.get(Calendar.MINUTE);

      // 当前
      c.setTimeInMillis(System.currentTimeMillis());
      int ry = c.get(Calendar.YEAR);
      int ryd = c.get(Calendar.DAY_OF_YEAR);
      // Adding one day to now handles the year change: on 31 December tomorrow is next year's day
      // 1, so a course on 1 January still shows 明天.
      c.add(Calendar.DAY_OF_YEAR, 1);
      int ty = c.get(Calendar.YEAR);
      int tyd = c.get(Calendar.DAY_OF_YEAR);

      // 结束
      c.setTimeInMillis(end);

      int he = c.get(Calendar.HOUR_OF_DAY);
      int me = c.get(Calendar.MINUTE);

      // Hours are not padded and minutes are: a start of 9:05 and an end of 10:30 give
      // "9:05-10:30".
      StringBuilder timeRange = new StringBuilder();
      if (d < 0)
         d = 0;

      String sd;
      // Year and day of year are compared. "Tomorrow" means the current
      // date plus one day.
      if (y == ry && yd == ryd) {
         sd = TODAY_LABEL;
      } else if (y == ty && yd == tyd) {
         sd = TOMORROW_LABEL;
      } else {
         // Other days show only the zero-padded day of month, e.g. 5 becomes "05 日"; the month is
         // not shown.
         sd = d < 10 ? ("0" + String.valueOf(d)) : String.valueOf(d);
         sd += DAY_SUFFIX;
      }

      // 分钟补足两位
      timeRange.append(hs).append(":")
            .append(ms < 10 ? "0" + ms : String.valueOf(ms)).append("-")
            .append(he).append(":")
            .append(me < 10 ? "0" + me : String.valueOf(me));

      // Index 0 is the day label, index 1 the DAY_OF_WEEK number as text (1 = Sunday through 7 =
      // Saturday), and index 2 the time range.
      String[] dayTimes = new String[3];
      dayTimes[0] = sd;
      dayTimes[1] = String.valueOf(w);
      dayTimes[2] = timeRange.toString();

      return dayTimes;
   }

   /**
    * 开课时间状态
    */
   private void updateTimeStatus(long start, long end) {
      // 开课
      long st = start - System.currentTimeMillis();

      // 结束
      long ed = end - System.currentTimeMillis();
      // With ONE_HOUR_MILLIS = 3,600,000, a start in 30 min gives st = 1,800,000 and so SECOND. A
      // start 10 min ago with the end in 20 min gives st < 0 and ed ≥ 0, so THIRD. A start and end
      // both in the past give FOURTH.
      if (st > ONE_HOUR_MILLIS) {
         // 距离开课时间大于1小时
         timeStatus = StatusCodes.FIRST;
      } else if (st < ONE_HOUR_MILLIS && st >= 0) {
         // 距离开课时间小于1小时，并且不小于0
         timeStatus = StatusCodes.SECOND;
      } else if (st < 0 && ed >= 0) {
         // 当前时间大于课程的开始时间，并小于课程的结束时间
         timeStatus = StatusCodes.THIRD;
      } else {
         timeStatus = StatusCodes.FOURTH;
      }
   }

   /**
    * 底部按钮状态
    */
   private void setBtn(int mode) {
      // setBtn needs a bound course, and lesson type 8 never shows the button whatever the mode.
      if (courseBean == null) {
         return;
      }

      if (courseBean.lessonType == 8) {
         tvDo.setVisibility(View.INVISIBLE);
         return;
      }

      // 进入教室
      if (mode == ModeCodes.FIRST_MODE) {
         tvDo.setVisibility(View.VISIBLE);// 可见

         tvDo.setTextColor(getResources().getColor(R.color.white));
         tvDo.setText("进入教室");// text

         // Passing nulls removes the icon that a preview or practice mode may have left from an
         // earlier bind.
         tvDo.setCompoundDrawables(null, null, null, null);// 去掉按钮中icon

         tvDo.setBackground(getResources().getDrawable(R.drawable.bg_enter_btn));// 背景

      } else if (mode == ModeCodes.THIRD_MODE || mode == ModeCodes.SECOND_MODE) {
         tvDo.setVisibility(View.VISIBLE);

         tvDo.setTextColor(getResources().getColor(R.color.color_1E1E1E));

         if (mode == ModeCodes.THIRD_MODE) {
            tvDo.setText("练习");
         } else if (mode == ModeCodes.SECOND_MODE) {
            tvDo.setText("预习");
         }

         tvDo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_course_do), null, null, null);

         tvDo.setBackground(getResources().getDrawable(R.drawable.bg_practice_btn));
      } else {
         // Mode 4, or any value not handled above, hides the button; INVISIBLE keeps its space in
         // the layout.
         tvDo.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1.
    */
   String[] weekNames = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

   /**
    * 周几
    */
   private String getWeekName(int code) {
      // Out-of-range codes are clamped, e.g. 0 gives 星期日 and 9 gives 星期六, so the array index
      // always stays in bounds.
      int temp = code - 1;
      if (temp < 0) {
         temp = 0;
      } else {
         if (temp >= weekNames.length) {
            temp = weekNames.length - 1;
         }
      }
      return weekNames[temp];
   }

   @Override
   public void onClick(View l) {
      // With no bound course every tap is ignored. Otherwise the tapped view's id picks the card,
      // teacher or button action, and each action then branches on lessonType.
      if (courseBean != null) {
         switch (l.getId()) {
            case R.id.ll_whole:
               openCourse(courseBean.lessonType);
               break;
            case R.id.ll_tea:
               onTeacherClick(courseBean.lessonType);
               break;
            case R.id.tv_do:
               handleButtonClick(courseBean.lessonType);
               break;

            default:
               break;
         }
      }
   }

   /**
    * 点击底部按钮事件
    */
   private void handleButtonClick(int lessonType) {
      // Types 1 and 3 open the course in any mode. For types 2, 7 and 5 the preview mode opens the
      // same screens as openCourse, and the enter mode calls enterClassRoom; unlisted types do
      // nothing.
      switch (lessonType) {
         case 1:
         case 3:
            openCourse(courseBean.lessonType);
            break;
         case 2:
         case 7:
            if (buttonMode == ModeCodes.SECOND_MODE) {
               Intent intent = new Intent(context, SmallClasCourseManager.class);
               intent.putExtra("key_appoint_id", courseBean.appointId);
               intent.putExtra("key_lesson_type", courseBean.lessonType);
               intent.putExtra("courseID", courseBean.courseID);
               intent.putExtra("key_course_tag", courseBean.courState);
               context.startActivity(intent);
            } else if (buttonMode == ModeCodes.FIRST_MODE) {// 进入教室
               enterClassRoom(courseBean);
            }
            break;
         case 5:
            if (buttonMode == ModeCodes.SECOND_MODE) {
               Intent intent = new Intent(context, SpecialClassCourManagerActivity.class);
               intent.putExtra("key_appoint_id", courseBean.appointId);
               intent.putExtra("roomId", courseBean.roomId);
               context.startActivity(intent);
            } else if (buttonMode == ModeCodes.FIRST_MODE) {// 进入教室
               enterClassRoom(courseBean);
            }

            break;
         case 6:
            if (courseBean instanceof OpenClassBean) {
               OpenClassBean open = (OpenClassBean) courseBean;
               // The cast requires this view's context to be an Activity.
               RunningAppointListFragment.enterOpenClass((Activity) getContext(), open);
            }
            break;
         case 8:
            // The toast with tipText is shown only when clickTip is non-empty.
            if (!TextUtils.isEmpty(courseBean.clickTip)) {
               ToastUtils.showToast(context, courseBean.tipText);
            }
            break;
      }
   }

   /**
    * 打开课程详情
    */
   private void openCourse(int lessonType) {
      switch (lessonType) {
         case 1:
         case 3: {
            // The whole bean goes in as an extra under "course_pdf_url", so the bean type has to
            // be Serializable or Parcelable; type 8 below uses the same key for
            // CourManaYsActivity.
            Intent intent = new Intent(context, TestCourseManager.class);
            intent.putExtra("course_pdf_url", courseBean);
            context.startActivity(intent);
            break;
         }
         case 2:
         case 7: {
            // These are the same four extras that the preview path in handleButtonClick sends, so
            // keep the two in step.
            Intent intent = new Intent(context, SmallClasCourseManager.class);
            intent.putExtra("key_appoint_id", courseBean.appointId);
            intent.putExtra("key_lesson_type", courseBean.lessonType);
            intent.putExtra("courseID", courseBean.courseID);
            intent.putExtra("key_course_tag", courseBean.courState);
            context.startActivity(intent);
            break;
         }
         case 5: {
            Intent intent = new Intent(context, SpecialClassCourManagerActivity.class);
            intent.putExtra("key_appoint_id", courseBean.appointId);
            intent.putExtra("roomId", courseBean.roomId);
            context.startActivity(intent);
            break;
         }
         case 6:
            if (courseBean instanceof OpenClassBean) {
               OpenClassBean open = (OpenClassBean) courseBean;
               RunningAppointListFragment.enterOpenClass((Activity) getContext(), open);
            }
            break;
         case 8:
            Intent i = new Intent(context, CourManaYsActivity.class);
            i.putExtra("course_pdf_url", courseBean);
            getContext().startActivity(i);
            break;
      }
   }

   /**
    * 点击老师事件
    */
   private void onTeacherClick(int lessonType) {
      // Only types 1 and 3 react to a teacher-row tap, and they behave like a tap on the card.
      switch (lessonType) {
         case 1:
         case 3:
            openCourse(courseBean.lessonType);
            break;
      }
   }

   /**
    * 设置最多行数
    */
   private void setMaxLines(int lessonType) {
      // Types 6 and 7 get a one-line title and all others two lines; this is set on every bind, so
      // a view bound again to another type drops the old limit.
      if (lessonType == 6 || lessonType == 7) {
         tvTitle.setMaxLines(1);
      } else {
         tvTitle.setMaxLines(2);
      }
   }

   /**
    * Restores per-item state to its defaults: no course, more than an hour before start, hidden
    * button, not previewed. View contents are not cleared here; setItemData overwrites them.
    */
   private void reset() {
      courseBean = null;
      timeStatus = StatusCodes.FIRST;
      buttonMode = ModeCodes.FOURTH_MODE;
      previewed = false;
   }

}
