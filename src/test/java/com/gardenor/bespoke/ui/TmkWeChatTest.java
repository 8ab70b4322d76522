/*
 * Checks that a trial student's course tab opens the free-course page and that its give-up button
 * closes it. The student is signed in through the login and token preferences plus UserInfoHelper.
 * The tab's free-course page is pointed at a local page, and the static AppState.showFreeCourse
 * flag is set before TabCourseFragment is hosted. The test polls until the fragment starts an
 * activity, checks that it is TmkWeChatActivity and that the flag was cleared, then builds the
 * screen from that intent to check its WebView URL, hidden back button and give-up label. tearDown
 * clears the flag in case the test stops before the app does.
 */
package com.gardenor.bespoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.hybird.R;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.Backend;
import server.CommunityApi;
import server.Store;
import server.TabCourseApi;

/** A trial student's course tab opens the school's free-course page on /bespoke/TMK (TmkWeChatActivity). */
@RunWith(RobolectricTestRunner.class)
public class TmkWeChatTest {

    @After
    public void tearDown() {
        AppState.showFreeCourse = false;
    }

    @Test
    public void theCourseTabOpensTheFreeCoursePageWithItsGiveUpButton() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("tmk-kid", "md5", "Mia");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        String page = CommunityApi.of(backend).addPage(backend, "free-course.html", "<html><body>Free lesson</body></html>");
        // The backend is told which page the course tab should open, before the tab is created.
        TabCourseApi.of(backend).setFreeCoursePage(page);
        AppState.showFreeCourse = true;

        TabHost.host(new TabCourseFragment());
        Intent next = null;
        // Polls up to 150 times, idling the main looper and then checking the application's
        // started activities, because the fragment starts the screen only after its work
        // completes. The sleep after each check gives background work time to finish.
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(TmkWeChatActivity.class.getName(), next.getComponent().getClassName());
        // Opening the page clears showFreeCourse, so one setting of the flag leads to one opening.
        assertEquals(false, AppState.showFreeCourse);

        TmkWeChatActivity screen = Robolectric.buildActivity(TmkWeChatActivity.class, next).setup().get();
        String loaded = shadowOf((BridgeWebView) screen.findViewById(R.id.web_ac_guide)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page));
        // On this page the usual back control is GONE, leaving the give-up button as the way out.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_acguide_back).getVisibility());
        TextView giveUp = screen.findViewById(R.id.right_tv);
        assertEquals("忍痛放弃", giveUp.getText().toString());
        giveUp.performClick();
        // Tapping give up finishes the screen at once, with no wait needed.
        assertTrue(screen.isFinishing());
    }
}
