/*
 * Runs one speech session at a time: it either scores speech against a reference text (eval) or
 * picks which of several words was spoken (choice). A start call stores the request, registers
 * recordListener with AudioRecordHelper and starts VadRecordHelper recording. When recording
 * begins, the listener opens a chunk upload, forwards each audio frame and stops the upload when
 * recording ends. Server messages are parsed with Gson and passed to the request's listener, while
 * a failure stops recording and reports a result built locally. The shared uploadToken counter
 * lets callbacks from an earlier upload be dropped.
 */
package ai.selnetix.kid.data;

import ai.selnetix.kid.audio.AudioRecordHelper;
import ai.selnetix.kid.audio.ChoiceListener;
import ai.selnetix.kid.audio.ChoiceRequest;
import ai.selnetix.kid.audio.ChoiceResult;
import ai.selnetix.kid.utils.VadRecordHelper;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Data layer to do eval
 */

public class GkidEval implements VoiceEval {

    private static String TAG = "GkidEval";
    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * to a partly built instance.
     */
    private static volatile GkidEval instance;
    /**
     * Lock used by the start and cancel methods, which change evalRequest, choiceRequest and
     * uploadToken together; the record callbacks read these fields without taking it.
     */
    private Object sync = new Object();
    /**
     * After startEval, startChoice or cancelEval, at most one of evalRequest and choiceRequest is
     * non-null, and which one is set decides the branch recordListener.onStart takes.
     */
    private EvalRequest evalRequest;
    private ChoiceRequest choiceRequest;
    // 录音结束时间，用于计算结果返回耗时
    long voiceEndTime;
    // 每次开始上传时递增，用于丢弃上一次上传的回调
    int uploadToken = 0;
    /**
     * One helper is reused for every session. Its destination path is overwritten by each start
     * whose request has a non-empty dstPath, and recording receives it only in that case.
     */
    private RecordFileHelper recordFileHelper = new RecordFileHelper();

    private GkidEval() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static GkidEval getInstance() {
        if (instance == null) {
            synchronized (GkidEval.class) {
                if (instance == null) {
                    instance = new GkidEval();
                }
            }
        }
        return instance;
    }

    /**
     * Every upload, frame write and stop goes through this one shared uploader.
     */
    private VoiceUploadInterface getUploadInterface() {
        return VoiceUploadWsHelper.getInstance();
    }

    @Override
    public void startEval(final EvalRequest evalRequest) throws RuntimeException {
        // Stays null unless the request names a destination path, so in that case recording gets
        // no file helper.
        RecordFileHelper recordFileHelper = null;
        // Clearing choiceRequest here makes the next onStart take the eval branch.
        synchronized (sync) {
            this.choiceRequest = null;
            this.evalRequest = evalRequest;
        }
        Log.i(TAG, "startEval: AudioRecordHelper listener size = " + AudioRecordHelper.getInstance().size());
        // Adds the shared recordListener, which turns record events into upload calls, before
        // recording is started.
        AudioRecordHelper.getInstance().add(recordListener);
        if (!TextUtils.isEmpty(evalRequest.dstPath)) {
            this.recordFileHelper.setDstPath(evalRequest.dstPath);
            recordFileHelper = this.recordFileHelper;
        }
        Log.i(TAG, "startEval: VadRecordHelper listener size = " + VadRecordHelper.getInstance().getListenerManager().size());
        VadRecordHelper.getInstance().startRecord(evalRequest, recordFileHelper);
    }

    /**
     * 开始PK
     */
    @Override
    public void startChoice(final ChoiceRequest choiceRequest) throws RuntimeException {
        RecordFileHelper recordFileHelper = null;
        // Mirror of startEval: clearing evalRequest makes the next onStart take the choice branch.
        synchronized (sync) {
            this.evalRequest = null;
            this.choiceRequest = choiceRequest;
        }
        Log.i(TAG, "startEval: AudioRecordHelper listener size = " + AudioRecordHelper.getInstance().size());
        AudioRecordHelper.getInstance().add(recordListener);
        if (!TextUtils.isEmpty(choiceRequest.dstPath)) {
            this.recordFileHelper.setDstPath(choiceRequest.dstPath);
            recordFileHelper = this.recordFileHelper;
        }
        Log.i(TAG, "startChoice: VadRecordHelper listener size = " + VadRecordHelper.getInstance().getListenerManager().size());
        VadRecordHelper.getInstance().startRecord(choiceRequest, recordFileHelper);
    }

    @Override
    public void cancelEval() {
        // With both requests cleared, a recording that starts afterwards opens no upload. Bumping
        // uploadToken makes every callback of an upload already running fail its token check, so
        // no listener hears about the cancelled session.
        synchronized (sync) {
            evalRequest = null;
            choiceRequest = null;
            uploadToken++;
        }
        VadRecordHelper.getInstance().stopRecord(100);
    }

    /**
     * 停止测评
     */
    @Override
    public void stopEval() {
        // Only stops recording. The requests and uploadToken stay as they are, so the pending
        // upload's final message still passes the token check and reaches the listener.
        VadRecordHelper.getInstance().forceStopVad();
    }

    /**
     * Builds a finished result locally for the error paths, with the same score on every word and
     * phoneme (callers pass 1.0). Words come from splitting refText on space, quote, comma,
     * period, ?, ! and newline. Empty pieces, such as the one between the comma and space in
     * "Hi, Tom.", are skipped.
     */
    private EvalResult getEvalResult(EvalRequest request, double score, EvalResult.ErrorBean errorBean) {
        EvalResult evalResult = new EvalResult();

        evalResult.words = new ArrayList<>();
        // The pattern matches one character at a time, so a run of separators yields empty
        // strings, and the loop skips them.
        String[] refWords = request.refText.split("[ \",.?!\n]");
        String[] ps = null;
        // phonemes holds one comma-separated group per word; ", " is first turned into "," so no
        // group starts with a space. For refText "Hi, Tom." and phonemes "h ai, t o m", Hi gets h
        // and ai, and Tom gets t, o and m.
        if (request.phonemes != null) {
            ps = request.phonemes.replace(", ", ",").split(",");
        }
        // k advances only on non-empty words, so the nth real word takes the nth phoneme group;
        // words past the last group get no phonemes.
        int k = 0;
        for (String w : refWords) {
            if (TextUtils.isEmpty(w)) {
                continue;
            }
            EvalResult.WordsBean wordsBean = new EvalResult.WordsBean(w, score);
            evalResult.words.add(wordsBean);
            // 填充音素
            if (ps != null && ps.length > k) {
                String[] readPss = ps[k++].split(" ");
                List<EvalResult.WordsBean.PsBean> psBeans = new ArrayList<>();
                for (String readPs : readPss) {
                    EvalResult.WordsBean.PsBean psBean = new EvalResult.WordsBean.PsBean(readPs, score);
                    psBeans.add(psBean);
                }
                wordsBean.setPs(psBeans);
            }
        }
        // text keeps the original refText with its punctuation, not the split words.
        evalResult.text = request.refText;
        evalResult.score = score;

        // Every local result gets the same constant thresholds and the key v2 in its version
        // block.
        EvalResult.VersionBean versionBean = new EvalResult.VersionBean();
        versionBean.setP_threshold_2(0.33f);
        versionBean.setP_threshold_3(0.50f);
        versionBean.setThreshold_1(0.001f);
        versionBean.setThreshold_2(0.34f);
        versionBean.setThreshold_3(0.67f);
        versionBean.setKey("v2");
        evalResult.setVersion(versionBean);
        evalResult.setError(errorBean);
        evalResult.setFinished(true);

        return evalResult;
    }

    /**
     * Builds a finished choice result locally for the error paths: choice and target both point at
     * the request's target, and every word scores 0.
     */
    private ChoiceResult getChoiceResult(ChoiceRequest request, ChoiceResult.ErrorBean errorBean) {
        ChoiceResult choiceResult = new ChoiceResult();

        choiceResult.target = request.target;
        choiceResult.choice = request.target;
        // A failing lookup, such as a target outside the word list, is logged and leaves the
        // winner unset, and the error result is still returned.
        try {
            choiceResult.setWinner(request.words.get(request.target));
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }

        double score1 = 0;

        choiceResult.words = new ArrayList<>();
        for (String w : request.words) {
            ChoiceResult.WordsBean wordsBean = new ChoiceResult.WordsBean(w, score1);
            choiceResult.words.add(wordsBean);
        }

        choiceResult.setError(errorBean);
        choiceResult.setFinished(true);
        return choiceResult;
    }

    /**
     * One listener serves both session kinds. It reads the current request fields in onStart and
     * captures them, together with a fresh token, in that upload's callbacks.
     */
    RecordListener recordListener = new RecordListener() {
        @Override
        public void onStart() {
            if (evalRequest != null) {
                // The field is read again into a local so the callbacks keep this request even if
                // a later start or cancel replaces it. The second null check covers a change
                // between the two reads.
                final EvalRequest evalRequest = GkidEval.this.evalRequest;
                if (evalRequest == null) {
                    return;
                }
                LogUtil.debug(TAG, "onVoiceStart: evalRequest = " + evalRequest.refText);
                // 建立websocket连接
                final int token = ++uploadToken;
                LogUtil.debug(TAG, "onStart: token = " + token + ", uploadToken = " + uploadToken);
                getUploadInterface().chunkUpload(evalRequest, new VoiceUploadListener() {
                    @Override
                    public void onMessage(String text, int message_id) {
                        // voiceEndTime is set in onStop, so t is the time since recording last
                        // stopped; it is used only in the log.
                        long t = System.currentTimeMillis() - voiceEndTime;
                        LogUtil.debug(TAG, "onMessage: time = " + t + "ms, text = " + text);
                        if (token != uploadToken) {
                            LogUtil.debug(TAG, "onMessage: previous eval, not need process token = " + token + ", uploadToken = " + uploadToken);
                            return;
                        }
                        EvalResult evalResult;
                        try {
                            evalResult = new Gson().fromJson(text, EvalResult.class);
                            // message_id 1 marks the server's last message, so the result is
                            // flagged finished even if the JSON does not say so.
                            if (message_id == 1) {
                                evalResult.setFinished(true);
                            }
                            // text is overwritten with the request's refText rather than kept as
                            // sent by the server.
                            evalResult.text = evalRequest.refText;
                            // 服务端返回的ret不为200时，录音必须停掉
                            if (evalResult.getRet() == 200) {
                                // On ret 200, recording is stopped only once the result is
                                // finished, so partial results keep reaching onSuccess while
                                // recording goes on.
                                if (evalResult.isFinished()) {
                                    VadRecordHelper.getInstance().forceStopVad();
                                }
                                if (evalRequest.listener != null) {
                                    evalRequest.listener.onSuccess(evalResult);
                                }
                            } else {
                                VadRecordHelper.getInstance().forceStopVad();
                                // The message falls back to the ret code when the server sent no
                                // error object. The listener also gets a local result that scores
                                // every word 1.0 and carries the server's error.
                                String errorMessage = "ret = " + evalResult.getRet();
                                if (evalResult.getError() != null) {
                                    errorMessage = evalResult.getError().getMsg();
                                }
                                if (evalRequest.listener != null) {
                                    evalRequest.listener.onError(new RuntimeException(errorMessage), getEvalResult(evalRequest, 1.0, evalResult.getError()));
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON and any other failure, including a null result when
                            // Gson is given empty text, are handled the same way: recording stops
                            // and a local result with error code 0 is reported.
                            VadRecordHelper.getInstance().forceStopVad();
                            LogUtil.error(TAG, e);
                            if (evalRequest.listener != null) {
                                evalRequest.listener.onError(e, getEvalResult(evalRequest, 1.0, new EvalResult.ErrorBean(0)));
                            }
                        } catch (Exception e) {
                            VadRecordHelper.getInstance().forceStopVad();
                            LogUtil.error(TAG, e);
                            if (evalRequest.listener != null) {
                                evalRequest.listener.onError(e, getEvalResult(evalRequest, 1.0, new EvalResult.ErrorBean(0)));
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtil.debug(TAG, "onError() called with: e = [" + e + "]");
                        LogUtil.error(TAG, e);
                        // The token check comes after logging, so errors from stale uploads are
                        // still logged but not reported.
                        if (token != uploadToken) {
                            LogUtil.debug(TAG, "onError: previous eval, not need process token = " + token + ", uploadToken = " + uploadToken);
                            return;
                        }
                        VadRecordHelper.getInstance().forceStopVad();
                        if (evalRequest.listener != null) {
                            evalRequest.listener.onError(e, getEvalResult(evalRequest, 1.0, new EvalResult.ErrorBean(0)));
                        }
                    }

                    @Override
                    public void onError(FailResult failResult) {
                        LogUtil.debug(TAG, "onError() called with: failResult = [" + failResult + "]");
                        if (token != uploadToken) {
                            LogUtil.debug(TAG, "onError: previous eval, not need process token = " + token + ", uploadToken = " + uploadToken);
                            return;
                        }
                        // A transport error reports error code 0, while a FailResult passes its
                        // own message and err_code into the local result.
                        VadRecordHelper.getInstance().forceStopVad();
                        if (evalRequest.listener != null) {
                            evalRequest.listener.onError(new RuntimeException(failResult.getMsg()), getEvalResult(evalRequest, 1.0, new EvalResult.ErrorBean(failResult.getErr_code())));
                        }
                    }

                });
            } else if (choiceRequest != null) {
                // Same capture-and-token scheme as the eval branch, applied to the choice request.
                final ChoiceRequest choiceRequest = GkidEval.this.choiceRequest;
                if (choiceRequest == null) {
                    return;
                }
                LogUtil.debug(TAG, "onVoiceStart: choiceRequest = ");

                // 建立websocket连接
                final int token = ++uploadToken;
                getUploadInterface().chunkUpload(choiceRequest, new VoiceUploadListener() {
                    @Override
                    public void onMessage(String text, int message_id) {
                        long t = System.currentTimeMillis() - voiceEndTime;
                        LogUtil.debug(TAG, "onResponse: time = " + t + "ms, text = " + text);
                        if (token != uploadToken) {
                            LogUtil.debug(TAG, "onResponse: previous bias, not need process");
                            return;
                        }
                        ChoiceResult choiceResult = null;
                        try {
                            choiceResult = new Gson().fromJson(text, ChoiceResult.class);
                            if (message_id == 1) {
                                choiceResult.setFinished(true);
                            }
                            // target always comes from the request, replacing whatever the server
                            // sent, because the choice logic below indexes words by it.
                            choiceResult.target = choiceRequest.target;
                            // 服务端返回的ret不为200时，录音必须停掉
                            if (choiceResult.getRet() == 200) {
                                if (choiceResult.isFinished()) {
                                    VadRecordHelper.getInstance().forceStopVad();
                                }
                                // p_threshold_3 holds the version's threshold_2 and p_threshold_4
                                // holds its threshold_3; choice starts at -1, meaning no word is
                                // picked.
                                double p_threshold_3 = choiceResult.getVersion().getThreshold_2();
                                double p_threshold_4 = choiceResult.getVersion().getThreshold_3();
                                choiceResult.choice = -1;
                                // A target score strictly above p_threshold_4 wins outright;
                                // otherwise the loop picks the highest-scoring word strictly above
                                // p_threshold_3.
                                if (choiceResult.words.get(choiceResult.target).s > p_threshold_4) {
                                    // 目标词得分超过阈值，直接选中并结束录音
                                    choiceResult.choice = choiceResult.target;
                                    // A winning target ends recording even if the server has not
                                    // finished, and the result is then marked finished for the
                                    // listener.
                                    if (!choiceResult.isFinished()) {
                                        VadRecordHelper.getInstance().forceStopVad();
                                        choiceResult.setFinished(true);
                                    }
                                } else {
                                    // p_threshold_3 is raised to each new best, so only a strictly
                                    // higher score replaces the choice, and the first of tied
                                    // scores is kept. With thresholds 0.34 and 0.67, target 0 and
                                    // scores 0.2, 0.5, 0.4: 0.2 is not above 0.67, the loop picks
                                    // index 1 (0.5), and 0.4 does not beat it. If no score passes
                                    // 0.34, choice stays -1.
                                    for (int i = 0; i < choiceResult.words.size(); i++) {
                                        double s = choiceResult.words.get(i).s;
                                        if (s > p_threshold_3) {
                                            choiceResult.choice = i;
                                            p_threshold_3 = s;
                                        }
                                    }
                                }
                                if (choiceRequest.listener != null) {
                                    choiceRequest.listener.onSuccess(choiceResult);
                                }
                            } else {
                                VadRecordHelper.getInstance().forceStopVad();
                                // Error results come from getChoiceResult, where every word scores
                                // 0 and choice equals the target.
                                String errorMessage = "ret = " + choiceResult.getRet();
                                if (choiceResult.getError() != null) {
                                    errorMessage = choiceResult.getError().getMsg();
                                }
                                if (choiceRequest.listener != null) {
                                    choiceRequest.listener.onError(new RuntimeException(errorMessage), getChoiceResult(choiceRequest, choiceResult.getError()));
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            VadRecordHelper.getInstance().forceStopVad();
                            LogUtil.error(TAG, e);
                            if (choiceRequest.listener != null) {
                                choiceRequest.listener.onError(e, getChoiceResult(choiceRequest, new ChoiceResult.ErrorBean(0)));
                            }
                        } catch (Exception e) {
                            VadRecordHelper.getInstance().forceStopVad();
                            LogUtil.error(TAG, e);
                            if (choiceRequest.listener != null) {
                                choiceRequest.listener.onError(e, getChoiceResult(choiceRequest, new ChoiceResult.ErrorBean(0)));
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtil.debug(TAG, "onFailure() called with: e = [" + e + "]");
                        LogUtil.error(TAG, e);
                        if (token != uploadToken) {
                            LogUtil.debug(TAG, "onFailure: previous bias, not need process");
                            return;
                        }
                        VadRecordHelper.getInstance().forceStopVad();
                        if (choiceRequest.listener != null) {
                            choiceRequest.listener.onError(e, getChoiceResult(choiceRequest, new ChoiceResult.ErrorBean(0)));
                        }
                    }

                    @Override
                    public void onError(FailResult failResult) {
                        LogUtil.debug(TAG, "onError() called with: failResult = [" + failResult + "]");
                        if (token != uploadToken) {
                            LogUtil.debug(TAG, "onError: previous eval, not need process token = " + token + ", uploadToken = " + uploadToken);
                            return;
                        }
                        VadRecordHelper.getInstance().forceStopVad();
                        if (choiceRequest.listener != null) {
                            choiceRequest.listener.onError(new RuntimeException(failResult.getMsg()), getChoiceResult(choiceRequest, new ChoiceResult.ErrorBean(failResult.getErr_code())));
                        }
                    }

                });
            }
        }

        // 音频数据，帧上传
        @Override
        public boolean onFrame(byte[] data, int byteLength) {
            // Frames are written to the uploader whether or not onStart opened an upload for a
            // session; the method always returns true.
            getUploadInterface().write(data, byteLength);
            return true;
        }

        // 停止上传
        @Override
        public void onStop() {
            LogUtil.debug(TAG, "onStop: ");
            // voiceEndTime is stamped before the upload is stopped, so the time logged in
            // onMessage counts from the end of recording.
            voiceEndTime = System.currentTimeMillis();
            getUploadInterface().stopUpload(false);
        }

        // 停止上传
        @Override
        public void onError(Exception e) {
            LogUtil.debug(TAG, "onError() called with: e = [" + e + "]");
            LogUtil.error(TAG, e);
            // A recording error only stops the upload; the request listener is not called from
            // here.
            getUploadInterface().stopUpload(false);
        }

        @Override
        public void onVolume(int volumeLevel) {
        }
    };
}
