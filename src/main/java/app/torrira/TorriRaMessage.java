/*
 * Classroom message node that can be chained through next into a list. recordTeacherEnter and
 * dispatchMessage both parse the JSON payload and act only on messageType 1 with the memberChange
 * command. The first tracks the earliest teacher enter time; the second shows teacher enter and
 * leave toasts and posts EventBus events carrying that time.
 */
package app.torrira;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.network.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息队列
 * 
 */
public class TorriRaMessage {

    public int messageType; // 消息类型
    public String payload; // 消息内容
    public String command; // 消息指令

    public TorriRaMessage next; // 下一条消息

    public long minEnterTime; // 最早进入教室时间

    public boolean teacherEntered = false; // 标记老师是否进入教室

    /**
     * 记录老师进入时间
     * 
     * @param messageTime 当前消息时间
     */
    public void recordTeacherEnter(long messageTime) {
        JsonUtils jsonData = new JsonUtils();
        jsonData.parse(payload);
        if (messageType != 1)
            return;
        if (!TextUtils.equals(command, "memberChange"))
            return;
        String state = jsonData.getString("state");
        String memType = jsonData.getString("type");

        // Both conditions must match: a teacher leave message, or an enter by anyone other than
        // the teacher, changes nothing.
        if (TextUtils.equals("tea", memType) && TextUtils.equals("enter", state)) {
            teacherEntered = true;
            // Math.min keeps the smaller of the stored and new time, so repeated enter messages
            // can only move minEnterTime earlier.
            minEnterTime = Math.min(minEnterTime, messageTime);
        }
    }

    /**
     * 分发消息
     * 
     * @param classCallback 分发接口回调
     */
    public void dispatchMessage(ClassCallback classCallback) {
        // A null callback skips the whole dispatch, including the EventBus posts.
        if (classCallback == null)
            return;
        JsonUtils jsonData = new JsonUtils();
        jsonData.parse(payload);

        switch (messageType) {

        case 1:

            if (TextUtils.equals(command, "memberChange")) {
                String state = jsonData.getString("state");
                String type = jsonData.getString("type");
                JSONArray array = jsonData.getJSONArray("data");
                if (TextUtils.equals("tea", type)) {
                    if (TextUtils.equals("enter", state)) {
                        classCallback.showToastTips("老师已经进入教室，准备开始上课吧", 2000L, 4);
                        // The posted event carries minEnterTime, so recordTeacherEnter must
                        // already have run on the relevant messages for it to hold the earliest
                        // enter time.
                        EventBus.getDefault().post(
                                new TorriRaEvent(20050, Long
                                        .valueOf(minEnterTime)));
                    } else if (TextUtils.equals("out", state)) {
                        classCallback.showToastTips("老师已经离开教室", 2000L, 4);
                        EventBus.getDefault().post(new TorriRaEvent(20051));
                    }
                } else {
                    // A missing data array counts as zero members, so the loop is skipped.
                    int size = array == null ? 0 : array.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = array.getJSONObject(i);
                        String uid = object.getJSONObject("user").getString("uid");
                        if (TextUtils.equals("enter", state)) {

                        } else if (TextUtils.equals("out", state)) {

                        }
                    }
                }
            } else if (TextUtils.equals(command, "starData")) {

            } else if (TextUtils.equals(command, "notifyData")) {

            }

            break;

        default:
            break;
        }
    }

    /**
     * True while another message is chained after this one.
     */
    public boolean hasNext() {
        return next != null;
    }

}
