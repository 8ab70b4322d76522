/*
 * Runs on a worker thread that reads the class socket from the MicManager singleton, rebuilds
 * length-prefixed packets from the byte stream and dispatches each one by its command id. run()
 * passes each complete packet to handlePacket, which peeks at the id at packet offset 11. It
 * routes the 0x11xxxx range to handleConnection and the 0x13xxxx range to handleCommand, and
 * handles the token reply inline. Most branches parse the body and forward the result as an
 * Android Message to the connection's Handler, identified by a fixed what code. The members map is
 * shared state: the join reply fills it, enter and leave notices patch it, chat uses it to label
 * senders, and a read failure clears it.
 */
package com.gardenor.kid.socket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gardenor.ac.log.ClassAudioLog;
import com.gardenor.ac.shape.PaletteSource;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.bean.CallTeacherResponseBean;
import com.gardenor.kid.bean.HangupResponseBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.manager.ClassController;
import com.gardenor.kid.socket.bean.NoticeStudentBean;
import com.gardenor.kid.socket.changepdf.SockReplaceTeachResponse;
import com.gardenor.network.KickOutEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * desc : 读取socket数据并按命令分发
 */
public class SockRecvRunnable implements Runnable
{
    /**
     * Singleton that supplies socket reads, the Handler every result is posted to, and the
     * reconnect and state callbacks.
     */
    protected MicManager connection;
    /**
     * Fallback record interval of 20 seconds, used when the server sends no interval or a negative
     * one.
     */
    static final long DEFAULT_INTERVAL_MS = 20 * 1000;
    private final static String SOCKET_TAG = "SocketManager";
    /**
     * Minimum byte count before the packet length can be read, since the length is an int at
     * offsets 2 to 5 of each packet; also the smallest packet length accepted.
     */
    private final static int HEADER_LENGTH = 6;
    /**
     * Copied from the connection in the constructor and handed back when a reconnect is scheduled.
     */
    private int reconnectDelay = -1;
    private String logTag;
    /**
     * Class members keyed by uid; null before a join reply and after a read failure.
     */
    protected HashMap<Long, JoinClassResponseBean.MemberInfo> members;

    /**
     * Reads the reconnect delay and log tag from the singleton once, so later changes on the
     * connection are not seen by this runnable.
     */
    public SockRecvRunnable() {
        connection = MicManager.getInstance();
        this.reconnectDelay = connection.getReconnectDelay();
        this.logTag = connection.getLogTag();
    }
    
    private void handleReserved(ByteBuffer buffer, int cmdid) throws Exception {
    }
    
    /**
     * Handles the connection-state range; ids not listed are ignored. An exception thrown here
     * ends the read loop in run(), which reconnects unless it is a ClientKickException.
     */
    private void handleConnection(ByteBuffer buffer, int cmdid) throws Exception {
        ByteBuffer buf_body;
        switch (cmdid) {
        case 0x110001:
        	LogUtils.logWithTag("receibe heart beat ack", logTag);
			com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("receibe heart beat back");
			this.connection.onHeartbeatAck();
        	break;
        case 0x11000f:
            // Body layout: a skipped short, a one-byte flag where 1 means the mic ack is required,
            // then a short count of seconds, so 30 gives 30000 ms.
            buf_body = SockBaseResponse.getBody(buffer);
            buf_body.getShort();
            int temp = buf_body.get();
            boolean ackMicMust = (temp == 1);
            int millis = buf_body.getShort() * 1000;
            connection.setAckMic(ackMicMust, millis);
            break;
        case 0x110021:
            buf_body = SockBaseResponse.getBody(buffer);
            byte type = buf_body.get();
            LogUtils.logWithTag("user_notification:" + (int) type, logTag);
            // Only type 1 is forwarded, as empty message 1003; other types are only logged.
            if (type == 1) {
            	connection.getHandler().sendEmptyMessage(1003);
            }
            break;
        case 0x110011:
        	LogUtils.logWithTag("client connect", logTag);
            // A non-zero result code aborts the loop, so run() drops this connection and schedules
            // a reconnect.
            int ret = SockBaseResponse.getResultCode(buffer);
            if (ret != 0) {
            	LogUtils.logWithTag("client connection failed, code: " + ret, logTag);
                throw new Exception("client connection failed, code: "
                        + ret);
            }
            LogUtils.logWithTag("client connect ok", logTag);
            com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("svc connect request ok");
            if(ClassAudioLog.enabled){
            	//连接SVC成功
            	ClassAudioLog.onSvcConnected();
            }
            break;
        case 0x110012:
            ret = SockBaseResponse.getResultCode(buffer);
            if (ret != 0) {
            	LogUtils.logWithTag("client login fail:" + ret, logTag);
                throw new Exception("client login fail:" + ret);
            } else {
            	com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("svc login request result : ok");
            	LogUtils.logWithTag("client login ok", logTag);
            	// Login success is reported to the class controller as state 1 and then to the
            	// connection.
            	ClassController.getIntance().onConnectState(1);
                connection.onLoginSuccess();
            	if(ClassAudioLog.enabled){
            		//登录SVC成功
            		ClassAudioLog.onSvcLoginSuccess();
            	}
            }
            break;
        case 0x110014:
            LogUtils.logWithTag("force offline", logTag);
            // Throwing here ends the read loop, and run() does not schedule a reconnect after a
            // forced offline notice.
            ClassController.getIntance().kick("您的账号已在其他终端登录");
            // The kick reaches the class controller and EventBus subscribers before the exception
            // ends the loop.
            KickOutEvent busKick = new KickOutEvent("您的账号已在其他终端登录");
            EventBus.getDefault().post(busKick);
            throw new ClientKickException();
        }
    }
    
    /**
     * Peeks at the command id without consuming the packet: it copies the first
     * packetBuffer.length bytes (11 from run()), reads the int after them, then restores the
     * position so each handler starts at the packet start. Cursor packets (0x130018) are left out
     * of the tagged command log.
     */
    private void handlePacket(ByteBuffer buffer, byte[] packetBuffer)
            throws Exception {
    	// The cast to Buffer below calls the base position(int) method, which keeps the call
    	// linkable on runtimes older than the ByteBuffer override.
    	int currentPosition = buffer.position();
        buffer.get(packetBuffer, 0, packetBuffer.length);
        int commandId = buffer.getInt();
        ((Buffer) buffer).position(currentPosition);
        
        if (commandId != 0x130018){
        	LogUtils.logWithTag("command:" + Integer.toHexString(commandId), logTag);
        }
        LogUtils.log("handlePacket 返回commandId=" + Integer.toHexString(commandId));
        
        if (commandId >= 0x180000 && commandId <= 0x18ffff) {
        	//保留
            handleReserved(buffer, commandId);
        } else if (commandId >= 0x130000 && commandId <= 0x13ffff) {
        	//课程相关
            handleCommand(buffer, commandId);
        } else if (commandId >= 0x110000 && commandId <= 0x11ffff) {
        	//连接状态
            handleConnection(buffer, commandId);
        } else if (commandId == 0x1f0010) {
        	//签名
            LogUtils.log("CMD_GEN_TOKEN response");
            // Token reply body: an int result, then on success a type byte, an int-length block
            // that is read and discarded, and a short-length block forwarded as message 1212 with
            // the type in arg1 and the bytes in obj.
            ByteBuffer buf_body = SockBaseResponse.getBody(buffer);
            int ret = buf_body.getInt();
            if (ret != 0) {
            	LogUtils.log("gen token fail:" + ret);
            } else {
                byte type = buf_body.get();
                int len = buf_body.getInt();
                if (len > 0) {
                    // A declared length beyond the remaining body throws, and run() treats that
                    // like any read failure and reconnects.
                    if (len > buf_body.remaining()) {
                        throw new BufferUnderflowException();
                    }
                    byte[] bb = new byte[len];
                    buf_body.get(bb, 0, bb.length);
                }
                // A zero or negative short length sends no message.
                len = buf_body.getShort();
                if (len > 0) {
                    if (len > buf_body.remaining()) {
                        throw new BufferUnderflowException();
                    }
                    byte[] bb = new byte[len];
                    buf_body.get(bb, 0, bb.length);
                    Message msg = Message.obtain();
                    msg.what = 1212;
                    msg.arg1 = type;
                    msg.obj = bb;
                    connection.getHandler().sendMessage(msg);
                }
            }
        }
    }
    
    /**
     * Handles the class range; ids not listed have no effect. Several branches read fields by
     * absolute body offset, which does not move the buffer position.
     */
    protected void handleCommand(ByteBuffer buffer, int commandId) throws Exception {
        ByteBuffer buf_body;
        Message msg;
        switch (commandId) {
        case 0x130003:
            buf_body = SockBaseResponse.getBody(buffer);
            msg = Message.obtain();
            // arg1 is the int at byte offset 16 of the body.
            msg.arg1 = buf_body.getInt(16);
            msg.what = 1210;
            connection.getHandler().sendMessage(msg);
            break;
        case 0x130110:
            // The position is saved because reading the result code may advance it, and the join
            // parser must start again from the packet start.
            int pos = buffer.position();
            LogUtils.logWithTag("join class", logTag);
            int ret = SockBaseResponse.getResultCode(buffer);
            msg = Message.obtain();
            // Result 0x100014 goes out as message 1226 and the loop keeps running; any other
            // non-zero code throws and triggers a reconnect.
            if (ret == 0x100014) {
            	msg.what = 1226;
                connection.getHandler().sendMessage(msg);
                LogUtils.log("class num overflow ");
            } else if (ret == 0) {
                ((Buffer) buffer).position(pos);
                JoinClassResponseBean resp = (JoinClassResponseBean) new JoinClassParser().parse(buffer);
            	if(JoinClassResponseBean.MemberBase.isRoleTeacher(resp.TeacherIn)){
                	LogUtils.logWithTag("teacher in already", logTag);
                }else{
                	LogUtils.logWithTag("teacher out now", logTag);
                }
                // The member list from this reply becomes the map that later enter, leave and chat
                // packets use.
                members = resp.StudentID;
                // This message keeps the default what of 0 and carries the JoinClassResponseBean
                // in obj.
                msg.obj = resp;
                connection.getHandler().sendMessage(msg);
                LogUtils.logWithTag("join class ok", logTag);
				com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("join class ok");
            	if(ClassAudioLog.enabled){
            		ClassAudioLog.onJoinClassSuccess();
            	}
            } else {
            	LogUtils.logWithTag("failed to join class, code: " + ret, logTag);
                throw new Exception(
                        "failed to join class, code: " + ret);
            }
            break;
        case 0x130111:
        	SockFocusLeaveReponse.FocusLeaveBean f = (SockFocusLeaveReponse.FocusLeaveBean)new SockFocusLeaveReponse().parse(buffer);
			// Only a notice for the current class is shown; reason 0 picks the removed-by-admin
			// text, and any other reason picks the logged-in-elsewhere text.
			if(f.classId == AppConfig.getClassId()){
				msg = Message.obtain();
				msg.what = 1207;
				msg.obj = (f.reason == 0 ? "您被管理员移出教室..." : "您的账号在其他终端登录...");
				connection.getHandler().sendMessage(msg);
			}
            break;
        case 0x13002b:
            buf_body = SockBaseResponse.getBody(buffer);
            // The long at body offset 8 is compared with the current user id (0 if it cannot be
            // parsed); on a match, the byte at offset 16 goes out in arg1 of message 1209.
            if (buf_body.getLong(8) == NumberUtils.parseLong(
                    AppConfig.userId, 0L)) {
                msg = Message.obtain();
                msg.what = 1209;
                msg.arg1 = buf_body.get(16);
                connection.getHandler().sendMessage(msg);
            }
            break;
        case 0x130011:
            // 用户进教室
            msg = Message.obtain();
            msg.what = 1214;
            // The enter and leave parsers are created on first use and reused for later packets.
            if (enterParser == null) {
                enterParser = new EnterClassParser();
            }
            ValbeNiaBean enter = (ValbeNiaBean) enterParser
                    .parse(buffer);
            if(JoinClassResponseBean.MemberBase.isTeacher(enter.member)){
				LogUtils.logWithTag("teacher enters", logTag);
				com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("teacher enters");
			}else{
            	LogUtils.logWithTag("student enters", logTag);
            	com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("student enters");
            }
            msg.obj = enter;
            connection.getHandler().sendMessage(msg);
            // Enter and leave notices change the member map only after a join reply has set it;
            // before that they are forwarded but not recorded.
            if(members != null){
            	members.put(enter.member.uid, enter.member);
            }
            break;
        case 0x130014:
            // 用户出教室
            msg = Message.obtain();
            msg.what = 1215;
            if (leaveParser == null) {
                leaveParser = new LeaveClassParser();
            }
            ValbeNiaBean leave = (ValbeNiaBean) leaveParser
                    .parse(buffer);
            if(JoinClassResponseBean.MemberBase.isTeacher(leave.member)){
            	LogUtils.logWithTag("teacher leaves", logTag);
            	com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("teacher leaves");
            }else{
            	LogUtils.logWithTag("student leaves", logTag);
            	com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("student leaves");
            }
            msg.obj = leave;
            connection.getHandler().sendMessage(msg);
            if(members != null){
            	members.remove(leave.member.uid);
            }
            break;
        case 0x130016: // msg
            TextChatBean chatBean = new TextChatBean();
                    // A packet whose fields fail to parse is dropped without a message.
                    if (SockBaseResponse.parseFields(buffer, chatBean,
                            TextChatBean.PARSE_TYPE, TextChatBean.FIELD_NAMES)) {
                        // Without a member map, sender stays null and isTeacher stays false.
                        if(members != null){
                        	JoinClassResponseBean.MemberInfo info = members.get(chatBean.source);
                        	// A member with an empty name gets its uid as the name, written back
                        	// into the map entry so later messages reuse it; a source not in the
                        	// map is labelled "unknown".
                        	if(info != null && info.name.length() == 0){info.name = String.valueOf(info.uid);}
                        	chatBean.sender = (info == null ? "unknown" : info.name);
                        	chatBean.isTeacher = info != null && JoinClassResponseBean.MemberBase.isTeacher(info);
                        }
                        Message msgText = Message.obtain();
                        msgText.what = 1205;
                        msgText.obj = chatBean;
                        connection.getHandler().sendMessage(msgText);
                    }
            break;
        case 0x130017: // 笔画
            PaletteSource.ShapeData paint = PaletteSource
                    .parseShape(SockBaseResponse
                            .getBody(buffer));
            // A shape that parses to null is not forwarded.
            if (paint != null) {
                msg = Message.obtain();
                msg.what = 1211;
                msg.obj = paint;
                connection.getHandler().sendMessage(msg);
            }
            break;
        case 0x130018: // Cursor
            Handler handler = connection.getHandler();
            // A cursor position goes out as message 1201 only when a handler exists and all fields
            // parse.
            if (handler != null) {
                CursorPosResponseBean bean = new CursorPosResponseBean();
                if (SockBaseResponse.parseFields(buffer, bean,
                        CursorPosResponseBean.PARSE_TYPE,
                        CursorPosResponseBean.FIELD_NAMES)) {
                    Message msgCursor=Message.obtain();
                    msgCursor.what=1201;
                    msgCursor.obj=bean;
                    handler.sendMessage(msgCursor);
                }
            }
            break;
        case 0x130019:
        	buf_body = SockBaseResponse.getBody(buffer);
            // time is the first long of the body, and the mute duration is a short at absolute
            // offset 19; both go out as a long pair in message 1206.
            long time = buf_body.getLong();
            int muteDuration = buf_body.getShort(19);
            msg = Message.obtain();
            msg.what = 1206;
            msg.obj = new long[] { time, muteDuration };
            connection.getHandler().sendMessage(msg);
            break;
        case 0x130021:
            buf_body = SockBaseResponse.getBody(buffer);
            // Skips a leading long, reads the teacher uid, skips a long list, then sends the next
            // long with the uid as a pair in message 1213.
            buf_body.getLong();
            long teacherUid = buf_body.getLong();
            SockBufferUtils.readLongList(buf_body);
            msg = Message.obtain();
            msg.what = 1213;
            msg.obj = new long[] { teacherUid, buf_body.getLong() };
            connection.getHandler().sendMessage(msg);
            break;
        case 0x130026: // 时间间隔
            Integer seconds = (Integer) new RecordIntervalParser().parse(buffer);
            // The product is computed in int before widening: 15 gives 15000 ms, while null or a
            // negative result falls back to 20000 ms.
            long interval = seconds == null ? DEFAULT_INTERVAL_MS : seconds.intValue() * 1000;
            if (interval < 0) {
                interval = DEFAULT_INTERVAL_MS;
            }
            connection.setRecordInterval(interval);
            LogUtils.logWithTag("record interval:" + interval, logTag);
            break;
        case 0x13002f: // notify magic
        	SockMagicResponse.MagicResponseBean bean2 = new SockMagicResponse().parseBody(buffer);
            msg = Message.obtain();
            msg.what = 1216;
            msg.obj = bean2;
            connection.getHandler().sendMessage(msg);
            break;
        case 0x130080: // notify call teacher
            // Each of the three call notices first tells the connection that a call notice
            // arrived, then forwards the parsed bean as 1005, 1004 or 1006.
            connection.onCallNotify();
            CallTeacherParser dt = new CallTeacherParser();
            CallTeacherResponseBean dbean;
            dbean = dt.parseCallTeacher(buffer);
            msg = Message.obtain();
        	msg.what = 1005;
        	msg.obj = dbean;
        	connection.getHandler().sendMessage(msg);
        	break;
        case 0x130083: // notify student
            connection.onCallNotify();
            NoticeStudentParser nt = new NoticeStudentParser();
            NoticeStudentBean nbean;
            nbean = nt.parseNotice(buffer);
        	msg = Message.obtain();
        	msg.what = 1004;
        	msg.obj = nbean;
        	connection.getHandler().sendMessage(msg);
        	break;
        case 0x130084: // notify to hangup
            connection.onCallNotify();
            HangupParser ft = new HangupParser();
            HangupResponseBean fbean;
            fbean = ft.parseHangup(buffer);
        	msg = Message.obtain();
        	msg.what = 1006;
        	msg.obj = fbean;
        	connection.getHandler().sendMessage(msg);
        	break;
        case 0x130118://手动切换请求
            Log.e(SOCKET_TAG,"接收手动切换请求");
			break;
        case 0x13011a://手动切换应答
            Log.e(SOCKET_TAG,"接收手动切换应答");
			break;
        case 0x13011d://AV SDK列表变更
        	SockQuaveFenListChangeReponse.SdkListChangeBean sdkListChangeBean=new SdkListChangeParser().parseSdkList(buffer);
			Log.e(SOCKET_TAG,"变更AV SDK列表通知"+sdkListChangeBean.getVecSDK());
			LogUtils.log("1245469 AV SDK列表="+sdkListChangeBean.getVecSDK());
			com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("1245469 AV SDK列表="+sdkListChangeBean.getVecSDK());
        	Message quaveFenListChangeMsg=Message.obtain();
			quaveFenListChangeMsg.what=1218;
			quaveFenListChangeMsg.obj=sdkListChangeBean;
        	connection.getHandler().sendMessage(quaveFenListChangeMsg);
        	if(ClassAudioLog.enabled){
        		//更新AV列表
        		ClassAudioLog.onQuaveFenListChanged();
        	}
        	break;
        case 0x130146://教材变更通知
        	Log.e(SOCKET_TAG,"教材变更通知,更换教材");
			com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("教材变更通知,更换教材");
            SockReplaceTeachResponse.ReplaceTeachBean replaceTeachBean = new SockReplaceTeachResponse().parseTeachBean(buffer);
            Message teach = Message.obtain();
            teach.what = 1221;
            teach.obj = replaceTeachBean;
            connection.getHandler().sendMessage(teach);
            break;
            case 0x130141://智能感知用户设备变化协议
                SockReportNetworkResponse.ReportNetworkBean reportNetworkBean = new SockReportNetworkResponse().parseReportNetwork(buffer);
                LogUtils.log("收到智能感知用户设备变化响应=" + (reportNetworkBean == null ? "ReportNetworkBean is null" : reportNetworkBean.toString()));
                com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("收到智能感知用户设备变化响应=" + (reportNetworkBean == null ? "ReportNetworkBean is null" : reportNetworkBean.toString()));
                break;
            case 0x130120:
                int start = SockBaseResponse.getBody(buffer).getInt();
				LogUtils.logWithTag("handup resp code :"+start, logTag);
				// Only code 0x100030 is forwarded, as message 1223 with the code in arg1; other
				// codes are only logged.
				if (start == 0x100030){
					Message lbhphSuccess = Message.obtain();
					lbhphSuccess.what = 1223;
					lbhphSuccess.arg1 = start;
					connection.getHandler().sendMessage(lbhphSuccess);
				}
                break;
            case 0x130123: // notify id queue
                buf_body = SockBaseResponse.getBody(buffer);
                // stype is 0 when the user is not in the queue or the user id cannot be parsed, 2
                // within the first mqueuecapdefine ids, and 1 further back; with a cap of 3, index
                // 1 gives 2 and index 4 gives 1.
                int stype = 0;
                long mstime = buf_body.getLong();
                // The time, speak type and teacher id are read only to step past them to the queue
                // fields.
                int mspeaktype = buf_body.get();//没用
                long teachid = buf_body.getLong();
                int mqueuecapdefine = buf_body.getShort();
                int midcount = buf_body.getInt();
                long studentselfid = 0;
                for(int i=0;i<midcount;i++){
                    if(studentselfid == 0){
                        // The user's own id is parsed on the first pass; a parse failure gives -1,
                        // which stops the scan with stype still 0.
                        studentselfid = NumberUtils.parseLong(AppConfig.userId, -1L);
                    }
                    if(studentselfid == -1) {
                    	break;
                    }
                    long mid = buf_body.getLong();
                    if(mid == studentselfid) {
                    	if(i < mqueuecapdefine){
							stype = 2;
                        }else{
							stype = 1;
                        }
						break;
                    }
                }
                msg = Message.obtain();
                msg.what = 1208;
                msg.arg1 = stype;
                connection.getHandler().sendMessage(msg);
                break;
        }
    }
    
    /**
     * Reads into a 2048-byte buffer and rebuilds packets: bytes left from the previous read are
     * kept in tempData and merged with each new chunk, and then every complete packet in the
     * merged array is handled in turn.
     */
    @Override
    public void run() {
        try {
            LogUtils.logWithTag("start to read socket", logTag);
            byte[] buff = new byte[2048];
            byte[] headerBuffer = new byte[11];
            int packetLength = -1;
            int newDataLength = 0;
            byte[] tempData = null;
            // When the socket stops being valid, an exception is thrown after the loop so the
            // reconnect path below runs.
            while (connection.isSocketValid()) {
                int bi = connection.read(buff);
                // A negative read means end of stream and is treated as a failure.
                if (bi < 0) {
                	LogUtils.logWithTag("can not read from input stream", logTag);
                    throw new IOException("can not read from socket");
                }
                if (bi != 0) {
                    byte[] newData2 = tempData;
                    int packetStartIndex = 0;
                    while (true) {
                        // 拼接新旧数据
                        if (newDataLength + bi > newDataLength) {
                            byte[] merged = new byte[newDataLength + bi];
                            if (newDataLength > 0) {
                                System.arraycopy(newData2, 0, merged, 0,
                                        newDataLength);
                            }
                            if (bi > 0) {
                                System.arraycopy(buff, 0, merged, newDataLength, bi);
                            }
                            newDataLength = merged.length;
                            newData2 = merged;
                        }
                        // 1.不够解析
                        if (newDataLength < HEADER_LENGTH) {
                            tempData = new byte[newDataLength];
                            System.arraycopy(newData2, packetStartIndex, tempData, 0,
                                    newDataLength);
                            break;
                        }
                        // 2.剩余数据没有读完一个包
                        if (packetLength == -1) {
                            // The length is read once per packet and covers the whole packet,
                            // header included. For example, 40 buffered bytes with a length of 28
                            // handle one packet and leave 12 bytes starting at index 28.
                            packetLength = ByteBuffer.wrap(newData2,
                                    packetStartIndex + 2, 4).getInt();
                            if (packetLength < HEADER_LENGTH) {
                                throw new IOException("invalid packet length: " + packetLength);
                            }
                        }
                        // An incomplete packet is saved from its start index, and its length stays
                        // cached in packetLength for the next read.
                        if (newDataLength < packetLength) {
                            tempData = new byte[newDataLength];
                            System.arraycopy(newData2, packetStartIndex, tempData, 0,
                                    newDataLength);
                            break;
                        }
                        // 3.解析一个完整的包
                        ByteBuffer pBuff = ByteBuffer.wrap(newData2,
                                packetStartIndex, packetLength);
                        // 数据解析过程
                        handlePacket(pBuff, headerBuffer);
                        // 处理下一个数据包
                        newDataLength -= packetLength;
                        // When the data ends exactly on a packet boundary, all carry-over state
                        // resets.
                        if (newDataLength <= 0) {
                            packetLength = -1;
                            newDataLength = 0;
                            tempData = null;
                            break;
                        }
                        packetStartIndex += packetLength;
                        packetLength = -1;
                        bi =0;
                    }
                }
            }
            LogUtils.logWithTag("socket invalid", logTag);
            throw new Exception("socket invalid");
        } catch (ClientKickException e){
        	e.printStackTrace();
        	//被踢不重连
			LogUtils2.e("shangke", "force offline");
			com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("force offline");
        } catch (Exception e) {
            LogUtils.logWithTag("sock recv exception: " + e.toString(), logTag);
			com.gardenor.kid.view.floatpopview.FloatLogView.getInstance().addLog("recv exception: " + e.toString());
            // Message 1001 reports a lost network before the reconnect is scheduled.
            if(!NetworkUtils.isNetworkAvailable(MainApplication.inst())){
            	connection.getHandler().sendEmptyMessage(1001);
            }
            // The member map is dropped; the next join reply rebuilds it.
            members = null;
            connection.scheduleReconnect(20000, reconnectDelay);
        }
    }
    
    /**
     * Marker type that lets run() tell a forced offline apart from other failures.
     */
    private static class ClientKickException extends Exception {
    }
    
    private EnterClassParser enterParser;
    private LeaveClassParser leaveParser;

}
