/*
 * Decodes pages of assignment messages from socket byte buffers and collects them in a static list
 * until the server reports no more pages. It then walks the collected items in reverse to act on
 * teacher control messages and weak-network notices. decode reads two header bytes and then msgNum
 * records through parseItem. handleMessages records sequence numbers with SocketManager and asks
 * it for the next page while hasMore is 1. The list is cleared only after the last page is
 * processed.
 */
package com.gardenor.baseclass.socket.assignment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssignmentMessageHandler extends MessageHandler {

    /**
     * Static, so pages decoded by separate calls or instances accumulate here until the last page
     * is handled.
     */
    private static List<AssignmentTeacherResponseBean.AssignmentItem> items = new ArrayList<>();

    /**
     * Each record starts with a fixed 32-byte header: seq (8), msgType (2), flags (2), code (4),
     * sendTime (8) and targetId (8). Length-prefixed content and extra fields follow it.
     */
    private AssignmentTeacherResponseBean.AssignmentItem parseItem(ByteBuffer buffer) {
        AssignmentTeacherResponseBean.AssignmentItem item = new AssignmentTeacherResponseBean.AssignmentItem();
        item.seq = buffer.getLong();
        item.msgType = buffer.getShort();
        item.flags = buffer.getShort();
        item.code = buffer.getInt();
        item.sendTime = buffer.getLong();
        item.targetId = buffer.getLong();

        // The length includes one trailing byte that is read but not kept, so a length of 6 yields
        // 5 bytes of text and skips the sixth.
        int contentLen = buffer.getInt();
        LogUtil.log("AssignLog", "接受到的content的字节数：" + contentLen + " 序列号：" + item.seq);
        if (contentLen > 0) {
            // The check before allocation makes an oversized length fail with
            // BufferUnderflowException, which propagates out of decode.
            if (contentLen > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] content = new byte[contentLen - 1];
            buffer.get(content);
            buffer.get();
            // The bytes are turned into text with the platform default charset.
            item.content = new String(content);
        }
        // Extra uses the same length-plus-trailing-byte layout as content. A length of 0 or less
        // leaves the field unset.
        int extraLen = buffer.getInt();
        if (extraLen > 0) {
            if (extraLen > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] extra = new byte[extraLen - 1];
            buffer.get(extra);
            buffer.get();
            item.extra = new String(extra);
        }
        return item;
    }

    @Override
    public Object decode(ByteBuffer buffer) {
        // A null buffer yields null, which handleMessages treats as nothing to process.
        if(buffer == null)
            return null;

        AssignmentTeacherResponseBean bean = new AssignmentTeacherResponseBean();
        // The hasMore and msgNum bytes and all records are read in sequence from the buffer that
        // unwrap returns.
        ByteBuffer cut = unwrap(buffer);
        bean.hasMore = cut.get(); //是否有更多消息
        bean.msgNum = cut.get(); //消息数目
        bean.items = new ArrayList<>();
        bean.seqs = new ArrayList<>();

        LogUtil.log("AssignLog", "消息数目：" +  bean.msgNum);
        // A count of zero or less leaves both lists empty. Otherwise seqs and items stay
        // index-aligned, with one entry per record.
        if (bean.msgNum > 0) {
            for (int i = 0; i < bean.msgNum; i++) {
                LogUtil.log("AssignLog", "开始解析第N个消息：" + i);
                AssignmentTeacherResponseBean.AssignmentItem item = parseItem(cut);
                bean.seqs.add(item.seq);
                bean.items.add(item);
            }
        }
        return bean;
    }

    public void handleMessages(ByteBuffer segmentBuffer, int segmentTimes) {
        try {
            // A fresh parser instance decodes the page, but its items still join the shared static
            // list.
            AssignmentMessageHandler parser = new AssignmentMessageHandler();
            AssignmentTeacherResponseBean bean = (AssignmentTeacherResponseBean) parser.decode(segmentBuffer);
            if (bean == null) {
                return;
            }
            items.addAll(bean.items);
            // Sequence numbers are recorded for every page, including pages that only trigger
            // loading more.
            SocketManager.getInstance().recordSeqs(bean.seqs);
            // While more pages are flagged, the method returns before clearing, so the next call
            // appends to the same list.
            if (bean.hasMore == 1) {
                SocketManager.getInstance().loadMoreMessages();
                return;
            }
            // The loop walks from the last received item back to the first.
            Collections.reverse(items);  //逆置集合
            Message message = null;
            // The label lets a control message leave the whole loop from inside the switch. A
            // plain break only leaves the switch and moves to the next item.
            itemLoop:
            for (AssignmentTeacherResponseBean.AssignmentItem item : items) {
                Logger.debug("item.msgType: " + item.msgType);
                switch (item.msgType) {
                    case 2:
                        JSONObject body = JSON.parseObject(item.content);
                        if (body == null) {
                            break;
                        }
                        String type = body.getString("type");
                        if (TextUtils.isEmpty(type)) {
                            break;
                        }
                        // Type 13 carries a Base64 string in other, whose decoded text is JSON
                        // with datatype and datatext fields.
                        if (TextUtils.equals(type, "13")) {
                            String other = body.getString("other");
                            if (TextUtils.isEmpty(other)) {
                                break;
                            }
                            byte[] decode = Base64.decode(other, 0);
                            if (decode == null || decode.length == 0)
                                break;
                            JSONObject messageObj = JSON.parseObject(new String(decode));
                            if (messageObj == null)
                                break;
                            Integer dataType = messageObj.getInteger("datatype");
                            String dataText = messageObj.getString("datatext");
                            if (dataType != null) {
                                message = null;
                                // Datatype 0 resumes the socket, 1 pauses it and 2 only forwards.
                                // Each sends MSG_ASSIGNMENT_TEA with arg1 as the datatype and obj
                                // as datatext, then skips all remaining items. For example, a
                                // reversed list of [1, 0] only pauses. Any other datatype leaves
                                // message null, and the loop continues.
                                if (dataType == 0 || dataType == 1 || dataType == 2) {
                                    message = Message.obtain();
                                    message.what = SocketManager.MSG_ASSIGNMENT_TEA;
                                    message.arg1 = dataType;
                                    message.obj = dataText;
                                    if (dataType == 0) {
                                        SocketManager.getInstance().resumeSocket();
                                    } else if (dataType == 1) {
                                        SocketManager.getInstance().pauseSocket();
                                    }
                                }
                                if (message != null) {
                                    SocketManager.getInstance().getHandler().sendMessage(message);
                                    break itemLoop;
                                }
                            }
                        }
                        break;
                    // Weak-network items are handed off, and the loop continues with the next
                    // item.
                    case 5:
                        // 弱网提示
                        message = handleWeakNetMessage(item);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the final page is processed or after an exception; the early returns above
        // skip it.
        items.clear();
    }

    /**
     * Always returns an obtained Message but sends it only when SocketManager accepts the message
     * time.
     */
    private Message handleWeakNetMessage(AssignmentTeacherResponseBean.AssignmentItem item) {
        Message message = Message.obtain();
        Logger.debug("handleWeakNetMessage content: " + item.content);
        JSONObject bodyObj = JSON.parseObject(item.content);
        if (bodyObj == null) {
            return message;
        }
        // A missing message_time reads as 0, and a missing course_type is also sent as 0 below.
        long messageTime = bodyObj.getLongValue("message_time");
        if (SocketManager.getInstance().shouldShowWeakNet(messageTime)) {
            message.what = SocketManager.MSG_WEAK_NET;
            Bundle bundle = new Bundle();
            bundle.putString("tips", "您的网络连接不稳定");
            bundle.putInt("course_type", bodyObj.getIntValue("course_type"));
            message.setData(bundle);
            SocketManager.getInstance().getHandler().sendMessage(message);
        }
        return message;
    }
}
