/*
 * Shows the detail page of a finished lesson. initData reads the schedule item from the Intent and
 * starts one of two background loads: lessonType 8 goes through LookbackInfoTask (request code
 * 1008), and every other type goes through the one-to-one course task (1001). Both deliver to
 * onPostExecute, which fills either the one-to-many layout or, for a Course1v1DetailBean, the full
 * page via pdfShows, fillData, setExercisesState and showCourseRecordInfo. The loaded beans are
 * the state that the click handlers and onActivityResult read, and they update row marks when
 * child pages return.
 */
package com.gardenor.kid.biz.coursedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.animation.ObjectAnimator;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.baseclass.util.ClassUpdateDialogHelper;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherNewActivity;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

import app.classroom.AppState;
import app.http.HttpClientUtil;

/**
 * Implements TaskCallback so that both background tasks hand their result back to onPostExecute on
 * this same instance, keyed by request code.
 */
public class CourManaYsActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
	private TextView tvLessonTopName; // lessonTopName课程头信息
	private TextView tvLessonSecName; // lessonSecName课程头信息
	private TextView tvLessonThirdName; // lessonName课程头信息
	private TalkImageView ivTeacherPic; // 老师图片
	private TextView tvTeacherName; // 老师姓名
	private TextView tvTeacherType; // 老师上课类型
	private TextView tvLessonDate; // 老师上课日期
	private ImageView mCbClassPj; // 评价是否被点击
	private TextView mTvClassPjTip; // 评价 未点击 的提示
	private RelativeLayout rlToPJ; // 去评价的按钮
	private TextView tv_class_pj; // 去评价的文字
	private ImageView mCbLookTeaEva;// 查看老师评语点击状态
	private TextView mTvLookTeaEvaTip;
	private ImageView ivPdf; // PDF图片
	private TextView tvPdfName; // PDF名称
	private RelativeLayout rlPdf; // pdf布局
	private RelativeLayout rlYuxi; // 预习布局
	private TextView tvYuxiTip; // 预习提示
	private ImageView ivYuxiTip; // 预习Icon提示
	private RelativeLayout rlLookEva; // 查看老师评语按钮
	private RelativeLayout rl_ySCourseManage_homework;// 课后作业按钮

	/**
	 * Root view inflated in setLayout and passed to setContentView.
	 */
	private View view;
	/**
	 * The activity itself, used as the context for several analytics calls.
	 */
	private Context mContext = this;

	/**
	 * Starts as the "pdf_urls" Intent extra. pdfShows may replace or extend it, and it is then
	 * passed to the PDF viewer and the chat history page.
	 */
	private ArrayList<String> mPdfs;// 教材地址集合
	/**
	 * Parsed from bean.isPreview in fillData; 0 hides the preview row and any other number shows
	 * it.
	 */
	private int mPreviewCode; // 预习状态
	private Course1v1DetailBean mLookLessonInfoBean;

	/**
	 * Copied from the schedule item and passed unchanged to the one-to-one course task.
	 */
	private int mIsVC;
	/**
	 * Defaults to 1 until initData copies the schedule item's type. The value 8 selects the
	 * one-to-many path and also decides which bean the teacher photo click reads.
	 */
	private int mLessonType = 1; // 课程类型
	private String mCourseId; // 课程ID
	private View mLayoutReview;// 课程复习
	private View mLayoutHomework;// 课后作业
	private View mLayoutChatHistory;// 上课录音和聊天记录
	private ImageView mCbReview;// 复习完成状态
	private ImageView mCbHomework;// 作业完成状态
	private TextView mTvReviewTip;// 复习tip
	private TextView mTvHomeworkTip;// 作业tip

	/**
	 * Checked only in onActivityResult. An OK result with this code sets both completion flags on
	 * the bean, unless the lesson has neither review nor homework.
	 */
	private static final int REQ_CODE_AFTER_CLASS = 10004;
	/**
	 * Passed as the request code when opening the preview page; an OK result with it switches the
	 * preview row to its tick.
	 */
	public static final int REQ_CODE_YUXI = 10008; // 跳转预习页面code

	/**
	 * Built in fillData from the lesson start time and appointment id, then handed to the homework
	 * upload page as key_savepath.
	 */
	private String mPath; // 作业存放地址

	// 一对多课程相关字段 start
	private LookbackOneToManyBean mLookbackOneToManyBean;// 一对多实体
	/**
	 * Animated together with the share card in handleShareCardLayout.
	 */
	private ImageView mIvMather;
	private View mLayoutShareCard;
	private TextView mTvTip;
	// 一对多课程相关字段 end
	// 课程记录的容器
	private LinearLayout llRecordContainer;

	@Override
	public void setLayout() {
		// The layout is inflated and set as content here, so the findViewById lookups in init can
		// only resolve once this has run.
		super.setLayout();
		view = initLayout(R.layout.activity_ys_course_manager);
		initTitle(R.string.course_detail);
		setContentView(view);
	}

	@Override
	public void init() {
		super.init();
		tvLessonTopName = (TextView) findViewById(R.id.tv_yslesson_topname);
		tvLessonSecName = (TextView) findViewById(R.id.tv_yslesson_secName);
		tvLessonThirdName = (TextView) findViewById(R.id.tv_yslesson_thirName);
		ivTeacherPic = (TalkImageView) findViewById(R.id.iv_courmana_teapic);
		tvTeacherName = (TextView) findViewById(R.id.tv_tea_name);
		tvTeacherType = (TextView) findViewById(R.id.tv_tea_type);
		tvLessonDate = (TextView) findViewById(R.id.tv_lesson_date);

		rlToPJ = (RelativeLayout) findViewById(R.id.rl_ysclass_toPJ);
		tv_class_pj = (TextView) findViewById(R.id.tv_class_pj);

		ivPdf = (ImageView) findViewById(R.id.iv_pdf);
		tvPdfName = (TextView) findViewById(R.id.tv_courseManager_pdfName);

		rlYuxi = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_yuxi);
		rl_ySCourseManage_homework = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_homework);
		// The homework row gets its listener here rather than in setEventListener; both routes end
		// in onClick.
		rl_ySCourseManage_homework.setOnClickListener(this);
		rlPdf = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_pdf);
		rlLookEva = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_lookEva);
		mLayoutChatHistory = findViewById(R.id.rl_chat_history);// 上课录音和聊天记录

		// These tip and check views are looked up inside their own rows, so the ids resolve within
		// that row's subtree.
		mTvClassPjTip = (TextView) rlToPJ.findViewById(R.id.tv_class_pj_tip);
		mCbClassPj = (ImageView) rlToPJ.findViewById(R.id.cb_class_pj);
		mTvLookTeaEvaTip = (TextView) rlLookEva
				.findViewById(R.id.tv_look_tea_eva_arrow_tip);
		mCbLookTeaEva = (ImageView) rlLookEva.findViewById(R.id.cb_look_tea_eva);

		tvYuxiTip = (TextView) findViewById(R.id.tv_yuxi_pj_tip);
		ivYuxiTip = (ImageView) findViewById(R.id.cb_yuxi_pj);

		llRecordContainer = (LinearLayout) findViewById(R.id.ll_record_container);
		mTvTip = (TextView) findViewById(R.id.tv_tip);
		mLayoutShareCard = findViewById(R.id.layout_share_card);
		mLayoutShareCard.setOnClickListener(this);
		
		mIvMather = (ImageView) findViewById(R.id.iv_mather);
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		// Every listener is this activity, and onClick dispatches on the clicked view's id.
		rlToPJ.setOnClickListener(this);
		ivTeacherPic.setOnClickListener(this);
		rlYuxi.setOnClickListener(this);
		rlPdf.setOnClickListener(this);
		rlLookEva.setOnClickListener(this);
		mLayoutChatHistory.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		// The extra stored under "course_pdf_url" is cast to the schedule item bean, not to a URL.
		// Its appointId, lessonType, isVC and isSale drive the request.
		ScheduleCourListBean.ScheduleCourBean bean = (ScheduleCourListBean.ScheduleCourBean) getIntent()
				.getSerializableExtra("course_pdf_url");
		// Read before the null check, so mPdfs holds the Intent's list even when the page then
		// shows the error hint.
		mPdfs = getIntent().getStringArrayListExtra("pdf_urls");
		// With no schedule item, no task starts and the loading animation is never begun.
		if (bean == null) {
			showDefaultErrorHint();
			return;
		}
		mLessonType = bean.lessonType;
		mIsVC = bean.isVC;
		// Started before either task; each branch of onPostExecute stops it, except the newStyle
		// hand-off, which finishes the activity instead.
		startLoadingAnim();
		// For example, a lessonType of 8 starts LookbackInfoTask with code 1008, and a type of 1
		// starts the one-to-one task with code 1001.
		if (isNewClass(bean.lessonType)) {
			// 一对多课程查看回放
			new LookbackInfoTask(this, bean.appointId, this, 1008).execute(new Void[0]);
		} else {
			// 一对一课程回放
			new TestCourseManager.CourseInfoTask(this, bean.isSale, bean.appointId,
					bean.lessonType, mIsVC, this, 1001).execute(new Void[0]);
		}
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		// Results that arrive after the activity began finishing are dropped, so no views are
		// touched on a closing page.
		if (isFinishing()) {
			return;
		}

		switch (requestCode) {
		case 1008:
			stopLoadingAnim();

			// A null result also fails the instanceof test, so a failed fetch lands in the error
			// hint.
			if (result != null && result instanceof LookbackOneToManyBean) {
				mLookbackOneToManyBean = (LookbackOneToManyBean) result;
				mCourseId = mLookbackOneToManyBean.courseID;
				fillOneToManyData(mLookbackOneToManyBean);
			} else {
				showDefaultErrorHint();
			}
			break;
		default:
			// Covers request code 1001 and any other code; the result type alone decides between
			// filling the page and the error hint.
			if (result != null && result instanceof Course1v1DetailBean) {
				mLookLessonInfoBean = (Course1v1DetailBean) result;
				// A newStyle of 1 opens a different detail page for the same bean and closes this
				// one without filling any views.
				if (mLookLessonInfoBean.newStyle == 1) {
					AdNavigator.openCourseDetail(this, mLookLessonInfoBean);
					finish();
					return;
				}
				stopLoadingAnim();

				mCourseId = mLookLessonInfoBean.courseId;
				// Hides the chat row bound in init. fillData later rebinds mLayoutChatHistory to
				// the stub's row, which setExercisesState shows only when hasVoice is "y".
				mLayoutChatHistory.setVisibility(View.GONE);
				if (TextUtils.equals(mLookLessonInfoBean.isEvAailable, "y")) {
					rlToPJ.setVisibility(View.VISIBLE);
				} else {
					// 显示不可评价样式
					rlToPJ.setVisibility(View.GONE);
				}

				// For one-to-one lessons the main homework row is always hidden; homework is
				// offered through the stub's rl_homework row instead.
				rl_ySCourseManage_homework.setVisibility(View.GONE);
				// Runs before fillData, so mPdfs is settled before any click can pass it on.
				pdfShows();
				fillData(mLookLessonInfoBean);
				// The blitz flag equal to 1 is passed as a boolean together with the upgrade text
				// and the APK link.
				ClassUpdateDialogHelper.showUpdateDialog(this, mLookLessonInfoBean.blitz == 1,
						mLookLessonInfoBean.upgradeInfo,
						mLookLessonInfoBean.apkDownLoadUrl);
			} else {
				showDefaultErrorHint();
				stopLoadingAnim();
			}
			break;
		}
	}

	private void fillData(Course1v1DetailBean bean) {
		// A missing or non-numeric isPreview parses to 0, which hides the preview row.
		mPreviewCode = ParseUtils.parseIntOr(bean.isPreview, 0);
		if (mPreviewCode == 0) {
			rlYuxi.setVisibility(View.GONE);
		} else {
			rlYuxi.setVisibility(View.VISIBLE);
		}

		// Reads the field rather than the parameter; from onPostExecute both are the same object.
		boolean previewViewTip = mLookLessonInfoBean.previewCompleteStatus == 1;
		showYuxiTip(previewViewTip);

		tvLessonTopName.setText(bean.courseTopName);
		tvLessonSecName.setText(bean.courseSubName);
		tvLessonThirdName.setText(bean.courseName);
		// Empty subtitles are hidden. Nothing in this class makes them visible again on a later
		// load.
		if (TextUtils.isEmpty(bean.courseSubName)) {
			tvLessonSecName.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(bean.courseName)) {
			tvLessonThirdName.setVisibility(View.GONE);
		}
		ivTeacherPic.setImageUri(bean.teachPic, R.drawable.nologin_person_bg);
		tvTeacherName.setText(bean.teachName);

		// Suffix appended to the class-mode label only when consumeText is present. For example,
		// QQ with consumeText "1课时" gives "上课方式：QQ  · 1课时". A teachType matching none of the five
		// branches leaves the label unchanged.
		String coşume = "";
		if (!TextUtils.isEmpty(bean.consumeText)) {
			coşume += " · " + bean.consumeText;
		}
		if ("qq".equals(bean.teachType)) {
			tvTeacherType.setText("上课方式：QQ "+coşume);
		} else if ("skype".equals(bean.teachType)) {
			tvTeacherType.setText("上课方式：Skype: "+coşume);
		} else if ("phone".equals(bean.teachType)) {
			tvTeacherType.setText("上课方式：51talk-电话包"+ coşume);
		} else if ("51TalkAC".equals(bean.teachType)) {
			// Within the 51TalkAC mode, a usePoint of "free" picks the PC client wording and any
			// other value picks the phone/PC wording.
			if ("free".equals(bean.usePoint)) {// 0课时
				tvTeacherType.setText("上课方式：51TalkAC电脑客户端"+ coşume);
			} else {
				tvTeacherType.setText("上课方式：手机/51TalkAC"+ coşume);
			}
		} else if ("51TalkApp".equals(bean.teachType)) {
			tvTeacherType.setText("上课方式：51Talk手机客户端"+ coşume);
		}

		if ("y".equals(bean.isGrading)) {
			// 已评价
			tv_class_pj.setText("课程评价");
		} else {
			// 未评价
			tv_class_pj.setText("对外教的本节课打分");
		}

		// Start and end times are formatted together into one display string.
		String date = TimeUtils.formatCourseTime(bean.startTime, bean.endTime);
		tvLessonDate.setText("上课时间：" + date);

		// 判断查看评语是否显示
		if ("y".equals(bean.isEvaluate)) {
			rlLookEva.setVisibility(View.VISIBLE);
			// An evaReadStatus of 0 shows the unread arrow tip; any other value shows the tick.
			// onClick sets the status to 1 once the comment is opened.
			if (bean.evaReadStatus == 0) {
				// 判断查看老师评语是否已读
				mTvLookTeaEvaTip.setVisibility(View.VISIBLE);
				mCbLookTeaEva.setVisibility(View.GONE);
			} else {
				mTvLookTeaEvaTip.setVisibility(View.GONE);
				mCbLookTeaEva.setVisibility(View.VISIBLE);
			}
		} else {
			rlLookEva.setVisibility(View.GONE);
		}

		// Exactly one of the tip or the check mark is visible, chosen by isGrading being "y".
		if (TextUtils.equals(mLookLessonInfoBean.isGrading, "y")) {
			// 显示已评价
			mTvClassPjTip.setVisibility(View.GONE);
			mCbClassPj.setVisibility(View.VISIBLE);
		} else {
			// 显示未评价
			mTvClassPjTip.setVisibility(View.VISIBLE);
			mCbClassPj.setVisibility(View.GONE);
		}

		// 课程复习背景显示
		View stub = findViewById(R.id.viewstub_test_course);
		mLayoutReview = stub.findViewById(R.id.rl_review);
		mCbReview = (ImageView) stub.findViewById(R.id.cb_review);
		mTvReviewTip = (TextView) stub.findViewById(R.id.tv_review_tip);

		// 课后作业显示
		mLayoutHomework = stub.findViewById(R.id.rl_homework);
		mCbHomework = (ImageView) stub.findViewById(R.id.cb_practice);
		mTvHomeworkTip = (TextView) stub.findViewById(R.id.tv_homework_tip);

		// 上课录音和聊天记录
		mLayoutChatHistory = stub.findViewById(R.id.rl_chat_history);

		mLayoutReview.setOnClickListener(this);
		mLayoutHomework.setOnClickListener(this);
		mLayoutChatHistory.setOnClickListener(this);
		// 作业存放地址
		mPath = DateUtils2
				.buildHomeworkImagePath(mLookLessonInfoBean.startTime, mLookLessonInfoBean.appointId);

		// 设置任务完成状态
		setExercisesState(bean);
		showCourseRecordInfo(mLookLessonInfoBean.menus);
		// A babyShare of 1 shows the growth card and animates it and the image to translationY 0.
		if (bean.babyShare == 1) { // 宝贝成长卡
			mLayoutShareCard.setVisibility(View.VISIBLE);
			handleShareCardLayout(true);
		} else {
			mLayoutShareCard.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示 预习Tip : 第一次显示，显示预习箭头提示 第二显示，显示预习小勾
	 * 
	 * @param hasWatchedView
	 *            标志是否已点击预习
	 */
	private void showYuxiTip(boolean hasWatchedView) {
		// Exactly one of the arrow tip or the tick is visible at any time.
		tvYuxiTip.setVisibility(hasWatchedView ? View.GONE : View.VISIBLE);
		ivYuxiTip.setVisibility(hasWatchedView ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置任务完成状态
	 */
	private void setExercisesState(Course1v1DetailBean bean) {
		// A null bean leaves every stub row in its layout default.
		if (bean == null) {
			return;
		}

		// 根据是否有复习显示布局
		if (bean.isHaveExercise == 1) {
			mLayoutReview.setVisibility(View.VISIBLE);
			// 根据完成状态显示图片:1为完成，其他为未完成
			if (bean.exerciseCompleteStatus == 1) {
				mTvReviewTip.setVisibility(View.GONE);
				mCbReview.setVisibility(View.VISIBLE);
			} else {
				mTvReviewTip.setVisibility(View.VISIBLE);
				mCbReview.setVisibility(View.GONE);
			}
		} else {
			mLayoutReview.setVisibility(View.GONE);
		}
		// 根据是否有课后作业显示布局
		if (bean.isHaveWork == 1) {
			// The analytics events record one display plus either a completed or a not-completed
			// upload state each time the page is filled.
			MobclickAgent.onEvent(this, "Homework", "展示");
			mLayoutHomework.setVisibility(View.VISIBLE);
			// 根据完成状态显示图片:1为完成，其他为未完成
			if (bean.workCompleteStatus == 1) {
				mTvHomeworkTip.setVisibility(View.GONE);
				mCbHomework.setVisibility(View.VISIBLE);

				MobclickAgent.onEvent(this, "Uploadjobstatus", "完成");
			} else {
				mTvHomeworkTip.setVisibility(View.VISIBLE);
				mCbHomework.setVisibility(View.GONE);

				MobclickAgent.onEvent(this, "Uploadjobstatus", "未完成");
			}
		} else {
			mLayoutHomework.setVisibility(View.GONE);
		}

		// 根据是否有聊天记录显示
		if (TextUtils.equals(mLookLessonInfoBean.hasVoice, "y")) {
			mLayoutChatHistory.setVisibility(View.VISIBLE);
		} else {
			mLayoutChatHistory.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示是下载PDF还是查看PDF
	 */
	public void pdfShows() {
		// Sources in priority order: the bean's own PDF list when non-empty, then the Intent's
		// list, then the bean's single courseUrl. For example, an empty bean list, no Intent list
		// and a courseUrl of "u" yield [u].
		List<String> pdfList = null;
		if (mLookLessonInfoBean != null) {
			pdfList = mLookLessonInfoBean.getPdfUrls();
		}
		if (!ListUtils.isNullOrEmpty(pdfList)) {
			mPdfs = (ArrayList<String>) pdfList;
		}

		if (mPdfs == null) {
			mPdfs = new ArrayList<String>();
		}
		// courseUrl is added only to an empty list, so it never duplicates an existing entry.
		if (mPdfs.size() == 0 && mLookLessonInfoBean != null
				&& !TextUtils.isEmpty(mLookLessonInfoBean.courseUrl)) {
			mPdfs.add(mLookLessonInfoBean.courseUrl);
		}
		if (ListUtils.isNullOrEmpty(mPdfs)) {
			// 为空代表没有教材,隐藏布局
			rlPdf.setVisibility(View.GONE);
		} else {
			// 有教材
			if (DownloadManager.getInstance().isDownloaded(mPdfs,
					DownloadConfig.PDF_DIR)) {
				// 有教材并且已经下载
				ivPdf.setImageResource(R.drawable.ic_look_pdf);
				tvPdfName.setText("查看教材");
			} else {
				// 有教材并且未下载
				ivPdf.setImageResource(R.drawable.ic_download_textbook);
				tvPdfName.setText("下载教材");
			}
		}
	}

	/**
	 * 显示课程记录信息
	 */
	private void showCourseRecordInfo(List<RecordItem> menus) {
		// Null or empty menus return early and leave the container's existing cells untouched.
		if (menus == null || menus.size() == 0) {
			return;
		}
		// Cleared before adding, so a second load through refresh does not duplicate cells.
		llRecordContainer.removeAllViews();
		for (int i = 0; i < menus.size(); i++) {
			View view = createMenuItemView(menus.get(i));
			if (view != null) {
				llRecordContainer.addView(view);
			}
		}
	}

	/**
	 * Type "wonderful" gets its own icon and every other type gets the play-record icon. The item
	 * is stored as the view's tag, which is how onClick routes the tap to
	 * performControllerClickEvent. An isShow of 1 makes the cell visible.
	 */
	private View createMenuItemView(RecordItem patternBean) {
		if (patternBean == null) {
			return null;
		} else {
			CourseDetailCellView view = new CourseDetailCellView(
					this);
			int imgId = R.drawable.ic_play_record;
			if (TextUtils.equals(patternBean.type, "wonderful")) {
				imgId = R.drawable.ic_wonderful;
			}
			view.setLeftIcon(imgId);
			view.setLeftText(patternBean.text);
			view.setStateRes(patternBean.statusText);
			view.setTag(patternBean);
			view.setVisibility(patternBean.isShow == 1 ? View.VISIBLE
					: View.GONE);
			view.setOnClickListener(this);
			return view;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {

		// 聊天记录布局
		case R.id.rl_chat_history:
			intent = new Intent(this, ChatHistoryRecordActvity.class);
			String url = mLookLessonInfoBean.chatHistoryUrl;
			url = WebViewUtils.buildUrl(this, url);
			intent.putExtra("key_content_url", url);
			intent.putExtra("key_title", "上课录音和聊天记录");
			intent.putExtra("downUrl", mLookLessonInfoBean.courseUrl);
			intent.putStringArrayListExtra("pdf_urls", mPdfs);
			intent.putStringArrayListExtra("pdf_urls", mPdfs);
			intent.putStringArrayListExtra("pdf_urls",
					mPdfs);
			intent.putStringArrayListExtra("radio_list",
					mLookLessonInfoBean.voiceUrl);
			intent.putExtra("tea", mLookLessonInfoBean.teachPic);
			MobclickAgent.onEvent(this, "Chathistory", "聊天记录");
			MobclickAgent.onEvent(this, "Coursemanger", "上课录音和聊天记录");
			MobclickAgent.onEvent(this, "Practice", "上课录音和聊天记录");
			startActivity(intent);
			break;
		// 课后作业
		case R.id.rl_homework:
			MobclickAgent.onEvent(this, "Practice", "课后作业");
			if (mLookLessonInfoBean != null) {
				intent = new Intent(this, MupdfUploadActivity.class);
				intent.putExtra("key_savepath", mPath);
				intent.putExtra("downUrl", mLookLessonInfoBean.homeWorkPdf);
				intent.putExtra("isCanUpHomeWork",
						mLookLessonInfoBean.isCanUpHomeWork);
				intent.putExtra("key_course_id", mLookLessonInfoBean.courseId);
				intent.putExtra("key_appoint_id",
						mLookLessonInfoBean.appointId);
				startActivityForResult(intent, 10003);
			}
			break;
		// The review page gets the whole bean and returns on code 10001.
		case R.id.rl_review:
			MobclickAgent.onEvent(this, "Practice", "课程复习");
			intent = new Intent(this, CourseReviewActivity.class);
			intent.putExtra("Course1v1DetailBean", mLookLessonInfoBean);
			startActivityForResult(intent, 10001);
			break;
		case R.id.layout_share_card:
			if (mLookLessonInfoBean != null) {
				// 宝贝邀请卡
				MobclickAgent.onEvent(getApplicationContext(),
						"OpenGrowCard");
				PageRouterUtil.openBabyShareActivity(this, mLookLessonInfoBean.appointId);
			}
			break;
		// The id comes from whichever bean matches the lesson type. A missing bean returns before
		// anything else happens, and an id of "0" or a non-numeric value parses to 0 and opens
		// nothing.
		case R.id.iv_courmana_teapic:
			MobclickAgent.onEvent(mContext, "Coursemangerhead");
			MobclickAgent.onEvent(mContext, "TeacherPhoto");
			String teaId =null;
			if(isNewClass(mLessonType)){
				if (mLookbackOneToManyBean == null) {
					return;
				}
				teaId=mLookbackOneToManyBean.teacherID;
			}else{
				if (mLookLessonInfoBean == null) {
					return;
				}
				teaId=mLookLessonInfoBean.teaId;
			}
			if (!TextUtils.isEmpty(teaId)) {
				int teaIdInt = ParseUtils.parseIntOr(teaId, 0);
				if (teaIdInt != 0) {
					// 只有老师存在，并且不是模拟老师 点击头像进入老师详情页
					intent = new Intent(this, TeacherDetailActivity.class);
					intent.putExtra("coll_tea_id", teaId);
					startActivity(intent);
				}
			}
			break;
		case R.id.rl_ySCourseManage_yuxi:
			MobclickAgent.onEvent(mContext, "Preview");
			gotoYuxi(mLookLessonInfoBean);
			break;
		// This main-layout row is hidden in onPostExecute for one-to-one lessons; when tapped it
		// opens homeWorkPdf as a web page.
		case R.id.rl_ySCourseManage_homework:
			MobclickAgent.onEvent(this, "Homework", "点击次数");

			// 跳转web课后作业
			AdNavigator.openPage(this, mLookLessonInfoBean.homeWorkPdf, "课后作业");

			break;
		case R.id.rl_ySCourseManage_pdf:
			AdNavigator.openPdf(this, mPdfs, "查看教材",
					mLookLessonInfoBean.audioUrl);
			break;
		// isNaClass selects between the native remark page and a web page loaded with a signed
		// form POST.
		case R.id.rl_ySCourseManage_lookEva:
			if (!mLookLessonInfoBean.isNaClass()) {
				intent = new Intent(this, LessonRemarkActivity.class);
				intent.putExtra("appointID", mLookLessonInfoBean.appointId);
				intent.putExtra("teaID", mLookLessonInfoBean.teaId);
				intent.putExtra("courseID", mLookLessonInfoBean.courseId);
				intent.putExtra("isSal", mLookLessonInfoBean.isSale);
				startActivity(intent);
			} else {
				// 贝美评语
				// 获取token
				String t = TokenStore.getToken(this);
				// 记录post参数
				Map<String, String> param = new TreeMap<String, String>();
				param.put("talk_token", t);
				param.put("userId", AppState.userId);
				param.put("appointId", mLookLessonInfoBean.appointId);
				// An empty or null isSale is sent as "n".
				param.put(
						"isSale",
						TextUtils.isEmpty(mLookLessonInfoBean.isSale) ? "n"
								: mLookLessonInfoBean.isSale);
				String descUrl = ApiConfig.BASE_URL + "/User/courseDesc";
				// The URL is resolved first, and the signature is computed against the resolved
				// URL, which is also the one loaded.
				descUrl = HttpClientUtil.resolveUrl(descUrl);
				// 获取签名
				HttpClientUtil.signParams(param, descUrl);

				// 拼接post需要参数
				StringBuilder sb = new StringBuilder();
				// Values are URL-encoded and keys are appended as they are; every pair ends with
				// '&'.
				for (Map.Entry<String, String> entry : param.entrySet()) {
					sb.append(entry.getKey()).append('=')
							.append(Uri.encode(entry.getValue())).append('&');
				}
				String temp = sb.toString();
				// Drops the trailing '&'; for example "a=1&b=2&" becomes "a=1&b=2". The map always
				// holds entries here, so the string is never empty.
				byte[] forData = temp.substring(0, temp.length() - 1).getBytes();
				
				GuideACACtivity.Params pm = new GuideACACtivity.Params();
				pm.url = descUrl;
				pm.formData = forData;
				
				UserUtils.openGuidePage(this,
						pm);
			}

			// Marked read locally after either branch, without waiting for the opened page to
			// report back.
			mLookLessonInfoBean.evaReadStatus = 1;
			// 显示查看老师评语为已读
			mTvLookTeaEvaTip.setVisibility(View.GONE);
			mCbLookTeaEva.setVisibility(View.VISIBLE);
			break;
		// A graded lesson opens the result view. Otherwise the evaluation page opens with request
		// code 100, and onActivityResult reads its isEvaluate extra.
		case R.id.rl_ysclass_toPJ:
			// 如果评论过，跳转到查看评论
			if ("y".equals(mLookLessonInfoBean.isGrading)) {
				// 进入评价查看页
				intent = new Intent(this, EvaluateTeacherResultActivity.class);
				intent.putExtra("teaId", mLookLessonInfoBean.teaId);
				intent.putExtra("appointId", mLookLessonInfoBean.appointId);
				intent.putExtra("courseID", mLookLessonInfoBean.courseId);
				intent.putExtra("teaType", mLookLessonInfoBean.teachType);
				startActivity(intent);
			} else {
				MobclickAgent.onEvent(mContext, "Toevaluationtype",
						"课程管理评价（未评价）");
				EvaluateTeacherNewActivity.openEvaluateTeacherNew(this,
						mLookLessonInfoBean.teaId, mLookLessonInfoBean.appointId,
						mLookLessonInfoBean.courseId, 100);
			}
			break;
		default:
			break;
		}

		// 如果有attach新数据，即为课程记录的控制器
		if (v.getTag() != null && (v.getTag() instanceof RecordItem)) {
			performControllerClickEvent((RecordItem) v.getTag());
		}
	}

	/**
	 * A status other than 1 shows the item's clickTip and stops. An empty video list shows a
	 * network-error toast. Otherwise the replay page opens with every URL and the item text as
	 * title. For "lookBack" and "wonderful" types it first logs type-specific events, and for
	 * "wonderful" it also attaches videoShare when present.
	 */
	private void performControllerClickEvent(RecordItem pattern) {
		// 当前控制器无任何操作
		if (pattern == null) {
			return;
		}

		// 当前控制器处于不可点击状态
		if (pattern.status != 1) {
			ToastUtils.showMessage(pattern.clickTip);
			return;
		}

		if (!ListUtils.isNullOrEmpty(pattern.multiVideoUrl)) {
			Intent intent = new Intent(this, CourseRewindActivity.class);
			intent.putStringArrayListExtra("urls", pattern.multiVideoUrl);
			intent.putExtra("title", pattern.text);
			if (TextUtils.equals("lookBack", pattern.type)) {
				DataCollect.onClickEvent(this, "CK_Course_classvideo _"
						+ mCourseId);
				MobclickAgent.onEvent(this, "classvideo");// 课程视频
			} else if (TextUtils.equals("wonderful", pattern.type)) {
				DataCollect.onClickEvent(this, " CK_Course_classmoment_"
						+ mCourseId);// 精彩瞬间
				MobclickAgent.onEvent(this, "classmoment");// 精彩瞬间

				// 视频分享
				if (mLookLessonInfoBean != null && mLookLessonInfoBean.videoShare != null) {
					intent.putExtra("share_info", mLookLessonInfoBean.videoShare);
				}
			}
			startActivity(intent);
		} else {
			ToastUtils.showMessage("网络数据异常");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			boolean isEvaluate = data.getBooleanExtra("isEvaluate", false);
			if (isEvaluate) {
				if (mLookLessonInfoBean != null) {
					mLookLessonInfoBean.isGrading = "y";
				}
				tv_class_pj.setText("课程评价");
				mTvClassPjTip.setVisibility(View.GONE);
				mCbClassPj.setVisibility(View.VISIBLE);
			}
		}
		// Returns early when the lesson has neither review nor homework; that return also skips
		// the review, homework and preview checks below.
		if (resultCode == RESULT_OK && requestCode == REQ_CODE_AFTER_CLASS) {
			if (mLookLessonInfoBean.isHaveExercise == 0
					&& mLookLessonInfoBean.isHaveWork == 0) {
				return;
			}
			mLookLessonInfoBean.exerciseCompleteStatus = 1;
			mLookLessonInfoBean.workCompleteStatus = 1;
		}
		// Codes 10001 and 10003 update the bean's completion status and the matching row's tick;
		// without a loaded bean nothing changes.
		if (resultCode == RESULT_OK) {
			// 复习题返回
			if (requestCode == 10001) {
				if (mLookLessonInfoBean == null) {

				} else {
					mLookLessonInfoBean.exerciseCompleteStatus = 1;
					mTvReviewTip.setVisibility(View.GONE);
					mCbReview.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 10003) {// 课后作业返回
				if (mLookLessonInfoBean == null) {

				} else {
					mLookLessonInfoBean.workCompleteStatus = 1;
					mTvHomeworkTip.setVisibility(View.GONE);
					mCbHomework.setVisibility(View.VISIBLE);
				}
			}
		}

		// 预习完毕
		if (resultCode == RESULT_OK && requestCode == REQ_CODE_YUXI) {
			showYuxiTip(true);
		}
	}

	/**
	 * 跳转去预习页面
	 */
	private void gotoYuxi(Course1v1DetailBean bean) {
		PageRouterUtil.openYuXiActivity(this, bean.courseId, bean.appointId,
				REQ_CODE_YUXI);
	}

	@Override
	public void onResume() {
		// Page start and resume analytics here are paired with the page end and pause calls in
		// onPause.
		super.onResume();
		MobclickAgent.onPageStart(CourManaYsActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		DataCollect.onPvEvent(this, "PG_Course_Management");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(CourManaYsActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void refresh() {
		// 去网络获取新的课程信息
		initData();
	}
	
	/**
	 * 填充一对多信息
	 */
	private void fillOneToManyData(LookbackOneToManyBean bean) {
		tvLessonTopName.setText(bean.courseLevel);
		tvLessonSecName.setText(bean.lessonName);

		String date = TimeUtils.formatCourseTime(bean.startTime, bean.endTime);
		tvLessonDate.setText("上课时间：" + date);

		// 基本信息
		ivTeacherPic.setImageUri(bean.teacherPic, R.drawable.nologin_person_bg);
		ivTeacherPic.setClickable(false);
		tvTeacherName.setText(bean.teacherName);

		tvTeacherType.setVisibility(View.GONE);
		rlYuxi.setVisibility(View.GONE);
		rlPdf.setVisibility(View.GONE);
		findViewById(R.id.viewstub_test_course).setVisibility(View.GONE);
		rlLookEva.setVisibility(View.GONE);
		rlToPJ.setVisibility(View.GONE);
		tvLessonThirdName.setVisibility(View.GONE);
		showCourseRecordInfo(bean.menus);
		
		// The tip is shown only when present; an empty tip leaves it in its layout default.
		if (!TextUtils.isEmpty(bean.showTip)) {
			mTvTip.setVisibility(View.VISIBLE);
			mTvTip.setText(bean.showTip);
		}
	}

	/**
	 * 是否是新版的的改版之后的课
	 */
	private boolean isNewClass(int type) {
		return type == 8;
	}
	
	/**
	 * true slides the card and image to translationY 0 over 300 ms. false pushes both down by 90
	 * dp, converted to pixels. This class calls it only with true.
	 */
	private void handleShareCardLayout(boolean isAnim) {
		if (isAnim) {
			mLayoutShareCard.setVisibility(View.VISIBLE);
			mIvMather.setVisibility(View.VISIBLE);
			ObjectAnimator.ofFloat(mLayoutShareCard, "translationY", 0).setDuration(300).start();
			ObjectAnimator.ofFloat(mIvMather, "translationY", 0).setDuration(300).start();
		} else {
			int height = DensityUtils2.dp2px(90);
			ObjectAnimator.ofFloat(mIvMather, "translationY", height).setDuration(300).start();
			ObjectAnimator.ofFloat(mLayoutShareCard, "translationY", height).setDuration(300).start();
		}
	}
	
	@Override
	protected void showOptionDialog(String title, String msg, String btnText) {
		super.showOptionDialog(title, msg, btnText);
	}

	 /**
	  * 一对多课程
	  *
	  */
	 public class LookbackInfoTask extends BaseAsyncTask {

		 /**
		  * Set once in the constructor and sent with the current user id.
		  */
		 String appointId;

		 @Override
		 protected Object doInBackground(Object[] params) {
			 return fetchLookbackInfo();
		 }

		 public LookbackInfoTask(Activity context, String appointId,
				 BaseAsyncTask.TaskCallback taskCallback, int reqCode) {
			 super(context, taskCallback, reqCode);
			 this.appointId = appointId;
		 }

		 /**
		  * A JSONException is logged and null is returned, which onPostExecute case 1008 turns
		  * into the error hint.
		  */
		 protected LookbackOneToManyBean fetchLookbackInfo(Void... params) {
			 LookbackOneToManyBean lookBackBean = null;
			 String userId = AppState.userId;
			 try {
				 lookBackBean = UserApi.getLookbackOneToMany(appointId, userId,
						 getApplicationContext());
			 } catch (JSONException e) {
				 e.printStackTrace();
				 LogUtil.error(TAG,
						 "获取courseInfo 失败原因 : " + e.toString());
			 }
			 return lookBackBean;
		 }
	 }

	/**
	 * Log tag used by LookbackInfoTask when the fetch fails.
	 */
	private static final String TAG = "CourManaYsActivity";

}
