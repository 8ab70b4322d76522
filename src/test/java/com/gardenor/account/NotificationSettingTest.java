/*
 * Registers one reminder type in the local backend, opens the notification settings screen, and
 * checks that its row shows the type's title with the switch on. Turning the switch off through
 * toggleToOff should update the backend. The test polls SettingApi.pushSetting until the stored
 * value reads n instead of y.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.setting.NotificationSettingActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import ch.ielse.view.SwitchView;
import server.SettingApi;

/** Notification settings: the reminder types the backend offers show as switches; turning one off is kept for the user. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {

    @After
    public void forget() {
        AppState.userId = "";
    }

    @Test
    public void aReminderTurnedOffStaysOff() throws Exception {
        SettingApi settings = SettingApi.of(LocalBackend.get());
        settings.addPushType("class_remind", "上课提醒", false);
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "quiet-please";
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_container);
        // Waits for three children (the header, the title and the row), up to about two seconds,
        // idling the main looper each round.
        for (int i = 0; i < 100 && rows.getChildCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the header, the "提醒类型" title, then the row
        assertEquals(3, rows.getChildCount());
        assertEquals("上课提醒", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        SwitchView onOff = rows.getChildAt(2).findViewById(R.id.sb_item);
        assertEquals(true, onOff.isOpened());

        // toggleToOff is called directly on the activity, not through a click on the switch.
        activity.toggleToOff(onOff);
        // This loop only sleeps and never idles the looper, so the backend update has to arrive
        // without main-thread callbacks. It waits up to about two seconds while the value is still
        // y.
        for (int i = 0; i < 100 && settings.pushSetting("quiet-please", "class_remind").equals("y"); i++) {
            Thread.sleep(20);
        }
        assertEquals("n", settings.pushSetting("quiet-please", "class_remind"));
    }
}
