/*
 * Drives the magic task page the way a signed-in buyer reaches it: through the course tab's title
 * bar, with TaskApi or CommunityApi seeding the local backend first. One test checks the week
 * task's texts and reward, the month box's remaining-lesson line and the explanation dialog. It
 * also checks that taking a reached step credits it once and that a second tap adds nothing. The
 * other test checks that each banner starts the web guide page on the link the backend holds. The
 * opened page's controller lives in a field so the After method can take it down before signing
 * out.
 */
package com.gardenor.course.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import res.R;
import server.Backend;
import server.CommunityApi;
import server.Store;
import server.TaskApi;

/** The magic task page (route /schedule/MagicTask, opened from the course tab's title bar): week tasks, their rewards, the month box. */
@RunWith(RobolectricTestRunner.class)
public class MagicTaskTest {

    /**
     * Set only by openFromCourseTab. It stays null in a test that never opened the page, which the
     * teardown checks.
     */
    private ActivityController<MagicTaskActivity> controller;

    @After
    public void signOut() {
        if (controller != null) {
            // Pausing, stopping and destroying in lifecycle order ends the page before
            // SignIn.signOut clears the session it used.
            controller.pause().stop().destroy();
        }
        SignIn.signOut();
    }

    /** A buyer signed in with the password. */
    private static String signIn(String phone) throws Exception {
        // The store keeps the MD5 of the password, while SignIn.withPassword is handed the plain
        // text.
        Store.User kid = LocalBackend.get().store.addUser(phone, Md5Utils.md5("magic1"), "Max");
        // The user is marked a buyer before signing in, so the sign-in already sees that state.
        kid.isBuy = "buy";
        SignIn.withPassword(phone, "magic1");
        return kid.userId;
    }

    /** As the user opens it: the course tab's magic entry in its title bar. */
    private MagicTaskActivity openFromCourseTab() {
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        // The title view appears only after the fragment has loaded, so the test waits for it
        // before reaching its tag_secend child.
        AppStartTest.waitFor(() -> home.findViewById(R.id.course_list_title) != null);
        Intent opened = LessonCard.click(home, home.findViewById(R.id.course_list_title).findViewById(R.id.tag_secend));
        assertEquals(MagicTaskActivity.class.getName(), opened.getComponent().getClassName());
        // The page is built from the very Intent the tab started, so whatever extras the tab put
        // in reach the activity.
        controller = Robolectric.buildActivity(MagicTaskActivity.class, opened).setup();
        return controller.get();
    }

    @Test
    public void aReachedStepIsTakenAsCredit() throws Exception {
        Backend backend = LocalBackend.get();
        String kid = signIn("13800004702");
        TaskApi.of(backend).setPage("本周魔法任务", 1);
        // Week task 7 has the reward 5; the page shows it as "X5" and the take later adds 5
        // credits. reachStep then marks a step of it as reached, which is what enables the take
        // button.
        TaskApi.of(backend).addWeekTask(kid, 7, "上满3节课", "每周上课得学豆", 5, 10);
        TaskApi.of(backend).reachStep(kid, 7);
        // The month box needs 4 lessons and finishLesson records one. The page's line therefore
        // reports 1 taken and 4 - 1 = 3 still missing.
        TaskApi.of(backend).setMonthTask(kid, 30, 4, 50);
        TaskApi.of(backend).finishLesson(kid);

        MagicTaskActivity page = openFromCourseTab();
        List<String> texts = TabHost.waitForText(page, "上满3节课");
        assertTrue(texts.toString(), texts.contains("每周上课得学豆"));
        assertTrue(texts.toString(), texts.contains("X5"));
        assertTrue(texts.toString(), texts.contains("本周魔法任务"));
        // one lesson of four: the box is not takeable yet
        assertTrue(texts.toString(), texts.contains("本月已上1节课，\n还差3节就可以领取大宝箱哦！"));

        // the school's explanation: the double-teacher tip
        page.findViewById(R.id.iv_ans).performClick();
        // Idling runs the pending fragment transaction, so the dialog's view exists before it is
        // looked up by the tag "explain_dialog".
        shadowOf(Looper.getMainLooper()).idle();
        View explain = page.getSupportFragmentManager().findFragmentByTag("explain_dialog").getView();
        assertEquals(page.getString(R.string.magic_task_tip_double_tea), ((TextView) explain.findViewById(R.id.tv_content)).getText().toString());
        explain.findViewById(R.id.btn_i_know).performClick();

        // tv_take is enabled only while a reached step is untaken, so its enabled state tells
        // whether a take is still possible.
        TextView take = page.findViewById(R.id.tv_take);
        assertTrue(take.isEnabled());
        take.performClick();
        // The reply to the take arrives asynchronously. The loop idles the main looper and sleeps
        // until the button is disabled, for at most 150 rounds of 20 ms, about 3 s.
        for (int i = 0; i < 150 && take.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(take.isEnabled());
        // The credit total equals the one reached step's reward of 5.
        assertEquals(5, TaskApi.of(backend).totalCredit(kid));
        // a second tap finds nothing to take and sends nothing
        take.performClick();
        // Idling lets any request the second tap might have queued run before the total is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, TaskApi.of(backend).totalCredit(kid));
    }

    /** From the course tab's magic entry: each of the page's two banners opens the page the school set for it. */
    @Test
    public void eachBannerOpensItsPage() throws Exception {
        Backend backend = LocalBackend.get();
        // addPage returns the link each page is served at. setBanners gives the first link to the
        // left banner and the second to the right one.
        String poems = CommunityApi.of(backend).addPage(backend, "magic/poems.html", "<html>Poems</html>");
        String shop = CommunityApi.of(backend).addPage(backend, "magic/shop.html", "<html>Shop</html>");
        TaskApi.of(backend).setBanners(poems, shop);
        signIn("13800004701");
        MagicTaskActivity page = openFromCourseTab();
        // Waiting until the right banner carries a tag means the banner data has been bound before
        // either banner is clicked.
        AppStartTest.waitFor(() -> page.findViewById(R.id.iv_right).getTag() != null);
        assertBannerOpens(page, R.id.iv_left, poems);
        assertBannerOpens(page, R.id.iv_right, shop);
    }

    /**
     * Clicks the banner, builds the web guide activity from the Intent the click started, and
     * compares the URL its WebView last loaded with the link.
     */
    private static void assertBannerOpens(MagicTaskActivity page, int banner, String link) {
        Intent opened = LessonCard.click(page, page.findViewById(banner));
        assertEquals(GuideACACtivity.class.getName(), opened.getComponent().getClassName());
        GuideACACtivity web = Robolectric.buildActivity(GuideACACtivity.class, opened).setup().get();
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.web_ac_guide)).getLastLoadedUrl());
    }
}
