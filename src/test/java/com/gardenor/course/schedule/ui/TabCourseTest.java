/*
 * Covers the course tab for a buying user: the pay home's schedule card, the after-class card for
 * a lesson already over, and the AI class guide being attached, detached and released. The first
 * two tests seed the local backend's store and sign in. One writes the preferences directly and
 * the other goes through SignIn.withPassword; each then hosts a TabCourseFragment and waits for a
 * teacher's name. AppState's static sign-in fields are emptied after each test, so no test starts
 * with another test's user.
 */
package com.gardenor.course.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.guideview.AiClassGuide;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import app.classroom.AppState;

import server.Backend;
import server.CourseApi;
import server.Store;
import server.TextbookApi;

/** Home tab 0 (course schedule): a buying student gets the pay home, whose schedule card shows the lesson the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class TabCourseTest {

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
    }

    @Test
    public void aBuyingStudentSeesTheLessonsBookedOnTheBackend() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("tab0-kid", "md5", "Lily");
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // One hour ahead and thirty minutes long, it is the only lesson booked, which is where the
        // "（1节）" count below comes from.
        CourseApi.of(backend).addLesson(kid.userId, "tab0-a1", "Animals on the Farm", "Ms. Rosalind", now + 3_600_000,
                now + 5_400_000);

        TabCourseFragment tab = new TabCourseFragment();
        FragmentActivity activity = TabHost.host(tab);
        List<String> texts = TabHost.waitForText(activity, "Ms. Rosalind");

        // The tab places its home page under the tag courseF_preAdd, and for a buyer that page
        // must be PayCourseListFragment.
        Fragment child = tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd");
        assertTrue(String.valueOf(child), child instanceof PayCourseListFragment);
        // the schedule card: one lesson to come, with the teacher and the lesson title the backend booked
        assertTrue(texts.toString(), texts.contains("（1节）"));
        assertTrue(texts.toString(), texts.contains("Ms. Rosalind"));
        assertTrue(texts.toString(), texts.contains("Animals on the Farm"));
    }

    /** A buyer signed in whose lesson has ended: the course tab's after-class card (课后复习) shows it, with its level and unit. */
    @Test
    public void aLessonTakenShowsOnTheAfterClassCard() throws Exception {
        // The store is given the MD5 of the password, while the sign-in below uses the same phone
        // number with the plain password.
        Store.User kid = LocalBackend.get().store.addUser("13800002402", Md5Utils.md5("taken24"), "Mia");
        kid.isBuy = "buy";
        TextbookApi textbooks = TextbookApi.of(LocalBackend.get());
        // Each call gives a parent id, an id and a title, building the chain 0, tab0-l3, tab0-u5,
        // tab0-w. The card is expected to show the two levels above the lesson joined as Level
        // 3>Unit 5.
        textbooks.addTextbook("tab0", "0", "tab0-l3", "Level 3");
        textbooks.addTextbook("tab0", "tab0-l3", "tab0-u5", "Unit 5");
        textbooks.addTextbook("tab0", "tab0-u5", "tab0-w", "Weather Words");
        long now = System.currentTimeMillis();
        // Began two hours ago and ended 95 minutes ago (7,200,000 to 5,700,000 ms, 25 minutes
        // long). Its courseId ties it to the Weather Words entry, so the card can reach its level
        // and unit.
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, "tab0-t1", "Weather Words", "Ms. Juniper", now - 7_200_000,
                now - 5_700_000).put("courseId", "tab0-w");
        SignIn.withPassword("13800002402", "taken24");

        List<String> texts = TabHost.waitForText(TabHost.host(new TabCourseFragment()), "Ms. Juniper");
        assertTrue(texts.toString(), texts.contains("课后复习"));
        assertTrue(texts.toString(), texts.contains("Weather Words"));
        assertTrue(texts.toString(), texts.contains("Ms. Juniper"));
        assertTrue(texts.toString(), texts.contains("Level 3>Unit 5"));
    }

    /** The AI lesson's guide skipped and shown again on the same card: it is seen again, over the page, and stays. */
    @Test
    public void theAiGuideShownAgainAfterItsSkipIsSeen() {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = new View(activity);
        // The card is made the content view so that it sits in the window before show2 is pointed
        // at it.
        activity.setContentView(card);
        AiClassGuide guide = new AiClassGuide(activity);
        guide.show2(activity, card);
        guide.findViewById(R.id.btn_skip).performClick();
        // Half a second of main-looper time lets any delayed removal run; after it the skipped
        // guide must have no parent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(guide.getParent());

        // Shown a second time after the skip, the guide must land on the window's decor view again
        // with full opacity.
        guide.show2(activity, card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(activity.getWindow().getDecorView(), guide.getParent());
        assertEquals(1f, guide.getAlpha(), 0f);
    }

    /** The AI lesson's guide still up when its screen closes: the closed screen is let go. */
    @Test
    public void aScreenClosedWithTheAiGuideUpIsLetGo() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        View card = new View(screen.get());
        screen.get().setContentView(card);
        // The guide is not kept in a local, so nothing in the test itself holds it.
        new AiClassGuide(screen.get()).show2(screen.get(), card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WeakReference<Activity> closed = new WeakReference<>(screen.get());
        // Takes the screen through pause, stop and destroy, then drops the test's own references
        // so that only what show2 attached could keep it alive.
        screen.pause().stop().destroy();
        screen = null;
        card = null;
        // System.gc is only a request, so it is retried up to 20 times with the looper drained and
        // a 50 ms pause each time. That is about one second at most, and the loop stops as soon as
        // the screen is collected.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }
}
