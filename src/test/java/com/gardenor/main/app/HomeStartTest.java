/*
 * Three tests drive HomeActivity against the local backend, each starting from a student seeded in
 * backend.store. The first writes the saved login state into SpUtils by hand; the other two sign
 * in through SignIn.home. The home is then steered by clicks or by intents delivered to the
 * running instance, and the results are read back from its views, toasts and started activities.
 * The main looper is idled after each click or intent so that posted work and fragment
 * transactions finish before anything is checked. push and shownTab are shared by the tests to
 * deliver notification payloads and to find the tab on screen.
 */
package com.gardenor.main.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gardenor.account.AccountFragment;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.community.message.common.MessageCenter;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.openclass.school.TabSchoolFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.classroom.AppState;

import mainres.R;
import server.Backend;
import server.HomeApi;
import server.Store;

/** A returning (signed-in) student opens the app's home against the local backend and goes through its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void aReturningStudentLandsOnTheCourseTabAndReachesEachTab() {
        Backend backend = LocalBackend.get();
        Store.User kid = backend.store.addUser("13800000002", "md5", "Amy");
        // what the login left behind (LoginBean.save), read back at start
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        // The saved user id is the one the store generated, so the login state written here names
        // an account the backend actually holds.
        SpUtils.putString("login", "user_id", kid.userId);
        // newSession gives a token the backend accepts for this student, saved under the key that
        // the later sign-out check empties.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // Runs after the preference writes above, so it reads the login they describe.
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        MessageCenter.getInstance().saveTextBook(); // the account tab was opened before
        // the service staff wrote to the student: the account tab gets the new-message mark
        HomeApi.of(backend).addMessage(kid.userId, "online_service", System.currentTimeMillis() / 1000);
        // a phone has been up a while (the home skips a message query within 5 s of uptime; this clock starts at 0.1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // setup() takes the activity through create, start, resume and visible, so the tab bar and
        // first tab exist before the checks.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_bar_view).getVisibility());
        // Polled, not checked once, because the mark appears only when the asynchronous message
        // query returns the online_service message added above.
        AppStartTest.waitFor(() -> home.findViewById(R.id.message_remind).getVisibility() == View.VISIBLE);
        assertTrue(shownTab(home) instanceof TabCourseFragment);
        // tabs and shown are parallel arrays: clicking tabs[i] must show a fragment of type
        // shown[i]. The order ends on ll_course, so the loop also proves the way back to the
        // starting tab.
        int[] tabs = { R.id.ll_bespoke, R.id.ll_school, R.id.ll_account, R.id.ll_course };
        Class<?>[] shown = { TabBespokeFragment.class, TabSchoolFragment.class, AccountFragment.class, TabCourseFragment.class };
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Idling commits the fragment transaction the click queued; without it shownTab would
            // still see the previous tab.
            shadowOf(Looper.getMainLooper()).idle();
            // The message is the fragment actually shown, so a failure names the wrong tab.
            assertTrue(String.valueOf(shownTab(home)), shown[i].isInstance(shownTab(home)));
        }
    }

    @Test
    public void aStudentLoggedInElsewhereIsToldSoAndSentToLogin() throws PackageManager.NameNotFoundException {
        Backend backend = LocalBackend.get();
        // The store keeps the md5 of the password that SignIn.home types in below.
        Store.User kid = backend.store.addUser("13800000034", Md5Utils.md5("away1"), "Bea");
        ActivityController<HomeActivity> controller = SignIn.home("13800000034", "away1");
        HomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        backend.store.signInElsewhere(kid); // the student logs in on another phone
        home.findViewById(R.id.ll_bespoke).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        AppStartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // the running home takes it (its launch mode), tells the student and opens login
        ActivityInfo info = home.getPackageManager().getActivityInfo(next.getComponent(), 0);
        // With singleTask the system hands the intent to the existing instance, which is why it
        // goes through newIntent on the same controller rather than a new activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Delivers the intent to the running home's onNewIntent, as the system would for this
        // launch mode.
        controller.newIntent(next);
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivity.class.getName(), login.getComponent().getClassName());
        // Sign-out is checked on three fronts: the home finishes, AppState.isLogin is cleared and
        // the saved token reads as empty.
        assertTrue(home.isFinishing());
        assertFalse(AppState.isLogin);
        assertEquals("", SpUtils.getString("token", "talk_token", ""));
        // Takes the finishing home through the rest of its lifecycle so it does not linger after
        // the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aServiceMessagePushOpensItsLandingTab() {
        LocalBackend.get().store.addUser("13800000062", Md5Utils.md5("push62"), "Ivy");
        ActivityController<HomeActivity> controller = SignIn.home("13800000062", "push62");
        HomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(home) instanceof TabCourseFragment);

        // the student taps service message notifications: the splash hands each payload to the running home
        push(controller, "{\"type\":\"serviceMsg\",\"title\":\"通知\"}");
        // A payload without notifyInfoItem leaves the course tab in place.
        assertTrue(shownTab(home) instanceof TabCourseFragment);
        // The landPage app_appoint switches the home to the bespoke tab.
        push(controller, "{\"type\":\"serviceMsg\",\"notifyInfoItem\":{\"landPage\":\"app_appoint\"}}");
        assertTrue(String.valueOf(shownTab(home)), shownTab(home) instanceof TabBespokeFragment);
    }

    /**
     * openHomePage starts HomeActivity from the application context. The test catches that intent,
     * passes it to the running home as a new intent and idles so the tab switch commits.
     */
    private static void push(ActivityController<HomeActivity> controller, String payload) {
        PageRouterUtil.openHomePage(RuntimeEnvironment.getApplication(), payload);
        // Read from the application's shadow, because the start came from the application context
        // and not from the activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the one tab fragment the home's content frame shows (the others are added hidden) */
    private static Fragment shownTab(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && f.isVisible()) {
                // More than one visible fragment in the content frame fails here.
                assertEquals(null, shown);
                shown = f;
            }
        }
        // null when no tab is visible, which makes the instanceof checks in the tests fail.
        return shown;
    }
}
