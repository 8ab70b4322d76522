/*
 * Opens MyDailyTaskActivity for a user set in AppState and checks the list built from tasks seeded
 * on the local backend. A finished task shows with its credit and an unfinished one by name; a
 * task type the screen does not handle is left out.
 */
package com.gardenor.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardenor.account.user.MyDailyTaskActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;

/** My daily tasks ("我的任务"): today's tasks from the backend, the finished ones marked, and the credit they earned. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {

    @After
    public void signOut() {
        // Clears the static user id that the test sets.
        AppState.userId = "";
    }

    @Test
    public void theListShowsTodaysTasksAndTheCreditEarned() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "task-user";
        AccountApi.of(backend).addDailyTask("task-user", 2, "准备上课", 5, 1, 1);
        AccountApi.of(backend).addDailyTask("task-user", 3, "分享", 2, 0, 3);
        // a task type this version doesn't know is left out of the list
        AccountApi.of(backend).addDailyTask("task-user", 9, "未知任务", 1, 0, 1);

        MyDailyTaskActivity activity = Robolectric.buildActivity(MyDailyTaskActivity.class).setup().get();
        // Waits for the unfinished task's name, then checks the whole snapshot, including that the
        // unhandled type never appears.
        List<String> texts = TabHost.waitForText(activity, "分享");

        assertTrue(texts.toString(), texts.contains("完成准备上课"));
        assertTrue(texts.toString(), texts.contains("+5"));
        assertTrue(texts.toString(), texts.contains("分享"));
        assertTrue(texts.toString(), texts.contains("5"));
        assertFalse(texts.toString(), texts.contains("未知任务"));
    }
}
