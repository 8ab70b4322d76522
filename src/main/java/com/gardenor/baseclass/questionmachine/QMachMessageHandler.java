/*
 * Acts on actions sent by the question machine page, either by answering the page through sendToJs
 * or by posting messages to the shared SocketManager. dispatch selects the handler from the action
 * name. Star rewards for the current user become MSG_MAGIC messages, closeTool becomes an empty
 * MSG_TALK_NOTIFY, and transferData is passed straight to sendAppointMessage. The sender ID for
 * transfers comes from setUserInfo, while getInfo and addStar read the user from AppState, so
 * setUserInfo should be called before any transfers are sent.
 */
package com.gardenor.baseclass.questionmachine;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;

import app.classroom.AppState;

import jsbridge.JsMessageSender;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理答题器h5发来的消息，按h5传递的数据直接调用原生socket接口
 */
public final class QMachMessageHandler extends JsMessageSender {

    private SocketManager socketClient;
    private String userId;
    private int infoType;
    private Handler.Callback callback;

    public QMachMessageHandler(Handler.Callback callback) {
        socketClient = SocketManager.getInstance();
        this.callback = callback;
    }

    @Override
    public void dispatch(String action, JsonUtils data) {
        // Exact, case-sensitive action matching; resetWebView and unknown actions do nothing.
        if (TextUtils.equals("getInfo", action)) {
            requestInfo();
        } else if (TextUtils.equals("resetWebView", action)) {
            // 不处理
        } else if (TextUtils.equals("addStar", action)) {
            handleAddStar(data);
        } else if (TextUtils.equals("transferData", action)) {
            handleTransferData(data);
        } else if (TextUtils.equals("closeTool", action)) {
            handleCloseTool();
        }
    }

    private void handleAddStar(JsonUtils data) {
        // 星星消息通知
        int num = data.getInt(0, "num");
        // Zero or negative star counts are ignored.
        if (num <= 0) {
            return;
        }
        String uid = data.getString("userId");
        if (uid != null && !uid.isEmpty()) {
            // Only stars addressed to the logged-in user are reported; stars for other users are
            // dropped.
            if (TextUtils.equals(uid, AppState.userId)) {
                SockMagicResponse.MagicResponseBean bean = new SockMagicResponse.MagicResponseBean();
                bean.classId = AppState.getUserIdentityKey();
                bean.type = 4;
                bean.uid = ParseUtils.parseLongOr(AppState.userId, 0L);
                JSONObject object = new JSONObject();
                object.put("num", num);
                object.put("report_star", 1);
                object.put("is_from_qmach_h5", true);
                // Example: num 3 gives content {"num":3,"report_star":1,"is_from_qmach_h5":true},
                // posted as a type-4 magic response.
                bean.content = object.toString();
                Message msg = Message.obtain();
                msg.what = SocketManager.MSG_MAGIC;
                msg.obj = bean;
                socketClient.getHandler().sendMessage(msg);
            }
        }
    }

    private void handleCloseTool() {
        // 工具的close事件
        Message msg = Message.obtain();
        // The message carries no payload; the message code alone tells the socket handler that the
        // tool was closed.
        msg.what = SocketManager.MSG_TALK_NOTIFY;
        socketClient.getHandler().sendMessage(msg);
    }

    /**
     * 请求信息
     */
    private void requestInfo() {
        JsonUtils params = new JsonUtils();
        // Both userId and uid carry AppState.userId. type is infoType as a string, which stays "0"
        // until setUserInfo is called.
        params.put("courseId", AppState.getUserIdentityKey());
        params.put("appointId", AppState.appointId);
        params.put("type", infoType + "");
        params.put("userId", AppState.userId);
        params.put("uid", AppState.userId);
        sendToJs("getInfo", params);
    }

    /**
     * Fixed start-up values for the page; only subCId changes, taken from
     * AppState.getTimestampKey.
     */
    public void sendInit() {
        JsonUtils params = new JsonUtils();
        params.put("clientType", "android");
        params.put("roleType", "0");
        params.put("room_status", "0");
        params.put("subCId", AppState.getTimestampKey() + "");
        params.put("language", "zh");
        sendToJs("init", params);
    }

    /**
     * 设置当前用户id
     *
     * @param userId  用户id
     * @param infoType 类型
     */
    public void setUserInfo(String userId, int infoType) {
        this.userId = userId;
        this.infoType = infoType;
    }

    /**
     * 透传数据
     *
     * @param data 数据
     */
    private void handleTransferData(JsonUtils data) {
        // userId is the one from setUserInfo; if it doesn't parse, 0 is sent as the sender.
        String mUserId = userId;
        if (data == null) {
            return;
        }
        JSONObject jsonObject = data.object;
        if (jsonObject == null) {
            return;
        }
        byte broadcastType = jsonObject.getByteValue("BroadcastType");
        // Both arrays are read and sized with no null check, so the page must always include
        // TargetUidVec and TransferTypeVec.
        JSONArray targetUidJson = jsonObject.getJSONArray("TargetUidVec");
        JSONArray transfers = jsonObject.getJSONArray("TransferTypeVec");
        String stringData = jsonObject.getString("StringData");

        List<Long> targetUidVec = new ArrayList<>();
        int targetUidCount = targetUidJson.size();
        for (int i = 0; i < targetUidCount; i++) {
            // Each JSON element is converted into the boxed long and short lists that
            // sendAppointMessage takes, keeping the page's order.
            targetUidVec.add(targetUidJson.getLongValue(i));
        }

        List<Short> transferTypeVec = new ArrayList<>();
        int transferTypeCount = transfers.size();
        for (int i = 0; i < transferTypeCount; i++) {
            transferTypeVec.add(transfers.getShortValue(i));
        }
        socketClient.sendAppointMessage(broadcastType, targetUidVec, transferTypeVec,
                ParseUtils.parseLongOr(mUserId, 0L), stringData);
    }

}
