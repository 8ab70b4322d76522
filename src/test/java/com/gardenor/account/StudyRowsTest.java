package com.gardenor.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.schedule.ui.PayCourseListFragment;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.main.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The account tab as the home shows it after login: a student who bought lessons has the study rows. */
@RunWith(RobolectricTestRunner.class)
public class StudyRowsTest {

    @Test
    public void aBuyerSeesTheWordBookTheRemarksAndTheUnitKnowledge() throws Exception {
        Store.User kid = LocalBackend.get().store.addUser("13800003311", Md5Utils.md5("rows1"), "Ivy");
        kid.isBuy = "buy";
        SignIn.withPassword("13800003311", "rows1");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity started = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // the course tab opens first, on the student's home profile: the pay home
        AppStartTest.waitFor(() -> payHomeShown(started));

        started.findViewById(mainres.R.id.ll_account).performClick();
        TabHost.waitForText(started, "Ivy");
        assertTrue(started.findViewById(R.id.rl_wordbook).isShown());
        assertTrue(started.findViewById(R.id.rl_remark).isShown());
        assertTrue(started.findViewById(R.id.rl_unit_record).isShown());
    }

    private static boolean payHomeShown(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TabCourseFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof PayCourseListFragment && page.getView() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
