/*
 * Runs a step-through quiz task. On first view creation it reads the task id, task type and
 * earlier answers from the arguments, seeds an AnswerCache, parses topics through TaskPageData,
 * and renders one topic at a time. Each topic is drawn by a TaskController looked up by topic type
 * in TaskCtrlMap, falling back to DefaultTaskPage, inside topicLayout. Navigation clicks move
 * topicIndex and call showTopic, which resets the shared per-topic state (currentPage,
 * currentTopic, currentBeanCount, bean views). Event 20001 saves the page's answer and then either
 * schedules an auto-advance or starts a reward animation, whose steps come back as delayed
 * sendEvent ids handled in onEvent. Leaving uploads scored answers through TimeSync with mode 0;
 * finishing uploads with mode 1 and waits for onResponse or onResponseError to open a result
 * fragment or an error dialog.
 */
package com.telnevia.kid.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnevia.kid.audio.SoundPlayer;
import com.telnevia.kid.bean.task.TaskAnswerBean;
import com.telnevia.kid.core.App;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.TitleFrag;
import com.telnevia.kid.net.HttpCallback;
import com.telnevia.kid.net.HttpRequest.ResponseListener;
import com.telnevia.kid.net.HttpResponse;
import com.telnevia.kid.net.TimeSync;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.task.TaskTopicBean;
import com.gardenor.kid.util.PlayerManager;

import java.util.ArrayList;
import java.util.Random;

import z.cache.AnswerCache;
import z.frame.BaseFragment;
import z.frame.ClickGuard;
import z.frame.Frame;
import z.frame.JsonUtils;
import z.frame.Statistics;
import z.frame.ViewLoader;

/**
 * Acts as the HTTP listener registered with TimeSync and as the sink for its own delayed sendEvent
 * messages; event ids not handled in onEvent go to the current page first and then to the
 * superclass.
 */
public class TaskManageFragment extends TitleFrag implements FragmentCallback, ResponseListener, HttpCallback, Frame {
    /**
     * Static, so one value is shared by all instances; initData reassigns it on every init, and
     * each Statistics.record call uses it as the tag.
     */
    private static String logTag = "";

    /**
     * buildAnswerArray compares isDone with the literal 2, the same value as this constant.
     */
    public static final int STATE_DONE = 2;

    private static final int TAG_NONE = 0;

    /**
     * These labels are set on the buttons as the quiz moves on; the submit click compares the
     * button's current text with TEXT_EMPTY_B, so the label last set decides which branch the next
     * press takes.
     */
    public static final String TEXT_EMPTY_A = "";
    public static final String TEXT_EMPTY_B = "";
    public static final String TEXT_EMPTY_C = "";

    /**
     * Joined as taskId + this key + userId to name the cache, so stored answers are kept apart per
     * task and per user.
     */
    public static final String ANSWER_CACHE_KEY      = "answerCache";
    public static final int    ANIM_OFFSET_SMALL     = 200;
    public static final long   ANIM_OFFSET_TINY      = 10L;
    public static final int    ANIM_DURATION_MEDIUM  = 300;
    public static final long   ANIM_DURATION_SHORT   = 400L;
    public static final long   ANIM_DURATION_LONG    = 600L;
    public static final int    ANIM_SPACING          = 60;
    /**
     * Delay in milliseconds before EVENT_NEXT_TOPIC fires from scheduleAutoAdvance; it only
     * applies to taskType 1.
     */
    public static final int    AUTO_ADVANCE_DELAY    = 3000;
    public static final long   DELAY_ANIM            = 500L;

    public static final int EVENT_BASE = 20300;
    public static final int EVENT_SCORE_ANIM = 20301;
    public static final int EVENT_BEAN_ANIM = 20303;

    // 下一题事件标识
    public static final int EVENT_NEXT_TOPIC = 20304;

    // 退出提示框
    public static final int EVENT_EXIT_DIALOG = 20305;
    public static final int EVENT_SAVE = 20306;

    // 提交答案事件
    public static final int EVENT_SUBMIT = EVENT_NEXT_TOPIC + 3;
    /**
     * Derived ids: EVENT_SUBMIT is 20304 + 3 = 20307 and EVENT_ERROR_DIALOG is 20308, continuing
     * the range after EVENT_SAVE (20306).
     */
    public static final int EVENT_ERROR_DIALOG = EVENT_SUBMIT + 1;
    public static final int EVENT_RETRY = 20309;
    public static final int EVENT_END_ANIM = 20310;

    /**
     * Controller for the topic on screen; it is released before being replaced in showTopic and
     * again in onDestroy.
     */
    private TaskController currentPage;
    private RelativeLayout.LayoutParams pageLayoutParams;
    /**
     * Maps a topic type to its controller; the controllers are bound once in initData, before the
     * first showTopic.
     */
    private TaskCtrlMap pageMap = new TaskCtrlMap();
    private ArrayList<TaskTopicBean> topics = new ArrayList<TaskTopicBean>();
    private TaskTopicBean currentTopic;
    private int taskType;
    private TaskPageData pageData;
    private String taskId;
    /**
     * Bean count already earned on the current topic, loaded from the cache in showTopic;
     * playPerfectAnimation sets it to 1 so the reward plays at most once until the topic is shown
     * again.
     */
    private int currentBeanCount;

    //UI布局组件
    private AnswerCache answerCache;
    private int topicIndex = 0;
    private TextView topicIndexView, nextButton, lastButton;
    private Button submitButton;
    private ImageView perfectView;
    private View monkeyView, flowerView, grayOverlay, taskRootView, topShade, bottomLine, bottomBar;
    /**
     * Each bean array has length 1; the loops run only i = 0, and the animation events accept only
     * errorCode 1, which maps to index 0.
     */
    private View[] centerBeanViews = new ImageView[1];
    private View[] scoreBeanViews = new ImageView[1];
    private View[] rtAnimBeanViews = new ImageView[1];
    private View[] rtBeanViews = new ImageView[1];
    private RecycleImageView backgroundImage;
    private RelativeLayout topicLayout;
    private DefaultTaskPage defaultPage;

    // 防重复点击事件
    private ClickGuard clickGuard = new ClickGuard();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives view recreation, so views and data are set up only the first time and
        // later calls return the same view.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_task_base, null);
            initViews();
            initData();
        }

        return rootView;
    }

    /**
     * Must run before initData, which uses bottomBar, submitButton, backgroundImage and the other
     * views found here.
     */
    private void initViews() {
        taskRootView = findView(R.id.rl_task);
        topicIndexView = (TextView) findView(R.id.tv_topic_index);
        monkeyView = findView(R.id.iv_monkey);
        perfectView = (ImageView) findView(R.id.iv_perfect);
        backgroundImage = (RecycleImageView) findView(R.id.riv_bg);
        flowerView = findView(R.id.iv_flower);
        topicIndexView = (TextView) findView(R.id.tv_topic_index);
        bottomBar = findView(R.id.rl_before_class_bottom);
        nextButton = (TextView) findView(R.id.tv_before_class_next);
        lastButton = (TextView) findView(R.id.tv_before_class_last);
        submitButton = (Button) findView(R.id.btn_after_class_submit);
        topicLayout = (RelativeLayout) findView(R.id.rl_topic_layout);
        bottomLine = findView(R.id.view_bottom_line);
        topShade = findView(R.id.view_top_shade);

        scoreBeanViews[0] = findView(R.id.iv_score_bean1);

        centerBeanViews[0] = findView(R.id.iv_center_bean1);
	rtAnimBeanViews[0] = findView(R.id.iv_rt_anim_bean3);
	rtBeanViews[0] = findView(R.id.iv_rt_bean3);

        grayOverlay = findView(R.id.rl_gray_anim);
    }

    /**
     * The order matters: the cache is emptied and then seeded from the "data" argument, pageData
     * must exist before loadTopics reads it, and controllers are bound before the first topic is
     * shown.
     */
    private void initData() {
        Bundle bundle = getArguments();
        // Stays TEXT_EMPTY_A when there is no argument bundle, so no earlier answers are loaded.
        String answersJson = TEXT_EMPTY_A;

        // 接收Fragment传参数，任务ID
        if (null != bundle) {
            taskId = bundle.getString("taskId");
            taskType = bundle.getInt("taskType");
            // 上次回答的结果
            answersJson = bundle.getString("data", TEXT_EMPTY_A);
        }

        Statistics.record(logTag, TEXT_EMPTY_A);

        // 回答结果缓存
        answerCache = new AnswerCache(App.getContext(), taskId + ANSWER_CACHE_KEY
                + AppConfig.userId, true);
        // Clearing before loading drops answers kept under the same key from earlier sessions, so
        // the argument is the only source of earlier answers.
        answerCache.clear();
        // 加载答题结果缓存
        loadAnswerCache(answersJson);

        pageData = new TaskPageData();
        pageData.init(this, taskId, taskType);

        // 加载题目
        topics = loadTopics();

        // When no topics parse, nothing is rendered and the bottom bar and submit button keep
        // their layout visibility.
        if (null != topics) {
            bottomBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);

            // Type 1 uses the previous/next bottom bar and the base background; every other type
            // uses the single submit button and the review background.
            if ( taskType == 1) {
                logTag = TEXT_EMPTY_A;
                bottomBar.setVisibility(View.VISIBLE);
                backgroundImage.setImageResource(R.drawable.bg_task_base);
            } else {
                logTag = TEXT_EMPTY_A;
                submitButton.setVisibility(View.VISIBLE);
                backgroundImage.setImageResource(R.drawable.bg_task_review);
            }

            ViewLoader viewLoader = ViewLoader.getInstance();
            // Loads answers.dic from the task's file path into the shared ViewLoader; onPause
            // releases it.
            viewLoader.load(pageData.getFilePath("answers.dic"));

            // -1 is MATCH_PARENT for both width and height, so each page fills topicLayout.
            pageLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
            pageMap.bindControllers(pageData);

            // 隐藏上一题按钮
            lastButton.setVisibility(topicIndex == 0 ? View.INVISIBLE : View.VISIBLE);

            // 显示当前页
            showTopic(topicIndex);
        }
    }

    /**
     * Returns null when pageData has no topic JSON; otherwise returns whatever JsonUtils parses
     * from it.
     */
    private ArrayList<TaskTopicBean> loadTopics() {
        // 题目
        String topicStr = pageData.getTopicsJson();
        ArrayList<TaskTopicBean> taskTopics = null;

        if (!TextUtils.isEmpty(topicStr)) {
            // 解析JSON
            taskTopics = JsonUtils.parseArray(topicStr, TaskTopicBean.class);
        }

        return taskTopics;
    }

    // 加载每道题的回答结果
    private void loadAnswerCache(String answersJson) {
        // Null entries are skipped; each kept answer is stored under its topic id so showTopic and
        // buildAnswerArray can find it.
        ArrayList<TaskAnswerBean> answers = JsonUtils.parseArray(answersJson, TaskAnswerBean.class);
        if (null != answers) {
            for (TaskAnswerBean answer : answers) {
                if(answer != null) {
                    answerCache.put(answer.id, answer);
                }
            }
        }
    }

    /**
     * 展示问题
     *
     * @param topicIndex
     */
    private void showTopic(int topicIndex) {
        // The parameter picks the topic, but the bounds check reads the field this.topicIndex;
        // every caller passes that field, so the two agree. An out-of-range index or an empty list
        // leaves the screen unchanged.
        int topicCount = (null == topics ? 0 : topics.size());
        if (topicCount != 0 && (this.topicIndex >= 0 && this.topicIndex < topicCount)) {
            // 显示当前问题号（题号从1开始）
            topicIndexView.setText((topicIndex + 1) + "/" + topicCount + TEXT_EMPTY_B);

            // 取出本次问题
            currentTopic = topics.get(topicIndex);

            if (null != currentTopic) {
                if (currentPage != null)
                    currentPage.release();

                // A value of 0 shows the perfect badge and 1 the excellent badge; the same value
                // goes to pageData.randomIndex so the page sees the same choice.
                final Random r = new Random();
                int randomValue = r.nextInt(2);
                int perfectRes = (randomValue == 0 ? R.drawable.play_perfect
                        : R.drawable.play_excellent);
                perfectView.setBackgroundResource(perfectRes);

                // Topic types with no mapped controller share one DefaultTaskPage, created on
                // first need and reused for later topics.
                currentPage = pageMap.get(currentTopic.type);

                if (currentPage == null) {
                    if (defaultPage == null) {
                        defaultPage = new DefaultTaskPage();
                        defaultPage.init(pageData);
                    }
                    currentPage = defaultPage;
                }

                // 换题时取消上一题还未执行的得分动画事件，并收起灰色背景动画
                removeEvent(EVENT_SCORE_ANIM);
                removeEvent(EVENT_BEAN_ANIM);
                removeEvent(EVENT_END_ANIM);
                grayOverlay.clearAnimation();
                grayOverlay.setVisibility(View.GONE);

                // A cached answer with bean >= 1 makes resetBeanState mark the score bean
                // selected, so an earned bean shows without replaying the animation.
                TaskAnswerBean answer = answerCache.get(currentTopic.id, TaskAnswerBean.class);
                currentBeanCount = answer == null ? 0 : answer.bean;
                resetBeanState(currentBeanCount >= 1);

                // The old page's view is removed before the new one is added, so only one page
                // sits in topicLayout.
                topicLayout.removeAllViews();

                // 课后复习背景色，不显示最上面的颜色条
                if (currentPage instanceof ReviewTaskPage) {
                    // Colour 0 is fully transparent, which lets the review background image show
                    // through.
                    taskRootView.setBackgroundColor(0);
                    bottomBar.setBackgroundColor(0);
                    lastButton.setBackgroundResource(R.drawable.bg_rectangle_f7f0cb_stroke_white);
                    nextButton.setBackgroundResource(R.drawable.bg_rectangle_f7f0cb_stroke_white);
                    bottomLine.setVisibility(View.GONE);
                    topShade.setVisibility(View.GONE);
                } else {
                    taskRootView.setBackgroundResource(R.drawable.bg_rectangle_white_10dp);
                    bottomBar.setBackgroundResource(R.drawable.bg_rectangle_fff8d2_blr_10dp);
                    lastButton.setBackgroundResource(R.drawable.bg_rectangle_fff8d2);
                    nextButton.setBackgroundResource(R.drawable.bg_rectangle_fff8d2);
                    bottomLine.setVisibility(View.VISIBLE);
                    topShade.setVisibility(View.VISIBLE);
                }

                // pageData is one shared object changed for every topic; setData must come before
                // render, and contentView is added only after render.
                pageData.topic = currentTopic;
                pageData.answer = answer;
                pageData.randomIndex = randomValue;
                currentPage.setData(pageData);
                currentPage.render();
                ViewUtils.addView(currentPage.contentView, topicLayout, pageLayoutParams);
            }
        }
    }

    /**
     * On the last topic this submits instead of advancing. With 5 topics, index 3 moves to 4 and
     * the next label changes because 4 is now last; pressing next again at 4 submits. The submit
     * label is reset to TEXT_EMPTY_A for each new topic.
     */
    public void nextTopic() {
        if (topicIndex == topics.size() - 1) {
            Statistics.record(logTag, "最后一题完成按钮");
            // 提交答案
            submitAnswers();
        } else {
            lastButton.setVisibility(View.VISIBLE);
            ++topicIndex;
            // 显示下一题
            showTopic(topicIndex);
            submitButton.setText(TEXT_EMPTY_A);
            if (topicIndex == topics.size() - 1) {
                nextButton.setText(TEXT_EMPTY_B);
            }
        }
    }

    /**
     * Leaving the last topic restores the next label first; once the index reaches 0 the previous
     * button is hidden, which keeps further presses from going below the first topic.
     */
    public void previousTopic() {
        // 离开最后一题时重置按钮文字
        if (topicIndex == topics.size() - 1) {
            nextButton.setText(TEXT_EMPTY_C);
        }
        --topicIndex;
        // 如果是第一道题，则隐藏上一题按钮
        if (topicIndex <= 0) {
            lastButton.setVisibility(View.INVISIBLE);
        }

        // 显示当前题
        showTopic(topicIndex);
    }

    /**
     * currentTopic is set in showTopic whenever currentPage is set, so the answer is stored under
     * the topic now shown.
     */
    private void saveCurrentAnswer() {
        if (currentPage != null) {
            TaskAnswerBean answer = currentPage.getAnswer();
            answerCache.put(currentTopic.id, answer);
        }
    }

    @Override
    public void onClick(View v) {
        // 取消待执行的自动下一题
        removeEvent(EVENT_NEXT_TOPIC);

        if (clickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            // 退出任务
            case R.id.iv_back:
                Statistics.record(logTag, TEXT_EMPTY_A);
                removeEvent(EVENT_NEXT_TOPIC);
                // 显示退出提示框
                showExitDialog();
                break;

            // 保存退出任务
            case R.id.tv_back:
                // 保存回答结果
                saveAnswersToServer();
                // 关闭页面
                finishPage(true);
                break;

            // 提交出错，重新提交答案
            case R.id.tv_try:
                cancelEvent(EVENT_ERROR_DIALOG);
                submitAnswers();
                break;

            // 退出不提交
            case R.id.tv_leave:
                Statistics.record(logTag, TEXT_EMPTY_A);
                // 保存回答结果
                saveAnswersToServer();
                // 退出任务
                finishPage(true);
                break;

            // 继续任务
            case R.id.tv_stay:
                Statistics.record(logTag, TEXT_EMPTY_A);
                cancelEvent(EVENT_EXIT_DIALOG);
                break;
            // 课前任务，上一题
            case R.id.tv_before_class_last:
                previousTopic();
                break;
            // 课前任务，下一题
            case R.id.tv_before_class_next:
                nextTopic();
                break;
            // 课后复习，提交答案按钮
            case R.id.btn_after_class_submit:
                // 如果当前页为空，直接进入下一题
                if (null == currentPage) {
                    nextTopic();
                    break;
                }

                // The label works as the button's state: after a passing check it becomes
                // TEXT_EMPTY_C on the last topic or TEXT_EMPTY_B otherwise, and a label other than
                // TEXT_EMPTY_B sends the press to nextTopic.
                String btnText = ((Button) v).getText().toString().trim();
                // 按钮为提交状态时进行打分
                if (TextUtils.equals(btnText, TEXT_EMPTY_B)) {
                    // 进行题目打分
                    if (currentPage.check()) {
                        // 保存当前题答案
                        saveCurrentAnswer();

                        if (topicIndex == topics.size() - 1) {
                            submitButton.setText(TEXT_EMPTY_C);
                        } else {
                            submitButton.setText(TEXT_EMPTY_B);
                        }
                    }

                } else {
                    // 直接进入下一题
                    nextTopic();
                }
                break;
            default:
                // Clicks on ids not listed above go to the current page's own onClick.
                if (currentPage != null) {
                    currentPage.onClick(v);
                }
                break;
        }
    }

    /**
     * Mode-0 upload used when leaving; unlike submitAnswers it sets no listener and shows no
     * loading, and it is skipped when no topic qualifies.
     */
    private void saveAnswersToServer() {
        JSONArray jsonArray = buildAnswerArray();

        // 上传答案到服务器
        if (null != jsonArray && jsonArray.size() > 0) {
            TimeSync.upload(taskId, JsonUtils.toJson(jsonArray), 0);
        }
    }

    // 退出时显示弹出框
    private void showExitDialog() {
        // Without rootView there is no Context to inflate the dialog, so nothing is shown.
        if (null != rootView) {
            Context context = rootView.getContext();
            // 对话框中的布局
            View view = View.inflate(context, R.layout.dialog_exit_task, null);
            // 展示对话框
            showDialog(EVENT_EXIT_DIALOG, view, false, R.style.NormalDialog);
        }
    }

    // 提交答案时显示错误框
    private void showErrorDialog() {
        if (null != rootView) {
            Context context = rootView.getContext();
            // 对话框中的布局
            View view = View.inflate(context, R.layout.dialog_error_task, null);
            // Relabels tv_back in the error dialog; a tv_back click saves answers through the
            // mode-0 upload and closes the page.
            ViewUtils.setText(view, R.id.tv_back, TEXT_EMPTY_C);
            // 展示对话框
            showDialog(EVENT_ERROR_DIALOG, view, true, R.style.NormalDialog);
        }
    }

    /**
     * 构建答案对象
     * @return
     */
    private JSONArray buildAnswerArray() {
        // Returns null only when topics is null. It walks topics in order, so the output follows
        // topic order and leaves out cached answers whose ids are not in the list. Example: cached
        // A (bean 1, isDone 2) and B (bean 0) give [{"id":A,"bean":1}].
        JSONArray jsonArray = null;

        if (null != topics) {
            jsonArray = new JSONArray();

            for (TaskTopicBean topic : topics) {
                if (null != topic) {
                    TaskAnswerBean answerBean = answerCache.get(topic.id, TaskAnswerBean.class);

                    // 只放入已得分且已完成的题
                    if (null != answerBean && answerBean.bean >= 1 && answerBean.isDone == 2) {
                        JSONObject json = new JSONObject();
                        json.put("id", topic.id);
                        json.put("bean", answerBean.bean);
                        jsonArray.add(json);
                    }
                }
            }
        }

        return jsonArray;
    }

    /**
     * 提交回答
     */
    private void submitAnswers() {
        // When offline, only the error dialog is shown, 150 ms later, and nothing is uploaded;
        // when online, the loading view shows and the mode-1 upload runs even when the array is
        // empty.
        boolean success = NetworkUtils.isNetworkAvailable(rootView.getContext());
        if (!success) {
            // 无网络时延时显示错误框
            sendEvent(EVENT_ERROR_DIALOG, 0, null, 150);

        } else {
            JSONArray jsonArray = buildAnswerArray();
            // 显示进度条
            showLoading(true);
            // 监听提交结果
            TimeSync.getInstance().setListener(this);
            // 提交答案
            TimeSync.upload(taskId, JsonUtils.toJson(jsonArray), 1);
        }
    }

    /**
     * Hides the centre and right-top beans, stops the lighting animation and sets the score bean's
     * selected state from the cache, so a new topic starts from its stored score.
     */
    private void resetBeanState(boolean hasBean) {
        for (int i = 0; i < 1; i++) {
            centerBeanViews[i].setVisibility(View.INVISIBLE);
	    rtBeanViews[i].setVisibility(View.INVISIBLE);
            rtAnimBeanViews[i].clearAnimation();
	    rtAnimBeanViews[i].setVisibility(View.INVISIBLE);
            scoreBeanViews[i].setSelected(hasBean);
        }
    }

    /**
     * Only taskType 1 auto-advances; other types wait for a press of the submit button.
     */
    private void scheduleAutoAdvance() {
        if (taskType == 1) {
            sendEvent(EVENT_NEXT_TOPIC, 0, null, AUTO_ADVANCE_DELAY);
        }
    }

    /**
     * 事件回调
     * @param eventType
     * @param errorCode
     * @param data
     */
    @Override
    public void onEvent(int eventType, int errorCode, Object data) {
        switch (eventType) {
            // The answer is saved first so the cache holds the latest bean before any move.
            // errorCode 2 auto-advances, 1 starts the reward (which itself advances when the bean
            // is already earned), and other codes only save.
            case 20001: {
                saveCurrentAnswer();
                if (errorCode == 2) {
                    scheduleAutoAdvance();
                } else if (errorCode == 1) {
                    playPerfectAnimation();
                }
                break;
            }

            case EVENT_SCORE_ANIM: {
                // errorCode is a 1-based bean index; only 1 passes, matching the length-1 arrays.
                if (errorCode > 0 && errorCode < 2) {
                    playBeanFlyAnimation(centerBeanViews[errorCode - 1], scoreBeanViews[errorCode - 1]);
                }
                break;
            }

            case EVENT_BEAN_ANIM: {
                if (errorCode > 0 && errorCode < 2) {
                    playBeanAnimation(errorCode - 1);
                }
                break;
            }

            case EVENT_NEXT_TOPIC: {
                logEvent("IA_NEXT_TOPIC >>>>>> ");
                // Auto-advance never submits: on the last topic it does nothing.
                if (topicIndex != topics.size() - 1)
                    nextTopic();
                break;
            }

            case EVENT_ERROR_DIALOG: {
                showErrorDialog();
                break;
            }

            case EVENT_END_ANIM: {
                // 清除动画
                clearResultAnimations();

                scheduleAutoAdvance();
                break;
            }
            
            // Unhandled ids go to the current page first, then to the superclass.
            default: {
                if (currentPage != null) {
                    currentPage.handleEvent(eventType, errorCode, data);
                }
                super.onEvent(eventType, errorCode, data);
                break;
            }
        }
    }

    /**
     * Leaves the end state of a reward: overlay and flower hidden, animated beans hidden, score
     * bean selected.
     */
    private void clearResultAnimations() {
        // 清除灰度背景
        grayOverlay.clearAnimation();
        grayOverlay.setVisibility(View.GONE);

        // 关闭猴子捧花图片
        flowerView.clearAnimation();
        flowerView.setVisibility(View.INVISIBLE);

        // 关闭积分图片动画
        for (int i = 0; i < 1; i++) {
            rtAnimBeanViews[i].clearAnimation();
            rtAnimBeanViews[i].setVisibility(View.INVISIBLE);
            rtBeanViews[i].setVisibility(View.INVISIBLE);
            scoreBeanViews[i].setSelected(true);
        }
    }

    /**
     * 得分时豆子飞向计分位置的动画
     * @param src
     * @param target
     */
    private void playBeanFlyAnimation(View src, View target) {
        // One shared interpolator runs the set. The 0-to-1.2 pop lasts 10 ms and holds; the move,
        // the shrink back to 1 and the fade to 0.5 start at 10 ms and run 600 ms.
        AnimationSet set = new AnimationSet(true);

        ScaleAnimation scaleBigAnim = new ScaleAnimation(0, 1.2f, 0, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleBigAnim.setDuration(ANIM_OFFSET_TINY);
        scaleBigAnim.setFillAfter(true);
        // Made visible before the animation starts so the flight can be seen; playBeanAnimation
        // hides it again.
        src.setVisibility(View.VISIBLE);
        set.addAnimation(scaleBigAnim);

        int[] srcLocation = new int[2];
        int[] dstLocation = new int[2];
        // Both points are window coordinates, so their difference is the move distance. Source
        // (500, 800) and target (60, 40) give deltas (-440, -760); the move is relative to the
        // view, so it starts at 0.
        src.getLocationInWindow(srcLocation);
        target.getLocationInWindow(dstLocation);

        // 计算移动的距离
        float fromXDelta = srcLocation[0], fromYDelta = srcLocation[1], toXDelta = dstLocation[0]
                - fromXDelta, toYDelta = dstLocation[1]
                - fromYDelta;

        TranslateAnimation anim = new TranslateAnimation(0, toXDelta, 0, toYDelta);
        anim.setDuration(ANIM_DURATION_LONG);
        anim.setStartOffset(ANIM_OFFSET_TINY);
        anim.setFillAfter(false);

        // 缩小动画
        ScaleAnimation scaleSmallAnim = new ScaleAnimation(1.2f, 1f, 1.2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleSmallAnim.setDuration(ANIM_DURATION_LONG);
        scaleSmallAnim.setStartOffset(ANIM_OFFSET_TINY);
        scaleSmallAnim.setFillAfter(false);

        // 渐变动画
        AlphaAnimation aa = new AlphaAnimation(1, 0.5f);
        aa.setDuration(ANIM_DURATION_LONG);
        aa.setStartOffset(ANIM_OFFSET_TINY);
        aa.setFillAfter(false);

        set.addAnimation(anim);
        set.addAnimation(scaleSmallAnim);
        set.addAnimation(aa);
        src.startAnimation(set);
    }

    /**
     * 得分时点亮豆子的动画
     * @param i
     */
    private void playBeanAnimation(int i) {
        scoreBeanViews[i].setSelected(true);
        centerBeanViews[i].clearAnimation();
        centerBeanViews[i].setVisibility(View.INVISIBLE);

	rtAnimBeanViews[i].setVisibility(View.VISIBLE);
	rtBeanViews[i].setVisibility(View.VISIBLE);

        AnimationSet set = new AnimationSet(true);

        ScaleAnimation scaleBigAnim = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleBigAnim.setDuration(ANIM_DURATION_MEDIUM);
        scaleBigAnim.setFillAfter(true);

        AlphaAnimation aa = new AlphaAnimation(1f, 0.1f);
        aa.setDuration(ANIM_DURATION_MEDIUM);
        aa.setFillAfter(true);

        set.addAnimation(scaleBigAnim);
        set.addAnimation(aa);
        rtAnimBeanViews[i].startAnimation(set);
    }

    /**
     * 播放完美图片动画
     */
    private void playPerfectAnimation() {
        // 已经点亮，不再执行以下动画
        if (currentBeanCount >= 1) {
            // A bean already earned on this topic skips the reward but still auto-advances.
            scheduleAutoAdvance();
            return;
        }
        // Set before the animation starts, so another 20001 while it runs takes the skip path.
        currentBeanCount = 1;

        // Timeline in ms: monkey 0–500, badge 200–600, flower fades in 600–700, drops from -50dp
        // to +100dp 700–2500, fades 1900–2500.
        grayOverlay.setVisibility(View.VISIBLE);

        // 猴子动画
        ScaleAnimation monkeyAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        monkeyAnim.setDuration(DELAY_ANIM);
        monkeyAnim.setFillAfter(true);
        monkeyView.startAnimation(monkeyAnim);

        // perfect动画
        ScaleAnimation perfectAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        perfectAnim.setDuration(ANIM_DURATION_SHORT);
        perfectAnim.setStartOffset(ANIM_OFFSET_SMALL);
        perfectAnim.setFillAfter(false);
        perfectView.startAnimation(perfectAnim);

        final float flageSpacing = screen.dp2px(50.0F);
        AnimationSet set = new AnimationSet(true);

        // 捧花出现动画
        AlphaAnimation flageAlphaStart = new AlphaAnimation(0.0f, 1.0f);
        flageAlphaStart.setDuration(100);
        flageAlphaStart.setStartOffset(ANIM_DURATION_LONG);
        flageAlphaStart.setFillAfter(true);
        set.addAnimation(flageAlphaStart);

        // 捧花后退动画
        TranslateAnimation flageTranslate = new TranslateAnimation(0, 0,
                -flageSpacing, screen.dp2px(100.0F));
        flageTranslate.setDuration(1800);
        flageTranslate.setStartOffset(100 + ANIM_DURATION_LONG);
        flageTranslate.setFillAfter(true);
        set.addAnimation(flageTranslate);

        // 捧花消失动画
        AlphaAnimation flageAlphaEnd = new AlphaAnimation(1.0f, 0.0f);
        flageAlphaEnd.setDuration(ANIM_DURATION_LONG);
        flageAlphaEnd.setStartOffset(ANIM_DURATION_LONG + 1300);
        flageAlphaEnd.setFillAfter(true);
        set.addAnimation(flageAlphaEnd);

        flowerView.startAnimation(set);

        // Bean flight starts at 1310 ms and ends about 1920 ms.
        sendEvent(EVENT_SCORE_ANIM, 1, null, 1310);

        int animTime = (int) (ANIM_DURATION_LONG + 910);
        // animTime is 600 + 910 = 1510, so bean lighting fires at 1910 ms.
        sendEvent(EVENT_BEAN_ANIM, 1, null, animTime + 400);

        // 1510 + 400 + 300 + 100 = 2310 ms: the overlay fade starts then and runs 500 ms, and
        // EVENT_END_ANIM is sent for 2610 ms.
        animTime += 400 + ANIM_DURATION_MEDIUM + 100;

        // 隐藏弹出界面灰色背景动画
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setStartOffset(animTime);
        alpha.setDuration(500);
        alpha.setFillAfter(true);
        grayOverlay.startAnimation(alpha);
        // 隐藏提分图案
        sendEvent(EVENT_END_ANIM, 3, null, animTime + 300);
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onBackPressed() {
        // 保存回答
        if (null != currentPage && null != currentTopic) {
            // The current page's answer is cached before the exit dialog, so a later save or leave
            // uploads it.
            TaskAnswerBean answer = currentPage.getAnswer();
            answerCache.put(currentTopic.id, answer);
        }

        // 退出的提示
        showExitDialog();

        // 事件已处理
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the current page and detaches this fragment as the TimeSync listener set in
        // submitAnswers.
        super.onDestroy();
        if (null != answerCache) {
        }

        if (null != currentPage) {
            currentPage.release();
        }

        // 移除回调
        TimeSync.getInstance().setListener(null);
    }

    @Override
    public void onResponseError(int eventType, int errorId, String desc, Throwable throwable) {
        // Loading is hidden for every error; only eventType 1 is treated as a failed submission
        // and shows the retry dialog.
        hideLoading();

        switch (eventType) {
            // 提交错误
            case 1:
                // 显示错误提示框
                showErrorDialog();
                logEvent("提交答案有问题 >>>");
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onResponse(String url, HttpResponse response) {
        // A response tagged 1 means the submission succeeded and opens the result page; the method
        // returns false in every case.
        hideLoading();

        switch (response.tag) {
            // 提交答案成功
            case 1:
                // 跳转到回答结果页
                openResultPage();
                break;

            default:
                break;
        }

        return false;
    }

    // 跳转到回答结果页
    private void openResultPage() {
        // Closes this page, then opens the result fragment that matches the task type, passing the
        // task id as "id".
        finishPage(false);
        // 课前任务
        if (taskType == 1) {
            new BaseFragment.FragmentBuilder(this, new BeforeClassResultFrag()).putArgs("id", taskId).commit();
        } else { // 课后复习
            new BaseFragment.FragmentBuilder(this, new AfterClassResultFrag()).putArgs("id", taskId).commit();
        }
    }

    @Override
    public void onPause() {
        // Stops sound and the shared player and releases the ViewLoader content loaded in
        // initData; initData does not run again while rootView is kept.
        super.onPause();
        SoundPlayer.setEnabled(false);
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().release();
        ViewLoader.release();
    }
}
