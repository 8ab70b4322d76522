/*
 * Runs the after-class review quiz for one lesson. It fetches the exercise set in a background
 * task, then shows each exercise's article with an optional audio bar and steps through its
 * multiple-choice questions one at a time, using text or image options depending on the exercise
 * type. onPostExecute feeds fillData, which resets the audio and calls buildQuestionLayout; option
 * taps go through onClick to handleAnswerQuestion, and a delayed handler message or a second tap
 * calls handleNextQA to move to the next question or exercise. Shared counters such as
 * mCurrentExercise, mCurrentQuestion and mAnswerRight track progress across exercises, and after
 * the last question a summary dialog appears and completion is reported. Audio is downloaded on
 * demand and played through one MediaPlayer whose position drives a 0 to 100 seek bar, while a
 * global-layout listener switches between two arrangements of article and question panel based on
 * the article's measured height.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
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

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.CourseExerciseBean.Exercise;
import com.gardenor.basiclib.bean.CourseExerciseBean.Options;
import com.gardenor.basiclib.bean.CourseExerciseBean.Questions;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.DeviceCheck;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

import app.classroom.AppState;

/**
 * 课后练习题页面
 */
public class CourseReviewActivity extends DownLoadAudioActvity implements BaseAsyncTask.Callback2,
                                                            AudioManager.OnAudioFocusChangeListener,
                                                            WeakHandler.MessageCallback,
                                                            MediaPlayer.OnCompletionListener,
                                                            MediaPlayer.OnErrorListener,
                                                            MediaPlayer.OnPreparedListener,
                                                            SeekBar.OnSeekBarChangeListener,
                                                            MediaPlayer.OnSeekCompleteListener,
                                                            ViewTreeObserver.OnGlobalLayoutListener
{

    private static final String             TAG                          = CourseReviewActivity.class.getSimpleName();

    /** 边距区域的最大高度 */
    private static final float              MAX_MARGIN_HEIGHT            = AppInfoUtils.screenLongSide * 900 / 1280f;
    /** 边距区域的最小高度 */
    private static final float              MIN_MARGIN_HEIGHT            = AppInfoUtils.screenLongSide * 500 / 1280f;

    public static final String              LOADING_TEXT[]               = { "正在加载复习题型", "正在下载复习内容" };

    /**
     * Layout arrangement chosen by showDiffStyle: FULL places the question panel directly under a
     * short article with the options visible, while OVER keeps a margin view between them and
     * hides the options until the panel or article is tapped.
     */
    private static final int                STYLE_SCREEM_FULL            = 0;
    private static final int                STYLE_SCREEM_OVER            = 1;

    /**
     * Each of these codes is used on two separate channels: as a request code for the background
     * tasks, read in onPostExecute, and as a handler message, read in handleMsg. MSG_FIRST is both
     * the exercise fetch and the once-per-second progress tick, and MSG_SECOND is both the result
     * report and the move to the next question, so the two switches must stay separate.
     */
    private static final int                MSG_FIRST                    = 0x03E9;
    private static final int                MSG_SECOND                   = 0x03EA;
    private static final int                MSG_THIRD                    = 0x03EB;
    /**
     * Seek bar range; the bar shows playback position as a percentage of duration, e.g. 45000 ms
     * into a 180000 ms track gives 45000 * 100 / 180000 = 25.
     */
    private static final int                MAX_PROGRESS                 = 100;
    /**
     * Milliseconds between progress ticks, and also the pause after a correct answer before the
     * next question is built.
     */
    private static final int                LONG_TIME                    = 1000;
    /**
     * Top margin of the question title in the FULL and OVER arrangements, converted to pixels once
     * when the class loads.
     */
    private static final int                DP_25                        = DensityUtils2.dp2px(25.0F);
    private static final int                DP_18                        = DensityUtils2.dp2px(18.0F);
    private View                            mRootView;
    /**
     * Option row views parallel to mTvList: index i of both lists belongs to the same row, and
     * both lists only grow, up to the largest option count seen so far.
     */
    private List<View>                      mRootList;
    private View                            mLayoutRoot;
    private ProgressBar                     mPbReviewSpeed;
    private ScrollView                      mScReviewArticle;
    private View                            mLayoutArticle;
    private TextView                        mTvReviewTitle;
    private TextView                        mTvSentences;
    /**
     * Stub for the audio bar; initAudioView inflates it for the first exercise that has an mp3 and
     * keeps the result in mLayoutReViewAudio.
     */
    private ViewStub                        mViewStubReViewAudio;
    private View                            mLayoutReViewAudio;

    private View                            mLayoutPlayAudio;
    private ImageView                       mIvPalyAudio;                                    // 播放音频
    private SeekBar                         mSbReviewAudio;                                  // 调整音频的进度
    private TextView                        mTvReviewLen;                                    // 显示音频长度

    /**
     * Requests and abandons audio focus; this activity is passed in as the focus change listener.
     */
    private AudioFocusHelper                mFocusHelper;
    /**
     * Rotating animation shown on the play button while an audio file downloads.
     */
    private Animation                       mLoadingAnim;
    private View                            mLayoutRootQuestion;
    private ScrollView                      mScQuestion;
    private View                            mLayoutQuestion;
    private View                            mViewStyle1Line;
    private View                            mViewStyle2Line;
    private ImageView                       mIvOpenQuestion;
    private TextView                        mTvQuestion;
    private LinearLayout                    mLayoutAnswer;                                  // 选项
    /**
     * Grid of image options, shown instead of mLayoutAnswer for image questions.
     */
    private ColumnLayout                    mLayoutColumn;
    /**
     * Cached text and image option holders, reused by index across questions so rows are not
     * inflated again; mIvRootList holds the image row views in the same order as mIvList.
     */
    private List<TextOptionHolder>          mTvList;
    private List<ImageOptionHolder>         mIvList;
    private List<View>                      mIvRootList;
    /**
     * The whole fetched exercise set, the exercise shown now and the question shown now;
     * handleNextQA and handleAnswerQuestion read these.
     */
    private CourseExerciseBean              mCourseExerciseBean;
    private Exercise                        mExerciseBean;
    private Questions                       mQuestionBean;
    /**
     * True from a correct answer until MSG_SECOND builds the next question, and it stays true
     * after the last question, so option and panel taps are ignored during that time.
     */
    private boolean                         mAutoNextQuestion            = false;
    private String                          mCourseId;
    /**
     * Totals come from the server bean. mCurrentQuestion counts questions shown across all
     * exercises and is compared with mTotalQuestion to detect the end, while mCurrentExercise
     * indexes exerciseList.
     */
    private int                             mTotalExercise               = 0;
    private int                             mTotalQuestion               = 0;
    private int                             mCurrentExercise             = 0;
    private int                             mCurrentQuestion             = 0;
    /**
     * Number of questions in the current exercise; handleNextQA uses it to decide whether to
     * advance within the exercise or move to the next one.
     */
    private int                             mQuestionSize                = 0;
    /** 回答正确的题个数 */
    private int                             mAnswerRight                 = 0;
    /** 回答错误的题个数 */
    private int                             mAnswerError                 = 0;
    /** 当前题型:0代表文字,1代表图片 */
    private int                             mCurrentQuesType             = 0;
    /**
     * Index in optionsList of the option whose label equals the question's answer, or -1 when none
     * matches; handleAnswerQuestion refuses to mark anything while this is out of range of the
     * holder list.
     */
    private int                             mCurrentRight                = -1;
    // 播放音频准备
    private boolean                         mIsReset                     = false;
    /**
     * Records whether playback was already paused when the user began dragging the seek bar, so
     * that releasing the bar does not resume playback.
     */
    private boolean                         mIsNoPause                   = false;
    private boolean                         mIsPause                     = false;
    /**
     * Whether the current prepare should start playback; a preload from fillData passes false, so
     * onPrepared only reads the duration.
     */
    private boolean                         mIsStartAudio                = false;
    /**
     * Handler that routes messages back to handleMsg, with this activity as its callback.
     */
    private WeakHandler                     mHandler                     = new WeakHandler(this);
    /**
     * Audio length in milliseconds, set in onPrepared; it stays 0 until then, and the progress
     * tick skips updating while it is 0.
     */
    private int                             duration                     = 0;
    /**
     * Response to the completion report; onOptionDlgBtn1Clicked finishes the screen only when its
     * code is "1".
     */
    private ToastBean                       mStatusBean;
    /**
     * Measured height of the article layout, recorded by showDiffStyle and reused in onClick to
     * size the margin view.
     */
    private int                             mArticleHeight               = 0;
    // 重新计算控件高度时使用
    private int                             mCurStyle                    = -1;
    /**
     * Spacer between article and question panel; onClick toggles its height to slide the panel up
     * or down.
     */
    private View                            mLayoutViewMargin;
    /**
     * Lesson bean from the intent; it supplies the course and appoint ids for the report and the
     * completed flag that suppresses the report.
     */
    private Course1v1DetailBean             mLookLessonInfoBean;

    /**
     * Short effects played on right and wrong answers; mRightId and mErrorId are the sample ids
     * returned by load, and the pool is released in onDestroy.
     */
    private SoundPool                       mSoundPool;

    private int                             mRightId;
    private int                             mErrorId;

    /**
     * Inflates the review layout through the parent's initLayout and keeps the root view.
     */
    @Override
    public void setLayout() {
        super.setLayout();
        mRootView = initLayout(R.layout.activity_course_review);
        setContentView(mRootView);
    }

    @Override
    public void init() {
        super.init();
        initTitle("课后练习题");
        mLayoutRoot = findViewById(R.id.course_review_root);
        // 读题进度条
        mPbReviewSpeed = (ProgressBar) findViewById(R.id.pb_review_speed);
        // 文章Content
        mScReviewArticle = (ScrollView) findViewById(R.id.sc_review_article);
        mLayoutArticle = findViewById(R.id.ll_review_article);

        mTvReviewTitle = (TextView) findViewById(R.id.tv_review_title);
        mTvSentences = (TextView) findViewById(R.id.tv_review_sentences);

        mViewStubReViewAudio = (ViewStub) findViewById(R.id.activity_course_review_audio);

        mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_dialog_rotate);
        // 问题Content
        mLayoutRootQuestion = findViewById(R.id.ll_root_question);
        // A tap on the question panel reaches onClick, which either advances an answered question
        // or expands and collapses the options.
        mLayoutRootQuestion.setOnClickListener(this);
        mScQuestion = (ScrollView) findViewById(R.id.sc_question);
        mLayoutQuestion = findViewById(R.id.ll_question);
        mViewStyle1Line = findViewById(R.id.view_style1_line);
        mViewStyle2Line = findViewById(R.id.iv_style2_line);
        mIvOpenQuestion = (ImageView) findViewById(R.id.iv_open_question);
        mTvQuestion = (TextView) findViewById(R.id.tv_question);
        mLayoutAnswer = (LinearLayout) mLayoutQuestion.findViewById(R.id.ll_answer);

        mFocusHelper = new AudioFocusHelper(this, this);

        mLayoutColumn = (ColumnLayout) mLayoutQuestion.findViewById(R.id.cl_image_answer);

        mLayoutViewMargin = findViewById(R.id.view_margin);
        ViewGroup.LayoutParams params = mLayoutViewMargin.getLayoutParams();
        // Margin heights scale with the screen's long side; on a 1920-pixel long side MIN is 1920
        // * 500 / 1280 = 750 and MAX is 1920 * 900 / 1280 = 1350.
        params.height = (int) MIN_MARGIN_HEIGHT;
        mLayoutViewMargin.setLayoutParams(params);

        // 初始化soundPool(答对答错音效)
        buildSoundPool();
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the lesson bean from the intent and starts the fetch; refresh calls this method
        // again to reload after an error.
        Intent intent = getIntent();
        if (intent != null) {
            mLookLessonInfoBean = (Course1v1DetailBean) intent.getSerializableExtra("Course1v1DetailBean");
            // The course id comes from the serialized lesson bean, which is also needed later for
            // the completion report and the already-completed check.
            mCourseId = mLookLessonInfoBean.courseId;
            // 获取课后练习题任务
            startLoadingAnim();
            getExerciseTask(mCourseId);
        } else {
            showDefaultErrorHint();
        }
    }

    /**
     * 获取课后练习题任务
     */
    private void getExerciseTask(String courseId) {
        // Runs the fetch with request code MSG_FIRST so that onPostExecute builds the first
        // exercise from its result.
        GetExerciseTask task = new GetExerciseTask(CourseReviewActivity.this, this, MSG_FIRST);
        task.courseId = courseId;
        task.userToken = AppState.userId;
        task.execute();
    }

    /**
     * 上报答题结果
     * 
     * @param type 1已看 2答完
     */
    private void signAppointFlagTask(String courseId, String appointId, int type) {
        // When the lesson bean says the exercise was already completed, nothing is sent and
        // mStatusBean stays null.
        if (mLookLessonInfoBean != null) {
            if (mLookLessonInfoBean.exerciseCompleteStatus == 1) {// 已经完成答题,就不再上报答题结果了
                return;
            }
        }
        // Request code MSG_SECOND routes the response into mStatusBean through onPostExecute.
        SignAppointFlagTask task = new SignAppointFlagTask(this, this, MSG_SECOND);
        task.courseId = courseId;
        task.appointId = appointId;
        task.userToken = AppState.userId;
        task.status = "" + type;
        task.execute();
    }

    /**
     * Dispatches background task results by request code; these codes are separate from the
     * handler messages that share their values.
     */
    @Override
    public void onPostExecute(Object result, int requestCode) {
        switch (requestCode) {
            case MSG_FIRST:// 第一步:填充布局
                CourseExerciseBean mBean = (CourseExerciseBean) result;
                // A null result, which the task returns on a JSON failure, or a bean with no
                // exercise list shows the error hint instead of the quiz.
                if (result == null || mBean.exerciseList == null) {
                    stopLoadingAnim();
                    showDefaultErrorHint();
                } else {
                    mCourseExerciseBean = mBean;
                    mTotalExercise = mBean.totalExercise;
                    mTotalQuestion = mBean.totalQuestion;
                    mCurrentExercise = 0;
                    mPbReviewSpeed.setProgress(0);
                    // The progress bar counts questions, not exercises, so its maximum is the
                    // total question count over all exercises.
                    mPbReviewSpeed.setMax(mTotalQuestion);

                    fillData(mBean.exerciseList.get(mCurrentExercise), mCurrentExercise);

                    // buildAudioFile is a parent method. When it returns true the loading
                    // animation stops here; otherwise the download callbacks stop it once
                    // checkIfLast holds.
                    if (buildAudioFile(mBean.audioList)) {
                        stopLoadingAnim();
                    }
                }
                break;
            case MSG_SECOND:// 上报答题结果
                ToastBean statusBean = (ToastBean) result;
                if (statusBean == null) {
                    return;
                } else {
                    // Kept for onOptionDlgBtn1Clicked, which decides whether closing the dialog
                    // also closes the screen.
                    mStatusBean = statusBean;
                    // 返回标识
                    if (TextUtils.equals(statusBean.code, "1")) {
                        // RESULT_OK is set only for a response code of "1".
                        setResult(RESULT_OK);// 通知前一Activity重新刷新数据
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拼装界面
     * 
     * @param exerciseBean
     */
    private void fillData(Exercise exerciseBean, int index) {
        // Shows one exercise: its article title and text, the audio bar and its first question. It
        // returns without change when index exceeds the exercise count or the exercise is null.
        if (index > mTotalExercise) {
            return;
        }

        if (exerciseBean == null) {
            return;
        }

        mExerciseBean = exerciseBean;

        String title = exerciseBean.title; // 文章标题
        String content = exerciseBean.content; // 文章内容
        String mp3 = exerciseBean.mp3;// 文章音频地址

        // 显示文章标题、内容
        mTvReviewTitle.setText(title);
        if (TextUtils.isEmpty(content)) {
            mTvSentences.setVisibility(View.GONE);
        } else {
            mTvSentences.setVisibility(View.VISIBLE);
            mTvSentences.setText(content);
        }

        // The player is reset before the next exercise's audio is set up, so the previous
        // article's audio stops. This also sets mIsReset when a player exists, which makes the
        // next play tap prepare the new file.
        resetMedaiPlayer();

        // 播放音频指定的下载音频路径
        if (TextUtils.isEmpty(mp3)) {// 无音频时,隐藏音频播放条
            if (mLayoutReViewAudio != null) {
                mLayoutReViewAudio.setVisibility(View.GONE);
            }
        } else {
            // The length label and seek bar are cleared here because the bar view is reused from
            // the previous exercise.
            initAudioView();
            mTvReviewLen.setText("0'00''");
            mSbReviewAudio.setProgress(0);

            // If the mp3 is already cached locally it is prepared without playing, so onPrepared
            // can show its length; otherwise nothing is fetched until the play button is tapped.
            File file = AudioDownloadTask.getCourseReviewFile(mp3);
            if (file != null && file.exists()) {
                startMediaPlayer(file.getAbsolutePath(), false);
            }
        }

        // 如果还有题目就显示题目
        if (mCurrentQuestion < mTotalQuestion) {
            buildQuestionLayout(exerciseBean, 0);
        }
    }

    /**
     * 初始化音频界面
     */
    private void initAudioView() {
        // A ViewStub can inflate only once, so the inflated bar is kept and later calls only make
        // it visible again.
        if (mLayoutReViewAudio == null) {
            mLayoutReViewAudio = mViewStubReViewAudio.inflate();
            mLayoutPlayAudio = mLayoutReViewAudio.findViewById(R.id.rl_paly_audio);
            mIvPalyAudio = (ImageView) mLayoutReViewAudio.findViewById(R.id.iv_paly_audio);
            mSbReviewAudio = (SeekBar) mLayoutReViewAudio.findViewById(R.id.sb_review_audio);
            mTvReviewLen = (TextView) mLayoutReViewAudio.findViewById(R.id.tv_review_len);

            mLayoutPlayAudio.setOnClickListener(this);
            mIvPalyAudio.setOnClickListener(this);
            // Fixed 0 to 100 range, matching the MAX_PROGRESS used by the tick and by
            // onProgressChanged.
            mSbReviewAudio.setMax(MAX_PROGRESS);
            mSbReviewAudio.setOnSeekBarChangeListener(this);

        }
        mLayoutReViewAudio.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化soundPool
     * 
     * @return
     */
    private SoundPool buildSoundPool() {
        // Built lazily once. API 21 and later use the builder with media attributes, and older
        // versions use the constructor on the music stream; two streams let the right and wrong
        // sounds overlap.
        if (mSoundPool == null) {
            if (DeviceCheck.isSdkAtLeast(21)) {
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mSoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(2).build();
            } else {
                mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            }
            // 加载答对答错音效
            mRightId = mSoundPool.load(this, R.raw.right, 1);
            mErrorId = mSoundPool.load(this, R.raw.error, 1);
        }
        return mSoundPool;
    }

    /**
     * 1.配置题目顶部布局
     * 2.根据题型构建文字或图片选项
     *
     */
    @SuppressWarnings({ "deprecation" })
    private void buildQuestionLayout(Exercise exerciseBean, int index) {
        // Counted first so that handleAnswerQuestion, which runs after this question is answered,
        // sees this question's number when comparing with the total.
        mCurrentQuestion++;
        // 设置位置文章布局监听,重新计算文章和题目的坐标高度
        View root = mLayoutArticle;
        // The listener is re-added for every question because onGlobalLayout removes it once the
        // article has a measured height; re-measuring lets showDiffStyle pick the arrangement for
        // the new article.
        ViewTreeObserver vto = root.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);

        // 设置问题标题(顶部布局)
        List<Questions> questionList = exerciseBean.questionsList;
        // mQuestionSize is recorded for handleNextQA; get(index) expects index to lie within the
        // list.
        mQuestionSize = questionList == null ? 0 : questionList.size();
        Questions questionBean = questionList.get(index);

        mQuestionBean = questionBean;
        if (TextUtils.isEmpty(questionBean.title)) {
            mTvQuestion.setVisibility(View.GONE);
        } else {
            mTvQuestion.setVisibility(View.VISIBLE);
            mTvQuestion.setText(questionBean.title);
        }

        // 选择题
        switch (exerciseBean.type) {
            case 17:
            case 21:// 文字答题
                buildTextOption(questionBean);
                mCurrentQuesType = 0;
                break;
            case 18:
            case 22:// 图片答题
                mCurrentQuesType = 1;
                buildImageOption(questionBean);
                break;
            default:
                break;
        }

    }

    /**
     * 构建文字答案的选项
     * <p>
     * 为了重复利用控件,这里会遍历重新给TextView赋值,而不是遍历的时候构建新的TextView
     * 
     */
    private void buildTextOption(Questions questionBean) {
        // itemSize is how many holders already exist; rows with an index below it are reused, and
        // the rest are inflated and appended.
        int itemSize = mTvList == null ? 0 : mTvList.size();
        List<Options> optionsList = questionBean.optionsList;
        int optionsSize = optionsList == null ? 0 : optionsList.size();

        // 隐藏图片选项,显示文字选项
        mLayoutColumn.setVisibility(View.GONE);
        mLayoutAnswer.setVisibility(View.VISIBLE);
        // All rows are removed first because reused views still have this container as their
        // parent, and a view can be added to only one parent at a time.
        mLayoutAnswer.removeAllViews();
        mCurrentRight = -1;

        LayoutInflater inflater = null;
        for (int i = 0; i < optionsSize; i++) {
            Options options = questionBean.optionsList.get(i);
            // A null option is skipped without shifting indexes, so row i always corresponds to
            // optionsList entry i, which handleAnswerQuestion relies on.
            if (options == null) {
                continue;
            }

            TextOptionHolder tvHolder = null;
            View itemView = null;
            if (itemSize > i) {
                tvHolder = mTvList.get(i);
                itemView = mRootList.get(i);

            } else {
                if (inflater == null) {
                    inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }
                // Inflated with no parent, so the row has no layout params until addView generates
                // LinearLayout params; that is why the margins below are set after adding.
                itemView = inflater.inflate(R.layout.course_review_text, null);
                tvHolder = new TextOptionHolder();
                tvHolder.optionLabel = (TextView) itemView.findViewById(R.id.tv_option);
                tvHolder.optionContent = (TextView) itemView.findViewById(R.id.tv_option_content);
                tvHolder.answerRightIcon = (ImageView) itemView.findViewById(R.id.is_answer_right);
                // Clicks on the row reach onClick, which reads the Options back from the tag set
                // below.
                itemView.setOnClickListener(this);
                if (mTvList == null) {
                    mTvList = new LinkedList<TextOptionHolder>();
                }
                if (mRootList == null) {
                    mRootList = new LinkedList<View>();
                }
                
                mTvList.add(tvHolder);
                mRootList.add(itemView);
            }
            tvHolder.rootView = itemView;

            // Background, icon and colors are reset on every build because a reused row may still
            // show red or green marking from the previous question.
            itemView.setBackgroundResource(R.drawable.course_review_answer_bg);
            itemView.setTag(options);

            tvHolder.optionLabel.setText(options.option);
            tvHolder.optionContent.setText(options.text);
            tvHolder.answerRightIcon.setVisibility(View.INVISIBLE);
            tvHolder.answerRightIcon.setImageResource(R.drawable.answer_error);
            tvHolder.optionLabel.setTextColor(0xff1e1e1e);
            tvHolder.optionContent.setTextColor(0xff666666);

            // 保存正确选项的索引
            if (TextUtils.equals(questionBean.answer, options.option)) {
                mCurrentRight = i;
            }

            mLayoutAnswer.addView(itemView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            params.topMargin = DensityUtils2.dp2px(10.0F);
            params.leftMargin = DensityUtils2.dp2px(10.0F);
            params.rightMargin = DensityUtils2.dp2px(10.0F);
            params.bottomMargin = DensityUtils2.dp2px(10.0F);
            itemView.setLayoutParams(params);
        }

    }

    /**
     * 构建图片答案的选项
     * <p>
     * 为了重复利用控件,这里会遍历重新给ImageView赋值,而不是遍历的时候构建新的ImageView
     * 
     */
    private void buildImageOption(Questions questionBean) {
        int itemSize = mIvList == null ? 0 : mIvList.size();
        List<Options> optionsList = questionBean.optionsList;
        int optionsSize = optionsList == null ? 0 : optionsList.size();
        // 设置分列布局
        mLayoutAnswer.setVisibility(View.GONE);
        mLayoutColumn.setVisibility(View.VISIBLE);
        // Cleared for the same reason as in the text builder: reused image rows must leave this
        // container before they are added again.
        mLayoutColumn.removeAllViews();
        mCurrentRight = -1;

        LayoutInflater inflater = null;
        for (int i = 0; i < optionsSize; i++) {
            Options options = questionBean.optionsList.get(i);
            if (options == null) {
                continue;
            }
            ImageOptionHolder holder = null;
            View itemView = null;
            if (itemSize > i) {
                holder = mIvList.get(i);
                itemView = mIvRootList.get(i);
            } else {
                if (inflater == null) {
                    inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }
                itemView = inflater.inflate(R.layout.course_review_image, null);
                holder = new ImageOptionHolder();
                holder.optionImage = (ImageView) itemView.findViewById(R.id.iv_option);
                holder.answerRightIcon = (ImageView) itemView.findViewById(R.id.is_answer_right);
                holder.contentImage = (ImageView) itemView.findViewById(R.id.iv_image);
                itemView.setOnClickListener(this);
                if (mIvList == null) {
                    mIvList = new LinkedList<ImageOptionHolder>();
                }
                if (mIvRootList == null) {
                    mIvRootList = new LinkedList<View>();
                }
                mIvList.add(holder);
                mIvRootList.add(itemView);
            }
            holder.rootView = itemView;

            itemView.setBackgroundResource(R.drawable.course_review_answer_bg);
            itemView.setTag(options);

            // The content image and the result icon are hidden again because the holder may come
            // from an earlier question.
            holder.contentImage.setVisibility(View.GONE);
            holder.answerRightIcon.setVisibility(View.INVISIBLE);
            holder.answerRightIcon.setImageResource(R.drawable.answer_error);
            // options.text is used here as the image address, while the text builder shows it as
            // the option's words.
            ImageLoader.getInstance().displayImage(options.text, holder.optionImage, PromptManager.getCustomImageOptions(R.drawable.openclass_loadfail, R.drawable.openclass_loadfail, 10));

            // 保存正确选项的索引
            if (TextUtils.equals(questionBean.answer, options.option)) {
                mCurrentRight = i;
            }

            // Spacing is the same 20 dp on every pass, so setting it inside the loop only repeats
            // the same value.
            int space = DensityUtils2.dp2px(20.0F);
            mLayoutColumn.setSpacing(space, space);
            mLayoutColumn.addView(itemView);

        }

    }

    /**
     * 点击处理
     * 
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Handles the play button, taps on the article or question panel, and taps on option rows;
        // any other view goes to the parent handler.
        int viewId = view.getId();
        Questions qesition;
        if (viewId == R.id.iv_paly_audio || viewId == R.id.rl_paly_audio) {// 播放音频
            if (mExerciseBean == null) {
                return;
            }
            // Plays the cached file or starts its download.
            checkAudioIfExist(mExerciseBean.mp3);
        } else if (viewId == R.id.sc_review_article || viewId == R.id.ll_review_article) {
            // In the FULL arrangement the options are always visible, so the tap does nothing.
            if (mCurStyle == STYLE_SCREEM_FULL) {
                return;
            }
            // 选项文字或图片
            if (mCurrentQuesType == 0) {
                mLayoutAnswer.setVisibility(mLayoutAnswer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            if (mCurrentQuesType == 1) {
                mLayoutColumn.setVisibility(mLayoutColumn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            // 添加规则,即控件关系
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
            // addRule with no anchor replaces the ABOVE anchor to the question panel, so the
            // article can lay out freely while the margin changes; MSG_THIRD restores the anchor
            // 300 ms later.
            lp.addRule(RelativeLayout.ABOVE);
            mScReviewArticle.setLayoutParams(lp);
            mHandler.sendEmptyMessageDelayed(MSG_THIRD, 300);

            // 计算显示布局的高度
            ViewGroup.LayoutParams marginLp = mLayoutViewMargin.getLayoutParams();
            // Toggles the margin: at or below the minimum it jumps to the maximum, otherwise it
            // shrinks to the smaller of the article height and the minimum. With MIN at 750, an
            // article of 600 gives 600 and one of 900 gives 750.
            if (marginLp.height <= MIN_MARGIN_HEIGHT) {
                marginLp.height = (int) MAX_MARGIN_HEIGHT;
            } else {
                // 文章高度
                marginLp.height = (mArticleHeight > MIN_MARGIN_HEIGHT) ? (int) MIN_MARGIN_HEIGHT : mArticleHeight;
            }
            mLayoutViewMargin.setLayoutParams(marginLp);

        } else if (viewId == R.id.ll_answer_root) {// 答案选项
            qesition = mQuestionBean;
            if (qesition == null) {
                PromptManager.showToast(getApplicationContext(), "题目数据异常，请稍后再试");
                return;
            }
            // 防止连击
            if (mAutoNextQuestion) {
                return;
            }
            // 已回答,直接跳到下一题(避免重复回答)
            if (qesition.hasAnswered) {
                handleNextQA();
            } else {
                // The question is marked as answered before handling, so a repeated tap cannot
                // count it twice.
                qesition.hasAnswered = true;
                Options option = (Options) view.getTag();
                handleAnswerQuestion(option);
            }
        } else if (viewId == R.id.ll_question || viewId == R.id.ll_root_question) {
            qesition = mQuestionBean;
            if (qesition == null) {
                PromptManager.showToast(getApplicationContext(), "题目数据异常，请稍后再试");
                return;
            }
            // 防止连击
            if (mAutoNextQuestion) {
                return;
            }
            // 已回答
            if (qesition.hasAnswered) {
                // After answering, tapping the question panel also advances to the next question
                // instead of toggling the options.
                handleNextQA();
                return;
            }

            // From here the panel tap behaves like an article tap: it toggles the options,
            // detaches the article's anchor for 300 ms and toggles the margin height.
            if (mCurStyle == STYLE_SCREEM_FULL) {
                return;
            }
            // 选项文字或图片
            if (mCurrentQuesType == 0) {
                mLayoutAnswer.setVisibility(mLayoutAnswer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            if (mCurrentQuesType == 1) {
                mLayoutColumn.setVisibility(mLayoutColumn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            // 添加规则,即控件关系
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
            lp.addRule(RelativeLayout.ABOVE);
            mScReviewArticle.setLayoutParams(lp);
            mHandler.sendEmptyMessageDelayed(MSG_THIRD, 300);

            // 计算显示布局的高度
            ViewGroup.LayoutParams marginLp = mLayoutViewMargin.getLayoutParams();
            if (marginLp.height <= MIN_MARGIN_HEIGHT) {
                marginLp.height = (int) MAX_MARGIN_HEIGHT;
            } else {
                // 文章高度
                marginLp.height = (mArticleHeight > MIN_MARGIN_HEIGHT) ? (int) MIN_MARGIN_HEIGHT : mArticleHeight;
            }
            mLayoutViewMargin.setLayoutParams(marginLp);

        } else {
            super.onClick(view);// 父类公共事件处理
        }
    }

    /**
     * 处理用户的答案选项逻辑
     */
    private void handleAnswerQuestion(Options option) {
        // 按题型处理答案
        switch (mExerciseBean.type) {
            case 17:
            case 21:

                // Guards against a question whose answer matched no option, or matched an index
                // that has no holder.
                int totalSize = mTvList == null ? 0 : mTvList.size();
                if (totalSize <= mCurrentRight || mCurrentRight < 0) {
                    PromptManager.showToast(getApplicationContext(), "数据异常，请稍后再试");
                    return;
                }

                // A right answer plays the right sound, counts it and schedules MSG_SECOND after
                // one second, blocking taps until then.
                if (TextUtils.equals(mQuestionBean.answer, option.option)) {// 用户选择正确
                    mSoundPool.play(mRightId, 1, 1, 0, 0, 1);
                    mAnswerRight++;
                    mAutoNextQuestion = true;
                    mHandler.sendEmptyMessageDelayed(MSG_SECOND, LONG_TIME);

                } else { // 用户选择错误时
                    mSoundPool.play(mErrorId, 1, 1, 0, 0, 1);
                    mAnswerError++;
                    // The tapped row is found by option.currentIndex, so that field must equal the
                    // option's position in optionsList for the correct row to turn red.
                    TextOptionHolder cheakTv = mTvList.get(option.currentIndex);

                    cheakTv.answerRightIcon.setVisibility(View.VISIBLE);
                    cheakTv.answerRightIcon.setImageResource(R.drawable.acticle_answer_error);

                    cheakTv.optionLabel.setTextColor(0xffff5555);
                    cheakTv.optionContent.setTextColor(0xffff5555);

                    cheakTv.rootView.setBackgroundResource(R.drawable.course_review_answer_error_bg);
                }

                // Whether the choice was right or wrong, the correct row gets the right icon and
                // green text, so the answer is always shown.
                TextOptionHolder errorTv = mTvList.get(mCurrentRight);
                errorTv.answerRightIcon.setVisibility(View.VISIBLE);
                errorTv.answerRightIcon.setImageResource(R.drawable.acticle_answer_right);

                errorTv.optionLabel.setTextColor(0xff1ba705);
                errorTv.optionContent.setTextColor(0xff1ba705);

                break;
            case 18:
            case 22:

                int imageSize = mIvList == null ? 0 : mIvList.size();
                if (imageSize <= mCurrentRight || mCurrentRight < 0) {
                    PromptManager.showToast(getApplicationContext(), "数据异常，请稍后再试");
                    return;
                }
                // iv is the holder of the correct option; its icon is set after the branch in both
                // cases.
                ImageOptionHolder iv = mIvList.get(mCurrentRight);
                if (TextUtils.equals(mQuestionBean.answer, option.option)) {// 用户选择正确
                    mSoundPool.play(mRightId, 1, 1, 0, 0, 1);
                    mAnswerRight++;
                    iv.contentImage.setVisibility(View.GONE);
                    mAutoNextQuestion = true;
                    mHandler.sendEmptyMessageDelayed(MSG_SECOND, LONG_TIME);

                } else {
                    mSoundPool.play(mErrorId, 1, 1, 0, 0, 1);
                    mAnswerError++;
                    ImageOptionHolder iv2 = mIvList.get(option.currentIndex);
                    iv2.answerRightIcon.setVisibility(View.VISIBLE);
                    iv2.answerRightIcon.setImageResource(R.drawable.audio_answer_error);
                    iv2.contentImage.setVisibility(View.GONE);
                    iv2.rootView.setBackgroundResource(R.drawable.course_review_answer_error_bg);

                }

                iv.answerRightIcon.setVisibility(View.VISIBLE);
                iv.answerRightIcon.setImageResource(R.drawable.audio_answer_right);

                break;
            default:
                break;
        }

        // After the last question the pending MSG_SECOND is cancelled so handleNextQA does not
        // also run its end branch, mAutoNextQuestion stays true to block taps, and the summary
        // dialog and the status 2 report follow.
        if (mCurrentQuestion >= mTotalQuestion) {
            mHandler.removeMessages(MSG_SECOND);
            mAutoNextQuestion = true;
            String msg = "本次复习共" + mTotalQuestion + "题，回答正确" + mAnswerRight + "题";
            showOptionDialog(msg, "我知道了", "", "答题结束");
            signAppointFlagTask(mLookLessonInfoBean.courseId, mLookLessonInfoBean.appointId, 2);
            mPbReviewSpeed.setProgress(mTotalQuestion);
        } else {
            // Otherwise the progress bar shows how many questions have been shown so far, e.g. 3
            // of 10.
            mPbReviewSpeed.setProgress(mCurrentQuestion);
        }

    }

    /**
     * 处理下一条数据(现在有题型切换,还有下一题)
     * 
     */
    private void handleNextQA() {
        CourseExerciseBean bean = mCourseExerciseBean;
        // questionIndex is the question's position within its exercise. With 3 questions, index 2
        // gives 3 >= 3 and moves to the next exercise, while index 1 builds the third question of
        // this one.
        if (mQuestionBean.questionIndex + 1 >= mQuestionSize) {
            mCurrentExercise++;
            // Past the last exercise, the summary dialog and the completion report are issued from
            // here too; signAppointFlagTask itself skips the report when the lesson is already
            // marked complete.
            if (mCurrentExercise >= mTotalExercise) {
                String msg = "本次复习共" + mTotalQuestion + "题,回答正确" + mAnswerRight + "题";
                showOptionDialog(msg, "我知道了", "", "答题结束");
                signAppointFlagTask(mLookLessonInfoBean.courseId, mLookLessonInfoBean.appointId, 2);
            } else {
                fillData(bean.exerciseList.get(mCurrentExercise), mCurrentExercise);
            }

        } else {
            int nextQuesIndex = mQuestionBean.questionIndex + 1;
            // 直接创建下一题即可
            buildQuestionLayout(mExerciseBean, nextQuesIndex);
        }
    }

    /**
     * 处理音频下载问题(下载完自动播放)
     * 
     * @param remoteFile
     */
    private void checkAudioIfExist(String remoteFile) {

        // Returns quietly for an empty address, or when no local path can be derived for it.
        if (TextUtils.isEmpty(remoteFile)) {
            return;
        }

        File file = AudioDownloadTask.getCourseReviewFile(remoteFile);
        if (file == null) {
            return;
        }

        if (!file.exists()) {// 本地文件不存在

            // The download writes to a sibling file ending in .laji instead of .mp3, so a partial
            // download is never taken for a cached file; e.g. a/b.mp3 downloads to a/b.laji. Any
            // leftover temp file is deleted first.
            String tempPath = file.getAbsolutePath().replace(".mp3", ".laji");

            File tempFile = new File(tempPath);
            tempFile.delete();

            // 准备下载
            AudioDownloadTask task = new AudioDownloadTask();
            // The listener is held weakly, so the running download does not keep the activity
            // alive.
            task.listenerRef = new WeakReference<>(this);
            task.url = remoteFile;
            task.taskType = 1;
            task.setTargetFile(tempFile);
            AudioDownloadTask.startDownload(task);

            // The play button shows a spinning loading icon until a download callback clears the
            // animation.
            mIvPalyAudio.setImageResource(R.drawable.download_loading);
            mIvPalyAudio.startAnimation(mLoadingAnim);

        } else {
            handlePlayAudio(file.getAbsolutePath());
        }
    }

    /*****************************************************************************
     * 异步任务
     ********************************************************/

    private static class GetExerciseTask extends BaseAsyncTask<Void, Void, CourseExerciseBean> {

        public String courseId;
        public String userToken;

        public GetExerciseTask(Activity wActivity, Callback2 callback, int requestCode) {
            super(wActivity, callback, requestCode);
        }

        /**
         * Fetches the exercise set through the bespoke service on a background thread; a
         * JSONException is printed and null is returned, which onPostExecute treats as a load
         * failure.
         */
        @Override
        protected CourseExerciseBean doInBackground(Void... params) {
            CourseExerciseBean bean = null;
            try {
                bean = PageRouterUtil.getBespokeService().getExercise(mAppContext, courseId, userToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }

    }

    private static class SignAppointFlagTask extends BaseAsyncTask<Void, Void, ToastBean> {

        public static final int  STATUS_ONE = 1;
        public static final int  STATUS_TWO = 2;
        public String            courseId;
        public String            appointId;
        public String            userToken;
        /**
         * Sent as a string, which signAppointFlagTask builds from its int type.
         */
        public String            status;

        public SignAppointFlagTask(Activity wActivity, Callback2 callback, int requestCode) {
            super(wActivity, callback, requestCode);
        }

        /**
         * Sends the status report; a JSONException yields null, which onPostExecute ignores,
         * leaving mStatusBean unset.
         */
        @Override
        protected ToastBean doInBackground(Void... params) {
            ToastBean bean = null;
            try {
                bean = PageRouterUtil.getBespokeService().signAppointFlag(mAppContext, courseId, userToken, appointId, status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }

    }

    /*****************************************************************************
     * 处理音频播放的回调
     ********************************************************/

    @Override
    public void onCompletion(MediaPlayer player) {
        // At the end of playback the icon and bar return to the start state, and the player is
        // rewound and paused so it can play again from the beginning. After a reset from onError
        // or fillData the player is idle, so mIsReset stops the method before it seeks.
        mIsPause = true;
        mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
        mSbReviewAudio.setProgress(0);
        if (mMediaPlayer == null || mIsReset) {
            return;
        }
        mMediaPlayer.seekTo(0);
        mMediaPlayer.pause();
    }

    /*****************************************************************************
     * 处理弹框回调
     ********************************************************/
    @Override
    protected void onOptionDlgBtn1Clicked() {
        // Closes the screen when the lesson was already complete or the report returned code "1";
        // otherwise a toast says reporting failed and the screen stays open, including while the
        // report has not yet returned.
        super.onOptionDlgBtn1Clicked();

        // 已完成题目,不再调接口
        if (mLookLessonInfoBean != null) {
            if (mLookLessonInfoBean.exerciseCompleteStatus == 1) {
                finish();
                return;
            }
        }

        // 上报结果失败
        if (mStatusBean == null) {
            PromptManager.showToast(getApplicationContext(), "上报答题结果失败");
            return;
        }
        if (!TextUtils.equals(mStatusBean.code, "1")) {
            PromptManager.showToast(getApplicationContext(), "上报答题结果失败");
            return;
        }
        finish();
    }

    /*****************************************************************************
     * 处理handleMsg的回调
     ********************************************************/
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // 每秒刷新
            case MSG_FIRST:
                // The tick first removes any queued copy so only one chain runs, then stops
                // rescheduling once playback is no longer running; pauseMediaPlayer and onPrepared
                // start it again.
                mHandler.removeMessages(MSG_FIRST);
                if (mMediaPlayer == null) {
                    return;
                }
                if (!mMediaPlayer.isPlaying()) {
                    return;
                }
                int postion = mMediaPlayer.getCurrentPosition();
                int total = duration;
                // The division runs only when duration is positive, since duration is 0 until
                // onPrepared.
                if (total > 0) {
                    mSbReviewAudio.setProgress((postion * MAX_PROGRESS) / total);
                }
                mHandler.sendEmptyMessageDelayed(MSG_FIRST, LONG_TIME);
                break;
            case MSG_SECOND:// 答题:取下一题
                mHandler.removeMessages(MSG_SECOND);
                // Clears the tap block set by a correct answer before building the next question.
                mAutoNextQuestion = false;
                handleNextQA();
                break;
            case MSG_THIRD:// 还原初始布局(文章在上,题目在下)
                mHandler.removeMessages(MSG_THIRD);

                // 添加规则,即控件关系
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
                // Puts the article scroller back above the question panel once the 300 ms set by
                // onClick have passed.
                lp.addRule(RelativeLayout.ABOVE, R.id.ll_root_question);
                mScReviewArticle.setLayoutParams(lp);
                break;
            default:
                break;
        }
    }

    /*****************************************************************************
     * 处理返回回调
     ********************************************************/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The parent's back handling runs first, then the player is released.
        mIsPause = false;
        stopMediaPlayer();
    }

    /*****************************************************************************
     * 处理布局样式切换
     ********************************************************/
    // 设置顶部和底部的显示的方式
    private void showDiffStyle() {
        // Picks the arrangement by comparing the article's measured height with MIN_MARGIN_HEIGHT.
        // mCurStyle starts at -1, so the first call always applies one, and later calls only act
        // when the height crosses the threshold.
        mArticleHeight = mLayoutArticle.getMeasuredHeight();
        if (mArticleHeight <= MIN_MARGIN_HEIGHT) {// 直接显示图片和选项
            if (mCurStyle == STYLE_SCREEM_FULL) {
                return;
            }
            mCurStyle = STYLE_SCREEM_FULL;
            mLayoutViewMargin.setVisibility(View.GONE);
            mViewStyle1Line.setVisibility(View.VISIBLE);
            mViewStyle2Line.setVisibility(View.GONE);

            RelativeLayout.LayoutParams articleLp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();

            // RelativeLayout.LayoutParams.removeRule exists from API 17; older versions call
            // addRule without an anchor instead.
            if (DeviceCheck.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                articleLp.removeRule(RelativeLayout.ABOVE);
            } else {
                articleLp.addRule(RelativeLayout.ABOVE);
            }
            mScReviewArticle.setLayoutParams(articleLp);

            RelativeLayout.LayoutParams marginLp = (RelativeLayout.LayoutParams) mLayoutRootQuestion.getLayoutParams();
            if (DeviceCheck.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                marginLp.removeRule(RelativeLayout.BELOW);
            } else {
                marginLp.addRule(RelativeLayout.BELOW);
            }
            // In FULL the question panel sits directly below the article scroller.
            marginLp.addRule(RelativeLayout.BELOW, R.id.sc_review_article);
            mLayoutRootQuestion.setLayoutParams(marginLp);
            mIvOpenQuestion.setVisibility(View.GONE);
            // Only the option container for the current question type is shown.
            mLayoutAnswer.setVisibility(mCurrentQuesType == 0 ? View.VISIBLE : View.GONE);
            mLayoutColumn.setVisibility(mCurrentQuesType == 1 ? View.VISIBLE : View.GONE);

            LinearLayout.LayoutParams questionLp = (LinearLayout.LayoutParams) mTvQuestion.getLayoutParams();
            questionLp.topMargin = DP_25;
            mTvQuestion.setLayoutParams(questionLp);

        } else { // 显示正常布局
            if (mCurStyle == STYLE_SCREEM_OVER) {
                return;
            }
            mCurStyle = STYLE_SCREEM_OVER;
            mViewStyle1Line.setVisibility(View.GONE);
            mViewStyle2Line.setVisibility(View.VISIBLE);
            mLayoutViewMargin.setVisibility(View.VISIBLE);
            // 显示固定的布局区域--最大高度
            RelativeLayout.LayoutParams marginLp = (RelativeLayout.LayoutParams) mLayoutViewMargin.getLayoutParams();
            // OVER starts with the margin at its maximum height and the options hidden; a tap on
            // the panel or article expands them.
            marginLp.height = (int) MAX_MARGIN_HEIGHT;
            mLayoutViewMargin.setLayoutParams(marginLp);
            mLayoutAnswer.setVisibility(View.GONE);
            mLayoutColumn.setVisibility(View.GONE);
            mIvOpenQuestion.setVisibility(View.VISIBLE);

            // 添加规则
            RelativeLayout.LayoutParams articleLp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
            articleLp.addRule(RelativeLayout.ABOVE, R.id.ll_root_question);
            mScReviewArticle.setLayoutParams(articleLp);

            RelativeLayout.LayoutParams marginLp2 = (RelativeLayout.LayoutParams) mLayoutRootQuestion.getLayoutParams();
            if (DeviceCheck.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                marginLp2.removeRule(RelativeLayout.BELOW);
            } else {
                marginLp2.addRule(RelativeLayout.BELOW);
            }
            // Here the question panel is anchored below the margin view instead of below the
            // article.
            marginLp2.addRule(RelativeLayout.BELOW, R.id.view_margin);
            mLayoutRootQuestion.setLayoutParams(marginLp2);

            LinearLayout.LayoutParams questionLp = (LinearLayout.LayoutParams) mTvQuestion.getLayoutParams();
            questionLp.topMargin = DP_18;
            mTvQuestion.setLayoutParams(questionLp);

        }
    }

    @Override
    public void onGlobalLayout() {

        // The listener stays registered until the article has a nonzero height, because earlier
        // passes measure nothing useful. Removal uses the API 16 method, so on older versions the
        // listener stays attached and the mCurStyle check in showDiffStyle turns repeated calls
        // into early returns.
        if (mLayoutArticle.getMeasuredHeight() > 0) {
            if (DeviceCheck.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                mLayoutArticle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }

        showDiffStyle();
    }

    /*****************************************************************************
     * 处理音频焦点的回调
     ********************************************************/

    /**
     * 音频焦点变化时暂停播放或放弃焦点,随后停止播放并重置进度
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Whichever case runs, stopMediaPlayer then releases the player and nulls it, so the next
        // play tap goes through handlePlayAudio and prepares the file afresh. A transient loss or
        // a gain first toggles the play state, and a full loss abandons focus.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pauseMediaPlayer();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                mFocusHelper.abandonFocus();
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                pauseMediaPlayer();
                break;
            default:
                break;
        }

        stopMediaPlayer();

        mSbReviewAudio.setProgress(0);
    }

    /*****************************************************************************
     * 处理音频播放的生命周期
     ********************************************************/
    @Override
    protected void onPause() {
        // The parent's flag is set before the parent's own onPause runs.
        mIsStopMedia = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After the parent's teardown the player is released and the sound pool is freed and
        // cleared.
        super.onDestroy();
        mIsPause = false;
        stopMediaPlayer();
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    /*****************************************************************************
     * 处理音频的下载及播放(<下载完自动播放>)
     ********************************************************/
    @Override
    public void onDownloadFailed(DownloadTask task) {
        // A task with request code 10002 is left to the parent, and the loading animation stops
        // once checkIfLast reports the last task; any other failure resets the play button and
        // shows a network toast.
        if (task.requestCode == 10002) {
            super.onDownloadFailed(task);
            if (checkIfLast()) {
                stopLoadingAnim();
            }
        } else {
            if (mIvPalyAudio != null) {
                mIvPalyAudio.clearAnimation();
                mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
            }
            PromptManager.showToast(getApplicationContext(), "下载失败，请检查网络设置");
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        // A task with request code 10001 is renamed from its .laji name to .mp3 and played at
        // once; any other success goes to the parent and stops the loading animation when it is
        // the last one.
        if (task.requestCode == 10001) {// 下载完立即播放
            mIvPalyAudio.clearAnimation();
            File newFile = task.targetFile;
            // 下载成功后，重命名，之前添加了一个.laji 后缀
            String oldFilePath = newFile.getAbsolutePath();
            // replace changes every occurrence of .laji in the path, e.g. a/b.laji becomes
            // a/b.mp3; playback starts only if the renamed file exists.
            String newFilePath = oldFilePath.replace(".laji", ".mp3");
            File toFile = new File(newFilePath);
            newFile.renameTo(toFile);
            if (toFile.exists()) {
                // 处理播放音频
                handlePlayAudio(toFile.getAbsolutePath());
            }
        } else {
            super.onDownloadSuccessed(task);
            if (checkIfLast()) {
                stopLoadingAnim();
            }
        }
    }

    /**
     * 刷新页面(系统提醒框确定重新加载)
     */
    @Override
    protected void refresh() {
        // After the parent's refresh, initData reruns the fetch from the intent.
        super.refresh();
        initData();
    }

    /**
     * 音频播放控制
     */
    private void handlePlayAudio(String path) {
        // Playback needs audio focus; without it a toast is shown and nothing else changes.
        if (mFocusHelper == null || !mFocusHelper.requestFocus()) {
            PromptManager.showToast(getApplicationContext(), "获取音频焦点失败，请稍后再试...");
            return;
        }

        // A missing or reset player gets a fresh prepare that starts playing when ready, while an
        // existing prepared player only toggles between play and pause. For example, on the first
        // exercise a cached file is preloaded with mIsReset false, so the tap only calls start.
        if (mMediaPlayer == null || mIsReset) {
            mIsReset = false;
            startMediaPlayer(path, true);
        } else {
            pauseMediaPlayer();
        }
    }

    /**
     * 停止播放
     */
    @Override
    protected void stopMediaPlayer() {
        // Releasing and nulling the player makes the null checks in onError, onPrepared and the
        // tick treat it as gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
        mIsPause = false;
        if (mIvPalyAudio != null) {
            mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
        }
    }

    /**
     * 重置播放(并设置初始播放图标)
     */
    private void resetMedaiPlayer() {
        // Reset keeps the same player object but returns it to the idle state; mIsReset tells
        // handlePlayAudio to prepare again and onCompletion not to seek.
        if (mMediaPlayer != null) {
            // 重置播放
            mIsReset = true;
            mMediaPlayer.reset();
            if (mIvPalyAudio != null) {
                mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
            }
        } else {
            mIsReset = false;
        }
    }

    /**
     * 处理错误问题
     */
    @Override
    public boolean onError(MediaPlayer player, int arg1, int arg2) {
        // Callbacks that arrive after stopMediaPlayer nulled the field are ignored; the toast
        // appears only when this prepare was meant to play.
        if (mMediaPlayer == null) {
            return false;
        }
        if (mIsStartAudio) {
            PromptManager.showToast(getApplicationContext(), "播放音频出错，请重试");
        }
        if (mIvPalyAudio != null) {
            mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
        }
        // Returning false after reset lets MediaPlayer also call onCompletion, which restores the
        // play icon and the seek bar; mIsReset keeps it from seeking the reset player.
        mIsReset = true;
        mMediaPlayer.reset();// 重置状态机
        return false;
    }

    /**
     * 准备完成
     * 
     * @param p
     */
    @Override
    public void onPrepared(MediaPlayer p) {

        if (mMediaPlayer == null) {
            return;
        }
        // Only a prepare that asked to play starts the player, shows the stop icon, enables the
        // seek bar and starts the one-second tick; a preload skips all of that.
        if (mIsStartAudio) {
            mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_stop);
            mIsPause = false;
            mIvPalyAudio.setOnClickListener(this);
            mSbReviewAudio.setEnabled(true);

            mMediaPlayer.start();
            mHandler.sendEmptyMessageDelayed(MSG_FIRST, LONG_TIME);
        }
        // Duration is read in both cases, so the length label and seeking work before the first
        // play.
        duration = mMediaPlayer.getDuration();

        mTvReviewLen.setText(DateUtils2.formatAudioDuration(duration));

    }

    /**
     * 播放暂停切换
     */
    private void pauseMediaPlayer() {
        // Toggles between play and pause, and does nothing when there is no player. The immediate
        // tick refreshes the bar, and when paused its chain ends at once.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mIsPause = true;
        } else if (mMediaPlayer != null) {
            mMediaPlayer.start();
            mIsPause = false;
        } else {
            return;
        }
        mHandler.sendEmptyMessage(MSG_FIRST);

        mIvPalyAudio.setImageResource(mIsPause ? R.drawable.conversation_play_whole_start : R.drawable.conversation_play_whole_stop);

    }

    /**
     * 开始播放音频
     */
    private void startMediaPlayer(String path, boolean startPlay) {
        // mIsStartAudio is set first so that onPrepared and onError know whether this prepare
        // should play and report errors.
        mIsStartAudio = startPlay;

        // An existing player is reset and reused with its listeners kept; a new player gets this
        // activity as its completion, error and prepared listener.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        } else {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
        }

        // With an empty path the player is left idle after the reset.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (startPlay) {
            PromptManager.showToast(getApplicationContext(), "音频加载中请稍候...");

        }

        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once, and playback continues in onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (mIsStartAudio) {
                PromptManager.showToast(getApplicationContext(), "播放音频出错，请重试");
            }
            if (mIvPalyAudio != null) {
                mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
            }
            // Any exception while setting the source resets the player, so a later prepare can
            // start from idle.
            mMediaPlayer.reset(); // 重置
        }

    }

    /*****************************************************************************
     * 处理进度条的问题
     ********************************************************/

    /**
     * 进度条,手指按住
     * 
     * @param seekBar
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The assignment records whether playback was paused when the drag began, and the if tests
        // that value; a playing track is paused for the length of the drag.
        if (mIsNoPause = mIsPause) {
            return;
        }
        pauseMediaPlayer();
    }

    /**
     * 进度条,手指放开
     * 
     * @param seekBar
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Resumes only when the drag caused the pause; a track that was already paused stays
        // paused.
        if (mIsNoPause) {
            return;
        }
        pauseMediaPlayer();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the tick's setProgress calls arrive with fromUser false and are
        // ignored, which keeps the player from seeking to its own position every second.
        if (!fromUser) {// 只处理进度条切换时更新音乐进度
            return;
        }
        if (mMediaPlayer != null) {
            // Maps the 0 to 100 position back to milliseconds, e.g. 40 on a 180000 ms track seeks
            // to 72000 ms.
            mMediaPlayer.seekTo((progress * duration) / 100);
        }

    }

    /**
     * 重写父类的方法
     */
    @Override
    protected void onTopLeftClicked() {
        // After the parent's top-left handling the player is released.
        super.onTopLeftClicked();
        mIsPause = false;
        stopMediaPlayer();
    }

    /*****************************************************************************
     * 优化布局和选项存放的数据
     ********************************************************/
    private static class OptionHolder {

        /**
         * rootView is the option row, whose background switches to the error style on a wrong
         * answer; answerRightIcon shows the right or wrong mark.
         */
        public View      rootView;
        public ImageView answerRightIcon;

    }

    private static class ImageOptionHolder extends OptionHolder {

        /**
         * optionImage shows the picture loaded from the option's text; contentImage is hidden on
         * each build and after answering.
         */
        public ImageView optionImage;
        public ImageView contentImage;

    }

    private static class TextOptionHolder extends OptionHolder {
        /**
         * optionLabel shows options.option, the value compared with the answer, and optionContent
         * shows options.text; both change color to mark the answer.
         */
        public TextView optionLabel;
        public TextView optionContent;

    }
}
