/*
 * Receives push messages and client ids from the Getui push SDK, which calls these methods on this
 * service. A pass-through message is first acknowledged back to the SDK, then decoded as text and
 * parsed into a NotiBean only to decide whether it should be shown. If it is shown,
 * addNotification posts a system notification that opens SplashActivity and carries the raw
 * message text. A received client id is kept in a static field and also written to a file, so
 * other code can read it later.
 */
package com.gardenor.kid.core.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.util.FileUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.course.bean.notfication.NotiBean;
import com.gardenor.kid.R;
import com.gardenor.kid.data.GoodsDataSource;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.app.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData 处理透传消息 onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知 onReceiveCommandResult 各种事件处理回执
 */
public class PushIntentService extends GTIntentService {

    private static final String TAG = "PushIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtil2.info(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = "
                + messageid + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + " \nbackResult = " +
                result);
        if (payload == null) {
            LogUtil2.error(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            LogUtil2.info(TAG, "透传消息:" + data);
            NotiBean bean = null;
            try {
                // A parse failure leaves bean null, and such a message is still shown as a
                // notification.
                bean = GoodsDataSource.parseNotiBean(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 目前只对房间提醒的消息做过滤
            boolean isCanCatch = true;
            if (bean != null) {
                // A message of type "classAtMsg" is dropped only while HomeActivity.getInstance()
                // returns an instance; all other types are always shown.
                boolean hasClass = bean.getType().equals("classAtMsg");
                if (hasClass && HomeActivity.getInstance() != null) {
                    isCanCatch = false;
                }
            }

            if (isCanCatch) {
                addNotification(context, data);
            }
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil2.error(TAG, "ClientID-->" + clientid);
        // The id is both kept in memory and written to a file, so it stays readable after the
        // process restarts.
        AppConstants.clientId = clientid;
        FileUtil.writeString(context, "GeTuiCliendId.txt", clientid);
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    // 添加通知
    private void addNotification(Context ctx, String data) {
        String title = "";
        try {
            JSONObject jo = new JSONObject(data);
            // A JSON message without "title" gets the default text, while text that is not JSON
            // leaves the title as "".
            title = jo.optString("title", "亲爱的学员,你今天学英语了吗?");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist only from Android O on, and the builder below must use this
        // same channel id for the notification to be shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("talk51-push", "上课提醒", NotificationManager
                    .IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "talk51-push");
        Intent target = new Intent(ctx, SplashActivity.class);
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every PendingIntent here uses the same request code and FLAG_UPDATE_CURRENT, so this
        // per-call URI makes each Intent distinct; without it, a newer notification would
        // overwrite the extras of earlier ones.
        target.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        // The raw message text goes to SplashActivity under "notiInfo".
        target.putExtra("notiInfo", data);
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, R.string.app_name, target, PendingIntent
                .FLAG_UPDATE_CURRENT);
        builder.a(R.drawable.icon).a(System.currentTimeMillis()).c(3)
                .f(true).a(contentIntent).a("KidLingo青少儿英语").b(title);
        // The id changes with every call, so a new notification does not replace an earlier one
        // unless the two truncated times happen to be equal.
        manager.notify((int) System.currentTimeMillis(), builder.c());
    }
}
