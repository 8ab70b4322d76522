package com.gardenor.course.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.webview.GuideACACtivity;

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
import server.CommunityApi;
import server.Store;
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
        SignIn.signOut();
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

    /** From the course tab's magic entry: each of the page's two banners opens the page the school set for it. */
    @Test
    public void eachBannerOpensItsPage() throws Exception {
        Backend backend = LocalBackend.get();
        String poems = CommunityApi.of(backend).addPage(backend, "magic/poems.html", "<html>Poems</html>");
        String shop = CommunityApi.of(backend).addPage(backend, "magic/shop.html", "<html>Shop</html>");
        TaskApi.of(backend).setBanners(poems, shop);
        Store.User kid = backend.store.addUser("13800004701", Md5Utils.md5("magic1"), "Max");
        kid.isBuy = "buy";
        SignIn.withPassword("13800004701", "magic1");

        FragmentActivity home = TabHost.host(new TabCourseFragment());
        AppStartTest.waitFor(() -> home.findViewById(R.id.course_list_title) != null);
        Intent opened = LessonCard.click(home, home.findViewById(R.id.course_list_title).findViewById(R.id.tag_secend));
        assertEquals(MagicTaskActivity.class.getName(), opened.getComponent().getClassName());
        controller = Robolectric.buildActivity(MagicTaskActivity.class, opened).setup();
        MagicTaskActivity page = controller.get();
        AppStartTest.waitFor(() -> page.findViewById(R.id.iv_right).getTag() != null);
        assertBannerOpens(page, R.id.iv_left, poems);
        assertBannerOpens(page, R.id.iv_right, shop);
    }

    private static void assertBannerOpens(MagicTaskActivity page, int banner, String link) {
        Intent opened = LessonCard.click(page, page.findViewById(banner));
        assertEquals(GuideACACtivity.class.getName(), opened.getComponent().getClassName());
        GuideACACtivity web = Robolectric.buildActivity(GuideACACtivity.class, opened).setup().get();
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.web_ac_guide)).getLastLoadedUrl());
    }
}
