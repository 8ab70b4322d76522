/*
 * A read-aloud practice row with three buttons: one plays a model recording, one records the user
 * for speech scoring, and one replays the user's recording, beside a score badge. Clicks and
 * player or recorder callbacks call setState. setState ignores a repeat of the current state;
 * otherwise it notifies the listener and dispatches to one handler per state, which swaps icons
 * and drives the shared AudioPlayManager and AsrEngine.Recorder. The model clip plays from a local
 * cache file when one exists; otherwise the URL is played directly while a cache download is
 * queued. Recording results arrive through recordCallback, which stores and shows the overall
 * score and passes per-word scores to the listener.
 */
package com.gardenor.kid.view;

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

import com.gardenor.basiclib.audio.asr.AsrEngine;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.util.AudioPlayManager;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.OnPlayListener;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.BackInfoBeanRep;
import com.gardenor.kid.bean.UserAccount.StudentAudioScoreColor;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 读单词／句子的显示的view
 */
public class PrepareReadView extends LinearLayout
        implements View.OnClickListener, OnPlayListener {
    protected ImageView demoIcon;
    protected ImageView loadingIcon;
    protected TalkCircleProcessView recordedView;
    protected TalkCircleProcessView customerView;
    protected TextView scoreText;
    private BackInfoBeanRep backInfo;
    /**
     * Stays -1 until the model clip's player is prepared, then holds its length in milliseconds
     * for getMaxRecordTime. setSentenceData does not reset it.
     */
    private int demoDuration = -1;
    /**
     * Length in milliseconds of the user's recording, read when its playback is prepared and
     * handed to the progress ring.
     */
    private int customerDuration;

    private int index;//属于哪个音
    private String demoUrl;
    /**
     * Set when the recorder reports a start. hasRecording checks that this file exists to decide
     * whether the replay button and score are shown.
     */
    private String recordPath;//录音的文件路径
    /**
     * 标准发音文本
     */
    private String sentenceText;
    /**
     * 音频音标
     */
    private String phonetic;

    /**
     * 句子来源
     */
    private String source;

    /**
     * Null until initViews runs, and from then on changed only through setState, apart from the
     * direct assignment in onRecordStart.
     */
    private ViewState state;
    /**
     * A new animator is made for each uncached model playback. It is cancelled when the demo
     * starts or is paused.
     */
    private ObjectAnimator loadingAnimator;
    private ReadViewStateListener stateListener;

    /**
     * One callback object serves every recording session of this view.
     */
    private AsrEngine.Callback recordCallback = new AsrEngine.Callback() {

        @Override
        public void onRecordStart(String filePath) {
            // Assigned directly, bypassing setState, so no listener call or view update happens
            // here.
            PrepareReadView.this.state = ViewState.RECORDING;
            recordPath = filePath;
        }

        @Override
        public void onVolumeChanged(double volume) {
            // updateRecordProgress ignores the volume unless the state is RECORDING.
            updateRecordProgress(volume);
        }

        @Override
        public void onResult(int errCode, int Integrate, String[] words, int[] score,
                             String result) {
            // 显示打分
            LogUtil2.debug("asr", "code:" + errCode + " integrate:" + Integrate + "\nresult:"
                    + result);

            // The move to RECORDED happens only if the view is still recording, so a result that
            // arrives after the user has switched to another state does not pull the view back.
            if (PrepareReadView.this.state == ViewState.RECORDING)
                setState(ViewState.RECORDED);
            // Only the overall score is kept on the view. Per-word data goes only to the listener.
            backInfo = new BackInfoBeanRep();
            backInfo.overall = Integrate;

            showScore(backInfo);

            if (stateListener != null) {
                // For a one-word text such as "apple" with empty engine arrays, the overall score
                // is reported as that word's score: words {"apple"}, score {Integrate}.
                if (words.length == 0 && score.length == 0 && !TextUtils.isEmpty(sentenceText) && sentenceText.split(" ").length == 1) {
                    score = new int[]{Integrate};
                    words = new String[]{sentenceText};
                }

                // A lone result word that is entirely wrapped in slashes, such as "/ei/", is
                // replaced by sentenceText before it is passed on.
                if (words.length == 1 && words[0].matches("\\/.*\\/")) {
                    words[0] = sentenceText;
                }

                stateListener.onScored(index, words, score);
            }
        }
    };

    public PrepareReadView(Context context) {
        super(context);
        initViews();
    }

    public PrepareReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The layout is inflated into this LinearLayout. All three buttons share this view as click
     * listener, and onClick tells them apart by identity.
     */
    private void initViews() {
        inflate(getContext(), R.layout.ui_prepare_read_dialog, this);

        demoIcon = (ImageView) findViewById(R.id.iv_play_demo);
        loadingIcon = (ImageView) findViewById(R.id.iv_loading);
        customerView = (TalkCircleProcessView) findViewById(R.id.iv_play_customer);
        recordedView = (TalkCircleProcessView) findViewById(R.id.iv_recorded);
        scoreText = (TextView) this.findViewById(R.id.tv_score);


        demoIcon.setOnClickListener(this);
        customerView.setOnClickListener(this);
        recordedView.setOnClickListener(this);

        // Because state is still null here, this first call is not skipped as a repeat, so the
        // idle views are drawn.
        setState(ViewState.UN_FOCUS);
    }

    /**
     * The phonetic is passed as null, so the scoring type depends only on the word count and no
     * phoneme mark is added.
     */
    public void setSentence(String url, String content, String source, int index) {
        setSentenceData(url, content, null, source, index);
    }

    /**
     * The values are only stored and no views are refreshed; they take effect on the next play or
     * recording.
     */
    public void setSentenceData(String url, String content, String phonetic, String source, int index) {
        this.demoUrl = url;
        this.index = index;
        this.sentenceText = content;
        this.phonetic = phonetic;
        this.source = source;
    }

    public void setOnReadViewStateChangeListener(ReadViewStateListener stateListener) {
        this.stateListener = stateListener;
    }


    /**
     * AudioPlayManager callbacks do not say which clip was prepared, so the current state decides.
     * In any other state the call is ignored. The progress ring starts only for a positive
     * duration.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            if (mediaPlayer != null) {
                demoDuration = mediaPlayer.getDuration();
            }
            onDemoStarted();
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            customerDuration = mediaPlayer.getDuration();
            if (customerDuration > 0) {
                customerView.startProgress(customerDuration);
            }
        }
    }

    /**
     * Both kinds of playback fall back to their pause state, whose handlers reset icons and stop
     * or pause the player.
     */
    @Override
    public void onCompletion() {
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            setState(ViewState.DEMO_SOUND_PAUSE);
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            setState(ViewState.CUSTOMER_SOUND_PAUSE);
        }
    }

    /**
     * An error is handled exactly like a completion.
     */
    @Override
    public void onError() {
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            setState(ViewState.DEMO_SOUND_PAUSE);
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            setState(ViewState.CUSTOMER_SOUND_PAUSE);
        }
    }


    /**
     * Each button first reports the state as it was before the click, then toggles. The model and
     * replay buttons always log an event. The record button logs one only when it stops a
     * recording; starting a recording leaves eventId empty and records only the other analytics
     * call.
     */
    @Override
    public void onClick(View v) {
        String eventId = "";
        if (v == demoIcon) {
            if (stateListener != null) {
                stateListener.onItemClick(index, state);
            }
            if (state == ViewState.DEMO_SOUND_PLAYING) {
                setState(ViewState.DEMO_SOUND_PAUSE);
            } else {
                setState(ViewState.DEMO_SOUND_PLAYING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "播放");
            }
            eventId = "CK_OLD_PREPARE_DEMONSTRATION";
        } else if (v == recordedView) {
            if (stateListener != null) {
                stateListener.onItemClick(index, state);
            }
            if (state == ViewState.RECORDING) {
                setState(ViewState.RECORDED);
                eventId = "CK_OLD_PREPARE_RECORDING";
            } else {
                setState(ViewState.RECORDING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "打分");
            }
        } else if (v == customerView) {
            if (stateListener != null) {
                stateListener.onItemClick(index, state);
            }
            if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
                setState(ViewState.CUSTOMER_SOUND_PAUSE);
            } else {
                // A replay click during recording shows a toast and leaves the state unchanged,
                // but it is still logged as a replay click.
                if (state == ViewState.RECORDING) {
                    PromptManager.showToast(getContext(), "请先停止录音");
                } else {
                    setState(ViewState.CUSTOMER_SOUND_PLAYING);
                    MobclickAgent.onEvent(getContext(), "Prepsentence", "录音播放");
                }
            }
            eventId = "CK_OLD_PREPARE_PLAYBACK";
        }
        // Logging needs both a listener and non-null params from it.
        if (!TextUtils.isEmpty(eventId)) {
            if (stateListener != null) {
                Map<String, String> paramsMap = stateListener.getEventParams();
                if (paramsMap != null) {
                    DataCollect.onClickEvent(getContext(), eventId, paramsMap);
                }
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public void setState(ViewState state) {
        setState(state, false);
    }

    /**
     * force matters only when leaving RECORDING: the recorder is cancelled first, so the recording
     * is dropped rather than stopped by showRecorded. A repeat of the current state returns early,
     * so setState(RECORDING) while recording does nothing.
     */
    public void setState(ViewState state, boolean force) {
        if (force) {
            if (this.state == ViewState.RECORDING) {
                AsrEngine.Recorder.cancel();
            }
        }
        if (this.state == state) {
            return;
        }
        this.state = state;

        updateViewForState();
    }


    /**
     * The listener is told before the handler runs, so it sees the new state while icons and audio
     * still reflect the old one.
     */
    private void updateViewForState() {
        if (stateListener != null) {
            stateListener.onStateChanged(index, state);
        }
        switch (state) {
            case UN_FOCUS:
                resetViews();
                break;
            case DEMO_SOUND_PLAYING:
                startDemoPlayback();
                break;
            case DEMO_SOUND_PAUSE:
                pauseDemo();
                break;
            case RECORDING:
                startRecording();
                break;
            case RECORDED:
                showRecorded();
                break;
            case CUSTOMER_SOUND_PLAYING:
                startCustomerPlayback();
                break;
            case CUSTOMER_SOUND_PAUSE:
                pauseCustomerPlayback();
                break;
            default:
                break;
        }
    }

    private void startDemoPlayback() {
        if (TextUtils.isEmpty(demoUrl)) {
            PromptManager.showToast("网络数据有误");
            return;
        }
        //先停止播放客户端录音
        resetViewsState(false, true, true);
        AsrEngine.Recorder.cancel();

        String filePath = demoUrl;
        // A null cache file means nothing is queued. A missing file queues a download and shows
        // the spinner. In both cases filePath stays the URL, so the clip is played straight from
        // it.
        File targetFile = DownloadTask.getCacheFile(filePath);
        if (targetFile == null || !targetFile.exists()) {
            cacheDemoAudio(filePath, targetFile);
            showDemoLoading();
        } else {
            filePath = targetFile.getAbsolutePath();
        }
        AudioPlayManager.getInstance().play(getContext(), filePath, this);
    }

    private void showDemoLoading() {
        loadingIcon.setVisibility(VISIBLE);
        demoIcon.setImageResource(R.drawable.ic_oval_yellow);
        loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0, 360);
        loadingAnimator.setDuration(1000);
        // A repeat count of 30 means 31 one-second turns, so the spinner stops by itself after
        // about 31 seconds unless cancelled earlier.
        loadingAnimator.setRepeatCount(30);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.start();
    }

    //demo 播放开始
    private void onDemoStarted() {
        // Runs from onPrepared in DEMO_SOUND_PLAYING. It hides the spinner and swaps in the frame
        // animation.
        loadingIcon.setVisibility(GONE);
        if (loadingAnimator != null) {
            try {
                loadingAnimator.cancel();
            } catch (AndroidRuntimeException e) {
                e.printStackTrace();
            }
        }
        demoIcon.setImageDrawable(loadDrawable(R.drawable.frame_play_anim));
        AnimationDrawable playingAnim = (AnimationDrawable) demoIcon.getDrawable();
        if (playingAnim != null) {
            playingAnim.start();
        }
    }

    //停止播放demo
    private void pauseDemo() {
        // The animation is rewound to its first frame before stopping. The shared player is
        // stopped, not paused, so the next model playback calls play again from the start.
        Drawable drawable = demoIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.selectDrawable(0);
            anim.stop();
        }
        AudioPlayManager.getInstance().stop();
        if (loadingAnimator != null) {
            try {
                loadingAnimator.cancel();
            } catch (AndroidRuntimeException e) {
                e.printStackTrace();
            }
        }
        loadingIcon.setVisibility(View.GONE);
        demoIcon.setImageDrawable(loadDrawable(R.drawable.ic_play_demo));
    }

    // 暂停客户端录音播放
    private void pauseCustomerPlayback() {
        // Unlike the model clip, the shared player is paused here rather than stopped.
        customerView.stopProgress();
        customerView.setImageDrawable(loadDrawable(R.drawable.ic_play_customer));
        AudioPlayManager.getInstance().pause();
    }

    private void startCustomerPlayback() {
        // The demo and record buttons return to idle; the replay button shows pause. Its progress
        // ring starts later, in onPrepared.
        AudioPlayManager.getInstance().play(getContext(), recordPath, this);
        resetViewsState(true, true, false);
        customerView.setImageDrawable(loadDrawable(R.drawable.ic_pause_yellow));
    }

    //开始录音
    private void startRecording() {
        // The demo and replay buttons go back to idle while the record button stays active. Any
        // playback and any earlier recognizer session are ended before the new one starts.
        resetViewsState(true, false, true);
        recordedView.setImageDrawable(loadDrawable(R.drawable.ic_recorded_yellow));
        AudioPlayManager.getInstance().stop();
        AsrEngine.Recorder.cancel();

        // "apple" with no phonetic gives type 1, while "good morning", or "a" with a phonetic,
        // gives type 3.
        int type = (sentenceText.split(" ").length < 2 && TextUtils.isEmpty(phonetic)) ? 1 : 3;//句子词汇打分类型
        String inputText = sentenceText;
        // Text "a" with phonetic "noun /ei/" yields phones "/ei/" and inputText "{a#/ei/}". For
        // longer text, phones is empty and the plain text is sent.
        String phones = extractPhonemeMark(inputText, phonetic);
        if (!TextUtils.isEmpty(phones)) {
            inputText = "{" + sentenceText + "#" + phones + "}";
        }
        AsrEngine.Recorder.start(type, inputText, null, recordCallback, getMaxRecordTime());
    }

    /**
     * A mark is returned only when the text is one character or two equal letters ignoring case,
     * such as "Bb". The result is the first slash-delimited run without whitespace, so ("Bb",
     * "/bi:/") gives "/bi:/" and "cat" gives "". The do/while(false) lets each check break out to
     * the single return.
     */
    public String extractPhonemeMark(String text, String soundMark) {
        String mark = "";
        do {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(soundMark)) {
                break;
            }
            if ((text.length() != 1)
                    && !(text.length() == 2 && text
                    .substring(0, 1).equalsIgnoreCase(
                            text.substring(1, 2)))) {
                break;
            }
            Pattern pt = Pattern.compile("\\/\\S+\\/");
            Matcher matcher = pt.matcher(soundMark);
            if (!matcher.find()) {
                break;
            }
            mark = matcher.group();
        } while (false);
        return mark;
    }

    // 进度条更新
    private void updateRecordProgress(double availScore) {
        if (state != ViewState.RECORDING) {
            return;
        }
        double newVolume = availScore;
        // Quiet input is tripled so it stays visible: volume 10 becomes 30, a progress of 0.3,
        // while 50 stays 0.5.
        if (newVolume < 20) {
            newVolume = newVolume * 3;
        }
        recordedView.setProcess((float) (newVolume / 100.0));
    }

    // 展示录完后的状态
    private synchronized void showRecorded() {
        // 结束录音
        AsrEngine.Recorder.stop();
        recordedView.setProcess(0);
        recordedView.setImageDrawable(loadDrawable(R.drawable.ic_recorded));
    }

    public ViewState getState() {
        return state;
    }

    /**
     * True only when a path was recorded and that file still exists on disk.
     */
    private boolean hasRecording() {
        if (TextUtils.isEmpty(recordPath)) {
            return false;
        } else {
            return new File(recordPath).exists();
        }
    }

    /**
     * A download of type 1 into the cache file is queued. With a null target nothing is cached.
     */
    private void cacheDemoAudio(String demoUrl, File targetFile) {
        if (targetFile == null) {
            return;
        }
        DownloadTask cache = new DownloadTask();
        cache.url = demoUrl;
        cache.type = 1;
        cache.setTargetFile(targetFile);
        DownloadTask.enqueue(cache);
    }

    protected void resetViews() {
        resetViewsState(true, true, true);
    }

    /**
     * Each flag resets one button to its idle icon. The replay button and score appear only if a
     * recording file exists, and they are redrawn from the last backInfo. If a file exists but
     * backInfo is null, showScore hides the replay button again.
     */
    private void resetViewsState(boolean isDemoUnFocus, boolean isRecordedUnFocus, boolean isCustomerUnFocus) {
        if (isDemoUnFocus) {
            loadingIcon.setVisibility(View.GONE);
            demoIcon.setImageDrawable(loadDrawable(R.drawable.ic_play_demo));
        }
        if (isRecordedUnFocus) {
            recordedView.stopProgress();
            recordedView.setImageDrawable(loadDrawable(R.drawable.ic_recorded));
        }
        if (hasRecording()) {
            customerView.setVisibility(View.VISIBLE);
            if (isCustomerUnFocus) {
                customerView.stopProgress();
                customerView.setImageDrawable(loadDrawable(R.drawable.ic_play_customer));
            }
            showScore(backInfo);
        } else {
            customerView.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
        }
    }

    /**
     * 80 and above shows the number on green. At or above the qualifying score but below 80, the
     * number shows on yellow. Below that, an icon shows with no number. A null result hides both
     * the badge and the replay button.
     */
    private void showScore(BackInfoBeanRep backInfo) {
        if (backInfo == null) {
            scoreText.setVisibility(View.GONE);
            customerView.setVisibility(View.GONE);
            return;
        }
        customerView.setVisibility(View.VISIBLE);
        scoreText.setVisibility(View.VISIBLE);
        if (backInfo.getOverall() >= 80) {
            scoreText.setBackgroundResource(R.drawable.ic_score_green);
            scoreText.setText(backInfo.getOverall() + "");
        } else if (backInfo.getOverall() >= StudentAudioScoreColor.getScoreForQualified()) {
            scoreText.setBackgroundResource(R.drawable.bg_talk_grade_yellow);
            scoreText.setText(backInfo.getOverall() + "");
        } else {
            scoreText.setBackgroundResource(R.drawable.ic_score_cry);
            scoreText.setText("");
        }
    }

    private Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * The limit is twice the model clip's length in whole seconds, rounded up: 3200 ms gives
     * ceil(6.4) = 7. It is 20 before any model clip has been prepared.
     */
    private int getMaxRecordTime() {
        if (demoDuration > 0) {
            return (int) Math.ceil(demoDuration * 2d / 1000);
        } else {
            return 20;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The shared player is stopped whichever view started it. A recording in progress is
        // force-cancelled, which also notifies the listener of UN_FOCUS.
        AudioPlayManager.getInstance().stop();
        if (state == ViewState.RECORDING) {
            setState(ViewState.UN_FOCUS, true);
        }
    }

    /**
     * onStateChanged fires on every real state change. onItemClick carries the state from before
     * the click. onScored carries the adjusted word scores. A null from getEventParams skips click
     * logging.
     */
    public interface ReadViewStateListener {
        void onStateChanged(int index, ViewState state);

        void onItemClick(int index, ViewState state);

        void onScored(int index, String[] words, int[] scores);

        Map<String, String> getEventParams();
    }

    /**
     * DEMO_SOUND_COMPLETE has no case in updateViewForState, so setting it only updates the field
     * and notifies the listener.
     */
    public enum ViewState {
        UN_FOCUS,
        DEMO_SOUND_PLAYING,
        DEMO_SOUND_PAUSE,
        DEMO_SOUND_COMPLETE,
        RECORDING,
        RECORDED,
        CUSTOMER_SOUND_PLAYING,
        CUSTOMER_SOUND_PAUSE
    }

}
