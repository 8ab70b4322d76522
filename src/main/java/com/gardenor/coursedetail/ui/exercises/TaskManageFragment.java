/*
 * Runs an exercise page that shows one topic at a time from a JSON topic list and hands each
 * topic's drawing and input to a TaskController picked by the topic's type, or to a shared default
 * controller for unknown types. Answers live in a ConfigStore keyed by topic id: it is seeded from
 * the "data" argument, written on submit, back press and controller actions, and read back to
 * restore the star state whenever a topic is shown. The navigation buttons, the submit button and
 * delayed actions queued with commitAction all move the index and then go through getTopicData,
 * which resets the old controller, cancels pending star actions and attaches the new controller's
 * view. initParam must run before loadData, because loadData reads the data manager and answer
 * cache that initParam builds. On the last topic, moving forward posts the qualifying answers
 * through the view model and opens a result fragment once a non-null result arrives.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerBean;
import com.gardenor.kid.bean.task.TaskTopicBean;
import com.gardenor.coursedetail.manager.DefaultTaskController;
import com.gardenor.coursedetail.manager.PlainTaskController;
import com.gardenor.coursedetail.manager.SpeechPracticeController;
import com.gardenor.coursedetail.manager.StatTaskController;
import com.gardenor.coursedetail.manager.TaskBaseDataManager;
import com.gardenor.coursedetail.manager.TaskCtrlMap;
import com.gardenor.coursedetail.manager.TaskController;
import com.gardenor.coursedetail.util.BackPressHandler;
import com.gardenor.coursedetail.util.ConfigStore;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.viewmodel.CourseTaskViewModel;
import com.gardenor.hybird.util.AudioPlayer;

import app.classroom.AppState;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * 练习页，课前做题和课后批改共用
 */
public class TaskManageFragment extends AbsActionFragment implements BackPressHandler {

	/**
	 * Base id for this fragment's queued actions; each action id below is an offset from it, so it
	 * can be queued with commitAction and cancelled with removeActionById.
	 */
	public static final int FID = 20300;
	public static final int IA_SCORE_ANIM = FID + 1; // 加星动画
	public static final int IA_LIGHT_BEAN = FID + 3; // 点亮星星
	public static final int IA_NEXT_TOPIC = FID + 4; // 自动跳下一题
	public static final int IA_ANIM_FINISH = FID + 10; // 加星动画结束后的处理


	private static final int FIRST_INDEX = 0;
	/**
	 * Delay passed to commitAction when queuing IA_NEXT_TOPIC from autoNext.
	 */
	public static final int AUTO_NEXT_TIMES = 3000;
	/**
	 * The three labels are compared against the submit button's own text in onClick, so the button
	 * text doubles as its state and these strings must match exactly.
	 */
	public static final String BTN_DONE = "完成";
	public static final String BTN_NEXT = "下一题";
	public static final String BTN_SUBMIT = "提交答案";

	public static final int RT_SCALE_TIME = 300; // 第二个星星放大缩小时间
	public static final long MONKEY_SCALE_TIME = 500L; // 猴子放大时间
	public static final long PERFECT_SCALE_TIME = 400L; // "完美"放大时间
	public static final int GAP_EACH_BEAN_ANIM = 200; // 加分动画间隔

	/**
	 * With a value of 2, every bean array below has length 1, so only index 0 exists and the only
	 * arg1 accepted by the bean actions is 1.
	 */
	public static final int CARD_GROUP_MEMBER_NUM = 2; // 加分组件组成的元素数

	/**
	 * Part of the cache file name, which combines the task id, this string and
	 * AppState.timestampKey, so each task and timestamp key gets its own answer file.
	 */
	public static final String CACHE_ANSWER = "answerCache";

	private View mRoot;
	private View mRlTask;

	private TextView mTvTopicIndex;
	private TextView mTvBeforeClassNext;
	private TextView mTvBeforeClassLast;
	private Button mBtnAfterClassSubmit;
	private RelativeLayout mTopicLayoutGroup; // 题目任务展示区域
	private RelativeLayout.LayoutParams mRlParams; // 加载task使用

	private View mViewBottomLine;
	private View mViewTopShade;

	// 题目控制相关
	private TaskCtrlMap mControllerMap = new TaskCtrlMap();// controller map
	private TaskController mCurrController; // 当前的controller
	/**
	 * Created lazily on the first topic whose type has no mapped controller, then reused for every
	 * later one.
	 */
	private DefaultTaskController mUndefineController; // 未定义题型的controller

	// 临时的答案缓存
	private ConfigStore mAnswers;

	// 任务数据基类提供对象
	private TaskBaseDataManager mBaseDataManager;

	// 公共数据
	private ArrayList<TaskTopicBean> mTopicList = new ArrayList<>(); // 题目列表
	private String mTaskId;
	/**
	 * A value of 1 selects the before-class layout (bottom bar, auto-advance); any other value
	 * selects the after-class submit button.
	 */
	private int mTaskType;

	private TaskTopicBean mTopicBean; // 当前显示的题目

	// 加分动画
	private int mCurrentBeanCount; // 加分个数

	/**
	 * Zero-based position in mTopicList; only lastTopic and nextTopic change it, and each change
	 * is followed by getTopicData.
	 */
	private int mCurrTopicIndex = FIRST_INDEX; // 当前题目所在的下标
	private View mViewMonkey; // 猴子
	private ImageView mIvPerfect;
	private RecycleImageView mRivTaskBg;

	private View mViewFlower; // 花瓣
	private View mRlAnimation; // 背景灰的动画布局
	// 加分条
	private View[] mIvCenterBeans = new ImageView[CARD_GROUP_MEMBER_NUM - 1];
	private View[] mIvScoreBeans = new ImageView[CARD_GROUP_MEMBER_NUM - 1];
	private View[] mIvRtAnimBeans = new ImageView[CARD_GROUP_MEMBER_NUM - 1];
	private View[] mIvRtBeans = new ImageView[CARD_GROUP_MEMBER_NUM - 1];

	// 课前底部栏
	private View mRlBeforeClassBottom;
	private String mAppointId;

	// 课前课后答案提交

	private CourseTaskViewModel mViewModel;

	public static final long TIME_ANIM_SCALE = 10L;
	public static final long TIME_ANIM_TRANSLATE = 600L;

	private TalkJuniorDialog mDialog;

	/**
	 * submitAnswer can run more than once after failures; registering the observer only once keeps
	 * a single result from triggering several callbacks.
	 */
	private boolean mSubmitObserved; // 提交结果只注册一次监听

	@Override
	public int getLayoutId() {
		return CourseDetailResources.LayoutRes.fragment_task_base;
	}

	/**
	 * 拉取参数配置，获取剩余数据
	 */
	@Override
	public void initParam(@Nullable Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// Defaults to empty, so without arguments initAnswer parses nothing usable and adds no
		// entries.
		String answerData = "";
		if (bundle != null) {
			mTaskId = bundle.getString("taskId");
			mTaskType = bundle.getInt("taskType");
			mAppointId = bundle.getString("appointId");
			answerData = bundle.getString("data", "");

		}

		DataCollect.onPvEvent(getContext(), "PG_NEW_PREPARE_IMMEDIATELY",
				new Pair<>("appointment_id", mAppointId),
				new Pair<>("identity", AppState.identity));

		// The cache is reloaded before initAnswer, so argument answers are put after the stored
		// ones and are written last for any shared id.
		mAnswers = new ConfigStore(FilePaths.cacheDir(), mTaskId + CACHE_ANSWER + AppState.timestampKey, true);
		mAnswers.reload();
		initAnswer(answerData);

		// The data manager must be initialised here because loadData reads its task data and the
		// controller map is built from it.
		mBaseDataManager = new TaskBaseDataManager();
		mBaseDataManager.init(this, mTaskId, mTaskType, mAppointId);
		mViewModel = createStateful(CourseTaskViewModel.class);
	}

	private void initAnswer(String answerData) {
		ArrayList<TaskAnswerBean> answers = JsonUtils.parseList(answerData, TaskAnswerBean.class);
		// A null parse result leaves the cache untouched; null elements are skipped so ids are
		// read only from real answers.
		if (answers == null) return;
		for (TaskAnswerBean answer : answers) {
			if (answer == null) continue;
			mAnswers.put(answer.id, answer);
		}
	}

	/**
	 * 初始化视图控件
	 */
	@Override
	public void initView(@Nullable View contentView) {
		// A null view returns early and leaves every view field unset.
		if (contentView == null) return;
		mRoot = contentView;

		mRlTask = mRoot.findViewById(CourseDetailResources.IdRes.rl_task);

		mTvTopicIndex = mRoot.findViewById(CourseDetailResources.IdRes.tv_topic_index);

		/* 加分部分 */
		mViewMonkey = mRoot.findViewById(CourseDetailResources.IdRes.iv_monkey);
		mIvPerfect = mRoot.findViewById(CourseDetailResources.IdRes.iv_perfect);
		mRivTaskBg = mRoot.findViewById(CourseDetailResources.IdRes.riv_bg);
		mViewFlower = mRoot.findViewById(CourseDetailResources.IdRes.iv_flower);
		mTvTopicIndex = mRoot.findViewById(CourseDetailResources.IdRes.tv_topic_index);
		mRlBeforeClassBottom = mRoot.findViewById(CourseDetailResources.IdRes.rl_before_class_bottom);
		mTvBeforeClassNext = mRoot.findViewById(CourseDetailResources.IdRes.tv_before_class_next);
		mTvBeforeClassLast = mRoot.findViewById(CourseDetailResources.IdRes.tv_before_class_last);
		mBtnAfterClassSubmit = mRoot.findViewById(CourseDetailResources.IdRes.btn_after_class_submit);
		mTopicLayoutGroup = mRoot.findViewById(CourseDetailResources.IdRes.rl_topic_layout);

		mViewBottomLine = mRoot.findViewById(CourseDetailResources.IdRes.view_bottom_line);
		mViewTopShade = mRoot.findViewById(CourseDetailResources.IdRes.view_top_shade);

		// 后一星
		mIvScoreBeans[0] = mRoot.findViewById(CourseDetailResources.IdRes.iv_score_bean1);
		mIvCenterBeans[0] = mRoot.findViewById(CourseDetailResources.IdRes.iv_center_bean1);
		mIvRtAnimBeans[0] = mRoot.findViewById(CourseDetailResources.IdRes.iv_rt_anim_bean3);
		mIvRtBeans[0] = mRoot.findViewById(CourseDetailResources.IdRes.iv_rt_bean3);
		mRlAnimation = mRoot.findViewById(CourseDetailResources.IdRes.rl_gray_anim);

	}

	@Override
	public void loadData() {

		// A null list (no task data or unparseable JSON) stops here, before any layout change, so
		// no topic is ever shown.
		mTopicList = getAllData();
		if (mTopicList == null) return;

		// 课前课后布局处理
		mRlBeforeClassBottom.setVisibility(View.GONE);
		mBtnAfterClassSubmit.setVisibility(View.GONE);
		// Task type 1 shows the before-class navigation bar and base background; every other type
		// shows the submit button and review background.
		if (mTaskType == 1) {
			mRlBeforeClassBottom.setVisibility(View.VISIBLE);
			mRivTaskBg.setImageResource(CourseDetailResources.DrawableRes.bg_task_base);
		} else {
			mBtnAfterClassSubmit.setVisibility(View.VISIBLE);
			mRivTaskBg.setImageResource(CourseDetailResources.DrawableRes.bg_task_review);
		}

		// 提供加载condition
		mRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// 配置题目controller
		mControllerMap.init(mBaseDataManager);

		// The "previous" control is hidden on the first topic since there is nothing before it.
		mTvBeforeClassLast.setVisibility(mCurrTopicIndex == 0 ? View.INVISIBLE : View.VISIBLE);

		getTopicData(mCurrTopicIndex);


	}

	/**
	 * 处理获取到的数据
	 */
	private ArrayList<TaskTopicBean> getAllData() {
		ArrayList<TaskTopicBean> list = null;
		String data = mBaseDataManager.getTaskData();
		if (!TextUtils.isEmpty(data)) {
			list = JsonUtils.parseList(data, TaskTopicBean.class);
		}

		// Numbers the topics from 1 in list order, e.g. the third element gets index 3; this value
		// is what the click statistics send as qid_id.
		int n = list == null ? 0 : list.size();
		for (int i = 0; i < n; i++) {
			list.get(i).index = i + 1;
		}

		return list;
	}

	/**
	 * 根据关卡信息展示当前的页面
	 */
	private void getTopicData(int currTopicIndex) {
		int topicNum = mTopicList == null ? 0 : mTopicList.size();
		if (topicNum == 0) return;
		// Out-of-range indexes return without touching the views, leaving the previous topic
		// displayed.
		if (mCurrTopicIndex < 0 || mCurrTopicIndex >= topicNum) return;

		// For example, index 2 in a list of 5 shows "3/5题".
		mTvTopicIndex.setText((currTopicIndex + 1) + "/" + topicNum + "题");

		mTopicBean = mTopicList.get(currTopicIndex);

		if (mTopicBean == null) return;

		// The outgoing controller is reset before another one replaces it.
		if (mCurrController != null) {
			mCurrController.reset();
		}

		// Picks 0 or 1 at random to choose between two praise images; the same value is stored on
		// the data manager so the controller sees the variant the fragment used.
		int variant = new Random().nextInt(2);
		int perfectRes = variant == 0 ? CourseDetailResources.DrawableRes.play_perfect : CourseDetailResources.DrawableRes.play_excellent;
		mIvPerfect.setBackgroundResource(perfectRes);


		// 获取当前的Controller
		mCurrController = mControllerMap.get(mTopicBean.type);
		if (mCurrController == null) {
			if (mUndefineController == null) {
				mUndefineController = new DefaultTaskController();
				mUndefineController.init(mBaseDataManager);
			}
			mCurrController = mUndefineController;
		}

		// The stored answer's bean count drives whether the score bean starts lit, so a topic
		// already earned shows its star when revisited.
		TaskAnswerBean answer = mAnswers.getObject(mTopicBean.id, TaskAnswerBean.class);
		mCurrentBeanCount = answer == null ? 0 : answer.bean;

		// 换题时取消上一题还未执行的加分动画动作，并收起其背景动画
		removeActionById(IA_SCORE_ANIM);
		removeActionById(IA_LIGHT_BEAN);
		removeActionById(IA_ANIM_FINISH);
		mRlAnimation.clearAnimation();
		mRlAnimation.setVisibility(View.GONE);

		// 加分条状态控制
		initBeanStatus(mCurrentBeanCount >= 1);

		// 题目加载
		mTopicLayoutGroup.removeAllViews();
		// Plain controllers get transparent backgrounds and no divider or shade; all other
		// controllers get the rounded white card and yellow bottom styling.
		if (mCurrController instanceof PlainTaskController) {
			mRlTask.setBackgroundColor(Color.TRANSPARENT);
			mRlBeforeClassBottom.setBackgroundColor(Color.TRANSPARENT);

			mTvBeforeClassLast.setBackgroundResource(CourseDetailResources.DrawableRes.bg_rectangle_f7f0cb_stroke_white);
			mTvBeforeClassNext.setBackgroundResource(CourseDetailResources.DrawableRes.bg_rectangle_f7f0cb_stroke_white);
			mViewBottomLine.setVisibility(View.GONE);
			mViewTopShade.setVisibility(View.GONE);
		} else {
			mRlTask.setBackgroundResource(CourseDetailResources.DrawableRes.bg_rectangle_white_10dp);
			mRlBeforeClassBottom.setBackgroundResource(CourseDetailResources.DrawableRes.bg_rectangle_fff8d2_blr_10dp);
			mTvBeforeClassLast.setBackgroundResource(CourseDetailResources.DrawableRes.bg_rectangle_fff8d2);
			mTvBeforeClassNext.setBackgroundResource(CourseDetailResources.DrawableRes.bg_rectangle_fff8d2);
			mViewBottomLine.setVisibility(View.VISIBLE);
			mViewTopShade.setVisibility(View.VISIBLE);
		}

		//更新参数
		mBaseDataManager.currentTopic = mTopicBean;
		mBaseDataManager.currentAnswer = answer;
		mBaseDataManager.variant = variant;
		mCurrController.setDataManager(mBaseDataManager);

		// Statistic fields are pushed into the speech controller before show so they are in place
		// when the topic starts.
		setStatParam();
		// 显示题目
		mCurrController.show();
		ViewUtils.addViewTo(mCurrController.rootView, mTopicLayoutGroup, mRlParams);

	}

	/**
	 * 初始加分组件
	 *
	 * @param light 是否点亮
	 */
	private void initBeanStatus(boolean light) {
		// Loops i from 1 to CARD_GROUP_MEMBER_NUM - 1 and uses slot i - 1; with a value of 2 it
		// runs once, for slot 0, hiding the moving beans and setting the score bean's selected
		// state.
		for (int i = 1; i < CARD_GROUP_MEMBER_NUM; i++) {
			mIvCenterBeans[i - 1].setVisibility(View.INVISIBLE);
			mIvRtBeans[i - 1].setVisibility(View.INVISIBLE);
			mIvRtAnimBeans[i - 1].clearAnimation();
			mIvRtAnimBeans[i - 1].setVisibility(View.INVISIBLE);
			mIvScoreBeans[i - 1].setSelected(light);
		}

	}


	/**
	 * 点亮加分条
	 */
	private void lightBean(int i) {

		// Marks the score bean selected, swaps the travelling bean for the corner beans, then
		// scales the corner copy from 1.0 to 1.3 about its centre while fading it to 0.1 over
		// RT_SCALE_TIME, holding the end state.
		mIvScoreBeans[i].setSelected(true);
		mIvCenterBeans[i].clearAnimation();
		mIvCenterBeans[i].setVisibility(View.INVISIBLE);
		mIvRtAnimBeans[i].setVisibility(View.VISIBLE);
		mIvRtBeans[i].setVisibility(View.VISIBLE);


		AnimationSet set = new AnimationSet(true);

		Animation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(RT_SCALE_TIME);
		scaleAnimation.setFillAfter(true);

		Animation rtAlpha = new AlphaAnimation(1.0f, 0.1f);
		rtAlpha.setDuration(RT_SCALE_TIME);
		rtAlpha.setFillAfter(true);

		set.addAnimation(scaleAnimation);
		set.addAnimation(rtAlpha);

		mIvRtAnimBeans[i].startAnimation(set);
	}


	/**
	 * 清除加分动画
	 */
	private void animFinish() {
		// 清除整个的背景动画
		mRlAnimation.clearAnimation();
		// Returns the overlay, petals and corner beans to their resting state and leaves the score
		// bean selected.
		mRlAnimation.setVisibility(View.GONE);

		// 清除花瓣动画
		mViewFlower.clearAnimation();
		mViewFlower.setVisibility(View.INVISIBLE);

		// 清除小星星
		mIvRtAnimBeans[0].clearAnimation();
		mIvRtAnimBeans[0].setVisibility(View.INVISIBLE);

		// 加分和旋转的常态
		mIvRtBeans[0].setVisibility(View.INVISIBLE);
		mIvScoreBeans[0].setSelected(true);
	}


	/**
	 * 加分动画
	 */
	private void startScoreAnim() {
		// A bean already earned on this topic skips the animation and only schedules the
		// auto-advance; setting the count to 1 stops a second call from replaying it.
		if (mCurrentBeanCount >= 1) {
			autoNext();
			return;
		}
		mCurrentBeanCount = 1;

		// 动画开始
		mRlAnimation.setVisibility(View.VISIBLE);

		// 猴子动画
		Animation animation = new ScaleAnimation(0, 1.1F, 0, 1.1F, Animation.RELATIVE_TO_SELF,
				0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(MONKEY_SCALE_TIME);
		animation.setFillAfter(true);
		mViewMonkey.startAnimation(animation);


		// "完美"动画，缩放不改变中心点
		Animation perfectAnimation = new ScaleAnimation(0, 1.1F, 0, 1.1F, Animation.RELATIVE_TO_SELF,
				0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		perfectAnimation.setDuration(PERFECT_SCALE_TIME);
		// Timeline in ms: monkey grows 0 to 500; praise image grows 200 to 600 and snaps back
		// because it is not filled after.
		perfectAnimation.setStartOffset(PERFECT_SCALE_TIME / 2);
		perfectAnimation.setFillAfter(false);
		mIvPerfect.startAnimation(perfectAnimation);

		AnimationSet set = new AnimationSet(true);

		// 渐显
		Animation alphaShow = new AlphaAnimation(0, 1);
		alphaShow.setDuration(100);
		// Petals fade in 600 to 700, fall from -50dp to 100dp 700 to 2500, and fade out 1900 to
		// 2500.
		alphaShow.setStartOffset(600);
		alphaShow.setFillAfter(true);
		set.addAnimation(alphaShow);

		// 花瓣落下来
		TranslateAnimation tranTop = new TranslateAnimation(0, 0, -DensityUtils2.dp2px(50), DensityUtils2.dp2px(100));
		tranTop.setDuration(1800);
		tranTop.setStartOffset(700);
		tranTop.setFillAfter(true);
		set.addAnimation(tranTop);

		// 花瓣渐隐

		Animation alphaHide = new AlphaAnimation(1, 0);
		alphaHide.setDuration(600);
		alphaHide.setStartOffset(1900);
		alphaHide.setFillAfter(true);
		set.addAnimation(alphaHide);

		mViewFlower.startAnimation(set);

		// 移除动画
		int doubleAnimDelay = 1810;
		int shadeDuration = 500;

		Animation grayAnimHide = new AlphaAnimation(1, 0);
		// The gray overlay fades from 1810 + 500 = 2310 to 2810.
		grayAnimHide.setStartOffset(doubleAnimDelay + shadeDuration);
		grayAnimHide.setDuration(shadeDuration);
		grayAnimHide.setFillAfter(true);

		mRlAnimation.startAnimation(grayAnimHide);


		// IA_ANIM_FINISH is queued with a delay of 1810 + 500 + 300 = 2610; its handler clears the
		// overlay and then calls autoNext.
		commitAction(IA_ANIM_FINISH, 3, null, doubleAnimDelay + shadeDuration + 300);

	}


	/**
	 * 跳转到下一题
	 */
	private void autoNext() {
		// Only before-class tasks advance on their own; after-class tasks wait for the submit
		// button.
		if (mTaskType == 1) {
			commitAction(IA_NEXT_TOPIC, 0, null, AUTO_NEXT_TIMES);
		}
	}


	/**
	 * 确定返回
	 */
	private void showExitDialog() {
		Activity activity = getActivity();
		// No dialog is shown once the activity is finishing or before initView has stored a root
		// view.
		if (activity == null || activity.isFinishing() || mRoot == null) return;

		// The dialog is built once and reused; its title, message and buttons are applied again on
		// each show.
		if (mDialog == null) {
			mDialog = new TalkJuniorDialog(getActivity());
		}

		mDialog.withTitle("温馨提醒")
				.withMessage("现在离开做题记录将不会保存哦~")
				.withTitleColor("#534440")
				.setNegativeButton("狠心离开", v -> {
					if (activity.isFinishing()) return;
					mDialog.dismiss();
					dataCollection("CK_NEW_PREPARE_RETURN_LEAVE");
					// Leaving cancels speech recognition and any pending auto-advance so neither
					// runs while the activity finishes.
					AsrController.INSTANCE.cancelAsr();
					removeActionById(IA_NEXT_TOPIC);
					activity.finish();
				})
				.setPositiveButton("努力完成", v -> {
					if (activity.isFinishing()) return;
					mDialog.dismiss();
					dataCollection("CK_NEW_PREPARE_CONTINUE");
				});
		mDialog.show();


	}


	@Override
	public boolean onBackPressed() {
		if (mCurrController != null && mTopicBean != null) {
			// The current answer is cached before the dialog appears; returning true consumes the
			// back press, so only the dialog's leave button finishes the activity.
			TaskAnswerBean answer = mCurrController.getAnswer();
			mAnswers.put(mTopicBean.id, answer);
		}
		showExitDialog();
		return true;
	}

	/**
	 * 点击事件回调
	 */
	@Override
	public void onClick(View v) {
		// Any click cancels a pending auto-advance so it cannot jump past the topic the user just
		// chose.
		removeActionById(IA_NEXT_TOPIC);
		int id = v.getId();
		if (id == CourseDetailResources.IdRes.tv_before_class_last) {
			lastTopic();
		} else if (id == CourseDetailResources.IdRes.tv_before_class_next) {
			nextTopic();
		} else if (id == CourseDetailResources.IdRes.btn_after_class_submit) {
			// 刚进来的时候默认是提交答案
			if (mCurrController == null) {
				nextTopic();
				return;
			}
			String s = ((Button) v).getText().toString().trim();
			// On "提交答案" the answer is checked and saved, and the label becomes "完成" on the last
			// topic or "下一题" otherwise; any other label advances, which on the last topic submits
			// everything.
			if (TextUtils.equals(s, BTN_SUBMIT)) {
				if (!mCurrController.checkAnswer()) return;
				saveCurrentAnswer();
				if (mCurrTopicIndex == mTopicList.size() - 1) {
					mBtnAfterClassSubmit.setText(BTN_DONE);
				} else {
					mBtnAfterClassSubmit.setText(BTN_NEXT);
				}
			} else {
				nextTopic();
			}
		} else if (id == CourseDetailResources.IdRes.iv_back) {
			dataCollection("CK_NEW_PREPARE_RETURN");
			showExitDialog();
		} else {
			if (mCurrController != null) {
				mCurrController.onClick(v);
			}
		}
	}

	@Override
	public void handleAction(int actionId, int arg1, Object arg2) {

		if (actionId == IA_NEXT_TOPIC) {
			// Auto-advance never fires on the last topic, so final submission only starts from a
			// user action.
			if (mCurrTopicIndex == mTopicList.size() - 1) return;
			nextTopic();

		} else if (actionId == IA_SCORE_ANIM) {
			// arg1 is the one-based bean number; with CARD_GROUP_MEMBER_NUM at 2 only 1 passes the
			// range check.
			if (arg1 > 0 && arg1 < CARD_GROUP_MEMBER_NUM) {
				eachBeanAnim(mIvCenterBeans[arg1 - 1], mIvScoreBeans[arg1 - 1]);
			}
		} else if (actionId == IA_LIGHT_BEAN) {
			if (arg1 > 0 && arg1 < CARD_GROUP_MEMBER_NUM) {
				lightBean(arg1 - 1);
			}
		} else if (actionId == IA_ANIM_FINISH) {
			animFinish();
			autoNext(); // 动画结束后，跳下一题
		} else if (actionId == 20001) {
			// 保存答案
			saveCurrentAnswer();
			// 2分直接完美
			if (arg1 == CARD_GROUP_MEMBER_NUM) {
				autoNext();
			} else if (arg1 == 1) {
				startScoreAnim();
			}
		} else {
			// Unhandled ids go to the current controller first and then to the base fragment.
			if (mCurrController != null) {
				mCurrController.handleAction(actionId, arg1, arg2);
			}
			super.handleAction(actionId, arg1, arg2);
		}
	}

	/**
	 * The bean appears by growing from 0 to 1.2 in TIME_ANIM_SCALE ms, then over
	 * TIME_ANIM_TRANSLATE ms moves by the window-coordinate gap to the target while shrinking to
	 * 1.0 and fading to 0.5; e.g. from (100, 400) to (300, 80) gives dx = 200, dy = -320.
	 */
	private void eachBeanAnim(View scale, View target) {

		AnimationSet scaleAndTrans = new AnimationSet(true);

		// 放大
		Animation enlarge = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		enlarge.setDuration(TIME_ANIM_SCALE);
		enlarge.setFillAfter(true);

		// 显示
		scale.setVisibility(View.VISIBLE);
		scaleAndTrans.addAnimation(enlarge);

		// 平移
		// 位移数据
		int[] from = new int[2];
		int[] to = new int[2];

		scale.getLocationInWindow(from);
		target.getLocationInWindow(to);

		float tx = from[0];
		float ty = from[1];

		float dx = to[0] - tx;
		float dy = to[1] - ty;

		Animation moveAnimation = new TranslateAnimation(0, dx, 0, dy);
		moveAnimation.setDuration(TIME_ANIM_TRANSLATE);
		moveAnimation.setStartOffset(TIME_ANIM_SCALE);
		// These parts are not filled after, so the view jumps back to its start position when the
		// set ends.
		moveAnimation.setFillAfter(false);

		// 缩小
		Animation avatarScaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		avatarScaleAnimation.setDuration(TIME_ANIM_TRANSLATE);
		avatarScaleAnimation.setStartOffset(TIME_ANIM_SCALE);
		avatarScaleAnimation.setFillAfter(false);

		// 变淡
		Animation leftScoreAlpha = new AlphaAnimation(1, 0.5f);
		leftScoreAlpha.setDuration(TIME_ANIM_TRANSLATE);
		leftScoreAlpha.setStartOffset(TIME_ANIM_SCALE);
		leftScoreAlpha.setFillAfter(false);

		scaleAndTrans.addAnimation(moveAnimation);
		scaleAndTrans.addAnimation(avatarScaleAnimation);
		scaleAndTrans.addAnimation(leftScoreAlpha);
		scale.startAnimation(scaleAndTrans);
	}

	/**
	 * 上一题
	 */
	public void lastTopic() {
		// 先统计当前题号
		statSwitchQuestion("CK_NEW_PREPARE_ON_A_TOPIC");

		AsrController.INSTANCE.cancelAsr();

		// 如果当前页是最后一页，需要恢复文字提示
		if (mCurrTopicIndex == mTopicList.size() - 1) {
			mTvBeforeClassNext.setText(BTN_NEXT);
		}

		// The index is decremented before the check, so the "previous" control hides once the
		// first topic is reached.
		if (--mCurrTopicIndex <= FIRST_INDEX) {
			mTvBeforeClassLast.setVisibility(View.INVISIBLE);
		}

		getTopicData(mCurrTopicIndex);
	}

	/**
	 * 下一题
	 */
	public void nextTopic() {
		// 先统计当前题号
		statSwitchQuestion("CK_NEW_PREPARE_NEXT_QUESTION");

		AsrController.INSTANCE.cancelAsr();

		// On the last topic the forward action submits instead of moving.
		if (mCurrTopicIndex == mTopicList.size() - 1) {
			submitAnswer();
			return;
		}

		mTvBeforeClassLast.setVisibility(View.VISIBLE);
		// The index is incremented before loading; the submit button returns to "提交答案" for the new
		// topic, and the forward label becomes "完成" if the new topic is last.
		getTopicData(++mCurrTopicIndex);

		mBtnAfterClassSubmit.setText(BTN_SUBMIT);
		if (mCurrTopicIndex == mTopicList.size() - 1) {
			mTvBeforeClassNext.setText(BTN_DONE);
		}
	}

	private void statSwitchQuestion(@NonNull String actionId) {
		// No event is sent for an invalid index, a missing appointment id or an empty topic id.
		if (!ListUtils.isValidIndex(mTopicList, mCurrTopicIndex)) return;
		TaskTopicBean beanBean = mTopicList.get(mCurrTopicIndex);
		if (TextUtils.isEmpty(mAppointId) || beanBean == null) return;
		String currTopicId = beanBean.id;
		if (TextUtils.isEmpty(currTopicId)) return;
		HashMap<String, String> statParam = new HashMap<>();
		statParam.put("appointment_id", mAppointId);
		statParam.put("title_id", currTopicId);
		statParam.put("qid_id", String.valueOf(beanBean.index));
		DataCollect.onClickEvent(getContext(), actionId, statParam);
	}

	/**
	 * 统计数据
	 *
	 * @param action 事件名
	 */
	private void dataCollection(String action) {
		// Fields are added only when present, but the event is sent even when the map is empty.
		HashMap<String, String> statParam = new HashMap<>();
		if (!TextUtils.isEmpty(mAppointId)) {
			statParam.put("appointment_id", mAppointId);
		}

		if (mTopicBean != null) {
			if (!TextUtils.isEmpty(mTopicBean.id)) {
				statParam.put("title_id", mTopicBean.id);
			}

			statParam.put("qid_id", String.valueOf(mTopicBean.index));
		}

		DataCollect.onClickEvent(getContext(), action, statParam);
	}

	/**
	 * 保存当前的答案
	 */
	private void saveCurrentAnswer() {
		if (mCurrController == null) return;
		// Stores the controller's current answer under the displayed topic's id, replacing any
		// earlier entry.
		TaskAnswerBean answer = mCurrController.getAnswer();
		mAnswers.put(mTopicBean.id, answer);
	}

	/**
	 * 提交答案
	 */
	private void submitAnswer() {

		// Without a network the user is told to resubmit and nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(mRoot.getContext())) {
			PromptManager.showToast("网络错误，请重新提交");
			return;
		}

		JSONArray answerJson = getAnswerJson();

		// The progress dialog is closed by the observer below when a result arrives.
		PromptManager.showProgressDialog(getActivity());
		mViewModel.submitTaskAnswer(mTaskId, 1, JsonUtils.toJsonString(answerJson));
		// Later calls send the request again but return here because the observer from the first
		// call still receives the result.
		if (mSubmitObserved) return;
		mSubmitObserved = true;
		mViewModel.answerSubmitLiveData.observe(this, result -> {
			PromptManager.cancelDialog();
			if (result == null) {
				// A null result means failure; any other value opens the result page.
				PromptManager.showToast("网络错误，请重试");
			} else {
				gotoResultPage();
			}
		});
	}

	/**
	 * 获得待上传服务器的答案json
	 */
	private JSONArray getAnswerJson() {
		if (mTopicList == null) return null;
		JSONArray jsonArray = new JSONArray();
		for (TaskTopicBean topic : mTopicList) {
			if (topic == null) continue;
			TaskAnswerBean answer = mAnswers.getObject(topic.id, TaskAnswerBean.class);
			// Only answers with at least one bean and isDone equal to 2 are sent; e.g. A(bean 1,
			// isDone 2), B(bean 0), C(no answer) produce [{"id":"A","bean":1}].
			if (answer == null || answer.bean < 1 || answer.isDone != 2) continue;
			JSONObject object = new JSONObject();
			object.put("id", topic.id);
			object.put("bean", answer.bean);
			jsonArray.add(object);
		}
		return jsonArray;
	}


	/**
	 * 跳转到结果页
	 */
	private void gotoResultPage() {
		// The target fragment id depends on the task type; the task id and appointment id are
		// passed along.
		int fId = mTaskType == 1 ? 20400 : 20600;
		Bundle bundle = new Bundle();
		bundle.putString("id", mTaskId);
		bundle.putString("appointId", mAppointId);

		CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
		if (activity != null) {
			activity.onJumpFragment(fId, bundle);
		}
	}


	private void setStatParam() {

		// Only StatTaskController instances with a speech controller receive these fields.
		if (!(mCurrController instanceof StatTaskController)) return;
		SpeechPracticeController ctrl = ((StatTaskController) mCurrController).speechController;

		if (ctrl == null) return;

		if (!TextUtils.isEmpty(mTaskId)) {
			ctrl.setAudioDir(mTaskId); // 作业id
		}

		if (!TextUtils.isEmpty(mAppointId)) {
			ctrl.setAppointmentId(mAppointId); // 关联id
		}

		TaskTopicBean mCurrTopicBean = mBaseDataManager.currentTopic;
		if (mCurrTopicBean != null) {
			String topicId = mCurrTopicBean.id;
			if (!TextUtils.isEmpty(topicId)) {
				// The topic id is used as both the sentence id and the title id.
				ctrl.setSentenceId(topicId);
				ctrl.setTitleId(topicId);
			}
		}

		// This sends the zero-based index, while the click statistics send the one-based index
		// field.
		ctrl.setQidId(mCurrTopicIndex);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mCurrController != null) {
			// Resetting the current controller on destroy mirrors the reset done before each topic
			// switch.
			mCurrController.reset();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the foreground turns off keep-screen-on, releases the shared audio player and
		// stops speech recognition.
		CourseDetailUtils.setKeepScreenOn(false);
		AudioPlayer.getInstance().releasePlayer();
		AudioPlayer.getInstance().releaseAndNotify();
		// 移除语音
		AsrController.INSTANCE.stopAsr();
	}
}
