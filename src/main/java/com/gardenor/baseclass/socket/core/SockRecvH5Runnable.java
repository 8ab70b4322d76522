/*
 * Decodes classroom socket command bodies that carry H5 courseware state and turns them into JSON
 * or Bundle messages. This state includes textbook pages, scroll positions, board records, pen
 * colours, consistent-storage key/value pairs, notifications and pushes. handleClassCommand picks
 * a handler by command number, and each handler reads its fields from the ByteBuffer in a fixed
 * order, so reads must match the wire layout exactly. Results leave as android Messages posted to
 * the connection's handler, plus a few EventBus events. The page handlers also write the shared
 * AppState.currentPage.
 */
package com.gardenor.baseclass.socket.core;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ByteArrayUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.network.utils.JsonUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.classroom.AppState;
import org.greenrobot.eventbus.EventBus;

/**
 * Extends SockRecvRunnable and overrides handleClassCommand and onMagicResponse; commands not
 * matched here fall back to the parent.
 */
public class SockRecvH5Runnable extends SockRecvRunnable {
    //修改课本信息
    private static final String changebookDataKey = "h5ChangebookData";
    private void handleBookOperate(ByteBuffer bb, String jsKey) {
        // Reads in wire order: CID long, textbook ID short, textbook type byte, page short,
        // operate byte, record count short; header values go to JS as strings.
        long CID = bb.getLong();

        JsonUtils data = new JsonUtils();
        data.put("CID", CID + "");
        data.put("textBookID", bb.getShort() + "");
        data.put("textBookType", bb.get() + "");
        short page = bb.getShort();
        data.put("page", page + "");
        byte operate = bb.get();
        short count = bb.getShort();
        data.put("operate", operate + "");
        // Operate 1 also moves the shared current page to the page in this message.
        if (operate == 1) {
            AppState.currentPage = page;
        }
        JSONArray array = new JSONArray();
        if (operate == 2) {
            // Operate 2 keeps only each record's svcID; the long, string and byte after it are
            // read only to advance the buffer to the next record.
            for (int i = 0; i < count; i++) {
                array.add(bb.getInt());
                bb.getLong();
                String guid = readString(bb);
                byte type = bb.get();
            }
        } else if (operate == 4) {

        } else if (operate == 1 || operate == 3
                || operate == 5) {
            // Operates 1, 3 and 5 share one record layout: svcID int, ownerID long, a
            // length-prefixed JSON string, then a short-prefixed byte blob.
            for (int i = 0; i < count; i++) {
                JsonUtils json = new JsonUtils();
                json.put("svcID", bb.getInt() + "");
                json.put("ownerID", bb.getLong() + "");

                String str = readString(bb);
                // The string is parsed into a JSON object so JS receives nested data rather than
                // an escaped string.
                JSONObject strNew = new JsonUtils().parse(str).object;
                json.put("value", strNew);

                // The binary part is not forwarded: these fields stay empty, and readBytes below
                // only skips the blob so the next record starts at the right offset.
                json.put("byteData", "");
                json.put("byteDataLength", "");

                readBytes(bb);

                array.add(json.object);
            }
        }

        data.put("data", array);

        // jsKey tells JS the source: clData for command 1245520, wbData for 1245525.
        sendTypedData(jsKey, data);
    }

    /**
     * Reads a leading int, the class ID and a short count of key/value string pairs, collecting
     * every pair into a JSON array tagged with operate 1.
     */
    private void handleChangeBookData(ByteBuffer bb) {
        int count = bb.getInt();
        long CID = bb.getLong();
        int cnt = bb.getShort();
        JSONArray recordJsonArr = new JSONArray();
        for (int i = 0; i < cnt; i++) {
            JSONObject record = new JSONObject();
            String keyStr = readString(bb);
            String valueStr = readString(bb);
            record.put("key", keyStr);
            record.put("value", valueStr);
            recordJsonArr.add(record);

            // A null key comes from a non-positive length in readString; the pair is still
            // recorded, but the key checks below are skipped.
            if (keyStr == null) {
                continue;
            }

            if (keyStr.startsWith("penColor_")) {
                continue;
            }

            if (TextUtils.equals(keyStr, changebookDataKey)) {
                continue;
            }

            // For handup_ keys the value is parsed as a user ID, with 0 given as the fallback.
            if (keyStr.startsWith("handup_")) {
                //取出useid
                long playUid = ParseUtils.parseLongOr(valueStr, 0);
            }
        }
        JsonUtils json = new JsonUtils();
        json.put("CID", CID);
        json.put("data", recordJsonArr);
        json.put("operate", 1);
    }

    /**
     * Reads class ID, owner ID and a JSON string; the parsed object goes to JS as notifyData, and
     * its data field is also checked for star rewards.
     */
    private void handleNotifyData(ByteBuffer bb) {
        long CID = bb.getLong();
        long ownerID = bb.getLong();
        String notifyData = readString(bb);

        JsonUtils json = new JsonUtils();
        json.put("CID", CID);
        json.put("ownerID", ownerID);
        JSONObject jsonTemp = new JsonUtils().parse(notifyData).object;
        json.put("notifyData", jsonTemp);


        JsonUtils data = new JsonUtils();
        //直接解析notifyData里的数据data
        data.parse(json.getString("notifyData", "data"));
        // 星星数据
        handleStarMessage(data);
        // starData, carrying only the class ID, is posted before notifyData.
        sendStarData(CID);
        sendTypedData("notifyData", json);
    }


    /**
     * clientData里的status用于判断是打开/关闭工具
     */
    private void sendInteractiveTool(JSONArray operateJsonArr, long cid, int operateType) {
        // Works on a copy so the caller's array is not changed; the last record decides the sender
        // and the open/close status.
        JSONArray clonedArray = new JSONArray();
        clonedArray.addAll(operateJsonArr);
        // The only caller passes a non-empty array, so size() - 1 is a valid index.
        JSONObject lastObj = (JSONObject) clonedArray.get(clonedArray.size() - 1);
        if (lastObj == null) {
            return;
        }
        long senderID = lastObj.getLong("ownerUID");
        // 解析data
        JSONObject objValue = null;
        JSONObject objClientData = null;
        // Status stays close unless the last record's key is h5InteractiveTool and its value holds
        // a clientData object.
        String status = "close";
        if ("h5InteractiveTool".equalsIgnoreCase(lastObj.getString("key"))) {
            objValue = lastObj.getJSONObject("value");
            if (objValue != null) {
                objClientData = objValue.getJSONObject("clientData");
                if (objClientData != null) {
                    status = objClientData.getString("status");
                }
            }
        }
        JsonUtils data = new JsonUtils();
        data.put("CID", cid + "");
        data.put("operate", operateType + "");
        data.put("data", clonedArray);// 拼装成jsonArray给h5
        // All records, not just the last, go in the payload under data, sent as key 1317 with the
        // sender as uid.
        sendToolMessage(senderID, 1317, data.object, operateType, status);
    }

    private void handleDataKeys(ByteBuffer bb) {
        // Reads a leading int, the class ID and a short count, then that many key strings, each
        // wrapped as an object with a key field, in an array tagged with operate 2.
        int count = bb.getInt();
        long CID = bb.getLong();
        int cnt = bb.getShort();
        JSONArray keyJsonArr = new JSONArray();
        for (int i = 0; i < cnt; i++) {
            JSONObject keyJson = new JSONObject();
            String keyStr = readString(bb);
            keyJson.put("key", keyStr);
            keyJsonArr.add(keyJson);
        }
        JsonUtils json = new JsonUtils();
        json.put("CID", CID);
        json.put("data", keyJsonArr);
        json.put("operate", 2);
    }

    /**
     * 推送类消息
     *
     * @param push
     */
    private void dispatchPushInfo(SockPushResponse.PushInfoBean push) {
        // Type 3 is forwarded as key 1307 for the local user, with the push's Other field as
        // value; types 8 to 12 go to the handler as MSG_SUBSTITUTE with the whole push bean; other
        // types are dropped.
        switch (push.Type) {
            case 3:
                sendKeyValue(ParseUtils.parseLongOr(AppState.userId, 0), 1307, push.Other, push.Type);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            {
                // generate those messages.
                Message msg = Message.obtain();
                msg.what = SocketManager.MSG_SUBSTITUTE;
                msg.obj = push;
                connection.getHandler().sendMessage(msg);
            }
            break;
            default:
                break;
        }
    }

    private void handlePenColor(ByteBuffer bb) {
        // A non-zero leading int ends the handling before anything else is read.
        if (bb.getInt() != 0) {
            return;
        }
        long CID = bb.getLong();
        int penColor = bb.getInt();

        JsonUtils data = new JsonUtils();
        // Integer.toHexString drops leading zeros, e.g. colour 0x00FF00 gives ff00, so
        // padColorCode restores the six-digit form 00ff00 before it is sent as key 1308.
        String hexString = Integer.toHexString(penColor);
        if (TextUtils.isEmpty(hexString)) {
            return;
        }
        //判断hexString长度，为4时首位补零
        String paddedColor = padColorCode(hexString);
        sendKeyValue(ParseUtils.parseLongOr(AppState.userId, 0), 1308, paddedColor, 0);

        // The connection keeps the unpadded hex string.
        connection.setPenColor(hexString);
        return;
    }
    /**
     * Only a length of exactly 4 is padded: ab12 becomes 00ab12, while a 5-digit value like f0000
     * stays unchanged; the argument must not be null.
     */
    private String padColorCode(String colorCode) {
        //判断hexString长度，为4时首位补零
        if (4 == colorCode.length()) {
            colorCode = "00" + colorCode;
        }

        return colorCode;
    }

    /**
     * 收到保证一致性存储
     *
     * @param buffer
     */
    private void handleConsistentStorage(ByteBuffer buffer) {
        LogUtils.d("SockRecvH5Runnable", "下发教室ConsistentStorage通知");
        // Header is class ID long, operate type byte and record count short; each record is key
        // string, value string and owner UID long.
        long classId = buffer.getLong();
        byte operateType = buffer.get();
        int operateCount = buffer.getShort();
        JSONArray infoArray = new JSONArray();
        //收到一致性存储就统一交给js吧
        for (int i = 0; i < operateCount; i++) {
            JSONObject jsonObject = new JSONObject();
            String keyStr = readString(buffer);
            String valueStr = readString(buffer);
            String ownerUID = "" + buffer.getLong();
            jsonObject.put("key", keyStr);
            jsonObject.put("value", valueStr);
            jsonObject.put("ownerUID", ownerUID);
            infoArray.add(jsonObject);
        }
        JsonUtils json = new JsonUtils();
        json.put("CID", classId + "");
        json.put("operate", operateType + "");
        json.put("data", infoArray);
        // The whole batch goes to JS as gSetData first, before the per-key native handling below.
        sendTypedData("gSetData", json);
        String jsonMsgNew = json.toString();
        // 同时包含老师屏幕共享和大视频时发送事件
        if (!TextUtils.isEmpty(jsonMsgNew) && jsonMsgNew.contains("teacher_screen_sharing_") && jsonMsgNew.contains("BigVideo_")) {
            TorriRaEvent torriRaEvent = new TorriRaEvent(1322);
            EventBus.getDefault().post(torriRaEvent);
        }
        //后续处理
        JSONArray jsonArr = new JSONArray();
        // Second pass dispatches each record by key prefix; only the first matching branch runs,
        // so the order of the else-if chain matters.
        for (int i = 0; i < infoArray.size(); i++) {
            JSONObject jo = infoArray.getJSONObject(i);

            String keyStr = jo.getString("key");


            if (TextUtils.isEmpty(keyStr)) {
                continue;
            }

            if (keyStr.startsWith("handup")) {
                // substring(7) skips handup and one separator char, so handup_123 gives uid 123;
                // the value is ignored and only the operate type is sent, as key 1303.
                long handupUid = ParseUtils.parseLongOr(keyStr.substring(7), 0);
                sendKeyValue(handupUid, 1303, "", operateType);
            } else if (keyStr.startsWith("micDisabledByTeaFlag")) {
                //长度为21，后面的是id
                long disableMicId = ParseUtils.parseLongOr(keyStr.substring(21), 0);
                // micDisabledByTeaFlag is 20 chars plus one separator, so micDisabledByTeaFlag_42
                // yields uid 42; the value is read as an int and sent back as a string under key
                // 1304.
                int value = jo.getIntValue("value");
                sendKeyValue(disableMicId, 1304, value+"", operateType);
            } else if (keyStr.startsWith("videoDisabledFlag_")) {
                //长度为18，后面的是id
                long disableVideoId = ParseUtils.parseLongOr(keyStr.substring(18), 0);

                // videoDisabledFlag_ is exactly 18 chars including the underscore, so the ID
                // starts right after it; the int value goes as key 1305.
                int value = jo.getIntValue("value");
                sendKeyValue(disableVideoId, 1305, value+"", operateType);
            } else if (keyStr.startsWith("penColor_")) {
                //画笔颜色
                String pen = jo.getString("value");
                // Unlike the flag keys, the target user comes from the record's ownerUID rather
                // than the key suffix; a null colour is passed through unpadded.
                long ownerUid = jo.getLong("ownerUID");
                //判断hexString长度，为4时首位补零
                if (pen != null) {
                    pen = padColorCode(pen);
                }
                sendKeyValue(ownerUid, 1308, pen, operateType);
            } else if (TextUtils.equals(keyStr, changebookDataKey)) {
                long ownerUid = jo.getLong("ownerUID");
                String value = jo.getString("value");
            } else if (TextUtils.equals(keyStr, "h5InteractiveTool")) {
                // Interactive-tool records are gathered and sent together after the loop, so a
                // batch yields at most one key 1317 message.
                jsonArr.add(jo);
            } else if (keyStr.startsWith("BigVideo_")) {
                /**
                 * 大摄像头播放
                 */
                long bigVideo = jo.getLong("ownerUID");
                // The record's owner is the user for the big video; the int value goes as key
                // 1319.
                sendKeyValue(bigVideo, 1319, jo.getIntValue("value") + "", operateType);
            } else if (keyStr.startsWith("show_tool_box_key")) {
                // The tool-box flag has no user, so uid 0 is sent with key 1320.
                sendKeyValue(0, 1320, "" + jo.getString("value"), operateType);
            } else if (keyStr.startsWith("teacher_screen_sharing_")) {
               LogUtils.i("SockRecvH5Runnable", "teacher_screen_sharing_老师共享屏幕");
                /**
                 * 发送共享通知
                 */
                String value = jo.getString("value");
                String uid = jo.getString("ownerUID");
                // Screen sharing bypasses the handler and posts event 1320 directly, with the
                // owner ID as a string and the raw value.
                TorriRaEvent talkEvent = new TorriRaEvent(1320);
                talkEvent.userId = uid;
                talkEvent.data = value;
                EventBus.getDefault().post(talkEvent);
            }
        }

        // sendInteractiveTool needs at least one record, which this size check guarantees.
        if (jsonArr.size() > 0) {
            sendInteractiveTool(jsonArr, classId, operateType);
            return;
        }
    }

    private void handleScrollData(ByteBuffer bb) {
        // Layout: CID, textbook ID, type and page, then two length-prefixed JSON strings for X and
        // Y scroll data; header values stay numbers here, not strings as in handleBookOperate.
        long CID = bb.getLong();

        JsonUtils data = new JsonUtils();
        data.put("CID", CID);
        data.put("textBookID", bb.getShort());
        data.put("textBookType", bb.get());
        data.put("page", bb.getShort());

        JsonUtils json = new JsonUtils();

        String str = readString(bb);
        JSONObject strNew = new JsonUtils().parse(str).object;
        json.put("SXData", strNew);

        str = readString(bb);
        strNew = new JsonUtils().parse(str).object;
        json.put("SYData", strNew);

        data.put("data", json.object);

        sendTypedData("scrollData", data);
    }

    private void handleBackData(ByteBuffer bb, int type) {
        // Anything other than a leading 0 is ignored.
        if (bb.getInt() != 0) {
            return;
        }
        long CID = bb.getLong();
        JsonUtils data = new JsonUtils();
        data.put("CID", CID);
        data.put("textBookID", bb.getShort());
        data.put("textBookType", bb.get());
        data.put("page", bb.getShort());
        int cnt = bb.getShort();
        // Each record: svcID int, localID int, JSON value string, then a byte blob that is read
        // and dropped.
        for (int i = 0; i < cnt; i++) {
            JsonUtils json = new JsonUtils();

            json.put("svcID", bb.getInt());
            json.put("localID", bb.getInt());

            String str = readString(bb);
            JSONObject strNew = new JsonUtils().parse(str).object;
            json.put("value", strNew);

            readBytes(bb);

            // Each record gets its own copy of the shared fields plus its "data" field.
            JsonUtils recordData = new JsonUtils();
            // Copying through JSON text means a later record never changes an object already
            // handed to the handler, which reads it later.
            recordData.parse(data.object.toJSONString());
            recordData.put("data", json.object);

            String state = "clBackData";
            // Type 0 (command 1245527) gives wbBackData; type 1 (command 1245521) keeps
            // clBackData.
            if (type == 0) {
                state = "wbBackData";
            }
            sendTypedData(state, recordData);
        }
    }

    /**
     * The int length prefix counts a trailing NUL byte: for len 6, five bytes are decoded and the
     * sixth is consumed and discarded. A length of 0 or less reads nothing more and returns null.
     */
    public static String readString(ByteBuffer bb) {
        int len = bb.getInt();
        String value = null;
        int sLen = len - 1;

        if (len > 0) {
            // Checked before allocating, so an oversized length throws BufferUnderflowException
            // before a large array is created.
            if (sLen > bb.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] buff = new byte[sLen];
            bb.get(buff);

            value = ByteArrayUtils.decode(buff);

            // 将\0也读出
            bb.get();
        }

        return value;
    }


    /**
     * Uses a short length prefix with no terminator; a length of 0 or less, including negative
     * shorts, returns null without reading further.
     */
    public byte[] readBytes(ByteBuffer bb) {
        short len = bb.getShort();
        byte[] value = null;

        if (len > 0) {
            if (len > bb.remaining()) {
                throw new BufferUnderflowException();
            }
            value = new byte[len];
            bb.get(value);
        }

        return value;
    }

    /**
     * Queues a consistent-storage update on the connection's handler: key selects the kind of
     * change, uid the target user and doType the operate type from the server.
     */
    private void sendKeyValue(long uid, int key, String value, int doType) {
        Message msg = Message.obtain();
        msg.what = SocketManager.MSG_CONSISTENT_STORAGE;
        Bundle b = new Bundle();
        b.putInt("key", key);
        b.putLong("uid", uid);
        b.putString("value", value);
        b.putInt("operate", doType);
        msg.setData(b);
        connection.getHandler().sendMessage(msg);
    }

    private void sendStarData(long cid) {
        JsonUtils data = new JsonUtils();
        data.put("CID", cid);

        sendTypedData("starData", data);
    }

    /**
     * Tells the handler the page changed, with the page number in arg1.
     */
    private void sendPageChanged(int page) {
        Message msg = Message.obtain();
        msg.what = 1229;
        msg.arg1 = page;
        connection.getHandler().sendMessage(msg);
    }

    /**
     * 发送工具数据
     *
     * @param uid
     * @param key
     * @param objData
     * @param doType
     * @param status
     */
    private void sendToolMessage(long uid, int key, JSONObject objData, int doType, String status) {
        // Same message type as sendKeyValue, but carries the full JSON payload and an open/close
        // status instead of a single value.
        Message msg = Message.obtain();
        msg.what = SocketManager.MSG_CONSISTENT_STORAGE;
        Bundle b = new Bundle();
        b.putInt("key", key);
        b.putLong("uid", uid);
        b.putInt("operate", doType);
        b.putString("allData2QMachH5", objData.toJSONString());
        b.putString("status", status);
        msg.setData(b);
        connection.getHandler().sendMessage(msg);
    }


    /**
     * Every JS-bound payload passes through here: the type string goes in the Bundle and the
     * payload object in msg.obj without being serialised.
     */
    private void sendTypedData(String dataType, Object data) {
        Message msg = Message.obtain();
        msg.what = SocketManager.MSG_H5;
        Bundle b = new Bundle();
        b.putString("type", dataType);
        msg.setData(b);
        msg.obj = data;
        connection.getHandler().sendMessage(msg);
    }

    /**
     * Reads CID, textbook ID, type and page, then a reserved string; the page updates AppState and
     * the log reporter before JS gets pageData and the handler gets the page-change message.
     */
    private void handlePageData(ByteBuffer bb) {
        long CID = bb.getLong();
        JsonUtils data = new JsonUtils();
        data.put("CID", CID);
        data.put("textBookID", bb.getShort());
        data.put("textBookType", bb.get());
        short page = bb.getShort();
        data.put("curPage", (int) page);
        AppState.currentPage = page;
        AliyunLogReporter.setCurrentPage(page);
        data.put("reserved", readString(bb));

        sendTypedData("pageData", data);

        sendPageChanged(page);
    }


    /**
     * Mirror of readString: writes an int of length plus one, the string bytes and a NUL; a null
     * or empty string writes nothing and returns 0.
     */
    private int writeString(ByteBuffer bb, String buf) {
        int len = 0;
        if (!TextUtils.isEmpty(buf)) {
            len = buf.length();
        }

        if (len <= 0) {
            return 0;
        }

        bb.putInt(len + 1);
        bb.put(buf.getBytes());
        bb.put((byte) 0);

        return len;
    }

    private void handleStarMessage(JsonUtils json) {
        // 本次接收方增加的星星数
        int starAdd = json.getInt(0, "value", "starAdd");
        // Each lookup is a path into the value object with a default, so a missing starAdd reads
        // as 0 and ends here.
        if (starAdd <= 0) {
            //本次无星星数量
            return;
        }
        // 星星类型
        int starType = json.getInt(0, "value", "starType");
        // 当前课程星星的发送者
        long senderID = json.getLong(-1L, "value", "senderID");

        ArrayList<String> receiversList = json.getList(String.class, "value", "receivers");
        int receiversCount;
        long[] receiverUids;

        // One extra slot is reserved for the sender, who goes first: sender 5 with receivers 11
        // and 12 gives [5, 11, 12].
        receiversCount = receiversList.size() + 1;

        receiverUids = new long[receiversCount];
        // 把发送者id作为第一个接收者
        receiverUids[0] = senderID;

        SockMagicResponse.MagicResponseBean magicInfo = new SockMagicResponse.MagicResponseBean();

        // The magic request is built as type 4 from the local user, with the user identity key as
        // class ID.
        magicInfo.classId = AppState.getUserIdentityKey();
        magicInfo.type = 4;
        magicInfo.uid = ParseUtils.parseLongOr(AppState.userId, 0);
        magicInfo.starType = starType;
        magicInfo.receiverIds = receiverUids;
        // 从第二个开始遍历
        for (int i = 1; i < receiversCount; i++) {
            // 底停的index从0开始，所以此处-1.
            receiverUids[i] = ParseUtils.parseLongOr(receiversList.get(i - 1), 0);
        }
        // Content carries only the star count, e.g. {"num":3}, and the bean goes to the handler as
        // MSG_MAGIC.
        JSONObject objData = new JSONObject();
        objData.put("num", starAdd);
        magicInfo.content = objData.toString();

        // generate those messages.
        Message msg = Message.obtain();
        msg.what = SocketManager.MSG_MAGIC;
        msg.obj = magicInfo;
        connection.getHandler().sendMessage(msg);
    }

    @Override
    public void onMagicResponse(SockMagicResponse.MagicResponseBean tData) {
        // After the parent's handling, the magic content text is parsed and passed to JS as
        // toolBoxData.
        super.onMagicResponse(tData);
        //魔法信息上报给js
        JsonUtils object = new JsonUtils();
        object.parse(tData.content);
        LogUtils.d("chineseChessData", "data=" + tData.content);
        sendTypedData("toolBoxData", object);
    }

    @Override
    protected void handleClassCommand(ByteBuffer bb, int command) throws Exception {
        // Every command except the push strips the header with MessageHandler.getBody first; the
        // push parser reads the raw buffer itself. Unmatched commands go to the parent class.
        switch (command) {
            case 1245521:
                // 1245521 and 1245527 share a layout and differ only in the JS type name; likewise
                // 1245520 and 1245525 for book operations.
                handleBackData(MessageHandler.getBody(bb), 1);
                break;
            case 1245527:
                handleBackData(MessageHandler.getBody(bb), 0);
                break;
            case 1245520:
                handleBookOperate(MessageHandler.getBody(bb), "clData");
                break;
            case 1245525:
                handleBookOperate(MessageHandler.getBody(bb), "wbData");
                break;
            case 1245433:
                handleChangeBookData(MessageHandler.getBody(bb));
                break;
            case 1245434:
                handleDataKeys(MessageHandler.getBody(bb));
                break;
            case 1245531:
                handlePenColor(MessageHandler.getBody(bb));
                break;
            case 1245519:
                handleScrollData(MessageHandler.getBody(bb));
                break;
            case 1245425:
                handleNotifyData(MessageHandler.getBody(bb));
                break;
            case 1245517:
                handlePageData(MessageHandler.getBody(bb));
                break;
            case 1245432:
                handleConsistentStorage(MessageHandler.getBody(bb));
                break;
            case 1245552:
                SockPushResponse.PushInfoBean pushInfo = new SockPushResponse().parse(bb);
                Logger.log("收到教室推送消息协议:" + pushInfo.Type);
                this.dispatchPushInfo(pushInfo);
                break;
            default:
                super.handleClassCommand(bb, command);
                break;
        }
    }
}
