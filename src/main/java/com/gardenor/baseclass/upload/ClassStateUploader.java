/*
 * Samples audio network quality on a private HandlerThread and reports it over the socket only
 * when the summarized levels change. start() loads the strategy (deviceTime interval, deviceCount
 * window, enable) and posts MSG_PERIODIC. Each tick on the worker thread calls collectState until
 * counter reaches deviceCount, then posts MSG_FLUSH to msgDispatcher. handleMsg runs
 * reportChanges, which compares the three levels from classState with the last ones, sends
 * buildStateJson output if any differs, drops the oldest sample and restarts the ticks. counter,
 * classState and the last* fields are shared by both handlers and survive stop().
 */
package com.gardenor.baseclass.upload;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.gardenor.baseclass.bean.ClassStateBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.qualityconfig.SenseStrategyBean;
import com.gardenor.basiclib.qualityconfig.SenseStrategyLoader;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂状态收集上报工具
 * <p>
 * 在子线程中按策略配置的间隔（deviceTime）收集网络状态，
 * 收集次数达到策略配置的上限（deviceCount）后，若状态与上一次上报时不同，则上报一次，
 * 然后移除最早的一条记录并继续收集。
 */
@SuppressWarnings({"FieldCanBeLocal", "SameParameterValue"})
public class ClassStateUploader implements WeakHandler.MessageCallback {

    /**
     * 是否已开始收集
     */
    private boolean started = false;
    // Levels from the last flush; starting at -1 makes the first flush report whenever a computed
    // level is not -1.
    private int lastSpeakerTimes = -1;
    private int lastMicTimes = -1;
    private int lastDelayTimes = -1;
    /**
     * 记录当前收集了多少次！
     */
    private int counter;
    /**
     * 用于接收SDK返回的状态数据
     */
    private final int[] stateArray = new int[3];
    // Filled by collectState on the worker thread and trimmed by reportChanges. It is kept across
    // stop(), so a later start continues the same window.
    private final ClassStateBean classState = new ClassStateBean();
    // Set by start(); while it is null a tick returns without collecting, and handleMsg and
    // collectState dereference it, so they rely on start() having set it.
    private SenseStrategyBean roomConfig = null;

    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * 处理上报消息的弱引用Handler
     */
    private final WeakHandler msgDispatcher = new WeakHandler(this);

    // Sent only to msgDispatcher, while MSG_PERIODIC is sent only to the worker handler, so the
    // two ids never share a queue.
    private static final int MSG_FLUSH = 1002;

    // The worker thread starts here, but no tick is posted until start() finds an enabled
    // strategy.
    public ClassStateUploader() {
        initHandler();
    }

    // Report values for packet-loss levels; the JSON carries 0, 2 or 3, never 1.
    interface LevelFlags {
        int LEVEL_OFF = 0;
        int LEVEL_MID = 2;
        int LEVEL_HIGH = 3;
    }

    // Report value for audio delay: 0 when the delay count is 0, 2 otherwise.
    interface DelayFlags {
        int DELAY_OFF = 0;
        int DELAY_ON = 2;
    }

    /**
     * 根据网络状态组装要上报的json数据
     */
    private static String buildStateJson(int micTimes, int speakerTimes,
                                         int delayTimes) {
        // Any mic or speaker count other than 0 or 1, negatives included, falls to LEVEL_HIGH, and
        // any non-zero delay count gives DELAY_ON. Example: mic 1, speaker 2, delay 0 gives uplink
        // 2, downlink 3, delay 0, and since one loss is 3, netdatastate is 3.
        int sendPacketLoss;
        int receivePacketLoss;
        int delay;
        int statistics;
        // 将得到的0/1/2转换成上报用的档位值
        if (micTimes == 0) {
            sendPacketLoss = LevelFlags.LEVEL_OFF;
        } else if (micTimes == 1) {
            sendPacketLoss = LevelFlags.LEVEL_MID;
        } else {
            sendPacketLoss = LevelFlags.LEVEL_HIGH;
        }

        if (speakerTimes == 0) {
            receivePacketLoss = LevelFlags.LEVEL_OFF;
        } else if (speakerTimes == 1) {
            receivePacketLoss = LevelFlags.LEVEL_MID;
        } else {
            receivePacketLoss = LevelFlags.LEVEL_HIGH;
        }

        if (delayTimes == 0) {
            delay = DelayFlags.DELAY_OFF;
        } else {
            delay = DelayFlags.DELAY_ON;
        }

        // 若三个细分状态档次全部为0，则statistics属性值赋为0
        // 若上下行丢包中有一档出现3，则statistics属性值赋为3
        // 其余情况下，statistics属性值赋为2
        if (sendPacketLoss == LevelFlags.LEVEL_OFF
            && receivePacketLoss == LevelFlags.LEVEL_OFF
            && delay == DelayFlags.DELAY_OFF) {
            statistics = 0;
        } else if (sendPacketLoss == LevelFlags.LEVEL_HIGH
                   || receivePacketLoss == LevelFlags.LEVEL_HIGH) {
            statistics = 3;
        } else {
            statistics = 2;
        }

        // Only the net block depends on the arguments; mic, camera, speaker and hardware carry
        // fixed values. On a JSONException the method returns null.
        try {
            JSONObject json = new JSONObject();
            json.putOpt("uid", AppState.userId);
            JSONObject mic = new JSONObject();
            mic.putOpt("right", 0);
            mic.putOpt("isopen", 2);
            mic.putOpt("datastate", 0);
            json.putOpt("mic", mic);

            JSONObject camera = new JSONObject();
            camera.putOpt("right", 0);
            camera.putOpt("isopen", 2);
            camera.putOpt("datastate", 0);
            json.putOpt("camera", camera);

            // 扬声器
            JSONObject sprk = new JSONObject();
            sprk.putOpt("isopen", 2);
            sprk.putOpt("datastate", 0);
            json.putOpt("speaker", sprk);

            JSONObject others = new JSONObject();
            others.putOpt("memery", 0);
            others.putOpt("cpu", 0);
            json.putOpt("hardware", others);

            JSONObject net = new JSONObject();
            net.putOpt("uplinkpacketloss", sendPacketLoss);
            net.putOpt("downlinkpacketloss", receivePacketLoss);
            net.putOpt("audiodely", delay);
            net.putOpt("remotecamerastate", 0);
            net.putOpt("remotemicstate", 0);
            net.putOpt("netdatastate", statistics);
            // 添加到上传信息集合中
            json.putOpt("net", net);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发送json到服务端
     */
    private void sendState(String msg) {
        SocketManager.getInstance().sendRaw(msg);
    }

    /**
     * 收集一次本次的状态，并保存到classState中
     */
    private void collectState(SenseStrategyBean strategy) {
        // 用stateArray接收状态数据
        BlitzSdkWrapper.getInstance().setAudioFilter(stateArray);
        // The SDK call fills the three ints of stateArray before parse reads them; the same array
        // is reused for every sample.
        ClassStateBean.ClassStateInfo info = ClassStateBean.ClassStateInfo.parse(stateArray);
        // In debuggable builds with sdkEnable 1, the three parsed values are replaced by values
        // from SenseStrategyBean.readInt, each 0 when unset. The condition reads the roomConfig
        // field while save uses the strategy argument; the only caller passes roomConfig for both.
        if (AppInfoUtils.isDebuggable(AppInfoUtils.getAppContext())
                && roomConfig.sdkEnable == 1) {
            // 调试模式下使用模拟的网络状态
            info.micUpLoss = SenseStrategyBean.readInt(
                    "mic_up_loss", 0);
            // 获取扬声器下行网络差
            info.speakerDownLoss = SenseStrategyBean.readInt(
                    "speaker_down_loss", 0);
            // 获取音频模块下行延迟
            info.speakerDelayAudio = SenseStrategyBean
                    .readInt(
                            "speaker_audio_delay", 0);
        }
        classState.save(info, strategy);
    }

    /**
     * 若本次状态和上一次状态有变化，则报告一次
     */
    private void reportChanges(ClassStateBean classState,
                               SenseStrategyBean roomConfig) {
        // The three levels are computed from the samples currently held in classState under
        // roomConfig's rules.
        int currMicTimes = classState.getMicTimes(roomConfig);
        int currSpeakerTimes = classState.getSpeakerTimes(roomConfig);
        int currDelayTimes = classState.getDelayTimes(roomConfig);

        if (currMicTimes != lastMicTimes || currSpeakerTimes != lastSpeakerTimes
            || currDelayTimes != lastDelayTimes) {
            String msg = buildStateJson(currMicTimes, currSpeakerTimes,
                    currDelayTimes);
            sendState(msg);
        }

        lastMicTimes = currMicTimes;
        lastSpeakerTimes = currSpeakerTimes;
        lastDelayTimes = currDelayTimes;
        // 移除最早的一条记录
        classState.remove(0);
        // This tick runs right away on the worker thread, so the sample that replaces the removed
        // one is taken without waiting deviceTime.
        if (handler != null) {// 防止还没停止，此处出现空现象
            // 立即触发下一轮收集
            handler.sendEmptyMessage(MSG_PERIODIC);
        }
    }

    private static final int MSG_PERIODIC = 1001;

    // Creates the thread only when none exists. It runs from the constructor, and again from
    // start after stop() cleared it.
    private void initHandler() {
        if (handler == null) {
            handlerThread = new HandlerThread("up-class-state-thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // handler is null after stop(), so a message still dispatched then does
                    // nothing.
                    if (msg == null || handler == null) {
                        return;
                    }
                    // Each tick first removes other queued ticks, which keeps the immediate tick
                    // from reportChanges and the delayed one from handleMsg from forming two
                    // chains.
                    if (msg.what == MSG_PERIODIC) {
                        // 移除所有待处理的定时消息
                        handler.removeMessages(MSG_PERIODIC);
                        if (roomConfig == null) {
                            return;
                        }
                        // Example with deviceCount 5: five ticks collect and raise counter to 5;
                        // the sixth lowers it to 4 and flushes. The tick after the flush collects
                        // again, bringing counter back to 5, so once the window is full each new
                        // sample is followed by a flush.
                        if (counter >= roomConfig.deviceCount) {
                            // 收集次数已满，交给msgDispatcher检查并上报
                            counter--;
                            msgDispatcher.sendEmptyMessage(MSG_FLUSH);
                        } else {
                            // 继续收集数据
                            counter++;
                            collectState(roomConfig);

                            // Reads the field once so the null check and the send use the same
                            // reference even if stop() clears the field meanwhile.
                            Handler current = handler;
                            if (current != null) {
                                current.sendEmptyMessageDelayed(MSG_PERIODIC,
                                        roomConfig.deviceTime);
                            }
                        }
                    } else {
                        super.handleMessage(msg);
                    }
                }

            };
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_FLUSH) {
            // Collapses repeated flush requests so one reportChanges runs per batch.
            msgDispatcher.removeMessages(MSG_FLUSH);
            reportChanges(classState, roomConfig);
            if (handler != null) {// 防止还没停止，此处出现空现象
                handler.sendEmptyMessageDelayed(MSG_PERIODIC,
                        roomConfig.deviceTime);
            }
        }
    }

    public void stop() {
        // Always quits the worker thread, which the constructor creates even if start never ran.
        // started is reset only when the strategy is enabled. counter, classState and the last*
        // values are kept.
        if (handler != null) {
            // quit() ends the looper without delivering queued ticks, so collection stops; a later
            // start() builds a new thread through initHandler.
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
        if (roomConfig != null && roomConfig.enable == 1) {
            started = false;
        }
    }

    public void start() {
        // A second start while running does nothing; after stop() with an enabled strategy,
        // started is false again.
        if (started) {
            return;
        }
        final Context context = AppInfoUtils.getAppContext();
        if (AppInfoUtils.isDebuggable(context)) {// 根据是否为debug模式选择策略来源
            // The strategy is reloaded on each call that passes the started check; when enable is
            // not 1 the method returns with roomConfig set but no tick posted.
            roomConfig = SenseStrategyLoader.loadStrategy();
        } else {
            roomConfig = SenseStrategyLoader.parseIntelligentConfig();
        }
        // 如果策略配置结果是不支持，那么直接结束
        if (roomConfig.enable != 1) {
            return;
        }
        started = true;
        if (handler == null) {
            initHandler();
        }
        handler.sendEmptyMessage(MSG_PERIODIC);
    }
}
