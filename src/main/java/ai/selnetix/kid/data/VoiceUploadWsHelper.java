/*
 * Streams recorded audio to a speech evaluation server over a WebSocket and passes the server's
 * JSON replies to a VoiceUploadListener. The expected call order is chunkUpload, then write for
 * each audio chunk, then stopUpload. chunkUpload builds a request for the evaluation type, opens a
 * socket with an Authorization header from SecureSDK.fingerprint, and sends the request as the
 * first text frame; write then sends audio as binary frames. stopUpload(false) sends a finish
 * message and waits up to about five seconds for the reply, while stopUpload(true) tears the
 * socket down. The counter sn tags each upload so that callbacks from a replaced socket are
 * ignored, and a static failure count makes getInstance rebuild the HTTP client.
 */
package ai.selnetix.kid.data;

import ai.selnetix.kid.audio.ChoiceRequest;
import ai.selnetix.kid.utils.BuildConfigHelper;
import ai.selnetix.kid.utils.DateUtil;
import ai.selnetix.kid.utils.DebugUtil;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.NetworkApi;

import android.content.Context;
import android.text.TextUtils;

import com.gkid.gkid.utils.SecureSDK;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class VoiceUploadWsHelper implements VoiceUploadInterface {
    private static final String TAG = "VoiceUploadWsHelper";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile VoiceUploadWsHelper instance;
    /**
     * One worker thread runs the finish-reply watchdogs started by stopUpload(false), one after
     * another.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Incremented by each chunkUpload; every listener captures its own value as thisSn, and a
     * mismatch marks its callbacks as belonging to a superseded socket.
     */
    private int sn = 0;
    private OkHttpClient client;
    private WebSocket webSocket;

    private String featureReqJson;

    /**
     * Counts onFailure calls that arrive before a socket has finished; any text message from the
     * current socket resets it to zero.
     */
    private static int failCount;

    private VoiceUploadWsHelper() {
        initClient();
    }

    public static VoiceUploadWsHelper getInstance() {
        if (instance == null) {
            synchronized (VoiceUploadWsHelper.class) {
                if (instance == null) {
                    instance = new VoiceUploadWsHelper();
                }

            }
        } else {
            // The check only runs on calls after the first, so the fourth failure with no message
            // in between (count 4 > 3) rebuilds the client on the next getInstance.
            if (failCount > 3) {
                instance.reInit();
            }
        }
        return instance;
    }

    /**
     * The feature request JSON is serialized only here, so a later change in FeatureManager
     * reaches requests only after reInit builds a new client.
     */
    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        featureReqJson = new Gson().toJson(FeatureManager.getFeatureReq());
        client = builder.build();
    }

    /**
     * Replaces the client and clears the failure count; the current webSocket field is left as it
     * is.
     */
    private void reInit() {
        LogUtil.debug(TAG, "reInit() called");
        failCount = 0;
        initClient();
    }


    /**
     * Clearing webSocket turns later send and write calls into no-ops and ends any watchdog loop
     * started by stopUpload(false).
     */
    private void stopUploadBase(boolean release) {
        LogUtil.debug(TAG, "stopUploadBase() called with: release = [" + release + "]");
        if (webSocket != null) {
            try {
                if (release) {
                    webSocket.cancel();
                }
                webSocket.close(1000, "close connection");
            } catch (Exception e) {
                LogUtil.exception(TAG, e);
            }
            webSocket = null;
        }
    }

    @Override
    public synchronized void chunkUpload(EvalBaseRequest evalRequest, VoiceUploadListener listener) {
        LogUtil.info(TAG, "chunkUpload: ");
        final VoiceUploadListener mListener = listener;
        // The old socket is torn down before sn is incremented; any callback it still delivers
        // then sees sn != thisSn and is dropped.
        stopUploadBase(true);
        final int thisSn = ++sn;

        // 保存当前的请求id
        Long uuid = new Random().nextLong();

        // The random uuid declared just above links startRequest below with the endRequestSuccess
        // or endRequestFail call made by whichever listener path ends this upload.
        final Context context = AppInfoUtils.getAppContext();
        LoginRsp mLoginRsp = NetworkApi.getInstance().getLoginRsp();

        // Joins the package name, device UDID, user number (0 when not logged in) and the current
        // time in whole seconds with '&'; a clock value of 5000 ms contributes 5.
        final String authSrc = new StringBuilder()
                .append("com.example.kidapp")
                .append("&")
                //设备ID，
                .append(DebugUtil.getUDID(context))
                .append("&")
                //单点登录用户ID
                .append(mLoginRsp == null ? 0 : mLoginRsp.getUser().getGkidno())
                .append("&")
                .append(DateUtil.getCurTimeLong() / 1000)
                .toString();
        final String authorization = SecureSDK.fingerprint(context.getAssets(), authSrc.getBytes());

        MsgAudioReq msgReq = null;
        final String url;
        // The evaluation type selects the endpoint and the message class. eval and evalPhoneme
        // differ only by URL and the phoneme list, and bias sends the candidate words plus the
        // chosen one.
        switch (evalRequest.evalType) {
            case eval:
                url = NetworkApi.getInstance().getUrlEval();
                EvalRequest request = (EvalRequest) evalRequest;
                MsgEvalReq msgEvalReq = new MsgEvalReq();
                msgReq = msgEvalReq;
                msgEvalReq.setText(request.refText);
                msgEvalReq.setIs_correction(request.isCorrection);
                msgEvalReq.setKeywords(request.keywords);
                break;
            case evalPhoneme:
                url = NetworkApi.getInstance().getUrlEvalPhoneme();
                EvalRequest phonemeRequest = (EvalRequest) evalRequest;
                MsgEvalReq msgEvalPhomemeReq = new MsgEvalReq();
                msgReq = msgEvalPhomemeReq;
                msgEvalPhomemeReq.setText(phonemeRequest.refText);
                msgEvalPhomemeReq.setPhonemes(phonemeRequest.phonemes);
                msgEvalPhomemeReq.setIs_correction(phonemeRequest.isCorrection);
                msgEvalPhomemeReq.setKeywords(phonemeRequest.keywords);
                break;
            case bias:
                url = NetworkApi.getInstance().getUrlDecodeBias();
                ChoiceRequest choiceRequest = (ChoiceRequest) evalRequest;
                MsgBiasReq msgBiasReq = new MsgBiasReq();
                msgReq = msgBiasReq;
                msgBiasReq.setText(choiceRequest.words);
                String tempTarget;
                try {
                    // target is an index into words; an out-of-range index is logged, and the
                    // message is sent without a target.
                    tempTarget = choiceRequest.words.get(choiceRequest.target);
                    msgBiasReq.setTarget(tempTarget);
                } catch (Exception ex) {
                    LogUtil.exception(TAG, ex);
                }
                break;
            // Returning here leaves no socket open, but the previous upload is already stopped and
            // sn is already incremented.
            default:
                LogUtil.error(TAG, "chunkUpload: invalid evalType = " + evalRequest.evalType);
                return;
        }

        // With no login response, the user number and child id are sent as empty strings.
        msgReq.setGkidno(mLoginRsp == null ? "" : "" + mLoginRsp.getUser().getGkidno());
        msgReq.setSave(true);
        msgReq.setSession_type(evalRequest.sessionType);
        msgReq.setUid(mLoginRsp == null ? "" : "" + mLoginRsp.getChild().getId());
        msgReq.setVersion(BuildConfigHelper.VERSION_NAME);
        msgReq.setRaw_json_param(featureReqJson);


        final String reqJson = new Gson().toJson(msgReq);

        NetworkApi.startRequest(uuid, url, "POST", reqJson);

        Request request = new Request.Builder()
                .header("Authorization", authorization)
                .url(url)
                .build();

        // isFinished and lastMessage belong to this socket only; isFinished prevents a second
        // result or error from reaching the listener.
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            boolean isFinished = false;
            String lastMessage;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LogUtil.debug(TAG, "onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
                LogUtil.debug(TAG, "onOpen() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");

            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                LogUtil.debug(TAG, "onMessage() called with: webSocket = [" + webSocket + "], text = [" + text + "]");
                LogUtil.debug(TAG, "onMessage() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.debug(TAG, "onMessage: previous websocket, not need process");
                    return;
                }
                if (isFinished) {
                    LogUtil.debug(TAG, "already finished!");
                    return;
                }
                // Kept so that a close or failure with no final reply can still hand the latest
                // partial result to the listener, flagged with 1.
                lastMessage = text;
                failCount = 0;
                try {
                    final WsResult rsp = new Gson().fromJson(text, WsResult.class);
                    // A ret other than 200, or a finished flag, ends the session; success is
                    // recorded below either way.
                    if (rsp.getRet() != 200 || rsp.isFinished()) {
                        isFinished = true;
                    }
                    if (mListener != null) {
                        // A delayed final result, for example response_delay 0.5, is delivered
                        // from a new thread after 500 ms. It is delivered only if no new upload
                        // started meanwhile, and this callback returns at once.
                        if (rsp.getRet() == 200 && rsp.isFinished()
                                && rsp.getVersion() != null && rsp.getVersion().getResponse_delay() > 0) {
                            new Thread(() -> {
                                try {
                                    Thread.sleep((long) (rsp.getVersion().getResponse_delay() * 1000));
                                } catch (InterruptedException e) {
                                    LogUtil.exception(TAG, e);
                                }
                                LogUtil.debug(TAG, "after sleep: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                                if (sn != thisSn) {
                                    LogUtil.debug(TAG, "after sleep: previous websocket, not need process");
                                    return;
                                }
                                mListener.onMessage(text, 0);
                                // Holding the helper lock makes the sn check and the teardown
                                // atomic against a concurrent chunkUpload.
                                synchronized (VoiceUploadWsHelper.this) {
                                    if (sn == thisSn) {
                                        stopUpload(true);
                                    }
                                }
                            }).start();
                        } else {
                            // Results go out immediately with flag 0; the socket is stopped after
                            // a final or error reply is delivered.
                            mListener.onMessage(text, 0);
                            if (rsp.getRet() != 200 || rsp.isFinished()) {
                                stopUpload(true);
                            }
                        }
                    } else {
                        if (rsp.getRet() != 200 || rsp.isFinished()) {
                            stopUpload(true);
                        }
                    }
                    if (rsp.getRet() != 200 || rsp.isFinished()) {
                        NetworkApi.endRequestSuccess(uuid, text, reqJson);
                    }
                } catch (JsonSyntaxException ex) {
                    // Unparseable text ends the session: the listener gets the exception, the
                    // socket is cancelled, and the failure is recorded with code 400.
                    isFinished = true;
                    if (mListener != null) {
                        mListener.onError(ex);
                    }
                    stopUpload(true);
                    NetworkApi.endRequestFail(uuid, text, 400, reqJson, JsonSyntaxException.class.getName());
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                LogUtil.debug(TAG, "onMessage() bytes called with: webSocket = [" + webSocket + "], bytes = [" + bytes + "]");
                LogUtil.debug(TAG, "onMessage() bytes called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LogUtil.debug(TAG, "onClosing() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
                LogUtil.debug(TAG, "onClosing() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.debug(TAG, "onClosing: previous websocket, not need process");
                    return;
                }

                // An unfinished session reports its last partial result if there is one; otherwise
                // it reports the close reason, or a default text when the reason is empty.
                if (!isFinished && mListener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        mListener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(uuid, lastMessage, reqJson);
                    } else {
                        final String reasonRes;
                        if (TextUtils.isEmpty(reason)) {
                            reasonRes = "Connection closing!";
                        } else {
                            reasonRes = reason;
                        }
                        mListener.onError(new Exception(reasonRes));
                        NetworkApi.endRequestFail(uuid, reasonRes, code, reqJson, reasonRes);
                    }
                }
                isFinished = true;

                // Runs even when the session had already finished, so the socket is always
                // cancelled and cleared once the server starts closing.
                stopUpload(true);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogUtil.debug(TAG, "onClosed() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
                LogUtil.debug(TAG, "onClosed() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.debug(TAG, "onClosed: previous websocket, not need process");
                    return;
                }
                // Same reporting as onClosing; once onClosing has run, isFinished is already true,
                // so nothing is reported twice.
                if (!isFinished && mListener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        mListener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(uuid, lastMessage, reqJson);
                    } else {
                        final String reasonRes;
                        if (TextUtils.isEmpty(reason)) {
                            reasonRes = "Connection closed!";
                        } else {
                            reasonRes = reason;
                        }
                        mListener.onError(new Exception(reasonRes));
                        NetworkApi.endRequestFail(uuid, reasonRes, code, reqJson, reasonRes);
                    }
                }
                isFinished = true;
            }

            // Unlike the close callbacks, this one does not call stopUpload; webSocket stays set
            // until the next chunkUpload or stopUpload.
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogUtil.debug(TAG, "onFailure() called with: webSocket = [" + webSocket + "], t = [" + t + "], response = [" + response + "]");
                LogUtil.debug(TAG, "onFailure() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.debug(TAG, "onFailure: previous websocket, not need process");
                    return;
                }
                if (!isFinished) {
                    failCount++;
                }
                if (!isFinished && mListener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        mListener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(uuid, lastMessage, reqJson);
                    } else {
                        if (t instanceof Exception) {
                            mListener.onError(((Exception) t));
                        } else {
                            // Throwables that are not Exceptions are wrapped, so onError always
                            // receives an Exception.
                            mListener.onError(new Exception(t.getMessage(), t));
                        }
                        NetworkApi.endRequestFail(uuid, t.toString(), 400, reqJson, t.getClass().getName());
                    }
                }
            }
        });
        // OkHttp queues messages sent before the handshake completes, so the request is sent ahead
        // of any audio passed to write.
        send(msgReq);
    }

    /**
     * Not synchronized; it serializes any MsgReq with Gson, does nothing when no socket is held,
     * and logs send errors instead of throwing them.
     */
    public void send(MsgReq req) {
        try {
            if (webSocket != null) {
                final String message = new Gson().toJson(req);
                webSocket.send(message);
                LogUtil.debug(TAG, "send: message = " + message);
            }
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
        }
    }

    @Override
    public synchronized void stopUpload(boolean release) {
        // true cancels and closes at once; false asks the server to finish and lets the reply
        // close the session.
        if (release) {
            stopUploadBase(release);
        } else {
            MsgFinishReq msg = new MsgFinishReq();
            msg.setFinished(true);
            send(msg);

            // Captured so that the watchdog can tell if a new upload started while it waits.
            final int tempSn = sn;
            executorService.submit(() -> {
                // 500 rounds of a 10 ms sleep give about 5 seconds. The loop stops early once the
                // reply has torn the socket down or a new chunkUpload has changed sn.
                for (int i = 0; i < 5000; i = i + 10) {
                    if ((tempSn != sn) || (webSocket == null)) {
                        // 已接收到消息或者重新发起请求
                        return;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        LogUtil.exception(TAG, e);
                    }
                }
                // Rechecks under the lock before tearing down, so a reply or new upload arriving
                // right at the timeout is not cut off; the listener gets no callback from this
                // path.
                synchronized (VoiceUploadWsHelper.this) {
                    if ((tempSn == sn) && (webSocket != null)) {
                        LogUtil.info(TAG, "time out not receive response");
                        stopUpload(true);
                    }
                }
            });
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int size) {
        try {
            if (webSocket != null) {
                // The first size bytes of the buffer are sent as one binary frame, and only while a
                // socket is held.
                webSocket.send(ByteString.of(buffer, 0, size));
            }
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
        }
    }
}
