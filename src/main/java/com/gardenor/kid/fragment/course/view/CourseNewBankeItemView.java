/*
 * Shows one upcoming course in a schedule list and opens the course screen when tapped. init,
 * which overrides the base class hook, inflates the layout into this view and caches its child
 * views. setItemData fills those views from a ScheduleCourBean and keeps the bean for clicks.
 * updateTime picks one of four time states by comparing the start and end times with the current
 * clock. The avatar carries the same bean as a tag, and onClick tells avatar taps from item taps
 * by view id.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.course.CourManaYsActivity;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.interfaces.ItemDataView;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.TimeUtil;

import java.util.Date;

public class CourseNewBankeItemView extends BaseItemView implements
		View.OnClickListener, ItemDataView {
	
	/**
	 * 课程时间
	 */
	private TextView dateText;
	private TextView timeText;
	/**
	 *  课程封面
	 */
	private ImageView coverImage;

	/**
	 * 班次类型
	 */
	private TextView lessonTypeText;

	/**
	 * 课程单元
	 */
	private TextView unitText;
	/**
	 * 课程名
	 */
	private TextView courseNameText;

	/**
	 * 老师头像
	 */
	private TalkImageView teacherAvatar;
	/**
	 * 老师名称
	 */
	private TextView teacherNameText;

	private ScheduleCourListBean.ScheduleCourBean courseBean;
	private View rootView;

	public CourseNewBankeItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CourseNewBankeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CourseNewBankeItemView(Context context) {
		super(context);
	}

	@Override
	protected void init(Context context) {
		super.init(context);
		// Inflating with this as the parent attaches the layout's children here, so rootView is
		// this view itself and every lookup below searches that tree.
		rootView = View.inflate(context, R.layout.itemview_couse_new_banke, this);
		dateText = (TextView) rootView.findViewById(R.id.tv_course_date);
		timeText = (TextView) rootView.findViewById(R.id.tv_course_time);
		coverImage = (ImageView) rootView.findViewById(R.id.iv_course_pic);
		lessonTypeText = (TextView) rootView.findViewById(R.id.tv_class_type);
		unitText = (TextView) rootView.findViewById(R.id.tv_course_unit);
		courseNameText = (TextView) rootView.findViewById(R.id.tv_course_name);
		teacherAvatar = (TalkImageView) rootView.findViewById(R.id.iv_tea_pic);
		// The avatar gets its own listener, so its taps reach onClick with the id iv_tea_pic
		// instead of falling to the item-wide branch.
		teacherAvatar.setOnClickListener(this);
		teacherNameText = (TextView) rootView.findViewById(R.id.tv_tea_name);
		setOnClickListener(this);
	}

	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean obj) {
		this.courseBean = obj;
		imageLoader.displayImage(obj.courseCover, coverImage, displayOptions);
		lessonTypeText.setText(obj.lessonTypeText);
		unitText.setText(obj.courseNameTop);
		courseNameText.setText(obj.courseNameLesson);

		teacherAvatar.setImageUri(obj.teaPic, R.drawable.tea);
		teacherNameText.setText(obj.teaName);
		teacherAvatar.setTag(R.id.tag_first, obj);
		updateTime(obj);
	}

	/**
	 * Branches are tested in order. At most an hour ahead with at least one whole minute left
	 * shows a countdown: a start 30 min 20 s ahead gives timeDif 1,820,000 ms and 30 minutes. A
	 * start less than a minute ahead or already passed, with the end not yet reached, counts as in
	 * progress, because integer division truncates toward zero. More than an hour ahead shows the
	 * full range, and anything else is treated as ended.
	 */
	private void updateTime(ScheduleCourListBean.ScheduleCourBean beanObj) {
		Date startDate = TimeUtil.parseTime(beanObj.courseTimeStart);
		Date endDate = TimeUtil.parseTime(beanObj.courseTimeEnd);

		// 距离上课的时间 单位：millisecond
		long timeDif = startDate.getTime() - System.currentTimeMillis();

		// 距离上课的时间 单位：minute
		long timeDifMinute = timeDif / 1000 / 60;

		// 小于1小时：显示倒计时
		if (timeDif <= 60 * 60 * 1000 && timeDifMinute > 0) {
			dateText.setText(formatTimeRange(beanObj.courseTimeStart,
					beanObj.courseTimeEnd, false));
			timeText.setText(timeDifMinute + "分钟后开课");
			timeText.setVisibility(View.VISIBLE);
			hideCover();

			// 上课中
		} else if (timeDifMinute <= 0
				&& endDate.getTime() - System.currentTimeMillis() >= 0) {
			dateText.setText(formatTimeRange(beanObj.courseTimeStart,
					beanObj.courseTimeEnd, false));
			timeText.setText("正在上课");
			// Only the in-progress state starts the cover animation; the other three states call
			// hideCover.
			startCoverAnimation(rootView);
			timeText.setVisibility(View.VISIBLE);

			// 超过一小时
		} else if (timeDif > 60 * 60 * 1000) {
			timeText.setVisibility(View.GONE);
			dateText.setText(formatTimeRange(beanObj.courseTimeStart,
					beanObj.courseTimeEnd, true));
			hideCover();

			// 课程已结束
		} else {
			dateText.setText("课程已结束");
			timeText.setVisibility(View.GONE);
			hideCover();
		}
	}

	@Override
	public void onClick(View v) {
		if (null != courseBean) {
			switch (v.getId()) {
				case R.id.iv_tea_pic: {// 老师头像
					ScheduleCourListBean.ScheduleCourBean bean = (ScheduleCourListBean.ScheduleCourBean) v.getTag(R.id.tag_first);
					if (null != bean) {
						String teaId = bean.teaID;
						if (!TextUtils.isEmpty(teaId)) {
							if(CommonUtil.compareId(teaId,0) == 0){
							}
						}
					}
				}
				break;

				default:
					if (courseBean != null) {
						// The bean itself is the extra, so ScheduleCourBean must be Serializable
						// or Parcelable for this putExtra overload to apply.
						Intent intent = new Intent(context, CourManaYsActivity.class);
						intent.putExtra("course_pdf_url", courseBean);
						getContext().startActivity(intent);
					}
					break;
			}
		}
	}

}
