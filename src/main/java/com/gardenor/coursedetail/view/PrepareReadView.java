/*
 * Drives one practice item: play a demo recording, record the learner through AsrController for
 * scoring, then replay the recording and show the score. Every user action goes through setState
 * or changeState, which stores the new ViewState and lets applyState notify the listener and run
 * the matching play, pause or record step; a repeat of the current state is ignored. The ASR
 * callback feeds the volume into the record ring and delivers the score, which moves RECORDING to
 * RECORDED. Fields such as recordPath, backInfo and demoDuration are filled by these callbacks and
 * read later when refreshing the buttons and limiting the recording time. setData must be called
 * before recording, because startRecording splits sentence.
 */
package com.gardenor.coursedetail.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.PlaybackControl;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.BackInfoBeanRep;
import com.gardenor.kid.bean.UserAccount.StudentAudioScoreColor;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrepareReadView extends LinearLayout implements View.OnClickListener, PlaybackControl {
    /**
     * Remote address of the demo audio; playDemo swaps it for the cached local file when one
     * exists.
     */
    private String demoUrl;
    private String sentence;
    /**
     * 音标
     */
    private String phonetic;
    /**
     * 附带信息
     */
    private String extraInfo;
    /**
     * Path of the learner's recording, set when ASR reports that recording has started; the
     * playback button and score appear only while this file exists.
     */
    private String recordPath;
    /**
     * Demo length in milliseconds, -1 until a demo player is attached; getMaxRecordTime falls back
     * to 20 seconds while this is not positive.
     */
    private int demoDuration = -1;
    /**
     * Length in milliseconds of the learner's recording, as reported by the attached player; it
     * times the playback ring.
     */
    private int customerDuration;

    /**
     * Passed back in every listener callback so that a host can tell items apart.
     */
    private int index;
    /**
     * Latest score, replaced on each ASR result; it stays null until the first result, which keeps
     * the score hidden.
     */
    private BackInfoBeanRep backInfo;

    protected ImageView ivPlayDemo;
    protected ImageView ivLoading;
    protected TalkCircleProcessView ivPlayCustomer;
    protected TalkCircleProcessView ivRecorded;
    protected TextView tvScore;

    /**
     * Null until initViews applies UN_FOCUS, so that first call is never skipped as a repeat.
     */
    private ViewState state;

    private OnReadViewStateChangeListener stateChangeListener;
    private ObjectAnimator loadingAnimator;

    /**
     * DEMO_SOUND_COMPLETE has no action in applyState; every other value runs one step there.
     */
    public enum ViewState {
        UN_FOCUS, DEMO_SOUND_PLAYING, DEMO_SOUND_PAUSE, DEMO_SOUND_COMPLETE, RECORDING, RECORDED
        ,
        /**
         * 播放用户录音中
         */
        CUSTOMER_SOUND_PLAYING
        /**
         * 停止播放用户录音
         */
        , CUSTOMER_SOUND_PAUSE
    }

    /**
     * Both constructors inflate the layout and start in UN_FOCUS through initViews.
     */
    public PrepareReadView(Context context) {
        super(context);
        initViews();
    }

    public PrepareReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Same as setData with a null phonetic, which lets startRecording choose lessonType 1 for
     * single words.
     */
    public void setDataWithoutPhonetic(String demoUrl, String sentence, String extraInfo, int index) {
        setData(demoUrl, sentence, null, extraInfo, index);
    }

    /**
     * Only stores the values: nothing is redrawn, and the current state, recording path and score
     * are kept.
     */
    public void setData(String demoUrl, String sentence, String phonetic, String extraInfo, int index) {
        this.demoUrl = demoUrl;
        this.index = index;
        this.sentence = sentence;
        this.phonetic = phonetic;
        this.extraInfo = extraInfo;
    }

    /**
     * Resets all three buttons; the playback button and score stay visible only if the recording
     * file still exists.
     */
    protected void resetViews() {
        updateViews(true, true, true);
    }

    /**
     * 更新状态
     *
     * @param state  目标状态
     * @param async  为true且正在录音时，先取消录音
     */
    public void changeState(ViewState state, boolean async) {
        // The ASR cancel happens before the equality check, so changeState(RECORDING, true) while
        // recording still cancels ASR without reapplying the state.
        if (async) {
            if (this.state == ViewState.RECORDING) {
                // 开始了录音，改为取消录音
                AsrController.INSTANCE.cancelAsr();
            }
        }
        // A repeated state is ignored, so applyState and the listener's onStateChanged run only on
        // real transitions.
        if (this.state == state) {
            return;
        }
        this.state = state;
        applyState();
    }

    /**
     * 绑定播放器，用于监听播放状态和结果
     */
    @Override
    public void attachPlayer(MediaPlayer player) {
        // During demo playback the player's duration is kept for the recording limit, and the
        // loading spinner gives way to the play animation.
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            if (player != null) {
                demoDuration = player.getDuration();
            }
            stopLoadingAnim();
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            // During playback of the learner's recording the ring animates over the recording's
            // length; a non-positive duration leaves it still.
            customerDuration = player.getDuration();
            if (customerDuration > 0) {
                ivPlayCustomer.startWithDuration(customerDuration);
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public ViewState getState() {
        return state;
    }

    @Override
    public void onClick(View v) {
        // Demo clicks, playback clicks and stopping a recording set an event key; starting a
        // recording reports only to MobclickAgent.
        String umengKey = "";
        if (v == ivPlayDemo) {
            umengKey = "CK_OLD_PREPARE_DEMONSTRATION";
            // Each button reports the state before the click to the listener, ahead of any
            // transition.
            if (null != stateChangeListener) {
                stateChangeListener.onBeforeStateChange(index, state);
            }
            if (state == ViewState.DEMO_SOUND_PLAYING) {
                setState(ViewState.DEMO_SOUND_PAUSE);
            } else {
                setState(ViewState.DEMO_SOUND_PLAYING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "播放");
            }
        } else if (v == ivRecorded) {
            if (null != stateChangeListener) {
                stateChangeListener.onBeforeStateChange(index, state);
            }
            // A second tap on the record button ends recording: RECORDED runs showRecordedState,
            // which stops ASR.
            if (state == ViewState.RECORDING) {
                setState(ViewState.RECORDED);
                umengKey = "CK_OLD_PREPARE_RECORDING";
            } else {
                setState(ViewState.RECORDING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "打分");
            }
        } else if (v == ivPlayCustomer) {
            umengKey = "CK_OLD_PREPARE_PLAYBACK";
            if (null != stateChangeListener) {
                stateChangeListener.onBeforeStateChange(index, state);
            }
            if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
                setState(ViewState.CUSTOMER_SOUND_PAUSE);
            } else if (state != ViewState.RECORDING) {
                setState(ViewState.CUSTOMER_SOUND_PLAYING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "录音播放");
            } else {
                PromptManager.showToast(getContext(), "请先停止录音");
            }
        }

        // Click statistics are sent only when a key was set and the listener supplies non-null
        // parameters.
        if (!TextUtils.isEmpty(umengKey) && stateChangeListener != null) {
            Map<String, String> statParams = stateChangeListener.getStatParams();
            if (statParams != null) {
                DataCollect.onClickEvent(getContext(), umengKey, statParams);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops any playback and, if recording, cancels ASR and falls back to
        // UN_FOCUS.
        AudioPlayerManager.getInstance().stop();
        if (state == ViewState.RECORDING) {
            changeState(ViewState.UN_FOCUS, true);
        }
    }

    /**
     * Receives recording events from AsrController; startRecording hands it to startAsr.
     */
    private AsrController.ResultCallback asrCallback = new AsrController.ResultCallback() {
        @Override
        public void onRecordStart(String path) {
            // 录音开始了，记录下录音文件地址
            state = ViewState.RECORDING;
            // state is assigned directly above, without setState, so neither applyState nor the
            // listener runs again; the path later enables playback.
            recordPath = path;
        }

        @Override
        public void onResult2(int code, int integrity, String[] words, int[] scores, String result) {
            LogUtil.log("asr", "code:" + code + " integrate:" + integrity + "\nresult:" + result);
            // Only a result that arrives while still recording moves the view to RECORDED; if the
            // learner already stopped, the state is left as it is.
            if (state == ViewState.RECORDING) {
                // 打分结果返回时，更新状态为RECORDED
                setState(ViewState.RECORDED);
            }
            // Only integrity is stored, as the overall score that showScore displays.
            backInfo = new BackInfoBeanRep();
            backInfo.overall = integrity;
            showScore(backInfo);
            if (stateChangeListener != null) {
                // With no per-word results and a single-token sentence, the whole sentence is
                // reported with the overall score. For example, sentence "apple" with integrity 85
                // gives words ["apple"] and scores [85].
                if (words.length == 0 && scores.length == 0 && !TextUtils.isEmpty(sentence) && sentence.split(" ").length == 1) {
                    // 默认单词
                    words = new String[]{sentence};
                    scores = new int[]{integrity};
                }
                // A single result written between slashes, such as "/ei/", is replaced by the
                // sentence so the listener receives the item's text; the score is kept.
                if (words.length == 1 && words[0].matches("\\/.*\\/")) {
                    // 单词或句子是音标形式的要替换
                    words[0] = sentence;
                }
                stateChangeListener.onScoreResult(index, words, scores);
            }

        }

        @Override
        public void onVolume(double volume) {
            // 更新圆环音量
            updateRecordProgress(volume);
        }
    };

    public void setOnReadViewStateChangeListener(OnReadViewStateChangeListener l) {
        this.stateChangeListener = l;
    }

    /**
     * 单个字母或两个相同字母组成的句子，从音标字段中提取“/.../”形式的音标
     *
     * @param text     被读音句子
     * @param phonetic 音标字段
     * @return 匹配到的音标，没有则返回空串
     */
    public String extractPhonetic(String text, String phonetic) {
        // Only a one-character text, or two characters that are the same letter ignoring case such
        // as "Aa", gets a phonetic. The first slash-delimited run without spaces is returned, so
        // "/ei/ and" yields "/ei/".
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(phonetic)) {
            if (text.length() == 1) {
                Pattern p = Pattern.compile("\\/\\S+\\/");
                Matcher m = p.matcher(phonetic);
                if (m.find()) {
                    return m.group();
                }
            } else if (text.length() == 2 && text.substring(0, 1).equalsIgnoreCase(text.substring(1, 2))) {
                Pattern p = Pattern.compile("\\/\\S+\\/");
                Matcher m = p.matcher(phonetic);
                if (m.find()) {
                    return m.group();
                }
            }
        }
        return "";
    }

    public void setState(ViewState state) {
        changeState(state, false);
    }

    private void showScore(BackInfoBeanRep backInfo) {
        // A null score hides both the score and the playback button.
        if (backInfo == null) {
            tvScore.setVisibility(GONE);
            ivPlayCustomer.setVisibility(GONE);
            return;
        }
        ivPlayCustomer.setVisibility(VISIBLE);
        tvScore.setVisibility(VISIBLE);
        // Scores of 80 or more show the number on green. Lower scores that still reach
        // StudentAudioScoreColor.getScoreForQualified() show it on yellow, and the rest show an
        // icon with no text.
        if (backInfo.getOverall() >= 80) {
            tvScore.setBackgroundResource(CourseDetailResources.DrawableRes.ic_score_green);
            String text = backInfo.getOverall() + "";
            tvScore.setText(text);
        } else if (backInfo.getOverall() >= StudentAudioScoreColor.getScoreForQualified()) {
            tvScore.setBackgroundResource(CourseDetailResources.DrawableRes.bg_talk_grade_yellow);
            tvScore.setText(backInfo.getOverall() + "");
        } else {
            tvScore.setBackgroundResource(CourseDetailResources.DrawableRes.ic_score_cry);
            tvScore.setText("");
        }
    }

    /**
     * 根据音量更新录音进度
     */
    private void updateRecordProgress(double volume) {
        // Volume is ignored outside RECORDING, for example after ASR has been stopped.
        if (state != ViewState.RECORDING) {
            return;
        }
        float progress;
        // Values under 20 are tripled before dividing by 100, so 15 gives 0.45, while 20 gives 0.2
        // and 50 gives 0.5.
        if (volume < 20) {
            // 音量较小时放大3倍
            volume = volume * 3;
        }
        progress = (float) (volume / 100);
        ivRecorded.setProcess(progress);
    }

    private void startLoadingAnim() {
        ivLoading.setVisibility(VISIBLE);
        ivPlayDemo.setImageResource(CourseDetailResources.DrawableRes.ic_oval_yellow);
        // One full turn per second, played 31 times in all (one run plus 30 repeats), unless
        // stopLoadingAnim or pauseDemo cancels it first.
        loadingAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0.f, 360f);
        // 转一圈
        loadingAnimator.setDuration(1000);
        // 最多重复30次
        loadingAnimator.setRepeatCount(30);
        // 匀速
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.start();
    }

    /**
     * Runs once the demo player is attached: it hides the spinner and switches the demo button to
     * the frame animation.
     */
    private void stopLoadingAnim() {
        ivLoading.setVisibility(GONE);
        if (loadingAnimator != null) {
            try {
                loadingAnimator.cancel();
            } catch (AndroidRuntimeException e) {
                e.printStackTrace();
            }
        }
        // frame_play_anim must inflate to an AnimationDrawable, because the result is cast without
        // a check.
        ivPlayDemo.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.frame_play_anim));
        AnimationDrawable animationDrawable = (AnimationDrawable) ivPlayDemo.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private int getMaxRecordTime() {
        int maxRecordTime = 20;
        if (demoDuration > 0) {
            // 录音时长限制为示范音时长的2倍（秒）
            maxRecordTime = (int) Math.ceil((demoDuration * 2)/1000.0);
        }
        return maxRecordTime;
    }

    /**
     * 处理状态变化时的操作
     */
    private void applyState() {
        // The listener hears the new state before the step for that state runs.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(index, state);
        }
        switch (state) {
            case UN_FOCUS:
                resetViews();
                break;
            case DEMO_SOUND_PLAYING:
                playDemo();
                break;
            case DEMO_SOUND_PAUSE:
                pauseDemo();
                break;
            case DEMO_SOUND_COMPLETE:
                break;
            case RECORDING:
                startRecording();
                break;
            case RECORDED:
                showRecordedState();
                break;
            case CUSTOMER_SOUND_PLAYING:
                playCustomer();
                break;
            case CUSTOMER_SOUND_PAUSE:
                pauseCustomer();
                break;
            default:
                break;
        }
    }

    private void downloadDemo(String demoUrl, File localFile) {
        // Without a target file nothing is downloaded, and the demo then plays from the URL alone.
        if (localFile == null) {
            return;
        }
        AudioDownloadTask task = new AudioDownloadTask();
        task.url = demoUrl;
        task.taskType = 1;
        task.setTargetFile(localFile);
        AudioDownloadTask.startDownload(task);
    }

    /**
     * 展示已录音状态
     */
    private synchronized void showRecordedState() {
        // Stops ASR and empties the record ring, then shows the idle record icon.
        AsrController.INSTANCE.stopAsr();
        ivRecorded.setProcess(0);
        ivRecorded.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_recorded));
    }

    private Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * True only when recordPath is set and the file is still on disk; this decides whether the
     * playback button and score are shown.
     */
    private boolean hasRecordFile() {
        if (TextUtils.isEmpty(recordPath)) {
            return false;
        }
        return new File(recordPath).exists();
    }

    private void initViews() {
        inflate(getContext(), CourseDetailResources.LayoutRes.ui_prepare_read_dialog, this);
        ivPlayDemo = (ImageView) findViewById(CourseDetailResources.IdRes.iv_play_demo);
        ivLoading = (ImageView) findViewById(CourseDetailResources.IdRes.iv_loading);
        ivPlayCustomer = (TalkCircleProcessView) findViewById(CourseDetailResources.IdRes.iv_play_customer);
        ivRecorded = (TalkCircleProcessView) findViewById(CourseDetailResources.IdRes.iv_recorded);
        tvScore = (TextView) findViewById(CourseDetailResources.IdRes.tv_score);
        ivPlayDemo.setOnClickListener(this);
        ivPlayCustomer.setOnClickListener(this);
        ivRecorded.setOnClickListener(this);
        // The first setState finds state null, so UN_FOCUS is applied and resetViews hides the
        // playback button and score, as no recording exists yet.
        setState(ViewState.UN_FOCUS);
    }

    private void pauseCustomer() {
        // Clears the playback ring, restores the play icon, then pauses the shared player.
        ivPlayCustomer.reset();
        ivPlayCustomer.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_play_customer));
        AudioPlayerManager.getInstance().pause();
    }

    private void pauseDemo() {
        // 暂停或者播放完成后
        Drawable drawable = ivPlayDemo.getDrawable();
        // Rewinds the frame animation to its first frame before stopping it, then stops the audio
        // and any spinner.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) ivPlayDemo.getDrawable()).selectDrawable(0);
            ((AnimationDrawable) ivPlayDemo.getDrawable()).stop();
        }
        AudioPlayerManager.getInstance().stop();
        if (loadingAnimator != null) {
            try {
                loadingAnimator.cancel();
            } catch (AndroidRuntimeException e) {
                e.printStackTrace();
            }
        }
        ivLoading.setVisibility(GONE);
        ivPlayDemo.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_play_demo));
    }

    private void playCustomer() {
        // Plays recordPath and resets the demo and record buttons, leaving only the playback
        // button with its pause icon.
        AudioPlayerManager.getInstance().play(getContext(), recordPath, this);
        updateViews(true, true, false);
        ivPlayCustomer.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_pause_yellow));
    }

    private void playDemo() {
        if (TextUtils.isEmpty(demoUrl)) {
            PromptManager.showToast("网络数据有误");
            return;
        }
        // Resets the record and playback buttons but not the demo button, which next shows the
        // spinner or the play animation.
        updateViews(false, true, true);
        //打开示范音频的时候停止语音识别
        AsrController.INSTANCE.cancelAsr();
        // 播放示范音，优先从本地缓存
        String uri = demoUrl;
        // A cached file is played when present. Otherwise a download to that file starts, and the
        // remote URL plays while the spinner runs.
        File defaultAudioFile = AudioDownloadTask.getDefaultAudioFile(uri);
        if (defaultAudioFile != null && defaultAudioFile.exists()) {
            uri = defaultAudioFile.getAbsolutePath();
        } else {
            // 如果没有本地缓存，开始后台下载
            downloadDemo(uri, defaultAudioFile);
            startLoadingAnim();
        }
        AudioPlayerManager.getInstance().play(getContext(), uri, this);
    }

    private void startRecording() {
        updateViews(true, false, true);
        ivRecorded.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_recorded_yellow));
        // 停止当前播放
        AudioPlayerManager.getInstance().stop();
        AsrController asr = AsrController.INSTANCE;
        // 清理已有asr
        asr.cancelAsr();
        int lessonType = 3;
        // A single token with no phonetic, such as "apple", uses type 1; a longer sentence such as
        // "good morning", or any item with a phonetic, uses type 3.
        if (sentence.split(" ").length < 2 && TextUtils.isEmpty(phonetic)) {
            lessonType = 1;
        }
        String example = sentence;
        // For single letters with a phonetic, the reference becomes "{sentence#phoneme}", such as
        // "{a#/ei/}"; otherwise the plain sentence is sent.
        String phoneme = extractPhonetic(sentence, phonetic);
        if (!TextUtils.isEmpty(phoneme)) {
            example = "{" + sentence + "#" + phoneme + "}";
        }
        // 开始录音
        asr.startAsr(lessonType, example, null, asrCallback, getMaxRecordTime());
    }

    /**
     * Each flag resets one button: replay the demo button, record the record ring, and
     * customerSound the playback button. The playback button and score show only while the
     * recording file exists.
     */
    private void updateViews(boolean replay, boolean record, boolean customerSound) {
        if (replay) {
            ivLoading.setVisibility(GONE);
            ivPlayDemo.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_play_demo));
        }
        if (record) {
            ivRecorded.reset();
            ivRecorded.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_recorded));
        }
        if (hasRecordFile()) {
            ivPlayCustomer.setVisibility(VISIBLE);
            if (customerSound) {
                ivPlayCustomer.reset();
                ivPlayCustomer.setImageDrawable(getDrawable(CourseDetailResources.DrawableRes.ic_play_customer));
            }
            showScore(backInfo);
        } else {
            ivPlayCustomer.setVisibility(GONE);
            tvScore.setVisibility(GONE);
        }
    }

    /**
     * 暂停等需要将状态重置的场景
     */
    @Override
    public void pause() {
        // pause only leaves the two playing states, each for its paused counterpart; other states
        // are untouched.
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            setState(ViewState.DEMO_SOUND_PAUSE);
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            setState(ViewState.CUSTOMER_SOUND_PAUSE);
        }
    }

    @Override
    public void stop() {
        // Behaves exactly like pause: a playing state becomes its paused state, and nothing else
        // changes.
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            setState(ViewState.DEMO_SOUND_PAUSE);
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            setState(ViewState.CUSTOMER_SOUND_PAUSE);
        }
    }

    /**
     * 状态变化监听者
     */
    public interface OnReadViewStateChangeListener {

        /**
         * 状态改变前回调
         */
        void onBeforeStateChange(int index, ViewState state);

        /**
         * 状态改变后回调
         */
        void onStateChanged(int index, ViewState state);

        /**
         * 获取统计参数
         */
        Map<String, String> getStatParams();

        /**
         * 打分结果回调
         */
        void onScoreResult(int index, String[] words, int[] scores);
    }
}
