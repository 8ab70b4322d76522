/*
 * Checks the push path inside Robolectric. It resolves, from the manifest, the single service in
 * this package that answers the push SDK's action, and starts it with a task id, a message id and
 * a JSON payload. It then polls the notification manager until a notification shows up. The
 * notification's title and text must match the payload's title and body, and sending its content
 * intent must start SplashActivity with the raw payload in the "notiInfo" extra.
 */
package com.gardenor.login.service.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.gardenor.main.app.SplashActivity;
import com.igexin.sdk.GTIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A push message arriving while the app is in the background: the push SDK hands it to the message service the
 * manifest declares, which shows it as a notification; tapping the notification opens the app's splash with the push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aPushShowsANotificationWhoseTapOpensTheAppWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(GTIntentService.ACTION).setPackage(app.getPackageName());
        // Restricting the Intent to the app's package makes the manifest the source of the service
        // class, and exactly one service must answer.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(push, 0);
        assertEquals(1, services.size());
        String payload = "{\"type\":\"bbsPosts\",\"postId\":\"7\",\"title\":\"家长圈\",\"body\":\"老师回复了你的帖子\"}";
        push.putExtra(GTIntentService.EXTRA_TASK_ID, "task1")
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg1")
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        // The resolved class name is loaded by reflection and started with flags 0 and start id 1.
        Robolectric.buildService(Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class), push)
                .create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The notification may be posted after a hop through the main looper, so polling runs up
        // to 100 rounds of 20 ms, about two seconds.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("家长圈", shadowOf(notification).getContentTitle().toString());
        assertEquals("老师回复了你的帖子", shadowOf(notification).getContentText().toString());

        // send fires the PendingIntent, and Robolectric records the activity it starts on the
        // application's shadow.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(payload, opened.getStringExtra("notiInfo"));
    }
}
