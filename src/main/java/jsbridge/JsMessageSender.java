/*
 * Builds JSON messages from classroom data and pushes them to the H5 side through a JsListener,
 * each under an action name; the data covers course, user, member list and H5 course info. Each
 * send method builds a payload and calls sendToJs, which serializes it at once. sendToJs then
 * either hands the payload to the listener or, while none is set, caches it by action.
 * flushPending sends a board setting and the video-permission notice, then replays the cache once
 * a listener exists.
 */
package jsbridge;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.talkcore.bean.Teacher;

import java.util.HashMap;
import java.util.Map;

import webview.JsListener;

/**
 * 统一的JsBridge客户端 发送用户消息类
 */
public abstract class JsMessageSender {
    /**
     * Set from outside; while it is null every message is parked in pendingParams instead of being
     * sent.
     */
    public JsListener listener;
    /**
     * 监听器未设置时缓存的待发送消息
     */
    private ArrayMap<String, String> pendingParams = new ArrayMap<>();

    /**
     * 消息分发执行
     */
    public abstract void dispatch(String action, JsonUtils jo);

    /**
     * 给h5传递当前用户是否允许播放视频
     */
    private void notifyVideoPlayPermission() {
        JsonUtils param = new JsonUtils();
        param.put("type", "self");
        sendToJs("cpp2js_isAllowPlayVideo", param);
    }

    /**
     * 给h5传递点名成员列表
     */
    public void sendAppointMembers(HashMap<String, Student> studentMap, Teacher teacher) {
        // The teacher entry carries only name, role and uid. Student entries also carry userid and
        // group fields, with gid "-1" and an empty gName when the student has no parent group.
        JSONArray userList = new JSONArray();
        if (teacher != null) {
            JSONObject obj = new JSONObject();
            obj.put("name", teacher.name);
            obj.put("role", "tea");
            obj.put("uid", teacher.id);
            userList.add(obj);
        }
        if (studentMap != null) {
            for (Student stu : studentMap.values()) {
                JSONObject obj = new JSONObject();
                obj.put("userid", stu.userId);
                obj.put("name", stu.name);
                if (stu.role == 0) {
                    obj.put("role", "stu");
                    obj.put("uid", stu.userId);
                } else {
                    obj.put("role", "tea");
                    // Entries with a non-zero role are tagged as teachers and get bit 56 set in
                    // their uid: userId "42" gives 42 | 0x100000000000000 = 72057594037927978.
                    // ParseUtils.parseLongOr is given 0L as its fallback.
                    obj.put("uid", "" + (ParseUtils.parseLongOr(stu.userId, 0L) | 0x100000000000000L));
                }
                Group group = stu.parent;
                obj.put("gid", group == null ? "-1" : group.groupId);
                obj.put("gName", group == null ? "" : group.groupName);
                userList.add(obj);
            }
        }
        JsonUtils jo = new JsonUtils();
        jo.put("list", userList);
        sendToJs("appointMemberList", jo);
    }

    public void sendCourseAll(String data, String controller, String courseH5Source) {
        JsonUtils jsonUtils = new JsonUtils();
        jsonUtils.parse(data);
        // Both extra fields are added only when controller and courseH5Source are each non-empty;
        // if either is missing, neither is sent.
        if (!TextUtils.isEmpty(controller) && !TextUtils.isEmpty(courseH5Source)) {
            jsonUtils.put("controller", controller);
            jsonUtils.put("courseH5Source", courseH5Source);
        }
        sendToJs("courseAll", jsonUtils);
    }

    /**
     * 发送课程信息
     */
    public void sendCourse(long courseID, int role, int courseType, String language, int textType,
                           boolean isAI, int lessonType) {
        JsonUtils jo = new JsonUtils();
        // Packs courseType into the top byte above courseID: courseType 9 and courseID 1234 give 9
        // * 2^56 + 1234 = 648518346341352658. This holds only while courseID is below 2^56.
        jo.put("courseId", String.valueOf(((long) courseType << 56) | courseID));
        jo.put("cid", String.valueOf(courseID));
        jo.put("courserole", role);
        jo.put("coursestyle", courseType);
        jo.put("language", language);
        jo.put("textType", textType + "");
        jo.put("isAI", isAI);
        if (lessonType == 26) {
            jo.put("supporth5speechgrading", "1");
        }

        jo.put("device", "android");
        jo.put("brand", AppInfoUtils.deviceBrand);
        jo.put("machineType", AppInfoUtils.deviceModel);
        jo.put("appVersion", AppInfoUtils.appVersionName);
        jo.put("appType", 1);
        // 0 when AppConfig.getH5AudioSwitch() is true, otherwise 1; it is written under at most
        // one key below.
        int playAudioType = AppConfig.getH5AudioSwitch() ? 0 : 1;

        // lessonType 1 takes precedence: with courseType 9 it still gets only h5PlayAudioType.
        // Lesson types other than 1, 23 and 30, combined with a courseType other than 9, send
        // neither key.
        if (lessonType == 1) {
            jo.put("h5PlayAudioType", playAudioType);
        } else if (lessonType == 30 || lessonType == 23
                || courseType == 9) {
            jo.put("SDKPlayAudioType", playAudioType);
        }
        sendToJs("course", jo);
    }

    /**
     * 发送画板和视频播放设置，并在监听器可用时推送缓存的消息
     */
    public void flushPending() {
        // 发送空的画板设置
        sendToJs("boardSet", new JsonUtils().parse("{}"));
        notifyVideoPlayPermission();
        // The two messages above are sent or cached first, so with a listener they reach H5 before
        // the replayed cache; with no listener they join the cache and nothing is flushed.
        if (listener != null) {
            for (Map.Entry<String, String> entry : pendingParams.entrySet()) {
                listener.sendToH5(entry.getKey(), entry.getValue());
            }
            pendingParams.clear();
        }
    }

    public void sendH5Course(int h5CourseNum, String h5CourseUrl) {
        JsonUtils param = new JsonUtils();
        JsonUtils h5CourseJson = new JsonUtils();
        h5CourseJson.put("countNum", h5CourseNum);
        h5CourseJson.put("headUrl", h5CourseUrl);
        param.put("h5Course", h5CourseJson.object);
        sendToJs("url", param);
    }

    /**
     * 发送用户信息
     */
    public void sendUser(long uid, int userid, String userName, String userSex, int userrole, int usertype) {
        JsonUtils info = new JsonUtils();
        info.put("uid", uid);
        info.put("userid", userid);
        info.put("userName", userName);
        info.put("userSex", userSex);
        info.put("userrole", userrole);
        info.put("usertype", usertype);
        sendToJs("user", info);
    }

    public void sendToJs(String action, JsonUtils param) {
        if (listener == null) {
            // The cache is keyed by action, so a later message with the same action replaces the
            // earlier one until a listener exists; only the last payload per action is replayed.
            pendingParams.put(action, param.toString());
        } else {
            listener.sendToH5(action, param.toString());
        }
    }

    /**
     * 发送用户信息
     */
    public void sendUserAll(int userid, String userName, String realName, String userSex, int userrole, int usertype) {
        JsonUtils userSend = new JsonUtils();
        userSend.put("nickName", userName);
        userSend.put("real_name", realName);
        userSend.put("role", userrole);
        userSend.put("sex", userSex);
        userSend.put("uid", userid);//用户id
        userSend.put("smallimage", usertype);
        sendToJs("userAll", userSend);
    }

}
