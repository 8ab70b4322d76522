/*
 * Handles a tap on a push notification. onReceive reads the task id, message id and payload extras
 * that putNotifyExtras wrote, sends a feedback message to the push SDK, opens the splash page with
 * the payload and reports a click event. trackNotifyClick is static and parses the payload itself,
 * so PushIntentService can also call it with the NOTIFICATION_POP state.
 */
package com.gardenor.login.service.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.notfication.NotiBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import parser.NotiBeanParser;

public class NotifyClickBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NotifyClickBroadcastReceiver";
    private static final String TASK_ID_KEY = "taskId";
    private static final String MESSAGE_ID_KEY = "messageId";
    /**
     * Runs each onReceive body off the main thread. The cached pool creates threads as it needs
     * them and reuses idle ones.
     */
    ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    //推送通知的场景来源
    public static final String NOTIFICATION_POP = "notification_pop";//弹窗触发
    public static final String NOTIFICATION_BAR = "notification_bar";//通知栏等普通方式触发(默认)


    /**
     * 上报个推推送的点击，解析payload中的统计数据
     */
    public static void trackNotifyClick(Context context, String payload, String state) {
        NotiBean notibean = null;
        try {
            notibean = NotiBeanParser.parse(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A payload that fails to parse leaves notibean null, and nothing is reported.
        if (notibean == null) {
            return;
        }

        try {
            JSONObject jsonObject;
            // A present dataPoint string becomes the base event object and state is added to it.
            // For example, {"a":1} with notification_bar reports
            // {"a":1,"state":"notification_bar"}. An empty dataPoint gives an object holding only
            // state. A malformed dataPoint throws here, and the event is skipped.
            if (TextUtils.isEmpty(notibean.dataPoint)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(notibean.dataPoint);
            }
            jsonObject.put("state", state);
            DataCollect.onClickEvent(context,"CK_PUSH",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These keys must match the getStringExtra reads in onReceive. The payload is stored under
     * notiInfo.
     */
    public static void putNotifyExtras(Intent intent, String taskId, String messageId, String payload) {
        intent.putExtra(TASK_ID_KEY, taskId);
        intent.putExtra(MESSAGE_ID_KEY, messageId);
        intent.putExtra("notiInfo", payload);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Inside run the order is: send feedback to the push SDK, open the splash page, then
        // report the click.
        cachedExecutor.execute(new Runnable() {
            @Override
            public void run() {

                String taskId = intent.getStringExtra(TASK_ID_KEY);
                String messageId = intent.getStringExtra(MESSAGE_ID_KEY);
                // 发送回执消息
                boolean backResult = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
                LogUtils.debug(TAG, "onReceive backResult: " + backResult);
                String payload = intent.getStringExtra("notiInfo");

                PageRouterUtil.openSplashActivity(context, payload);

                //统计上报
                trackNotifyClick(context, payload, NOTIFICATION_BAR);
            }

        });

    }

}
