/*
 * Shows the detail screen for one booked lesson of a special class course and routes the user to
 * its follow-up actions. initData starts ClassDetailTask with the appointment and room ids that
 * setLayout read from the launching Intent. onPostExecute receives the result under message id
 * 1001, stores it in mSpecialClassBean and lets fillData decide which entries to show. Clicks on
 * those entries open the exercise page, enter the classroom, fetch a playback URL through
 * VideoUrlTask (message id 1003, then VideoActivity), or open the evaluation or make-up screens.
 * Changes made on those screens come back through onActivityResult and the shared
 * AppConfig.evaluationSubmitted flag read in onResume.
 */
package com.gardenor.kid.biz.coursedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ClassMgrBean;
import com.gardenor.coursedetail.ui.BankeBukeActivity;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherActivity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 此类主要实现课程套件班课程管理页面，包括下载PDF 查看课程回访 写课程评价
 */
public class SpecialClassCourManagerActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
	private static final String DEFAULT_VIDEOID = "E4EE00669D4EB2D19C33DC5901307461";
	/**
	 * Fallback video-service credentials, used in the playback click when the lesson bean carries
	 * no user id or key of its own.
	 */
	public static final String DEFAULT_USERID = "YOUR_PLVIDEO_USERID";
	public static final String DEFAULT_KEY = "YOUR_PLVIDEO_KEY";

	private View view;
	// 预约id
	private String mAppointId;
	// 整个课程的bean类
	private ClassMgrBean mSpecialClassBean;
	// 显示课程的名称
	private TextView mLessonName1;
	private TextView mLessonName2;
	private TextView mLessonName3;
	// 练习
	private TextView mExercise;
	// 老师的图片
	private TalkImageView mTeaPic;
	// 老师的类型
	private TextView mTvTeaType;
	// 上课时间
	private TextView mTvClassTime;
	// 老师的姓名
	private TextView mTvTeaName;
	// 助教QQ学习群文本
	private TextView mTvQQGroupNum;
	// 评价文本显示
	private TextView mTvPj;
	// 评价的箭头
	private ImageView mIvPjArrow;
	// 回看得箭头
	private ImageView mIvPlayBackArrow;
	// 回播的文本
	private TextView mTvPlayBack;
	// 各功能入口
	private View mRlDownPdf;
	private View mRlChatHistory;
	private View mRlInclass;
	private View mRlPlayBack;
	private View mRlPj;

	@Override
	public void setLayout() {
		super.setLayout();
		view = initLayout(R.layout.activity_speciaclass_course_manager);
		initTitle(R.string.course_detail);
		setContentView(view);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}
		// The extras are read here so they are already set when initData builds the detail
		// request.
		mAppointId = intent.getStringExtra("key_appoint_id");
		mRoomId = intent.getStringExtra("roomId");
	}

	@Override
	public void init() {
		super.init();
		mLessonName1 = (TextView) findViewById(R.id.tv_specialclass_topname);
		mLessonName2 = (TextView) findViewById(R.id.tv_specialclass_secName);
		mLessonName3 = (TextView) findViewById(R.id.tv_specialclass_thirName);
		mExercise = (TextView) findViewById(R.id.tv_specialclass_pdftitle);
		mTeaPic = (TalkImageView) findViewById(R.id.iv_specialclass_teapic);
		// The teacher photo forwards clicks to onClick, but onClick has no case for its id, so
		// those clicks only reach super.onClick.
		mTeaPic.setOnClickListener(this);
		mTvTeaType = (TextView) findViewById(R.id.tv_specialclass_teaType);
		mTvTeaName = (TextView) findViewById(R.id.tv_specialclass_teaName);
		mTvClassTime = (TextView) findViewById(R.id.tv_specialclass_lesson_date);
		mTvQQGroupNum = (TextView) findViewById(R.id.tv_specialclass_QQ_groupnum);
		mTvPj = (TextView) findViewById(R.id.tv_specialclass_pj);
		mIvPjArrow = (ImageView) findViewById(R.id.iv_pj_arrow);
		mRlDownPdf = findViewById(R.id.rl_specialclass_pdf);
		mRlChatHistory = findViewById(R.id.rl_chat_history);
		mRlInclass = findViewById(R.id.rl_specialclass_inclass);
		mRlPlayBack = findViewById(R.id.rl_specialclass_video_playback);
		mTvPlayBack = (TextView) findViewById(R.id.tv_video_playback);
		mIvPlayBackArrow = (ImageView) findViewById(R.id.iv_video_playback_arrow);
		mRlPj = findViewById(R.id.rl_specialclass_pj);
		mRlDownPdf.setOnClickListener(this);
		mRlChatHistory.setOnClickListener(this);
		mRlInclass.setOnClickListener(this);
		mRlPlayBack.setOnClickListener(this);
		mRlPj.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		// The loading animation stays on until onPostExecute handles message id 1001, whether the
		// load succeeded or not.
		startLoadingAnim();
		// Message id 1001 is how onPostExecute tells this result apart from the video URL result,
		// 1003.
		ClassDetailTask task = new ClassDetailTask(this, this, 1001);
		task.appointId = mAppointId;
		task.roomId = mRoomId;
		task.execute(new Void[0]);
	}

	/**
	 * 异步请求加载课程详情数据
	 */
	private static class ClassDetailTask extends BaseAsyncTask {
		/* 参数 */
		public String appointId;
		public String roomId;

		public ClassDetailTask(Activity aty, BaseAsyncTask.TaskCallback callback, int msgId) {
			super(aty, callback, msgId);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return loadClassDetail();
		}

		/**
		 * Uses the global AppConfig.userId together with this lesson's appointment and room ids. A
		 * JSONException is swallowed and leaves the bean null, which onPostExecute turns into the
		 * default error hint.
		 */
		protected ClassMgrBean loadClassDetail(Void... params) {
			ClassMgrBean bean = null;
			try {
				bean = ScheduleApi.getClassDetail(mAppContext,
						AppConfig.userId, appointId, roomId);
			} catch (JSONException e) {
			}
			return bean;
		}
	}

	/**
	 * 获取视频地址
	 * 
	 * @param fetchUri
	 *            视频id
	 * @param key
	 *            视频服务的key
	 * @param userid
	 *            视频服务的用户id
	 */
	private void getVideoUrlTask(String fetchUri, String key, String userid) {
		// Message id 1003 routes the fetched URL to the video branch of onPostExecute.
		VideoUrlTask task = new VideoUrlTask(this, this, 1003);
		task.fetchVideoUrl = fetchUri;
		task.plVideoHash = key;
		task.plVideoUid = userid;
		task.execute(new Void[0]);
	}

	/**
	 * 异步请求获取视频地址的url
	 */
	public static class VideoUrlTask extends BaseAsyncTask {
		// 视频ID
		public String fetchVideoUrl;
		public String plVideoHash;
		public String plVideoUid;

		public VideoUrlTask(Activity aty, BaseAsyncTask.TaskCallback callback, int msgId) {
			super(aty, callback, msgId);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return fetchVideoUrl();
		}

		protected String fetchVideoUrl(Void... params) {
			// Starts as the empty string, so a parse or IO failure returns "" and onPostExecute
			// shows the "video fetch failed" toast.
			String result = "";
			try {
				result = UserApi.getVideoUrl(fetchVideoUrl,
						plVideoHash, plVideoUid);
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}

	}

	/**
	 * Status strings the video-URL service may return instead of a URL; gotoVideoPage checks the
	 * result against each one before treating it as a playable address.
	 */
	private static final String PROCESS_FAIL = "PROCESS_FAIL";
	private static final String PERMISSION_DENIED = "PERMISSION_DENIED";
	private static final String SERVICE_EXPIRED = "SERVICE_EXPIRED";
	private static final String INVALID_REQUEST = "INVALID_REQUEST";
	// 房间ID
	String mRoomId;

	@Override
	public void onPostExecute(Object result, int msgId) {
		// Results that arrive after the activity has started closing are dropped, so no views of a
		// closing screen are touched.
		if (isFinishing()) {
			return;
		}
		switch (msgId) {
		case 1001:
			// 加载课程详情
			stopLoadingAnim();
			if (result == null) {
				showDefaultErrorHint();
			} else {
				mSpecialClassBean = (ClassMgrBean) result;
				mSpecialClassBean.appointId = mAppointId;
				fillData(mSpecialClassBean);
			}
			break;
		case 1003:
			// 加载视频地址
			ToastUtils.hideLoading();
			// A null result becomes "", so a failed fetch and an empty answer both take the toast
			// branch.
			String videoString = result == null ? "" : result.toString();
			if (TextUtils.isEmpty(videoString)) {
				ToastUtils.showToast(getApplicationContext(),
						"视频获取失败,请稍后再试");
			} else {
				gotoVideoPage(videoString, this);
			}
			break;
		}
	}

	/**
	 * Static so other screens can play a fetched video; this overload passes no title.
	 */
	public static void gotoVideoPage(String vid, Context context) {
		gotoVideoPage(vid, context, null);
	}

	public static void gotoVideoPage(String vid, Context context,
			String tileString) {
		// Each known status string gets its own toast; any other value, for example a stream
		// address, goes to VideoActivity as the "url" extra.
		if (TextUtils.equals(vid, INVALID_REQUEST)) {
			ToastUtils.showToast(context.getApplicationContext(),
					"用户参数输入错误");
		} else if (TextUtils.equals(vid, SERVICE_EXPIRED)) {
			ToastUtils.showToast(context.getApplicationContext(),
					"用户服务已经过期");
		} else if (TextUtils.equals(vid, PROCESS_FAIL)) {
			ToastUtils.showToast(context.getApplicationContext(),
					"服务器处理失败");
		} else if (TextUtils.equals(vid, PERMISSION_DENIED)) {
			ToastUtils.showToast(context.getApplicationContext(),
					"用户服务无权限");
		} else {
			Intent intent = new Intent(context, VideoActivity.class);
			intent.putExtra("url", vid);
			// The title extra is added only when it is non-empty.
			if (!TextUtils.isEmpty(tileString)) {
				intent.putExtra("title", tileString);
			}
			context.startActivity(intent);
		}

	}

	/**
	 * 填充课程详情数据
	 */
	private void fillData(ClassMgrBean result) {
		mLessonName1.setText(result.courseNameTop);
		mLessonName2.setText(result.courseNameLesson);
		// The third name line is always cleared.
		mLessonName3.setText("");
		mTeaPic.setImageUri(result.teaPic, R.drawable.nologin_person_bg);

		// 上课方式与是否消耗课程
		String classInfoStr = result.teacherType
				+ ((!TextUtils.isEmpty(result.consumeText)) ? " · " + result.consumeText : "");
		// 没有前缀时补上“上课方式：”
		if (!TextUtils.isEmpty(classInfoStr)
				&& !classInfoStr.startsWith("上课方式")) {
			classInfoStr = "上课方式：" + classInfoStr;
		}
		mTvTeaType.setText(classInfoStr);
		String timeString = TimeUtils.formatCourseTime(result.courseTimeStart,
				result.courseTimeEnd);
		mTvClassTime.setText("上课时间：" + timeString);
		mTvTeaName.setText(result.teaName);
		mTvQQGroupNum.setText("助教QQ学习群:" + result.qq);
		// 根据canUseAppInClass判断是否上课按钮.
		if (result.tag.equals("已约")) {
			if (result.canUseAppInClass.equals("1")) {
				mRlInclass.setVisibility(View.VISIBLE);
			} else {
				mRlInclass.setVisibility(View.GONE);
			}
			// setLayoutHide reads mSpecialClassBean, so it may run only after onPostExecute has
			// stored the bean.
			setLayoutHide(View.GONE);
			mRlPlayBack.setVisibility(View.GONE);
		} else {
			mRlInclass.setVisibility(View.GONE);
			setLayoutHide(View.VISIBLE);
			boolean isHasVideo = result.hasVideo;
			// Without a video the label says the replay has expired once courseTimeEnd has passed,
			// and otherwise says it is still waiting for upload. The arrow shows only when a video
			// exists.
			if (isHasVideo) {
				mTvPlayBack.setText("课程回放");
			} else {
				mTvPlayBack
						.setText(UserUtils.isExpired(result.courseTimeEnd) ? "课程回放（已失效）"
								: "课程回放（待上传）");
			}
			mIvPlayBackArrow.setVisibility(isHasVideo ? View.VISIBLE
					: View.GONE);
		}

		mIvPjArrow.setVisibility(View.VISIBLE);
		// 已约或缺席的课程显示补课状态，否则显示评价入口
		if (result.tag.equals("已约") || !TextUtils.isEmpty(result.absent)) {
			if (result.isApply.equals("y")) {
				if (result.status.equals("0")) {
					mTvPj.setText("缺席申请补课");
				} else if (result.status.equals("1")) {
					mTvPj.setText("已申请补课");
				} else {
					mTvPj.setText("缺席课程");
				}
			} else {
				if (result.status.equals("1")) {
					mTvPj.setText("已申请补课");
				} else {
					mTvPj.setText("缺席课程");
				}
			}
			// The arrow marks the only state the row can act on: make-up may be applied for
			// (isApply "y") and no application has been made yet (status "0"). This matches the
			// check in the click handler.
			mIvPjArrow.setVisibility(
					((result.isApply.equals("y") && result.status.equals("0"))) ? View.VISIBLE
							: View.GONE);
		} else {
			// commentEntry decides whether the evaluation row appears at all, and isGrading
			// chooses between the "view evaluation" and "evaluate the teacher" labels.
			if (result.commentEntry.equals("y")) {
				mRlPj.setVisibility(View.VISIBLE);
				if (result.isGrading.equals("y")) {
					mTvPj.setText("课程评价");
				} else {
					mTvPj.setText("对老师的课程进行评价");
				}
			} else {
				mRlPj.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 聊天记录，练习，老师评价，回看视频的显示与隐藏
	 * 
	 * @param visiable
	 *            聊天记录、回看视频和评价的可见性
	 */
	private void setLayoutHide(int visiable) {
		// The exercise row is first made visible, then hidden again when there is no exercise URL.
		// When a URL exists, its label depends on whether DownloadManager already holds the file.
		mRlDownPdf.setVisibility(View.VISIBLE);
		mRlChatHistory.setVisibility(visiable);
		mRlPlayBack.setVisibility(visiable);
		mRlPj.setVisibility(visiable);
		if(TextUtils.isEmpty(mSpecialClassBean.exerciseUrl)){
			mRlDownPdf.setVisibility(View.GONE);
		} else {
			boolean hasDownFile = DownloadManager.getInstance().isDownloaded(
					mSpecialClassBean.exerciseUrl, DownloadConfig.TYPE_EXERCISE);
			mExercise.setText(hasDownFile ? "查看练习" : "下载练习");
		}
		// The chat-history row ends up hidden whatever value is passed in.
		mRlChatHistory.setVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 当从填写评价成功之后回来修改显示
		if (mSpecialClassBean != null) {
			// Picks up an evaluation submitted from a screen that reported back through
			// AppConfig.evaluationSubmitted rather than through onActivityResult.
			if (!mSpecialClassBean.isGrading.equals("y")) {
				if (AppConfig.evaluationSubmitted) {
					mSpecialClassBean.isGrading = "y";
					mTvPj.setText("课程评价");
				}
			}
			// The exercise label is checked again on every resume, so a download finished
			// elsewhere changes "下载练习" to "查看练习".
			if(TextUtils.isEmpty(mSpecialClassBean.exerciseUrl)){
				mRlDownPdf.setVisibility(View.GONE);
			} else {
				boolean hasDownFile = DownloadManager.getInstance().isDownloaded(
						mSpecialClassBean.exerciseUrl, DownloadConfig.TYPE_EXERCISE);
				mExercise.setText(hasDownFile ? "查看练习" : "下载练习");
			}
		
		}
	}

	@Override
	protected void refresh() {
		// 重新加载
		initData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_chat_history:
			// 上课录音和聊天记录
			MobclickAgent.onEvent(getApplicationContext(),
					"Classlessonmanage",
					"上课录音和聊天记录");
			Intent intent = new Intent(this,
					ChatHistoryRecordActvity.class);
			intent.putExtra("key_content_url", mSpecialClassBean.chatUrl);
			intent.putExtra("key_title", "上课录音和聊天记录");
			intent.putStringArrayListExtra("radio_list", mSpecialClassBean.voiceUrl);
			startActivity(intent);
			break;
		case R.id.rl_specialclass_pdf:
			// 下载PDF
			if (mExercise.getText().equals("下载练习")) {
				MobclickAgent.onEvent(getApplicationContext(),
						"Classlessonmanage",
						"下载练习");
			} else {
				MobclickAgent.onEvent(getApplicationContext(),
						"Classlessonmanage",
						"查看练习");
			}
			if (mSpecialClassBean == null
					|| TextUtils
							.isEmpty(mSpecialClassBean.exerciseUrl)) {
				ToastUtils.showToast(getApplicationContext(),
						"获取练习失败，请稍后再试");
				return;
			}
			AdNavigator.openPage(
					this, mSpecialClassBean.exerciseUrl, "查看练习");
			break;
		case R.id.rl_specialclass_inclass:
			// 上课
			MobclickAgent.onEvent(getApplicationContext(),
					"Classlessonmanage",
					"上课");
			enterClass();
			break;
		case R.id.rl_specialclass_video_playback:
			// 查看回访
			MobclickAgent.onEvent(getApplicationContext(),
					"Classlessonmanage",
					"课程回访");
			// Nothing happens when hasVideo is false. Otherwise the loading indicator shown here
			// is hidden either by the empty-id check below or by the 1003 branch of onPostExecute.
			if (mSpecialClassBean.hasVideo) {
				ToastUtils.showLoading(this);
				String rtmpUrl = mSpecialClassBean.videoId;
				String plURL = mSpecialClassBean.plvideohash;
				String plVid = mSpecialClassBean.plvideouid;
				if (TextUtils.isEmpty(rtmpUrl)) {
					ToastUtils.hideLoading();
					ToastUtils.showToast(getApplicationContext(),
							"视频获取失败，请稍后再试");
					return;
				}
				getVideoUrlTask(
						rtmpUrl,
						TextUtils.isEmpty(plURL) ? DEFAULT_KEY
								: plURL,
						TextUtils.isEmpty(plVid) ? DEFAULT_USERID
								: plVid);
			}
			break;
		case R.id.rl_specialclass_pj:
			// For an absent lesson the click opens BankeBukeActivity only under the same condition
			// that shows the arrow, with request code 101. In every other absent case it returns
			// without logging an analytics event.
			if (!TextUtils.isEmpty(mSpecialClassBean.absent)) {
				// 已经缺席的课程
				if (mSpecialClassBean.isApply.equals("y")
						&& mSpecialClassBean.status.equals("0")) {
					// 申请补课
					Intent intentBanke = new Intent(this,
							BankeBukeActivity.class);
					MobclickAgent.onEvent(getApplicationContext(),
							"Classlessonmanage",
							"申请补课");
					intentBanke.putExtra("courseID", mSpecialClassBean.courseID);
					intentBanke.putExtra("lessonId", mSpecialClassBean.lessonId);
					intentBanke.putExtra("appointId",
							mSpecialClassBean.appointId);
					startActivityForResult(intentBanke, 101);
				}
				return;
			}
			MobclickAgent.onEvent(getApplicationContext(),
					"Classlessonmanage",
					"评价老师");
			// Both evaluation screens get request code 100, which onActivityResult checks to mark
			// the lesson as graded.
			if (mSpecialClassBean.isGrading.equals("y")) {
				// 已经评价
				EvaluateTeacherResultActivity.startActivity(this, 1,
						mSpecialClassBean.lessonId, mSpecialClassBean.appointId, mSpecialClassBean.courseID,
						mSpecialClassBean.teaID, mSpecialClassBean.teaName, mSpecialClassBean.teaPic, 100);
			} else {
				// 未评价
				EvaluateTeacherActivity.startActivity(this, 1,
						mSpecialClassBean.lessonId, mSpecialClassBean.appointId, mSpecialClassBean.courseID,
						mSpecialClassBean.teaID, mSpecialClassBean.teaName, mSpecialClassBean.teaPic, 100, false);

			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cleared before super.onCreate so a flag left set by an earlier screen cannot make
		// onResume mark this lesson as graded.
		AppConfig.evaluationSubmitted=false;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 100) {
			if(resultCode == RESULT_OK) {
				// Keeps the bean consistent with the new label, so a later click opens the
				// evaluation result screen instead of the form.
				mSpecialClassBean.isGrading = "y";
				mTvPj.setText("课程评价");
			}
		} else if (requestCode == 101) { // 补课
			if(resultCode == RESULT_OK) {
				// Status "1" is the value fillData shows as "已申请补课" (make-up applied), so a later
				// reload keeps the same label.
				mSpecialClassBean.status = "1";
				mTvPj.setText("已申请补课");
			}
		}
	}

	/**
	 * 进入教室
	 */
	public void enterClass() {
		UserUtils.ClassEnterInfo enterInfo = new UserUtils.ClassEnterInfo();
		// The class type id is written both to the bean and to the entry info passed to
		// UserUtils.enterClass.
		mSpecialClassBean.classTypeId = 13;
		enterInfo.classTypeId = 13;
		enterInfo.teaPic = mSpecialClassBean.teaPic;
		enterInfo.appointId = mSpecialClassBean.appointId;
		enterInfo.courseId = mSpecialClassBean.courseID;
		enterInfo.roomId = mSpecialClassBean.roomId;
		enterInfo.teaName = mSpecialClassBean.teaName;
		enterInfo.courseName = mSpecialClassBean.courseNameTop;
		// The int flag becomes a boolean here: only a value of 1 counts as a video class.
		enterInfo.isVideo = (mSpecialClassBean.bbsIsVideo == 1);
		enterInfo.courseTimeStart = mSpecialClassBean.courseTimeStart;
		enterInfo.courseUrl = mSpecialClassBean.courseUrl;
		// lessonType is converted to text because the entry info stores it as a String.
		enterInfo.lessonType = String.valueOf(mSpecialClassBean.lessonType);
		UserUtils.enterClass(enterInfo, this);
	}
}
