/*
 * Starts a lesson page: start builds a QMachMessageHandler and an H5WebController, links them,
 * passes the course's textbook and lesson type, hands the controller to the view and loads the
 * page URL. As the controller's callback it turns load success or failure into view calls. Page
 * messages arrive in onH5Message; a starData request is filled with the course's group and student
 * star counts, and every message is sent back through controller.sendToJs. onDestroy detaches and
 * destroys the WebView.
 */
package com.gardenor.baseclass.questionmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;

import java.util.Map;

/**
 * 用来操作数据等业务
 */

public class QuestionMachinePresenter extends BasePresenter<QuestionMachineView> implements Handler.Callback {

    /**
     * Created in start and nulled in onDestroy; onCommand checks for null.
     */
    private QMachMessageHandler controller;
    private CourseBean course = null;
    private H5WebController webHelper;

    public QuestionMachinePresenter(Context context) {
        super(context);
    }

    // 开课
    public void start(final CourseBean course) {
        this.course = course;
        controller = new QMachMessageHandler(this);

        webHelper = new H5WebController(this);
        webHelper.controller = controller;
        controller.setUserInfo(course.textbookId, course.lessonType);
        webHelper.attachContext(mContext);

        // Runs before loadUrl, so the view gets the controller before any load event.
        mView.h5Init(webHelper);

        // 加载url
        String url = "https://question-machine.example/index.html#/?t=" + System.currentTimeMillis();
        webHelper.loadUrl(url);
    }


    // 发送课堂数据
    private void sendStarData(JsonUtils ju) {
        ju.put("type", "starCount");

        JSONObject jsonObject = new JSONObject();

        JSONArray groupsJson = new JSONArray();

        final CourseBean courseBean = course;
        if (courseBean == null) {
            return;
        }
        if (courseBean.groups != null) {
            for (Map.Entry<String, Group> entry : courseBean.groups.entrySet()) {
                Group group = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("gid", group.groupId);
                item.put("gname", group.groupName);
                item.put("count", group.star);
                groupsJson.add(item);
            }
        }

        JSONArray usersJson = new JSONArray();
        if (courseBean.students != null) {
            for (Map.Entry<String, Student> entry : courseBean.students.entrySet()) {
                Student student = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("id", student.userId);
                item.put("name", student.name);
                item.put("count", student.star);
                usersJson.add(item);
            }
        }
        jsonObject.put("gdata", groupsJson);
        jsonObject.put("data", usersJson);
        jsonObject.put("operate", 1);
        ju.put("value", jsonObject);
    }

    /**
     * Only "init", in any case, does anything; commands before start or after destroy are ignored.
     */
    public void onCommand(final String command) {
        if (controller == null) {
            return;
        }
        if ("init".equalsIgnoreCase(command)) {
            controller.sendInit();
        }
    }

    public void onH5Message(String op, JsonUtils ju) {
        // starData is filled with course data before being sent back; every op, filled or not, is
        // then forwarded with the same ju.
        if (TextUtils.equals(op, "starData")) {
            // 发送课堂数据
            sendStarData(ju);
        }

        controller.sendToJs(op, ju);
    }

    @Override
    public boolean handleMessage(Message msg) {
        final CourseBean courseBean = course;

        switch (msg.what) {
            // A finish that arrives with no course is ignored.
            case H5WebController.MSG_LOAD_FINISHED:
                if (courseBean == null) {
                    return true;
                }

                // 加载完成
                mView.h5LoadFinished();
                break;

            case H5WebController.MSG_LOAD_ERROR:
                if (mView != null) {
                    mView.h5LoadError("h5答题器加载失败");
                }
                break;
            default:
                break;
        }


        return true;
    }

    @Override
    public void onDestroy() {
        // Detaching first removes the WebView from its parent before destroy; nothing happens if
        // start never ran.
        if (webHelper != null) {
            webHelper.setContainer(null);
            webHelper.destroyWebView();
            webHelper = null;
            controller = null;
        }
        super.onDestroy();
    }
}
