package com.gardenor.main.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gardenor.account.AccountFragment;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.community.message.common.MessageCenter;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.openclass.school.TabSchoolFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        MessageCenter.getInstance().saveTextBook(); // the account tab was opened before
        // the service staff wrote to the student: the account tab gets the new-message mark
        HomeApi.of(backend).addMessage(kid.userId, "online_service", System.currentTimeMillis() / 1000);
        // a phone has been up a while (the home skips a message query within 5 s of uptime; this clock starts at 0.1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_bar_view).getVisibility());
        AppStartTest.waitFor(() -> home.findViewById(R.id.message_remind).getVisibility() == View.VISIBLE);
        assertTrue(shownTab(home) instanceof TabCourseFragment);
        int[] tabs = { R.id.ll_bespoke, R.id.ll_school, R.id.ll_account, R.id.ll_course };
        Class<?>[] shown = { TabBespokeFragment.class, TabSchoolFragment.class, AccountFragment.class, TabCourseFragment.class };
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(String.valueOf(shownTab(home)), shown[i].isInstance(shownTab(home)));
        }
    }

    /** the one tab fragment the home's content frame shows (the others are added hidden) */
    private static Fragment shownTab(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && f.isVisible()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
