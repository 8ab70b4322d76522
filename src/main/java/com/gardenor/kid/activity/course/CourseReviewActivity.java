/*
 * Runs an after-class review quiz: it fetches a course's exercises in the background, shows each
 * exercise's title, sentence text and optional audio, then builds text or image answer options one
 * question at a time. Answers are judged against the question's answer field, with a sound and
 * right/wrong marks, and the progress bar counts shown questions. After the last question it
 * reports completion in a second background task and shows a summary dialog. The layout switches
 * between two arrangements depending on the measured article height, re-checked by a global-layout
 * listener each time a question is built. A single MediaPlayer, polled by handler messages, plays
 * the exercise audio and downloads it first when it is not cached.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.DownLoadAudioActvity;
import com.gardenor.kid.bean.CourseExerciseBean;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.kid.bean.ToastBean;
import com.gardenor.kid.community.audio.AudioFocusHelper;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.fragment.course.AudioDownloadJob;
import com.gardenor.kid.net.CourseApi;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.TimeUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.download.task.DownloadTask;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.userevent.DataCollect;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * 课后练习
 */
public class CourseReviewActivity extends DownLoadAudioActvity implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, ViewTreeObserver.OnGlobalLayoutListener, SeekBar.OnSeekBarChangeListener,
        BaseAsyncTask.TaskCallback, SafeHandler.MessageListener {

	private static final String TAG = "CourseReviewActivity";
	/** 默认long耗时 */
	private static final int LONG_TIME = 1000;
	/** 默认最大进度 */
	private static final int MAX_PROGRESS = 100;
	/**
	 * Passed to startLoadingAnim while the exercise data and audio are being fetched.
	 */
	public static final String[] LOADING_TEXT = {"正在加载复习题型", "正在下载复习内容"};
	/** 第一种显示模式，答案区域正常 */
	private static final int STYLE_SCREEM_FULL = 0;
	/** 第二种显示模式，答案正常 */
	private static final int STYLE_SCREEM_OVER = 1;
	/** 文章区域最大高度 */
	private static final float MAX_MARGIN_HEIGHT = AppConfig.screenHeight * 900f / 1280f;
	/** 文章区域最小高度 */
	private static final float MIN_MARGIN_HEIGHT = AppConfig.screenHeight * 500f / 1280f;
	/** 25dp */
	private static final int DP_25 = CommonUtil.dip2px(25);
	/** 18dp */
	private static final int DP_18 = CommonUtil.dip2px(18);
	/** 刷新音频播放进度 */
	private static final int MSG_FIRST = 1001;
	/** 进入下一题 */
	private static final int MSG_SECOND = 1002;
	/** 恢复文章区域位于问题区域之上 */
	private static final int MSG_THIRD = 1003;
	// 加载文本
	private TextView mTvReviewTitle, // 练习标题
	        mTvSentences, // 例句内容
	        mTvQuestion, // 问题
	        mTvReviewLen; // 音频长度
	private ScrollView mScReviewArticle, // 练习整体
	        mScQuestion; // 问题区域
	private View mLayoutArticle, // 文章区域，包括标题、例句内容、播放控件
	        mLayoutRootQuestion, // 问题区域总layout
	        mLayoutQuestion, // 问题区域
	        mLayoutPlayAudio, // 播放按钮点击响应区域
	        mLayoutViewMargin, // 空白区域修复大小
	        mViewStyle1Line, // 第二种模式时隐藏的分界线
	        mViewStyle2Line; // 当第二种模式的时候底部需要一条线
	private LinearLayout mLayoutAnswer; // 文本答案区域
	private ImageView mIvOpenQuestion, // 问题展开按钮
	        mIvPalyAudio; // 音频播放、停止按钮
	private SeekBar mSbReviewAudio; // 进度
	private ProgressBar mPbReviewSpeed; // 答题进度、与问题数量相等
	private ColumnLayout mLayoutColumn; // 题+图
	// 加载布局
	private View mRootView, mLayoutRoot, mLayoutReViewAudio;
	private ViewStub mViewStubReViewAudio;
	private Animation mLoadingAnim;
	private List<View> mRootList, // 文本答案对应列表
	        mIvRootList; // 图片答案对应列表
	// 数据
	private LookLessonInfoBean mLookLessonInfoBean; // 课后练习课程
	private String mCourseId;
	private CourseExerciseBean mCourseExerciseBean;
	private ToastBean mStatusBean;
	private List<TextOptionHolder> mTvList;
	private List<ImageOptionHolder> mIvList;
	// 音效id
	private int mRightId, mErrorId;
	// 变量
	private AudioFocusHelper mFocusHelper; // 音频焦点监听
	private SoundPool mSoundPool;
	/**
	 * Built with this activity as its listener, so the delayed messages sent below are processed
	 * in handleMsg.
	 */
	private SafeHandler mHandler = new SafeHandler(this);
	/**
	 * True between a correct answer and the delayed MSG_SECOND; while set, taps on answers and the
	 * question area are ignored.
	 */
	private boolean mAutoNextQuestion = false; // 自动进入下一题
	/**
	 * Audio length in milliseconds from onPrepared; stays 0 until a file is prepared, and every
	 * progress division checks for that.
	 */
	private int duration = 0; // 总时长
	/** 总练习数量 */
	private int mTotalExercise = 0;
	/** 题目总数量，包括所有的练习 */
	private int mTotalQuestion = 0;
	/** 当前练习index */
	private int mCurrentExercise = 0;
	/** 已展示的题目数量，每次创建题目时增1 */
	private int mCurrentQuestion = 0;
	/** 当前题目正确答案的选项下标，没有为-1 */
	private int mCurrentRight = -1;
	/** 当前题型，0：文字选项，1：图片选项 */
	private int mCurrentQuesType = 0;
	/** 当前练习的题目数量 */
	private int mQuestionSize = 0;
	/** 答对题目数量 */
	private int mAnswerRight = 0;
	/** 答错题目数量 */
	private int mAnswerError = 0;
	/** 缓存的课后练习题型 */
	private CourseExerciseBean.Exercise mExerciseBean;
	/** 缓存的问题数据 */
	private CourseExerciseBean.Questions mQuestionBean;
	/** 播放flag */
	private boolean mIsReset = false, mIsNoPause = false, mIsPause = false, mIsStartAudio = false;
	/**
	 * mCurStyle starts at -1 so the first showDiffStyle call always applies one of the two styles;
	 * mArticleHeight is the last measured article height.
	 */
	private int mArticleHeight = 0, mCurStyle = -1;

	@Override
	public void setLayout() {
		super.setLayout();
		mRootView = initLayout(R.layout.activity_course_review);
		setContentView(mRootView);
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_Course_Review");
	}

	@Override
	public void init() {
		// 根view
		super.init();
		// 标题
		initTitle("课后练习题");
		// 加载布局
		mLayoutRoot = findViewById(R.id.course_review_root);
		// 练习区域
		mPbReviewSpeed = (ProgressBar) findViewById(R.id.pb_review_speed);
		mScReviewArticle = (ScrollView) findViewById(R.id.sc_review_article);
		mLayoutArticle = findViewById(R.id.ll_review_article);
		mTvReviewTitle = (TextView) findViewById(R.id.tv_review_title);
		mTvSentences = (TextView) findViewById(R.id.tv_review_sentences);
		mViewStubReViewAudio = (ViewStub) findViewById(R.id.activity_course_review_audio);
		// 加载动画
		mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_dialog_rotate);
		// 问题区域
		mLayoutRootQuestion = findViewById(R.id.ll_root_question);
		mLayoutRootQuestion.setOnClickListener(this);
		mScQuestion = (ScrollView) findViewById(R.id.sc_question);
		mLayoutQuestion = findViewById(R.id.ll_question);
		mViewStyle1Line = findViewById(R.id.view_style1_line);
		mViewStyle2Line = findViewById(R.id.iv_style2_line);
		mIvOpenQuestion = (ImageView) findViewById(R.id.iv_open_question);
		mTvQuestion = (TextView) findViewById(R.id.tv_question);
		mLayoutAnswer = (LinearLayout) mLayoutQuestion.findViewById(R.id.ll_answer);
		// 焦点
		mFocusHelper = new AudioFocusHelper(this, this);
		// 图片+文字区域
		mLayoutColumn = (ColumnLayout) mLayoutQuestion.findViewById(R.id.cl_image_answer);
		// 底部大空白区域
		mLayoutViewMargin = findViewById(R.id.view_margin);
		// 给定最小初始高度
		ViewGroup.LayoutParams lp = mLayoutViewMargin.getLayoutParams();
		// Starts the spacer at the minimum height; the over style and the expand/collapse taps
		// change it later.
		lp.height = (int) MIN_MARGIN_HEIGHT;
		mLayoutViewMargin.setLayoutParams(lp);
		// 创建SoundPool和加载音频文件
		buildSoundPool();
	}

	/**
	 * Creates the pool only once; the two sample ids it loads are used by handleAnswerQuestion for
	 * the right and wrong sounds, and onDestroy releases the pool.
	 */
	private SoundPool buildSoundPool() {
		if (mSoundPool == null) {
			// The builder API needs API 21; older devices use the legacy constructor with the same
			// two-stream limit on the music stream.
			if (CommonUtil.isSdkAtLeast(21)) {
				AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
				        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
				mSoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(2).build();
			} else {
				mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			}
			// 加载音频文件
			mRightId = mSoundPool.load(this, R.raw.right, 1);
			mErrorId = mSoundPool.load(this, R.raw.error, 1);
		}
		return mSoundPool;
	}

	/** 初始化资源 */
	private void initAudioView() {
		// Inflates the ViewStub only the first time audio is needed; later calls just make it
		// visible again, since a ViewStub can be inflated once.
		if (mLayoutReViewAudio == null) {
			// 加载ViewStub
			mLayoutReViewAudio = mViewStubReViewAudio.inflate();
			// 加载各个控件
			mLayoutPlayAudio = mLayoutReViewAudio.findViewById(R.id.rl_paly_audio);
			mIvPalyAudio = (ImageView) mLayoutReViewAudio.findViewById(R.id.iv_paly_audio);
			mSbReviewAudio = (SeekBar) mLayoutReViewAudio.findViewById(R.id.sb_review_audio);
			mTvReviewLen = (TextView) mLayoutReViewAudio.findViewById(R.id.tv_review_len);
			// 绑定事件
			mLayoutPlayAudio.setOnClickListener(this);
			mIvPalyAudio.setOnClickListener(this);
			mSbReviewAudio.setMax(MAX_PROGRESS);
			mSbReviewAudio.setOnSeekBarChangeListener(this);
		}
		mLayoutReViewAudio.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
		super.initData();
		// 加载数据
		Intent intent = getIntent();
		if (intent != null) {
			// Assumes the extra is present; its courseId drives the exercise request, and its
			// courseId, appointId and exerciseCompleteStatus are used again when reporting.
			mLookLessonInfoBean = (LookLessonInfoBean) intent.getSerializableExtra("LookLessonInfoBean");
			mCourseId = mLookLessonInfoBean.courseId;
			startLoadingAnim(LOADING_TEXT);
			// 请求网络，获取数据
			getExerciseTask(mCourseId);
		} else {
			showDefaultErrorHint();
		}
	}

	@Override
	protected void refresh() {
		super.refresh();
		// Re-requests everything; onPostExecute then resets the exercise index and the progress
		// bar for the new data.
		initData();
	}

	/**
	 * 获取课后练习题
	 */
	private void getExerciseTask(String courseId) {
		// Message id 1001 routes the result to the first branch of onPostExecute.
		ExerciseTask task = new ExerciseTask(this, this, 1001);
		task.courseId = courseId;
		task.userToken = AppConfig.userToken;
		task.execute(new Void[0]);
	}

	/**
	 * Loads the exercise data off the main thread; a JSONException leaves the result null, which
	 * onPostExecute treats as a load error.
	 */
	private static class ExerciseTask extends BaseAsyncTask {

		public String courseId, userToken;

		public ExerciseTask(Activity activity, TaskCallback callback, int messageId) {
			super(activity, callback, messageId);
		}

		@Override
		protected CourseExerciseBean doInBackground(Void... params) {
			CourseExerciseBean response = null;
			try {
				response = CourseApi.getCourseExercise(mAppContext, courseId, userToken);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_review_article:
		case R.id.ll_review_article: // 文章区域，点击展开或收起答案
			// In the full style the answers are always shown, so taps on the article do nothing.
			if (mCurStyle == STYLE_SCREEM_FULL) {
				break;
			} else {
				if (mCurrentQuesType == 0) {
					mLayoutAnswer.setVisibility((mLayoutAnswer.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
				}
				if (mCurrentQuesType == 1) {
					mLayoutColumn.setVisibility((mLayoutColumn.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
				}
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
				// Replaces the article's ABOVE anchor for now; MSG_THIRD sets it back to the
				// question area 300 ms later.
				lp.addRule(RelativeLayout.ABOVE);
				mScReviewArticle.setLayoutParams(lp);
				// 延迟恢复文章区域位于问题区域之上
				mHandler.sendEmptyMessageDelayed(MSG_THIRD, 300);
				ViewGroup.LayoutParams marginLp = mLayoutViewMargin.getLayoutParams();
				// Toggles the spacer: at or below the minimum it grows to the maximum, otherwise
				// it shrinks. In the over style the article is taller than the minimum, so
				// shrinking always gives MIN_MARGIN_HEIGHT; on a 1280-pixel screen taps alternate
				// between 900 and 500 px.
				if (marginLp.height <= (int) MIN_MARGIN_HEIGHT) {
					marginLp.height = (int) MAX_MARGIN_HEIGHT;
				} else {
					marginLp.height = (mArticleHeight <= MIN_MARGIN_HEIGHT) ? mArticleHeight : (int) MIN_MARGIN_HEIGHT;
				}
				mLayoutViewMargin.setLayoutParams(marginLp);
				break;
			}
		case R.id.rl_paly_audio:
		case R.id.iv_paly_audio: // 播放音频区域
			if (mExerciseBean != null) {
				// Plays the cached file, or starts a download first when it is not cached.
				checkAudioIfExist(mExerciseBean.mp3);
			}
			break;
		// Option rows built in buildTextOption and buildImageOption carry their Options object as
		// the view tag, read in handleAnswerQuestion.
		case R.id.ll_answer_root: // 答案区域
			if (mQuestionBean == null) {
				ToastUtil.showToast(getApplicationContext(), "题目数据异常，请稍后再试");
				return;
			}
			if (mAutoNextQuestion) { // 正在测试答案，禁止点击
				return;
			}
			// 选择答案
			if (mQuestionBean.hasAnswered) { // 已经回答过了直接下一个
				handleNextQA();
				return;
			}
			// 选择答案
			mQuestionBean.hasAnswered = true; // 已经选择答案，不能重复点击
			handleAnswerQuestion((CourseExerciseBean.Options) v.getTag());
			break;
		case R.id.ll_root_question: // 问题区域，点击展开或收起答案
		case R.id.ll_question: // 问题区域，点击展开或收起答案
			if (mQuestionBean == null) {
				ToastUtil.showToast(getApplicationContext(), "题目数据异常，请稍后再试");
				return;
			}
			if (mAutoNextQuestion) { // 正在测试答案，禁止点击
				return;
			}
			if (mQuestionBean.hasAnswered) { // 已经回答过了直接下一个
				handleNextQA();
				return;
			}
			// From here the steps match the article-tap branch above: in the over style a tap on
			// an unanswered question shows or hides the answers and resizes the spacer.
			if (mCurStyle == STYLE_SCREEM_FULL) {
				break;
			}
			if (mCurrentQuesType == 0) {
				mLayoutAnswer.setVisibility((mLayoutAnswer.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
			}
			if (mCurrentQuesType == 1) {
				mLayoutColumn.setVisibility((mLayoutColumn.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
			}
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
			lp.addRule(RelativeLayout.ABOVE);
			mScReviewArticle.setLayoutParams(lp);
			// 延迟恢复文章区域位于问题区域之上
			mHandler.sendEmptyMessageDelayed(MSG_THIRD, 300);
			ViewGroup.LayoutParams marginLp = mLayoutViewMargin.getLayoutParams();
			if (marginLp.height <= (int) MIN_MARGIN_HEIGHT) {
				marginLp.height = (int) MAX_MARGIN_HEIGHT;
			} else {
				marginLp.height = (mArticleHeight <= MIN_MARGIN_HEIGHT) ? mArticleHeight : (int) MIN_MARGIN_HEIGHT;
			}
			mLayoutViewMargin.setLayoutParams(marginLp);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void handleNextQA() {
		// The summary and report for the final question are handled in handleAnswerQuestion, so
		// nothing is left to do here.
		if (mCurrentQuestion >= mTotalQuestion) { // 已在最后一题回答时处理
			return;
		}
		// questionIndex is the position inside the current exercise; for example with 3 questions,
		// index 2 is the last one and the next step moves to the next exercise.
		if (mQuestionBean.questionIndex + 1 >= mQuestionSize) { // 当前练习的题目回答完毕
			mCurrentExercise++;
			if (mCurrentExercise >= mTotalExercise) { // 所有练习完成
				// Runs only when an exercise's last question is passed before the question total
				// is reached; the usual final dialog comes from handleAnswerQuestion.
				showOptionDialog("本次复习共" + mTotalQuestion + "题,回答正确" + mAnswerRight + "题", "我知道了", "", "答题结束");
				// 上报答题情况
				signAppointFlagTask(mLookLessonInfoBean.courseId, mLookLessonInfoBean.appointId,
				        SignAppointTask.CODE_TWO);
			} else {
				fillData(mCourseExerciseBean.exerciseList.get(mCurrentExercise), mCurrentExercise);
			}
		} else { // 进入下一个题目
			buildQuestionLayout(mExerciseBean, mQuestionBean.questionIndex + 1);
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		if (mLookLessonInfoBean != null && mLookLessonInfoBean.exerciseCompleteStatus == 1
		        || mStatusBean != null && TextUtils.equals(mStatusBean.code, "1")) {
			this.finish();
		} else {
			ToastUtil.showToast(getApplicationContext(), "上报答题结果失败");
		}
	}

	/**
	 * 处理回答结果 只处理单选题，文字+图片
	 * 
	 * @param curholder
	 *            当前点击选项数据
	 */
	private void handleAnswerQuestion(CourseExerciseBean.Options curholder) {
		// 判断答案，播放声音，记录回答情况
		switch (mExerciseBean.type) { // 每个练习的题型都是固定的
		// Types 17 and 21 are built as text options and 18 and 22 as image options in
		// buildQuestionLayout, so the holder list used here matches the one on screen.
		case 17:
		case 21:
			// 将正确的答案显示出来，错误的选项显示红叉，正确的选项显示绿钩，
			int listsize = (mTvList == null) ? 0 : mTvList.size();
			// mCurrentRight is -1 when no option matched the answer, and it must also be a valid
			// holder index; otherwise judging stops with a toast.
			if (listsize > mCurrentRight && mCurrentRight >= 0) { // 有可能回答错误的时候，显示正确的答案
				if (TextUtils.equals(mQuestionBean.answer, curholder.option)) { // 回答正确
					// 播放声音
					mSoundPool.play(mRightId, 1, 1, 0, 0, 1);
					mAnswerRight++;
					// Blocks further taps until MSG_SECOND, one second later, clears the flag and
					// moves on.
					mAutoNextQuestion = true;
					// 延迟进入下一题
					mHandler.sendEmptyMessageDelayed(MSG_SECOND, LONG_TIME);
				} else {
					// 播放声音
					mSoundPool.play(mErrorId, 1, 1, 0, 0, 1);
					mAnswerError++;
					// Marks the tapped option as wrong using the index stored in its Options data.
					TextOptionHolder holder = mTvList.get(curholder.currentIndex);
					holder.answerMark.setVisibility(View.VISIBLE);
					holder.answerMark.setImageResource(R.drawable.acticle_answer_error);
					holder.optionLetter.setTextColor(0xffff5555);
					holder.optionText.setTextColor(0xffff5555);
					holder.rootView.setBackgroundResource(R.drawable.course_review_answer_error_bg);
				}
				// The correct option is always marked after judging, so a wrong answer also
				// reveals the right one.
				TextOptionHolder holder = mTvList.get(mCurrentRight);
				holder.answerMark.setVisibility(View.VISIBLE);
				holder.answerMark.setImageResource(R.drawable.acticle_answer_right);
				holder.optionLetter.setTextColor(0xff1ba705);
				holder.optionText.setTextColor(0xff1ba705);
			} else {
				ToastUtil.showToast(getApplicationContext(), "数据异常，请稍后再试");
				return;
			}
			break;
		case 18:
		case 22:
			int imglistsize = (mIvList == null) ? 0 : mIvList.size();
			if (imglistsize > mCurrentRight && mCurrentRight >= 0) { // 有可能回答错误的时候，显示正确的答案
				ImageOptionHolder rightHolder = mIvList.get(mCurrentRight);
				if (TextUtils.equals(mQuestionBean.answer, curholder.option)) { // 回答正确
					// 播放声音
					mSoundPool.play(mRightId, 1, 1, 0, 0, 1);
					mAnswerRight++;
					// On a correct image answer the content image of the right option stays
					// hidden.
					rightHolder.contentImage.setVisibility(View.GONE); // 隐藏图片
					mAutoNextQuestion = true;
					// 延迟进入下一题
					mHandler.sendEmptyMessageDelayed(MSG_SECOND, LONG_TIME);
				} else {
					// 播放声音
					mSoundPool.play(mErrorId, 1, 1, 0, 0, 1);
					mAnswerError++;
					ImageOptionHolder errorHolder = mIvList.get(curholder.currentIndex);
					errorHolder.answerMark.setVisibility(View.VISIBLE);
					errorHolder.answerMark.setImageResource(R.drawable.audio_answer_error);
					errorHolder.contentImage.setVisibility(View.GONE);
					errorHolder.rootView.setBackgroundResource(R.drawable.course_review_answer_error_bg);
				}
				// 显示正确的答案
				rightHolder.answerMark.setVisibility(View.VISIBLE);
				rightHolder.answerMark.setImageResource(R.drawable.audio_answer_right);
			} else {
				ToastUtil.showToast(getApplicationContext(), "数据异常，请稍后再试");
				return;
			}
			break;
		}
		// 判断是否所有题目都已回答
		if (mCurrentQuestion >= mTotalQuestion) {
			showOptionDialog("本次复习共" + mTotalQuestion + "题，回答正确" + mAnswerRight + "题", "我知道了", "", "答题结束");
			// 上报答题情况
			signAppointFlagTask(mLookLessonInfoBean.courseId, mLookLessonInfoBean.appointId, SignAppointTask.CODE_TWO);
			// 进度条全部填充
			mPbReviewSpeed.setProgress(mTotalQuestion);
		} else {
			// 填充进度条
			mPbReviewSpeed.setProgress(mCurrentQuestion);
		}
	}

	private void signAppointFlagTask(String courseId, String appointId, int code) {
		// A course already marked complete (status 1) is not reported again;
		// onOptionDlgBtn1Clicked still lets it finish.
		if (mLookLessonInfoBean != null && mLookLessonInfoBean.exerciseCompleteStatus == 1) {
			// 上报完成的就不需要上报了
		} else {
			SignAppointTask task = new SignAppointTask(this, this, 1002);
			task.courseId = courseId;
			task.appointId = appointId;
			task.userToken = AppConfig.userToken;
			task.status = code + "";
			task.execute(new Void[0]);
		}
	}

	/**
	 * Posts the exercise status for an appointment; CODE_TWO is what this screen sends, and a
	 * JSONException leaves the result null.
	 */
	private static class SignAppointTask extends BaseAsyncTask {
		public static final int CODE_ONE = 1, CODE_TWO = 2;

		public String courseId, appointId, userToken, status;

		public SignAppointTask(Activity activity, TaskCallback callback, int messageId) {
			super(activity, callback, messageId);
		}

		@Override
		protected ToastBean doInBackground(Void... params) {
			ToastBean response = null;
			try {
				response = CourseApi.signAppointFlag(mAppContext, courseId, userToken, appointId, status);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}
	}

	@Override
	public void onPostExecute(Object data, int msgId) {
		switch (msgId) {
		case 1001: // 课后练习数据
			CourseExerciseBean bean = (CourseExerciseBean) data;
			// A null result or missing exercise list shows the error hint instead of any question.
			if (data == null || bean.exerciseList == null) {
				stopLoadingAnim();
				showDefaultErrorHint();
				return;
			}
			mCourseExerciseBean = bean;
			mTotalExercise = bean.totalExercise;
			mTotalQuestion = bean.totalQuestion;
			mCurrentExercise = 0;
			mPbReviewSpeed.setProgress(0);
			// The maximum is the total question count across all exercises, matching the counts
			// used in handleAnswerQuestion.
			mPbReviewSpeed.setMax(mTotalQuestion);
			// 填充数据
			fillData(bean.exerciseList.get(mCurrentExercise), mCurrentExercise);
			// 下载资源
			if (buildAudioFile(bean.audioList)) {
				stopLoadingAnim();
			}
			break;
		case 1002: // 上报课后练习情况
			ToastBean statusBean = (ToastBean) data;
			if (statusBean != null) {
				mStatusBean = statusBean;
				// Code "1" marks a successful report; the bean is kept so the summary dialog's
				// button can decide whether to finish.
				if (TextUtils.equals(statusBean.code, "1")) {
					setResult(Activity.RESULT_OK);
				}
			}
			break;
		}
	}

	private void fillData(CourseExerciseBean.Exercise exerciseBean, int curExercise) {
		// Ignores a null exercise or an index past the total, leaving the current screen
		// unchanged.
		if (curExercise > mTotalExercise || exerciseBean == null) { // 数据错误
			return;
		}
		mExerciseBean = exerciseBean;
		String title = exerciseBean.title, content = exerciseBean.content, mp3 = exerciseBean.mp3;
		mTvReviewTitle.setText(title);
		if (TextUtils.isEmpty(content)) {
			mTvSentences.setVisibility(View.GONE);
		} else {
			mTvSentences.setVisibility(View.VISIBLE);
			mTvSentences.setText(content);
		}
		// 停止播放，避免还在播发先一个音频的背景音
		resetMedaiPlayer();
		if (TextUtils.isEmpty(mp3)) {
			if (mLayoutReViewAudio != null) {
				mLayoutReViewAudio.setVisibility(View.GONE);
			}
		} else {
			// 预设数据
			initAudioView();
			mTvReviewLen.setText("0'00''");
			mSbReviewAudio.setProgress(0);
			File file = AudioDownloadJob.getAudioFile(mp3);
			// A cached file is prepared without playing, so onPrepared only reads the duration and
			// shows the length.
			if (file != null && file.exists()) {
				// 初始化播放器，不自动播放
				startMediaPlayer(file.getAbsolutePath(), false);
			}
		}
		// 创建问题区域，根据type不同，创建不同的问题区域
		// 更新问题，当前完成的题目小于总的题目数量（未答完的情况下）
		if (mCurrentQuestion < mTotalQuestion) {
			buildQuestionLayout(exerciseBean, 0);
		}
	}

	private void buildQuestionLayout(CourseExerciseBean.Exercise questionBean, int index) {
		// Counts the question before it is shown; the end-of-quiz checks depend on this order.
		mCurrentQuestion++;
		// 每次数据更新都需要重新监测是否显示
		mLayoutArticle.getViewTreeObserver().addOnGlobalLayoutListener(this);
		CourseExerciseBean.Questions bean = null;
		List<CourseExerciseBean.Questions> list = questionBean.questionsList;
		mQuestionSize = (list == null) ? 0 : list.size();
		// 获取其中的一个问题
		bean = list.get(index);
		mQuestionBean = bean;
		// 问题内容
		String quesstionContent = bean.title;
		if (TextUtils.isEmpty(quesstionContent)) {
			mTvQuestion.setVisibility(View.GONE);
		} else {
			mTvQuestion.setVisibility(View.VISIBLE);
			mTvQuestion.setText(quesstionContent);
		}
		// 根据id修改数据，和隐藏显示不同区域
		switch (questionBean.type) {
		case 17: // 回答内容是文字
		case 21:
			buildTextOption(bean);
			mCurrentQuesType = 0;
			break;
		case 18: // 回答内容是图片
		case 22:
			mCurrentQuesType = 1;
			buildImageOption(bean);
			break;
		}
	}

	/** 图片答案区域，创建之后需要将回答按钮存下来 */
	private void buildImageOption(CourseExerciseBean.Questions bean) {
		ImageOptionHolder holder = null;
		int listsize = (mIvList == null) ? 0 : mIvList.size();
		int optionsize = (bean.optionsList == null) ? 0 : bean.optionsList.size();
		View layoutView = null;
		LayoutInflater inflater = null;
		// 隐藏文字类型
		mLayoutAnswer.setVisibility(View.GONE);
		// 显示图片区域
		mLayoutColumn.setVisibility(View.VISIBLE);
		mLayoutColumn.removeAllViews();
		mCurrentRight = -1;
		for (int i = 0; i < optionsize; i++) {
			CourseExerciseBean.Options holderBean = bean.optionsList.get(i);
			if (holderBean == null) {
				continue;
			}
			// Keeps the last index whose option letter equals the answer; it stays -1 if none
			// match, which handleAnswerQuestion treats as bad data.
			mCurrentRight = TextUtils.equals(bean.answer, holderBean.option) ? i : mCurrentRight;
			// Rows are reused by position: mIvList and mIvRootList are filled in pairs, so index i
			// in one always matches index i in the other.
			if (listsize > i) { // 直接利用原有的进行处理,成对出现
				holder = mIvList.get(i);
				layoutView = mIvRootList.get(i);
			} else { // 创建一个答案内容
				if (inflater == null) {
					inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}
				layoutView = inflater.inflate(R.layout.course_review_image, null);
				holder = new ImageOptionHolder();
				holder.optionImage = (ImageView) layoutView.findViewById(R.id.iv_option);
				holder.answerMark = (ImageView) layoutView.findViewById(R.id.is_answer_right);
				holder.contentImage = (ImageView) layoutView.findViewById(R.id.iv_image);
				layoutView.setOnClickListener(this);
				if (mIvList == null) {
					mIvList = new LinkedList<ImageOptionHolder>();
				}
				if (mIvRootList == null) {
					mIvRootList = new LinkedList<View>();
				}
				mIvList.add(holder);
				mIvRootList.add(layoutView);
			}
			// Reassigned every time, because a reused holder may still point at the marks and
			// background from the last question.
			holder.rootView = layoutView;
			layoutView.setBackgroundResource(R.drawable.course_review_answer_bg);
			// 填充内容
			layoutView.setTag(holderBean);
			// 隐藏图片
			holder.contentImage.setVisibility(View.GONE);
			// 加载“否”图标
			holder.answerMark.setVisibility(View.INVISIBLE);
			holder.answerMark.setImageResource(R.drawable.answer_error);
			// 加载图片
			ImageLoader.getInstance().displayImage(holderBean.text, holder.optionImage,
			        ToastUtil.getImageOptions(R.drawable.openclass_loadfail, R.drawable.openclass_loadfail, 10));
			int margin = CommonUtil.dip2px(20);
			mLayoutColumn.setSpacing(margin, margin);
			mLayoutColumn.addView(layoutView);
		}
	}

	/** 文字答案区域，需要将回答存下来 */
	private void buildTextOption(CourseExerciseBean.Questions bean) {
		int listsize = (mTvList == null) ? 0 : mTvList.size();
		int optionsize = (bean.optionsList == null) ? 0 : bean.optionsList.size();
		View layoutView = null;
		TextOptionHolder holder = null;
		LayoutInflater inflater = null;
		mLayoutColumn.setVisibility(View.GONE);
		mLayoutAnswer.setVisibility(View.VISIBLE);
		// Detaching all rows first lets reused rows be added again without already having a
		// parent.
		mLayoutAnswer.removeAllViews();
		mCurrentRight = -1;
		for (int i = 0; i < optionsize; i++) {
			CourseExerciseBean.Options holderBean = bean.optionsList.get(i);
			if (holderBean == null) {
				continue;
			}
			// Same match rule as buildImageOption: the last option equal to the answer wins, and
			// -1 means none.
			mCurrentRight = TextUtils.equals(bean.answer, holderBean.option) ? i : mCurrentRight;
			if (listsize > i) { // 直接利用原有的进行处理,成对出现
				holder = mTvList.get(i);
				layoutView = mRootList.get(i);
			} else { // 创建一个答案内容
				if (inflater == null) {
					inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}
				layoutView = inflater.inflate(R.layout.course_review_text, null);
				holder = new TextOptionHolder();
				holder.optionLetter = (TextView) layoutView.findViewById(R.id.tv_option);
				holder.optionText = (TextView) layoutView.findViewById(R.id.tv_option_content);
				holder.answerMark = (ImageView) layoutView.findViewById(R.id.is_answer_right);
				layoutView.setOnClickListener(this);
				if (mTvList == null) {
					mTvList = new LinkedList<TextOptionHolder>();
				}
				if (mRootList == null) {
					mRootList = new LinkedList<View>();
				}
				mTvList.add(holder);
				mRootList.add(layoutView);
			}
			holder.rootView = layoutView;
			layoutView.setBackgroundResource(R.drawable.course_review_answer_bg);
			// 填充内容
			layoutView.setTag(holderBean);
			holder.optionLetter.setText(holderBean.option);
			holder.optionText.setText(holderBean.text);
			// 第一次初始选项都是隐藏的
			holder.answerMark.setVisibility(View.INVISIBLE);
			holder.answerMark.setImageResource(R.drawable.answer_error);
			// Restores the normal colors, since a reused row may still have the right or wrong
			// colors from the previous question.
			holder.optionLetter.setTextColor(0xff1e1e1e);
			holder.optionText.setTextColor(0xff666666);
			// 添加到父容器中去
			mLayoutAnswer.addView(layoutView);
			// Margins are set after addView, because the row gets LinearLayout params only once it
			// has been added.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
			int margin = CommonUtil.dip2px(10);
			lp.topMargin = lp.leftMargin = lp.rightMargin = lp.bottomMargin = margin;
			layoutView.setLayoutParams(lp);
		}
	}

	/**
	 * 播放音频，不存在时先下载
	 * 
	 * @param audioPath
	 *            音频路径
	 */
	private void checkAudioIfExist(String audioPath) {
		if (TextUtils.isEmpty(audioPath)) {
			return;
		} else {
			File file = AudioDownloadJob.getAudioFile(audioPath);
			if (!file.exists()) { // 需要下载音频
				// Downloads go to a temporary file with another extension; onDownloadSuccessed
				// renames it to .mp3, so only finished downloads pass the exists check.
				String path = file.getAbsolutePath().replace(".mp3", ".laji");
				File lajiFile = new File(path);
				// 删除残留的临时文件
				lajiFile.delete();
				AudioDownloadJob job = new AudioDownloadJob();
				job.activityRef = new WeakReference<>(this);
				job.url = audioPath;
				job.downloadType = 1;
				job.setSaveFile(lajiFile);
				AudioDownloadJob.start(job);
				// The spinning download icon stays until onDownloadSuccessed clears the animation.
				mIvPalyAudio.setImageResource(R.drawable.download_loading);
				mIvPalyAudio.startAnimation(mLoadingAnim);
			} else { // 音频已存在,直接播放
				handlePlayAudio(file.getAbsolutePath());
			}
		}
	}

	/** 重置mediaplayer音频文件 */
	private void resetMedaiPlayer() {
		if (mMediaPlayer != null) {
			mIsReset = true;
			// The reset player keeps its listeners and is prepared again by startMediaPlayer when
			// play is next tapped.
			mMediaPlayer.reset();
			if (mIvPalyAudio != null) {
				mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
			}
		} else {
			mIsReset = false;
		}
	}

	private void handlePlayAudio(String absolutePath) {
		// Playback needs audio focus; if the request fails only a toast is shown.
		if (mFocusHelper != null && mFocusHelper.requestFocus()) {
			// 播放音频
			if (mMediaPlayer == null || mIsReset) { // 重新播放
				mIsReset = false;
				// 开始播放音频
				startMediaPlayer(absolutePath, true);
			} else { // 暂停或者开始播放
				pauseMediaPlayer();
			}
		} else {
			ToastUtil.showToast(getApplicationContext(), "获取音频焦点失败，请稍后再试...");
		}
	}

	@Override
	protected void onPause() {
		// Set before super.onPause() so the flag is already true when the base class's onPause
		// runs.
		mIsStopMedia = true;
		super.onPause();
	}

	@Override
	protected void stopMediaPlayer() {
		if (mMediaPlayer != null) {
			// Releases the player and drops the reference, so the next play creates a new one
			// through startMediaPlayer.
			mMediaPlayer.release();
		}
		mMediaPlayer = null;
		mIsPause = false;
		if (mIvPalyAudio != null) {
			mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
		}
	}

	private void pauseMediaPlayer() {
		// Switches state: a playing player pauses, a paused or prepared one starts; with no player
		// nothing changes.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) { // 正在播放则暂停
			mMediaPlayer.pause();
			mIsPause = true;
		} else if (mMediaPlayer == null) { // 播放器未创建
			return;
		} else {
			mMediaPlayer.start();
			mIsPause = false;
		}
		// Refreshes the seek bar at once; MSG_FIRST only schedules itself again while playing, so
		// polling stops when paused.
		mHandler.sendEmptyMessage(MSG_FIRST);
		mIvPalyAudio.setImageResource((mIsPause) ? R.drawable.conversation_play_whole_start
		        : R.drawable.conversation_play_whole_stop);
	}

	// 初始化播放，创建mediaplayer并准备播放
	private void startMediaPlayer(String path, boolean isStart) {
		mIsStartAudio = isStart;
		// The first call creates the player and attaches this activity's listeners; later calls
		// reuse it after a reset.
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnPreparedListener(this);
		} else {
			mMediaPlayer.reset();
		}
		if (!TextUtils.isEmpty(path)) {
			if (mIsStartAudio) {
				ToastUtil.showToast(getApplicationContext(), "音频加载中请稍候...");
			}
			try {
				mMediaPlayer.setDataSource(path);
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// Preparing is asynchronous; onPrepared decides from mIsStartAudio whether to
				// start.
				mMediaPlayer.prepareAsync();
			} catch (Exception e) {
				if (mIsStartAudio) {
					ToastUtil.showToast(getApplicationContext(), "播放音频出错，请重试");
				}
				if (mIvPalyAudio != null) {
					mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
				}
				// After a failed setDataSource or prepare the player goes back to idle so it can
				// be prepared again.
				mMediaPlayer.reset();
			}
		}
	}

	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
		case MSG_FIRST: // 主动监听音频播放情况
			// Drops any queued refresh so only one polling loop runs.
			mHandler.removeMessages(MSG_FIRST);
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) { // 正在播放
				int currentTime = mMediaPlayer.getCurrentPosition();
				if (duration > 0) {
					// Converts the position to the seek bar's 0–100 scale; 45000 ms of 90000 ms
					// gives 50.
					mSbReviewAudio.setProgress(currentTime * 100 / duration);
				}
				mHandler.sendEmptyMessageDelayed(MSG_FIRST, 1000);
			}
			break;
		case MSG_SECOND: // 播放下一个题目
			mHandler.removeMessages(MSG_SECOND);
			mAutoNextQuestion = false;
			// Runs after the one-second delay that follows a correct answer.
			handleNextQA();
			break;
		case MSG_THIRD:
			mHandler.removeMessages(MSG_THIRD);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
			// Puts back the anchor that the expand/collapse taps replaced.
			lp.addRule(RelativeLayout.ABOVE, R.id.ll_root_question);
			mScReviewArticle.setLayoutParams(lp);
			break;
		}
	}

	// ---------------------------------监听音频焦点----------------------------
	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
		// Transient loss and regained focus both switch the play state with pauseMediaPlayer; full
		// loss gives the focus back.
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 暂时失去焦点
			pauseMediaPlayer();
			break;
		case AudioManager.AUDIOFOCUS_LOSS: // 完全失去焦点
			mFocusHelper.abandonFocus();
			break;
		case AudioManager.AUDIOFOCUS_GAIN:
			pauseMediaPlayer();
			break;
		}
		// 停止播放并重置进度
		stopMediaPlayer();
		mSbReviewAudio.setProgress(0);
	}

	@Override
	public void onDownloadSuccessed(DownloadTask task) {
		// 音频下载完成，准备播放
		if (task.taskType == 10001) { // 播放音频
			mIvPalyAudio.clearAnimation(); // 清除动画
			File file = task.getFile();
			// Reverses the temporary name chosen in checkAudioIfExist, then plays the renamed
			// file.
			File nFile = new File(file.getAbsolutePath().replace(".laji", ".mp3"));
			file.renameTo(nFile);
			if (nFile != null && nFile.exists()) {
				handlePlayAudio(nFile.getAbsolutePath());
			}
		} else { // 下载课后练习题
			// 按照父类处理下载
			super.onDownloadSuccessed(task);
			// 判断是否全部下载完成，看时候需要停止加载动画
			if (checkIfLast()) {
				stopLoadingAnim();
			}
		}
	}

	@Override
	public void onDownloadFailed(DownloadTask task) {
		// Exercise download failures still count toward finishing the loading phase; other
		// failures come from play-tap downloads and only show a toast.
		if (task.taskType == 10002) { // 课后练习题下载失败
			super.onDownloadFailed(task);
			if (checkIfLast()) {
				stopLoadingAnim();
			}
		} else {
			ToastUtil.showToast(getApplicationContext(), "下载失败，请检查网络设置");
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Completion leaves the player paused, so the next tap through pauseMediaPlayer starts
		// again from 0.
		mIsPause = true;
		mIvPalyAudio.setImageResource((mIsPause) ? R.drawable.conversation_play_whole_start
		        : R.drawable.conversation_play_whole_stop);
		mSbReviewAudio.setProgress(0);
		// 播放完成，回复到开始阶段
		if (mMediaPlayer != null && !mIsReset) {
			mMediaPlayer.seekTo(0);
			mMediaPlayer.pause();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (mMediaPlayer != null) {
			if (mIsStartAudio) {
				ToastUtil.showToast(getApplicationContext(), "播放音频出错，请重试");
			}
			if (mIvPalyAudio != null) {
				mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
			}
			// Marks the player for a new prepare on the next tap; returning false lets MediaPlayer
			// also call onCompletion.
			mIsReset = true;
			mMediaPlayer.reset();
		}
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mMediaPlayer != null) {
			// Only a prepare started by a play tap begins playback and polling; cached preloads
			// from fillData just show the length.
			if (mIsStartAudio) {
				mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_stop);
				mIsPause = false;
				mIvPalyAudio.setOnClickListener(this);
				mSbReviewAudio.setEnabled(true);
				// 启动定时器，主动监听mediaplayer播放情况
				mMediaPlayer.start();
				mHandler.sendEmptyMessageDelayed(MSG_FIRST, 1000);
			}
			// Recorded for every prepare so seek-bar drags work even before playback starts.
			duration = mMediaPlayer.getDuration();
			mTvReviewLen.setText(TimeUtil.formatDuration(duration));
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser && mMediaPlayer != null) { // 滑动才会触发,直接跳到固定位置
			// Maps 0–100 back to milliseconds: progress 40 of 90000 ms seeks to 36000 ms.
			mMediaPlayer.seekTo(duration * progress / 100);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Remembers whether audio was paused when the drag began; playing audio is paused for the
		// drag.
		mIsNoPause = mIsPause;
		if (!mIsPause) {
			pauseMediaPlayer();
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Resumes only if audio was playing when the drag began; for example, playing, then drag,
		// then release resumes, while paused, then drag, then release stays paused.
		if (!mIsNoPause) {
			pauseMediaPlayer();
		}
	}

	/** 每次布局发生变化的时候，或得全局布局监听 */
	@Override
	public void onGlobalLayout() {
		// 测量前高度可能为0，测量完成后才移除监听
		if (mLayoutArticle.getMeasuredHeight() > 0 && CommonUtil.isSdkAtLeast(16)) {
			mLayoutArticle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		showDiffStyle();
	}

	private void showDiffStyle() {
		// The measured article height decides the style and is also the shrink target used by the
		// expand/collapse taps.
		mArticleHeight = mLayoutArticle.getMeasuredHeight();
		boolean isMinHeight = mArticleHeight <= MIN_MARGIN_HEIGHT;
		if (isMinHeight) { // 第一种模式，文章高度不超过最小高度
			// A style is applied only when it changes, so repeated layout passes do not reset what
			// the user has expanded or collapsed.
			if (mCurStyle == STYLE_SCREEM_FULL) { // 原本已经再第一种模式，直接退出
				return;
			} else {
				mCurStyle = STYLE_SCREEM_FULL;
				// 隐藏空白区域
				mLayoutViewMargin.setVisibility(View.GONE);
				// 分界线切换
				mViewStyle1Line.setVisibility(View.VISIBLE);
				mViewStyle2Line.setVisibility(View.GONE);
				// 恢复练习部分参数
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
				// removeRule needs API 17; older versions override the rule through addRule
				// instead.
				if (CommonUtil.isSdkAtLeast(17)) {
					lp.removeRule(RelativeLayout.ABOVE);
				} else {
					lp.addRule(RelativeLayout.ABOVE);
				}
				mScReviewArticle.setLayoutParams(lp);
				// 恢复题目部分参数
				RelativeLayout.LayoutParams relayoutLp = (RelativeLayout.LayoutParams) mLayoutRootQuestion
				        .getLayoutParams();
				if (CommonUtil.isSdkAtLeast(17)) {
					relayoutLp.removeRule(RelativeLayout.BELOW);
				} else {
					relayoutLp.addRule(RelativeLayout.BELOW);
				}
				// Full style: the question area sits directly under the article, with answers
				// always shown.
				relayoutLp.addRule(RelativeLayout.BELOW, R.id.sc_review_article);
				mLayoutRootQuestion.setLayoutParams(relayoutLp);
				mIvOpenQuestion.setVisibility(View.GONE);
				// Shows the answer container that matches the current question type.
				mLayoutAnswer.setVisibility((mCurrentQuesType == 0) ? View.VISIBLE : View.GONE);
				mLayoutColumn.setVisibility((mCurrentQuesType == 1) ? View.VISIBLE : View.GONE);
				LinearLayout.LayoutParams flLp = (LinearLayout.LayoutParams) mTvQuestion.getLayoutParams();
				flLp.topMargin = DP_25;
				mTvQuestion.setLayoutParams(flLp);
			}
		} else { // 第二种模式，文章高度超过最小高度
			if (mCurStyle == STYLE_SCREEM_OVER) { // 原本已经再第二种模式，直接退出
				return;
			} else {
				mCurStyle = STYLE_SCREEM_OVER;
				// 分界线切换
				mViewStyle1Line.setVisibility(View.GONE);
				mViewStyle2Line.setVisibility(View.VISIBLE);
				// 显示空白区域
				mLayoutViewMargin.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutViewMargin.getLayoutParams();
				// Over style: the spacer starts at the maximum height with the answers hidden
				// until the user taps to expand.
				lp.height = (int) MAX_MARGIN_HEIGHT;
				mLayoutViewMargin.setLayoutParams(lp);
				// 隐藏不需要的答案
				mLayoutAnswer.setVisibility(View.GONE);
				mLayoutColumn.setVisibility(View.GONE);
				// 显示问题展开按钮
				mIvOpenQuestion.setVisibility(View.VISIBLE);
				// 变更item部分参数
				RelativeLayout.LayoutParams relayoutLp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
				// The article scrolls above the question area, and the question area sits below
				// the spacer.
				relayoutLp.addRule(RelativeLayout.ABOVE, R.id.ll_root_question);
				mScReviewArticle.setLayoutParams(relayoutLp);
				// 问题框提升到顶端
				relayoutLp = (RelativeLayout.LayoutParams) mLayoutRootQuestion.getLayoutParams();
				if (CommonUtil.isSdkAtLeast(17)) {
					relayoutLp.removeRule(RelativeLayout.BELOW);
				} else {
					relayoutLp.addRule(RelativeLayout.BELOW);
				}
				relayoutLp.addRule(RelativeLayout.BELOW, R.id.view_margin);
				mLayoutRootQuestion.setLayoutParams(relayoutLp);
				LinearLayout.LayoutParams flLp = (LinearLayout.LayoutParams) mTvQuestion.getLayoutParams();
				flLp.topMargin = DP_18;
				mTvQuestion.setLayoutParams(flLp);
			}
		}
	}

	/**
	 * 回答选项的选择状态，存放界面加载的控件
	 */
	private static class OptionHolder {
		/**
		 * Points at the row last bound to this holder; reassigned each time the row is reused.
		 */
		public View rootView;
		public ImageView answerMark;
	}

	private static class TextOptionHolder extends OptionHolder {
		public TextView optionLetter; // 选项
		public TextView optionText; // 选项对应的文本内容
	}

	private static class ImageOptionHolder extends OptionHolder {
		public ImageView optionImage; // 选项图片
		public ImageView contentImage; // 选项下的图片
	}

	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();
		// Leaving through the top bar releases the player.
		mIsPause = false;
		stopMediaPlayer();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the base back handling and releases the player.
		mIsPause = false;
		stopMediaPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsPause = false;
		stopMediaPlayer();
		// Frees the loaded sound samples; onDestroy releases the player first, then the pool.
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
	}
}
