/*
 * Sits between the classroom message layer and the JS page and reshapes messages for a
 * single-student preview class. Inbound messages enter through dispatch. Question sync messages
 * are echoed back as clBackData and checked against the page's QuestionData. A correct answer
 * raises the star count in the cached starData message, resends the cached notifyData message
 * addressed to the current user, and posts a star event on EventBus. Outbound messages pass
 * through sendToJs, which drops some of them by page or sync name, caches the latest starData and
 * notifyData messages, tracks brush authority from gSetData, and clears the cached question data.
 * A star reward therefore only shows up in JS after starData and notifyData have gone out at least
 * once.
 */
package com.gardenor.previewclass.mgr;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.previewclass.question.data.QuestionData;
import com.gardenor.previewclass.script.ClassReplayManager;

import java.util.ArrayList;

import user.UserSession;

import org.greenrobot.eventbus.EventBus;

import jsbridge.JsMessageSender;

import question.QuestionFactory;

/**
 * 体验课业务管理器。
 * <p>
 * 继承{@link JsMessageSender}，拦截JS消息并按体验课业务做额外处理。
 * dispatch()用作入站消息分发，sendToJs()用作出站信息加工。
 * </p>
 */
public final class ClassroomPreviewManager extends JsMessageSender {

    /** 最近一次的notifyData消息，用于发送星星通知。 */
    private JsonUtils notifyMsg;
    /** 是否获得了画笔授权 */
    private boolean wbToolAuthorized = false;
    /** 最近一次的starData消息，增加星星个数后再发给JS。 */
    private JsonUtils starMsg;

    public ClassroomPreviewManager() {
    }

    /**
     * 把最近的notifyData消息的接收者和见证者改为当前用户后发给JS。
     */
    private void sendStarNotify() {
        // With no notifyData message cached by sendToJs there is nothing to re-address, so no
        // notification is sent.
        if (notifyMsg == null) {
            return;
        }
        final JSONObject data = notifyMsg.getJSONObject("notifyData", "data", "value");
        JSONArray umidsArray = new JSONArray();
        umidsArray.add(UserSession.userId);
        data.put("receivers", umidsArray);

        // A fresh array is built for witnesses so that the receivers and witnesses fields do not
        // share one JSONArray instance.
        umidsArray = new JSONArray();
        umidsArray.add(UserSession.userId);
        data.put("witnesses", umidsArray);
        notifyMsg.setJSONObject(data, "notifyData", "data", "value");
        // This goes straight to the base sender so the override below does not cache the message
        // again or post a second star event for it.
        super.sendToJs("notifyData", notifyMsg);
    }

    /**
     * 增加星星个数，并向JS发送相关出站消息。
     */
    private void addStarCount(int addedCount) {
        // Only a starData message already cached by sendToJs can be bumped; without one no star
        // update reaches JS.
        if (starMsg == null) {
            return;
        }

        JSONObject value = starMsg.getJSONObject("value");
        JSONArray data = value.getJSONArray("data");
        int dataSize = data == null ? 0 : data.size();
        // Scans for the first entry whose id equals the current user and stops there; if no entry
        // matches, the message is resent unchanged.
        for (int i = 0; i < dataSize; i++) {
            JSONObject integral = data.getJSONObject(i);
            if (integral == null) {
                continue;
            }

            final String userId = integral.getString("id");
            final String userName = integral.getString("name");
            String countStr = integral.getString("count");
            if (TextUtils.equals(userId, UserSession.userId)) {
                // The count is kept as a string: "3" plus 2 gives "5", and a count that cannot be
                // parsed is treated as 0, so it becomes "2".
                integral.put("count", String.valueOf(ParseUtils.parseLongOr(countStr, 0L) + addedCount));
                break;
            }
        }

        super.sendToJs("starData", starMsg);
    }

    /**
     * 分发入站消息：
     * clAddData，题目数据；
     * wbAddData，画笔数据；
     * starData，星星奖励。
     */
    @Override
    public void dispatch(String subType, JsonUtils msgJson) {
        if (TextUtils.equals(subType, "clAddData")) { // 题目数据
            final long CID = msgJson.json.getLong("CID");
            final String operate = msgJson.getString("operate");
            final String type = msgJson.getString("type");
            final String scriptID = msgJson.getString("page");
            // Only sync messages with operate "1" are handled; every other clAddData message is
            // dropped by the return below.
            if (TextUtils.equals(operate, "1") && TextUtils.equals(type, "sync")) {
                msgJson.remove("operate");
                msgJson.remove("type");
                JSONArray msgs = msgJson.getJSONArray("data");
                int value = msgs == null ? 0 : msgs.size();
                if (value <= 0) {
                    return;
                }
                // Only the first element is used. Its byte payload is stripped, svcID is set to 0,
                // and data turns from an array into that single object for the echo.
                JSONObject objData = msgs.getJSONObject(0);
                objData.remove("byteData");
                objData.remove("byteDataLength");
                objData.put("svcID", 0);
                msgJson.put("data", objData);
                sendToJs("clBackData", msgJson);
                final JsonUtils msg = new JsonUtils(objData);
                String processedMsgIndex = msg.getString("value", "syncAction", "index");
                String processedMsgSyncName = msg.getString("value", "syncAction", "syncName");
                // The "page" field serves as the script key for loading the question data.
                final QuestionData data = this.getQuestionData(scriptID);
                // A result of 1 is a correct answer, and -1 keeps the message from being forwarded
                // as clData.
                int result = data.checkAnswer(processedMsgIndex, processedMsgSyncName);
                if (result == 1) { // 答对了
                    this.addStarCount(data.starCount);
                    this.sendStarNotify();
                    ArrayList<String> umidss = new ArrayList<String>();
                    umidss.add(UserSession.userId);
                    // 至少奖励1颗星
                    this.postStarEvent(0, Math.max(data.starCount, 1), 0, umidss, 1);
                }

                // 转发消息
                if (result != -1) {
                    // Data is wrapped back into a one-element array. Because this call goes
                    // through this class's own sendToJs, the clData filters there (teaShowResult,
                    // page <= 0) still apply.
                    JSONArray newArr = new JSONArray();
                    newArr.add(msg.json);
                    msgJson.put("data", newArr);
                    sendToJs("clData", msgJson);
                }
            }
            return;
        }
        // 画笔数据
        if (TextUtils.equals(subType, "wbAddData")) {
            String operate = msgJson.getString("operate");
            // Brush data is echoed only with operate "1" and while gSetData has granted brush
            // authority.
            if (TextUtils.equals(operate, "1") && wbToolAuthorized) {
                msgJson.remove("operate");
                JSONArray msgs = msgJson.getJSONArray("data");
                int value = msgs == null ? 0 : msgs.size();
                if (value <= 0) {
                    return;
                }
                JSONObject objData = msgs.getJSONObject(0);
                objData.remove("byteData");
                objData.remove("byteDataLength");
                objData.put("svcID", 0);
                msgJson.put("data", objData);
                sendToJs("wbBackData", msgJson);
            }
            return;
        }
        // 老师发奖品给学员
        if (TextUtils.equals(subType, "starData")) {
            // A missing starAdd reads as 0, so an absent or non-positive amount posts nothing; a
            // missing senderID reads as -1.
            int starAdd = msgJson.getInt(0, "value", "starAdd");
            if (starAdd <= 0) {
                return;
            }
            int starType = msgJson.getInt(0, "value", "starType");
            long senderID = msgJson.getLong(-1, "value", "senderID");
            final String[] receiversKeyPath = new String[]{"value", "receivers"};
            ArrayList<String> receivers = msgJson.getList(String.class, receiversKeyPath);
            // Teacher rewards are posted with report_star 1, while rewards taken from notifyData
            // use 0.
            this.postStarEvent(starType, starAdd, senderID, receivers, 1);
        }
    }


    /**
     * Holds one cached instance regardless of scriptID. Until a page turn or the end of answering
     * clears it, later calls return the first script's data.
     */
    private QuestionData mQuestionData;
    private QuestionData getQuestionData(String scriptID) {
        if (mQuestionData == null) {
            // Built from the replay event stored under the same key, using that event's item ids.
            mQuestionData = QuestionFactory.create(scriptID, ClassReplayManager.getInstance().findEventByKey(scriptID).itemIds);
        }
        return mQuestionData;
    }
    private void clearQuestionData() {
        mQuestionData = null;
    }

    /**
     * Only logs the text; nothing is shown on screen.
     */
    private void showToast(String content) {
        Logger.d(content);
    }

    /**
     * 拦截发往JS的消息，并按体验课业务要求加工消息。
     */
    @Override
    public void sendToJs(String subType, JsonUtils msgJson) {
        if (TextUtils.equals(subType, "pageData")) { // 翻页了
            // A missing curPage reads as 0. Pages at or below 0 are swallowed; any other page turn
            // drops the cached question data before it is forwarded.
            if (msgJson.getInt(0, "curPage") <= 0) {
                return;
            }
            clearQuestionData();
        } else if (TextUtils.equals(subType, "gSetData")) {
            JSONArray array = msgJson.getJSONArray("data");
            int arrSize = array == null ? 0 : array.size();
            for (int i = 0; i < arrSize; i++) {
                JSONObject item = array.getJSONObject(i);
                String data_key = item.getString("key");
                String data_value = item.getString("value");
                if (TextUtils.equals(data_key, "classStatus")) {
                    // A classStatus of "2" means answering is open; any other value ends it and
                    // discards the cached question data.
                    if (TextUtils.equals("2", data_value)) {
                        showToast("授权答题");
                    } else {
                        this.clearQuestionData();
                        showToast("授权答题结束");
                    }

                } else if (TextUtils.equals(data_key, "openWbToolAuthority")) {
                    if (TextUtils.equals("1", data_value)) {
                        wbToolAuthorized = true;
                        showToast("授权画笔");
                    } else {
                        wbToolAuthorized = false;
                        showToast("授权画笔结束");
                    }
                }
            }

        } else if (TextUtils.equals(subType, "wbData")) { // 画布数据
            String operate = msgJson.getString("operate");
            // A missing page defaults to 1, so only an explicit page at or below 0 is dropped.
            if (msgJson.getInt(1, "page") <= 0) {
                return;
            }
        } else if (TextUtils.equals(subType, "clData")) {
            final String teaShowResult = msgJson.getString("value", "syncAction", "syncName");
            // The teacher's show-result sync action never reaches JS.
            if (TextUtils.equals(teaShowResult, "teaShowResult")) {
                return;
            } else if (msgJson.getInt(1, "page") <= 0) {
                return;
            }
        } else if (TextUtils.equals(subType, "starData")) {
            // The latest starData message is cached for addStarCount and still forwarded.
            starMsg = msgJson;
        } else if (TextUtils.equals(subType, "notifyData")) {
            // Cached so that sendStarNotify can later re-address it to the current user.
            notifyMsg = msgJson;
            // starData通知当作星星奖励处理。
            String data_cmd = msgJson.getJSONObject("notifyData").getString("cmd");
            if (TextUtils.equals(data_cmd, "starData")) {
                JSONObject data_value = msgJson.getJSONObject("notifyData", "data", "value");
                long senderID = data_value.getLongValue("senderID");
                int starType = data_value.getIntValue("starType");
                int starAdd = data_value.getIntValue("starAdd");
                final String[] receiversKeyPath = new String[]{"notifyData", "data", "value", "receivers"};
                ArrayList<String> receivers = msgJson.getList(String.class, receiversKeyPath);
                this.postStarEvent(starType, starAdd, senderID, receivers, 0);
            }
        } else if (TextUtils.equals(subType, "init")) {
        } else if (TextUtils.equals(subType, "scrollData")) {
            if (msgJson.getInt(1, "page") <= 0) {
                return;
            }
        } else if (TextUtils.equals(subType, "toolBoxData")) {
        }
        // Every message not returned above, including types with no branch here, reaches the base
        // sender.
        super.sendToJs(subType, msgJson);
    }

    /**
     * Post与星奖品有关的{@link TorriRaEvent}事件。
     *
     * @param starType  星星类型
     * @param starAdd   奖品个数
     * @param senderID  奖品发送者的用户ID
     * @param receivers 接收奖品的用户ID数组。
     */
    private void postStarEvent(int starType, int starAdd, long senderID, ArrayList<String> receivers, int reportStar) {
        // A null or empty receiver list posts nothing.
        final int receiversCount = receivers == null ? 0 : receivers.size();
        if (receiversCount <= 0) {
            return;
        }

        // The sender comes first, then the receivers in order. For example, sender 7 with
        // receivers ["12", "x"] gives [7, 12, 0], because unparsable ids become 0.
        final long[] tos = new long[1 + receiversCount];
        tos[0] = senderID;
        final SockMagicResponse.MagicResponseBean bean = new SockMagicResponse.MagicResponseBean();
        bean.classId = UserSession.getUserIdentityKey();
        bean.type = 4; // 星奖品
        bean.uid = ParseUtils.parseLongOr(UserSession.userId, 0L);
        bean.starType = starType;
        bean.receiverIds = tos;
        for (int i = 1; i < tos.length; i++) {
            String receiver = receivers.get(i - 1);
            tos[i] = ParseUtils.parseLongOr(receiver, 0L);
        }
        // The content string looks like {"num":starAdd,"report_star":reportStar}.
        JSONObject content = new JSONObject();
        content.put("num", starAdd);
        content.put("report_star", reportStar);
        bean.content = content.toString();
        final TorriRaEvent event = new TorriRaEvent(20013, bean);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds {"type":"tea"|"stu","state":"enter"|"out","data":[{"user":{...}}]} and sends it
     * through this class's sendToJs, where memberChange passes through unchanged.
     */
    public void notifyMemberChange(JoinClassResponseBean.JoinInfo joinInfo, boolean entered) {
        final boolean isTeacher = JoinClassResponseBean.JoinInfo.isTeacher(joinInfo);

        final JsonUtils msgJson = new JsonUtils();
        String type = isTeacher ? "tea" : "stu";
        msgJson.put("type", type);
        String state = entered ? "enter" : "out";
        msgJson.put("state", state);

        final JSONArray infoJson = new JSONArray();
        final JSONObject infoBean = buildMemberJson(joinInfo);
        final JSONObject obj = new JSONObject();
        obj.put("user", infoBean);
        infoJson.add(obj);
        msgJson.put("data", infoJson);
        sendToJs("memberChange", msgJson);
    }

    /**
     * The nickname fills both nickName and real_name, sex is always "man", and role is "1" for a
     * teacher and "0" otherwise.
     */
    private JSONObject buildMemberJson(JoinClassResponseBean.JoinInfo joinInfo) {
        final boolean isTeacher = JoinClassResponseBean.JoinInfo.isTeacher(joinInfo);
        final JSONObject infoBean = new JSONObject();
        infoBean.put("uid", joinInfo.uid);
        infoBean.put("nickName", joinInfo.nickName);
        infoBean.put("real_name", joinInfo.nickName);
        infoBean.put("smallimage", joinInfo.smallImage);
        infoBean.put("sex", "man");
        final String role = isTeacher ? "1" : "0";
        infoBean.put("role", role);
        return infoBean;
    }


    /**
     * The color string is carried as the message content of toolsColorSet.
     */
    public void sendToolsColorSet(String color) {
        final JsonUtils msgJson = new JsonUtils();
        msgJson.setContent(color);
        sendToJs("toolsColorSet", msgJson);
    }

}
