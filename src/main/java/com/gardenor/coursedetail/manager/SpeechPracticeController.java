/*
 * Runs a read-aloud practice screen: it plays a demonstration clip, records the learner through
 * the shared AsrController for scoring, and plays the recording back. Each entry point (startDemo,
 * startRecording, startPlayback) first stops the other two activities, and the flags demoPlaying,
 * recording and audioPlaying keep the icons in step. Call bind or init before anything touches the
 * views, and parseSentence before startRecognition. ASR results are merged so there is one score
 * per displayed word, then pushed to every registered KeyWordTextView. In MODE_PRACTICE the
 * controller handles pass notification itself; in any other mode it hands results to the
 * overridable hooks.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.bean.UserAccount.StudentAudioScoreColor;
import com.gardenor.kid.bean.task.TaskTopicBean;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.ProgressTimer;
import com.gardenor.coursedetail.view.SegmentDrawable;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.hybird.util.AudioPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:复读/跟读练习控制器
 */
public class SpeechPracticeController {

    public static final int REQUEST_CODE_DEFAULT = 20700;
    /**
     * MODE_PRACTICE records to and plays from the task's record path and reports passes to the
     * task; any other mode uses audioUrl and forwards events to onScoreResult, onDemoFinished and
     * onRecordingFinished.
     */
    public static final int MODE_PRACTICE = 0;
    public static final int MODE_DEMO = 1;
    /**
     * Outside practice mode this is both the file ASR records into and the path playAudio plays
     * back.
     */
    public String audioUrl = null;
    private Context context;
    /**
     * demoPlaying is read by updatePlayIcon, recording by setRecording and startRecording, and
     * audioPlaying by setHearPlaying and startPlayback.
     */
    protected boolean demoPlaying = false;
    protected boolean recording = false;
    protected boolean audioPlaying = false;
    /**
     * startPlayer only starts a player while this timer is non-null; stop paths call stop() or
     * cancelAndGetElapsed() on it, depending on who stopped playback.
     */
    protected ProgressTimer mediaController = new ProgressTimer();
    protected MediaPlayer demoPlayer;
    /**
     * onPrepared starts only if demoPlayer is still set, so a stop issued before preparation
     * (which nulls demoPlayer) prevents a late start. The clip length is stored in seconds for the
     * ASR timeout.
     */
    protected com.gardenor.coursedetail.util.CourseDetailUtils.PlayCallback demoCallback = new com.gardenor.coursedetail.util.CourseDetailUtils.PlayCallback() {
        @Override
        public void onPrepared(MediaPlayer mp, Object tag) {
            if (demoPlayer != null) {
                setDuration(mp.getDuration() / 1000f);
                startPlayer(demoPlayer);
            }
            trackEvent("CK_NEW_PREPARE_DEMONSTRATION", "");
        }

        @Override
        public void onFinish(Object tag, int errorType) {
            // Natural completion uses the cancel path rather than stop, unlike user-initiated
            // stops.
            playDemo(false, false);
            if (mode != MODE_PRACTICE) {
                onDemoFinished();
            }

        }
    };
    protected MediaPlayer audioPlayer;
    protected ImageView playButton;
    protected ImageView recordButton;
    protected ImageView hearButton;
    /**
     * When the learner's own recording finishes, practice mode reports a pass if the last scoring
     * qualified; other modes call onRecordingFinished.
     */
    protected com.gardenor.coursedetail.util.CourseDetailUtils.PlayCallback playCallback = new com.gardenor.coursedetail.util.CourseDetailUtils.PlayCallback() {
        @Override
        public void onPrepared(MediaPlayer mp, Object tag) {
            if (audioPlayer != null) {
                startPlayer(audioPlayer);
            }
        }

        @Override
        public void onFinish(Object tag, int errorType) {
            playAudio(false, false);
            if (mode == MODE_PRACTICE) {
                // passed is set only by onResult2 on a qualifying score and is cleared here, so
                // one qualifying attempt reports the pass once, after its playback ends.
                if (passed && lastScore >= StudentAudioScoreColor.getScoreForQualified()) {
                    passed = false;
                    if (task == null) {
                        return;
                    }
                    if (task != null) {
                        task.setPassState(1);
                        task.notifyPassed(1);

                    }
                }
            } else {
                onRecordingFinished();
            }
        }
    };
    /**
     * passed and lastScore carry a scoring result until playback finishes; resetState clears both.
     */
    protected boolean passed = false;
    protected int[] scores = null;
    protected double lastScore = 0;
    /**
     * playDemo does nothing while this is null or empty; it is resolved through
     * task.getResourcePath.
     */
    protected String demoPath = null;
    /**
     * plainWords, phonetics and displayWords are parallel arrays filled by parseSentence;
     * plainWords is displayWords with colour flags removed.
     */
    public String[] plainWords;
    public String[] phonetics;
    public String[] displayWords;
    private AsrController.ResultCallback asrCallback = new AsrController.ResultCallback() {

        // ASR may score a word with a multi-part phonetic as several tokens. This averages those
        // tokens into the word's slot and deletes the extra slots, so the result lines up with
        // plainWords. Example: plainWords [I, x y, it] with phonetic "x y" on the middle word, ASR
        // words [I, x, y, it], scores [80, 60, 70, 90] gives [80, 65, 90]. If the arrays don't
        // meet the guard below, the scores come back unmerged.
        private int[] mergeScores(String[] words, int[] scores) {
            List<Integer> sl = new ArrayList<Integer>();
            for (int score : scores) {
                sl.add(score);
            }
            List<Integer> toDelete = new ArrayList<Integer>();
            if (plainWords != null && phonetics != null && plainWords.length == phonetics.length && scores.length >= plainWords.length) {
                // w walks the sentence words and i walks score slots; i advances by the number of
                // tokens each word covers.
                for (int w = 0, i = 0; w < phonetics.length && i < scores.length; ++w) {
                    String p = phonetics[w];
                    // A word without a phonetic occupies exactly one score slot.
                    if (p == null) {
                        ++i;
                        continue;
                    }
                    String[] ps = splitWords(p, words, plainWords.length);
                    LogUtil.log("ASR", "onstop ps:" + Arrays.toString(ps) + " ps.length" + ps.length + " i@" + i);
                    // The word's slot gets the integer mean of its tokens; the following slots are
                    // marked -1 and listed for removal.
                    sl.set(i, averageScore(scores, i, ps.length));
                    for (int j = i + 1; j < i + ps.length && j < sl.size(); ++j) {
                        LogUtil.log("ASR", "1 onstop p != null:" + Arrays.toString(ps));
                        toDelete.add(j);
                        sl.set(j, -1);
                        LogUtil.log("ASR", "onstop j@" + j + "scores list:" + sl);
                    }
                    // an empty phonetic yields no parts; still advance to the next word
                    i += ps.length > 0 ? ps.length : 1;
                }
                // Removes from the highest index down so earlier removals don't shift indices
                // still to be removed; the (int) cast selects List.remove(int index) rather than
                // remove(Object).
                for (int i = toDelete.size() - 1; i >= 0; --i) {
                    sl.remove((int) toDelete.get(i));
                }
            }
            return ListUtils.toIntArray(sl);
        }

        @Override
        public void onResult2(int status, int totalScore, String[] words, int[] scores, String content) {
            LogUtil.log("ASR", "onStop " + "ms=" + status + ",total=" + totalScore + ",words:" + Arrays.toString(words) + "\n scores:" + Arrays.toString(scores));
            trackEvent("CK_NEW_PREPARE_RECORDING", Arrays.toString(scores));
            int[] array = mergeScores(words, scores);
            LogUtil.log("ASR", "onStop new score list" + Arrays.toString(array));
            setRecording(false, true);
            if (mode == MODE_PRACTICE) {
                // The recording file may exist now, so the hear icon is refreshed before scores
                // are shown.
                updateHearIconState();
                if (status != -1) {
                    lastScore = totalScore;
                    SpeechPracticeController.this.scores = array;
                    showScores(array);
                    if (task != null) {
                        task.onScored();
                    }
                    if (totalScore >= StudentAudioScoreColor.getScoreForQualified()) {
                        passed = true;
                        startPlayback();
                    } else {
                        PromptManager.showToast("没听懂Orz...再读准一点吧");
                    }
                } else {
                    PromptManager.showToast("评测失败");
                }
            } else {
                onScoreResult(status, totalScore, words, array);
            }
        }

        // Returns the tokens that one phonetic annotation spans. An empty annotation returns zero
        // parts. Otherwise the annotation is split on " $ " into alternatives, and the ASR words
        // are joined into one string to search.
        public String[] splitWords(String p, String[] words, int len) {
            if (TextUtils.isEmpty(p)) {
                return new String[0];
            } else {
                String[] psArray = p.split("[\\s]+\\$[\\s]+");
                StringBuilder sb = new StringBuilder();
                for (int k = 0; k < words.length; k++) {
                    sb.append(" " + words[k].trim());
                }

                String input = sb.toString().trim();
                for (int ki = 0; ki < psArray.length; ki++) {
                    String psStr = psArray[ki];
                    if (!TextUtils.isEmpty(psStr)) {
                        psStr = psStr.trim();
                    }

                    if (input.contains(psStr)) {
                        String[] split = psStr.split("\\s");

                        // An alternative is used only if it is a multi-token phrase found in the
                        // ASR output and the ASR word count minus its extra tokens equals the
                        // sentence length. Example: 4 ASR words, a 2-token phrase and len 3 give 4
                        // - 2 + 1 = 3, so the phrase's 2 tokens are returned.
                        if (split.length > 1 && words.length - split.length + 1 == len) return split;
                    }
                }
                // With no matching phrase, the number of $-separated alternatives becomes the span
                // length used by mergeScores.
                return psArray;
            }

        }

        @Override
        public void onVolume(double volume) {
            super.onVolume(volume);
            // Shifts the volume by 30 and wraps it modulo 100 to get a bar height: -10 gives 20,
            // and 75 gives 105 % 100 = 5.
            double normal = (volume + 30) % 100;
            if (leftVolumeDrawable != null)
                leftVolumeDrawable.appendBar((int) normal);
            if (rightVolumeDrawable != null)
                rightVolumeDrawable.prependBar((int) normal);
        }
    };
    /**
     * updateHearIconState shows the hear icon as enabled only when this file exists and is
     * non-empty; while it is null, the icon is left unchanged.
     */
    public File recordFile;
    /**
     * Supplies record and resource paths, currentTopic and pass notifications; starting playback
     * or recognition returns early while it is null.
     */
    private TaskBaseDataManager task;
    private String audioDir;
    /**
     * Length of the demo clip in seconds; it stays 0 until a demo has been prepared, and
     * getPlayTimeout falls back to its default then.
     */
    private float duration = 0.f;
    private String qidId;
    // 数据统计相关
    private String titleId;
    private String sentenceId;
    private String appointmentId;
    private com.gardenor.coursedetail.util.SentenceParser sentenceParser = new com.gardenor.coursedetail.util.SentenceParser();
    private View rootView;
    /**
     * Stays MODE_PRACTICE unless bind is called with another mode.
     */
    private int mode = MODE_PRACTICE;
    /**
     * Every view in this list receives the same words and the same score array.
     */
    private ArrayList<KeyWordTextView> keyWordViews = new ArrayList<KeyWordTextView>();
    // 左右声波音量变化
    private SegmentDrawable leftVolumeDrawable;
    private SegmentDrawable rightVolumeDrawable;
    private View rightVolumeView;
    private View leftVolumeView;

    /**
     * The context is only returned by getContext, which trackEvent passes to DataCollect.
     */
    public SpeechPracticeController(Context context) {
        super();
        this.context = context;
    }

    private void setDuration(float duration) {
        this.duration = duration;
    }

    /**
     * Builds the ASR reference text: each word that has a phonetic becomes {word#phonetic}, and
     * words are joined by single spaces. For example, [I, read] with phonetics [null, "r eh d"]
     * gives "I {read#r eh d}". If the lengths differ or the arrays are empty, it falls back to the
     * parsed sentence with '^' turned into spaces, or to "" when there is no sentence.
     */
    private String combineContent(@NonNull String[] words, @NonNull String[] ps) {
        if (words.length == ps.length && words.length > 0) {
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < words.length; ++i) {
                String w = words[i];
                String p = ps[i];
                if (!TextUtils.isEmpty(p)) {
                    w = new StringBuilder().append('{').append(w).append('#').append(p.trim()).append('}').toString();
                }
                content.append(w + " ");
            }
            LogUtil.log("ASR", "combine.content:" + content.toString().trim());
            return content.toString().trim();
        } else {
            if (sentenceParser != null && !TextUtils.isEmpty(sentenceParser.getSentence())) {
                LogUtil.log("ASR", "combine.content:" + sentenceParser.getSentence().replace('^', ' '));
                return sentenceParser.getSentence().replace('^', ' ');
            }
            LogUtil.log("ASR", "combine.content:");
            return "";
        }
    }

    /**
     * Adds only the ids that are non-empty. A score string in the form Arrays.toString produces is
     * compacted, so "[80, 65]" is sent as "[80,65]".
     */
    private void trackEvent(@NonNull String action, @Nullable String scores) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(appointmentId)) {
            params.put("appointment_id", appointmentId);
        }
        if (!TextUtils.isEmpty(titleId)) {
            params.put("title_id", titleId);
        }
        if (!TextUtils.isEmpty(qidId)) {
            params.put("qid_id", qidId);
        }
        if (!TextUtils.isEmpty(scores)) {
            params.put("score", scores.replaceAll(", ", ","));
        }
        DataCollect.onClickEvent(getContext(), action, params);
    }

    /**
     * Integer mean of up to len scores starting at start, clipped at the array end; 60 and 71 give
     * 131 / 2 = 65. With len 0 it returns scores[start] itself, so start must be a valid index.
     */
    private int averageScore(int[] scores, int start, int len) {
        int sum = 0;
        int n = 0;
        for (int i = 0; i < len && start + i < scores.length; ++i, ++n)
            sum += scores[start + i];
        return n > 0 ? sum / n : scores[start];
    }

    protected void onReset() {

    }

    /**
     * getDuration is called before start so that a player in a bad state throws here; the
     * exception is printed and swallowed, and playback does not start.
     */
    protected void startPlayer(MediaPlayer player) {
        try {
            player.getDuration();
            if (mediaController == null) {
                return;
            }
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until bind has supplied rootView. Each volume view must sit in a RelativeLayout
     * because of the cast below.
     */
    protected void bindViews() {
        if (rootView == null) {
            return;
        }
        playButton = (ImageView) rootView.findViewById(CourseDetailResources.IdRes.mIvPlay);
        recordButton = (ImageView) rootView.findViewById(CourseDetailResources.IdRes.mIvRec);
        hearButton = (ImageView) rootView.findViewById(CourseDetailResources.IdRes.mIvBkPlay);
        leftVolumeView = rootView.findViewById(CourseDetailResources.IdRes.mTvLVolume);
        rightVolumeView = rootView.findViewById(CourseDetailResources.IdRes.mTvRVolume);

        // 声波背景宽度与声波绘制宽度一致
        if (leftVolumeView != null) {
            leftVolumeDrawable = new SegmentDrawable();
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) leftVolumeView.getLayoutParams();
            p.width = leftVolumeDrawable.totalWidth;
            leftVolumeView.setLayoutParams(p);
            leftVolumeView.setBackgroundDrawable(leftVolumeDrawable);
            leftVolumeDrawable.appendBar(45);
        }
        if (rightVolumeView != null) {
            rightVolumeDrawable = new SegmentDrawable();
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rightVolumeView.getLayoutParams();
            p.width = rightVolumeDrawable.totalWidth;
            rightVolumeView.setLayoutParams(p);
            rightVolumeView.setBackgroundDrawable(rightVolumeDrawable);
            rightVolumeDrawable.prependBar(45);
        }

    }

    /**
     * 强制停止播放
     */
    public void stopPlayback() {
        // Releases the shared AudioPlayer singleton as well as this controller's demo, recording
        // and playback.
        AudioPlayer.getInstance().releasePlayer();
        stopAll();
    }

    /**
     * 重置评分状态并停止播放
     */
    public void resetState() {
        // Clearing passed and lastScore keeps an earlier qualifying result from triggering a pass
        // when the next playback finishes.
        passed = false;
        lastScore = 0;
        scores = null;
        displayWords = null;
        stopPlayback();
    }

    /**
     * Must run before startRecognition, which returns early while plainWords or phonetics is null.
     * The key word views are refreshed with the new words and no scores.
     */
    public void parseSentence(String sentence) {
        LogUtil.log("ASR", "sentenceParser;" + sentence);
        sentenceParser.parse(sentence);
        displayWords = sentenceParser.getDisplayWords();
        LogUtil.log("ASR", "sentenceParser;mTxtsDisp" + Arrays.toString(displayWords));
        phonetics = sentenceParser.getPhonetics();
        LogUtil.log("ASR", "sentenceParser;mPH" + Arrays.toString(phonetics));

        plainWords = new String[displayWords.length];
        for (int i = 0; i < displayWords.length; ++i) {
            plainWords[i] = TaskTopicBean.removeColorFlag(displayWords[i]);
        }

        for (int i = 0; i < keyWordViews.size(); i++) {
            KeyWordTextView keyWord = keyWordViews.get(i);
            if (keyWord != null) {
                keyWord.setData(displayWords, null);
            }
        }
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * Yellow means a recording is available to hear, gray means it is not; the icon is skipped if
     * the view was not bound.
     */
    public void updateHearIcon(boolean enabled) {
        int highWhere = (enabled ? CourseDetailResources.DrawableRes.icon_paly_hear_yellow : CourseDetailResources.DrawableRes.icon_play_hear_gray);
        if (hearButton != null) {
            hearButton.setImageResource(highWhere);
        }
    }

    public void addKeyWordView(KeyWordTextView keyWordView) {
        this.keyWordViews.add(keyWordView);
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    /**
     * Stored as a string because trackEvent sends it as a string parameter.
     */
    public void setQidId(int qid) {
        this.qidId = String.valueOf(qid);
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setRecordFile(File recordFile) {
        this.recordFile = recordFile;
    }

    public void setAudioDir(String audioDir) {
        this.audioDir = audioDir;
    }

    /**
     * recording is set before the task check. The target file is the topic's mp3 record path in
     * practice mode and audioUrl otherwise. Any running ASR session is cancelled before the new
     * one starts.
     */
    public void startRecognition() {
        if (plainWords == null || phonetics == null)
            return;

        recording = true;
        if (task == null) {
            return;
        }
        String fileName = null;
        if (mode == MODE_PRACTICE) {
            fileName = task.getRecordPath(task.currentTopic.id + ".mp3");
        } else {
            fileName = audioUrl;
        }

        StringBuilder text = new StringBuilder();
        for (String word : plainWords) {
            text.append(word).append(" ");
        }

        AsrController asr = AsrController.INSTANCE;
        asr.cancelAsr();
        String content = combineContent(plainWords, phonetics);
        int type;
        // Type 1 is used for a single plain word with no space, hyphen or {word#phonetic} marker,
        // such as "cat"; "ice-cream", "cat" with a phonetic, or several words get type 3.
        if (plainWords.length <= 1 && !content.contains(" ") && !content.contains("-") && !content.contains("#")) {
            type = 1;
        } else {
            type = 3;
        }
        LogUtil.log("ASR", "type@" + type + " content:" + content);
        asr.startAsr(type, content, fileName, asrCallback, getPlayTimeout());
    }

    /**
     * Returns early when the state is unchanged, so the frame animation isn't restarted. Stopping
     * restores the static icon through updateHearIconState.
     */
    protected void setHearPlaying(boolean playing) {
        if (audioPlaying == playing) {
            return;
        }
        if (playing) {
            com.gardenor.coursedetail.util.AnimUtils.startFrameAnimation(hearButton, CourseDetailResources.DrawableRes.animation_play_hear_list);
            audioPlaying = true;
        } else {
            com.gardenor.coursedetail.util.AnimUtils.stopFrameAnimation(hearButton);
            updateHearIconState();
            audioPlaying = false;
        }
    }

    /**
     * playDemo calls this before it changes demoPlaying, so the comparison sees the previous
     * state.
     */
    protected void updatePlayIcon(boolean isPlaying) {
        if (demoPlaying == isPlaying) {
            return;
        }
        if (isPlaying) {
            com.gardenor.coursedetail.util.AnimUtils.startFrameAnimation(playButton, CourseDetailResources.DrawableRes.animation_play_horn_list);
        } else {
            com.gardenor.coursedetail.util.AnimUtils.stopFrameAnimation(playButton);
            if (playButton != null) {
                playButton.setImageResource(CourseDetailResources.DrawableRes.icon_play_horn_3);
            }
        }
    }

    /**
     * The volume waves are visible only while recording; on stop their bars are cleared so the
     * next recording starts empty.
     */
    protected void updateRecordButton(boolean isRecording) {
        if (isRecording) {
            if (recordButton != null) {
                recordButton.setImageResource(CourseDetailResources.DrawableRes.icon_prep_btn_accomplish);
            }
            if (rightVolumeView != null) {
                rightVolumeView.setVisibility(View.VISIBLE);
            }
            if (leftVolumeView != null) {
                leftVolumeView.setVisibility(View.VISIBLE);
            }

        } else {
            if (recordButton != null) {
                recordButton.setImageResource(CourseDetailResources.DrawableRes.icon_prep_btn_voice);
            }
            if (leftVolumeDrawable != null)
                leftVolumeDrawable.resetBars();
            if (rightVolumeDrawable != null)
                rightVolumeDrawable.resetBars();
            if (rightVolumeView != null) {
                rightVolumeView.setVisibility(View.INVISIBLE);
            }
            if (leftVolumeView != null) {
                leftVolumeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The same score array goes to every view; in practice mode it is the merged array, with one
     * entry per word.
     */
    public void showScores(int[] score) {
        for (int i = 0; i < keyWordViews.size(); i++) {
            KeyWordTextView keyWord = keyWordViews.get(i);
            if (keyWord != null) {
                keyWord.setScore(score);
                keyWord.renderWithSpans(false);
            }
        }
    }

    /**
     * Acts as a toggle: if the recording is already playing, playAudio(false) stops it; otherwise
     * it starts after stopping the demo and any recording.
     */
    public void startPlayback() {
        playDemo(false, true);
        setRecording(false, true);
        boolean pre = !audioPlaying;
        playAudio(pre, true);
        trackEvent("CK_NEW_PREPARE_PLAYBACK", null);
    }

    /**
     * Hooks called only outside MODE_PRACTICE, when the recording's playback ends, the demo ends,
     * or scoring returns.
     */
    public void onRecordingFinished() {
    }

    public void onDemoFinished() {

    }

    public void onScoreResult(int status, double score, String[] words, int[] scores) {

    }

    /**
     * Toggles the demo after stopping recording and recording playback.
     */
    public void startDemo() {
        setRecording(false, true);
        playAudio(false, true);
        boolean pre = !demoPlaying;
        playDemo(pre, true);
    }

    /**
     * The user's stop here passes stopRecord false, so setRecording ends the session with stopAsr;
     * every other stop path passes true and uses cancelAsr.
     */
    public void startRecording() {
        playDemo(false, true);
        playAudio(false, true);
        // 正在录音时再次点击则停止录音
        if (!recording) {
            setRecording(true, false);
        } else {
            setRecording(false, false);
        }
    }

    /**
     * Binds in MODE_PRACTICE; use bind directly for another mode.
     */
    protected void init(TaskBaseDataManager tb, View rootView) {
        bind(tb, rootView, MODE_PRACTICE);
    }

    protected void bind(TaskBaseDataManager tb, View rootView, int mode) {
        task = tb;
        this.rootView = rootView;
        this.mode = mode;
        bindViews();
    }

    /**
     * Stops everything using the cancel-ASR and stop-timer variants.
     */
    public void stopAll() {
        setRecording(false, true);
        playAudio(false, true);
        playDemo(false, true);
    }

    /**
     * Starting resolves the demo through the task and plays it with demoCallback, which starts the
     * player once prepared. Stopping clears demoPlayer so a late onPrepared won't start it.
     * CourseDetailUtils.stop takes no player argument, as it does in playAudio. stop selects
     * mediaController.stop over cancelAndGetElapsed.
     */
    protected void playDemo(boolean playing, boolean stop) {
        if (TextUtils.isEmpty(demoPath)) {
            return;
        }
        updatePlayIcon(playing);
        String path = null;
        if (playing) {
            if (task == null) {
                return;
            }
            path = task.getResourcePath(demoPath);
            demoPlaying = true;
            demoPlayer = com.gardenor.coursedetail.util.CourseDetailUtils.play(null, path, demoCallback, 0);
        } else {
            demoPlayer = null;
            if (stop) {
                if (mediaController != null) {
                    mediaController.stop();
                }
            } else {
                if (mediaController != null) {
                    mediaController.cancelAndGetElapsed();
                }
            }
            com.gardenor.coursedetail.util.CourseDetailUtils.stop(true);
            demoPlaying = false;
        }
    }

    /**
     * In practice mode it plays the same topic mp3 that startRecognition recorded into, otherwise
     * audioUrl; playCallback starts the player once prepared. autoReset picks mediaController.stop
     * over cancelAndGetElapsed when stopping.
     */
    protected void playAudio(final boolean playing, boolean autoReset) {
        setHearPlaying(playing);
        String path = null;
        if (playing) {
            if (task == null) {
                return;
            }
            if (task.currentTopic == null) {
                return;
            }
            if (mode == MODE_PRACTICE) {
                path = task.getRecordPath(task.currentTopic.id + ".mp3");
            } else {
                path = audioUrl;
            }
            audioPlayer = com.gardenor.coursedetail.util.CourseDetailUtils.play(null, path, playCallback, null);
            audioPlaying = true;
        } else {
            if (autoReset) {
                if (mediaController != null) {
                    mediaController.stop();
                }
            } else {
                if (mediaController != null) {
                    mediaController.cancelAndGetElapsed();
                }
            }
            com.gardenor.coursedetail.util.CourseDetailUtils.stop(true);

            audioPlaying = false;
        }
    }

    /**
     * The record button is updated even when the state is unchanged; state changes are ignored if
     * already in the requested state. onResult2 calls this with false after a result, which clears
     * recording.
     */
    protected void setRecording(boolean isRecording, boolean stopRecord) {
        updateRecordButton(isRecording);

        if (isRecording == recording) {
            return;
        }
        if (isRecording) {
            startRecognition();
        } else {
            if (stopRecord) {
                AsrController.INSTANCE.cancelAsr();
            } else {
                AsrController.INSTANCE.stopAsr();
            }
            recording = false;
        }
    }

    /**
     * Timeout is 2.5 times the demo length, so a 4-second demo gives 10; it is 20 while no demo
     * duration is known.
     */
    private float getPlayTimeout() {
        return duration > 0 ? (duration * 2.5f) : 20;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Hides the bar 100 ms later, only if it is visible at the time of the call.
     */
    protected void hideProgressLater(final ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        if (progressBar.getVisibility() == View.VISIBLE) {
            final Runnable hideRun = new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            };
            progressBar.postDelayed(hideRun, 100);
        }

    }

    /**
     * Leaves the icon alone until both the root view and recordFile are set.
     */
    protected void updateHearIconState() {
        if (rootView == null || recordFile == null) {
            return;
        }
        if (recordFile != null && recordFile.exists() && recordFile.length() > 0) {
            updateHearIcon(true);
        } else {
            updateHearIcon(false);
        }
    }
}
