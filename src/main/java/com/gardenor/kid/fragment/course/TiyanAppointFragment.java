/*
 * Shows a trial-lesson card. It loads the user's trial data in the background, then picks one of
 * three layouts: an intro video, a booked-lesson row, or a level report. From the same response it
 * also builds control buttons, description links and a guide badge. onCreateView registers on
 * EventBus and inflates the layout, and init caches the views. loadData starts TiyanLoadTask,
 * whose result comes back to onPostExecute; that method stores tiYanData and scheduleCourse and
 * calls bindData. Click handling in onClick and onControlItemClick reads the cached
 * scheduleCourse, so it relies on a completed load, and a bus message with code 2009 triggers a
 * reload.
 */
package com.gardenor.kid.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.course.PreVideoNewActivity;
import com.gardenor.kid.activity.course.TestCourseActivity;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.FirstTiYanBean;
import com.gardenor.kid.bean.bean.TalkLink;
import com.gardenor.kid.biz.course.schedule.ui.TabCourseNewFragment;
import com.gardenor.kid.biz.coursedetail.CourManaYsActivity;
import com.gardenor.kid.biz.coursedetail.TestCourseManager;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.listener.CourseListCallback;
import com.gardenor.kid.listener.CourseTabPage;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.AutoScrollViewBanner;
import com.gardenor.kid.view.CourseVideoInfoLayout;
import com.gardenor.kid.view.LevelReportView;
import com.gardenor.kid.view.QRcodeDialog;
import com.gardenor.kid.view.report.UserLevelView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import skin.support.widget.SkinCompatButton;

@Deprecated
public class TiyanAppointFragment extends AbsNoTitleBaseFragment implements
		BaseAsyncTask.TaskCallback, CourseTabPage {

	/**
	 * Page name passed to MobclickAgent.onPageStart in onResume.
	 */
	private static final String logTag = TiyanAppointFragment.class
			.getSimpleName();
	/**************** 控件引用 *********************/
	private LinearLayout testContentLayout;
	/**
	 * Static image shown in the old style when the response has no scheduled course.
	 */
	private ImageView contentImage;
	/**
	 * Video banner shown instead of contentImage when the new style is on and no course is
	 * scheduled.
	 */
	private CourseVideoInfoLayout preVideoLayout;
	/**
	 * Booked-lesson row; bindData shows it only when a course exists and is neither finished nor
	 * attended with a level.
	 */
	private View courseItemView;
	private ImageView teacherPhoto;
	private TextView teacherName;
	private TextView teacherScore;
	private TextView classStatus;
	private TextView gotoClassTime;
	private TextView gotoClassMethod;
	private TextView className;

	/*********** 测评报告 **********/
	private LinearLayout levelLayout;

	private LinearLayout noReportLayout; // 免费体验点评报告未出示图标
	private LevelReportView levelReportView;// 级别显示
	private UserLevelView userLevelView;

	// 控制按钮区域
	private LinearLayout controllerLayout;
	// 课程说明
	private LinearLayout courseDescLayout;
	private LinearLayout courseDescItemsLayout;
	// 广告滚动Banner
	private AutoScrollViewBanner advertisementBanner;
	/**
	 * Set through setCourseFragment and told onLoadFinished after every load; may stay null, so
	 * each use is null-checked.
	 */
	private CourseListCallback courseFragment;

	/**
	 * Last successful response; showLevelState and showVideoState read it, so they must only run
	 * after onPostExecute has assigned it.
	 */
	private FirstTiYanBean tiYanData;
	/**************** 数据 **********************/
	private boolean firstLoad = true;// 区分是否第一次加载

	// 课程信息
	private ScheduleCourListBean.ScheduleCourBean scheduleCourse = null;

	/**
	 * Slide-in badge driven by guideState; the exit animation sets guideState to 2, and since
	 * showGuideIcon only starts when the state is 0, the badge plays once until an empty icon
	 * resets the state.
	 */
	private View guideView;
	/*
	 * guideState: 0 : 引导标志未显示 1： 引导标志显示动画正在做
	 */
	private int guideState;

	/**
	 * Background loader whose result is handed to the callback's onPostExecute together with the
	 * request code given here.
	 */
	public static class TiyanLoadTask extends BaseAsyncTask {

		public TiyanLoadTask(Activity activity, TaskCallback callback,
				int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return loadFirstTiYan();
		}

		/**
		 * Any exception from the API call is printed and swallowed, so failure reaches
		 * onPostExecute as null and shows the error hint.
		 */
		protected FirstTiYanBean loadFirstTiYan(Void... params) {
			FirstTiYanBean result = null;
			try {
				// AppState.userId is read at call time on the worker thread, so it reflects
				// whichever user is logged in when the task runs.
				result = CourseApi.getFirstTiYan(AppState.userId, getContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

	}// ~ 内部类 end

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Paired with unregister in onDestroyView; the two must stay balanced because greenrobot
		// EventBus rejects registering the same subscriber twice.
		EventBus.getDefault().register(this);
		return initLayout(R.layout.item_test_user);
	}

	/**
	 * Caches every view reference the bind methods use and routes the clickable ones to this
	 * fragment's onClick, which tells them apart by identity.
	 */
	@Override
	public void init() {
		// 设置布局的背景
		ViewUtils.setRoundBackground(findViewById(R.id.ll_content), Color.WHITE,
				DensityUtil.dip2px(10));
		testContentLayout = (LinearLayout) findViewById(R.id.test_content_ll);
		contentImage = (ImageView) findViewById(R.id.iv_content);
		preVideoLayout = (CourseVideoInfoLayout) findViewById(R.id.v_pre_video);
		courseItemView = findViewById(R.id.inculde_testcour_item);
		teacherPhoto = (ImageView) findViewById(R.id.iv_teacher_photo);
		teacherName = (TextView) findViewById(R.id.tv_teacher_name);
		teacherScore = (TextView) findViewById(R.id.tv_teacher_score);
		classStatus = (TextView) findViewById(R.id.tv_class_status);
		gotoClassTime = (TextView) findViewById(R.id.tv_goto_class_time);

		gotoClassMethod = (TextView) findViewById(R.id.tv_goto_class_method);
		className = (TextView) findViewById(R.id.tv_class_name);
		/*************** 测评报告 ***************/
		levelLayout = (LinearLayout) findViewById(R.id.ll_level);

		levelReportView = (LevelReportView) findViewById(R.id.level_report_view);
		noReportLayout = (LinearLayout) findViewById(R.id.ll_no_report);
		userLevelView = (UserLevelView) findViewById(R.id.v_user_level);

		controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
		courseDescLayout = (LinearLayout) findViewById(R.id.ll_course_desc);
		courseDescItemsLayout = (LinearLayout) findViewById(R.id.ll_course_desc_items);

		advertisementBanner = (AutoScrollViewBanner) findViewById(R.id.scroll_advertisement);
		guideView = findViewById(R.id.v_guide);

		/******************* 添加监听 **************/
		courseItemView.setOnClickListener(this);
		teacherPhoto.setOnClickListener(this);
		className.setOnClickListener(this);
		courseItemView.setOnClickListener(this);
		levelReportView.setOnClickListener(this);
		userLevelView.setOnClickListener(this);
	}

	/**
	 * Loading indicators for the list host: a loading toast while empty, removed when loading
	 * ends.
	 */
	@Override
	public void showEmptyHint() {
		ToastUtils.showLoading(mActivity);
	}

	@Override
	public void onLoadFinished() {
		ToastUtils.hideLoading();
	}

	@Override
	public void refresh() {
		super.refresh();
		loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(Message msg) {
		// The bus can deliver after the view is destroyed; returning here keeps refresh from
		// touching views that no longer exist.
		if (!this.isAdded() || getView() == null) {
			return;
		}
		if (msg == null)
			return;

		switch (msg.what) {
		// Only message code 2009 causes a reload; every other code is ignored.
		case 2009:
			refresh();
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(logTag);
		MobclickAgent.onResume(mActivity);
		// A page-view event is sent on every resume, not only on first display.
		DataCollect.onPvEvent(getActivity(), "PG_before_giving_LV");
	}

	/**
	 * The reference is kept only when the instanceof check passes; a null argument fails it and
	 * leaves the previous value in place.
	 */
	public void setCourseFragment(TabCourseNewFragment courseFragment) {
		if (courseFragment instanceof CourseListCallback) {
			this.courseFragment = courseFragment;
		}

	}

	@Override
	public void loadData() {
		// The first load uses the inline loading animation and later loads use a loading toast;
		// firstLoad flips after the first call, so e.g. a refresh triggered by message 2009 shows
		// the toast.
		if (firstLoad == true) {
			startLoadingAnim();
		} else {
			ToastUtils.showLoading(mActivity);
		}
		firstLoad = false;

		// Request code 1001 must match the case in onPostExecute; a different code would make the
		// result be dropped silently.
		TiyanLoadTask task = new TiyanLoadTask(mActivity, this, 1001);
		task.execute(new Void[0]);
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		// The task can finish after the host activity is closing; returning early avoids binding
		// into a dead UI.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		stopLoadingAnim();
		switch (requestCode) {
		case 1001:
			if (courseFragment != null) {
				courseFragment.onLoadFinished();
			}

			if (result == null) {
				showErrorHint("数据获取失败，点击刷新");
			} else {
				tiYanData = (FirstTiYanBean) result;
				// The scheduled course is cached on its own because the click handlers read it; it
				// can be null even when the load succeeds.
				scheduleCourse = tiYanData.scheduleCourBean;
				bindData(tiYanData);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The teacher detail page opens only for a non-empty teaID that parses to a non-zero int:
		// "123" opens it, while "0" or "abc" (falling back to 0) do nothing.
		if (v == teacherPhoto) {
			String collTeaId = scheduleCourse.teaID;
			if (!TextUtils.isEmpty(collTeaId)) {
				if (ParseUtils.parseIntOr(collTeaId, 0) != 0) {
					Intent intent = new Intent(mActivity,
							TeacherDetailActivity.class);
					intent.putExtra("coll_tea_id", collTeaId);
					mActivity.startActivity(intent);
				}
			}
		} else if (v == className) {
			AdNavigator.openPage(mActivity, scheduleCourse.courseUrl, "查看教材");
		} else if (v == courseItemView) {
			if (scheduleCourse != null)
				openCourseDetail();

		} else if (v == levelReportView) {
			MobclickAgent.onEvent(mActivity, "Reportway", "首页级别圆圈");
			DataCollect.onPvEvent(TiyanAppointFragment.this.getActivity(),
					"PG_FT_report");
			openTrailEvaluate(scheduleCourse.appointId);
		} else if (v == userLevelView) {
			MobclickAgent.onEvent(mActivity, "Reportway", "首页级别圆圈");
			DataCollect.onPvEvent(TiyanAppointFragment.this.getActivity(),
					"PG_FT_report");
			openTrailEvaluate(scheduleCourse.appointId);
		}
	}

	/**
	 * Copies the cached course into a ClassEnterInfo and hands it to UserUtils.enterClass; the
	 * only caller shown here is the startAttendClass button, after a null check on scheduleCourse.
	 */
	public void onConfirm(int requestCode) {
		// The flag is cleared before the classroom is entered. roomId and appointId both take the
		// appointment id.
		AppConfig.attendClassFlag = false;
		UserUtils.ClassEnterInfo params = new UserUtils.ClassEnterInfo();
		params.classTypeId = scheduleCourse.classTypeId;
		params.teaPic = scheduleCourse.teaPic;
		params.roomId = scheduleCourse.appointId;
		params.courseId = scheduleCourse.courseID;
		params.appointId = scheduleCourse.appointId;
		params.teaName = scheduleCourse.teaName;
		params.courseName = scheduleCourse.courseNameLesson;
		params.isVideo = scheduleCourse.bbsIsVideo;
		params.courseTimeStart = scheduleCourse.courseTimeStart;
		params.courseTimeEnd = scheduleCourse.courseTimeEnd;
		params.courseUrl = scheduleCourse.courseUrl;
		params.teacherId = scheduleCourse.teaID;

		UserUtils.enterClass(params, mActivity);
	}

	/**
	 * Picks one of three states, then binds the shared parts. With no course, the video state is
	 * shown. A finished course, or an attended one with a level, shows the level report. Any other
	 * course shows the booked-lesson row.
	 */
	private void bindData(FirstTiYanBean data) {
		if (data != null) {
			if (scheduleCourse == null) {
				courseItemView.setVisibility(View.GONE);
				levelLayout.setVisibility(View.GONE);
				showVideoState();
			} else {
				// Example: tag "已上" with level "" gives false and shows the course row; the same
				// tag with level "3" gives true and shows the report; tag "已结束" gives true
				// whatever the level.
				boolean state = ("已结束".equals(scheduleCourse.tag) || ("已上"
						.equals(scheduleCourse.tag) && !TextUtils
						.isEmpty(data.level))) ? true : false;
				if (state) {
					preVideoLayout.setVisibility(View.GONE);
					courseItemView.setVisibility(View.GONE);
					levelLayout.setVisibility(View.VISIBLE);
					showLevelState();
				} else {
					testContentLayout.setVisibility(View.GONE);
					preVideoLayout.setVisibility(View.GONE);
					levelLayout.setVisibility(View.GONE);
					courseItemView.setVisibility(View.VISIBLE);
					bindScheduleCourse(scheduleCourse);
				}
			}

			// These run in all three states, so the badge, buttons, descriptions and banner are
			// refreshed on every successful load.
			showGuideIcon(data.guideIcon);
			bindControlItems(data);
			bindCourseDesc(data);
			bindAdvertisement(data);
		}

	}

	/**
	 * 绑定控制按钮
	 * 
	 * @param data
	 */
	private void bindControlItems(FirstTiYanBean data) {
		// A null list leaves the previous buttons in place. Sorting happens only when there is no
		// scheduled course, and it pushes describe items below the real buttons.
		if (data.controlItems != null) {
			controllerLayout.removeAllViews();
			if (data.scheduleCourBean == null) {
				sortControlItems(data.controlItems);
			}

			for (int i = 0; i < data.controlItems.size(); i++) {
				View view = createControlView(data.controlItems.get(i));
				if (view != null) {
					controllerLayout.addView(view);
				}
			}
		}
	}

	/**
	 * 创建按钮
	 * 
	 * @param item
	 */
	private View createControlView(final FirstTiYanBean.CourseControlButtonItem item) {
		// Items with a null or empty type are skipped, and describeImg items also yield no view;
		// the caller drops nulls.
		if (item == null || TextUtils.isEmpty(item.type)) {
			return null;
		}

		View view = null;
		// Default buttons are 45dp tall with a 10dp top margin. Describe text replaces this with
		// 25dp height and 10dp margins on three sides, while buttons keep it and add 25dp side
		// margins.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(45));
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.setMargins(0, DensityUtil.dip2px(10), 0, 0);
		if ("describe".equals(item.type)) {
			TextView describeText = new TextView(mActivity);
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(25));
			layoutParams.setMargins(DensityUtil.dip2px(10), DensityUtil.dip2px(10),
					DensityUtil.dip2px(10), 0);
			view = describeText;

			// Style is matched case-insensitively: highlighted text is 16sp orange, anything else
			// 14dp grey.
			if ("highlight".equalsIgnoreCase(item.style)) {
				describeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				describeText.setTextColor(0xFFFF8200);
			} else {
				describeText.setTextColor(0xFF999999);
				describeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}
			describeText.setText(item.content);
			describeText.setGravity(Gravity.CENTER);
		} else if ("describeImg".equals(item.type)) {
			return null;
		} else {// nowBuy againReservation againReservationByCs
			// coursePreview startAttendClass guide
			// evaluationReport：出示评测报告
			SkinCompatButton button = (SkinCompatButton) View.inflate(
					mActivity, R.layout.ui_skin_buttom, null);
			// A highlighted button keeps the inflated skin look; every other style is recoloured
			// with the unselected background.
			if (!"highlight".equalsIgnoreCase(item.style)) {
				button.setTextColor(getResources().getColor(R.color.color_1E1E1E));
				button.setBackgroundResource(R.drawable.selector_all_un_selected_btn);
			}
			layoutParams.leftMargin = layoutParams.rightMargin = DensityUtil
					.dip2px(25);
			view = button;
			button.setText(item.content);
		}

		view.setLayoutParams(layoutParams);
		// Every created view, describe text included, clicks through onControlItemClick, which
		// ignores types it does not list.
		view.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onControlItemClick(item);

			}
		});
		return view;
	}

	/**
	 * 根据返回的level显示状态
	 */
	private void showLevelState() {
		// In the new style the level is parsed as an int, and a non-numeric value falls to 0 after
		// the swallowed exception, e.g. "5" gives 5 and "A1" gives 0. The old style passes the raw
		// string to levelReportView.
		if (!TextUtils.isEmpty(tiYanData.level)) {
			noReportLayout.setVisibility(View.GONE);
			if (AppConfig.useNewStyle()) {
				testContentLayout.setVisibility(View.GONE);
				contentImage.setVisibility(View.GONE);
				userLevelView.setVisibility(View.VISIBLE);
				levelReportView.setVisibility(View.GONE);
				int levelNum = 0;
				try {
					levelNum = Integer.parseInt(tiYanData.level);
				} catch (NumberFormatException e) {

				}
				userLevelView.setLevel(getLevelBadgeRes(), levelNum);
			} else {
				testContentLayout.setVisibility(View.VISIBLE);
				contentImage.setVisibility(View.GONE);
				userLevelView.setVisibility(View.GONE);
				levelReportView.setVisibility(View.VISIBLE);
				levelReportView.setLevel(tiYanData.level);
			}
		} else { // 点评报告还未出示
			// With no level yet, the not-yet-issued layout is shown inside the level area that
			// bindData has already made visible.
			testContentLayout.setVisibility(View.VISIBLE);
			contentImage.setVisibility(View.GONE);
			levelReportView.setVisibility(View.GONE);
			noReportLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showVideoState() {
		// The new style shows the video banner filled from tiYanData; the old style shows the
		// static image instead.
		if (AppConfig.useNewStyle()) {
			testContentLayout.setVisibility(View.GONE);
			preVideoLayout.setVisibility(View.VISIBLE);
			contentImage.setVisibility(View.GONE);
			bindVideoInfo(tiYanData.videoInfo);
		} else {
			testContentLayout.setVisibility(View.VISIBLE);
			contentImage.setVisibility(View.VISIBLE);
		}
	}

	private void bindVideoInfo(final FirstTiYanBean.VideoInfo videoInfo) {
		// With no videos, the method returns before setItems, so the banner keeps whatever it held
		// before.
		if (videoInfo == null || videoInfo.videos == null
				|| videoInfo.videos.size() == 0) {
			return;
		}
		// Each TalkLink is wrapped in a BannerItem that maps title, imgUrl, url and thumbnails
		// onto the banner's getters.
		List<AutoScrollViewBanner.BannerItem> items = new ArrayList<AutoScrollViewBanner.BannerItem>();
		for (int i = 0; i < videoInfo.videos.size(); i++) {
			final TalkLink link = videoInfo.videos.get(i);
			items.add(new AutoScrollViewBanner.BannerItem() {

				@Override
				public String getTitle() {
					return link.title;
				}

				@Override
				public String getUrl() {
					return link.imgUrl;
				}

				@Override
				public String getJumpUri() {
					return link.url;
				}

				@Override
				public String getFirstFrameImage() {
					return link.thumbnails;
				}
			});
		}

		preVideoLayout.setItems(items, new CourseVideoInfoLayout.CourseBannerClickListener() {

			@Override
			public void onItemClick(int index, String imgUrl) {
				// The clicked index is looked up in videoInfo.videos directly; this matches
				// because the items were built in the same order.
				TalkLink url = videoInfo.videos.get(index);
				if (url != null) {
					Intent intent = new Intent(getActivity(), PreVideoNewActivity.class);
					Bundle b = new Bundle();
					b.putString("title", url.title);
					b.putString("subtitle", videoInfo.subtitle);
					b.putString("content", videoInfo.content);
					b.putString("url", url.url);
					b.putString("img", url.thumbnails);
					// The preview screen gets the video's own title, url and thumbnail, plus the
					// subtitle, content and tips shared by the whole videoInfo.
					b.putSerializable("tips", videoInfo.tips);
					intent.putExtras(b);
					startActivity(intent);
					DataCollect.onClickEvent(getContext(), url.title);
				}
			}

		});
	}

	// 绑定约课课程
	private void bindScheduleCourse(ScheduleCourListBean.ScheduleCourBean course) {
		// Hides the other states' views before filling the row, so this can run right after a
		// different state was shown.
		testContentLayout.setVisibility(View.GONE);
		contentImage.setVisibility(View.GONE);
		courseItemView.setVisibility(View.VISIBLE);
		levelReportView.setVisibility(View.GONE);
		DisplayImageOptions options = ToastUtils.getImageOptions(mActivity);
		ImageLoader.getInstance().displayImage(course.teaPic, teacherPhoto,
				options);
		teacherName.setText(course.teaName);

		String timeStr = TimeUtils.formatCourseTime(course.courseTimeStart,
				course.courseTimeEnd);

		gotoClassTime.setText(timeStr);
		// An empty score leaves the previous text in place rather than clearing it.
		if (!TextUtils.isEmpty(course.teaScore)) {
			teacherScore.setText("评分 " + course.teaScore);
		}

		// absent must not be null here. When it contains the absence marker it is shown as the
		// status; otherwise pointType is shown.
		if (course.absent.contains("缺席")) {
			classStatus.setText(course.absent);
		} else {
			classStatus.setText(course.pointType);
		}
		ViewUtils.setRoundBackground(classStatus, Color.parseColor("#ff7b5e"), 10);

		bindClassType(course);
		className.setText(course.courseNameLesson);
	}

	/**
	 * 绑定上课方式
	 * 
	 * @param course
	 */
	private void bindClassType(ScheduleCourListBean.ScheduleCourBean course) {
		// Only three types set an icon; for the others the image view keeps whatever icon it had
		// before. The first two known types prefix teachValue with the type name, and unknown
		// types show the raw teachType.
		String gotoClassMethodStr;
		ImageView gotoClassMethodTypeView = (ImageView) findViewById(R.id.iv_goto_class_type);
		if ("qq".equals(course.teachType)) { // qq
			gotoClassMethodStr = "qq:" + course.teachValue;
			gotoClassMethodTypeView.setImageResource(R.drawable.ic_qq_gray);
		} else if ("skype".equals(course.teachType)) { // skype
			gotoClassMethodStr = "skype:" + course.teachValue;
		} else if ("51TalkAC".equals(course.teachType)) { // AC电脑客户端
			gotoClassMethodTypeView.setImageResource(R.drawable.ic_book_computer_gray);
			gotoClassMethodStr = "LingoKid AC电脑客户端";
		} else if ("51TalkApp".equals(course.teachType)) { // app
			gotoClassMethodTypeView
					.setImageResource(R.drawable.ic_book_phone_gray);
			gotoClassMethodStr = "LingoKid手机客户端";
		} else { // others
			gotoClassMethodStr = course.teachType;
		}

		gotoClassMethod.setText(gotoClassMethodStr);
	}

	/**
	 * 绑定广告信息
	 * 
	 * @param data
	 */
	private void bindAdvertisement(FirstTiYanBean data) {
		// Hides the banner only for null data; for any other response its visibility is left
		// unchanged.
		if (data == null) {
			advertisementBanner.setVisibility(View.GONE);
		}

	}

	/**
	 * 课程介绍信息
	 * 
	 * @param data
	 */
	private void bindCourseDesc(FirstTiYanBean data) {
		// Items are laid out horizontally with weight 1 each and a 1x27dp divider before every
		// item after the first. For example, three links render as A | B | C, and an empty or null
		// list hides the section.
		if (data.content != null && data.content.size() != 0) {
			courseDescLayout.setVisibility(View.VISIBLE);
			courseDescItemsLayout.removeAllViews();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			layoutParams.gravity = Gravity.CENTER;
			for (int i = 0; i < data.content.size(); i++) {
				TalkLink link = data.content.get(i);
				if (link != null) {
					// The divider test uses the list index, so a null first entry still makes the
					// second item get a leading divider.
					if (i > 0) {
						View line = new View(mActivity);
						LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
								DensityUtil.dip2px(1), DensityUtil.dip2px(27));
						line.setBackgroundColor(getResources().getColor(R.color.main_line_color));
						courseDescItemsLayout.addView(line, linLayoutParams);
					}
					// The index picks both the icon and the analytics event name for the item.
					View item = createDescItemView(link.title, link.url, i);
					courseDescItemsLayout.addView(item, layoutParams);
				}
			}
		} else {
			courseDescLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a fallback list: a describe line and a highlighted free-trial button, e.g. duration
	 * "1200" gives "1200人已体验" followed by "免费预约".
	 */
	private List<FirstTiYanBean.CourseControlButtonItem> buildControlItems(String duration) {
		List<FirstTiYanBean.CourseControlButtonItem> list = new ArrayList<FirstTiYanBean.CourseControlButtonItem>();
		FirstTiYanBean.CourseControlButtonItem item = new FirstTiYanBean.CourseControlButtonItem();
		item.content = duration + "人已体验";
		item.type = "describe";
		list.add(item);

		FirstTiYanBean.CourseControlButtonItem bookStatus = new FirstTiYanBean.CourseControlButtonItem();
		bookStatus.content = "免费预约";
		bookStatus.type = "freeTrail";
		bookStatus.style = "highlight";
		list.add(bookStatus);
		return list;
	}

	/**
	 * 排序controlItems：describe 类型的条目排在其它条目之后
	 * 
	 * @param items
	 */
	private void sortControlItems(List<FirstTiYanBean.CourseControlButtonItem> items) {
		// Collections.sort is stable, so this only moves describe items after the others and keeps
		// each group's order: [dA, bB, dC, bD] becomes [bB, bD, dA, dC]. Null items or empty types
		// compare as equal.
		Collections.sort(items, new Comparator<FirstTiYanBean.CourseControlButtonItem>() {

			@Override
			public int compare(FirstTiYanBean.CourseControlButtonItem lhs,
					FirstTiYanBean.CourseControlButtonItem rhs) {
				if (lhs != null && rhs != null && !TextUtils.isEmpty(lhs.type)
						&& !TextUtils.isEmpty(rhs.type)) {
					if ("describe".equals(lhs.type)
							&& !("describe".equals(rhs.type))) {
						return 1;
					} else if (!"describe".equals(lhs.type)
							&& "describe".equals(rhs.type)) {
						return -1;
					}
					return 0;
				}

				return 0;
			}

		});

	}

	/**
	 * 创建课程详情条目
	 * 
	 * @param title
	 * @param url
	 * @param index
	 * @return
	 */
	private View createDescItemView(final String title, final String url,
			final int index) {
		// A 20dp icon followed by the title; index 0 gets one drawable and every later index
		// another. Only the text view is clickable.
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(20), DensityUtil.dip2px(20));
		ImageView img = new ImageView(mActivity);
		if (index == 0) {
			img.setImageResource(R.drawable.ic_book_new);
		} else {
			img.setImageResource(R.drawable.ic_book_teacher_new);
		}
		img.setScaleType(ScaleType.FIT_XY);
		layout.addView(img, imgParams);

		TextView tv = new TextView(mActivity);
		tv.setTextColor(this.getResources().getColor(R.color.main_word_color));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tv.setText(title);
		tv.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the link in the guide page with share parameters added, then logs a click
				// event named by subject and index.
				GuideACACtivity.Params params = new GuideACACtivity.Params();
				params.url = url;
				params.addShareParamOnEntry = true;
				UserUtils.openGuidePage(mActivity, params);

				DataCollect.onClickEvent(getContext(),
						getClickEventName(index));
			}
		});

		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tvParams.setMargins(DensityUtil.dip2px(3), 0, 0, 0);
		layout.addView(tv, tvParams);
		return layout;
	}

	/**
	 * 打开课程详情
	 */
	private void openCourseDetail() {
		// The whole course object goes into the bundle under the "course_pdf_url" key. A booked
		// course opens TestCourseManager unless isSale is "y", in which case nothing opens; any
		// other tag opens CourManaYsActivity.
		Bundle bundle = new Bundle();
		bundle.putSerializable("course_pdf_url", scheduleCourse);
		if ("已约".equals(scheduleCourse.tag)) {
			if (!"y".equals(scheduleCourse.isSale)) {
				Intent courseIntent = new Intent(mActivity, TestCourseManager.class);
				courseIntent.putExtras(bundle);
				startActivity(courseIntent);
			}
		} else {
			Intent courseIntent = new Intent(mActivity, CourManaYsActivity.class);
			courseIntent.putExtras(bundle);
			startActivity(courseIntent);
		}
	}

	private void onControlItemClick(final FirstTiYanBean.CourseControlButtonItem item) {
		if (item == null) {
			return;
		}
		// Dispatches on item.type; types not listed here, describe included, do nothing.
		if ("freeTrail".equals(item.type)) {
			// Free trial and buying both need a login and userIsCheck "y"; failing either shows a
			// toast and opens the login page.
			if (AppState.isLogin) {
				if ("y".equals(AppState.userIsCheck)) {
					startActivityWithExtra("免费预约", TestCourseActivity.class);
					AppConfig.testCourseType = 0;
					MobclickAgent.onEvent(mActivity, "bookFT");
				} else {
					PromptManager.showToast(mActivity, "您还没有验证，请先验证");
					UserUtils.openLogin(mActivity);
				}
			} else {
				PromptManager.showToast(mActivity, "您还没有登录，请先登录");
				UserUtils.openLogin(mActivity);
			}

		} else if ("acHowAttendClass".equals(item.type)) {

			GuideACACtivity.Params params = new GuideACACtivity.Params();
			params.url = item.url;
			UserUtils.openGuidePage(getActivity(), params);
		} else if ("coursePreview".equals(item.type)) { // 课前预习
			if (scheduleCourse != null) {
				openCoursePreview();
			}

		} else if ("guide".equals(item.type)) {// 上课指南
			String guideUrl = item.url;
			GuideACACtivity.Params params = new GuideACACtivity.Params();
			// An empty url falls back to a fixed guide address.
			params.url = TextUtils.isEmpty(guideUrl) ? "wap.lingokid.example"
					: guideUrl;
			params.title = "上课指南";
			params.addShareParamOnEntry = true;
			UserUtils.openGuidePage(mActivity, params);
		} else if ("startAttendClass".equals(item.type)) { // 立即上课
			if (scheduleCourse != null) {
				onConfirm(0);
			}

		} else if ("evaluationReport".equals(item.type)) {
			if (scheduleCourse != null) {
				openTrailEvaluate(scheduleCourse.appointId);
			}
		} else if ("nowBuy".equals(item.type)) {

			if (AppState.isLogin) {
				if ("y".equals(AppState.userIsCheck)) {
					UserUtils.openBuyCourse(mActivity);
				} else {
					PromptManager.showToast(mActivity, "您还没有验证，请先验证");
					UserUtils.openLogin(mActivity);
				}
			} else {
				PromptManager.showToast(mActivity, "您还没有登录，请先登录");
				UserUtils.openLogin(mActivity);
			}
		} else if ("againReservationByCs".equals(item.type)) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.DIAL");
			// Dashes are stripped from the hotline, e.g. "12-34-56" becomes "123456". ACTION_DIAL
			// only opens the dialer with the number filled in; it does not place the call.
			intent.setData(Uri.parse("tel:"
					+ UserInfoHelper.getHotline().replaceAll("-", "")));
			startActivity(intent);
		} else if ("againReservation".equals(item.type)) {
			AppConfig.testCourseType = 0;
			Intent reTestCourseIntent = new Intent(mActivity,
					TestCourseActivity.class);
			mActivity.startActivity(reTestCourseIntent);
		} else if ("courseManage".equals(item.type)) {
			if (scheduleCourse != null)
				openCourseDetail();
		}

	}

	/**
	 * 点评报告
	 */
	private void openTrailEvaluate(String appointId) {
		// Builds a signed form body and opens the report page as a POST through the guide page
		// rather than a plain URL.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", AppState.userId);
		map.put("appointId", appointId);
		map.put("talk_token", TokenStore.getToken(mActivity));

		String url = ApiConfig.apiHost + "/User/getTrailEvaluate";

		String postUrl = HttpClientUtil.resolveUrl(url);

		HttpClientUtil.signParams(map, postUrl);

		// The body is built after signParams, so any entries it adds to map are included. HashMap
		// iteration order is undefined, so the parameter order can vary.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			sb.append(entry.getKey());
			sb.append('=');
			sb.append(entry.getValue());
			sb.append('&');
		}

		String postHtml = sb.toString();
		// Drops the trailing '&', e.g. "a=1&b=2&" becomes "a=1&b=2". This relies on map being
		// non-empty, which the three puts above ensure.
		byte[] postData = sb.substring(0, postHtml.length() - 1).getBytes();

		GuideACACtivity.Params params = new GuideACACtivity.Params();
		params.url = postUrl;
		params.formData = postData;
		UserUtils.openGuidePage(mActivity, params);
	}

	private void openCoursePreview() {
		// Preview opens only while a network is available; otherwise a disconnection toast is
		// shown.
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			AdNavigator.openPreview(mActivity, scheduleCourse);
		} else {
			ToastUtils.showToast(mActivity, "网络已断开，请重新连接后尝试");
		}
	}

	/**
	 * Always marks the target as an experience session; the tag extra "已约" is added only when tag
	 * is "预习", so the free-trial caller passing "免费预约" sends only the flag.
	 */
	private void startActivityWithExtra(CharSequence tag, Class c) {
		Intent intent = new Intent(mActivity, c);
		intent.putExtra("experience", true);
		if ("预习".equals(tag)) {
			intent.putExtra("tag", "已约");
		}

		startActivity(intent);
	}

	/**
	 * Returns 16 by default, 7 for subject 100 and 10 for subject 200; the value goes to
	 * userLevelView.setLevel together with the level number.
	 */
	private int getLevelBadgeRes() {
		int subJectId = AppConfig.getSubjectId();
		int res = 16;
		switch (subJectId) {
		case 100:
			res = 7;
			break;
		case 200:
			res = 10;
			break;
		default:
			break;
		}

		return res;
	}

	/**
	 * Index 0 picks the course label and any other index the teacher label. An unknown subject
	 * keeps the default teacher label even for index 0.
	 */
	private String getClickEventName(int index) {
		String result = "成人师资按钮点击";
		switch (AppConfig.getSubjectId()) {
		case 100:
			result = index == 0 ? "美小课程按钮点击" : "美小师资按钮点击";
			break;
		case 200:
			result = index == 0 ? "菲小课程按钮点击" : "菲小师资按钮点击";
			break;
		case 300:
			result = index == 0 ? "成人课程按钮点击" : "成人师资按钮点击";
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * An empty icon hides the badge and resets guideState to 0. Only "igs" and "iPad" are
	 * recognised; any other value returns after guideState is already 1, so later icons are
	 * ignored until an empty one arrives.
	 */
	private void showGuideIcon(final String icon) {
		if (TextUtils.isEmpty(icon)) {
			if (guideView != null) {
				guideView.setVisibility(View.GONE);
				guideState = 0;
			}
			return;
		} else if (guideState == 0) { // 为显示过的时候显示
			guideState = 1;
			ImageView iconView = (ImageView) guideView.findViewById(R.id.iv_icon);
			TextView text = (TextView) guideView.findViewById(R.id.tv_text);

			if (icon.equals("igs")) {
				iconView.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_ipad));
				text.setText("下载igs\n客户端");
			} else if (icon.equals("iPad")) {
				iconView.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_ipad));
				text.setText("下载ipad\n客户端");
			} else {
				return;
			}

			// INVISIBLE rather than GONE keeps the badge in layout, so it is measured before the
			// posted animation reads its size.
			if (guideView.getVisibility() == View.GONE) {
				guideView.setVisibility(View.INVISIBLE);
			}
			playGuideAnimation(text);
			guideView.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog's QR text and store link depend on the same icon value captured
					// when the badge was set up.
					String text = "",url="";
					if (icon.equals("igs")) {
						text = "扫描下载LingoKid青少课堂ipad客户端，上课体验更佳，孩子更喜欢";
						url = "https://itunes.apple.com/cn/app/lingokid/id1000000001?mt=8";
					} else if (icon.equals("iPad")) {
						text = "扫一扫下载iPad客户端，\n上课体验更佳哦~";
						url = "https://itunes.apple.com/cn/app/lingokid-english/id1000000002?mt=8";
					} 
					
					QRcodeDialog dialog = new QRcodeDialog();
					dialog.setData(url, text);
					dialog.show(getFragmentManager(), "qr_dialoog");
				}
			});

			
		}
	}

	private void playGuideAnimation(final TextView target) {
		if (guideView != null) {
			// Posting defers the work until after layout, so the widths and measured height read
			// inside are real values rather than 0.
			target.post(new Runnable() {

				@Override
				public void run() {
					guideView.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guideView
							.getLayoutParams();
					layoutParams.height = guideView.getMeasuredHeight();

					// Slides in from the text's width to 0 over 400ms, holds for 2000ms, slides
					// back out the same distance over 400ms, and then sets guideState to 2.
					ObjectAnimator animatorIn = ObjectAnimator.ofFloat(
							guideView,
							"translationX",
							new float[] { (float) target.getWidth(), 0 });
					animatorIn.setDuration(400);
					animatorIn.start();
					animatorIn
							.addListener(new Animator.AnimatorListener() {

								@Override
								public void onAnimationCancel(
										Animator animator) {

								}

								@Override
								public void onAnimationEnd(
										Animator animator) {
									target.postDelayed(new Runnable() {

										@Override
										public void run() {
											ObjectAnimator animatorOut = ObjectAnimator.ofFloat(
													guideView,
													"translationX",
													new float[] { 0,
															(float) target
																	.getWidth() });
											animatorOut.setDuration(400);
											animatorOut
													.addListener(new Animator.AnimatorListener() {

														@Override
														public void onAnimationCancel(
																Animator animator) {

														}

														@Override
														public void onAnimationEnd(
																Animator animator) {
															guideState = 2;
														}

														@Override
														public void onAnimationStart(
																Animator animator) {

														}

														@Override
														public void onAnimationRepeat(
																Animator animator) {

														}
													});

											animatorOut.start();
										}

									}, 2000);

								}

								@Override
								public void onAnimationStart(Animator animator) {

								}

								@Override
								public void onAnimationRepeat(Animator animator) {

								}

							});

				}
			});
		}

	}

}
