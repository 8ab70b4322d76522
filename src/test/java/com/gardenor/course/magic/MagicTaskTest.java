package com.gardenor.course.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.TaskApi;

/** The magic task page (route /schedule/MagicTask, opened from the course tab's title bar): week tasks, their rewards, the month box. */
@RunWith(RobolectricTestRunner.class)
public class MagicTaskTest {

    private ActivityController<MagicTaskActivity> controller;

    @After
    public void signOut() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppState.userId = "";
    }

    private MagicTaskActivity open(String userId) {
        Postcard route = ARouter.getInstance().build("/schedule/MagicTask");
        LogisticsCenter.completion(route);
        assertEquals(MagicTaskActivity.class, route.getDestination());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = userId;
        controller = Robolectric.buildActivity(MagicTaskActivity.class).setup();
        return controller.get();
    }

    @Test
    public void aReachedStepIsTakenAsCredit() throws Exception {
        Backend backend = LocalBackend.get();
        TaskApi.of(backend).addWeekTask("magic-1", 7, "上满3节课", "每周上课得学豆", 5, 10);
        TaskApi.of(backend).reachStep("magic-1", 7);
        TaskApi.of(backend).setMonthTask("magic-1", 30, 4, 50);
        TaskApi.of(backend).finishLesson("magic-1");

        MagicTaskActivity page = open("magic-1");
        List<String> texts = TabHost.waitForText(page, "上满3节课");
        assertTrue(texts.toString(), texts.contains("每周上课得学豆"));
        assertTrue(texts.toString(), texts.contains("X5"));
        // one lesson of four: the box is not takeable yet
        assertTrue(texts.toString(), texts.contains("本月已上1节课，\n还差3节就可以领取大宝箱哦！"));

        TextView take = page.findViewById(R.id.tv_take);
        assertTrue(take.isEnabled());
        take.performClick();
        for (int i = 0; i < 150 && take.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(take.isEnabled());
        assertEquals(5, TaskApi.of(backend).totalCredit("magic-1"));
        // a second tap finds nothing to take and sends nothing
        take.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, TaskApi.of(backend).totalCredit("magic-1"));
    }
}
