/*
 * Runs on the looper it is built with and owns a single TCP connection to the classroom server. A
 * MSG_LOGIN message closes any old socket, connects, starts a receiving thread and sends the login
 * frame; onLoginOk, once called after a successful login, joins the class and starts the heartbeat
 * loop. Each request method builds a big-endian body in a ByteBuffer sized for its fields, and
 * send wraps it in a SocketPacket frame. sendBytes is synchronized so frames from different
 * threads don't interleave on the stream, and the connection fields are volatile so other threads
 * see the current socket.
 */
package com.gardenor.baseclass.socket.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.gardenor.baseclass.socket.bigclass.bean.ChatMsgBean;
import com.gardenor.baseclass.socket.h5.H5Request;
import com.gardenor.baseclass.socket.h5.MaterialOp;
import com.gardenor.baseclass.socket.h5.SocketWorker;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.bean.CallTeacherBean;
import com.gardenor.kid.bean.HangupBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;

import app.classroom.AppState;
import app.classroom.packet2.FrameData;
import app.socket.request.UpdateMaterialRequest;
import params.AppointParams;
import params.SocketRequest;
import peer.PeerRequest;
import request.DataRequest;
import request.LoadRequest;
import request.PacketRequest;

/**
 * socket工作线程：连接、登录、进教室、心跳和所有发往教室服务器的请求。
 * 请求的命令号与对应的应答/通知命令号相同（见 SockRecvRunnable）。
 * 服务器地址来自设置 classroom.socket.host / classroom.socket.port（默认本机）。
 * 状态回调：2 开始新一轮登录，3 连接建立，4 连接失败，1 登录请求发送失败。
 */
public class SocketHandler extends Handler {

    /**
     * Receives the state codes listed on the class; because login runs from handleMessage, the
     * callbacks run on this handler's looper thread.
     */
    public interface StateListener {
        void onState(int state);
    }

    /**
     * Command numbers that send puts in the frame header. Several requests share one number and
     * differ only in body layout, for example CMD_SIGNAL, CMD_TRANSFER, CMD_AV_SWITCH_ACK and
     * CMD_SUB_ENTER.
     */
    static final int CMD_HEARTBEAT = 0x110001;
    static final int CMD_LOGIN = 0x110012;
    static final int CMD_USER_LEAVE = 0x130014;
    static final int CMD_CHAT = 0x130016;
    static final int CMD_SIGNAL = 0x13002F;
    static final int CMD_RECORD = 0x130026;
    static final int CMD_JOIN = 0x130110;
    static final int CMD_AV_SWITCH_ACK = 0x13011A;
    static final int CMD_HANDS = 0x130120;
    static final int CMD_REPORT_NETWORK = 0x130141;
    static final int CMD_REPLACE_PDF = 0x130146;
    static final int CMD_TRANSFER = 0x1300E0;
    static final int CMD_SUB_ENTER = 0x132001;
    static final int CMD_SUB_LEAVE = 0x132003;
    static final int CMD_CHAT_IMPROVE = 0x132005;
    static final int CMD_CHAT_PULL = 0x132006;
    static final int CMD_ONLINE_NUM = 0x132030;
    static final int CMD_STORAGE = 0x130150;
    /** 即时课呼叫老师、挂断；应答和老师的通知见 SockRecvRunnable 0x130080/0x130083/0x130084 */
    static final int CMD_CALL_TEACHER = 0x130080;
    static final int CMD_HANGUP = 0x130084;

    /**
     * The two message codes handleMessage acts on; it ignores any other code.
     */
    private static final int MSG_LOGIN = 1;
    private static final int MSG_HEARTBEAT = 2;

    /**
     * Static, so every instance shares the address. setAddress affects later logins, while an open
     * connection keeps the endpoint it connected to.
     */
    private static String host = System.getProperty("classroom.socket.host", "127.0.0.1");
    private static int port = Integer.getInteger("classroom.socket.port", 9300);

    private StateListener stateListener;
    private volatile Socket socket;
    private volatile InputStream input;
    private volatile OutputStream output;
    private volatile boolean heartbeatEnabled;
    /**
     * Milliseconds between heartbeats, 30 s by default; setS2CHeartbeat replaces it only with a
     * positive value.
     */
    private volatile int heartbeatInterval = 30 * 1000;
    /**
     * While true, sendBytes refuses to write. login, requestLogout and sendChangeTeacherOk clear
     * it.
     */
    private volatile boolean paused;

    public SocketHandler(Looper looper) {
        super(looper);
    }

    public static void setAddress(String socketHost, int socketPort) {
        host = socketHost;
        port = socketPort;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    private void notifyState(int state) {
        if (stateListener != null) {
            stateListener.onState(state);
        }
    }

    /**
     * Removing a pending MSG_LOGIN first collapses repeated calls into one login, run at the last
     * delay given in milliseconds.
     */
    public void scheduleLogin(int delay) {
        removeMessages(MSG_LOGIN);
        sendEmptyMessageDelayed(MSG_LOGIN, delay);
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the looper thread, so login's blocking connect, bounded by
        // SocketManager.SHORT_TIMEOUT, holds up this looper until it finishes.
        if (msg.what == MSG_LOGIN) {
            login();
        } else if (msg.what == MSG_HEARTBEAT) {
            // Each heartbeat schedules the next one only while the heartbeat is enabled and the
            // socket is connected. Once either check fails, the loop stops until
            // setS2CHeartbeatEnabled(true) starts it again.
            if (heartbeatEnabled && isInClass()) {
                sendCommand(CMD_HEARTBEAT);
                sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
            }
        }
    }

    private void login() {
        // Closing first drops any old socket and cancels pending heartbeats. Clearing paused lets
        // the login frame go out.
        close();
        paused = false;
        notifyState(2);
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), SocketManager.SHORT_TIMEOUT);
            // The fields are assigned only after connect succeeds, so a failed attempt leaves them
            // null from close and reports state 4.
            socket = s;
            input = s.getInputStream();
            output = s.getOutputStream();
        } catch (IOException e) {
            Logger.info("socket connect failed: " + e);
            notifyState(4);
            return;
        }
        // The receiving thread starts before the login frame is sent, so it is already reading
        // when the reply comes back; every successful connect starts a new thread.
        new Thread(new SockRecvH5Runnable(), "sock-recv-thread").start();
        // Body: user id (8) + length prefix (4) + token bytes + terminator (1). A 10-byte token
        // gives 23 bytes, and an empty token still sends the prefix and the terminator.
        byte[] token = SpUtils.getString("token", "talk_token", "").getBytes();
        ByteBuffer body = ByteBuffer.allocate(8 + 4 + token.length + 1);
        body.putLong(userId());
        putString(body, token);
        // State 1 means the socket connected but the login frame could not be written. State 3
        // only means the frame was sent, not that the server accepted it.
        if (!send(CMD_LOGIN, body)) {
            notifyState(1);
            return;
        }
        notifyState(3);
    }

    /**
     * 登录成功后进教室
     */
    void onLoginOk() {
        // Joins the class, then turns heartbeats on; the first heartbeat goes out one interval
        // later.
        requestEnterClass();
        setS2CHeartbeatEnabled(true);
    }

    private static long userId() {
        // Parses AppState.userId to a long, passing 0 to ParseUtils as the fallback.
        return ParseUtils.parseLongOr(AppState.userId, 0);
    }

    /**
     * Writes the layout readString expects: a length that counts the terminator, the bytes, then a
     * zero byte. Example: "abc" becomes 00 00 00 04 'a' 'b' 'c' 00, eight bytes in all.
     */
    private static void putString(ByteBuffer body, byte[] bytes) {
        body.putInt(bytes.length + 1);
        body.put(bytes);
        body.put((byte) 0);
    }

    private static byte[] bytes(String s) {
        // A null or empty string becomes a zero-length array; any other string is encoded with the
        // platform's default charset.
        return TextUtils.isEmpty(s) ? new byte[0] : s.getBytes();
    }

    private boolean send(int command, ByteBuffer body) {
        // Only the bytes up to the buffer's position go into the frame, so an over-allocated
        // buffer adds no trailing zeros; a null body gives a header-only frame.
        byte[] data = body == null ? null : java.util.Arrays.copyOf(body.array(), body.position());
        return sendBytes(SocketPacket.frame(command, data).array(), "send 0x" + Integer.toHexString(command) + " failed");
    }

    public synchronized boolean sendBytes(byte[] frame, String error) {
        // Reads the volatile stream once, so a concurrent close between the check and the write
        // can't cause a null dereference. A write on a closed stream then fails with IOException
        // and returns false.
        OutputStream out = output;
        // When paused or disconnected, the frame is logged and dropped, not queued.
        if (out == null || paused) {
            Logger.info(error);
            return false;
        }
        try {
            out.write(frame);
            out.flush();
            return true;
        } catch (IOException e) {
            Logger.info(error + ": " + e);
            return false;
        }
    }

    /**
     * Blocks until data arrives and returns what InputStream.read returns, -1 at end of stream.
     * After close has cleared the stream, it throws IOException instead.
     */
    public int readBytes(byte[] buffer) throws IOException {
        InputStream in = input;
        if (in == null) {
            throw new IOException("socket closed");
        }
        return in.read(buffer);
    }

    /**
     * True only while a socket object exists that has connected and has not been closed locally; a
     * peer that has gone away does not make it false.
     */
    public boolean isInClass() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void close() {
        // Clears the fields before closing so other threads stop using the streams. Closing the
        // socket also makes a read blocked on the receiving thread end with an exception. A
        // pending MSG_LOGIN is not cancelled here.
        removeMessages(MSG_HEARTBEAT);
        Socket s = socket;
        socket = null;
        input = null;
        output = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Body: identity key (8), user id (8), a zero byte, then the nickname string. A 6-byte name
     * gives 8+8+1+4+6+1 = 28 bytes.
     */
    public void requestEnterClass() {
        byte[] name = bytes(AppState.nickName);
        ByteBuffer body = ByteBuffer.allocate(8 + 8 + 1 + 4 + name.length + 1);
        body.putLong(AppState.getUserIdentityKey());
        body.putLong(userId());
        body.put((byte) 0);
        putString(body, name);
        send(CMD_JOIN, body);
    }

    public void sendLeaveClass() {
        send(CMD_USER_LEAVE, ByteBuffer.allocate(16).putLong(AppState.getUserIdentityKey()).putLong(userId()));
    }

    public void requestPause() {
        // Stops heartbeats and blocks all sends but keeps the socket open. heartbeatEnabled is
        // left as it is, so sendChangeTeacherOk can resume the heartbeat.
        paused = true;
        removeMessages(MSG_HEARTBEAT);
    }

    public void requestLogout() {
        // paused is cleared and the leave frame is sent before close clears the stream; otherwise
        // sendBytes would drop it.
        paused = false;
        sendLeaveClass();
        // Removing MSG_LOGIN keeps a scheduled reconnect from reopening the connection after
        // logout.
        removeMessages(MSG_LOGIN);
        close();
    }

    public void sendText(String msg) {
        byte[] text = bytes(msg);
        // Body: identity key, user id, then the text as a length-prefixed string.
        ByteBuffer body = ByteBuffer.allocate(8 + 8 + 4 + text.length + 1);
        body.putLong(AppState.getUserIdentityKey()).putLong(userId());
        putString(body, text);
        send(CMD_CHAT, body);
    }

    public void sendChatMsg(ChatMsgBean bean) {
        byte[] text = bytes(bean.text);
        List<Long> uids = bean.sendUIDs;
        // A null recipient list is sent as count 0. classType and sendType keep only their low
        // eight bits. Example: 2 recipients and 5 bytes of text give 1+1+8+8+4+16+4+5+1 = 48
        // bytes.
        int count = uids == null ? 0 : uids.size();
        ByteBuffer body = ByteBuffer.allocate(1 + 1 + 8 + 8 + 4 + count * 8 + 4 + text.length + 1);
        body.put((byte) bean.classType).put((byte) bean.sendType).putLong(bean.cid).putLong(bean.subCID);
        body.putInt(count);
        for (int i = 0; i < count; i++) {
            body.putLong(uids.get(i));
        }
        putString(body, text);
        send(CMD_CHAT_IMPROVE, body);
    }

    public void sendJoinOrLeaveAck(boolean hasRightUp) {
        // One flag byte follows the two ids, 1 when hasRightUp and 0 otherwise, for 8+8+1 = 17
        // bytes.
        send(CMD_HANDS, ByteBuffer.allocate(17).putLong(AppState.getUserIdentityKey()).putLong(userId())
                .put((byte) (hasRightUp ? 1 : 0)));
    }

    public void sendAvSwitchResponse(QuaveFenBean bean) {
        // sdkId fills one byte and a zero byte follows it, giving 8+8+1+1 = 18 bytes.
        send(CMD_AV_SWITCH_ACK, ByteBuffer.allocate(18).putLong(bean.classId).putLong(bean.sourceUID)
                .put(bean.sdkId).put((byte) 0));
    }

    /** 大班课离开子教室（RealClassMgr 离开教室时） */
    public void sendLoadRequest(LoadRequest.LoadParam request) {
        // Leaving has no room id, so the room slot is written as 0.
        sendRange(CMD_SUB_LEAVE, request.userId, request.fromId, request.toId, request.ids, 0);
    }

    /** 大班课进入子教室（SocketEventHandler.onSelfEnter），应答见 SockRecvRunnable 0x132001 */
    public void sendData(DataRequest.DataParam param) {
        sendRange(CMD_SUB_ENTER, param.userId, param.fromId, param.toId, param.ids, param.roomId);
    }

    /**
     * Body: user, room, from and to (8 bytes each), then a count and that many longs; the room id
     * comes before from and to even though it is the last parameter. Example: three ids give
     * 32+4+24 = 60 bytes.
     */
    private void sendRange(int command, long user, long from, long to, List<Long> ids, long roomId) {
        int count = ids == null ? 0 : ids.size();
        ByteBuffer body = ByteBuffer.allocate(8 * 4 + 4 + count * 8);
        body.putLong(user).putLong(roomId).putLong(from).putLong(to).putInt(count);
        for (int i = 0; i < count; i++) {
            body.putLong(ids.get(i));
        }
        send(command, body);
    }

    public void requestSync(long seqNum) {
        // Body: identity key, then seqNum, 16 bytes.
        send(CMD_CHAT_PULL, ByteBuffer.allocate(16).putLong(AppState.getUserIdentityKey()).putLong(seqNum));
    }

    public void postH5Message(H5Request.H5RequestParam request) {
        byte[] content = bytes(request.content);
        byte[] extra = bytes(request.extra);
        // type and mode keep only one byte each. The body is two longs, those two bytes, then the
        // content and extra strings.
        ByteBuffer body = ByteBuffer.allocate(8 + 8 + 1 + 1 + 4 + content.length + 1 + 4 + extra.length + 1);
        body.putLong(request.userId).putLong(request.subClassId).put((byte) request.type).put((byte) request.mode);
        putString(body, content);
        putString(body, extra);
        send(CMD_TRANSFER, body);
    }

    public void sendSignal(AppointParams.AppointParam params) {
        byte[] info = bytes(params.classInfo);
        byte[] extra = bytes(params.extraJson);
        ByteBuffer body = ByteBuffer.allocate(8 + 8 + 1 + 4 + info.length + 1 + 4 + extra.length + 1);
        // params.type goes in as one byte after the two ids, followed by the classInfo and
        // extraJson strings.
        body.putLong(params.classId).putLong(params.subClassId).put(params.type);
        putString(body, info);
        putString(body, extra);
        send(CMD_SIGNAL, body);
    }

    public void sendStuChangePdf(UpdateMaterInfoBean bean) {
        // Sent as a whole packet through sendWriteBoard, so the command and body come from
        // UpdateMaterialRequest rather than a constant here.
        UpdateMaterialRequest request = new UpdateMaterialRequest();
        request.materialInfo = bean;
        sendWriteBoard(request);
    }

    public void sendChangePdf(int result, long pdfId) {
        // Body: the result int, then the pdf id, 4+8 = 12 bytes.
        send(CMD_REPLACE_PDF, ByteBuffer.allocate(12).putInt(result).putLong(pdfId));
    }

    public void sendChangeQuaveFenList(FrameData data) {
        // A null payload sends only timestamp and flags. This uses the same CMD_AV_SWITCH_ACK as
        // sendAvSwitchResponse but with a different body layout.
        int len = data.payload == null ? 0 : data.payload.length;
        ByteBuffer body = ByteBuffer.allocate(8 + 4 + len);
        body.putLong(data.timestamp).putInt(data.flags);
        if (len > 0) {
            body.put(data.payload);
        }
        send(CMD_AV_SWITCH_ACK, body);
    }

    public void sendOnlineCountRequest(SocketRequest.SocketParam request, long subClassId) {
        // Only classId is taken from the request; the sub-class id comes from the separate
        // argument.
        send(CMD_ONLINE_NUM, ByteBuffer.allocate(16).putLong(request.classId).putLong(subClassId));
    }

    public void setS2CHeartbeat(boolean isLiveOn, int interval) {
        // A zero or negative interval keeps the current one; the flag is applied either way, which
        // restarts the schedule.
        if (interval > 0) {
            heartbeatInterval = interval;
        }
        setS2CHeartbeatEnabled(isLiveOn);
    }

    public void setS2CHeartbeatEnabled(boolean enabled) {
        heartbeatEnabled = enabled;
        // Removing pending heartbeats before rescheduling keeps at most one MSG_HEARTBEAT queued,
        // so calling this twice doesn't double the rate.
        removeMessages(MSG_HEARTBEAT);
        if (enabled) {
            sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
        }
    }

    /**
     * 收到心跳应答：下一次心跳照常按间隔发送
     */
    public void requestCancelS2CHeartbeat() {
        // Only logs; the heartbeat is neither cancelled nor rescheduled.
        Logger.debug("heartbeat acked");
    }

    public void sendChangeTeacherFail() {
        // Behaves as requestPause: sends are blocked and heartbeats stop until
        // sendChangeTeacherOk.
        requestPause();
    }

    public void sendChangeTeacherOk() {
        // Re-enables sending, and restarts the heartbeat only if it was on before the pause.
        paused = false;
        if (heartbeatEnabled) {
            setS2CHeartbeatEnabled(true);
        }
    }

    public void sendEnterSubRoomOk(PacketRequest.PacketParam param) {
        // Only a SubClassEnterSendBean carries a sub-class id; any other PacketParam sends 0 in
        // that slot. Body: sid, class, user, sub-class, 32 bytes, a different layout from sendData
        // on the same command.
        long subClassId = param instanceof subclass.SubClassEnterPacket.SubClassEnterSendBean
                ? ((subclass.SubClassEnterPacket.SubClassEnterSendBean) param).subClassId : 0;
        send(CMD_SUB_ENTER, ByteBuffer.allocate(32).putLong(param.sid).putLong(param.classId)
                .putLong(param.userId).putLong(subClassId));
    }

    public void sendAddConstStorage(String[] keys, String[] values) {
        sendStorage((byte) 1, keys, values);
    }

    public void sendDelConstStorage(String[] keys) {
        sendStorage((byte) 2, keys, null);
    }

    private void sendStorage(byte op, String[] keys, String[] values) {
        // A first pass computes the size: identity key, op byte and count, plus two strings of
        // 4+len+1 for each key. Example: key "a" with value "bc" gives 13 + 6 + 7 = 26 bytes. keys
        // must be non-null, and a non-null values needs at least as many entries.
        int size = 8 + 1 + 4;
        for (int i = 0; i < keys.length; i++) {
            size += 4 + bytes(keys[i]).length + 1 + 4 + (values == null ? 0 : bytes(values[i]).length) + 1;
        }
        ByteBuffer body = ByteBuffer.allocate(size);
        body.putLong(AppState.getUserIdentityKey()).put(op).putInt(keys.length);
        for (int i = 0; i < keys.length; i++) {
            putString(body, bytes(keys[i]));
            // For deletes, values is null, so each key is paired with an empty string, still sent
            // as a length of 1 plus its terminator.
            putString(body, values == null ? new byte[0] : bytes(values[i]));
        }
        send(CMD_STORAGE, body);
    }

    public void sendControlClassRequest() {
        // Marker byte 0x81 follows the identity key; sendClassAnswer uses 0x82 on the same
        // command.
        send(CMD_SIGNAL, ByteBuffer.allocate(9).putLong(AppState.getUserIdentityKey()).put((byte) 0x81));
    }

    public void sendClassAnswer(long appointId, long userId, int orderValue) {
        // Body: appointId (8), the 0x82 byte, userId (8) and orderValue (4), 21 bytes in all.
        send(CMD_SIGNAL, ByteBuffer.allocate(21).putLong(appointId).put((byte) 0x82).putLong(userId).putInt(orderValue));
    }

    public void sendGenericMessage(ByteBuffer data, int code) {
        // Sends the buffer's whole backing array whatever its position or limit, unlike send,
        // which stops at the position.
        sendBytes(SocketPacket.frame(code, data == null ? null : data.array()).array(), "send generic failed");
    }

    public void sendClassNotice(SocketWorker.H5Event event) {
        byte[] content = bytes(event.content);
        ByteBuffer body = ByteBuffer.allocate(8 + 1 + 4 + content.length + 1);
        // event.type keeps only one byte, placed after the identity key.
        body.putLong(AppState.getUserIdentityKey()).put((byte) event.type);
        putString(body, content);
        send(CMD_TRANSFER, body);
    }

    public void postUserLog(int role, int isOpen, int boardSettings, String materPageSettings) {
        byte[] settings = bytes(materPageSettings);
        // role and isOpen take one byte each and boardSettings four: 8+1+1+4+4+len+1 bytes.
        ByteBuffer body = ByteBuffer.allocate(8 + 1 + 1 + 4 + 4 + settings.length + 1);
        body.putLong(AppState.getUserIdentityKey()).put((byte) role).put((byte) isOpen).putInt(boardSettings);
        putString(body, settings);
        send(CMD_RECORD, body);
    }

    public void sendCommand(int command) {
        // Sends a header-only frame with no body; the heartbeat goes through here.
        send(command, null);
    }

    public void sendCallTeacher(CallTeacherBean bean) {
        byte[] stuName = bytes(bean.stuName);
        byte[] courseName = bytes(bean.courseName);
        byte[] other = bytes(bean.other);
        // 24 covers the three ids, 3*5 the prefixes and terminators of the three strings, and the
        // last 4 holds reserved. Example: strings of 4, 6 and 0 bytes give 24+15+10+4 = 53 bytes.
        ByteBuffer body = ByteBuffer.allocate(24 + 3 * 5 + stuName.length + courseName.length + other.length + 4);
        body.putLong(bean.stuId).putLong(bean.cID).putLong(bean.teaID);
        putString(body, stuName);
        putString(body, courseName);
        putString(body, other);
        body.putInt(bean.reserved);
        send(CMD_CALL_TEACHER, body);
    }

    public void sendHangup(HangupBean bean) {
        byte[] other = bytes(bean.other);
        // The order differs from sendCallTeacher: cID and teaID, the other string, then stuId and
        // reserved, for 16+5+len+8+4 bytes.
        ByteBuffer body = ByteBuffer.allocate(16 + 5 + other.length + 8 + 4);
        body.putLong(bean.cID).putLong(bean.teaID);
        putString(body, other);
        body.putLong(bean.stuId).putInt(bean.reserved);
        send(CMD_HANGUP, body);
    }

    public void sendPeerRequest(PeerRequest.PeerParam request) {
        byte[] content = bytes(request.content);
        // classId and targetUid come before the content string; this shares CMD_TRANSFER with
        // postH5Message but uses a shorter layout.
        ByteBuffer body = ByteBuffer.allocate(16 + 4 + content.length + 1);
        body.putLong(request.classId).putLong(request.targetUid);
        putString(body, content);
        send(CMD_TRANSFER, body);
    }

    public void sendReportNetwork(String msg) {
        byte[] content = bytes(msg);
        // Body: identity key, then the message as a length-prefixed string.
        ByteBuffer body = ByteBuffer.allocate(8 + 4 + content.length + 1);
        body.putLong(AppState.getUserIdentityKey());
        putString(body, content);
        send(CMD_REPORT_NETWORK, body);
    }

    public void sendMaterialOp(MaterialOp.MaterialOpParam request) {
        byte[] content = bytes(request.content);
        ByteBuffer body = ByteBuffer.allocate(8 + 1 + 4 + content.length + 1);
        // op keeps only one byte, placed after classId.
        body.putLong(request.classId).put((byte) request.op);
        putString(body, content);
        send(CMD_SIGNAL, body);
    }

    public void sendWriteBoard(SocketPacket request) {
        // The packet's own frame() supplies command, sequence and body, so no command constant
        // from this class is used.
        sendBytes(request.frame().array(), "send packet failed");
    }
}
