/*
 * One Robolectric test that a buyer sees the word-book, remarks and unit-record rows on the
 * account tab. The user is marked as a buyer in the backend store before signing in, and the
 * sign-in must start HomeActivity. The course tab is then hosted and waited on until its
 * PayCourseListFragment has a view, and only after that is the account tab shown and checked.
 * SignIn.signOut after the test clears the login.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.schedule.ui.PayCourseListFragment;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.main.app.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The account tab after login, once the home's course tab has the student's profile: a student who bought lessons has the study rows. */
@RunWith(RobolectricTestRunner.class)
public class StudyRowsTest {

    @After
    public void signOut() {
        SignIn.signOut();
    }

    @Test
    public void aBuyerSeesTheWordBookTheRemarksAndTheUnitKnowledge() throws Exception {
        Store.User kid = LocalBackend.get().store.addUser("13800003311", Md5Utils.md5("rows1"), "Ivy");
        // isBuy is set on the stored user before login, so the profile the app fetches already
        // reports a buyer.
        kid.isBuy = "buy";
        SignIn.withPassword("13800003311", "rows1");
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
        // the home's course tab opens first, on the student's home profile: the pay home; then the account tab
        FragmentActivity courseTab = TabHost.host(new TabCourseFragment());
        // AppStartTest.waitFor polls payHomeShown until the course tab has created its pay home.
        AppStartTest.waitFor(() -> payHomeShown(courseTab));
        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "Ivy");
        assertTrue(tab.findViewById(R.id.rl_wordbook).isShown());
        assertTrue(tab.findViewById(R.id.rl_remark).isShown());
        assertTrue(tab.findViewById(R.id.rl_unit_record).isShown());
    }

    private static boolean payHomeShown(FragmentActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TabCourseFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // getView() is non-null only once the fragment's view has been created, so a
                    // fragment that is merely added does not count.
                    if (page instanceof PayCourseListFragment && page.getView() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
