/*
 * Runs the receive side of the class socket connection: it reads raw bytes from the shared
 * SocketClient, rebuilds whole packets using a length field at bytes 2 to 5, and hands each packet
 * to handlePacket. handlePacket reads the command id at bytes 11 to 14 and routes it by numeric
 * range or exact value to dispatchCommand, dispatchConnectionCommand, dispatchReservedCommand or
 * an inline branch. The dispatchers parse the payload and then either post a Message whose what
 * code tells the client's Handler what happened, or call back into the client for heartbeats,
 * login, the record interval and sub-class connects. Any exception ends the read loop and asks the
 * client to reconnect, except ClientKickException, which ends the thread without reconnecting. run
 * expects the client to be connected when it starts; once isConnected turns false the loop throws
 * and takes the reconnect path.
 */
package com.gardenor.kid.socket.core;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gardenor.ac.classlog.ClassLog;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.basiclib.base.config.AppConstants;
import com.gardenor.basiclib.base.util.CollectionUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.base.util.LogUtil2;
import com.gardenor.basiclib.base.util.NetUtil;
import com.gardenor.basiclib.base.util.ParseUtil;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.socket.assignment.AssignmentHandler;
import com.gardenor.kid.socket.bigclass.CommonSettingParser;
import com.gardenor.kid.socket.bigclass.QueryOnlineNumParser;
import com.gardenor.kid.socket.bigclass.TransferDataParser;
import com.gardenor.kid.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.kid.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.kid.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.kid.socket.bigclass.bean.SubClassEnterNotifyBean;
import com.gardenor.kid.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.kid.socket.bigclass.bean.SubClassLeaveResponseBean;
import com.gardenor.kid.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.kid.socket.bigclass.subclass.LatestChatMsgParser;
import com.gardenor.kid.socket.bigclass.subclass.SubClassEnterNotifyParser;
import com.gardenor.kid.socket.bigclass.subclass.SubClassEnterParser;
import com.gardenor.kid.socket.bigclass.subclass.SubClassInfo;
import com.gardenor.kid.socket.bigclass.subclass.SubClassLeaveNotifyParser;
import com.gardenor.kid.socket.bigclass.subclass.SubClassLeaveParser;
import com.gardenor.kid.socket.chat.ChatListParser;
import com.gardenor.kid.socket.chat.ChatParser;
import com.gardenor.kid.socket.chat.ChatSendResponseParser;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.handsup.HandsUpParser;
import com.gardenor.kid.socket.heartbeat.IntervalParser;
import com.gardenor.kid.socket.login.JoinClassParser;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.logout.SockFocusLeaveReponse;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.gardenor.kid.socket.material.SockUpdateMaterialResponse;
import com.gardenor.kid.socket.member.ClassEnterParser;
import com.gardenor.kid.socket.member.ClassLeaveParser;
import com.gardenor.kid.socket.openclass.HandsBean;
import com.gardenor.kid.socket.openclass.OpenClassHandsParser;
import com.gardenor.kid.socket.pencil.CursorPosResponseBean;
import com.gardenor.kid.socket.report.SockReportNetworkResponse;
import com.gardenor.kid.socket.sdk.bean.QuaveFenBean;
import com.gardenor.kid.socket.sdk.parser.QuaveFenListParser;
import com.gardenor.kid.socket.sdk.parser.QuaveFenParser;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 用于socket连接接收数据 
 */
public class SockRecvRunnable implements Runnable {
	private static final String TAG = "SocketManager";
	/**
	 * Fallback record interval in milliseconds, used when the server's interval converts to a
	 * negative value; it matches the 20 * 1000 used when no interval is parsed.
	 */
	static final long DEFAULT_RECORD_INTERVAL = 20000;
	/**
	 * Fewest buffered bytes needed before the length field can be read: the field sits at bytes 2
	 * to 5, so 2 + 4 = 6. It is also the smallest packet length run accepts.
	 */
	private static final int HEADER_LENGTH = 6;
    
    /**
     * Shared SocketClient that supplies the bytes, the connection state, the Handler that receives
     * every posted Message, and the reconnect and heartbeat callbacks.
     */
    protected SocketClient manager;
    /**
     * Replaced in the constructor and passed as the second argument of reconnect when reading
     * fails.
     */
    private int retryInterval = -1; 
    
    /**
     * Created on the first enter or leave packet and reused for every later one on this instance.
     */
    private ClassEnterParser enterParser;
    private ClassLeaveParser leaveParser;
    
    /**
     * The retry interval is copied once here, so a later change on the client does not reach this
     * runnable's reconnect call.
     */
    public SockRecvRunnable() {
        super();
        this.manager = SocketClient.getInstance();
        retryInterval = manager.getRetryInterval();
    }
    
    /**
     * Posts each non-null chat as its own 1205 message; a null list gives size 0 and posts
     * nothing. A new Message is obtained per entry, because a sent Message belongs to the queue
     * and cannot be sent again.
     */
    private void sendChatMessages(List<TextChatBean> chats) {
    	int size = chats == null ? 0 : chats.size();
    	for (int i = 0; i < size; i++) {
    		TextChatBean chat = chats.get(i);
    		if (chat == null) {
    			continue;
    		}
    		
    		Message chatMsg = Message.obtain();
    		chatMsg.what = 1205;
    		chatMsg.obj = chat;
    		manager.getHandler().sendMessage(chatMsg);
    	}
    }
    
    /**
     * Handles the class-level commands in the 1245184 to 1310719 block. Each case parses the
     * packet from its start and then posts a Message, calls the client, or only logs. A thrown
     * exception propagates through handlePacket to run, which reconnects.
     */
    protected void dispatchCommand(ByteBuffer buf, final int cmd)
            throws Exception {
        switch (cmd) {
            case 1245456: {
            	
                // Remembered so the buffer can be rewound after getResultCode has read from it.
                int startpos = buf.position();
                LogUtil.info("join class");
                int result = PacketUtil.getResultCode(buf);
                
                Message msg = Message.obtain();
                // The room-full result posts 1226 and returns before the nonzero check. The
                // connection stays open and no reconnect is started.
                if (result == 1048596) {//直播间最大数量上连接限制
                	msg.what = 1226;//不关闭连接，不设置重连，做提示。
                	manager.getHandler().sendMessage(msg);
                	LogUtil.debug("class num overflow ");
                	return;
                }
                
                // Any other nonzero result throws, which ends run's loop and leads to a reconnect.
                if (result != 0) {
                    LogUtil.info("failed to join class, code: " + result);
                    throw new Exception("failed to join class, code: " + result);
                } else {
                	((Buffer) buf).position(startpos);
                	JoinClassResponseBean bean = (JoinClassResponseBean) new JoinClassParser().parse(buf);
                	
                	// The teacher check only chooses a log line; the bean is posted as 1204 either
                	// way.
                	if (JoinClassResponseBean.MemberCheck.isTeacher(bean.TeacherIn)) {
                		LogUtil.info("teacher in already");
                	} else {
                		LogUtil.info("teacher out now");
                	}
                	
					msg.what = 1204;
					msg.obj = bean;
					manager.getHandler().sendMessage(msg);
					LogUtil.info("join class ok");
					com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("join class ok");
					if (ClassLog.enabled) {
						ClassLog.onJoinClass();
					}
                }
                return;
            }
            case 1245201: {
                if (enterParser == null) {
                    enterParser = new ClassEnterParser();
                }
                ValbeNiaBean bean = (ValbeNiaBean) enterParser.parse(buf);
                
                // Teacher or student only changes the log text; every parsed enter bean is posted
                // as 1214.
                if (JoinClassResponseBean.MemberCheck.isTeacher(bean.member)) {
                	LogUtil.info("teacher enters");
                	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("teacher enters");
                } else {
                	LogUtil.info("student enters");
                	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("student enters");
                }
                
                Message ms = Message.obtain();
				ms.what = 1214;
				ms.obj = bean;
				manager.getHandler().sendMessage(ms);
                return;
            }
            case 1245204: {
                if (leaveParser == null) {
                    leaveParser = new ClassLeaveParser();
                }
                ValbeNiaBean bean = (ValbeNiaBean) leaveParser.parse(buf);
                
                // As with entering, the role only affects logging; every leave bean is posted as
                // 1215.
                if (JoinClassResponseBean.MemberCheck.isTeacher(bean.member)) {
					LogUtil.info("teacher leaves");
					com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("teacher leaves");
                } else {
					LogUtil.info("student leaves");
					com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("student leaves");
                }
                
                Message ms = Message.obtain();
                ms.what = 1215;
				ms.obj = bean;
				manager.getHandler().sendMessage(ms);
                return;
            }
            case 1245206:
            case 1253381:
            {
            	TextChatBean chat;
            	// The list variant first posts every entry from mChatList separately through
            	// sendChatMessages. The container bean then goes through the same empty check as a
            	// single chat, so it can also be posted.
            	if (1253381 == cmd) {
					ChatListParser extChat = new ChatListParser();
                    chat = extChat.parseBean(buf);
                    sendChatMessages(chat.mChatList);
            	} else {
            		ChatParser basicChat = new ChatParser();
            		chat = basicChat.parseBean(buf);
            	}
                
                // A type-0 chat with empty content is dropped; break leaves the switch with no
                // message sent.
                if (chat.chatType == 0 && TextUtils.isEmpty(chat.content)) {
                    break;
                }
                
                Message ms = Message.obtain();
                ms.what = 1205;
                ms.obj = chat;
                manager.getHandler().sendMessage(ms);
                return;
            }
            case 1245207: {
            	ShapeManager.Shape shape = ShapeManager.parse(PacketUtil
						.getContent(buf));
                // ShapeManager.parse may give null, and then nothing is posted.
                if (null != shape) {
                    Message cmdMsg = Message.obtain();
                    cmdMsg.what = 1211;
                    cmdMsg.obj = shape;
                    manager.getHandler().sendMessage(cmdMsg);
                }
                return;
            }
            case 1245209: {
            	ByteBuffer contentBuf = PacketUtil
						.getContent(buf);
                // getLong reads the document id relative to the content's position. getShort(19)
                // is an absolute read at index 19, independent of that position, and is widened to
                // long for the long[] payload.
                long docId = contentBuf.getLong();
                long currentPage = contentBuf.getShort(19);
                LogUtil.info("pdf page change. currentPage = "
                        + currentPage);
                
                Message msg = Message.obtain();
                msg.what = 1206;
                long[] vals = {docId, currentPage};
                msg.obj = vals;
                manager.getHandler().sendMessage(msg);
                return;
            }
            case 1245187: {
            	ByteBuffer contentBuf = PacketUtil.getContent(buf);
            	Message msg = Message.obtain();
            	// Absolute read of the int at index 16 of the content, passed as arg1 with no
            	// object.
            	msg.arg1 = contentBuf.getInt(16);
            	msg.what = 1210;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1245208: {
            	Handler handler = manager.getHandler();
            	// Only this case checks the handler for null. A false result from parseFields also
            	// posts nothing.
            	if (handler != null) {
            		CursorPosResponseBean bean = new CursorPosResponseBean();
            		if (PacketUtil.parseFields(buf, bean, CursorPosResponseBean.PARSE_TYPE, CursorPosResponseBean.FIELD_NAMES)) {
            			Message msg = Message.obtain();
            			msg.what = 1201;
            			msg.obj = bean;
            			handler.sendMessage(msg);
            		}
            	}
            	return;
            }
            case 1245217: {
            	ByteBuffer contentBuf = PacketUtil
						.getContent(buf);
                // The first long of the content is read and discarded so the next read lands on
                // the document id.
                contentBuf.getLong();
                long docId = contentBuf.getLong();
                // WhiteboardParser.skip moves past the data between the document id and the page
                // id, so the page id read depends on it advancing the position correctly.
                com.gardenor.kid.socket.whiteboard.WhiteboardParser.skip(contentBuf);
                long nPageId = contentBuf.getLong();
                
                Message msg = Message.obtain();
                msg.what = 1213;
                long[] vals = {docId, nPageId};
                msg.obj = vals;
                manager.getHandler().sendMessage(msg);
                return;
            }
            
            case 1245222: {
            	// The parsed value is in seconds. With no value the interval stays 20000 ms; for
            	// example 30 becomes 30000, -5 becomes -5000 and falls back to
            	// DEFAULT_RECORD_INTERVAL, and 0 stays 0.
            	Integer notifyInterval = (Integer) new IntervalParser()
    					.parse(buf);
    			long interval = 20 * 1000;
        		if (null != notifyInterval) {
        			interval = notifyInterval * 1000;
        			if (interval < 0) {
        				interval = DEFAULT_RECORD_INTERVAL;
        			}
        		}
        		manager.setRecordInterval(interval);
        		LogUtil.info("record interval:" + interval);
                return;
            }
            
            case 1245227: {
            	
            	ByteBuffer contentBuf = PacketUtil
						.getContent(buf);
				// Absolute reads: the active user id at index 8 and the mic state byte at index
				// 16; the content position is not used.
				long activeUid = contentBuf.getLong(8);
				// ParseUtil gives 0 when AppConstants.uid cannot be parsed, so only a packet
				// naming user 0 would then match.
				long selfUid = ParseUtil.toLong(AppConstants.uid, 0L);
									
				if (activeUid == selfUid) {
					// get returns a signed byte, so a stored value above 127 reaches arg1 as a
					// negative int.
					int nMicState = contentBuf.get(16);
					Message msg = Message.obtain();
					msg.what = 1209;
					msg.arg1 = nMicState;
					manager.getHandler().sendMessage(msg);
				}
				return;
            }
            case 1253377: {//进入子教室响应
            	SubClassEnterResponseBean	bean = new SubClassEnterParser().parseBean(buf);
            	LogUtil.debug("大班课进入子教室 code =" +bean.rspCode );
            	Message msg = Message.obtain();
            	msg.what = 1301;
            	msg.obj = bean;
            	manager.getHandler().sendMessage(msg);
            	// The 1301 response is posted whatever rspCode is; only rspCode 0 goes on to open
            	// the sub-class connection.
            	if (bean.rspCode == 0) {
            		SubClassInfo.ConnectInfo aConnectsInfo = new SubClassInfo.ConnectInfo();
                    aConnectsInfo.sid =bean.sid;
                    aConnectsInfo.cid = bean.cid;
                    aConnectsInfo.courseId = bean.courseID;
                    // Only the first sub-class id is used; with an empty or missing list subCid
                    // keeps the ConnectInfo default.
                    if (!CollectionUtil.isEmpty(bean.subCIDs)) {
                    	aConnectsInfo.subCid =bean.subCIDs.get(0).longValue();
					}
                    manager.connectSubClass(aConnectsInfo);
				}
            	return;
            }
            case 1253378: {//其他人进入子教室
            	SubClassEnterNotifyBean	enterNotifyBean = new SubClassEnterNotifyParser().parseBean(buf);
            	LogUtil.debug("大班课其他人进入教室 userName =" +enterNotifyBean.userName );
            	Message msg = Message.obtain();
            	msg.what = 1302;
            	msg.obj = enterNotifyBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1253379: {//离开子教室响应
            	SubClassLeaveResponseBean	spleaveBean = new SubClassLeaveParser().parseBean(buf);
            	LogUtil.debug("大班课离开子教室 =" +spleaveBean.rspCode );
            	Message msg = Message.obtain();
            	msg.what = 1303;
            	msg.obj = spleaveBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1253380: { //其他人离开子教室通知
            	SubClassEnterNotifyBean	otherLeaveBean = new SubClassLeaveNotifyParser().parseBean(buf);
            	LogUtil.debug("大班课其他人离开子教室通知 =" +otherLeaveBean.uid );
            	Message msg = Message.obtain();
            	msg.what = 1304;
            	msg.obj = otherLeaveBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1253382: { //子教室聊天发送聊天响应
            	ChatSendResponseParser chatResp = new ChatSendResponseParser();
            	// The send response is parsed but nothing is posted or called.
            	chatResp.parse(buf);
            	return;
            }
            case 1245409: {
            	TransferDataResponseBean	transferBean = new TransferDataParser().parseBean(buf);
            	LogUtil.debug("大班课 transferdata notify =" +transferBean );
            	Message msg = Message.obtain();
            	msg.what = 1307;
            	msg.obj = transferBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1245408: {
            	ByteBuffer contentBuf = PacketUtil.getContent(buf);
                // The response code is only logged; a failure here does not throw.
                int code = contentBuf.getInt();
                LogUtil.debug("大班课 send transferdata response code = "+code);
            	return;
            }
            case 1253405: {
            	LatestChatMsgNotifyBean	latestChatBean = new LatestChatMsgParser().parseBean(buf);
            	LogUtil.debug("大班课聊天最近消息列表 notify =" +latestChatBean.msgs );
            	Message msg = Message.obtain();
            	msg.what = 1306;
            	msg.obj = latestChatBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1253415: {
            	CommonSettingNotifyBean	commonSettingBean = new CommonSettingParser().parseBean(buf);
            	LogUtil.debug("大班课通用设置notify =" +commonSettingBean );
            	Message msg = Message.obtain();
            	msg.what = 1305;
            	msg.obj = commonSettingBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
           
            case 1253424: {
            	QueryOnlineNumResponseBean	queryOnlineBean = new QueryOnlineNumParser().parseBean(buf);
            	LogUtil.debug("当前Svc在线人数=" +queryOnlineBean.clsOnlineUserCount );
            	Message msg = Message.obtain();
            	msg.what = 1228;
            	msg.obj = queryOnlineBean;
            	manager.getHandler().sendMessage(msg);
            	return;
            }
            case 1245457: {//被踢
                SockFocusLeaveReponse focusReponse = new SockFocusLeaveReponse();
                SockFocusLeaveReponse.FocusLeaveBean bean = (SockFocusLeaveReponse.FocusLeaveBean) focusReponse.parse(buf);
                // The kick only applies when its class id equals the current class id. Unlike
                // 1114132 it posts 1207 without throwing, so reading continues.
                long subClassId = AppConstants.getClassId();
                long classId = bean.classId;
                if (classId == subClassId) {
                    int reason = bean.reason;
                    /**0,离开（管理员请出教室），其他,异地登录**/
                    String message = reason == 0 ? "您已被管理员请出教室" : "您的账号在其他终端登录";
                    Message ms = Message.obtain();
                    ms.what = 1207;
                    ms.obj = message;
                    manager.getHandler().sendMessage(ms);
                }
				return;
            }
            case 1245464: {
				LogUtil.log(TAG, "接收手动切换请求");
            	// The switch request is posted as 1219 even if the parser returns null.
            	QuaveFenBean sockSdk = new QuaveFenParser().parseBean(buf);
                Message msg = Message.obtain();
                msg.what = 1219;
                msg.obj = sockSdk;
				manager.getHandler().sendMessage(msg);
                break;
            }
            case 1245466: {
				LogUtil.log(TAG, "接收手动切换应答");
            	QuaveFenBean sdk = new QuaveFenParser().parseBean(buf);
            	// A null bean or an sdkId of 0 means nothing usable to switch to, so no 1218 is
            	// posted.
            	if (null == sdk || sdk.sdkId == 0){
                    break;
            	}
				Message msg = Message.obtain();
				msg.what = 1218;
				msg.obj = sdk;
				manager.getHandler().sendMessage(msg);
                break;
            }
            case 1245469: {
				QuaveFenBean sdk = new QuaveFenListParser().parseBean(buf);
				
				if (null == sdk) {
					return;
				}
				
				LogUtil.log(TAG, "变更AV SDK列表通知" + sdk.getVecSDK());
				LogUtil.debug("1245469 AV SDK列表="+sdk.getVecSDK());
				com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("1245469 AV SDK列表="+sdk.getVecSDK());
				
				// The SDK to use is the first entry of vecSDK; a null list gives 0, which skips
				// the 1218 message and the ClassLog hook.
				sdk.sdkId = sdk.vecSDK != null ? sdk.vecSDK[0] : 0;
				if (sdk.sdkId == 0) {
					break;
				}
				
				Message msg = Message.obtain();
				msg.what = 1218;
				msg.obj = sdk;
				manager.getHandler().sendMessage(msg);
				
				if (ClassLog.enabled) {
	        		ClassLog.onQuaveFenChanged();
	        	}
                break;
            }
            case 1245472: {
    			ByteBuffer contentBuf = PacketUtil.getContent(buf); // 响应内容
    			int code = contentBuf.getInt();
    			LogUtil.info("handup resp code :" + code);
    			// Only response code 1048624 is forwarded as 1223; every other code is just
    			// logged.
    			if (code == 1048624) {
    				Message msg = Message.obtain();
    				msg.what = 1223;
    				msg.arg1 = code;
    				manager.getHandler().sendMessage(msg);
    			}
				return;
            }
            case 1245475: { //上麦通知
            	// Both hands-up variants post the same 1208 message with the mic state, and only
            	// when the target is this user.
            	HandsBean handsBean = new HandsUpParser().parseBean(buf);
                long selfUid = ParseUtil.toLong(AppConstants.uid, 0L);
                LogUtil.debug("open class hands up， targetUser=" + handsBean.targetUID);
                if (handsBean.targetUID == selfUid) {
                	LogUtil.debug("open class hands up， micState=" + handsBean.micState);
                	Message msg = Message.obtain();
                	msg.what = 1208;
                	msg.arg1 = handsBean.micState;
                	manager.getHandler().sendMessage(msg);
                }
            	return;
            }
            case 1245477: { //上麦通知
            	// Same handling as 1245475 but with OpenClassHandsParser for the other packet
            	// layout.
            	HandsBean handsBean = new OpenClassHandsParser().parseBean(buf);
                LogUtil.debug("Ten thousand open class hands up， targetUser=" + handsBean.targetUID);
                long selfUid = ParseUtil.toLong(AppConstants.uid, 0L);
                if (handsBean.targetUID == selfUid) {
                	LogUtil.debug("Ten thousand open class hands up， micState=" + handsBean.micState);
                	Message msg = Message.obtain();
                	msg.what = 1208;
                	msg.arg1 = handsBean.micState;
                	manager.getHandler().sendMessage(msg);
                }
            	return;
            }
            case 1245231: {
            	// The parsed bean is posted as 1216 without any check.
            	SockMagicResponse.MagicResponseBean bean = new SockMagicResponse().parseBean(buf);
            	Message msg = Message.obtain();
            	msg.what = 1216;
            	msg.obj = bean;
				manager.getHandler().sendMessage(msg);
				return;
            }
            case 1245505: {
            	//智能感知上报环境信息通知
            	SockReportNetworkResponse.ReportNetworkBean bean = new SockReportNetworkResponse().parseBean(buf);
            	// A null bean is logged as text instead of being dereferenced; nothing is posted
            	// in either case.
            	String content = String.format("收到智能感知用户设备变化响应=%s", bean == null ? "ReportNetworkBean is null" : bean.toString());
            	LogUtil.debug(content);
            	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log(content);
            	
            	return;
            }
            case 1245510: {//教材切换通知
            	LogUtil.log(TAG, "教材变更通知,更换教材");
            	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("教材变更通知,更换教材");
            	
            	SockUpdateMaterialResponse updateMaterialBean = new SockUpdateMaterialResponse();
            	// The parsed material bean is posted as 1221, null or not.
            	SockUpdateMaterialResponse.ReplaceTeachBean teachBeanResult = updateMaterialBean.parseBean(buf);
            	
            	Message msg1 = Message.obtain();
            	msg1.what = 1221;
            	msg1.obj = teachBeanResult;
            	manager.getHandler().sendMessage(msg1);
            	return;
            }
        }
    }
    
    private void dispatchReservedCommand(ByteBuffer buf, int opCode)
            throws Exception {
    	
    }
    
    /**
     * Handles connection-level commands in the 1114112 to 1179647 block: heartbeat, connect,
     * login, user notification and forced offline. A nonzero connect or login result throws and
     * triggers a reconnect in run.
     */
    private void dispatchConnectionCommand(ByteBuffer buf, int cmd)
            throws Exception {
        switch (cmd) {
            case 1114113: {
            	LogUtil.info("receibe heart beat ack");
            	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("receibe heart beat back");
            	// Heartbeat acks only go to the client; nothing is posted to the Handler.
            	manager.onHeartbeatAck();
                return;
            }
            case 1114127:
            	
                ByteBuffer contentBuf = PacketUtil
						.getContent(buf);
                // The leading short is skipped. Then a camera byte of 1 means on and any other
                // value off, and the interval short is converted from seconds to milliseconds,
                // e.g. 15 becomes 15000.
                contentBuf.getShort();
                int sockCameraState = contentBuf.get();
                boolean isCameraState = (sockCameraState == 1);//1表示打开
                int interval = contentBuf.getShort()*1000;
                manager.onHeartbeatNotify(isCameraState, interval);
                return;
            case 1114129: {
                LogUtil.info("client connect");
                int result = PacketUtil.getResultCode(buf);
                // A failed connect throws, which ends the read loop and leads to a reconnect.
                if (result != 0) {
                    LogUtil.info("client connection failed, code: "
                            + result);
                    throw new Exception("client connection failed, code: "+ result);
                }
                LogUtil.info("client connect ok");
            	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("svc connect request ok");
            	if (ClassLog.enabled) {
					ClassLog.onConnected();
            	}
                return;
            }
            case 1114130: {
                int result = PacketUtil.getResultCode(buf);
                if (result != 0) {
                    LogUtil.info("client login fail:" + result);
                    throw new Exception("client login fail:" + result);
                }
            	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("svc login request result : ok");
                LogUtil.info("client login ok");
                // onLoginSuccess runs only after a zero result, since a nonzero one throws first.
                manager.onLoginSuccess();
				if (ClassLog.enabled) {
	            	ClassLog.onLogin();
				}
                return;
            }
            case 1114145: {
                // The state byte is only logged.
                byte state = PacketUtil.getContent(buf).get();
                LogUtil.info("user_notification:" + state);
                return;
            }
            case 1114132: {
                LogUtil.info("force offline");
                Message ms = Message.obtain();
                ms.what = 1207;
                ms.obj = "您的账号在其他终端登录";
                manager.getHandler().sendMessage(ms);
                // The 1207 message is sent before throwing so the Handler still learns of the
                // kick. ClientKickException then skips the reconnect in run.
                throw new ClientKickException();
            }
        }
    }
    
    /**
     * Marks a server-side forced logout, so run can catch it apart from other exceptions and end
     * without reconnecting.
     */
    private static class ClientKickException extends Exception {
    	
    }
    
    /**
     * Takes one complete packet, wrapped so its position is the packet's first byte, and routes it
     * by command id. tmpBuf is the caller's reusable 11-byte header array; its length sets how
     * many bytes are skipped before the id.
     */
    private void handlePacket(ByteBuffer packet, byte[] tmpBuf) throws Exception {
        int startPos = packet.position();
        int packetLen = tmpBuf.length;
        byte[] content = null;
        // After these 11 bytes the getInt takes the command id from bytes 11 to 14. A packet
        // shorter than 15 bytes throws BufferUnderflowException, which reaches run's catch and
        // triggers a reconnect.
        packet.get(tmpBuf, 0, packetLen);
        // The position is then put back to startPos so every dispatcher and parser reads the
        // packet from its first byte, not from byte 15.
        int cmd = packet.getInt();
        ((Buffer) packet).position(startPos);
        // Example: cmd 1114113 is logged as 0x00110001; toHexString drops leading zeros, so the
        // printed width is not fixed.
        LogUtil.debug("handlePacket 返回commandId= 0x00" + Integer.toHexString(cmd));
        // The three ranges are disjoint blocks of 65536 ids (1572864 = 24 × 65536, 1245184 = 19 ×
        // 65536, 1114112 = 17 × 65536), so at most one branch matches. An id matching no branch is
        // dropped.
        if (cmd >= 1572864
                && cmd <= 1638399) {
            dispatchReservedCommand(packet, cmd);
        } else if (cmd >= 1245184
                && cmd <= 1310719) {
            dispatchCommand(packet, cmd);
        } else if (cmd >= 1114112
                && cmd <= 1179647) {
            dispatchConnectionCommand(packet, cmd);
        } else if (cmd == 1638486) {// 作业列表拉取
			new AssignmentHandler().handle(packet, cmd);
        } else if (cmd == 2031632) {
        	/** 获取token返回值 **/
        	LogUtil.debug("CMD_GEN_TOKEN response");
        	// Token response layout after the result code: a login type byte, an int-prefixed
        	// extra block that is read past, then a short-prefixed token.
        	ByteBuffer contentBuf = PacketUtil.getContent(packet);
        	int resultCode = contentBuf.getInt();// 响应码
        	if (resultCode != 0) {
        		LogUtil.debug("gen token fail:" + resultCode);
        	}else {
        		int loginType = contentBuf.get();
        		// The extra block is copied into content only to move past it, and content is
        		// replaced later. A length beyond the remaining bytes throws before allocating.
        		int extLen = contentBuf.getInt();
        		if (extLen > 0) {
        			// 跳过
        			if (extLen > contentBuf.remaining()) {
        				// This exception reaches run's catch like any other and leads to a
        				// reconnect.
        				throw new BufferUnderflowException();
        			}
        			content = new byte[extLen];
        			contentBuf.get(content);
        		}
        		// token数据
        		int tokenLen = contentBuf.getShort();
        		if (tokenLen > 0) {
        			content = new byte[tokenLen];
        			contentBuf.get(content);
        			Message ms = Message.obtain();
        			ms.what = 1212;
        			// The 1212 message carries the login type in arg1 and the raw token bytes in
        			// obj.
        			ms.arg1 = loginType;
        			ms.obj = content;
            		manager.getHandler().sendMessage(ms);
        		}
        	}
        }
    }
    
    /**
     * Reads until the connection drops or an exception occurs, holding partial packets across
     * reads. Control reaches the catch blocks from every exit, since the loop itself only ends by
     * throwing.
     */
    @Override
    public void run() {
        try {
            LogUtil.info("start to read socket");
        	// tmpBuf receives up to 2048 bytes per read; header is the 11-byte scratch array
        	// handlePacket reuses for every packet.
        	byte[] tmpBuf = new byte[2048];
            byte[] header = new byte[11];

            // Jumping back to this label resets the pending buffer, its length and the expected
            // packet length, which is correct only when no bytes are left over.
            readLoop:
            while (true) {
                // pending bytes of an incomplete packet
                byte[] overflowBuf = null;
                int packetLen = -1;
                int overflowLen = 0;
                // When the client reports it is no longer connected this loop ends and the code
                // below throws, sending control to the reconnect path.
                while (manager.isConnected()) {

                    int readLen = manager.read(tmpBuf);
                    // A negative read length is treated as a closed stream and ends reading with
                    // an IOException.
                    if (readLen < 0) {
                        LogUtil.info("can not read from input stream");
                        throw new IOException("can not read from socket");
                    }
                    // A zero-length read adds nothing, so the loop just reads again.
                    if (readLen == 0) {
                        continue;
                    }

                    int offset = 0;
                    byte[] rest;
                    while (true) {
                        // Example: a first read of 10 bytes whose length field says 20 leaves 10
                        // pending. A next read of 15 makes total 25, and the merged array holds
                        // the old 10 followed by the new 15.
                        int total = overflowLen + readLen;
                        // When readLen is 0 after a handled packet, total equals overflowLen, so
                        // nothing is appended and the leftover bytes are reused at offset.
                        if (total > overflowLen) {
                            // append the newly read bytes to the pending ones
                            byte[] buf = new byte[total];
                            if (overflowLen > 0) {
                                System.arraycopy(overflowBuf, 0, buf, 0, overflowLen);
                            }
                            if (readLen > 0) {
                                System.arraycopy(tmpBuf, 0, buf, overflowLen, readLen);
                            }
                            overflowLen = buf.length;
                            overflowBuf = buf;
                        }
                        // With fewer than 6 bytes the length field is incomplete, so the bytes
                        // from offset are kept for the next read.
                        if (overflowLen < HEADER_LENGTH) {
                            rest = new byte[overflowLen];
                            System.arraycopy(overflowBuf, offset, rest, 0, overflowLen);
                            break;
                        }

                        // packetLen stays set while a packet is incomplete, so its length is read
                        // once even if the packet arrives over several reads.
                        if (packetLen == -1) {
                            // read packet length
                            packetLen = ByteBuffer.wrap(overflowBuf, offset + 2, 4).getInt();
                            // A length under 6 cannot hold its own length field and would never
                            // consume bytes, so it ends reading with an IOException.
                            if (packetLen < HEADER_LENGTH) {
                                throw new IOException("invalid packet length: " + packetLen);
                            }
                        }
                        // Continuing the example, 25 ≥ 20, so bytes 0 to 19 form one packet and 5
                        // bytes remain.
                        if (overflowLen >= packetLen) {
                            // handle packet
                            handlePacket(ByteBuffer.wrap(overflowBuf, offset, packetLen), header);
                            overflowLen -= packetLen;
                            // Leftover bytes start the next packet: offset moves past the handled
                            // one and packetLen is cleared so the next length field is read. With
                            // 5 left the loop then keeps them, since 5 < 6.
                            if (overflowLen > 0) {
                                // to the rest of the buffer
                                offset += packetLen;
                                readLen = 0;
                                packetLen = -1;
                                continue;
                            }
                            // All bytes were used, so the label resets every pending value before
                            // the next read.
                            continue readLoop;
                        }
                        // An incomplete packet keeps the bytes from offset onward, and packetLen
                        // keeps the expected size.
                        rest = new byte[overflowLen];
                        System.arraycopy(overflowBuf, offset, rest, 0, overflowLen);
                        break;
                    }
                    // The kept bytes become the pending buffer, and offset starts again at 0 on
                    // the next read because it is declared inside the loop.
                    overflowBuf = rest;
                }

                LogUtil.info("socket invalid");
                // Leaving the connected loop always throws, so a lost socket takes the same
                // reconnect path as a read error.
                throw new Exception("socket invalid");
            }
        }catch (ClientKickException e) {
        	// A forced offline only logs here; there is no reconnect, so the thread ends.
        	e.printStackTrace();
        	LogUtil2.e("shangke","force offline");
        	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("force offline");
        }
		catch (Exception e) {
            LogUtil.info("sock recv exception: " + e.toString());
        	com.gardenor.kid.view.floatpopview.FloatLogger.getInstance().log("recv exception: " + e.toString());
        	LogUtil.info("sock recv exception : network state=: "+NetUtil.isNetworkAvailable(MainApplication.inst()));
        	// Message 1001 is posted only when no network is available; the reconnect below runs
        	// either way.
        	if (!NetUtil.isNetworkAvailable(MainApplication.inst())) {
				manager.getHandler().sendEmptyMessage(1001);
			}
            // Every non-kick failure asks the client to reconnect, passing 20000 and the retry
            // interval taken in the constructor.
            manager.reconnect(20000, retryInterval);
        }
    }
}
