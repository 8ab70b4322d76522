/*
 * Shows one teacher's detail screen, whose data is loaded off the main thread by
 * TeacherDetailTask; onPostExecute then fills the views and decides which bottom area appears.
 * When the result carries appointment info, a slide-in entry to the unfinished class is inflated;
 * otherwise, unless origin is ORIGIN_SC, a topic-selection and call bar is inflated from its
 * ViewStub. The voice intro plays from a cached file or is first downloaded through
 * AudioDownloadTask, whose callbacks track isDowning and start playback on success. Calling the
 * teacher runs CallTeacherTask with task code 1002; a reply with code "1" copies call data into
 * AppConfig and opens CallTeacherActivity. AppConfig.refreshFlag makes onResume reload the
 * details, and that reload skips refilling the info views.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.bespoke.bean.FreeTailTeacherDetailsBean;
import com.gardenor.bespoke.dao.TeacherDao;
import com.gardenor.bespoke.ui.teacher.detail.TeacherEvaluateListActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CallApi;
import com.gardenor.kid.bean.FreeTailCallBean;
import com.gardenor.kid.biz.course.bespoke.adapter.TopicAdapter;
import com.gardenor.kid.biz.course.schedule.ui.CallTeacherActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.view.MyMaxHeightListView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * 老师详情页面
 */
public class AtOnceTeacherDetailActivity extends AbsBaseActivity implements MediaPlayer.OnCompletionListener,
		AdapterView.OnItemClickListener, DownloadListener, BaseAsyncTask.TaskCallback {
	/**
	 * Subfolder name passed to AudioDownloadTask.createAudioFile together with the ".aac" suffix,
	 * both for the cache lookup and for downloads, so both resolve to the same file for a given
	 * URL.
	 */
	public static final String TEA_DETAIL_DIR_NAME = "teaMp3";
	public static final int REQUEST_CODE = 1001;
	/**
	 * Built from the external storage root plus fixed folder segments, ending in
	 * TEA_DETAIL_DIR_NAME.
	 */
	public static final String FLODER_NAME_STR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "sampleapp" + File.separator + "GroupChat" + File.separator + "audio" + File.separator
			+ TEA_DETAIL_DIR_NAME;
	/**
	 * Width in dp of the play area at the longest voice intro; setMp3BgWidth interpolates between
	 * this and MIN_WIDTH.
	 */
	public static final int MAX_WIDTH = 250;
	public static final int MIN_WIDTH = 140;
	/**
	 * State values for rotateAnimation: 0 turns the icon from 0 to 180 degrees, 1 turns it from
	 * 180 to 360.
	 */
	public static final int CLOSE2OPEN = 0;
	public static final int OPEN2CLOSE = 1;
	public static final int CALL_TEA_TYPE_CONTINUE = 0;
	public static final int CALL_TEA_TYPE_NEW = 1;
	/**
	 * When origin equals this value and there is no appointment, the detail view fills the parent
	 * and no call bar is inflated.
	 */
	public static final String ORIGIN_SC = "origin_sc";
	/** 来源 */
	public static final String KEY_ORIGIN = "origin";
	/** 老师 ID */
	public static final String KEY_TEA_ID = "teaId";

	private View mViewDetail;// 主大布局
	private View mRlPlay;// 播放
	private TextView mTvTeaName;// 老师名字
	private TextView mTvTeachTime;// 老师授课时长
	private TextView mTvTeaHeat;// 热度
	private TextView mTvTeaScore;// 老师评分次数和平均分
	private SequentialLayout mTeaSpecialLayout;// 老师特色
	private SequentialLayout mTeaTagLayout;// 老师标签
	private TextView mTvTeaDesCn1; // 老师中文介绍
	private TextView mTvTeaDesCn2; // 老师中文介绍
	private View mLayoutPj;// 评论整体
	private TextView mTvGoodNum; // 好评
	private TextView mTvBadNum; // 差评
	private TextView mTvMp3Length;// 老师mp3时长
	private ImageView mIvOpenTeaDes;// 老师打开关闭中文介绍图标
	private ImageView mIvTeaPhoto;// 老师头像
	private ImageView mIvMp3Bg;// 播放音频动画背景
	private ImageView mIvBack;// 返回

	private DisplayImageOptions mOptions;
	private ImageLoader mImageLoader;
	private String origin = "";// 来源字段
	private String mTeaId;// 老师id
	private FreeTailTeacherDetailsBean freeTailTeacherDetailsBean = null;// 详情数据bean
	/**
	 * Status values as the code reads them: 1 online (call enabled), 0 offline, 2 in a call; 0 and
	 * 2 grey out and ignore the call buttons.
	 */
	private int mTeaStates = 0;// 老师状态
	/**
	 * Empty means no cached audio is known; set by fillTeaInfoView, onResume and
	 * onDownloadSuccessed, and cleared when playback hits an IOException.
	 */
	private String mMp3FileIsExistStr = "";// 音频路径
	private FreeTailTeacherDetailsBean.TeaInfoBean mTeaInfoBean = null;
	/**
	 * Keeps the unfinished-class slide-in from running again when details are reloaded.
	 */
	private boolean mAnimationPlayed = false;// 滑入动画标志
	private int mMaxViewWidth;// 播放区最大宽度
	private int mMinViewWidth;// 播放区最小宽度

	private View mViewTopicCall; // 选择教材、呼叫老师页面
	private View mLlSelTopic; // 选择教材区
	private View mLlCallTea; // 呼叫老师
	private ViewStub mLTopicCallStub;// 教材选择、呼老师ViewStub
	private ViewStub mLlInContinueClassStub; //进入未完成课视频ViewStub
	private View mRlInClass; //进入未完成课视频

	private TextView mTvTopicName;
	private TextView mTvCall;// 呼叫老师文字

	private List<FreeTailTeacherDetailsBean.TopicBean> mListTopic = null;
	private String mSelectedTopicId;// 选中的教材id
	private String mDefaultTopicName; // 默认教材名称
	private TopicAdapter mTopicAdapter;
	private PopupWindow mpopupWindow;
	/**
	 * Set in onPause and cleared in onResume; onDownloadSuccessed reads it so a download that
	 * finishes in the background does not start playing.
	 */
	private boolean mIsPause = false;
	private boolean isDowning = false;

	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);

		// Header is hidden by setTitleState(false) before the layout is inflated and set.
		View view = initLayout(R.layout.activity_atonce_teacher_detail);
		setContentView(view);
	}

	@Override
	public void init() {
		super.init();
		mImageLoader = ImageLoader.getInstance();
		mOptions = ToastUtils.getImageOptions(this);
		mViewDetail = findViewById(R.id.sc_main_bg);
		mRlPlay = findViewById(R.id.rl_paly_mp3);
		mTvTeaName = this.findViewById(R.id.tv_free_tea_name);
		mTvTeachTime = this.findViewById(R.id.tv_free_teachTime);
		mTvTeaScore = this.findViewById(R.id.tv_free_score_evaluate_num);
		mTvTeaHeat = this.findViewById(R.id.tv_free_heat);
		mTeaSpecialLayout = this.findViewById(R.id.free_teacher_special);
		mTeaTagLayout = this.findViewById(R.id.free_teadetail_tag);
		mTvTeaDesCn1 = this.findViewById(R.id.tv_free_detail_teadesc1);
		mTvTeaDesCn2 = this.findViewById(R.id.tv_free_detail_teadesc2);
		mLayoutPj = this.findViewById(R.id.rl_pj);
		mTvGoodNum = this.findViewById(R.id.tv_freetea_goodnum);
		mTvBadNum = this.findViewById(R.id.tv_freetea_badnum);
		mTvMp3Length = this.findViewById(R.id.tv_mp3_length);
		mIvOpenTeaDes = this.findViewById(R.id.iv_free_teadetail_open);// 打开关闭中文介绍
		mIvTeaPhoto = this.findViewById(R.id.iv_free_teacher_photo);// 头像
		mIvMp3Bg = this.findViewById(R.id.iv_right_audio);
		mIvBack = this.findViewById(R.id.iv_back);
		mLTopicCallStub = this.findViewById(R.id.view_topic_call_stub);
		mLlInContinueClassStub = this.findViewById(R.id.tea_detail_in_class_stub);
		// This player is released and set to null when playback stops or completes; playMp3
		// creates a new one whenever the field is null.
		mMediaPlayer = new MediaPlayer();
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			origin = intent.getStringExtra(KEY_ORIGIN);
			mTeaId = intent.getStringExtra(KEY_TEA_ID);
		}

		// Both play-area bounds are converted to pixels once, because setMp3BgWidth works in
		// pixels.
		mMaxViewWidth = DensityUtil.dp2px(MAX_WIDTH);
		mMinViewWidth = DensityUtil.dp2px(MIN_WIDTH);

		// The loading animation started here is stopped in onPostExecute when the task result
		// arrives.
		startLoadingAnim();
		TeacherDetailTask detailTask = new TeacherDetailTask(this, mTeaId, this, REQUEST_CODE);
		detailTask.execute(new Void[0]);
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		// Only views present in the main layout are registered here; the class entry, the call bar
		// views and the popup buttons get this listener when they are inflated.
		mLayoutPj.setOnClickListener(this);
		mRlPlay.setOnClickListener(this);
		mIvOpenTeaDes.setOnClickListener(this);
		mTvBadNum.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mTvTeaDesCn1.setOnClickListener(this);
		mTvTeaDesCn2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			MobclickAgent.onEvent(this, "Nowlessonteacher", "返回");
			finish();
			break;
		case R.id.rl_paly_mp3:
			// Tapping while playing stops audio by releasing the player outright; the next play
			// builds a new one in playMp3.
			boolean playing = mMediaPlayer != null && mMediaPlayer.isPlaying();
			if (playing) {// 已播放
				startAnimation(false);
				mMediaPlayer.release();
				mMediaPlayer = null;
			} else {// 未播放
				// Set when a download starts and cleared on success, failure or destroy. While it is set,
				// taps only show a toast instead of starting a second download.
				if (isDowning) {
					ToastUtils.showToast(getApplicationContext(), "音频下载中...");
				} else {
					// Nothing happens until the details have loaded, since the URL comes from
					// them.
					if (freeTailTeacherDetailsBean != null && freeTailTeacherDetailsBean.teaInfoBean != null) {
						String mp3Url = freeTailTeacherDetailsBean.teaInfoBean.teaInfoTeaDescMp3;
						// A known cached path plays directly; otherwise the file is downloaded and
						// onDownloadSuccessed plays it.
						if (StringUtils.isNotEmpty(mMp3FileIsExistStr)) {// 已下载
							playMp3(mMp3FileIsExistStr);
						} else {//未下载
							downLoadSound(mp3Url);
						}
					}
				}
			}
			break;
		case R.id.tv_free_detail_teadesc1:// 老师中文简介-->收起
		case R.id.tv_free_detail_teadesc2: // 老师中文简介-->展开
		case R.id.iv_free_teadetail_open:// 展开关闭中文口语简介
			// All three views share one toggle, which flips between the collapsed and expanded
			// intro text.
			if (freeTailTeacherDetailsBean != null) {// 老师中文介绍
				String teaDecCn = freeTailTeacherDetailsBean.teaInfoBean.teaInfoTeaDescCn;
				changeTeaDesState(teaDecCn);
			}
			break;
		case R.id.rl_pj:// 评论
		case R.id.tv_freetea_badnum:// 差评
			if (freeTailTeacherDetailsBean != null && freeTailTeacherDetailsBean.teaInfoBean != null) {
				Intent intent = new Intent(this, TeacherEvaluateListActivity.class);
				intent.putExtra("teacherId", freeTailTeacherDetailsBean.teaInfoBean.teaInfoTeaId);
				startActivity(intent);
			}
			break;
		case R.id.rl_in_class:
			MobclickAgent.onEvent(this, "Nowlessonteacher", "进入未完成课教室");
			if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				ToastUtils.showToast(getApplicationContext(), "网络错误，请检查网络连接");
				return;
			}
			callTeacher();
			break;
		case R.id.rl_call_tea:
			MobclickAgent.onEvent(this, "Selectbooks", "呼叫老师");
			if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				ToastUtils.showToast(getApplicationContext(), "网络错误，请检查网络连接");
				return;
			}

			// Offline (0) and busy (2) teachers make the tap a silent no-op, after the network
			// check has passed.
			if (mTeaStates == 0 || mTeaStates == 2)// 0不在线，2通电话呼叫按钮背景置灰&&不可点击
				return;

			if (freeTailTeacherDetailsBean != null && freeTailTeacherDetailsBean.teaInfoBean != null) {
				FreeTailTeacherDetailsBean.TeaInfoBean teaInfoBean = freeTailTeacherDetailsBean.teaInfoBean;
				ToastUtils.showLoading(this);
				// Task code 1002 routes the result to the call branch of onPostExecute; the topic
				// sent is the default one unless onItemClick changed it.
				CallTeacherTask callTeacherTask = new CallTeacherTask(this, this, 1002,
						teaInfoBean.teaInfoTeaId, mSelectedTopicId);
				callTeacherTask.execute(new Void[0]);
			}
			break;
		case R.id.iv_close_topic:// 关闭
			MobclickAgent.onEvent(this, "Selectbooks", "关闭");
			// Clearing the reference makes the next ll_topic_name tap build the popup from
			// scratch.
			mpopupWindow.dismiss();
			mpopupWindow = null;
			break;
		case R.id.ll_topic_name:
			// Dropping any existing window makes showSelectMenu inflate a new popup on every tap,
			// rebuilt from the current topic list and teacher status.
			if (mpopupWindow != null)
				mpopupWindow = null;
			showSelectMenu(mTvTopicName, mListTopic, mSelectedTopicId);
			break;
		// Same checks and call as rl_call_tea, but triggered from the inline bar rather than the
		// popup.
		case R.id.ll_call_tea:
			MobclickAgent.onEvent(this, "Nowlessoncalltea");
			MobclickAgent.onEvent(this, "Nowlessonteacher", "呼叫老师");
			if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				ToastUtils.showToast(getApplicationContext(), "网络错误，请检查网络连接");
				return;
			}

			if (mTeaStates == 0 || mTeaStates == 2)// 0不在线，2通电话呼叫按钮背景置灰&&不可点击
				return;

			if (freeTailTeacherDetailsBean != null && freeTailTeacherDetailsBean.teaInfoBean != null) {
				FreeTailTeacherDetailsBean.TeaInfoBean teaInfoBean = freeTailTeacherDetailsBean.teaInfoBean;
				ToastUtils.showLoading(this);
				CallTeacherTask callTeacherTask = new CallTeacherTask(this, this, 1002,
						teaInfoBean.teaInfoTeaId, mSelectedTopicId);
				callTeacherTask.execute(new Void[0]);
			}
			break;
		}
	}

	/**
	 * 进入未上课教室
	 */
	private void callTeacher() {
		// Fills the same AppConfig fields and intent extras as a successful call in onPostExecute,
		// but from the existing appointment, so no call request is made.
		if (freeTailTeacherDetailsBean != null && freeTailTeacherDetailsBean.appointInfoBean != null) {
			FreeTailTeacherDetailsBean.AppointInfoBean appointInfoBean = freeTailTeacherDetailsBean.appointInfoBean;
			AppConfig.teaPic = appointInfoBean.appointInfoTeaPic;
			AppConfig.appointId = appointInfoBean.appointInfoAppointID;
			AppConfig.courseName = appointInfoBean.appointInfoCourseName;
			AppConfig.startTime = appointInfoBean.appointInfoStartTime;
			AppConfig.teaName = appointInfoBean.appointInfoTeaName;

			Intent intent = new Intent(this, CallTeacherActivity.class);
			intent.putExtra("course_pdf_url", appointInfoBean.appointInfoCourseUrl);
			intent.putExtra("acJson", appointInfoBean.appointInfoAcJson);
			intent.putExtra("callACTeacher", appointInfoBean.appointInfoTeaReply);
			intent.putExtra("teaId", appointInfoBean.appointInfoTeaId);
			intent.putExtra("teaName", appointInfoBean.appointInfoTeaName);
			intent.putExtra("teaAvatar", appointInfoBean.appointInfoTeaPic);
			intent.putExtra("topicId", mSelectedTopicId);
			intent.putExtra("courseName", appointInfoBean.appointInfoCourseName);
			intent.putExtra("classId", appointInfoBean.appointInfoAppointID);
			startActivity(intent);
		}
	}

	/**
	 * 老师中文简介展开、关闭状态切换
	 * 
	 * @param desc
	 */
	private void changeTeaDesState(String desc) {
		MobclickAgent.onEvent(this, "Nowlessonteacher", "点击文字介绍");
		// The visibility is read once, before any change, so exactly one branch runs per tap; if
		// the view were INVISIBLE, neither branch would run.
		int visible = mTvTeaDesCn1.getVisibility();
		if (visible == View.VISIBLE) {
			mTvTeaDesCn1.setVisibility(View.GONE);
			mTvTeaDesCn2.setVisibility(View.VISIBLE);
			mTvTeaDesCn2.setText(desc);
			rotateAnimation(mIvOpenTeaDes, CLOSE2OPEN);
		}
		if (visible == View.GONE) {
			mTvTeaDesCn1.setVisibility(View.VISIBLE);
			mTvTeaDesCn2.setVisibility(View.GONE);
			mTvTeaDesCn1.setText(desc);
			rotateAnimation(mIvOpenTeaDes, OPEN2CLOSE);
		}
	}

	/** imageView 旋转动画 */
	private void rotateAnimation(ImageView imageView, int state) {
		// With state 0 the icon rotates 0→180 degrees, with state 1 it rotates 180→360, in both
		// cases around its own centre.
		RotateAnimation animation = new RotateAnimation(state * 180, 180 * (state + 1), RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300);
		imageView.startAnimation(animation);
		animation.setFillAfter(true);
	}

	/**
	 * 设置字体尺寸，末尾 endCount 个字符按 pro 比例缩放<br>
	 * 
	 * @param params
	 * @param endCount
	 * @param pro
	 * @return SpannableString
	 */

	private SpannableString getSpannabeText(String params, int endCount, float pro) {
		// Example: "呼叫老师(老师不在线)" has 11 chars and endCount 7, so the first 4 keep full size and
		// "(老师不在线)" is drawn at 0.9; endCount must lie between 0 and the length, or setSpan
		// throws.
		SpannableString result = new SpannableString(params);
		int len = params.length();
		// 大字
		RelativeSizeSpan large = new RelativeSizeSpan(1.0f);
		result.setSpan(large, 0, len - endCount, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		// 小字
		RelativeSizeSpan small = new RelativeSizeSpan(pro);
		result.setSpan(small, len - endCount, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		return result;
	}

	@Override
	public void onPostExecute(Object result, int taskCode) {
		// Results that arrive after the activity starts finishing are dropped before any view is
		// touched.
		if (isFinishing())
			return;
		stopLoadingAnim();
		dismiss(mDialog);
		if (taskCode == REQUEST_CODE) {
			// A null bean, which requestDetail returns when JSON parsing fails, shows the retry
			// hint and leaves the rest of the screen unfilled.
			freeTailTeacherDetailsBean = (FreeTailTeacherDetailsBean) result;

			if (freeTailTeacherDetailsBean == null) {
				showErrorHint("数据加载失败，请重试", R.drawable.icon_no_internet);
				return;
			}
			mTeaInfoBean = freeTailTeacherDetailsBean.teaInfoBean;
			mSelectedTopicId = freeTailTeacherDetailsBean.defaultTopicId;
			mDefaultTopicName = freeTailTeacherDetailsBean.defaultTopicName;
			mTeaStates = mTeaInfoBean.teaInfoTeaStatus;

			// An existing appointment replaces the call bar with the unfinished-class entry; the
			// stub is inflated at most once, and the slide-in plays only the first time.
			if (freeTailTeacherDetailsBean.appointInfoBean != null) {
				if (mRlInClass == null) {
					mRlInClass = mLlInContinueClassStub.inflate();
					mRlInClass.setOnClickListener(this);
				}
				if (!mAnimationPlayed) { 
					mAnimationPlayed = true;
					ViewGroup viewGroup = (ViewGroup) mRlInClass;
					showAnimation(viewGroup);
				}
				if (mViewTopicCall != null) {
					mViewTopicCall.setVisibility(View.GONE);
				}
			} else {
				// For ORIGIN_SC the detail view's margins are reset to zero and no call bar is
				// created; any other origin inflates the bar once and only shows it again on later
				// loads.
				if (TextUtils.equals(origin, ORIGIN_SC)) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
					params.setMargins(0, 0, 0, 0);
					mViewDetail.setLayoutParams(params);
				} else {
					if (mRlInClass != null) {
						mRlInClass.setVisibility(View.GONE);
					}
					if (mViewTopicCall == null) {
						mViewTopicCall = mLTopicCallStub.inflate();
						mLlSelTopic = mViewTopicCall.findViewById(R.id.ll_topic_name);
						mLlCallTea = mViewTopicCall.findViewById(R.id.ll_call_tea);
						mTvTopicName = (TextView) mViewTopicCall.findViewById(R.id.tv_topic_name);
						mTvCall = (TextView) mViewTopicCall.findViewById(R.id.tv_call);

						// 设置事件监听
						mLlCallTea.setOnClickListener(this);
						mLlSelTopic.setOnClickListener(this);
					} else {
						mViewTopicCall.setVisibility(View.VISIBLE);
					}

					// 填充数据
					mTvTopicName.setText(mDefaultTopicName);
					// The button colour follows the status: orange when online, grey with a
					// smaller "(…)" suffix when offline or in a call.
					if (mTeaStates == 1) {// 老师在线按钮高亭
						mLlCallTea.setBackgroundColor(0xffff8200);
					} else if (mTeaStates == 0) {// 老师不在线按钮不高亮且不可点击
						mLlCallTea.setBackgroundColor(0xffc1c1c1);
						SpannableString spannabeText = getSpannabeText("呼叫老师(老师不在线)", 7, 0.9f);
						mTvCall.setText(spannabeText);
					} else if (mTeaStates == 2) {// 通话中//按钮置灰
						mLlCallTea.setBackgroundColor(0xffc1c1c1);
						SpannableString spannabeText = getSpannabeText("呼叫老师(老师通话中)", 7, 0.9f);
						mTvCall.setText(spannabeText);
					}
				}
			}

			// 刷新教材列表
			mListTopic = freeTailTeacherDetailsBean.topicBeanList;

			// A reload triggered by refreshFlag consumes the flag and skips fillTeaInfoView; that
			// method appends tag views without removing earlier ones, so refilling would add the
			// tags a second time.
			if (AppConfig.refreshFlag) {
				AppConfig.refreshFlag = false;
			} else {
				// 填充基本数据标签
				fillTeaInfoView(mTeaInfoBean);
			}
		}
		// Call result: hides the loading shown on tap and closes the popup if it is open; only
		// code "1" opens the call screen, and any other code toasts remindMsg.
		if (taskCode == 1002) {
			FreeTailCallBean callBean = (FreeTailCallBean) result;
			ToastUtils.hideLoading();
			if (callBean != null) {
				if (mpopupWindow != null && mpopupWindow.isShowing()) {
					mpopupWindow.dismiss();
				}
				if (TextUtils.equals(callBean.code, "1")) {// 呼叫老师
					AppConfig.teaPic = callBean.teaPic;
					AppConfig.appointId = callBean.appointId;
					AppConfig.courseName = callBean.courseName;
					AppConfig.startTime = callBean.startTime;
					AppConfig.teaName = callBean.teaName;
					Intent intent = new Intent(this, CallTeacherActivity.class);
					intent.putExtra("course_pdf_url", callBean.courseUrl);
					intent.putExtra("acJson", callBean.acJson);
					intent.putExtra("teaId", callBean.teaId);
					intent.putExtra("callACTeacher", callBean.teaReply);
					intent.putExtra("teaName", callBean.teaName);
					intent.putExtra("teaAvatar", callBean.teaPic);
					intent.putExtra("topicId", mSelectedTopicId);
					intent.putExtra("courseName", callBean.courseName);
					intent.putExtra("classId", callBean.appointId);
					startActivity(intent);
				} else {// 呼叫老师失败
					ToastUtils.showToast(getApplicationContext(), callBean.remindMsg);
				}
			}
		}
	}

	/**
	 * 设置mp3背景宽度
	 */
	private void setMp3BgWidth(int duration) {
		ViewGroup.LayoutParams params = mRlPlay.getLayoutParams();
		// Linear in duration, capped at max: with density 2 (min 280px, max 500px) a duration of
		// 50 gives 280 + 220/250·50 = 324px, and 250 or more gives 500px.
		int width = (int) (mMinViewWidth + (mMaxViewWidth - mMinViewWidth) / 250D * duration);
		params.width = width > mMaxViewWidth ? mMaxViewWidth : width;
		mRlPlay.setLayoutParams(params);
	}

	/**
	 * 给相应的TextView设置值<br>
	 */
	private void fillTeaInfoView(FreeTailTeacherDetailsBean.TeaInfoBean teaInfoBean) {
		if (teaInfoBean == null)
			return;

		int duration = 0;
		if (teaInfoBean.teaInfoMp3Time != null) {
			// Quote marks are stripped before parsing, so "45''" becomes 45; text that does not
			// parse falls back to 0, giving the minimum width.
			String teaMp3Time = teaInfoBean.teaInfoMp3Time.replace("'", "").replace("''", "");
			duration = ParseUtils.parseIntOr(teaMp3Time, 0);
		}
		setMp3BgWidth(duration);
		mTvTeaName.setText(teaInfoBean.teaInfoTeaName);// 老师名字
		mTvTeaDesCn1.setText(teaInfoBean.teaInfoTeaDescCn);// 老师中文介绍
		mTvTeaDesCn2.setText(teaInfoBean.teaInfoTeaDescCn);// 老师中文介绍
		// 差评
		mTvBadNum.setText("差评(" + teaInfoBean.teaInfoBadComment + ")");
		// 好评
		mTvGoodNum.setText("好评(" + teaInfoBean.teaInfoGoodComment + ")");

		if (teaInfoBean.teaInfoMp3Time != null) {
			mTvMp3Length.setText(teaInfoBean.teaInfoMp3Time);// mp3时长
		}

		// Each endCount covers only the label after the newline: "授课小时" is 4 and "热度" is 2, and
		// for the score a count "12" gives 2+3 = 5, so "12人评价" is shrunk to 0.8.
		SpannableString htmlString_gke = getSpannabeText(teaInfoBean.teaInfoTeachTime + "\n授课小时", 4, 0.8f);
		SpannableString htmlString_order = getSpannabeText(teaInfoBean.teaInfoCollectNum + "\n热度", 2, 0.8f);
		SpannableString htmlString = getSpannabeText(teaInfoBean.teaInfoTeaScore + "\n" + teaInfoBean.teaInfoCommentNum
				+ "人评价", (teaInfoBean.teaInfoCommentNum.length() + 3), 0.8f);

		mTvTeachTime.setText(htmlString_gke);// 授课小时
		mTvTeaHeat.setText(htmlString_order);// 热度
		mTvTeaScore.setText(htmlString);// 评价

		mImageLoader.displayImage(teaInfoBean.teaInfoTeaPic, mIvTeaPhoto, mOptions);// 老师头像

		// 设置老师特色
		String strings = teaInfoBean.teaInfoTeaTeaTrait;
		// Traits are comma-separated, e.g. "a,b" gives two tags; an empty string yields one empty
		// piece, which buildTags skips without hiding the layout.
		String[] teaSpi = strings.split(",");
		if (teaSpi != null) {
			if (teaSpi.length > 0) {
				buildTags(Arrays.asList(teaSpi), mTeaSpecialLayout);
			}
		}

		// 设置老师标签
		buildTags(teaInfoBean.commentTagBeanList, mTeaTagLayout);

		// The cache file path is derived from the audio URL, so an earlier download is found again
		// here and mMp3FileIsExistStr is set only when the file exists.
		File mp3File = AudioDownloadTask.createAudioFile(teaInfoBean.teaInfoTeaDescMp3, TEA_DETAIL_DIR_NAME, ".aac");
		LogUtil.debug("teaDetail", "mp3File >>> " + mp3File);
		mMp3FileIsExistStr = mp3File != null && mp3File.exists() ? mp3File.getAbsolutePath() : "";
	}

	/**
	 * 创建相应的标签<br>
	 * 
	 * @param teaSpecial 标签列表
	 * @param special 显示标签布局
	 */
	private void buildTags(List<? extends Object> teaSpecial, SequentialLayout special) {
		// A null or empty list hides the layout; otherwise every usable item is appended as a new
		// TextView.
		if (null == teaSpecial || teaSpecial.size() <= 0) {
			special.setVisibility(View.GONE);
			return;
		}

		// Horizontal and vertical gaps between tags, converted from 13dp and 10dp.
		special.setSpacing(DensityUtil.dp2px(13), DensityUtil.dp2px(10));
		int size = teaSpecial.size();
		for (int i = 0; i < size; i++) {

			TextView textView = new TextView(this);
			int paddingV = DensityUtil.dp2px(4);
			int paddingH = DensityUtil.dp2px(10);
			textView.setPadding(paddingH, paddingV, paddingH, paddingV);
			textView.setBackgroundResource(R.drawable.tea_grade_tag_bg);
			textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
			Object item = teaSpecial.get(i);

			textView.setTextColor(0xff333333);
			// Strings become plain tags, and empty strings are skipped; CommentTagBean items show
			// as "name(count)", and items of any other type add nothing.
			if (item instanceof String) {
				String itemStr = (String) item;
				if (!TextUtils.isEmpty(itemStr)) {
					textView.setText(itemStr);
					special.addView(textView);
				}
			} else if (item instanceof FreeTailTeacherDetailsBean.CommentTagBean) {
				FreeTailTeacherDetailsBean.CommentTagBean commentTag = (FreeTailTeacherDetailsBean.CommentTagBean) item;
				textView.setText(commentTag.CommentTagBeanTagName + "(" + commentTag.CommentTagBeanNumber + ")");
				special.addView(textView);
			}

		}
	}

	/**
	 * 开始或停止播放动画<br>
	 */
	private void startAnimation(boolean isStart) {
		// Starting swaps in the animation-list background and runs it; stopping just sets the
		// static voice drawable, which also ends the running frames.
		if (isStart) {
			mIvMp3Bg.setBackgroundResource(R.drawable.free_teamp3_play);
			AnimationDrawable animationDrawable = (AnimationDrawable) mIvMp3Bg.getBackground();
			animationDrawable.start();// 播放mp3动画
		} else {
			mIvMp3Bg.setBackgroundResource(R.drawable.anim_voice3);
		}
	}

	/**
	 * 播放音频<br>
	 * 
	 * @param path
	 */
	private void playMp3(String path) {
		MobclickAgent.onEvent(this, "Nowlessonteacher", "播放录音");
		// Preparation is asynchronous and onPrepared starts playback; any argument, security or
		// state error resets the icon and discards the player.
		startAnimation(true);
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}
		try {
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mMediaPlayer.start();
				}
			});
			mMediaPlayer.setOnCompletionListener(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			startAnimation(false);
			mMediaPlayer.release();
			mMediaPlayer = null;
		} catch (SecurityException e) {
			e.printStackTrace();
			startAnimation(false);
			mMediaPlayer.release();
			mMediaPlayer = null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			startAnimation(false);
			mMediaPlayer.release();
			mMediaPlayer = null;
		} catch (IOException e) {
			// An unreadable file is deleted and the cached path cleared, so the next tap downloads
			// it again.
			ToastUtils.showToast(getApplicationContext(), "音频播放失败，请重新下载...");
			startAnimation(false);
			File file = new File(path);
			mMp3FileIsExistStr = "";
			file.delete();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The player is released after each completed play; the next playMp3 creates a fresh one.
		mMediaPlayer.release();
		mMediaPlayer = null;
		startAnimation(false);
	}

	/**
	 * 下载声音<br>
	 * 
	 * @param strUrl
	 */
	private void downLoadSound(String strUrl) {
		File file = null;
		file = AudioDownloadTask.createAudioFile(strUrl, TEA_DETAIL_DIR_NAME, ".aac");
		// A null file means no target path could be created, so the download is not started.
		if (file == null) {
			ToastUtils.showToast(this, "创建文件夹失败，请退出应用重试");
			return;
		}

		// 创建mp3文件夹
		File parentFile = file.getParentFile();
		// mkdirs returns false when the folder already exists, so the error is logged only when
		// the path still is not a directory.
		if (!parentFile.mkdirs()) {
			if (!parentFile.isDirectory()) {
				LogUtil.error("teaDetail", "can not create audio folder");
			}
		}
		AudioDownloadTask mDownloadTask = new AudioDownloadTask();
		// The task holds this activity only through a WeakReference, so a pending download does
		// not keep the activity from being collected.
		mDownloadTask.listenerRef = new WeakReference<DownloadListener>(this);
		mDownloadTask.url = strUrl;
		mDownloadTask.taskType = 1;
		mDownloadTask.setTargetFile(file);
		AudioDownloadTask.startDownload(mDownloadTask);
	}

	/** 显示教材列表 */
	private void showSelectMenu(View parent, List<FreeTailTeacherDetailsBean.TopicBean> list, String defaultId) {
		MobclickAgent.onEvent(this, "Nowlessonteacher", "选择教材");
		if (mpopupWindow == null) {// 未创建时创建
			View popupView = View.inflate(this, R.layout.free_tea_topic, null);// 创建View
			MyMaxHeightListView listView = (MyMaxHeightListView) popupView.findViewById(R.id.listview_topic);

			// The list shows at most 4 rows of 83dp plus 16dp of spacing; for 6 topics the height
			// is 4·83 + 16 = 348dp, converted to pixels.
			int height = DensityUtil.dp2px(83);
			int size = list == null ? 0 : list.size();
			size = size > 4 ? 4 : size;
			int listViewHeigh = size * height + DensityUtil.dp2px(4) * 4;
			listView.setListViewHeight(listViewHeigh);

			RelativeLayout rlCallTea = (RelativeLayout) popupView.findViewById(R.id.rl_call_tea);
			ImageView ivClose = (ImageView) popupView.findViewById(R.id.iv_close_topic);
			TextView tvCall = (TextView) popupView.findViewById(R.id.tv_topic_call);
			rlCallTea.setOnClickListener(this);
			ivClose.setOnClickListener(this);

			// 设置呼叫老师按钮状态
			if (mTeaStates == 1) {
				rlCallTea.setBackgroundColor(0xffff8200);
				tvCall.setText("呼叫老师");
			} else if (mTeaStates == 0) {
				rlCallTea.setBackgroundColor(0xffc1c1c1);
				tvCall.setText("呼叫老师(老师不在线)");
				tvCall.setText(getSpannabeText("呼叫老师(老师不在线)", 7, 0.9f));
			} else if (mTeaStates == 2) {
				rlCallTea.setBackgroundColor(0xffc1c1c1);
				tvCall.setText("呼叫老师(老师通话中)");
				tvCall.setText(getSpannabeText("呼叫老师(老师通话中)", 7, 0.9f));
			}

			// The adapter highlights defaultId, which is the currently selected topic id passed in
			// by the caller.
			mTopicAdapter = new TopicAdapter(this, list, defaultId);
			listView.setAdapter(mTopicAdapter);
			listView.setOnItemClickListener(this);

			Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue);
			popupView.startAnimation(animation);
			LinearLayout llTopic = (LinearLayout) popupView.findViewById(R.id.ll_topic);
			Animation bottom_up_anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue);
			llTopic.startAnimation(bottom_up_anim);

			mpopupWindow = new PopupWindow(this);
			mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			mpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mpopupWindow.setFocusable(true);
			mpopupWindow.setOutsideTouchable(false);
			mpopupWindow.setContentView(popupView);
		}
		// The full-screen popup is anchored to the bottom of the parent's window and then
		// refreshed with update().
		mpopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		mpopupWindow.update();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps into mListTopic because the popup's adapter was built from that same
		// list.
		FreeTailTeacherDetailsBean.TopicBean topicBean = mListTopic.get(position);
		MobclickAgent.onEvent(this, "Selectbooks", topicBean.topicNameCn);
		mSelectedTopicId = topicBean.topicId;
		mTopicAdapter.setSelectedId(mSelectedTopicId);
		mTopicAdapter.notifyDataSetChanged();
		// After a pick the bar shows the English topic name, whereas the initial load shows
		// mDefaultTopicName.
		mTvTopicName.setText(topicBean.topicNameEng);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the icon animation is reset here; mIsPause keeps a download that completes while
		// paused from starting playback.
		mIsPause = true;
		startAnimation(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		mIsPause = false;

		// The cached path is looked up again, so a file deleted or downloaded since the last check
		// is picked up.
		if (mTeaInfoBean != null) {
			File mp3File = AudioDownloadTask.createAudioFile(mTeaInfoBean.teaInfoTeaDescMp3, TEA_DETAIL_DIR_NAME, ".aac");
			mMp3FileIsExistStr = mp3File != null && mp3File.exists() ? mp3File.getAbsolutePath() : "";
		}

		// A set flag reloads the details; onPostExecute clears the flag when that result arrives.
		if (AppConfig.refreshFlag) {
			startLoadingAnim();
			TeacherDetailTask detailTask = new TeacherDetailTask(this, mTeaId, this, REQUEST_CODE);
			detailTask.execute(new Void[0]);
		}
	}

	/** 老师详情异步任务 */
	private static class TeacherDetailTask extends BaseAsyncTask {
		/**
		 * The teacher id is copied in at construction and sent with AppConfig.userId on the
		 * background thread.
		 */
		private String teaId = "";

		public TeacherDetailTask(Activity activity, String teaId, BaseAsyncTask.TaskCallback callback, int taskCode) {
			super(activity, callback, taskCode);
			this.teaId = teaId;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestDetail();
		}

		protected FreeTailTeacherDetailsBean requestDetail(Void... params) {
			FreeTailTeacherDetailsBean bean = null;
			// A JSONException is swallowed and null is returned, which onPostExecute turns into
			// the retry hint.
			try {
				bean = TeacherDao.getFreeTailTeacherDetails(AppConfig.userId, teaId, mAppContext);
			} catch (JSONException e) {
			}
			return bean;
		}
	}

	/** 呼叫老师异步任务 */
	public static class CallTeacherTask extends BaseAsyncTask {
		private String teaId;
		private String topicId;

		public CallTeacherTask(Activity activity, BaseAsyncTask.TaskCallback callback, int type, String teaId, String topicId) {
			super(activity, callback, type);
			this.teaId = teaId;
			this.topicId = topicId;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestCall();
		}

		/**
		 * Returns null on a JSON error; onPostExecute then only hides the loading indicator, with
		 * no toast.
		 */
		protected FreeTailCallBean requestCall(Void... params) {
			FreeTailCallBean bean = null;
			try {
				bean = CallApi.call(mAppContext, AppConfig.token, teaId, topicId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	@Override
	public void onDownloadStart(DownloadTask config) {
		// Set here and cleared on success, failure or destroy, so onClick can refuse a second
		// download while this one runs.
		isDowning = true;
		ToastUtils.showToast(this, "音频下载中,请稍后...");
	}

	@Override
	public void onDownloadUpdated(DownloadTask config, long total, long increment, long speed) {
	}

	@Override
	public void onDownloadCanceled(DownloadTask config) {
	}

	@Override
	public void onDownloadSuccessed(DownloadTask config) {
		// The downloaded path becomes the cached path, so later taps play it without downloading
		// again.
		String filePath = config.filePath;
		isDowning = false;
		mMp3FileIsExistStr = filePath;
		if (!mIsPause) {
			playMp3(filePath);
		}
	}

	@Override
	public void onDownloadFailed(DownloadTask config) {
		// Failure only clears the flag, so the next tap retries the download.
		isDowning = false;
	}

	@Override
	public void onDownloadExist(DownloadTask config) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isDowning) {
		}
		// The flag is cleared on destroy.
		isDowning = false;
	}

	/**
	 * 进入动画
	 * 
	 * @param viewGroup
	 */
	public static void showAnimation(final ViewGroup viewGroup) {
		// The animation is loaded through the application context because this static method has
		// no activity reference.
		Animation animation = AnimationUtils.loadAnimation(MainApplication.inst(), R.anim.push_bottom_in_yiyue);
		animation.setDuration(1000);
		viewGroup.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The view becomes visible as the slide-in starts.
				viewGroup.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// After the slide-in, the call icon inside the entry runs its own animation and
				// becomes visible when that animation starts.
				viewGroup.clearAnimation();

				final View iv_inclass_call = viewGroup.findViewById(R.id.iv_inclass_call);
				Animation anim = AnimationUtils.loadAnimation(MainApplication.inst(),
						R.anim.unfinish_class_call_anim);
				iv_inclass_call.startAnimation(anim);
				anim.setFillBefore(true);
				anim.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						iv_inclass_call.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

					}
				});
			}
		});
	}

	@Override
	protected void refresh() {
		// Reloads the details the same way initData does, with the loading animation shown until
		// onPostExecute.
		super.refresh();
		startLoadingAnim();
		TeacherDetailTask detailTask = new TeacherDetailTask(this, mTeaId, this, REQUEST_CODE);
		detailTask.execute(new Void[0]);
	}
}
