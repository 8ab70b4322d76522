/*
 * Reads bytes from the SocketManager connection as a Runnable, splits them into length-prefixed
 * packets and routes each packet by its command id. Most handlers decode the packet and post the
 * result as a Message to the manager's Handler. run owns the reassembly loop and calls
 * handlePacket for each complete packet. handlePacket peeks the command id and hands the packet to
 * handleSystemCommand, handleClassCommand or a few inline cases. State shared across packets is
 * limited to the singleton connection, the login id captured at construction and two decoders
 * built on first use. Any exception ends the loop and asks the manager to reconnect, except a
 * forced-offline kick, which ends it without reconnecting.
 */
package com.gardenor.baseclass.socket.core;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gardenor.baseclass.socket.assignment.AssignmentMessageHandler;
import com.gardenor.baseclass.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassLeaveResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassDecoder;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.logout.SockFocusLeaveReponse;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.report.SockReportNetworkResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import app.valbenia.ValbeNiaDecoder;
import app.valbenia.SimpleValbeNiaDecoder;
import app.classroom.AppState;
import app.quavefen.SdkListParser;
import app.quavefen.SdkResponseParser;
import app.socket.ClassStatusPacket;
import app.socket.packet2.AckResponse;
import app.socket.packet4.LegacyHandsDecoder;
import dravavo.DravaVoDecoder;
import dravavo.LineUser;
import chat.ChatImproveDecoder;
import chat.ChatPullDecoder;
import chat.ChatResponseDecoder;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import bigclass.CommonSettingDecoder;
import bigclass.QueryOnlineNumDecoder;
import bigclass.TransferDataDecoder;

import subclass.LatestChatMsgDecoder;
import com.gardenor.kid.bean.CallTeacherResponseBean;
import com.gardenor.kid.bean.HangupResponseBean;
import com.gardenor.kid.socket.bean.NoticeStudentBean;

import subclass.SubClassEnterDecoder;
import subclass.SubClassEnterNotifyDecoder;
import subclass.SubClassEnterPacket;
import subclass.SubClassLeaveDecoder;
import subclass.SubClassLeaveNotifyDecoder;

/**
 * socket接收线程 用来接收和解析消息
 */
public class SockRecvRunnable implements Runnable {
    private static final String TAG = "SocketManager";
    /**
     * Minimum packet size: the 4-byte length field sits at offsets 2 to 5, so fewer than 6
     * buffered bytes cannot even yield a length, and any declared length below 6 is rejected.
     */
    private static final int HEADER_SIZE = 6;

    /**
     * Fallback interval in milliseconds for command 0x130026 when the packet gives no usable
     * value.
     */
    static final long DEFAULT_RECORD_INTERVAL = 20 * 1000;

    protected SocketManager connection;
    /**
     * Captured once at construction from the manager's login id and passed to reconnectInternal,
     * so a reconnect request carries the id this runnable started with rather than whatever the
     * manager holds later.
     */
    private int connectionId = -1;

    /**
     * Binds to the SocketManager singleton; every handler below posts through its Handler and
     * calls back into it.
     */
    public SockRecvRunnable() {
        connection = SocketManager.getInstance();
        connectionId = connection.getLoginId();
    }

    /**
     * Thrown only for the 0x110014 kick so run can tell it apart from other failures and skip the
     * reconnect.
     */
    private static class ClientKickException extends Exception {
    }

    /**
     * 处理系统命令
     */
    private void handleSystemCommand(ByteBuffer msg, int commandId) throws Exception {
        // Handles the 0x11xxxx range. A throw here ends run's loop: a plain Exception leads to a
        // reconnect, while ClientKickException does not.
        switch (commandId) {
            case 0x110001:
                Logger.info("receibe heart beat ack");
                // The log text marks 0x110001 as the heartbeat acknowledgement; the manager is
                // told to stop its worker.
                connection.stopWorker();
                break;

            case 0x11000F:
                // Body layout read in order: a skipped short, a one-byte flag where only 1 means
                // true, then an interval in seconds as a short.
                ByteBuffer commandBody = MessageHandler.getBody(msg);
                commandBody.getShort();
                boolean smsFlag = commandBody.get() == 1;
                // Seconds are scaled to milliseconds, e.g. a short of 30 becomes 30000.
                int smsIntervalS = commandBody.getShort() * 1000;
                connection.setStatus(smsFlag, smsIntervalS);
                break;

            case 0x110011:
                Logger.info("client connect");
                int result = MessageHandler.getResultCode(msg);

                // A non-zero result code aborts the read loop through run's generic catch, which
                // triggers a reconnect.
                if (result != 0) {
                    Logger.info("client connection failed, code: " + result);
                    throw new Exception("client connection failed, code: " + result);
                }

                Logger.info("client connect ok");

                if (ClassReportLog.enabled) ClassReportLog.reportConnect();
                break;

            case 0x110012:
                result = MessageHandler.getResultCode(msg);

                // A failed login takes the same path as a failed connect: the exception reaches
                // run and forces a reconnect.
                if (result != 0) {
                    Logger.info("client login fail:" + result);

                    throw new Exception("client login fail:" + result);
                }

                Logger.info("client login ok");

                // Called only after a zero login result, so the manager sees stopChannel once
                // login has been accepted.
                connection.stopChannel();

                if (ClassReportLog.enabled) ClassReportLog.reportLogin();

                break;

            case 0x110014:
                Logger.info("force offline");


                // The UI is notified before the throw, because the exception unwinds run and no
                // later packet will be read on this connection.
                Message message = Message.obtain();
                message.what = SocketManager.MSG_FORCE_LEAVE;
                message.obj = "您的账号在其他终端登录";
                connection.getHandler().sendMessage(message);
                // Exits the switch and run without reconnecting, since run catches this type
                // separately.
                throw new ClientKickException();
            case 0x110021:
                // The body's first byte is only logged; nothing else acts on it.
                ByteBuffer messageBody = MessageHandler.getBody(msg);
                byte nUser_notification = messageBody.get();
                Logger.info("user_notification:" + nUser_notification);
                break;
            default:
                break;
        }
    }

    /**
     * 处理无用命令
     */
    private void handleUnusedCommand(ByteBuffer msg, int commandId) throws Exception {
    }

    private void dispatchChatList(List<TextChatBean> list){
        // A null list is treated as empty, so nothing is posted.
        int count = list == null? 0: list.size();
        for(int i = 0; i < count ; i++) {
            TextChatBean chatBean = list.get(i);
            // Null entries are skipped; each remaining chat is posted as its own MSG_CHAT message,
            // in list order.
            if(chatBean != null) {
                Message message = Message.obtain();
                message.what = SocketManager.MSG_CHAT;
                message.obj = chatBean;
                connection.getHandler().sendMessage(message);
            }
        }
    }

    /**
     * 处理Sockt消息
     */
    private void handlePacket(ByteBuffer message, byte[] header) throws Exception {
        // Peeks at the packet without consuming it: skips the 11-byte header buffer, reads the
        // 4-byte command id that follows, then restores the position so each handler sees the
        // packet from its start.
        int msgStartPosition = message.position();
        // header is a scratch array allocated once in run and reused for every packet; its
        // contents are overwritten here and not read afterwards.
        message.get(header, 0, header.length);
        int commandId = message.getInt();
        message.position(msgStartPosition);

        Logger.debug("socket handlePacket 返回commandId= 0x00" + Integer.toHexString(commandId));

        // Range checks are tried before the exact ids. The 0x18xxxx range is dropped, 0x13xxxx
        // goes to class handling and 0x11xxxx to system handling. Ids outside these ranges and the
        // listed exact values are ignored.
        if (commandId >= 0x180000 && commandId <= 0x18FFFF) {// 无用信息
            handleUnusedCommand(message, commandId);
            return;
        } else if (commandId >= 0x130000 && commandId <= 0x13FFFF) {// 课堂操作相关
            handleClassCommand(message, commandId);
            return;
        } else if (commandId >= 0x110000 && commandId <= 0x11FFFF) {// 底层操作相关
            handleSystemCommand(message, commandId);
            return;
        } else if (commandId == 0x190056) {
            // A fresh AssignmentMessageHandler is made per packet, so it keeps no state between
            // packets.
            AssignmentMessageHandler messageHandler = new AssignmentMessageHandler();
            messageHandler.handleMessages(message, commandId);
        } else if (commandId == 0x14001D) {
            Logger.debug("CMD_STATIS_USERTEXTLOG response");
            ByteBuffer submitTextResultBody = MessageHandler.getBody(message);
            int submitTextResult = submitTextResultBody.getInt();
            Logger.debug("rspCode response " + submitTextResult);
        } else if (commandId == 0x1F0010) {
            Logger.debug("CMD_GEN_TOKEN response");
            //获取token返回接口
            ByteBuffer tokenMsgBody = MessageHandler.getBody(message);
            // Any non-zero response code is only logged, and the rest of the body is not read.
            int rspCode = tokenMsgBody.getInt();
            if (rspCode != 0) {
                Logger.debug("gen token fail:" + rspCode);
            } else if (rspCode == 0) {
                byte type = tokenMsgBody.get();
                int realLength = tokenMsgBody.getInt();
                // The declared length is checked against what remains so a bad length fails here
                // with BufferUnderflowException. That exception ends run's loop and leads to a
                // reconnect.
                if (realLength > tokenMsgBody.remaining()) {
                    throw new BufferUnderflowException();
                }
                // These bytes are read only to advance past them to the data length that follows.
                if (realLength > 0) {
                    byte[] tt = new byte[realLength];
                    tokenMsgBody.get(tt);

                }
                // getShort is signed, so a length above 32767 reads as negative and, like zero,
                // posts nothing.
                int dataLength = tokenMsgBody.getShort();
                if (dataLength > 0) {
                    byte[] data = new byte[dataLength];
                    tokenMsgBody.get(data);
                    // Posted with the fixed code 1212, with the type byte in arg1 and the raw
                    // bytes as obj.
                    Message msg = Message.obtain();
                    msg.what = 1212;
                    msg.arg1 = type;
                    msg.obj = data;
                    connection.getHandler().sendMessage(msg);
                }
            }
        }
    }

    /**
     * Hook called from the 0x13002F case for type 0x98 before the general MSG_MAGIC post; it does
     * nothing here, so a subclass can override it to add handling.
     */
    public void onMagicResponse(SockMagicResponse.MagicResponseBean ackBean) {
    }

    /**
     * 对当前的连麦学生进行限制，有的人发言，有的人不能发言
     *
     * @param ackBean
     * @return
     */
    public HandsBean limitLineUsers(HandsBean ackBean) {
        // Keeps only the first min(allowSpeakNum, lineUsers.size()) line users. For example,
        // allowSpeakNum 2 with 5 users keeps users 0 and 1, and allowSpeakNum 7 with 3 users keeps
        // all 3. A null or empty list gives an empty result.
        ArrayList<LineUser> lineUserArrayList = new ArrayList<>();
        int userNum = 0;
        if (ackBean.lineUsers == null || ackBean.lineUsers.isEmpty()) {
            userNum = 0;
        } else {
            /**
             * 取连麦最短的数量
             */
            userNum = ackBean.allowSpeakNum >= ackBean.lineUsers.size() ? ackBean.lineUsers.size() : (int) ackBean.allowSpeakNum;
        }
        // If allowSpeakNum is negative, userNum is negative after the cast, so the loop does not
        // run and the list stays empty.
        for (int i = 0; i < userNum; i++) {
            lineUserArrayList.add(ackBean.lineUsers.get(i));
        }
        // Returns a new bean rather than trimming the input in place. The line-user count passed
        // in is the original one from ackBean, not the trimmed list size.
        HandsBean newAckBean = new HandsBean(ackBean.getClsId(),
                ackBean.getOpType(),
                ackBean.targetUID,
                ackBean.allowSpeakNum,
                ackBean.getLineUserNum(),
                lineUserArrayList, ackBean.micState);
        return newAckBean;
    }

    /**
     * 处理课堂内的指令
     */
    protected void handleClassCommand(ByteBuffer msg, int commandId) throws Exception {
        // Handles the 0x13xxxx range. A return inside a case leaves the method with nothing
        // posted, and a throw ends run's loop.
        Message message;
        switch (commandId) {
            case 0x130003:
                ByteBuffer awardMsgBody = MessageHandler.getBody(msg);
                // Absolute read at body offset 16; it does not move the body's position.
                int id = awardMsgBody.getInt(16);
                message = Message.obtain();
                message.arg1 = id;
                message.what = SocketManager.MSG_CLASS_SETTING;
                connection.getHandler().sendMessage(message);
                break;

            case 0x130011:
                // Decoder created on first use and kept in the field, so later enter packets reuse
                // the same instance.
                if (enterParser == null) {
                    enterParser = new ValbeNiaDecoder();
                }
                // The decoder's result is cast directly; the member field decides which of the two
                // log lines is written.
                ValbeNiaBean commentInfo = (ValbeNiaBean) enterParser.decode(msg);

                if (JoinClassResponseBean.JoinInfo.isTeacher(commentInfo.member)) {
                    Logger.info("teacher enters");
                } else {
                    Logger.info("student enters");
                }

                message = Message.obtain();
                message.what = SocketManager.MSG_USER_ENTER;
                message.obj = commentInfo;
                connection.getHandler().sendMessage(message);

                break;

            case 0x130014:
                // Same lazy reuse as enterParser, but with the simpler decoder type for leave
                // packets.
                if (leaveParser == null) {
                    leaveParser = new SimpleValbeNiaDecoder();
                }
                commentInfo = (ValbeNiaBean) leaveParser.decode(msg);

                if (JoinClassResponseBean.JoinInfo.isTeacher(commentInfo.member)) {
                    Logger.info("teacher leaves");
                } else {
                    Logger.info("student leaves");
                }

                message = Message.obtain();
                message.what = SocketManager.MSG_USER_LEAVE;
                message.obj = commentInfo;
                connection.getHandler().sendMessage(message);
                break;

            case 0x130016:
            case 0x132005:
                TextChatBean textChatBean = null;
                // 0x132005 packets carry earlier chat messages in mChatList. Those are posted
                // first, so the UI receives the history before the current message.
                if(0x132005 == commandId) {
                    /**
                     * 改造chat内会带有之前chat消息内容
                     */
                    ChatImproveDecoder chatImprove = new ChatImproveDecoder();
                    textChatBean = chatImprove.decode(msg);
                    dispatchChatList(textChatBean.mChatList);
                } else {
                    ChatResponseDecoder chatResponse = new ChatResponseDecoder();
                    textChatBean = chatResponse.decode(msg);
                }
                // A chat of type 0 with empty content is dropped after any history has been
                // dispatched; returning here has the same effect as break.
                if (textChatBean.chatType==0 && TextUtils.isEmpty(textChatBean.content)){
                    return;
                }
                message = Message.obtain();
                message.what = SocketManager.MSG_CHAT;
                message.obj = textChatBean;
                connection.getHandler().sendMessage(message);

                break;
            case 0x130017:
                ShapeManager.DecodedShape shape = ShapeManager.decodeShape(MessageHandler.getBody(msg));
                // A shape that fails to decode returns null and is dropped.
                if(shape == null) {
                    break;
                }
                message = Message.obtain();
                message.what = SocketManager.MSG_SHAPE;
                message.obj = shape;
                connection.getHandler().sendMessage(message);

                break;
            case 0x130018:
                Handler toolHandler = connection.getHandler();
                // Checked because this case, unlike the others, fetches the Handler first; with no
                // Handler the packet is not parsed at all.
                if (toolHandler != null) {
                    CursorPosResponseBean cursorPosBean = new CursorPosResponseBean();
                    // parseFields fills cursorPosBean by the bean's declared types and names; a
                    // false return drops the packet.
                    if (MessageHandler.parseFields(msg, cursorPosBean, CursorPosResponseBean.PARSE_TYPE, CursorPosResponseBean.FIELD_NAMES)) {
                        message = Message.obtain();
                        message.what = SocketManager.MSG_CURSOR_POS;
                        message.obj = cursorPosBean;
                        toolHandler.sendMessage(message);
                    }
                }
                break;
            case 0x130019:// PDF翻页
                ByteBuffer pdfMsgBody = MessageHandler.getBody(msg);
                // The page type is read relative to the position, and the page number is then read
                // at absolute body offset 19.
                long pageType = pdfMsgBody.getLong();
                long pageNo = pdfMsgBody.getShort(19);

                Logger.info("pdf page change. currentPage = " + pageNo);
                message = Message.obtain();
                message.what = SocketManager.MSG_PDF_PAGE;
                // Posted as a two-element array in the order {pageType, pageNo}; receivers index
                // into it positionally.
                message.obj = new long[]{pageType, pageNo};
                connection.getHandler().sendMessage(message);
                // The same page number is also given to AliyunLogReporter, cast back to int.
                AliyunLogReporter.setCurrentPage((int) pageNo); // 阿里云
                break;

            case 0x130021:
                ByteBuffer followMsgBody = MessageHandler.getBody(msg);
                followMsgBody.getLong();
                long followClsId = followMsgBody.getLong();
                // ClassStatusPacket.skipFields advances the body past a block of fields whose size
                // only it knows; the page number is read after it.
                ClassStatusPacket.skipFields(followMsgBody);
                long pageNoFollow = followMsgBody.getLong();

                message = Message.obtain();
                message.what = SocketManager.MSG_QUESTION;
                message.obj = new long[]{followClsId, pageNoFollow};
                connection.getHandler().sendMessage(message);
                break;
            case 0x130026:
                Integer interval = (Integer) new AckResponse().decode(msg);
                long duration = DEFAULT_RECORD_INTERVAL;
                if (interval != null) {
                    // The decoded value is in seconds, e.g. 15 becomes 15000 ms. A null or
                    // negative value keeps the 20000 ms default.
                    long recordInterval1 = interval.intValue() * 1000;
                    if (recordInterval1 >= 0) duration = recordInterval1;
                }
                connection.setTimeout(duration);

                Logger.info("record interval:" + duration);

                break;
            case 0x13002B:
                ByteBuffer stopMsgBody = MessageHandler.getBody(msg);
                long currentUserId = ParseUtils.parseLongOr(AppState.userId, 0L);
                // The user id is read at absolute body offset 8. The current user comes from
                // AppState.userId, and an unparsable value counts as 0.
                long uid = stopMsgBody.getLong(8);
                if (uid == currentUserId) {
                    message = Message.obtain();
                    message.what = SocketManager.MSG_USER_RIGHT;
                    // The byte at body offset 16 is passed as arg1 only when the packet targets
                    // the current user.
                    message.arg1 = stopMsgBody.get(16);
                    connection.getHandler().sendMessage(message);
                }

                break;

            case 0x13002F:
                SockMagicResponse response = new SockMagicResponse();
                SockMagicResponse.MagicResponseBean ackBean = response.decode(msg);
                // Only type 0x98 reaches the hook. The general post below happens for every
                // packet, including when the decode returns null.
                if (ackBean != null && ackBean.type == 0x98) {
                    onMagicResponse(ackBean);
                }
                message = Message.obtain();
                message.what = SocketManager.MSG_MAGIC;
                message.obj = ackBean;
                connection.getHandler().sendMessage(message);
                break;

            case 0x1300E0:
                ByteBuffer transResultBody = MessageHandler.getBody(msg);
                int status = transResultBody.getInt();
                Logger.debug("大班课 send transferdata response code = " + status);
                break;

            case 0x1300E1:
                // 大班课transferData 通知消息
                TransferDataDecoder transferDataResponse = new TransferDataDecoder();
                TransferDataResponseBean tranferData = transferDataResponse.decode(msg);
                Logger.debug("大班课 transferdata notify =" + tranferData);
                message = Message.obtain();
                message.what = SocketManager.MSG_TRANSFER_DATA;
                message.obj = tranferData;
                connection.getHandler().sendMessage(message);
                break;

            case 0x130110:
                // The position is saved because getResultCode may move it, and JoinClassDecoder
                // must read the packet from its start.
                int pos = msg.position();

                Logger.info("join class");

                int result = MessageHandler.getResultCode(msg);

                message = Message.obtain();
                // This result code posts a class-full notice and returns normally, so the read
                // loop keeps running. Every other non-zero code throws and forces a reconnect.
                if (result == 0x100014) {
                    message.what = SocketManager.MSG_CLASS_NUM_OVERFLOW;
                    connection.getHandler().sendMessage(message);
                    Logger.debug("class num overflow ");
                    return;
                }
                if (result != 0) {
                    Logger.info("failed to join class, code: " + result);
                    throw new Exception("failed to join class, code: " + result);
                }

                // 重置消息体
                msg.position(pos);
                // Reset to the saved position above so the decoder reads the whole packet.
                JoinClassResponseBean bean = (JoinClassResponseBean) new JoinClassDecoder().decode(msg);

                if (JoinClassResponseBean.JoinInfo.isTeacherIn(bean.TeacherIn)) {
                    Logger.info("teacher in already");
                } else {
                    Logger.info("teacher out now");
                }

                // The Message obtained before the result check is reused here for the success
                // post.
                message.what = SocketManager.MSG_SELF_ENTER;
                message.obj = bean;
                connection.getHandler().sendMessage(message);

                Logger.info("join class ok");

                if (ClassReportLog.enabled) ClassReportLog.reportJoinClass();

                break;

            case 0x130111:
                SockFocusLeaveReponse focusLeaveReponse = new SockFocusLeaveReponse();
                SockFocusLeaveReponse.FocusLeaveBean focusLeaveBean = (SockFocusLeaveReponse.FocusLeaveBean) focusLeaveReponse.decode(msg);
                long userIdentityKey = AppState.getUserIdentityKey();
                // Applies only when the packet's classId matches AppState's user identity key;
                // otherwise it is ignored.
                if (focusLeaveBean.classId == userIdentityKey) {
                    message = Message.obtain();
                    message.arg1 = focusLeaveBean.reason;
                    // Reason 0 posts MSG_FORCE_LEAVE with the administrator text, and any other
                    // reason posts MSG_OTHER_DEVICE_FORCE_LEAVE. Unlike 0x110014, nothing is
                    // thrown, so reading continues.
                    if (message.arg1 == 0) {
                        message.what = SocketManager.MSG_FORCE_LEAVE;
                        message.obj = "您已被管理员请出教室";
                    } else {
                        message.what = SocketManager.MSG_OTHER_DEVICE_FORCE_LEAVE;
                        message.obj = "您的账号在其他终端登录";
                    }
                    connection.getHandler().sendMessage(message);
                }
                break;

            case 0x130118:// 手动切换av_sdk
                Logger.logWithTag(TAG, "接收手动切换请求");
                QuaveFenBean sdkBean = new SdkResponseParser().parse(msg);

                message = Message.obtain();
                message.what = SocketManager.MSG_AV_SDK_SWITCH;
                message.obj = sdkBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x13011A:
                // 手动切换av_sdk 收到应答
                Logger.logWithTag(TAG, "接收手动切换应答");
                QuaveFenBean sdkResponseBean = new SdkResponseParser().parse(msg);
                // An answer that fails to parse or names sdk id 0 is dropped, since 0 marks no
                // selection.
                if (sdkResponseBean == null || sdkResponseBean.sdkId == 0) return;
                message = Message.obtain();
                message.what = SocketManager.MSG_AV_SDK_LIST;
                message.obj = sdkResponseBean;
                connection.getHandler().sendMessage(message);
                break;

            case 0x13011D:

                /**
                 * 更新当前AV SDK列表
                 */
                QuaveFenBean quaveFenBean = new SdkListParser().parse(msg);

                if (quaveFenBean == null) return;
                Logger.logWithTag(TAG, "变更AV SDK列表通知" + quaveFenBean.getVecSDK());
                Logger.debug("1245469 AV SDK列表=" + quaveFenBean.getVecSDK());
                // The first entry of the list becomes the active sdk id, e.g. vecSDK {3, 1} gives
                // sdkId 3. A null or empty list gives 0.
                quaveFenBean.sdkId = quaveFenBean.vecSDK != null && quaveFenBean.vecSDK.length > 0 ? quaveFenBean.vecSDK[0] : 0;
                // A zero sdk id, whether from the list or from an empty list, stops here before
                // the post and the report.
                if (quaveFenBean.sdkId == 0) return;

                message = Message.obtain();
                message.what = SocketManager.MSG_AV_SDK_LIST;
                message.obj = quaveFenBean;
                connection.getHandler().sendMessage(message);
                if (ClassReportLog.enabled)
                    ClassReportLog.reportSdkList();
                break;

            case 0x130120:
                int resultLineUp = MessageHandler.getBody(msg).getInt();
                Logger.info("handup resp code :" + resultLineUp);
                // Only this result code is forwarded to the UI; any other hand-up response is just
                // logged.
                if (resultLineUp == 0x100030) {
                    message = Message.obtain();
                    message.what = SocketManager.MSG_HANDS_OVER_LIMIT;
                    message.arg1 = resultLineUp;
                    connection.getHandler().sendMessage(message);
                }
                break;

            case 0x130123:
                LegacyHandsDecoder legacyHandsDecoder = new LegacyHandsDecoder();
                HandsBean ackLegacyHandsBean = legacyHandsDecoder.decode(msg);
                long userId = ParseUtils.parseLongOr(AppState.userId, 0L);

                Logger.debug("open class hands up，" + " targetUser=" + ackLegacyHandsBean.targetUID);
                // Compared with the current user from AppState.userId, where an unparsable value
                // counts as 0; hand-up packets for other users are not posted.
                if (ackLegacyHandsBean.targetUID == userId) {
                    Logger.debug("open class hands up，" + " micState=" + ackLegacyHandsBean.micState);
                    message = Message.obtain();
                    message.what = SocketManager.MSG_HANDS;
                    message.obj = ackLegacyHandsBean;
                    connection.getHandler().sendMessage(message);
                }

                break;

            case 0x130125:
                DravaVoDecoder dravaVoDecoder = new DravaVoDecoder();
                HandsBean ackDravaVoBean = dravaVoDecoder.decode(msg);
                Logger.debug("hands up，" + " targetUser=" + ackDravaVoBean.targetUID);
                Logger.debug("hands up，" + " micState=" + ackDravaVoBean.micState);

                // Unlike the legacy case, this bean is posted for every target, after its line
                // users are trimmed by limitLineUsers.
                HandsBean newAckDravaVoBean = limitLineUsers(ackDravaVoBean);
                message = Message.obtain();
                message.what = SocketManager.MSG_HANDS;
                message.obj = newAckDravaVoBean;
                connection.getHandler().sendMessage(message);

                break;
            case 0x130141://上报网络设备属性变化-响应
                SockReportNetworkResponse networkResponse = new SockReportNetworkResponse();
                SockReportNetworkResponse.ReportNetworkBean networkBean = networkResponse.decode(msg);
                Logger.debug(String.format("收到智能感知用户设备变化响应=%s", networkBean != null? networkBean.toString():"ReportNetworkBean is null"));
                break;

            case 0x130080:// 呼叫老师的应答
                CallTeacherResponseBean callBean = new CallTeacherResponseBean();
                callBean.rspCode = MessageHandler.getResultCode(msg);
                message = Message.obtain();
                // These three call cases (0x130080, 0x130083, 0x130084) post with fixed literal
                // codes (1005, 1004, 1006) rather than SocketManager constants; receivers must
                // match the same numbers.
                message.what = 1005;
                message.obj = callBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x130083:// 老师给呼叫中学生的通知
                ByteBuffer noticeBody = MessageHandler.getBody(msg);
                NoticeStudentBean noticeBean = new NoticeStudentBean();
                // Fields are read strictly in order: class id, teacher id, action type, then a
                // string read by MessageHandler.readString.
                noticeBean.cID = noticeBody.getLong();
                noticeBean.teaID = noticeBody.getLong();
                noticeBean.actType = noticeBody.getInt();
                noticeBean.other = MessageHandler.readString(noticeBody);
                message = Message.obtain();
                message.what = 1004;
                message.obj = noticeBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x130084:// 挂断的应答
                HangupResponseBean hangupBean = new HangupResponseBean();
                hangupBean.rspCode = MessageHandler.getResultCode(msg);
                message = Message.obtain();
                message.what = 1006;
                message.obj = hangupBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x130146:// 教材变更推送
                Logger.logWithTag(TAG, "教材变更通知,更换教材");
                SockUpdateMaterialResponse replaceMaterialResp = new SockUpdateMaterialResponse();
                SockUpdateMaterialResponse.ReplaceTeachBean textNoticeBean = replaceMaterialResp.decode(msg);
                message = Message.obtain();
                message.what = SocketManager.MSG_PDF_CHANGED;
                message.obj = textNoticeBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x130301:
                TransferDataResponseBean transferData2 = new TransferDataDecoder().decode(msg);
                Logger.debug("1v1课 h5教材播放视频协议  =" + transferData2);
                message = Message.obtain();
                message.what = SocketManager.MSG_TRANSFER_DATA_RAW;
                message.obj = transferData2;
                connection.getHandler().sendMessage(message);

                break;
            case 0x132001:// 大班课进入子教室
                SubClassEnterResponseBean enterBean = new SubClassEnterDecoder().decode(msg);
                Logger.debug("大班课进入子教室 code =" + enterBean.rspCode);

                message = Message.obtain();
                message.what = SocketManager.MSG_SUB_CLASS_ENTER;
                message.obj = enterBean;
                connection.getHandler().sendMessage(message);


                // The enter response is posted before this point whatever its code. Only a zero
                // code sends the follow-up packet back through the connection.
                if(enterBean.rspCode == 0) {
                    SubClassEnterPacket.SubClassEnterSendBean sendBean = new SubClassEnterPacket.SubClassEnterSendBean();
                    sendBean.sid = enterBean.sid;
                    sendBean.classId = enterBean.cid;
                    sendBean.userId = ParseUtils.parseLongOr(AppState.userId, 0L);
                    if (!ListUtils.isNullOrEmpty(enterBean.subCIDs)) {
                        // The first sub-class id is used when the list is present; otherwise
                        // subClassId keeps the bean's default.
                        sendBean.subClassId = enterBean.subCIDs.get(0);
                    }
                    connection.sendData(sendBean);
                }
                break;
            case 0x132002://大班课其他人进入教室
                SubClassEnterNotifyBean enterNotify = new SubClassEnterNotifyDecoder().decode(msg);
                Logger.debug("大班课其他人进入教室 userName =" + enterNotify.userName);

                message = Message.obtain();
                message.what = SocketManager.MSG_SUB_CLASS_USER_ENTER;
                message.obj = enterNotify;
                connection.getHandler().sendMessage(message);
                break;
            case 0x132003://大班课离开子教室
                SubClassLeaveResponseBean leaveResponseBean = new SubClassLeaveDecoder().decode(msg);
                Logger.debug("大班课离开子教室 =" + leaveResponseBean.rspCode);

                message = Message.obtain();
                message.what = SocketManager.MSG_SUB_CLASS_LEAVE;
                message.obj = leaveResponseBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x132004://大班课其他人离开子教室
                // Leave notifications decode into the same bean type as enter notifications.
                SubClassEnterNotifyBean leaveSubClassBean = new SubClassLeaveNotifyDecoder().decode(msg);
                Logger.debug("大班课其他人离开子教室通知 =" + leaveSubClassBean.uid);

                message = Message.obtain();
                message.what = SocketManager.MSG_SUB_CLASS_USER_LEAVE;
                message.obj = leaveSubClassBean;
                connection.getHandler().sendMessage(message);
                break;
            case 0x132006:
                //主动拉取消息回执
                ChatPullDecoder chatPull = new ChatPullDecoder();
                // The decoded result is discarded; nothing is posted for this receipt.
                chatPull.decode(msg);
                break;
            case 0x13201D:
                LatestChatMsgNotifyBean chatNotifyBean = new LatestChatMsgDecoder().decode(msg);
                Logger.debug("大班课聊天最近消息列表 notify =" + chatNotifyBean.msgs);

                message = Message.obtain();
                message.what = SocketManager.MSG_SUB_CLASS_LATEST_CHAT;
                message.obj = chatNotifyBean;
                connection.getHandler().sendMessage(message);
                break;

            case 0x132027:
                CommonSettingNotifyBean commonSettingNotifyBean = new CommonSettingDecoder().decode(msg);
                Logger.debug("大班课通用设置notify =" + commonSettingNotifyBean);

                message = Message.obtain();
                message.what = SocketManager.MSG_SUB_CLASS_COMMON_SETTING;
                message.obj = commonSettingNotifyBean;
                connection.getHandler().sendMessage(message);
                break;

            case 0x132030:
                QueryOnlineNumResponseBean queryResponseBean = new QueryOnlineNumDecoder().decode(msg);
                Logger.debug("当前Svc在线人数=" + queryResponseBean.clsOnlineUserCount);

                message = Message.obtain();
                message.what = SocketManager.MSG_ONLINE_NUM;
                message.obj = queryResponseBean;
                connection.getHandler().sendMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * Created on first use in handleClassCommand and reused afterwards; they are only touched by
     * the thread running this runnable.
     */
    private ValbeNiaDecoder enterParser;
    private SimpleValbeNiaDecoder leaveParser;

    @Override
    public void run() {
        try {
            Logger.info("start to read socket");

            // 从socket读入数据的缓冲区
            byte[] buffer = new byte[2048];
            // Reused by every handlePacket call; its 11-byte size matches the bytes handlePacket
            // skips before the command id.
            byte[] header = new byte[HEADER_SIZE + 5];

            readLoop:
            while (true) {
                // stickPacketChart holds bytes not yet handled, processStartIndex counts them, and
                // msgLength keeps a parsed length across reads when a packet is split. All three
                // are reset each time the buffered data ends exactly on a packet boundary.
                byte[] stickPacketChart = null;
                // 暂存的未处理完毕的字节数
                int processStartIndex = 0;
                int msgLength = -1;

                // The loop runs while the manager reports a connection; once it does not, control
                // falls through to the "socket invalid" exception below.
                while (connection.isConnected()) {
                    // 先从socket中读入一些到buffer中
                    int read = connection.writeData(buffer);

                    // A negative count means the stream can no longer be read; a zero count just
                    // retries the read.
                    if (read < 0) {
                        Logger.info("can not read from input stream");
                        throw new IOException("can not read from socket");
                    } else if (read == 0) {
                        continue;
                    }

                    // index is the offset in stickPacketChart of the next packet to handle; it
                    // restarts at 0 because the pending bytes are always kept from offset 0.
                    int index = 0;
                    byte[] tmp;

                    do {
                        // When read is 0, as it is after a packet was handled within the same
                        // chunk, accumulated equals processStartIndex and nothing is appended.
                        int accumulated = processStartIndex + read;

                        // stickPacketChart的前processStartIndex个字节是中断点(未处理完毕)的消息字节
                        if (accumulated > processStartIndex) {
                            // The pending bytes are copied first and the new read follows them, so
                            // a packet split across reads becomes contiguous.
                            byte[] newData = new byte[accumulated];

                            if (processStartIndex > 0)
                                System.arraycopy(stickPacketChart, 0, newData, 0, processStartIndex);

                            if (read > 0)
                                System.arraycopy(buffer, 0, newData, processStartIndex, read);

                            // processStartIndex now counts all unhandled bytes, i.e. the pending
                            // ones plus this read.
                            processStartIndex = accumulated;
                            stickPacketChart = newData;
                        }

                        // Fewer than 6 bytes cannot hold the length field, so the remainder is
                        // stashed until the next read.
                        if (processStartIndex < HEADER_SIZE) {
                            // 当剩余的字节不够消息头的长度, 将剩余的字节暂存起来
                            tmp = new byte[processStartIndex];
                            // Copies the leftover bytes starting at index into a new array, which
                            // becomes the pending data at offset 0 after the break.
                            System.arraycopy(stickPacketChart, index, tmp, 0, processStartIndex);

                            break;
                        }

                        if (msgLength == -1) {
                            // 消息长度存放在消息头的2-5位
                            msgLength = ByteBuffer.wrap(stickPacketChart, index + 2, 4).getInt();
                            // A length smaller than the header would never advance past this
                            // packet, so it is treated as a broken stream and triggers a
                            // reconnect.
                            if (msgLength < HEADER_SIZE) {
                                Logger.info("invalid message length: " + msgLength);
                                throw new IOException("invalid message length: " + msgLength);
                            }
                        }

                        // Example: 30 bytes holding a 20-byte packet plus 10 bytes of a 16-byte
                        // one. The first packet is handled, 10 bytes remain, and since 10 < 16
                        // they are stashed. A later 8-byte read makes 18, which is enough to
                        // handle the second packet and leaves 2 bytes.
                        if (processStartIndex >= msgLength) {
                            // 当剩余字节数大于等于消息长度时, 即至少有1个完整的消息
                            ByteBuffer message = ByteBuffer.wrap(stickPacketChart, index, msgLength);
                            handlePacket(message, header);

                            // Decrements the unhandled count by the size of the packet just
                            // handled.
                            processStartIndex -= msgLength;

                            if (processStartIndex > 0) {
                                // 有剩余字节, 继续处理下一条消息
                                index += msgLength;

                                // 初始化消息长度
                                msgLength = -1;
                                // Clearing read stops the next pass from appending the buffer
                                // again; only the bytes already gathered are handled.
                                read = 0;

                                // Loops back to handle the next packet in the same chunk, starting
                                // with a fresh length read.
                                continue;
                            }

                            // 没有剩余的字节了
                            continue readLoop;
                        } else {
                            // 当剩余字节数小于消息长度时, 该消息为不完整的, 将该消息暂存起来
                            tmp = new byte[processStartIndex];
                            // Incomplete packet: its bytes from index are stashed. msgLength is
                            // kept, so the next pass does not read the length again.
                            System.arraycopy(stickPacketChart, index, tmp, 0, processStartIndex);

                            break;
                        }
                    } while (true);

                    // After a break, the stashed remainder becomes the pending data that the next
                    // read is appended to.
                    stickPacketChart = tmp;
                }

                // Reached only when isConnected returns false; the exception below is handled by
                // the generic catch and so leads to a reconnect.
                Logger.info("socket invalid");
                throw new Exception("socket invalid");
            }
        } catch (ClientKickException ex) {
            // A kick ends run without reconnecting, so the account stays offline on this device.
            ex.printStackTrace();
            LogUtils.logWithTag("shangke", "force offline");
        } catch (Exception ex) {
            Logger.info("sock recv exception: " + ex.toString());

            Logger.info("sock recv exception : network state=: " + NetworkUtils.isNetworkConnected(AppInfoUtils.getAppContext()));
            // The break notice is posted only when the device has no network. The reconnect below
            // is requested either way, with 20000 and the login id captured at construction.
            if (!NetworkUtils.isNetworkConnected(AppInfoUtils.getAppContext())) {
                connection.getHandler().sendEmptyMessage(SocketManager.MSG_CONNECTION_BREAK);
            }
            connection.reconnectInternal(20000, connectionId);
        }
    }
}
