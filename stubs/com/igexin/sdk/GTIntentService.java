// Stand-in for the Getui push SDK's com.igexin.sdk.GTIntentService (not served by the registry here): the
// service the SDK hands its events to. The app declares its subclass in the manifest under ACTION; the SDK's push
// channel (here: whoever plays the push server, e.g. a test) starts it with a pass-through message in the intent's
// extras, and the service hands it to onReceiveMessageData on a worker thread, as the SDK does.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** the action the app's service is declared under in the manifest */
    public static final String ACTION = "com.igexin.sdk.action.service.message";
    /** extras of a pass-through message */
    public static final String EXTRA_APPID = "appid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null || !intent.hasExtra(EXTRA_PAYLOAD)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final GTTransmitMessage msg = new GTTransmitMessage();
        msg.setAppid(intent.getStringExtra(EXTRA_APPID));
        msg.setTaskId(intent.getStringExtra(EXTRA_TASK_ID));
        msg.setMessageId(intent.getStringExtra(EXTRA_MESSAGE_ID));
        msg.setClientId(intent.getStringExtra(EXTRA_CLIENT_ID));
        msg.setPkgName(getPackageName());
        msg.setPayload(intent.getByteArrayExtra(EXTRA_PAYLOAD));
        new Thread(new Runnable() {
            @Override
            public void run() {
                onReceiveMessageData(getApplicationContext(), msg);
            }
        }, "GTIntentService").start();
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
