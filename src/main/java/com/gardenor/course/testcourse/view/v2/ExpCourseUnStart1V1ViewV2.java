/*
 * Renders a not-yet-started one-on-one trial course card from either of two data shapes, a 1v1
 * course record or a schedule entry, and routes taps to the classroom, the course detail page or
 * the teacher page. init inflates a phone or pad layout and binds the child views. One of the two
 * setData overloads must run before a tap can do anything, because it stores the record that the
 * click handlers read. Each overload fills the time hint, time range, labels, names and teacher
 * avatar, then decides whether and how the enter button shows. When both records have been set,
 * the 1v1 record wins in both click handlers.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DeviceUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.testcourse.bean.ButtonBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import app.classroom.AppState;

import appconstants.LessonType.LessonTypeMapper;

import app.res2.R2;

import java.util.Locale;

/**
 * 体验课1v1未上课卡片样式
 */
public class ExpCourseUnStart1V1ViewV2 extends BaseItemView implements View.OnClickListener {
    /** -- 上课时间  =*/
	@BindView(R2.id.v_line)
	View mVLine;
	@BindView(R2.id.ll_time_hint)
	LinearLayout mLLCourseTime;
	@BindView(R2.id.tv_course_time_hint)
	TextView mTVTimeHint;
	@BindView(R2.id.tv_course_time)
	TextView mTVTime;
	/** -- 课程信息  =*/
    @BindView(R2.id.tv_course_label)
    TextView mTVLabel;
	@BindView(R2.id.tv_course_label_h5)
	TextView mTVLabelH5;
	@BindView(R2.id.tv_course_grade)
	TextView mTVGrade;
	@BindView(R2.id.tv_course_name_ch)
	TextView mTVNameCH;
	@BindView(R2.id.tv_course_name_en)
	TextView mTVNameEN;
	@BindView(R2.id.wiv_course_teacher_icon)
	WebImageView mIVTeacherIcon;
	@BindView(R2.id.tv_course_teacher_name)
	TextView mTVTeacherName;
	@BindView(R2.id.tv_course_enter)
	TextView mTVEnter;
    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBadDeviceTip;
    @BindView(R2.id.tv_baddevice_tips)
    TextView mTvBadDeviceTips;
    @BindView(R2.id.baddevice_qustion_mask)
    ImageView mIVBadDeviceMask;
	@BindView(R2.id.ll_course_content)
	LinearLayout mLLCourseContent;
	/** -- 变量 -- */
	boolean fromHome = false;

	/**
	 * fromHome is assigned after the chained constructor returns. It is read only in
	 * onEnterCourseClick, to decide whether a home-page click event is logged.
	 */
	public ExpCourseUnStart1V1ViewV2(Context context, boolean fromHome) {
		this(context);
		this.fromHome = fromHome;
	}
    public ExpCourseUnStart1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStart1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStart1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	/** 1v1课程信息 **/
	private ExpClassBean.Course1v1Info courseInfo1v1;
    /** 课表课程信息 **/
    private ScheduleCourListBean.ScheduleCourBean scheduleBean;

    /**
     * 跳到教室
     */
    private void enterCourseClass(ExpClassBean.Course1v1Info course) {
        // Copies the 1v1 record into a ClassInfoItem and hands it to the class service. The
        // appointment id fills both roomId and appointId, and the numeric teacher id is turned
        // into a string.
        ClassInfoItem classInfoItem = new ClassInfoItem();
        classInfoItem.classTypeId = LessonTypeMapper.mapLessonType(course.lessonType);
        classInfoItem.teaPic = course.teaPic;
        classInfoItem.roomId = classInfoItem.appointId = course.appointId;
        classInfoItem.courseId = course.courseId;
        classInfoItem.teaName = course.teaName;
        classInfoItem.courseName = course.courseName;
        classInfoItem.bbsIsVideo = course.bbsIsVideo;
        classInfoItem.courseTimeStart = course.startTime;
        classInfoItem.endTime = course.endTime;
        classInfoItem.pdfUrl = course.courseUrl;
		classInfoItem.lessonType = course.lessonType;
		classInfoItem.teacherId = String.valueOf(course.teaId);
        PageRouterUtil.getClassService().enterClass(classInfoItem, mContext);
    }

	@Override
	protected void init(Context context) {
		super.init(context);
		// Pad devices get their own layout. ButterKnife.bind must follow the inflate, because the
		// fields it fills are children that the inflate has just added.
		View.inflate(context, AppState.isPad ? R2.layout.item_1v1_unstart_view_v2_pad
                : R2.layout.item_1v1_unstart_view_v2, this);
		ButterKnife.bind(this);
		// Only the enter button and the content area are wired here. The teacher avatar gets its
		// listener in setData, so onClick only hears avatar taps after a setData call.
		mTVEnter.setOnClickListener(this);
		mLLCourseContent.setOnClickListener(this);

        // This is the only place the low-end device notice is made visible, once per view. Nothing
        // in this class hides it again.
        if (DeviceUtils.isBadDevice()){
            mLlBadDeviceTip.setVisibility(VISIBLE);
            mTvBadDeviceTips.setText(DeviceUtils.getBadDeviceTips());
        }
	}
	
	@Override
	public void onClick(View v) {
		// The enter button and the card body lead to the same handler.
		if (v.getId() == R2.id.tv_course_enter) {
			onEnterCourseClick();
		} else if (v.getId() == R2.id.ll_course_content) {
			onEnterCourseClick();
		} else if (v.getId() == R2.id.wiv_course_teacher_icon) {
		    onTeacherIconClick();
        }
	}

    /**
     * The 1v1 record takes priority and opens through openCourse. Otherwise a schedule entry opens
     * its course detail page with its isVC flag. In both cases a click event carrying the
     * appointment id is logged only when fromHome is true. With neither record set, a tap does
     * nothing.
     */
    private void onEnterCourseClick() {
        if (courseInfo1v1 != null) {
            openCourse(courseInfo1v1);

			Pair<String, String> stringPair = new Pair<>("appointment_id", courseInfo1v1.appointId);
			if (fromHome) {
				DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", stringPair);
			}
        } else if (scheduleBean != null) {
            PageRouterUtil.openCourseDetail(getContext(), scheduleBean.appointId, scheduleBean.lessonType, scheduleBean.isVC, false);
			Pair<String, String> stringPair = new Pair<>("appointment_id", scheduleBean.appointId);
			if (fromHome) {
				DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", stringPair);
			}
        }
    }

    /**
     * Lesson type 6 goes straight into the classroom through enterCourseClass. Every other type
     * opens the course detail page instead.
     */
    public void openCourse(ExpClassBean.Course1v1Info module) {
        if (module.lessonType == 6) {
            enterCourseClass(module);
        } else {
            PageRouterUtil.openCourseDetail(getContext(), module.appointId, module.lessonType);
        }
    }

    /**
     * With a 1v1 record, only a positive teacher id opens the teacher page. With a schedule entry,
     * an "off" teacher status with non-empty offline text shows a toast instead. Otherwise the id
     * string must be non-empty and parse to a nonzero int; "abc" falls back to 0 and is ignored.
     */
    private void onTeacherIconClick() {
        if (courseInfo1v1 != null) {
            if (courseInfo1v1.teaId > 0) {
                PageRouterUtil.openTeacherDetail(String.valueOf(courseInfo1v1.teaId));
            }
        } else {
            if (scheduleBean != null) {
                if (TextUtils.equals("off", scheduleBean.teaStatus) && !TextUtils.isEmpty(scheduleBean.teaOfflineText)) {
                    PromptManager.showToast(scheduleBean.teaOfflineText);
                } else {
                    String teaID = scheduleBean.teaID;
                    if (!TextUtils.isEmpty(teaID) && ParseUtils.parseIntOr(teaID, 0) != 0) {
                        PageRouterUtil.openTeacherDetail(teaID);
                    }
                }
            }
        }
    }

    /**
     * A null course returns early and leaves both the card and the stored record unchanged. Pad
     * cards get a fixed 480dp width; phone cards take the screen width less 13dp.
     */
    public void setData(ExpClassBean.Course1v1Info course) {
        if (course == null) {
            return;
        }
        LinearLayout.LayoutParams lp = null;
        if (AppState.isPad) { // pad 固定宽度
            lp = new LinearLayout.LayoutParams(DensityUtils2.dp2px(480f), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
			int screenWidth = DensityUtils2.getScreenWidth(getContext());
			lp = new LinearLayout.LayoutParams(screenWidth - DensityUtils2.dp2px(13f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setLayoutParams(lp);
        courseInfo1v1 = course;

        // Absence by either side replaces the countdown with the absence text. Further down, it
        // also keeps the preview buttons from being evaluated.
        boolean absent = "t_absent".equals(course.absent) || "s_absent".equals(course.absent);
        if (absent) {
			mTVTimeHint.setVisibility(View.VISIBLE);
            mTVTimeHint.setText(course.absentText);
		} else {
			// The countdown is measured against course.serviceTime, and integer division truncates
			// toward zero. 1,800,000 ms left gives 30 and shows "30分钟后上课". 59,999 ms left gives 0
			// and already shows "正在上课", as does any past start. Two hours left falls through to
			// the last branch and hides the hint.
			long leftTime = course.startTimestamp - course.serviceTime;
			long minute = leftTime / 1000 / 60;
			if (leftTime <= 60 * 60 * 1000 && minute > 0) {// 展示讲课分钟数
                mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText(String.format(Locale.CHINA,
						"%d分钟后上课", minute));
			} else if (minute <= 0) {
				mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText("正在上课");
			} else {
                mTVTimeHint.setText("");
                mTVTimeHint.setVisibility(View.GONE);
			}
		}
		mTVTime.setText(DateUtils2.formatTimeRange(
						course.startTimestamp, course.endTimestamp));

		// The label falls back to courseNameTop when lessonText is null or empty. The grade view
		// is always hidden on this card.
		if (!TextUtils.isEmpty(course.lessonText)) {
			mTVLabel.setText(course.lessonText);
		} else {
			mTVLabel.setText(course.courseNameTop);
		}
		mTVLabelH5.setVisibility(course.isH5 == 1 ? VISIBLE : GONE);
		mTVGrade.setVisibility(GONE);
		// The bilingual layout needs both names. Otherwise the single courseName fills the Chinese
		// slot, and the English view becomes INVISIBLE, which still reserves its space, unlike
		// GONE.
		if (!TextUtils.isEmpty(course.courseNameCn)
				&& !TextUtils.isEmpty(course.courseNameEn)) {
			mTVNameCH.setText(course.courseNameCn);
			mTVNameEN.setText(course.courseNameEn);
			mTVNameEN.setVisibility(VISIBLE);
		} else {
			mTVNameCH.setText(course.courseName);
			mTVNameEN.setVisibility(INVISIBLE);
		}

		mIVTeacherIcon.loadImage(course.teaPic,
				R2.drawable.tea,
				R2.drawable.tea);
        // Registering the avatar here is what lets onClick route avatar taps to
        // onTeacherIconClick.
        mIVTeacherIcon.setOnClickListener(this);
		mTVTeacherName.setText(course.teaName);

		// This is skipped for absent courses, so the enter button then keeps whatever visibility
		// and text it had before.
		if (!"t_absent".equals(course.absent) && !"s_absent".equals(course.absent)) {
			showPreviewButtons(course);
		}
	}

	// 课前预习的入口
	private void showPreviewButtons(ExpClassBean.Course1v1Info course) {
		// An empty or null button list hides the enter button. Otherwise every matching button
		// rewrites the same view, so the last classroom or preview button in the list decides the
		// text. Buttons of other types are ignored, and if none match, the button keeps its
		// earlier state.
		if (ListUtils.isNullOrEmpty(course.newButtons)) {
			mTVEnter.setVisibility(View.GONE);
			return;
		}
		for (ButtonBean button : course.newButtons) {
			if ("startAttendClass".equals(button.buttonType)
					|| "enterClassRoom".equals(button.buttonType)) {
				mTVEnter.setVisibility(View.VISIBLE);
				mTVEnter.setTag(course);
				mTVEnter.setText(button.buttonName);
			} else if ("preview".equals(button.buttonType)) {
				mTVEnter.setVisibility(View.VISIBLE);
				mTVEnter.setTag(course);
				mTVEnter.setText(button.buttonName);
			}
		}
	}

    /**
     * A null entry is ignored. Schedule cards always span the full screen width, with no pad case,
     * and the stored entry is what the click handlers read.
     */
    public void setData(ScheduleCourListBean.ScheduleCourBean course) {
        if (course != null) {
			int screenWidth = DensityUtils2.getScreenWidth(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);

            scheduleBean = course;

			// This is the same countdown as the 1v1 overload, without the absence branch. Under an
			// hour and at least one minute away shows the minutes; zero or negative minutes shows
			// "正在上课"; anything further out hides the hint.
			long leftTime = course.startTimestamp - course.serviceTime;
			long minute = leftTime / 1000 / 60;
			if (leftTime <= 60 * 60 * 1000 && minute > 0) {// 展示讲课分钟数
				mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText(String.format(Locale.CHINA, "%d分钟后上课", minute));
			} else if (minute <= 0) {
                mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText("正在上课");
			} else {
                mTVTimeHint.setText("");
                mTVTimeHint.setVisibility(View.GONE);
			}

            mTVTime.setText(DateUtils2.formatTimeRange(course.startTimestamp, course.endTimestamp));

            mTVLabel.setText(course.courseNameTop);
			mTVLabelH5.setVisibility(course.supportH5 == 1 ? VISIBLE : GONE);
            mTVGrade.setVisibility(GONE);
            if (!TextUtils.isEmpty(course.courseNameCn) && !TextUtils.isEmpty(course.courseNameEn)) {
                mTVNameCH.setText(course.courseNameCn);
                mTVNameEN.setText(course.courseNameEn);
                mTVNameEN.setVisibility(VISIBLE);
            } else {
                mTVNameCH.setText(course.courseName);
                mTVNameEN.setVisibility(INVISIBLE);
            }

            mIVTeacherIcon.loadImage(course.teaPic, R2.drawable.tea, R2.drawable.tea);
            mIVTeacherIcon.setOnClickListener(this);
            mTVTeacherName.setText(course.teaName);

            updateEnterButton(course);
        }
    }

    /**
     * 更新进入课程按钮
     *
     * @param course
     */
    private void updateEnterButton(ScheduleCourListBean.ScheduleCourBean course) {
        // Chooses the enter button from the start and end offsets. Within the hour before the
        // start, or from the start until the end, the classroom button is offered. After the end,
        // only lesson type 11 keeps it, and only for under 30 minutes: ended 20 minutes ago gives
        // endLeftTime -1,200,000 and qualifies, while 40 minutes ago does not. More than an hour
        // ahead, lesson type 1 gets a preview button. In the unmatched cases the button is left as
        // it was.
        long leftTime = course.startTimestamp - course.serviceTime;
        long minute = leftTime / 1000 / 60;
        long endLeftTime = course.endTimestamp - course.serviceTime;
        if (leftTime <= 60 * 60 * 1000 && minute > 0) {// 1小时内
            showEnterClassButton(course);
        } else if (minute <= 0 && endLeftTime > 0) {
            showEnterClassButton(course);
        } else if (endLeftTime <= 0) {
			if (course.lessonType == 11 && Math.abs(endLeftTime) < 30 * 60 * 1000) {
				showEnterClassButton(course);
			}
        } else {
            if (course.lessonType == 1) {
                // 开启预习按钮
                mTVEnter.setVisibility(View.VISIBLE);
                // For a schedule-only card, tapping this goes through onEnterCourseClick, which
                // opens the course detail page.
                mTVEnter.setText("马上预习");
                mTVEnter.setOnClickListener(this);
            }
        }
    }

    /**
     * 进入课程按钮
     * @param course
     */
    private void showEnterClassButton(ScheduleCourListBean.ScheduleCourBean course) {
        // The classroom button appears only when canUserAppInClass is exactly "1". Any other
        // value, including null, hides it.
        if (TextUtils.equals(course.canUserAppInClass, "1")) {
            mTVEnter.setVisibility(View.VISIBLE);
            mTVEnter.setText("进入教室");
            mTVEnter.setOnClickListener(this);
        } else {
            mTVEnter.setVisibility(View.GONE);
        }
    }
}
