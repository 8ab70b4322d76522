/*
 * Renders one trial-course card from a CourseTabItemBean. The constructors inflate the layout and
 * look up every child view. setData then stores the item and listener and fills, in order, the
 * date and time, the status tag, the attend icon, the course name, the class tool, the teacher row
 * and up to three bottom buttons. Clicks on the teacher row, the buttons and the hint bubble all
 * go through onClick, which tells a button apart by the ButtonBean bound as its tag. A playback
 * hint bubble is placed over the button whose bean carries playBackText; once that hint is
 * dismissed, its text is saved in shared preferences and the same text is not shown again.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabResp.CourseTabItemBean;
import com.gardenor.kid.bean.CourseTabResp.CourseTabItemBean.ButtonBean;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.fragment.course.CourseItemActionListener;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.ViewFinder;

import java.util.Calendar;
import java.util.Date;

/**
 * 体验课item view
 */

@SuppressWarnings("deprecation")
public class TestCourseInfoView extends LinearLayout implements OnClickListener {
	/**
	 * Set by createButtonView as the tag of each button's text view, so showPlayBackHint can find
	 * that text view again with findViewWithTag.
	 */
	private final String tag = getClass().getSimpleName();
	/**
	 * Preference file and key under which the last dismissed playback hint text is saved and read
	 * back by showPlayBackHint.
	 */
	private String spFileName = "userInfo";
	private String spReviewTagKey = "reviewTag";
	private CourseTabItemBean courseItem; // 课程信息
	private CourseItemActionListener listener; // 课程操作监听器
	// views
	private TextView tvDate; // 日期
	private TextView tvWeek; // 星期
	private TextView tvTime; // 时间
	private TextView tvTag; // 时间右侧的状态显示
	private ImageView ivAttendCourse; // 上课
	private TextView tvCourseName; // 课程名称
	private ImageView ivMethod; // 上课方式图标
	private TextView tvMethod; // 上课方式
	private LinearLayout llTeacher; // 老师信息容器布局
	private TextView tvTeacherName; // 老师名称
	private TalkImageView ivTeacherPhoto; // 老师头像
	private RelativeLayout rlController; // 底部控制区布局框
	private LinearLayout llController; // 底部控制按钮
	private RelativeLayout rlHint; // 视频回顾相关的提示
	private TextView tvHint; // 提示文字
	/**
	 * Assigned in showButtons only when a bound button carries hint text; showPlayBackHint and
	 * dismissPlayBackHint both read it.
	 */
	private String playBackText; // 视频回顾提示文字

	public TestCourseInfoView(Context context) {
		super(context);
		initViews();
	}

	public TestCourseInfoView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Both constructors call this, so every view field is set before setData runs; inflating with
	 * this as root attaches the layout directly to the card.
	 */
	private void initViews() {
		View.inflate(getContext(), R.layout.item_test_course_info, this);
		tvDate = (TextView) ViewFinder.findView(this, R.id.tv_date);
		tvWeek = (TextView) ViewFinder.findView(this, R.id.tv_week);
		tvTime = (TextView) ViewFinder.findView(this, R.id.tv_time);
		tvTag = (TextView) ViewFinder.findView(this, R.id.tv_tag);
		ivAttendCourse = (ImageView) ViewFinder.findView(this, R.id.iv_attend_course);
		tvCourseName = (TextView) ViewFinder.findView(this, R.id.tv_course_name);
		ivMethod = (ImageView) ViewFinder.findView(this, R.id.iv_method);
		tvMethod = (TextView) ViewFinder.findView(this, R.id.tv_method);
		llTeacher = (LinearLayout) ViewFinder.findView(this, R.id.ll_teacher);
		tvTeacherName = (TextView) ViewFinder.findView(this, R.id.tv_teacher_name);
		ivTeacherPhoto = (TalkImageView) ViewFinder.findView(this, R.id.iv_teacher_photo);
		rlController = (RelativeLayout) ViewFinder.findView(this, R.id.rl_controller);
		llController = (LinearLayout) ViewFinder.findView(this, R.id.ll_controller);
		rlHint = (RelativeLayout) ViewFinder.findView(this, R.id.rl_hint);
		tvHint = (TextView) ViewFinder.findView(this, R.id.tv_hint);
	}

	/**
	 * 设置数据
	 */
	public void setData(CourseTabItemBean item, CourseItemActionListener listener) {
		// A null item is ignored, so the previous item, listener and views stay as they were.
		if (item != null) {
			this.courseItem = item;
			this.listener = listener;
			bindData();
		}
	}

	/**
	 * 更新数据
	 */
	private void bindData() {
		// 开课时间
		showTimeRange(this.courseItem.startTime, this.courseItem.endTime);
		// 课程状态
		showClassStatus();
		// 出席课程
		setAttendVisible(this.courseItem.tag == 1); // 1：上课
		// 课程名称
		this.tvCourseName.setText(this.courseItem.courseName);
		// 上课方式
		showClassTool();
		// 老师名称
		this.tvTeacherName.setText(this.courseItem.teaName);
		// 老师头像
		this.ivTeacherPhoto.setImageUri(this.courseItem.teaPic, R.drawable.tea);
		// 老师信息容器布局
		if (this.courseItem.teaId > 0) { // 无老师信息时不响应点击
			// With teaId 0 or less, the click listener is cleared below.
			this.llTeacher.setOnClickListener(this);
		} else {
			// Clearing the listener matters when the card is rebound, since a previous item with a
			// teacher may have set it.
			this.llTeacher.setOnClickListener(null);
		}
		// 底部按钮
		showButtons();
	}

	/**
	 * 开课时间
	 */
	private void showTimeRange(String startTime, String endTime) {
		// Both times must be non-empty; otherwise the date views keep whatever they showed before.
		if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
			try {
				Date start = DateFormatUtil.parse(startTime, "yyyy-MM-dd HH:mm");
				Date end = DateFormatUtil.parse(endTime, "yyyy-MM-dd HH:mm");
				Calendar cal = Calendar.getInstance();
				// The calendar is built from the start time and supplies both the day of month and
				// the weekday.
				cal.setTime(start);
				// 时间显示
				String strTime = DateFormatUtil.format(start, "HH:mm") + "-" + DateFormatUtil.format(end, "HH:mm");
				// 日显示
				String day = "";
				// A difference of 0 shows today and 1 shows tomorrow; any other value shows the
				// day of month, so a start on the 15th that is two days away shows "15".
				int dayDiff = DateFormatUtil.dayDiff(new Date(), start);
				switch (dayDiff) {
					case 0:
						day = "今天";
						break;
					case 1:
						day = "明天";
						break;
					default:
						day = cal.get(Calendar.DATE) + "";
						break;
				}

				String week = getWeekText(cal);
				// 显示
				setDateViews(day, week, strTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取星期的中文描述
	 */
	private String getWeekText(Calendar cal) {
		String week = "";
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				week = "星期日";
				break;
			case Calendar.MONDAY:
				week = "星期一";
				break;
			case Calendar.TUESDAY:
				week = "星期二";
				break;
			case Calendar.WEDNESDAY:
				week = "星期三";
				break;
			case Calendar.THURSDAY:
				week = "星期四";
				break;
			case Calendar.FRIDAY:
				week = "星期五";
				break;
			case Calendar.SATURDAY:
				week = "星期六";
				break;
		}
		return week;
	}

	private void setDateViews(String day, String week, String strTime) {
		// The two word labels are shown at 27sp and a numeric day at 40sp; these literals must
		// match the ones showTimeRange assigns.
		if (TextUtils.equals(day, "今天") || TextUtils.equals(day, "明天")) {
			this.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
		} else {
			this.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
		}
		this.tvDate.setText(day);
		this.tvWeek.setText(week);
		this.tvTime.setText(strTime);
	}

	/**
	 * 课程状态
	 */
	private void showClassStatus() {
		// With empty status text the tag is GONE and takes no space; otherwise it gets a rounded
		// background with a 3dp radius.
		if (!TextUtils.isEmpty(this.courseItem.classStatusText)) {
			this.tvTag.setText(this.courseItem.classStatusText);
			ViewFinder.setRoundBackground(this.tvTag, Color.parseColor("#ff7b5e"), CommonUtil.dp(3)); // 背景色
			this.tvTag.setVisibility(View.VISIBLE);
		} else {
			this.tvTag.setVisibility(View.GONE);
		}
	}

	/**
	 * 当前课程
	 */
	private void setAttendVisible(boolean current) {
		// Called with true only when the item's tag is 1.
		this.ivAttendCourse.setVisibility(current ? View.VISIBLE : View.GONE);
	}

	/**
	 * 上课方式
	 */
	private void showClassTool() {
		String strTool = "";
		// Matching is case-insensitive and runs on the literal, so a null classTool falls through
		// to the last branch; branches that set no icon leave ivMethod showing its previous image.
		if ("qq".equalsIgnoreCase(this.courseItem.classTool)) { // qq
			strTool = "qq:" + this.courseItem.classTool;
			this.ivMethod.setImageResource(R.drawable.ic_qq_gray);
		} else if ("skype".equalsIgnoreCase(this.courseItem.classTool)) { // skype
			strTool = "skype:" + this.courseItem.classTool;
		} else if ("51TalkAC".equalsIgnoreCase(this.courseItem.classTool)) { // 电脑上课
			strTool = "电脑AC上课";
			this.ivMethod.setImageResource(R.drawable.icon_course_computer);
		} else if ("51TalkApp".equalsIgnoreCase(this.courseItem.classTool)) { // 手机上课
			strTool = "手机上课";
			this.ivMethod.setImageResource(R.drawable.icon_course_phone_type);
		} else if ("iPad".equalsIgnoreCase(this.courseItem.classTool)) {
			strTool = "iPad上课";
			this.ivMethod.setImageResource(R.drawable.icon_course_phone_type);
		} else { // 其他
			strTool = this.courseItem.classTool;
		}
		this.tvMethod.setText(strTool);
	}

	/**
	 * 课程底部控制按钮
	 */
	private void showButtons() {
		ButtonBean bt;
		View view;
		// A null or empty list hides the whole control area; the old buttons and the hint are left
		// untouched in this case.
		if (this.courseItem.buttons == null || this.courseItem.buttons.size() == 0) {
			this.rlController.setVisibility(View.GONE);
		} else {
			this.rlController.setVisibility(View.VISIBLE);
			// Clearing first keeps buttons from an earlier bind from piling up on a rebind.
			this.llController.removeAllViews();
			// This one params object is shared by every button, and weight 1 gives each button an
			// equal share of the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1;
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			int count = this.courseItem.buttons.size();
			// Only the first three entries are looked at, so with five beans the last two are
			// dropped, and a null among the first three still uses up a slot.
			if (count > 3) {
				count = 3; // 最多显示3个按钮
			}
			// 判断提示消息的显示
			this.rlHint.setVisibility(View.GONE);
			View viewPlayBack = null; // 提示view
			for (int i = 0; i < count; i++) { // 添加按钮
				bt = this.courseItem.buttons.get(i);
				if (bt != null) {
					// The child count check keeps a leading divider away when earlier entries were
					// null: with [null, A, B], A gets no divider and B gets one.
					if (i > 0 && this.llController.getChildCount() > 0) { // 不是第一个
						// 加分隔线
						view = new View(getContext());
						LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(CommonUtil.dp(0.5f),
								CommonUtil.dp(50));
						view.setBackgroundColor(getResources().getColor(R.color.color_E3E3E3));
						this.llController.addView(view, lineParams);
					}
					view = createButtonView(bt);
					if (view != null) {
						view.setOnClickListener(this);
						// onClick recognises a button click by this tag being a ButtonBean.
						view.setTag(bt); // 绑定数据
						this.llController.addView(view, params);
						// If several beans carry hint text, the last one wins for both the anchor
						// view and the text.
						if (!TextUtils.isEmpty(bt.playBackText)) {
							viewPlayBack = view;
							this.playBackText = bt.playBackText;
						}
					}
				}
			}
			// 判断是否显示视频回看的提示
			showPlayBackHint(viewPlayBack);
		}
	}

	/**
	 * 显示视频回顾提示 
	 */
	private void showPlayBackHint(View viewReview) {
		// With no anchor or no text the hint is INVISIBLE, so it still takes up its layout space.
		if (viewReview == null || TextUtils.isEmpty(this.playBackText)) {
			this.rlHint.setVisibility(View.INVISIBLE);
		} else {
			// 已经显示过则不再显示
			if (TextUtils.equals(getLatestCourseVideoReviewTag(), this.playBackText)) {
				return;
			}
			this.rlHint.setOnClickListener(this);
			this.tvHint.setText(this.playBackText);
			// This finds the text view that createButtonView tagged, used below as the horizontal
			// anchor.
			final View tagView = viewReview.findViewWithTag(this.tag); // 获取按钮的标识
			// Posting defers the placement until after the pending layout, so the screen location
			// read below reflects where the button was laid out.
			viewReview.post(new Runnable() {

				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					rlHint.setVisibility(View.VISIBLE);
					// The bubble width is the measured hint text plus 20dp of horizontal padding.
					int width = (int) ViewFinder.measureText(tvHint, playBackText) + CommonUtil.dp(20); // 控制文字长度+左右边距
					int[] location = new int[2];
					tagView.getLocationOnScreen(location);
					// The bubble starts 10dp left of the button text, clamped so its right edge
					// stays 26dp inside the screen width; with screenWidth 1080, width 400,
					// dp(26)=78 and x=800, 770+400 exceeds 1002, so the margin becomes
					// 1080-400-78=602.
					int marginLeft = location[0] - CommonUtil.dp(10);
					if (marginLeft + width > MainApplication.screenWidth - CommonUtil.dp(26)) {
						marginLeft = MainApplication.screenWidth - width - CommonUtil.dp(26);
					}
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHint.getLayoutParams();
					params.setMargins(marginLeft, 0, 0, 0);
					params.width = width;
					rlHint.setLayoutParams(params);
				}
			});
		}
	}

	/**
	 * 创建底部功能的按钮view
	 * 
	 * @param bt 底部按钮
	 * @return view
	 */
	private View createButtonView(ButtonBean bt) {
		// Returning null makes showButtons skip this bean.
		if (bt == null) {
			return null;
		} else {
			LinearLayout layout = new LinearLayout(getContext());
			layout.setOrientation(HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			// 添加电话图标 
			if ("againReservationByCs".equals(bt.buttonType)) {
				ImageView icon = new ImageView(getContext());
				icon.setScaleType(ScaleType.FIT_XY);
				icon.setImageResource(R.drawable.icon_course_phone);
				LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(CommonUtil.dp(25), CommonUtil.dp(25));
				layout.addView(icon, iconParams);
			}
			// 文字标签
			TextView text = new TextView(getContext());
			text.setTextColor(getResources().getColor(R.color.color_1E1E1E));
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15); // 字体大小
			text.setText(bt.buttonName); // 名称
			text.setGravity(Gravity.CENTER);
			// This tag is what showPlayBackHint searches for to anchor the bubble.
			text.setTag(this.tag);
			layout.addView(text);
			return layout;
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the hint hides it and saves its text, so the same hint stays hidden on later
		// binds.
		if (v.getId() == R.id.rl_hint) {
			this.rlHint.setVisibility(View.GONE);
			saveReviewTag(tvHint.getText());
		} else if (v.getId() == R.id.ll_teacher) { // 点击老师头像、昵称，显示老师简介界面
			if (this.listener != null) {
				// Reachable only when teaId is above zero, because the listener is cleared
				// otherwise; the id is passed as a string.
				listener.showTeacherInfo(this.courseItem.teaId + ""); // 显示老师简介界面
			}
		} else if (v.getTag() != null && v.getTag() instanceof ButtonBean) { // 按钮点击操作
			handleButtonClick((ButtonBean) v.getTag());
		}
	}

	/**
	 * 底部按钮点击
	 */
	private void handleButtonClick(ButtonBean bt) {
		// The listener is told first; a classDetails button (case-insensitive) also hides the hint
		// and saves its own playBackText, which saveReviewTag skips when empty.
		if (this.listener != null && bt != null) {
			this.listener.onButtonAction(bt.buttonType, bt.buttonUrl);
			if ("classDetails".equalsIgnoreCase(bt.buttonType)) { // 回顾视频时，需要标记为已读
				this.rlHint.setVisibility(View.GONE);
				saveReviewTag(bt.playBackText);
			}
		}
	}

	/**
	 * 获取保存的视频回顾的标签
	 */
	private String getLatestCourseVideoReviewTag() {
		// Returns an empty string when nothing has been saved yet.
		return SharedPreferenceUtil.getStringValueFromSP(spFileName, spReviewTagKey, "");
	}

	/**
	 * 保存视频回顾的提示
	 */
	private void saveReviewTag(CharSequence tag) {
		// Empty or null text is never written, so a saved hint is not replaced by an empty value.
		if (!TextUtils.isEmpty(tag)) {
			SharedPreferenceUtil.setStringDataIntoSP(spFileName, spReviewTagKey, tag.toString());
		}
	}

	/**
	 * 隐藏播放回看
	 */
	public void dismissPlayBackHint() {
		// Does nothing unless some bind has set hint text; otherwise hides the bubble and marks
		// the current text as seen.
		if (!TextUtils.isEmpty(this.playBackText)) {
			this.rlHint.setVisibility(View.GONE);
			saveReviewTag(this.playBackText);
		}
	}
}
