/*
 * Shows the after-class items of a ScheduleModule as swipeable pages with a dot indicator, or a
 * finished/empty block when none of them can be paged. bindSchedule is the entry point: it fills
 * the title bar and chooses between the pager and the finished block by whether any item has a
 * pageable type. It then hands the list to RecommendedPagerAdapter, which filters it again with
 * isShownType. The adapter builds one BaseItemView subclass per page from scheduleType (7, 6 and
 * 9, otherwise homework). Each item view keeps its bound PayCourseBean in a course field that its
 * click handlers read to route the tap and log events.
 */
package com.gardenor.course.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.bean.ScheduleModule;

import app.res2.R2;

import java.util.ArrayList;
import java.util.List;

public class AfterClassRecommendedView extends LinearLayout {

	private Activity activity;
	private ModuleTitleBar titleBar;
	private ViewPager viewPager;
	private ViewPagerIndicator indicator;
	private View homeworkView;
	private View finishedView;
	private TextView nothingText;
	private RecommendedPagerAdapter adapter;

	public AfterClassRecommendedView(Context context) {
		this(context, null);
	}

	public AfterClassRecommendedView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AfterClassRecommendedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		View view = inflate(context, R2.layout.view_after_class_recommended, this);
		titleBar = (ModuleTitleBar) view.findViewById(R2.id.after_class_title_bar);
		viewPager = (ViewPager) view.findViewById(R2.id.view_pager);
		finishedView = view.findViewById(R2.id.finished);
		nothingText = (TextView) finishedView.findViewById(R2.id.ach_nothing_tv);
		homeworkView = view.findViewById(R2.id.homework);
		indicator = (ViewPagerIndicator) view.findViewById(R2.id.indicator);
		// This first call runs before any adapter exists; bindSchedule repeats it after the
		// adapter has items so the indicator is set up against the current pages.
		indicator.setupViewPager(viewPager);
		titleBar.setOnClickListener(this::onHistoryClick);
	}

	/**
	 * Until this is called, activity is null and homework item clicks pass null to
	 * openCourseDetail.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Also true for an empty list; that case is handled by getCourseVisibility, which returns GONE
	 * so the finished block is shown.
	 */
	public boolean hasSchedules(ScheduleModule bean) {
		return bean != null && bean.scheduleList != null;
	}

	public View getMoreView() {
		return findViewById(R2.id.more_text_view);
	}

	/**
	 * Returns whichever of the finished block and the pager currently fills the page area, judged
	 * by the finished block's visibility at call time.
	 */
	public View getPageView() {
		return finishedView.getVisibility() == VISIBLE ? finishedView : viewPager;
	}

	/**
	 * Returns VISIBLE as soon as one item has a pageable type, e.g. types [8, 5] give VISIBLE
	 * while [8] or an empty list give GONE; getFinishedVisibility is its exact opposite.
	 */
	private int getCourseVisibility(ScheduleModule schedule) {
		if (schedule != null && schedule.scheduleList != null) {
			for (PayCourseBean item : schedule.scheduleList) {
				if (isShownType(item)) {
					return VISIBLE;
				}
			}
		}
		return GONE;
	}

	private int getFinishedVisibility(ScheduleModule schedule) {
		return getCourseVisibility(schedule) == VISIBLE ? GONE : VISIBLE;
	}

	// 可在分页中展示的类型：5 课后作业、7 查看更多、6 单元测试、9 绘本录音
	private boolean isShownType(PayCourseBean item) {
		// item is dereferenced directly, so callers must pass non-null items.
		int type = item.scheduleType;
		return type == 5 || type == 7
				|| type == 6 || type == 9;
	}

	public void bindSchedule(ScheduleModule bean) {
		// With no list, only the empty text and the homework area change; the title bar, the
		// finished block and the adapter keep what the previous bind left.
		if (!hasSchedules(bean)) {
			nothingText.setVisibility(VISIBLE);
			homeworkView.setVisibility(GONE);
			return;
		}

		titleBar.setTitle(bean.scheduleName);
		titleBar.setMoreText(bean.scheduleMore);
		homeworkView.setVisibility(getCourseVisibility(bean));
		int visibility = getFinishedVisibility(bean);
		if (visibility == VISIBLE) {
			// 类型 8 的标题作为空状态文案
			for (PayCourseBean item : bean.scheduleList) {
				if (item != null && item.scheduleType == 8) {
					nothingText.setText(item.scheduleTitle);
					// Only the first type-8 item is used; if there is none, the text keeps its
					// previous or layout value.
					break;
				}
			}
		}
		finishedView.setVisibility(visibility);
		// The adapter is created once and reused, and later binds only replace its items.
		if (adapter == null) {
			adapter = new RecommendedPagerAdapter();
			viewPager.setAdapter(adapter);
		}
		adapter.setItems(bean.scheduleList);
		indicator.setupViewPager(viewPager);
		// A single page needs no dots, so the indicator is hidden for 0 or 1 pages.
		indicator.setVisibility(adapter.getCount() <= 1 ? GONE : VISIBLE);
	}

	/**
	 * Common base so the adapter can treat every page alike; the base bind does nothing and each
	 * subclass overrides it for its own scheduleType.
	 */
	private abstract class BaseItemView extends LinearLayout {

		public BaseItemView(Context context) {
			this(context, null);
		}

		public BaseItemView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public BaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
		}

		public void bind(PayCourseBean item) {

		}

	}

	private class HomeworkItemView extends BaseItemView {

		private TextView dateText;
		private TextView lessonNameText;
		private TextView lessonTagText;
		private TextView unitNameText;
		private WebImageView teacherAvatar;
		private TextView teacherName;
		private TextView reviewText;

		/**
		 * Set on every bind, even to null, so the click handlers always act on the item currently
		 * shown.
		 */
		private PayCourseBean course;

		public HomeworkItemView(Context context) {
			this(context, null);
		}

		public HomeworkItemView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public HomeworkItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);

			View view = inflate(context, R2.layout.view_after_class_homework_item, this);
			dateText = (TextView) view.findViewById(R2.id.date_text_view);
			lessonNameText = (TextView) view.findViewById(R2.id.lesson_name_text_view);
			lessonTagText = (TextView) view.findViewById(R2.id.lesson_tag);
			unitNameText = (TextView) view.findViewById(R2.id.lesson_unit_name_text_view);
			teacherAvatar = (WebImageView) view.findViewById(R2.id.teacher_avatar);
			teacherAvatar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The avatar opens teacher detail only for lessonType 1, only when the teacher
					// is not "off" with an offline message (that case shows the message as a toast
					// instead), and only for a non-empty teaID that does not parse to 0.
					if (course == null || course.scheduleCourBean == null) {
						return;
					}
					if (context == null) {
						return;
					}
					ScheduleCourListBean.ScheduleCourBean scheduleCourBean = course.scheduleCourBean;
					int lessonType = scheduleCourBean.lessonType;
					if (lessonType != 1) {
						return;
					}
					if (lessonType == 10) {
						return;
					}
					if (TextUtils.equals("off", scheduleCourBean.teaStatus) && !TextUtils.isEmpty(scheduleCourBean.teaOfflineText)) {
						PromptManager.showToast(scheduleCourBean.teaOfflineText);
						return;
					}
					String teaID = scheduleCourBean.teaID;
					if (TextUtils.isEmpty(teaID) || ParseUtils.parseIntOr(teaID, 0) == 0) {
						return;
					}
					PageRouterUtil.openTeacherDetail(teaID);
				}
			});
			teacherName = (TextView) view.findViewById(R2.id.teacher_name);
			reviewText = (TextView) view.findViewById(R2.id.review_tv);
			// clickListener is a field initializer, which runs before this constructor body, so it
			// is already set here; the same listener serves the review button and the whole item.
			reviewText.setOnClickListener(clickListener);
			view.setOnClickListener(clickListener);

			// Logged once per item view built; the adapter rebuilds its pages on every data
			// change, so each rebind logs again.
			DataCollect.onPvEvent(getContext(), "PG_PAYHOME_CLASSREVIEW");
		}

		private final OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				DataCollect.onClickEvent(getContext(), "CK_PAYHOME_CLASSREVIEW");
				if (course == null || course.scheduleCourBean == null) {
					return;
				}
				ScheduleCourListBean.ScheduleCourBean scheduleCourBean = course.scheduleCourBean;
				// The state is "1" when a comment is still needed and "2" otherwise.
				DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_HOME_HISTORY",
						new Pair<String, String>("appointment_id", scheduleCourBean.appointId),
						new Pair<String, String>("state", scheduleCourBean.isNeedComment() ? "1" : "2"));
				// Only a tap on the review button can open comment mode, and only while a comment
				// is still needed; a tap anywhere else opens the plain course detail.
				boolean comment = view == reviewText ? scheduleCourBean.isNeedComment() : false;
				PageRouterUtil.openCourseDetail(activity, scheduleCourBean.appointId, scheduleCourBean.lessonType, 0, comment);
			}
		};

		@Override
		public void bind(PayCourseBean item) {
			course = item;
			// With no schedule data the views keep their previous or layout text.
			if (item == null || item.scheduleCourBean == null) {
				return;
			}
			ScheduleCourListBean.ScheduleCourBean bean = item.scheduleCourBean;
			dateText.setText(bean.getDateTime());
			lessonNameText.setText(bean.courseNameLesson);
			lessonTagText.setText(bean.lessonTypeText);
			unitNameText.setText(bean.getFullUnitName());
			teacherAvatar.loadImageWithDefault(bean.teaPic, R2.drawable.tea);
			teacherName.setText(bean.teaName);
			// The button label follows isNeedComment, the same check the click handler uses for
			// the comment flag.
			if (bean.isNeedComment()) {
				reviewText.setText(getResources().getString(R2.string.after_class_comment));
			} else {
				reviewText.setText(getResources().getString(R2.string.after_class_review));
			}
		}

	}

	private class PreviewMoreView extends BaseItemView {

		private TextView messageText;
		private TextView moreText;

		private PayCourseBean course;

		public PreviewMoreView(Context context) {
			this(context, null);
		}

		public PreviewMoreView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public PreviewMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);

			View view = inflate(context, R2.layout.view_after_class_preview_more, this);
			messageText = (TextView) view.findViewById(R2.id.preview_more_msg_tv);
			moreText = (TextView) view.findViewById(R2.id.preview_more_tv);
			moreText.setOnClickListener(this::onMoreClick);
		}

		private void onMoreClick(View view) {
			PageRouterUtil.openCourseHistory(getContext());
		}

		@Override
		public void bind(PayCourseBean item) {
			course = item;
			// Only type 7 items are bound.
			if (item == null || item.scheduleType != 7) {
				return;
			}
			if (!TextUtils.isEmpty(item.scheduleTitle)) {
				// Every "#" becomes the course count wrapped in a coloured font tag before HTML
				// parsing, e.g. title "A#B" with courseNum 3 gives "A<font
				// color='#FF7171'>3节</font>B"; an empty title keeps the previous message.
				String message = item.scheduleTitle.replace("#", "<font color='#FF7171'>" + item.courseNum + "节</font>");
				messageText.setText(Html.fromHtml(message));
			}
			moreText.setText(item.scheduleName);
		}

	}

	private class UnitTestView extends BaseItemView {

		private TextView titleText;
		private TextView tagText;
		private TextView courseNameText;
		private TextView testButton;

		private PayCourseBean course;

		public UnitTestView(Context context) {
			this(context, null);
		}

		public UnitTestView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public UnitTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);

			View view = inflate(context, R2.layout.view_after_class_unit_test, this);
			titleText = (TextView) view.findViewById(R2.id.ac_ut_title_tv);
			tagText = (TextView) view.findViewById(R2.id.ac_ut_tag_tv);
			courseNameText = (TextView) view.findViewById(R2.id.ac_ut_course_name);
			testButton = (TextView) view.findViewById(R2.id.ac_ut_test_tv);
			testButton.setOnClickListener(this::onTestClick);
		}

		private void onTestClick(View view) {
			DataCollect.onClickEvent(getContext(), "CK_PAYHOME_UNITTEST");
			if (course == null) {
				return;
			}
			PageRouterUtil.openUnitReview(getContext(), course.jumpUrl);
		}

		@Override
		public void bind(PayCourseBean item) {
			course = item;
			if (item == null || item.scheduleType != 6) {
				return;
			}
			// The page-view event fires on each bind of a type 6 item.
			DataCollect.onPvEvent(getContext(), "PG_PAYHOME_UNITTEST");
			// The tag is hidden rather than shown blank when scheduleName is empty.
			if (!TextUtils.isEmpty(item.scheduleName)) {
				tagText.setVisibility(VISIBLE);
				tagText.setText(item.scheduleName);
			} else {
				tagText.setVisibility(GONE);
			}
			titleText.setText(item.scheduleTitle);
			courseNameText.setText(item.courseName);
			testButton.setText(item.scheduleBtn);
		}
	}

	private class UnitPictureBookRecordView extends BaseItemView {

		private TextView titleText;
		private TextView nameText;
		private TextView recordButton;

		private PayCourseBean course;

		public UnitPictureBookRecordView(Context context) {
			this(context, null);
		}

		public UnitPictureBookRecordView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public UnitPictureBookRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);

			View view = inflate(context, R2.layout.view_after_class_unit_picturebook_record, this);
			titleText = (TextView) view.findViewById(R2.id.ac_pb_record_title_tv);
			nameText = (TextView) view.findViewById(R2.id.ac_pb_record_name_tv);
			recordButton = (TextView) view.findViewById(R2.id.ac_start_pb_record_tv);
			recordButton.setOnClickListener(this::onRecordClick);
		}

		private void onRecordClick(View view) {
			// A null item or null jumpUrl shows a toast and opens nothing; the analytics event is
			// only sent after the page has been opened.
			if (course == null || course.jumpUrl == null) {
				PromptManager.showToast("url 不能为空");
				return;
			}
			PageRouterUtil.openWebPage(getContext(), course.jumpUrl, "/purchase/PictureBookRecord");
			DataCollect.onClickEvent(getContext(), "CK_PICTURE_RECORDED_HOME",
					new Pair<String, String>("book_id", Integer.toString(course.bookId)),
					new Pair<String, String>("type", Integer.toString(course.type)),
					new Pair<String, String>("unit_id", Integer.toString(course.unitId)));
		}

		@Override
		public void bind(PayCourseBean item) {
			course = item;
			if (item == null || item.scheduleType != 9) {
				return;
			}
			titleText.setText(item.scheduleTitle);
			nameText.setText(item.scheduleName);
			recordButton.setText(item.scheduleBtn);
		}
	}

	private void onHistoryClick(View view) {
		DataCollect.onClickEvent(getContext(), "CK_PAYHOME_HISTORY_SCHEDULE");
		PageRouterUtil.openCourseHistory(getContext());
	}

	private class RecommendedPagerAdapter extends PagerAdapter {

		private List<PayCourseBean> items;

		public void setItems(List<PayCourseBean> beans) {
			// A new list is built on each call, so earlier items never linger, and 6 is only the
			// initial capacity; beans must be non-null, which bindSchedule ensures through
			// hasSchedules.
			items = new ArrayList<>(6);
			for (PayCourseBean bean : beans) {
				if (isShownType(bean)) {
					items.add(bean);

					// Type 9 page views are logged when the data is set, once per setItems call,
					// not when the page is instantiated.
					if (bean.scheduleType == 9) {
						DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_HOME",
								new Pair<String, String>("book_id", Integer.toString(bean.bookId)),
								new Pair<String, String>("type", Integer.toString(bean.type)),
								new Pair<String, String>("unit_id", Integer.toString(bean.unitId)));
					}
				}

			}
			notifyDataSetChanged();
		}

		private PayCourseBean getItem(int position) {
			// An out-of-range position gives null instead of throwing.
			if (items != null && items.size() > position) {
				return items.get(position);
			} else {
				return null;
			}
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			if (object instanceof View) {
				container.removeView((View) object);
			}
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// POSITION_NONE makes the ViewPager destroy and re-instantiate every page after
			// notifyDataSetChanged, so the pages always match the new list.
			return POSITION_NONE;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			PayCourseBean item = getItem(position);
			// A null item falls back to the homework view, whose bind returns early on null and
			// leaves the layout unfilled.
			int type = item != null ? item.scheduleType : 5;
			BaseItemView itemView;
			if (type == 7) {
				itemView = new PreviewMoreView(getContext());
			} else if (type == 6) {
				itemView = new UnitTestView(getContext());
			} else if (type == 9) {
				itemView = new UnitPictureBookRecordView(getContext());
			} else {
				itemView = new HomeworkItemView(getContext());
			}
			// The view is added before it is bound and is itself the page key, which is what
			// isViewFromObject and destroyItem rely on.
			container.addView(itemView);
			itemView.bind(item);
			return itemView;
		}
	}

}
