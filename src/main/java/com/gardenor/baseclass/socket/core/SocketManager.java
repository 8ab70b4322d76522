/*
 * Acts as the process-wide hub between a socket worker thread and the app's listeners. Outgoing
 * calls build request objects from their arguments and AppState and hand them to a SocketHandler
 * running on its own HandlerThread. Incoming events arrive as Messages on a Handler and are fanned
 * out by code range: 1004–1006 go to call-status listeners, other 1000–1099 codes to connection
 * callbacks, 1200–1299 and 1500 to dispatchMessage, 1301–1398 to dispatchTalkEvent, and 1300 and
 * 1400 to their own dispatchers. A loginId generation counter, raised when the worker reports
 * state 2, turns login starts carrying an older id into no-ops. The dispatchers also keep the
 * student roster and chat history, and weak-network toasts are throttled by time and by a
 * per-lesson count.
 */
package com.gardenor.baseclass.socket.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.bigclass.bean.ChatMsgBean;
import com.gardenor.baseclass.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.h5.H5Request;
import com.gardenor.baseclass.socket.h5.MaterialOp;
import com.gardenor.baseclass.socket.h5.SocketWorker;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.CallbackList;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.qualityconfig.WeakNetPromptConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.bean.CallTeacherBean;
import com.gardenor.kid.bean.CallTeacherResponseBean;
import com.gardenor.kid.bean.HangupBean;
import com.gardenor.kid.bean.HangupResponseBean;
import com.gardenor.kid.listener.CallStatusListener;
import com.gardenor.kid.socket.bean.NoticeStudentBean;
import account.AccountManager;
import app.classroom.AppState;
import app.classroom.packet2.FrameData;
import app.classroom.packet.EmptyRequest;
import app.classroom.packet.ReportNumRequest;
import params.AppointParams;
import params.SocketRequest;
import peer.PeerRequest;
import request.DataRequest;
import request.LoadRequest;
import request.PacketRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single instance obtained through getInstance. The worker thread is created lazily on restart, or
 * on any start that passes the login id check, rather than in the constructor. Until then every
 * sender finds socketWorker null and drops its request silently.
 */
public class SocketManager {

    /**
     * 光标位置返回
     */
    public static final int MSG_CURSOR_POS = 1201;
    public static final int MSG_CODE_1202 = 1202;
    public static final int MSG_CODE_1203 = 1203;
    /**
     * 自己进房间的广播
     */
    public static final int MSG_SELF_ENTER = 1204;
    /**
     * 聊天消息
     */
    public static final int MSG_CHAT = 1205;
    /**
     * PDF翻页
     */
    public static final int MSG_PDF_PAGE = 1206;
    /**
     * 强制离开教室
     */
    public static final int MSG_FORCE_LEAVE = 1207;
    /**
     * 举手
     */
    public static final int MSG_HANDS = 1208;
    /**
     * 用户权限变更
     */
    public static final int MSG_USER_RIGHT = 1209;
    /**
     * 教室通用设置通知
     */
    public static final int MSG_CLASS_SETTING = 1210;
    /**
     * 图形事件
     */
    public static final int MSG_SHAPE = 1211;
    public static final int MSG_CODE_1212 = 1212;
    /**
     * 提问请求
     */
    public static final int MSG_QUESTION = 1213;
    /**
     * 有用户进入教室的广播，此处包含自己
     */
    public static final int MSG_USER_ENTER = 1214;
    /**
     * 用户离开教室的广播
     */
    public static final int MSG_USER_LEAVE = 1215;
    /**
     * 魔法消息
     */
    public static final int MSG_MAGIC = 1216;
    public static final int MSG_CODE_1217 = 1217;
    /**
     * AvSdk列表变化
     */
    public static final int MSG_AV_SDK_LIST = 1218;
    /**
     * AvSdk切换，需要回复给socket
     */
    public static final int MSG_AV_SDK_SWITCH = 1219;
    public static final int MSG_CODE_1220 = 1220;
    /**
     * 更换PDF类课堂内容
     */
    public static final int MSG_PDF_CHANGED = 1221;
    /**
     * svc登录结果，结果在Message.obj中
     */
    public static final int MSG_SVC_LOGIN_RESULT = 1222;
    /**
     * 举手人数超过上限
     */
    public static final int MSG_HANDS_OVER_LIMIT = 1223;
    /**
     * 一致性存储通知
     */
    public static final int MSG_CONSISTENT_STORAGE = 1224;
    /**
     * H5消息通知
     */
    public static final int MSG_H5 = 1225;
    /**
     * 课堂人数到达上限
     */
    public static final int MSG_CLASS_NUM_OVERFLOW = 1226;
    /**
     * 缺席代课通知
     */
    public static final int MSG_SUBSTITUTE = 1227;
    /**
     * 在线人数
     */
    public static final int MSG_ONLINE_NUM = 1228;
    /**
     * 课堂状态通知，值在Message.arg1中
     */
    public static final int MSG_CLASS_STATE = 1229;
    /** 教师关联通知 */
    public static final int MSG_ASSIGNMENT_TEA = 1300;
    /**
     * Turned into TorriRaEvent ids 20023–20028 by dispatchTalkEvent, one step per code.
     */
    public static final int MSG_SUB_CLASS_ENTER = 1301;
    public static final int MSG_SUB_CLASS_USER_ENTER = 1302;
    public static final int MSG_SUB_CLASS_LEAVE = 1303;
    public static final int MSG_SUB_CLASS_USER_LEAVE = 1304;
    public static final int MSG_SUB_CLASS_COMMON_SETTING = 1305;
    public static final int MSG_SUB_CLASS_LATEST_CHAT = 1306;
    /** 转发数据 */
    public static final int MSG_TRANSFER_DATA = 1307;
    /**
     * Handled in dispatchTalkEvent, where it calls onTorriRaNotify with no data.
     */
    public static final int MSG_TALK_NOTIFY = 1308;
    /** 转发数据，直接交给监听者 */
    public static final int MSG_TRANSFER_DATA_RAW = 1309;
    /** 弱联网消息回调 */
    public static final int MSG_WEAK_NET = 1400;
    /** 其他设备登录导致强制离开 */
    public static final int MSG_OTHER_DEVICE_FORCE_LEAVE = 1500;

    /*连接断掉*/
    public static final int MSG_CONNECTION_BREAK = 1001;
    /*连接建立*/
    public static final int MSG_CONNECTION_SETUP = 1002;

    private static final String TAG = "SocketManager";
    /**
     * Chat history in arrival order. It is filled by MSG_CHAT and by sendLocalChat, and
     * getChatMessages hands out this live list.
     */
    private final List<TextChatBean> chatMessages;
    /**
     * Roster keyed by uid. MSG_SELF_ENTER replaces it wholesale, and enter and leave broadcasts
     * then edit it. It stays null until the first self-enter, so before that those edits and the
     * chat name lookup are skipped.
     */
    private LongSparseArray<JoinClassResponseBean.StudentInfo> students;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * Looper of whichever thread first calls getInstance. Every listener callback runs on that
     * thread.
     */
    private final Handler handler;
    /**
     * Created on the first addListener. Every dispatcher treats null or empty as nothing to
     * notify, and drops null entries it meets while iterating.
     */
    private CallbackList<SocketListener> listeners;
    /** 即时课呼叫老师的监听 */
    private final List<CallStatusListener> callListeners = new CopyOnWriteArrayList<>();
    /**
     * Set once by ensureWorkerThread and not replaced anywhere in this class. Many senders copy it
     * to a local so the null check and the call use the same reference.
     */
    private SocketHandler socketWorker;
    /**
     * 弱联网提示配置
     */
    private WeakNetPromptConfig weakNetConf;
    /**
     * -1 means no toast has been shown yet. shouldShowWeakNet stores the wall-clock millis of the
     * last accepted toast here. resetToastTime restores -1, which lets the next check pass the
     * interval test.
     */
    private long lastToastTime = -1;//上次弱联网toast提示时间
    /**
     * Login generation. startIfLoginValid proceeds only when the id it was given still equals this
     * value, and onWorkerState increments it on state 2. Example: with the counter at 6,
     * reconnectInternal(1000, 5) closes the worker, logs the stale warning and schedules nothing.
     */
    private volatile int loginId = -1;
    /**
     * Volatile so that a value set by setTimeout on one thread is seen by getTimeout on another;
     * it starts at 20000 ms.
     */
    private volatile long timeoutMillis = DEFAULT_TIMEOUT;

    /**
     * Twenty seconds in millis, used as the scheduleLogin delay after worker states 0 and 1.
     */
    static final int DEFAULT_TIMEOUT = 20 * 1000;
    public static final int SHORT_TIMEOUT = 6 * 1000;

    /**
     * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, and
     * the instance is created then.
     */
    private static final class SingletonHolder {
        private static final SocketManager INSTANCE = new SocketManager();
    }

    public static SocketManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressLint("HandlerLeak")
    private SocketManager() {
        chatMessages = new ArrayList<>();
        // Anonymous subclass that routes on msg.what. Codes that match no branch, such as
        // 1100–1199 or 1399, are dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }

                int what = msg.what;

                //处理连接状态的回调
                if (what >= 1004 && what <= 1006) {
                    // The 1004–1006 test must come before the wider 1000–1099 range. Otherwise
                    // call replies would reach dispatchConnectionState and fall to its default
                    // case.
                    dispatchCall(msg);
                } else if (what >= 1000 && what <= 1099) {
                    // Only 1001 and 1002 do anything there; the other codes in this range fall to
                    // its default.
                    dispatchConnectionState(msg);
                } else if (what >= 1200 && what <= 1299) {
                    //处理用户推送消息回调
                    SocketManager.this.dispatchMessage(msg);
                } else if (what >= 1301 && what < 1399) {
                    // The range starts at 1301 so that 1300, the teacher assignment code, reaches
                    // the next branch. 1400 and 1500 lie outside it.
                    dispatchTalkEvent(msg);
                } else if (what == MSG_ASSIGNMENT_TEA) {
                    // arg1 carries the cid result and obj the role string.
                    dispatchAssignment(msg);
                } else if (what == MSG_WEAK_NET) {
                    //处理弱联网提示回调
                    dispatchWeakNet(msg);
                } else if (what == MSG_OTHER_DEVICE_FORCE_LEAVE) {
                    // 1500 is outside 1200–1299, but it shares the same switch and has its own
                    // case there.
                    SocketManager.this.dispatchMessage(msg);
                }
            }
        };
    }

    /**
     * Returns the name of the first stored account, or ApiConfig.DEFAULT_ACCOUNT when no account
     * is stored.
     */
    static String getAccountName() {
        List<Pair<String, Integer>> accounts = AccountManager.getAccounts();
        return accounts.size() > 0 ? accounts.get(0).first : ApiConfig.DEFAULT_ACCOUNT;
    }

    /**
     * Schedules a worker login after delay, but only for the current login generation. It creates
     * the worker thread if none exists, so this is the path that brings the worker into being.
     */
    private void startIfLoginValid(int delay, int loginId) {
        if (loginId != this.loginId) {
            Logger.warn("call start but login id stale!");
            return;
        }

        ensureWorkerThread();
        if (socketWorker != null) {
            socketWorker.scheduleLogin(delay);
        }
    }

    /**
     * Creates the worker once. A started HandlerThread supplies the Looper the SocketHandler runs
     * on, and its state callbacks go to onWorkerState. Later calls return at once.
     */
    private void ensureWorkerThread() {
        if (socketWorker != null) {
            return;
        }

        HandlerThread thread = new HandlerThread("sock-handler-thread");
        thread.start();
        socketWorker = new SocketHandler(thread.getLooper());
        // State changes flow back into onWorkerState, which reschedules logins and posts results
        // to handler rather than calling listeners directly.
        socketWorker.setStateListener(state -> SocketManager.this.onWorkerState(state));
    }

    /**
     * Maps worker states to actions. State 2 raises the login generation. State 0 schedules
     * another login after 20 s and reports 0. State 1 closes, reconnects after 20 s and reports 1.
     * State 3 posts connection setup, and state 4 reconnects after 1000. Any other value is
     * ignored.
     */
    private void onWorkerState(int state) {
        if (state == 2) {
            loginId++;
        } else if (state == 0) {
            // Passes the current id, so this start is never stale at the moment of the call.
            startIfLoginValid(DEFAULT_TIMEOUT, loginId);
            notifySvcLoginResult(state);
        } else if (state == 1) {
            reconnect(DEFAULT_TIMEOUT);
            notifySvcLoginResult(state);
        } else if (state == 3) {
            handler.sendEmptyMessage(MSG_CONNECTION_SETUP);
        } else if (state == 4) {
           // A one-second retry, far shorter than the 20 s used for state 1.
           reconnect(1000);
        }
    }

    /**
     * Posts the result boxed as an Integer in obj. dispatchMessage casts it back to Integer for
     * onSvcLoginResult, so obj must stay an Integer.
     */
    private void notifySvcLoginResult(int result) {
        Message msg = Message.obtain();
        msg.what = MSG_SVC_LOGIN_RESULT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * 处理教师关联通知
     */
    private void dispatchAssignment(Message msg) {
        if (msg == null) {
            return;
        }
        // The role cast assumes obj is a String or null.
        int cidResult = msg.arg1;
        String role = (String) msg.obj;
        // Returns before iterating when there are no listeners, so the values read above go
        // nowhere.
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        Iterator<SocketListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            SocketListener l = iterator.next();
            // Null entries are pruned as they are met; the same pattern repeats in every
            // dispatcher below.
            if (l == null) {
                iterator.remove();
                continue;
            }
            l.onAssignmentTea(cidResult, role);
        }
    }

    /**
     * 处理TalkClass相关消息
     */
    private void dispatchTalkEvent(Message msg) {
        // Each of 1301–1306 becomes a TorriRaEvent whose id is the message code plus 18722, e.g.
        // 1301 → 20023 and 1306 → 20028. msg.obj is passed through unchanged. Keep both sequences
        // aligned when adding a code.
        int what = msg.what;
        if (what == MSG_SUB_CLASS_ENTER) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaEvent(new TorriRaEvent(20023, msg.obj));
                }
            }
        } else if (what == MSG_SUB_CLASS_USER_ENTER) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaEvent(new TorriRaEvent(20024, msg.obj));
                }
            }
        } else if (what == MSG_SUB_CLASS_LEAVE) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaEvent(new TorriRaEvent(20025, msg.obj));
                }
            }
        } else if (what == MSG_SUB_CLASS_USER_LEAVE) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaEvent(new TorriRaEvent(20026, msg.obj));
                }
            }
        } else if (what == MSG_SUB_CLASS_COMMON_SETTING) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaEvent(new TorriRaEvent(20027, msg.obj));
                }
            }
        } else if (what == MSG_SUB_CLASS_LATEST_CHAT) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaEvent(new TorriRaEvent(20028, msg.obj));
                }
            }
        } else if (what == MSG_TRANSFER_DATA) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    // The cast and the JSON are redone for each listener, so every listener gets
                    // its own JsonUtils. It holds SourceType, BroadcastType, SourceUID and
                    // StringData and is delivered as H5 type transferData.
                    TransferDataResponseBean data = (TransferDataResponseBean) msg.obj;
                    JsonUtils jsonUtils = new JsonUtils();
                    jsonUtils.put("SourceType", data.sourceType);
                    jsonUtils.put("BroadcastType", data.broadcastType);
                    jsonUtils.put("SourceUID", data.sourceUID);
                    jsonUtils.put("StringData", data.strData);
                    l.onH5MsgArrival("transferData", jsonUtils);
                }
            }
        } else if (what == MSG_TALK_NOTIFY) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    l.onTorriRaNotify();
                }
            }
        } else if (what == MSG_TRANSFER_DATA_RAW) {
            if (listeners != null && listeners.size() > 0) {
                Iterator<SocketListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SocketListener l = iterator.next();
                    if (l == null) {
                        iterator.remove();
                        continue;
                    }
                    // Unlike MSG_TRANSFER_DATA, this bean goes out untouched through
                    // onTransferData.
                    l.onTransferData((TransferDataResponseBean) msg.obj);
                }
            }
        }
    }

    /**
     * 处理socket连接回调
     */
    private void dispatchConnectionState(Message msg) {
        switch (msg.what) {
            //连接成功
            case MSG_CONNECTION_SETUP:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {
                            iterator.remove();
                            continue;
                        }
                        l.onConnectionSetup();
                    }
                }

                break;
            //连接断开
            case MSG_CONNECTION_BREAK:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {
                            iterator.remove();
                            continue;
                        }
                        l.onConnectionBreak();
                    }
                }
                // Only a break is forwarded to call-status listeners; a setup is not.
                for (CallStatusListener l : callListeners) {
                    l.onConnectionBreak();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 处理来自socket的回调
     */
    private void dispatchMessage(Message msg) {
        LogUtil.debug("socket", "收到的命令：" + msg.what);
        int what = msg.what;
        switch (what) {
            case MSG_SELF_ENTER://自己进教室的广播
                // obj must be a non-null JoinClassResponseBean. Its StudentID becomes the roster
                // that later enter, leave and chat messages use.
                JoinClassResponseBean selfEnterBean = (JoinClassResponseBean) msg.obj;

                students = selfEnterBean.StudentID;
                if (students != null) {
                    int size = students.size();
                    if (size > 0) {
                        Object[] pairs = new Object[size];
                        for (int i = 0; i < size; i++) {
                            pairs[i] = students.valueAt(i);
                        }
                    }
                }

                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    int count = 0;
                    // The count is the roster size, or 0 when the bean has no roster.
                    LongSparseArray<JoinClassResponseBean.StudentInfo> students = selfEnterBean.StudentID;
                    if (students != null) {
                        count = students.size();
                    }
                    // hasTeacher comes from TeacherIn and right from currentUserRight; both are
                    // computed once, outside the loop.
                    boolean hasTeacher = JoinClassResponseBean.JoinInfo.parseTeacherIn(selfEnterBean.TeacherIn);
                    int right = selfEnterBean.currentUserRight;
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) { // 检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        // Each listener gets onSelfEnter before onUserRightNotify, so the join
                        // data is always delivered first.
                        l.onSelfEnter(selfEnterBean, hasTeacher, count);
                        l.onUserRightNotify(right);
                    }
                }
                break;
            case MSG_USER_ENTER:// 用户进来
                ValbeNiaBean userEnterBean = (ValbeNiaBean) msg.obj;
                // Before the first self-enter the roster is null and the arrival is only
                // forwarded. LongSparseArray.put replaces any entry with the same uid, so a
                // repeated enter does not create a duplicate.
                if (students != null) {
                    ((LongSparseArray) students).put(userEnterBean.member.uid, userEnterBean.member);
                }

                boolean isTeacher = JoinClassResponseBean.JoinInfo.isTeacher(userEnterBean.member);
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onUserEnter(userEnterBean, isTeacher);
                    }
                }
                break;
            //用户离开广播
            case MSG_USER_LEAVE:
                ValbeNiaBean userLeaveBean = (ValbeNiaBean) msg.obj;
                //将用户从集合中移除
                if (students != null) {
                    // Removing a uid that is not present leaves the roster unchanged.
                    students.remove(userLeaveBean.member.uid);
                }
                // The teacher flag is taken from the leave bean's member, not from the roster, so
                // it is set even for users that were never recorded.
                boolean teacher = JoinClassResponseBean.JoinInfo.isTeacher(userLeaveBean.member);
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onUserLeave(userLeaveBean, teacher);
                    }
                }
                break;
            case MSG_CHAT://处理聊天数据
                TextChatBean textChatBean = (TextChatBean) msg.obj;
                if (students != null) {
                    // Looks up the sender by the chat's source id.
                    JoinClassResponseBean.JoinInfo information = students.get(textChatBean.source);
                    //如果没有获取到身份信息
                    if (information == null) {
                        //使用默认名字
                        if (TextUtils.isEmpty(textChatBean.sender)) {
                            // Only fills a missing sender; a name already on the bean is kept.
                            textChatBean.sender = "unknown";
                        }
                        textChatBean.isTeacher = false;
                    } else {
                        //使用账户上的名称
                        if (TextUtils.isEmpty(information.name)) {
                            // Writes the fallback into the roster entry itself, so later lookups
                            // see it too. Example: userId 1024 with an empty name gives sender
                            // "1024".
                            information.name = String.valueOf(information.userId);
                        }
                        textChatBean.sender = information.name;
                        textChatBean.senderId = information.userId;
                        //有身份信息，根据身份信息设置是否为老师
                        textChatBean.isTeacher = JoinClassResponseBean.JoinInfo.isTeacher(information);
                        //判断是否为助教
                        textChatBean.isCC = JoinClassResponseBean.JoinInfo.isCc(information);
                    }
                }
                // The chat is appended whether or not anyone is listening. Sender fields are
                // filled in first, so history entries carry the resolved names.
                chatMessages.add(textChatBean);
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        // msg.obj is the same bean that was adjusted above.
                        l.onChatMsg(((TextChatBean)msg.obj));
                    }
                }
                break;
            case MSG_PDF_PAGE:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        // obj must be a long[]; what it holds is left to onPdfPageChange.
                        long[] numbers = (long[])msg.obj;
                        l.onPdfPageChange(numbers);
                    }
                }
                break;
            case MSG_CURSOR_POS:// 收到老师光标位置
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onCursorPosition(((CursorPosResponseBean)msg.obj));
                    }
                }
                break;
            case MSG_HANDS:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onHands(((HandsBean) msg.obj));
                    }
                }
                break;
            case MSG_SHAPE:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onShapeEvent(((ShapeManager.DecodedShape) msg.obj));
                    }
                }
                break;
            case MSG_FORCE_LEAVE:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onForceLeave(msg.obj.toString());
                    }
                }
                break;
            case MSG_USER_RIGHT:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onUserRightNotify(msg.arg1);
                    }
                }
                break;
            case MSG_QUESTION:
                if (listeners != null && listeners.size() > 0) {
                    // The array must hold at least two entries; only the first two are passed on.
                    long[] ints = (long[]) msg.obj;
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onQuestionRequest((ints[0]), ints[1]);
                    }
                }
                break;
            case MSG_CLASS_SETTING:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.classCommonSettingNotify(msg.arg1);
                    }
                }
                break;
            case MSG_MAGIC:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        SockMagicResponse.MagicResponseBean obj = (SockMagicResponse.MagicResponseBean) msg.obj;
                        l.onMagicMsgArrived(obj);
                    }
                }
                break;
            case MSG_PDF_CHANGED:
                // The reply to the socket goes out before listeners run, and even with no
                // listeners. With a null bean the reply carries pdf id 0 and listeners receive
                // null.
                SockUpdateMaterialResponse.ReplaceTeachBean replaceTeachBean = (SockUpdateMaterialResponse.ReplaceTeachBean) msg.obj;
                long sourceUID = 0;
                if (replaceTeachBean != null) {
                    sourceUID = replaceTeachBean.sourceUID;
                }
                sendReplaceTeach(0, sourceUID);
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {
                            iterator.remove();
                            continue;
                        }
                        l.onPdfChanged(replaceTeachBean);
                    }
                }
                break;
            case MSG_SVC_LOGIN_RESULT:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        // onWorkerState posts 0 or 1 here through notifySvcLoginResult.
                        l.onSvcLoginResult((Integer) msg.obj);
                    }
                }
                break;
            //其他设备登录导致强制离开
            case MSG_OTHER_DEVICE_FORCE_LEAVE:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onOtherDeviceForceLeave(((msg.obj)).toString());
                    }
                }
                break;
            //举手人数超过上限
            case MSG_HANDS_OVER_LIMIT:
                // Shown directly, without any listener and whether or not listeners exist.
                PromptManager.showToast("当前举手人数已超过人数上限，请稍后再试下");
                break;
            //一致性存储通知
            case MSG_CONSISTENT_STORAGE:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        // The data bundle is passed as is, and getData returns the same Bundle on
                        // each pass.
                        Bundle bundle = msg.getData();
                        l.onConsistentStorageNotify(bundle);
                    }
                }
                break;

            //H5消息通知
            case MSG_H5:
                // The type comes from the data bundle and the content from obj as JsonUtils. With
                // an empty type no listener is called, though null entries are still pruned.
                Bundle bundle = msg.getData();
                String type = bundle.getString("type");
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        if (!TextUtils.isEmpty(type)) {
                            l.onH5MsgArrival(type, ((JsonUtils) msg.obj));
                        }
                    }
                }
                break;
            case MSG_CLASS_NUM_OVERFLOW:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onClassNumOverFlow();
                    }
                }
                break;
            case MSG_SUBSTITUTE:
                SockPushResponse.PushInfoBean pushInfoBean = (SockPushResponse.PushInfoBean) msg.obj;
                // obj must be non-null, because its Type is read for the log before the listener
                // check.
                Logger.info("收到缺席代课svc通知=" + (int) pushInfoBean.Type);
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onSubstitute(pushInfoBean);
                    }
                }
                break;
            //在线人数
            case MSG_ONLINE_NUM:
                QueryOnlineNumResponseBean onlineNumResponseBean = (QueryOnlineNumResponseBean) msg.obj;
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        // The online count goes out as TorriRaEvent 20022, next to the
                        // 20023–20028 ids used for 1301–1306.
                        l.onTorriRaEvent(new TorriRaEvent(20022, Integer.valueOf(onlineNumResponseBean.clsOnlineUserCount)));
                    }
                }
                break;
            case MSG_CLASS_STATE:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onClassStateNotify(msg.arg1);
                    }
                }
                break;
            case MSG_AV_SDK_LIST:
                if (listeners != null && listeners.size() > 0) {
                    Iterator<SocketListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener l = iterator.next();
                        if (l == null) {//检查一遍避免有错误
                            iterator.remove();
                            continue;
                        }
                        l.onQuaveFenListChanged(((QuaveFenBean) msg.obj));
                    }
                }
                break;
            case MSG_AV_SDK_SWITCH:
                QuaveFenBean quaveFenBean = (QuaveFenBean) msg.obj;
                // Answered straight back through the worker; listeners are not told about a
                // switch.
                socketWorker.sendAvSwitchResponse(quaveFenBean);
                break;

            default:
                break;
        }
    }

    /**
     * Requires a data bundle. Each listener receives the whole Message, not just the bundle.
     */
    private void dispatchWeakNet(Message msg) {
        if (msg == null || msg.getData() == null) {
            Logger.info("processWeakNetCallback " + "message or message data is null");
            return;
        }
        if (listeners == null || listeners.size() <= 0) {
            Logger.info("processWeakNetCallback " + "list of callback is null");
            return;
        }
        Iterator<SocketListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            SocketListener l = iterator.next();
            if (l == null) {//检查一遍避免有错误
                iterator.remove();
                continue;
            }
            l.onNetWeak(msg);
        }
    }

    /**
     * Null listeners are ignored, and the list is created on first use.
     */
    public void addListener(SocketListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new CallbackList<>();
            }
            listeners.add(listener);
        }
    }

    /**
     * 即时课呼叫老师：老师的应答、通知和挂断交给 addCallListener 的监听
     */
    public void callTeacher(CallTeacherBean bean) {
        // Reads the field once so that the null check and the call use the same worker. With no
        // worker the call is dropped without notice.
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendCallTeacher(bean);
        }
    }

    public void hangup(HangupBean bean) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendHangup(bean);
        }
    }

    /**
     * Ignores null and any listener already present, so each is called once per event.
     */
    public void addCallListener(CallStatusListener listener) {
        if (listener != null && !callListeners.contains(listener)) {
            callListeners.add(listener);
        }
    }

    /**
     * 结束这次呼叫：不再把呼叫的消息交给监听
     */
    public void cancelCall() {
        // Drops every call listener at once; replies that arrive later reach no one.
        callListeners.clear();
    }

    /**
     * The handler routes only 1004–1006 here: 1004 notices, 1005 call replies, and anything else,
     * in practice 1006, hangup replies. Each obj is cast to the bean that matches its code.
     */
    private void dispatchCall(Message msg) {
        for (CallStatusListener l : callListeners) {
            if (msg.what == 1004) {
                l.noticeStudent((NoticeStudentBean) msg.obj);
            } else if (msg.what == 1005) {
                l.onCallTeacherResponse((CallTeacherResponseBean) msg.obj);
            } else {
                l.onHangupResponse((HangupResponseBean) msg.obj);
            }
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Does nothing before the first addListener.
     */
    public void removeListener(SocketListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts a login at once, with delay 0 and the current generation, so it is never stale. The
     * worker is created if needed.
     */
    public void restart() {
        ensureWorkerThread();
        startIfLoginValid(0, loginId);
    }

    /**
     * The class id is the only entry in ids, and the user id comes from AppState rather than from
     * the caller.
     */
    public void sendLoadRequest(long fromId, long toId, long classId) {
        LoadRequest.LoadParam request = new LoadRequest.LoadParam();
        request.fromId = fromId;
        request.toId = toId;
        request.userId = AppState.getUserIdentityKey();

        List<Long> cmdIDs = new ArrayList<>();
        cmdIDs.add(classId);
        request.ids = cmdIDs;

        if (socketWorker != null) {
            socketWorker.sendLoadRequest(request);
        }
    }
    /**
     * Same shape as sendLoadRequest plus the room id from AppState, sent through the worker's
     * sendData.
     */
    public void sendDataRequest(long fromId, long toId, long classId) {
        DataRequest.DataParam param = new DataRequest.DataParam();
        param.fromId = fromId;
        param.toId = toId;
        param.userId = AppState.getUserIdentityKey();
        ArrayList<Long> cmdIDs = new ArrayList<>();
        cmdIDs.add(classId);
        param.ids = cmdIDs;
        param.roomId = AppState.getRid();

        if (socketWorker != null) {
            socketWorker.sendData(param);
        }
    }

    //继续加载更多
    public void loadMoreMessages() {
        // EmptyRequest carries no fields. The backing array of its framed buffer is sent, with a
        // failure text passed along.
        if (socketWorker != null) {
            SocketPacket packet = new EmptyRequest();
            LogUtil.debug("wyltt", "开始加载更多的消息");
            socketWorker.sendBytes(packet.frame().array(), "请求更多消息失败");
        }
    }

    /**
     * Forwards to the worker's requestEnterClass; nothing else is released here.
     */
    public void close() {
        if (socketWorker != null) {
            socketWorker.requestEnterClass();
        }
    }

    public void sendTextMessage(String msg) {
        if (socketWorker != null) {
            socketWorker.sendText(msg);
        }

    }

    /**
     * Fixed fields are sub class 0, type 1, mode 3, and a single 0 in both uids and shorts. The
     * caller's list becomes ids, and context and extend fill content and extra.
     */
    public void sendH5Message(String context, String extend, List<Long> uids) {
        H5Request.H5RequestParam request = new H5Request.H5RequestParam();
        request.userId = AppState.getUserIdentityKey();
        request.subClassId = 0;
        request.type = 1;
        request.mode = 3;
        request.uids = new ArrayList<>();
        request.uids.add(0L);
        request.ids = uids;
        request.shorts = new ArrayList<>();
        request.shorts.add((short) 0);
        request.content = context;
        request.extra = extend;

        if (socketWorker != null) {
            socketWorker.postH5Message(request);
        }

    }

    /**
     * The echo is built and stored only when listeners exist, but the text is sent to the socket
     * either way. With no listeners, the chat history does not get the local copy.
     */
    public void sendLocalChat(String msg) {
        if (listeners != null && listeners.size() > 0) {
            TextChatBean chatBean = new TextChatBean();
            chatBean.options = "";
            chatBean.sender = "我";
            chatBean.isMySelf = true;
            chatBean.senderAvatar = AppState.avatarUrl;
            // Both sender id and source are the parsed AppState.userId, with 0 as the fallback
            // value given to parseLongOr.
            chatBean.senderId = chatBean.source = ParseUtils.parseLongOr(AppState.userId, 0);
            chatBean.isTeacher = false;
            chatBean.content = msg;
            // Seconds, not millis: 12345 ms becomes 12.
            chatBean.sentTime = System.currentTimeMillis() / 1000;
            chatMessages.add(chatBean);
            Iterator<SocketListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                SocketListener l = iterator.next();
                if (l == null) {//检查一遍避免有错误
                    iterator.remove();
                    continue;
                }
                l.onChatMsg(chatBean);
            }
        }
        sendTextMessage(msg);
    }

    /**
     * classId and subClassId come from AppState, and that timestamp key is also the only sub class
     * in the list. The class info JSON adds uid, cid, scid, class type, a fixed stage 1, the given
     * courseware id and the current page.
     */
    public void sendAppointMessage(int type, List<Long> coursewareID, List<Short> pageNum, long technicCourseID, String extraJosn) {
        AppointParams.AppointParam params = new AppointParams.AppointParam();
        params.classId = AppState.getUserIdentityKey();
        params.subClassId = AppState.getTimestampKey();
        // Narrowed to a byte, so only -128 to 127 pass unchanged; 200 would become -56.
        params.type = (byte) type;
        params.subClassIds = new ArrayList<>();
        params.subClassIds.add(AppState.getTimestampKey());
        params.coursewareIds = coursewareID;
        params.pageNums = pageNum;
        params.extraJson = extraJosn;

        JSONObject wrapper = new JSONObject();
        wrapper.put("uid", Long.valueOf(ParseUtils.parseLongOr(AppState.userId, 0)));
        wrapper.put("cid", Long.valueOf(params.classId));
        wrapper.put("scid", Long.valueOf(params.subClassId));
        wrapper.put("ctype", Integer.valueOf(AppState.classTypeId));
        wrapper.put("cstage", Integer.valueOf(1));
        wrapper.put("cware", Long.valueOf(technicCourseID));
        wrapper.put("cur_page", Integer.valueOf(AppState.currentPage));
        params.classInfo = wrapper.toString();

        // With no worker the assembled params are dropped.
        if (socketWorker != null) {
            socketWorker.sendSignal(params);
        }
    }

    /**
     * Forwards the bean to sendStuChangePdf unchanged.
     */
    public void updateMaterial(UpdateMaterInfoBean bean) {
        if (socketWorker != null) {
            socketWorker.sendStuChangePdf(bean);
        }
    }

    /**
     * Called by the MSG_PDF_CHANGED case with result 0 and the bean's sourceUID.
     */
    private void sendReplaceTeach(int result, long pdfId) {
        if (socketWorker != null) {
            socketWorker.sendChangePdf(result, pdfId);
        }
    }

    /**
     * flags holds the element count, or 0 for a null list; three bytes give flags 3. The frame
     * timestamp comes from AppState.getShiftedKey.
     */
    public void sendBinaryData(List<Byte> data) {
        int flags = data == null ? 0 : data.size();
        FrameData d = new FrameData();
        d.timestamp = AppState.getShiftedKey();
        d.flags = flags;
        d.payload = ListUtils.toByteArray(data);
        if (socketWorker != null) {
            socketWorker.sendChangeQuaveFenList(d);
        }
    }

    public void clearChatMessages() {
        chatMessages.clear();
    }

    /**
     * Returns the live list, not a copy, so later chats and clearChatMessages show through it.
     */
    public List<TextChatBean> getChatMessages() {
        return chatMessages;
    }

    /**
     * Asks the worker to pause and empties the roster. The roster object is kept, so enter
     * broadcasts can fill it again.
     */
    public void shutdown() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.requestPause();
        }
        if (students != null) {
            students.clear();
        }
    }

    /**
     * Like shutdown, but asks the worker to log out instead of pausing.
     */
    public void release() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.requestLogout();
        }

        if (students != null) {
            students.clear();
        }
    }

    /**
     * Sends through sendOnlineCountRequest with 0 as the second argument.
     */
    public void sendRequest(SocketRequest.SocketParam request) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendOnlineCountRequest(request, 0L);
        }
    }

    /**
     * Forwards both values to setS2CHeartbeat.
     */
    void setStatus(boolean isLiveOn, int msgCode) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.setS2CHeartbeat(isLiveOn, msgCode);
        }
    }

    /**
     * Returns -1 when no worker exists; otherwise it returns the worker's readBytes result, and
     * its IOException passes up to the caller.
     */
    int writeData(byte[] data) throws IOException {
        return socketWorker != null ? socketWorker.readBytes(data) : -1;
    }

    /**
     * Turns the S2C heartbeat off before closing, then restarts with the current generation.
     */
    void reconnect(int timeout) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.setS2CHeartbeatEnabled(false);
        }

        reconnectInternal(timeout, loginId);
    }

    /**
     * Closes the worker connection first, then schedules a login after timeout only if loginId
     * still matches. A caller holding an older id gets the close but no new login.
     */
    void reconnectInternal(int timeout, int loginId) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.close();
        }

        startIfLoginValid(timeout, loginId);
    }

    /**
     * 登录成功：进教室
     */
    void stopChannel() {
        // Delegates to the worker's onLoginOk.
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.onLoginOk();
        }
    }

    /**
     * 记录收到的推送序号并上报
     */
    public void recordSeqs(List<Long> seqs) {
        // Null or empty lists are skipped, so no empty report frame is sent.
        if (seqs != null && !seqs.isEmpty()) {
            reportReceivedMessages(seqs);
        }
    }

    /**
     * Asks the worker to cancel the S2C heartbeat.
     */
    void stopWorker() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.requestCancelS2CHeartbeat();
        }
    }

    /**
     * Forwards to the worker's sendChangeTeacherFail.
     */
    public void pauseSocket() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendChangeTeacherFail();
        }
    }

    /**
     * Forwards to the worker's sendChangeTeacherOk.
     */
    public void resumeSocket() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendChangeTeacherOk();
        }
    }

    //上报收到的消息
    public void reportReceivedMessages(List<Long> messages) {
        // messages must be non-null, since its size is logged. The seq numbers go into a
        // ReportNumRequest whose framed bytes are sent, and the boolean result is used only for
        // logging.
        if (socketWorker != null) {
            //上报消息
            LogUtil.debug("wyltt", "开始上报收到的消息: " + "消息数：" + messages.size());
            ReportNumRequest request = new ReportNumRequest();
            request.seqNumbers = messages;
            boolean result = socketWorker.sendBytes(request.frame().array(), "上报收到的Push命令失败");
            if (result) {
                LogUtil.debug("wyltt", "上报成功");
            }
        }
    }

    //获取sync命令的同步消息
    public void sendSyncRequest(long seqNum) {
        // The seq number is handed to requestSync unchanged.
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.requestSync(seqNum);
        }
    }

    void sendData(PacketRequest.PacketParam param) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendEnterSubRoomOk(param);
        }
    }

    void sendStopClassRequest() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendLeaveClass();
        }
    }

    //清除麦克风禁用标记
    public void clearMicDisabled() {
        if (socketWorker == null)
            return;
        // The key is the prefix plus the user id, so user 42 gives micDisabledByTeaFlag_42. Only
        // this one key is deleted.
        String name = "micDisabledByTeaFlag_" + AppState.userId;
        String[] keys = new String[1];
        keys[0] = name;
        socketWorker.sendDelConstStorage(keys);
    }


    //清除视频禁用标记
    public void clearVideoDisabled() {
        if (socketWorker == null)
            return;
        // Same scheme with the videoDisabledFlag_ prefix.
        String name = "videoDisabledFlag_" + AppState.userId;
        String[] keys = new String[1];
        keys[0] = name;
        socketWorker.sendDelConstStorage(keys);
    }

    //设置画笔的颜色
    public void setPenColor(String colorName) {
        if (socketWorker == null)
            return;
        // Stores the colour under penColor_ plus the user id, as one key and one value in matching
        // arrays.
        String name = "penColor_" + AppState.userId;

        String[] keys = new String[1];
        String[] values = new String[1];
        keys[0] = name;
        values[0] = colorName;
        socketWorker.sendAddConstStorage(keys, values);
    }

    /**
     * Sends a control-class request through the worker.
     */
    public void resetRoom() {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendControlClassRequest();
        }
    }

    public void sendClassAnswer(long appointId, long userId, int orderValue) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendClassAnswer(appointId, userId, orderValue);
        }
    }

    /**
     * The worker takes the buffer first and the code second.
     */
    public void sendBuffer(int code, ByteBuffer data) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendGenericMessage(data, code);
        }
    }

    public void sendH5Event(SocketWorker.H5Event event) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendClassNotice(event);
        }
    }

    /**
     * All four values go to postUserLog unchanged.
     */
    public void sendSignal(int role, int isOpen, int boardSettings, String materPageSettings) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.postUserLog(role, isOpen, boardSettings, materPageSettings);
        }
    }

    //发送命令
    public void sendCommand(int command) {
        if (socketWorker != null) {
            socketWorker.sendCommand(command);
        }
    }

    public void sendPeerRequest(PeerRequest.PeerParam request) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendPeerRequest(request);
        }
    }

    /**
     * For class types 16 and 9, the hand state lives in consistent storage under handup_ plus the
     * user id. It is added with the user id as value when raised and deleted when lowered. Every
     * other class type sends a join or leave ack instead.
     */
    public void setHandUp(long userId, boolean hasRightUp) {
        if (socketWorker == null)
            return;
        int type = AppState.classTypeId;

        if (type == 16 || type == 9) {
            if (hasRightUp) {
                String name = "handup_" + AppState.userId;
                String[] keys = new String[1];
                String[] values = new String[1];
                values[0] = AppState.userId;
                keys[0] = name;
                socketWorker.sendAddConstStorage(keys, values);
            } else {
                String name = "handup_" + AppState.userId;
                String[] keys = new String[1];
                keys[0] = name;
                socketWorker.sendDelConstStorage(keys);
            }
        } else {
            socketWorker.sendJoinOrLeaveAck(hasRightUp);
        }
    }

    /**
     * 网络/带宽上报，以 JSON 经上报网络的命令发出
     */
    public void sendReport(Object report) {
        // Serializes report to JSON and sends it through sendRaw, which uses the worker's
        // sendReportNetwork.
        sendRaw(JsonUtils.toJson(report));
    }

    public void sendRaw(String msg) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendReportNetwork(msg);
        }
    }

    /**
     * id is the sub class id. A positive role becomes the single recipient in sendUIDs; otherwise
     * sendUIDs is left unset.
     */
    public void sendClassChat(String content, long id, long role) {
        Logger.info(String.format(Locale.CHINA, "发送大班课聊天消息，subClassId=%d, teacherId=%d", id, role));

        ChatMsgBean bean = new ChatMsgBean();
        bean.classType = 0;
        bean.sendType = 0;
        bean.cid = AppState.getUserIdentityKey();
        bean.subCID = id;
        if (role > 0) {
            bean.sendUIDs = new ArrayList<>(1);
            bean.sendUIDs.add(role);
        }
        bean.text = content;

        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendChatMsg(bean);
        }
    }

    public void sendH5Request(MaterialOp.MaterialOpParam request) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendMaterialOp(request);
        }
    }

    public void resetToastTime() {
        lastToastTime = -1;
    }

    /**
     * Counts hints per lesson, with a key built from appoint id and class type and stored in the
     * net_weak_times preference. Below weakNetConf.maxTimes, the count is raised and stored and a
     * PV event is logged. class_type is 1V1 when course_type is 0 and empty otherwise, and the
     * tips string is toasted. Example: maxTimes 3 allows three toasts per key; the fourth only
     * logs. lastToastTime is not touched here.
     */
    public void showWeakNetHint(String appointId, String classType, Message msg) {
        // Loaded lazily, shared with shouldShowWeakNet, and kept once fetched.
        if (weakNetConf == null) {
             weakNetConf = IntelligentConfig.getInstance().getWeakNetPromptConfig();
        }

        String mKey = "weak_net_" + appointId + "_" + classType;
        int neatWeatNetTimes = SpUtils.getInt("net_weak_times", mKey, 0);

        if (neatWeatNetTimes < weakNetConf.maxTimes) {
            //相同课时号和课程下的弱联网提示不能大于 maxTimes
            neatWeatNetTimes++;
            SpUtils.putInt("net_weak_times", mKey, neatWeatNetTimes);

            //埋点
            Map<String, String> map = new HashMap<>();
            map.put("appoint_id", appointId);
            map.put("class_type",msg.getData().getInt("course_type", 0) == 0 ? "1V1" : "");
            DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_CLASS_WEAK_NET_HINT", map);

            //弹toast
            PromptManager.showToast(msg.getData().getString("tips"));

        } else {
            Logger.log(TAG, "time of weak net is out of limit.");
        }
    }

    /**
     * Live roster; null until the first self-enter.
     */
    public LongSparseArray<JoinClassResponseBean.StudentInfo> getStudents() {
        return students;
    }


    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    int getLoginId() {
        return loginId;
    }

    /**
     * Other classes post socket events to this handler, and their what codes select the
     * dispatcher.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * False when no worker exists.
     */
    boolean isConnected() {
        return socketWorker != null && socketWorker.isInClass();
    }

    public long getTimeout() {
        return timeoutMillis;
    }

    /**
     * Gate for a weak-net toast. It rejects timestamps of 0 or below, toasts within
     * promptTimeInterval seconds of the last accepted one, and messages more than
     * messageTimeInterval seconds from now in either direction. On success it records now as the
     * last toast time.
     */
    public boolean shouldShowWeakNet(long timeStamp) {

        if (timeStamp <= 0) {
            Logger.log(TAG, "time of weak net is illegal.");
            return false;
        }

        if (weakNetConf == null) {
            weakNetConf = IntelligentConfig.getInstance().getWeakNetPromptConfig();
        }

        Logger.info("mWeakNetConf promptTimeInterval:" +
                weakNetConf.promptTimeInterval + ", messageTimeInterval:" + weakNetConf.messageTimeInterval + ", maxTimes：" +
                weakNetConf.maxTimes);

        //判断系统prompt提示和message 的时效性
        boolean isInRealTime;
        // Example: with promptTimeInterval 60 and the last toast 30000 ms ago, 30000 < 60000, so
        // the toast is refused.
        if (lastToastTime > 0 && (System.currentTimeMillis() - lastToastTime) < (weakNetConf.promptTimeInterval * 1000)) {
            isInRealTime = true;
        } else {
            isInRealTime = false;
        }

        if (isInRealTime) {
            Logger.log(TAG, "toast is too often to show.");
            return false;
        }

        boolean isTimeOut;
        // The difference is absolute, so a timestamp ahead of the local clock is limited the same
        // way as one behind it.
        if (Math.abs(timeStamp - System.currentTimeMillis()) > (weakNetConf.messageTimeInterval * 1000)) {
            isTimeOut = true;
        } else {
            isTimeOut = false;
        }

        if (isTimeOut) {
            Logger.log(TAG, "message about weak net is overtime");
            return false;
        }

        lastToastTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Sends the packet through the worker's sendWriteBoard.
     */
    public void sendPacket(SocketPacket request) {
        SocketHandler worker = socketWorker;
        if (worker != null) {
            worker.sendWriteBoard(request);
        }
    }

    /**
     * Every method runs on the handler's thread. The dispatchers call it once for each non-null
     * registered listener, in iteration order.
     */
    public interface SocketListener {

        /**
         * Receives the full Message, data bundle included.
         */
        void onNetWeak(Message msg);

        /**
         * Called when the worker reports state 3.
         */
        void onConnectionSetup();

        /**
         * Call-status listeners get their own break notice at the same time.
         */
        void onConnectionBreak();

        /**
         * cidResult comes from arg1 and role from obj.
         */
        void onAssignmentTea(int cidResult, String role);

        /**
         * Carries id 20022 for online counts and ids 20023–20028 for sub class events.
         */
        void onTorriRaEvent(TorriRaEvent event);

        /**
         * The first two entries of the question message's long array.
         */
        void onQuestionRequest(long l, long l1);

        /**
         * 0 or 1, posted from worker states 0 and 1.
         */
        void onSvcLoginResult(int result);

        /**
         * isTeacher is derived from the bean's member.
         */
        void onUserEnter(ValbeNiaBean bean, boolean isTeacher);

        void onCursorPosition(CursorPosResponseBean bean);

        /**
         * For remote chats the sender fields are already resolved from the roster when one exists;
         * local echoes have isMySelf set.
         */
        void onChatMsg(TextChatBean bean);

        /**
         * The message's obj rendered with toString.
         */
        void onForceLeave(String s);

        /**
         * isTeacher comes from the leave bean's member, not from the roster.
         */
        void onUserLeave(ValbeNiaBean bean, boolean isTeacher);

        /**
         * May be null; the socket has already been answered when this runs.
         */
        void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean);

        /**
         * 自己进入教室
         * @param bean  自己加入后带来的所有数据
         * @param hasTeacher    教室里面是否有老师
         * @param studentCount   学生人数
         */
        void onSelfEnter(JoinClassResponseBean bean, boolean hasTeacher, int studentCount);

        void onPdfPageChange(long[] data);

        /**
         * Called with arg1 of a rights message, or with currentUserRight right after onSelfEnter.
         */
        void onUserRightNotify(int right);

        void onHands(HandsBean bean);

        void onShapeEvent(ShapeManager.DecodedShape shape);

        void classCommonSettingNotify(int setting);

        void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean);

        void onTorriRaNotify();

        /**
         * The state is the message's arg1.
         */
        void onClassStateNotify(int state);

        void onTransferData(TransferDataResponseBean bean);

        void onOtherDeviceForceLeave(String message);

        /**
         * Also used for transferData, built from the fields of a TransferDataResponseBean.
         */
        void onH5MsgArrival(String type, JsonUtils content);

        void onClassNumOverFlow();

        void onSubstitute(SockPushResponse.PushInfoBean bean);

        void onConsistentStorageNotify(Bundle bundle);

        /**
         * Only list changes reach listeners; switches are answered internally.
         */
        void onQuaveFenListChanged(QuaveFenBean change);
    }

}
