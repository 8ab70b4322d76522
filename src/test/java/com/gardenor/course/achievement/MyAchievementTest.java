/*
 * Checks the achievements screen against counts the local backend records through
 * CourseApi.earnAchievement. Each test signs in differently: by setting AppState and a session
 * token and hosting the account tab alone, through SharedPreferences and UserInfoHelper before
 * opening HomeActivity, or with a password through SignIn. The achievement screen is always opened
 * from the intent the goal entry started. The page field holds any opened screen so that teardown
 * can destroy it before signing out.
 */
package com.gardenor.course.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.AccountFragment;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.main.app.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.CourseApi;
import server.Store;

/**
 * The account tab's course goal entry opens the achievements (route /schedule/MyAchievement) the backend counts, each
 * with its name; a tapped one tells how it is earned.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAchievementTest {
    /**
     * Null until a test opens the achievement screen; teardown destroys it only then.
     */
    private ActivityController<MyAchievementActivity> page;

    @After
    public void signOut() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        SignIn.signOut();
    }

    @Test
    public void theGoalEntryShowsTheAchievementsEarned() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("13800005555", "md5", "Mia");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // Index 2 is earned twice and index 5 once, so grid positions 1 and 4 (index minus one)
        // show "2" and "1", and position 0, never earned, shows "0".
        CourseApi.of(backend).earnAchievement(kid.userId, 2);
        CourseApi.of(backend).earnAchievement(kid.userId, 2);
        CourseApi.of(backend).earnAchievement(kid.userId, 5);

        // The account tab is hosted on its own, without HomeActivity, and the user's name showing
        // means it has loaded.
        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "Mia");
        tab.findViewById(R.id.rl_mygoal).performClick();
        // The goal entry starts the achievement screen; its intent is reused below so the screen
        // gets the same extras.
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(MyAchievementActivity.class.getName(), opened.getComponent().getClassName());

        page = Robolectric.buildActivity(MyAchievementActivity.class, opened).setup();
        // Waits until the earned count "2次" is rendered and returns the texts on the screen.
        List<String> texts = TabHost.waitForText(page.get(), "2次");
        GridView grid = page.get().findViewById(R.id.my_achievement_grid);
        // all six achievements, the earned ones with how often
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("2", ((Achievement) grid.getAdapter().getItem(1)).number);
        assertEquals("1", ((Achievement) grid.getAdapter().getItem(4)).number);
        assertEquals("0", ((Achievement) grid.getAdapter().getItem(0)).number);
        assertTrue(texts.toString(), texts.contains("2次") && texts.contains("1次"));
    }

    @Test
    public void theHomeKeepsTheLatestAchievementEarned() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("13800005556", "md5", "Leo");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        // Index 1 then index 4 are earned; the latest kept is the last one, index 4, stored as
        // position 3.
        CourseApi.of(backend).earnAchievement(kid.userId, 1);
        CourseApi.of(backend).earnAchievement(kid.userId, 4);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AchievementManager manager = AchievementManager.getOrCreate(home);
        // Polls until the latest entry belongs to this user, so an entry left by another user is
        // not accepted.
        for (int i = 0; i < 250 && (manager.getLatest() == null || !kid.userId.equals(manager.getLatest().userId)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the one earned last, as the home's check saves it
        assertEquals(kid.userId, manager.getLatest().userId);
        assertEquals(3, manager.getLatest().index);
        assertTrue(manager.hasLatest());
        // the course tab's trial page settles before the next test
        for (int i = 0; i < 250 && !trialPageShown(home); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(trialPageShown(home));
    }

    @Test
    public void theAchievementsShowTheirNamesAndATappedOneHowItIsEarned() throws Exception {
        // The backend holds the MD5 of "achieve1" while SignIn is given the plain password; index
        // 2 earned once appears as "1次".
        Store.User kid = LocalBackend.get().store.addUser("13800003361", Md5Utils.md5("achieve1"), "Noa");
        CourseApi.of(LocalBackend.get()).earnAchievement(kid.userId, 2);
        SignIn.withPassword("13800003361", "achieve1");
        // Signing in starts the home, whose intent is taken from the application's started
        // activities.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Switches to the account tab, which holds the goal entry.
        home.findViewById(mainres.R.id.ll_account).performClick();
        TabHost.waitForText(home, "Noa");
        home.findViewById(R.id.rl_mygoal).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Skips other activities the home started until the achievement screen's intent; opened
        // ends null if it was never started.
        while (opened != null && !MyAchievementActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(home).getNextStartedActivity();
        }

        page = Robolectric.buildActivity(MyAchievementActivity.class, opened).setup();
        List<String> texts = TabHost.waitForText(page.get(), "1次");
        // The screen title followed by all six achievement names.
        assertTrue(texts.toString(), texts.containsAll(List.of("我的成就", "开口说英语", "学习达人", "英语学霸", "口语之王", "一天三节课", "评价达人")));
        GridView grid = page.get().findViewById(R.id.my_achievement_grid);
        // Position 1 is the second achievement, "学习达人", whose detail dialog tells how it is
        // earned.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("学习达人", ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
        assertEquals("坚持每周按时上课即可获得", ((TextView) detail.findViewById(R.id.detail_condition)).getText().toString());
        // back on the course tab, whose trial page settles before the next test
        home.findViewById(mainres.R.id.ll_course).performClick();
        for (int i = 0; i < 250 && !trialPageShown(home); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * True once any child fragment of the course tab has created its view; false while the tab or
     * its pages are still loading.
     */
    private static boolean trialPageShown(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TabCourseFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.getView() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
