/*
 * Robolectric tests of the booking home tab and its study-plan guide. With the shared LocalBackend
 * holding a signed-in student who has a plan and a lesson about to start, TabBespokeFragment
 * settles on StudyPlanFragment and shows the plan's goals. With the API base URL pointed at a
 * local port nobody serves, it settles on TabBespokeFragmentOld. The guide test closes the guide
 * with its button, then checks that a second show attaches it again at full opacity.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.frag.StudyPlanFragment;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentOld;
import com.gardenor.bespoke.ui.guide.StudyPlanGuide;
import com.gardenor.kid.R;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import server.Backend;
import server.BespokeApi;
import server.CourseApi;
import server.Store;

/** Home tab 1 (booking): a student with a study plan gets the plan page, this week's lessons as the backend holds them. */
@RunWith(RobolectricTestRunner.class)
public class BespokeTabTest {

    @Test
    public void aStudentWithAPlanSeesThisWeeksBookedLessonAndWhatIsLeftToBook() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("tab1-kid", "md5", "Lily");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        // The arguments appear in the asserted texts as "0/8周" and "0/2"; with the one lesson
        // added below, 2 − 1 = 1 lesson is left to book this week.
        BespokeApi.of(backend).startPlan(kid.userId, 8, 2);
        // The lesson starts a minute from now and lasts 1,500,000 ms (25 minutes), so it is still
        // upcoming when the page loads.
        long soon = System.currentTimeMillis() + 60_000;
        CourseApi.of(backend).addLesson(kid.userId, "10101", "Colours and Shapes", "Ms. Amy", soon, soon + 1_500_000);

        TabBespokeFragment tab = new TabBespokeFragment();
        FragmentActivity activity = TabHost.host(tab);
        // Up to 500 rounds of 20 ms, about 10 s, for the tab to pick its child page. idle runs
        // queued main-thread work, and the sleep gives network threads time to answer.
        for (int i = 0; i < 500 && tab.getCurrentFragment() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(tab.getCurrentFragment()), tab.getCurrentFragment() instanceof StudyPlanFragment);
        // the plan page loads a second after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Blocks until the lesson title is on screen, then returns the visible texts that the
        // asserts search.
        List<String> texts = TabHost.waitForText(activity, "Colours and Shapes");

        assertTrue(texts.toString(), texts.contains("规划目标：0/8周"));
        assertTrue(texts.toString(), texts.contains("本周目标 0/2"));
        assertTrue(texts.toString(), texts.contains("Colours and Shapes"));
        assertTrue(texts.toString(), texts.contains("本周还可预约1节规划课程"));
    }

    @Test
    public void anUnreachableServerStillShowsTheBookingPages() throws Exception {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 1 on loopback is not expected to answer, so the tab's requests fail.
        ApiConfig.baseUrl = "http://127.0.0.1:1";

        TabBespokeFragment tab = new TabBespokeFragment();
        TabHost.host(tab);
        for (int i = 0; i < 500 && tab.getCurrentFragment() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // When its requests fail, the tab falls back to the old booking page rather than leaving
        // no page.
        assertTrue(String.valueOf(tab.getCurrentFragment()), tab.getCurrentFragment() instanceof TabBespokeFragmentOld);
    }

    /** The study plan's guide closed with its button and shown again: it is seen again, over the page, and stays. */
    @Test
    public void thePlanGuideShownAgainAfterItsConfirmIsSeen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StudyPlanGuide guide = new StudyPlanGuide(activity);
        guide.show(activity);
        guide.findViewById(R.id.btn_guide_confirm).performClick();
        // 500 ms of main-looper time lets the dismissal finish before the parent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(guide.getParent());

        guide.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(activity.getWindow().getDecorView(), guide.getParent());
        // Full alpha after the second show: the guide is not left faded from the first close.
        assertEquals(1f, guide.getAlpha(), 0f);
    }
}
